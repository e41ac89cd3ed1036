/*
 * Draws each profit row by reusing or inflating a ProfitListItem view, binding the item, then
 * setting a status label chosen by the fragment's profit type.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.customer.android.ui.profile.view.ProfitListItem;

class PromoRewardListAdapter extends BaseListAdapter<ProfitItem> {

    PromoRewardListAdapter(PromoRewardListFragment fragment) {
        this.fragment = fragment;
    }

    final PromoRewardListFragment fragment;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with attachToRoot false lets the list attach the row itself while the row
            // still gets the parent's layout params.
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.profit_list_item, parent, false);
        }
        final ProfitListItem view = (ProfitListItem) convertView;
        view.bind(getItem(position));
        // Profit type 0 shows the profited label; any other value shows the profiting label.
        view.setStatusText(fragment.getString(fragment.profitType == 0 ? R.string.status_profited : R.string.status_profiting));
        return convertView;
    }

}
