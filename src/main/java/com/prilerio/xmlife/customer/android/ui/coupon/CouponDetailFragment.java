/*
 * Fills a coupon detail screen from the JSON coupon package in the hosting activity's intent. When
 * the package has a name, that name is the title and the description lists every coupon name on
 * its own line. Without a name, both come from the first coupon template. The confirm button
 * closes the activity.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;
import com.prilerio.xmlife.dto.coupon.CouponPackage;
import com.prilerio.xmlife.dto.coupon.CouponTemplate;

import java.util.List;

public class CouponDetailFragment extends BaseTitleFragment implements
		View.OnClickListener {

	@Bind(R.id.title)
	TextView mTitle; // โปรโมชั่น

	@Bind(R.id.detail_desc)
	TextView mDesc; // รายละเอียด

	@Override
	protected void onContentViewCreated(View view) {
		ButterKnife.bind(this, view);
		showContentView();
	}

	private void showContentView() {
		String save = getActivity().getIntent().getStringExtra(
				CouponDetailActivity.EXTRA_COUPON_VALUE);
		// An absent or empty extra leaves both views with their layout text.
		if (!TextUtils.isEmpty(save)) {
			CouponPackage pack = CouponPackage.parseJson(save);
			mTitle.setText(getTitle(pack));
			mDesc.setText(getDescription(pack));
		}
	}

	private boolean isTitleEmpty(CouponPackage pack) {
		return TextUtils.isEmpty(pack.getPkgName());
	}

	/**
	 * Returns null for a null package, or for a package with no name and no templates.
	 */
	private String getTitle(CouponPackage pack) {
		if (pack != null) {
			if (isTitleEmpty(pack)) {
				List<CouponTemplate> list = pack.getUserCouponVOList();
				if (list != null && list.size() > 0)
					return list.get(0).getName();
			} else
				return pack.getPkgName();
		}
		return null;
	}

	private String getDescription(CouponPackage pack) {
		StringBuffer sb = new StringBuffer();
		if (pack == null)
			return null;
		// Example: an empty name with templates A and B shows A's description only. A set name
		// gives "A\nB\n", including a trailing newline.
		if (isTitleEmpty(pack)) {
			List<CouponTemplate> list = pack.getUserCouponVOList();
			if (list != null && list.size() > 0) {
				sb.append(list.get(0).getDesc());
			}
		} else {
			List<CouponTemplate> list = pack.getUserCouponVOList();
			if (list != null && list.size() > 0) {

				for (CouponTemplate up : list) {
					sb.append(up.getName());
					sb.append("\n");
				}
			}
		}
		return sb.toString();
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.frag_coupon_detail_new;
	}

	@Override
	public boolean initTitleBar() {
		return false;
	}

	@Override
	@OnClick(R.id.confirm)
	public void onClick(View view) {
		// Only the confirm id finishes the activity; any other view id falls through.
		switch (view.getId()) {
		case R.id.confirm:
			getActivity().finish();
			break;
		}
	}
}
