package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.coupon.UserCouponVO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The coupon chooser's rows: name and value of each coupon, checked as the list's choice says.
 * Item ids are positions, so the list's checked ids index the coupon list.
 */
public class CouponChooseAdapter extends BaseListAdapter<UserCouponVO> {

    private final Context context;
    private final Set<Integer> checked = new HashSet<Integer>();

    public CouponChooseAdapter(Context context, Handler handler) {
        this.context = context;
    }

    public void setData(List<UserCouponVO> coupons) {
        clear();
        checked.clear();
        addItems(coupons);
        notifyDataSetChanged();
    }

    /**
     * Checking a row unchecks the rows of the coupons it conflicts with.
     */
    public void setChecked(int position, boolean isChecked, List<Integer> conflictingPositions) {
        if (isChecked) {
            checked.add(position);
            checked.removeAll(conflictingPositions);
        } else {
            checked.remove(position);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView view = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice,
                        parent, false));
        UserCouponVO coupon = getItem(position);
        view.setText(context.getString(R.string.coupon_choose_item, coupon.getName(),
                ShopUtils.formatPrice(context, coupon.getDiscountValue())));
        view.setChecked(checked.contains(position));
        return view;
    }
}
