/*
 * Row style that never treats a promotion as active and replaces the subtitle with a discount tag.
 * The tag is worked out from the real price against the value from ShopUtils.getQuantity.
 */
package com.prilerio.xmlife.customer.android.ui.products.view.style;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.products.view.ProductListItem;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.shop.Product;

public class CheapestProductStyle extends BaseProductStyle {

    public CheapestProductStyle() {
        Class<Hack> c = Hack.class;
    }

    @Override
    protected boolean isPromotionActive(Product product) {
        return false;
    }

    private double getDiscountRate(Product product) {
        int threshold = ShopUtils.getQuantity(product);
        // Percent of the reference value, rounded up: 750 over 1000 gives 75.0. A zero divisor
        // yields Infinity or NaN, and buildDiscountTip rejects both.
        return Math.ceil(100.0 * getStockCount(product) / threshold);
    }

    @Override
    protected void bindSubtitle(ProductListItem item, Product product) {
        item.setTagText(buildDiscountTip(item, product));
    }

    private CharSequence buildDiscountTip(ProductListItem item, Product product) {

        double rate = ShopUtils.hasLimit(product) ? 100 : getDiscountRate(product);

        String tag = null;
        // Only rates from 0 up to just below 100 get a tag; limited products are forced to 100 and
        // get null. A rate of 75 picks tip_1 with 7.5, while 80 picks tip_0 with 8.0.
        if (rate >= 0 && rate < 100) {
            int resId = rate % 10 > 0 ? R.string.home_cheapest_tip_1 : R.string.home_cheapest_tip_0;
            tag = item.getContext().getString(resId, (float) (rate / 10));
        }

        return tag;
    }
}
