/*
 * Shows coupon templates in a list and marks the one whose id equals the selected code. Each row
 * is first bound to its CouponTemplate. Its two text halves and its check mark are then set
 * checked to match the selection and enabled to match the adapter's isEnabled.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.ViewFinder;
import com.prilerio.xmlife.dto.coupon.CouponTemplate;

public class CouponListAdapter extends BaseListAdapter<CouponTemplate> {

	/**
	 * Id of the coupon to show as checked. setSelectedCode does not refresh any rows itself, so
	 * visible rows only pick up a new value the next time getView runs for them.
	 */
	private String selectedCode;
	private Context context;

	public CouponListAdapter(Context context) {
		this.context = context;
		Class<Hack> hack = Hack.class;
	}

	public void setSelectedCode(String code) {
		selectedCode = code;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BindableLayout view;
		if (convertView == null) {
			view = (BindableLayout) LayoutInflater.from(context).inflate(
					R.layout.coupon_list_item, parent, false);
		} else {
			view = (BindableLayout) convertView;
		}
		CouponTemplate entry = getItem(position);
		view.bind(entry);

		// Runs after bind, so the checked and enabled states set here override anything bind sets
		// on the same views.
		bindCouponView(view, entry, isEnabled(position));

		return view;
	}

	private void bindCouponView(View view, CouponTemplate entry,
			boolean enabled) {

		final CheckedTextView leftText = (CheckedTextView) ViewFinder
				.findView(view, R.id.rechage_card_left);
		final CheckedTextView rightText = (CheckedTextView) ViewFinder
				.findView(view, R.id.rechage_card_right);

		View left_check = ViewFinder.findView(view, R.id.left_check);

		left_check.setVisibility(View.VISIBLE);

		// TextUtils.equals treats two nulls as equal, so a null selectedCode checks a coupon whose
		// id is also null. A code that matches no entry leaves every row unchecked.
		boolean checked = TextUtils.equals(selectedCode, entry.getId());
		leftText.setChecked(checked);
		rightText.setChecked(checked);
		left_check.setSelected(checked);

		// The enabled flag is independent of the checked flag, so a disabled row can still be
		// drawn as checked, in its disabled state.
		leftText.setEnabled(enabled);
		rightText.setEnabled(enabled);
		left_check.setEnabled(enabled);
		
	}
}
