/*
 * Lets the user pick coupons for an order from a multi-choice list. The launching intent supplies
 * the coupon data, product ids, prices, quantities and any previously selected coupon ids. Which
 * rows are checked is held by the ListView. Checking a coupon unchecks the coupons listed as
 * exclusive to it, and the reduce cash of checked coupons is totalled and shown. submitSelection
 * sends the products with a coupon per product through orderLogic. The ORDER_CHECKED reply then
 * ends the screen, and onBackPressed returns the selected ids, the reduce amount and any check
 * result with RESULT_OK.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.dto.area.ResidentalDistrict;
import com.prilerio.xmlife.dto.coupon.ProductIdListAndReduceCash;
import com.prilerio.xmlife.dto.coupon.CouponProductComposition;
import com.prilerio.xmlife.dto.coupon.UserCouponVO;
import com.prilerio.xmlife.dto.deal.CheckResult;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logic.location.LocationLogic;
import com.prilerio.xmlife.customer.android.logic.order.OrderLogic;
import com.prilerio.xmlife.customer.android.ui.basic.BaseActivity;
import com.prilerio.xmlife.customer.android.ui.order.view.CouponChooseAdapter;
import com.prilerio.xmlife.customer.android.utils.DialogUtils;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles its own row clicks, and tells the adapter of each check change through setChecked.
 */
public class OrderChooseCoupon extends BaseActivity implements AdapterView.OnItemClickListener {
	
	private TextView descView;
	private TextView reducePriceView;

	private ListView listView;
	private CouponChooseAdapter couponAdapter;
	private View emptyView;
	
	private OrderLogic orderLogic;
	private LocationLogic locationLogic;

	private CouponProductComposition couponInfo;
	/**
	 * Coupon ids returned to the caller: seeded from the intent and replaced only in
	 * submitSelection.
	 */
	private ArrayList<String> selectedCoupons;
	/**
	 * Coupon ids in adapter order, so an index here is a list position minus the header count.
	 */
	private List<String> couponIds;
	/**
	 * Stays null until an ORDER_CHECKED reply carries a CheckResult, which marks the selection as
	 * checked by the order logic.
	 */
	private CheckResult checkResult;
	private String[] productIds;
	private int[] prices;
	private int[] productNums;
	private int reduceAmount = 0;
	/**
	 * Amount that matches selectedCoupons, returned when there is no check result.
	 */
	private int initialReduceAmount = 0;

	@Override
	public int getContentLayoutId() {
		return R.layout.order_choose_coupon;
	}

	@Override
	public boolean setupTitleBar() {
		Resources res = getResources();
		setTitleText(R.string.coupon_choose_title);
		setTextColor(res.getColor(R.color.font_color_white));

		setLeftButton(R.drawable.btn_title_bar_back_selector,
				new BackClickListener(this));
		setRightFirstButton(R.drawable.btn_title_bar_ok_white_selector,
				new ConfirmClickListener(this));
		return true;
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);
		switch (message.what) {
		case OrderLogic.ORDER_CHECKED:
			if(message.obj instanceof CheckResult) {
				checkResult = (CheckResult)message.obj;
				// Finishing here hands the freshly checked selection back through onBackPressed.
				onBackPressed();
			} else {
				showToast(getString(R.string.return_data_not_normal));
			}
			// Clears the loading dialog shown by submitSelection in both branches.
			releaseLoadingHelper();
			break;
		}

	}

	@Override
	protected void initLogics() {
		super.initLogics();
		orderLogic = (OrderLogic)(getLogicByInterfaceClass(OrderLogic.class));
		locationLogic = (LocationLogic)(getLogicByInterfaceClass(LocationLogic.class));
	}
	
	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		data.putExtra("extra_selected_coupon", selectedCoupons);
		// Without a check result, the caller gets the amount for the coupons it passed in, not for
		// unsubmitted ticks.
		data.putExtra("extra_reduce_coupon", checkResult!=null ? reduceAmount : initialReduceAmount);
		if(checkResult!=null) {
			data.putExtra("extra_check_result", checkResult.toJSONString());
		}
		setResult(Activity.RESULT_OK, data);
		// setResult runs before super so the result is in place when the activity finishes.
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initViews must run first, because initData fills the adapter and checks rows in
		// listView.
		initViews();
		initData();
	}

	private void initViews() {
		descView = (TextView) findViewById(R.id.coupon_choose_desc);
		
		PullToRefreshListView refreshListView = (PullToRefreshListView) findViewById(R.id.coupon_choose_list);
		refreshListView.setMode(Mode.DISABLED);
		listView = refreshListView.getListView();
		reducePriceView = (TextView)findViewById(R.id.coupon_reduce_price);
		couponAdapter = new CouponChooseAdapter(this, this.getHandler());
		listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(couponAdapter);

		listView.setOnItemClickListener(this);
	}

	private void initData() {
		Intent intent = getIntent();
		String coupons = intent.getStringExtra("extra_coupon_value");
		productIds = intent.getStringArrayExtra("extra_productids");
		prices = intent.getIntArrayExtra("extra_prices");
		productNums = intent.getIntArrayExtra("extra_productnums");
		couponInfo = CouponProductComposition.createFrom(coupons);
		
		selectedCoupons = (ArrayList<String>) intent.getExtras().get("extra_selected_coupon");
		if(selectedCoupons ==null) {
			selectedCoupons = new ArrayList<String>();
		}
		couponIds = new ArrayList<String>();
		if (couponInfo != null) {
			List<UserCouponVO> couponItems = couponInfo.getUserCouponVOList();
			couponAdapter.setData(couponItems);
			
			for(UserCouponVO coupon : couponItems) {
				couponIds.add(coupon.getId());
			}
			// Preselected ids are checked and run through toggleCoupon so their exclusive coupons
			// start unchecked.
			for(String couponID : selectedCoupons) {
				int index = couponIds.indexOf(couponID);
				listView.setItemChecked(listView.getHeaderViewsCount()+index, true);
				toggleCoupon(index);
			}
		}
		emptyView = findViewById(R.id.listview_empty);
		listView.setEmptyView(emptyView);

		descView.setText(Html.fromHtml(getString(R.string.coupon_choose_desc,
				selectedCoupons.size())));
		updateReducePrice();
		// Snapshot taken after the first total, so leaving without submitting returns the amount
		// of the incoming coupons.
		initialReduceAmount = reduceAmount;
	}
	
	final void submitSelection() {
		if(couponIds.size()==0) {
			onBackPressed();
		} else {
			// Checked item ids are used directly as indexes into couponIds.
			long[] selected = listView.getCheckedItemIds();
			selectedCoupons.clear();
			for(long pos : selected) {
				selectedCoupons.add(couponIds.get((int)pos));
			}
			// The returned coupons are now this selection, so its amount goes back with them.
			initialReduceAmount = reduceAmount;
			ResidentalDistrict city = locationLogic.getCurrentDistrict();
			
			// The reply comes back as an ORDER_CHECKED message handled in handleStateMessage.
			orderLogic.submitOrder(city.getId(), productIds, prices, productNums, -1L, getCouponForProducts());
			showLoadingResIdWithFlag(R.string.dialog_loading, false);
		}
	}
	
	
	private void updateReducePrice() {
		// Recomputed from scratch on each call. For example, checked coupons with reduce cash 500
		// and 300 give 800, which is shown formatted; a total of zero hides the label.
		reduceAmount = 0;
		if(couponInfo!=null) {
			Map<String, ProductIdListAndReduceCash> details = couponInfo.getCouponId2ProductIdList();
			long[] selected = listView.getCheckedItemIds();
			for(int i=0; i< selected.length; i++) {
				ProductIdListAndReduceCash detail = details.get(couponIds.get((int)selected[i]));
				reduceAmount+=detail.getReduceCash();
			}
		}
		if(reduceAmount!=0) {
			reducePriceView.setVisibility(View.VISIBLE);
			reducePriceView.setText(this.getString(R.string.coupon_reduce_price, 
					ShopUtils.formatPrice(this, reduceAmount)));
		} else {
			reducePriceView.setVisibility(View.GONE);
		}
	}
	
	private String[] getCouponForProducts() {
		// Holds one slot per product, left null where no selected coupon covers the product. If
		// several selected coupons list the same product, the last one in selectedCoupons wins.
		// For example, with products A and B and c1 covering only A, the result is [c1, null].
		String[] coupons = new String[productIds.length];
		if(couponInfo!=null) {
			Map<String, ProductIdListAndReduceCash> details = couponInfo.getCouponId2ProductIdList();
			//iterate by products
			for(int i=0; i<coupons.length; i++) {
				coupons[i] = null;
				for(String cid : selectedCoupons) {
					ProductIdListAndReduceCash detail = details.get(cid);
					if(detail.getProductIdList().contains(productIds[i])) {
						coupons[i]=cid;
					}
				}
			}
		}
		return coupons;
	}
	
	/**
	 * Maps the ids listed as exclusive to the coupon at this data index onto their indexes in
	 * couponIds. An id that is not in the list gives -1.
	 */
	private List<Integer> getConflictingIndexes(int position) {
		List<Integer> conflictingIndexes = new ArrayList<Integer>();
		String couponID = couponIds.get(position);
		List<String> couponIDs = couponInfo.getCouponId2ExclusiveCouponIdList().get(couponID);
		if(couponIDs!=null) {
			for(String cid : couponIDs) {
				conflictingIndexes.add(couponIds.indexOf(cid));
			}
		}
		return conflictingIndexes;
	}
	
	/**
	 * Takes a data index. The adapter is updated first, and conflicts are unchecked only when the
	 * row is now checked; unchecking a row leaves other rows as they are.
	 */
	private void toggleCoupon(int position) {
		List<Integer> conflictingIndexes = getConflictingIndexes(position);
		int actualPosition = position+listView.getHeaderViewsCount();
		couponAdapter.setChecked(actualPosition,
				listView.isItemChecked(actualPosition), conflictingIndexes);
		if (listView.isItemChecked(actualPosition)) {
			for (int index : conflictingIndexes) {
				listView.setItemChecked(
						index + listView.getHeaderViewsCount(), false);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ListAdapter adapter = (ListAdapter) (parent.getAdapter());
		// In multiple choice mode the ListView has already flipped the row's checked state before
		// this callback, so toggleCoupon reads the new state. Rows that are disabled or beyond the
		// allowed positions are unchecked again instead.
		if (adapter.isEnabled(position) && position<=couponIds.size()) {
			toggleCoupon(position-listView.getHeaderViewsCount());
			updateReducePrice();
			// Redraws the rows after the adapter's checked state changed.
			couponAdapter.notifyDataSetChanged();
			// The count comes from the checked rows, since selectedCoupons changes only on submit.
			long[] selected = listView.getCheckedItemIds();
			descView.setText(Html.fromHtml(getString(R.string.coupon_choose_desc,
					selected.length)));
		} else {
			listView.setItemChecked(position, false);
		}
	}

}
