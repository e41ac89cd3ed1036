/*
 * Row style that counts a promotion as active from the moment it is attached until its end time.
 * During that window it shows the promotion's displayed price instead of the product price.
 */
package com.prilerio.xmlife.customer.android.ui.products.view.style;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.dto.promotion.PromotionDto;
import com.prilerio.xmlife.dto.shop.Product;

public class PresaleProductStyle extends BaseProductStyle {

    public PresaleProductStyle() {
        Class<Hack> c = Hack.class;
    }

    private boolean isPromotionOngoing(Product product) {

        PromotionDto promotionDto = product.getPromotionInfo();

        // The end time is inclusive and the start time is not checked, so an upcoming promotion
        // counts here, and the base then stamps it as coming soon.
        return (promotionDto != null) && (ServerClock.now() <= promotionDto.getEndTime());

    }

    @Override
    protected boolean isPromotionActive(Product product) {
        return isPromotionOngoing(product);
    }

    @Override
    protected int getStockCount(Product product) {
        // Outside the window, or with no promotion, this falls back to the product's own price.
        return isPromotionOngoing(product) ? product.getPromotionInfo().getDisplayedPrice() : product.getPrice();
    }
}
