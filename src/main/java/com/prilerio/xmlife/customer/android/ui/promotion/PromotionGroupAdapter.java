package com.prilerio.xmlife.customer.android.ui.promotion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.customer.android.ui.promotion.views.PromotionGroupItemView;
import com.prilerio.xmlife.dto.promotion.PromotionHolder;

/**
 * Every row is a PromotionGroupItemView. Recycled views are reused as they are and rebound on
 * every call, so no state from a previous item should survive bind.
 */
class PromotionGroupAdapter extends BaseListAdapter<PromotionHolder> {

    private final Context context;

    public PromotionGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result;
        // Inflated without attaching; the ListView adds the row itself.
        if (convertView == null) {
            result = LayoutInflater
                    .from(context)
                    .inflate(R.layout.promotion_group_item, parent, false);
        } else {
            result = convertView;
        }
        ((PromotionGroupItemView)result).bind(getItem(position).getPromotionDetail());
        return result;
    }
}
