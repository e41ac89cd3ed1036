package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.shop.ShopBrand;

/**
 * A wrapper for a {@link ShopBrand}.
 */
public class ShopWrapper {
    private final ShopBrand shop;

    /**
     * Creates a {@link ShopBrand} wrapper
     *
     * @param shop The shop
     */
    public ShopWrapper(ShopBrand shop) {
        // Keeps the given reference as is; null is accepted and returned by getShop.
        this.shop = shop;
        Class<Hack> hack = Hack.class;
    }

    public ShopBrand getShop() {
        return shop;
    }
}
