/*
 * Module view for one promotion row with a header. After inflation it installs the header layout
 * and keeps a reference to the header view. Each bind lets the base class bind the row first, then
 * passes the same item to the header, which sets its own visibility and content.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.content.Context;
import android.util.AttributeSet;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.products.view.ModuleBaseView;
import com.prilerio.xmlife.customer.android.ui.promotion.items.PromotionGroupItem;

public class PromotionRowModuleView extends ModuleBaseView<PromotionGroupItem> {

    private PromotionRowHeaderView headerView;

    public PromotionRowModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setHeaderViewLayout(R.layout.promotion_list_item_header);
        // This works only if setHeaderViewLayout inflated a layout containing this id; otherwise
        // headerView is null and bindData throws.
        headerView = (PromotionRowHeaderView) findViewById(R.id.promotion_list_item_header);
    }

    @Override
    protected void bindData(PromotionGroupItem promotion) {
        super.bindData(promotion);
        headerView.updatePromotion(promotion);
    }
}
