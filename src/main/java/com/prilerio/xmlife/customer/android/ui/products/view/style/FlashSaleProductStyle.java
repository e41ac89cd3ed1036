/*
 * Presale style whose stamp and progress bar come from the promotion's sold rate. A rate of
 * exactly 100 swaps the stamp text for an image, and the bar tracks the rate.
 */
package com.prilerio.xmlife.customer.android.ui.products.view.style;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.products.view.ProductListItem;
import com.prilerio.xmlife.dto.shop.Product;

public class FlashSaleProductStyle extends PresaleProductStyle {

    public FlashSaleProductStyle() {
        Class<Hack> c = Hack.class;
    }

    @Override
    protected void showPromotionHint(ProductListItem item, Product product) {

        if (product.getPromotionInfo() != null && product.getPromotionInfo().getCrazyBuyingSoldRate().intValue() == 100) {
            item.setStampImage(R.drawable.img_qiangwan);
        } else {
            // Below 100, the base coming-soon logic applies, gated by PresaleProductStyle's
            // end-time check.
            super.showPromotionHint(item, product);
        }
    }

    @Override
    protected void showProgress(ProductListItem item, Product product) {
        // With no promotion info, the bar is shown full at 100.
        item.setProgress((product.getPromotionInfo() != null) ? product.getPromotionInfo().getCrazyBuyingSoldRate().intValue() : 100);
    }
}
