/*
 * Describes one section of the cart list: the shop's CartItemInfo shown in the pinned header and
 * the CartSelectionState rows beneath it. items stays null until set, and CartListAdapter treats a
 * null list as an empty section.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.cart.CartItemInfo;

import java.util.List;

public class CartShopGroup {
    private List<CartSelectionState> items;
    private CartItemInfo shopInfo;
    final ShoppingCartFragment fragment;

    public CartShopGroup(ShoppingCartFragment fragment) {
        this.fragment = fragment;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    public CartItemInfo getShopInfo() {
        return this.shopInfo;
    }

    public void setShopInfo(CartItemInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setItems(List<CartSelectionState> items) {
        this.items = items;
    }

    public List<CartSelectionState> getItems() {
        return this.items;
    }
}
