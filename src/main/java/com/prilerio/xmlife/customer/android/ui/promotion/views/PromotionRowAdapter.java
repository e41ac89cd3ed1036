/*
 * Adapter for promotion rows, with view types taken from PromotionItemBuilder. Each row view is
 * cast to ModuleView and gets the list's item handler, then its ColumnLayoutDto.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.view.View;

import com.prilerio.xmlife.customer.android.ui.adapter.TypedAdapter;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleView;
import com.prilerio.xmlife.customer.android.ui.promotion.items.PromotionItemBuilder;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

class PromotionRowAdapter extends TypedAdapter {

    final PromotionList list;

    protected PromotionRowAdapter(PromotionList list) {
        // Every view type listed here must inflate a ModuleView, or bindView's cast fails.
        super(PromotionItemBuilder.itemTypes);
        this.list = list;
    }

    @Override
    protected void bindView(View view, ColumnLayoutDto data) {
        ModuleView itemView = (ModuleView) view;
        // The handler is read from the list on each bind, so a handler changed on the list reaches
        // rows as they are rebound.
        itemView.setModuleHandler(list.itemHandler);
        itemView.setData(data);
    }
}
