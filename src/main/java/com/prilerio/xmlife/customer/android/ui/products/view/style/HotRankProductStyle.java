/*
 * Row style for ranked lists: the rows at indexes 0 to 2 get rank images as their tag, and later
 * rows fall back to the base subtitle.
 */
package com.prilerio.xmlife.customer.android.ui.products.view.style;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.products.view.ProductListItem;
import com.prilerio.xmlife.dto.shop.Product;

public class HotRankProductStyle extends BaseProductStyle {

    public HotRankProductStyle() {
        Class<Hack> c = Hack.class;
    }

    @Override
    protected void bindSubtitle(ProductListItem item, Product product) {
        // Rank comes from the row's index, not from the product. Index 0 is first place, and index
        // 3 onward uses promotion text or the ShopUtils icon.
        if (item.getIndex() < 3) {
            int res = 0;
            switch (item.getIndex()) {
                case 0:
                    res = R.drawable.hot_1st;
                    break;
                case 1:
                    res = R.drawable.hot_2nd;
                    break;
                case 2:
                    res = R.drawable.hot_3rd;
                    break;
            }

            // The rank image replaces the base tag, so a top-three row never shows its promotion
            // text.
            item.setTagImage(res);
        } else {
            super.bindSubtitle(item, product);
        }
    }
}
