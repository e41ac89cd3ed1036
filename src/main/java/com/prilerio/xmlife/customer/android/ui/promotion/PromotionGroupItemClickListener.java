/*
 * Turns a tap on a row into showShopDetail for that row's promotion, reading the item from the
 * fragment's adapter.
 */
package com.prilerio.xmlife.customer.android.ui.promotion;

import android.view.View;
import android.widget.AdapterView;

import com.prilerio.xmlife.dto.promotion.PromotionHolder;

class PromotionGroupItemClickListener implements AdapterView.OnItemClickListener {
    final PromotionGroupFragment fragment;

    PromotionGroupItemClickListener(PromotionGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PromotionHolder item = fragment.adapter.getItem(position);
        // Skips rows with no holder; showShopDetail separately ignores a holder whose promotion is
        // null.
        if (item != null) {
            fragment.showShopDetail(item.getPromotionDetail());
        }
    }
}
