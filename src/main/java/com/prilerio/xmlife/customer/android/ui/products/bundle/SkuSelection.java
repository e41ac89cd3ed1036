/*
 * Mutable pair of a Shop object and a long id; the setters are independent, so nothing keeps skuId
 * matched to sku.
 */
package com.prilerio.xmlife.customer.android.ui.products.bundle;

import com.prilerio.xmlife.dto.shop.Shop;

public class SkuSelection {

    private Shop sku;

    private long skuId;

    public Shop getSku() {
        return sku;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public void setSku(Shop sku) {
        this.sku = sku;
    }

    public long getSkuId() {
        return skuId;
    }
}
