/*
 * Fills SignalProfitListItem rows from the income list held by BaseListAdapter and inflates a row
 * only when no recycled view is passed in.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.customer.android.ui.profile.view.SignalProfitListItem;
import com.prilerio.xmlife.dto.coupon.UserPromoteIncome;

/**
 * The invite screen's income rows, ranked in list order: the first three get a medal.
 */
class RewardListAdapter extends BaseListAdapter<UserPromoteIncome> {

    final InviteFriendsActivity activity;

    RewardListAdapter(InviteFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.signal_profit_list_item, parent, false);
        }
        // This cast needs the layout's root view to be a SignalProfitListItem.
        SignalProfitListItem item = (SignalProfitListItem) convertView;
        item.bind(getItem(position));
        // The icon depends on the position, so it is set again on every bind and a recycled row
        // does not keep its old medal.
        item.setIcon(position);
        return convertView;
    }
}
