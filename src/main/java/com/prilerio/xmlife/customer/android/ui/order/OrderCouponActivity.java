/*
 * Lets the user pick at most one coupon for an order from a list and hands the choice back to the
 * calling screen. createIntent packs the coupon data as a JSON string together with the
 * preselected id. onCreate binds the views, then readIntentExtras parses those extras and derives
 * the starting discount. setupListView then fills the adapter from that state, so the read must
 * come first. Item clicks change selectedCouponId and reducePrice together and redraw the list,
 * and the confirm button returns both through returnSelectedCoupon.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.order.view.CouponListAdapter;
import com.prilerio.xmlife.dto.coupon.CouponCheckResult;
import com.prilerio.xmlife.dto.coupon.CouponTemplate;

import java.util.List;

public class OrderCouponActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.coupon_choose_desc)
    TextView mSelectedCouponTV;

    @Bind(R.id.coupon_reduce_price)
    TextView mCouponPriceTV;

    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    private ListView couponListView;
    private CouponListAdapter couponAdapter;

    private CouponCheckResult couponData;
    /**
     * Changed together with reducePrice on every pick or unpick; if the incoming id matches no
     * listed coupon, the id stays set while reducePrice is 0.
     */
    private String selectedCouponId;
    private int reducePrice = 0;

    public OrderCouponActivity() {
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns the selected coupon and its reduce price to the caller and closes.
     */
    final void returnSelectedCoupon() {
        // selectedCouponId is null when nothing is picked, and reducePrice is then 0, since both
        // clearing paths set it that way.
        Intent intent = new Intent();
        intent.putExtra("return_selected_coupon_id", selectedCouponId);
        intent.putExtra("extra_reduce_coupon", reducePrice);
        setResult(Activity.RESULT_OK,
                intent);
        // The result is set before the screen closes, so the caller receives RESULT_OK with both
        // extras.
        onBackPressed();
    }

    private void setupListView() {
        PullToRefreshListView listView = (PullToRefreshListView) findViewById(R.id.coupon_choose_list);
        // Pull-to-refresh is switched off; only the inner ListView is used.
        listView.setMode(Mode.DISABLED);
        couponListView = listView.getListView();
        couponAdapter = new CouponListAdapter(this);
        // The adapter marks the preselected coupon, which readIntentExtras must already have set.
        couponAdapter.setSelectedCode(selectedCouponId);
        // With no data or an empty coupon list nothing is added, and the empty view set below
        // shows the coupon image and prompt instead.
        if (couponData != null && couponData.getUserCouponVOList() != null
                && couponData.getUserCouponVOList().size() > 0) {
            couponAdapter.addItems(couponData.getUserCouponVOList());
        }
        couponListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        couponListView.setAdapter(couponAdapter);
        couponListView.setOnItemClickListener(this);

        mEmptyView.reset();
        mEmptyView.setPromptImageRes(R.drawable.img_coupon)
                .setPromptTextRes(R.string.coupon_order_choose_empty)
                .refresh();
        couponListView.setEmptyView(mEmptyView);
    }

    private void readIntentExtras() {
        // The extra is missing when createIntent got null data, and couponData is null-checked
        // wherever it is used.
        couponData = CouponCheckResult.fromString(getIntent().getStringExtra("coupon_value"));
        selectedCouponId = getIntent().getStringExtra("selected_coupon_id");
        reducePrice = findReducePrice(selectedCouponId,
                couponData == null ? null : couponData.getUserCouponVOList());
    }

    /**
     * Returns the discount of the first coupon whose id equals selectedCouponId. It returns 0 when
     * the list is null or empty, the id is null or empty, or no id matches. For example, id B in a
     * list holding A with discount 5 and B with discount 10 gives 10.
     */
    private int findReducePrice(final String selectedCouponId, final List<CouponTemplate> list) {
        if (list == null || list.isEmpty() || TextUtils.isEmpty(selectedCouponId))
            return 0;

        for (CouponTemplate coupon : list) {
            if (TextUtils.equals(selectedCouponId, coupon.getId())) {
                return coupon.getDiscountValue();
            }
        }
        return 0;
    }

    /**
     * Create coupon choosing intent.
     */
    public static Intent createIntent(Context context, CouponCheckResult couponData, String selectedCouponId) {
        Intent intent = new Intent(context, OrderCouponActivity.class);
        if (couponData != null) {
            // Sent as a JSON string so readIntentExtras can rebuild it with fromString.
            intent.putExtra("coupon_value", couponData.toJsonString());
        }
        intent.putExtra("selected_coupon_id", selectedCouponId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        readIntentExtras();
        setupListView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getAdapter().getItem(position);
        // Rows whose item is not a CouponTemplate are ignored.
        if (object instanceof CouponTemplate) {
            CouponTemplate coupon = (CouponTemplate) object;
            // Tapping the coupon that is already selected clears the choice, so the user can
            // return with no coupon; tapping a different one replaces it.
            if (TextUtils.equals(selectedCouponId, coupon.getId())) {
                selectedCouponId = null;
                reducePrice = 0;
                couponAdapter.setSelectedCode(selectedCouponId);
                // notifyDataSetChanged redraws the rows so the adapter's new selected code shows.
                couponAdapter.notifyDataSetChanged();
            } else {
                selectedCouponId = coupon.getId();
                reducePrice = coupon.getDiscountValue();
                AppLogger.logInfo("OrderCouponActivity", "mReduceCouponPrice: " + reducePrice);
                couponAdapter.setSelectedCode(selectedCouponId);
                couponAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public int getContentLayoutId() {

        return R.layout.order_choose_coupon;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.coupon_choose_title);
        setTextColor(getResources().getColor(R.color.font_color_white));
        setLeftButton(R.drawable.btn_title_bar_back_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish sets no result here, unlike the confirm button, so the caller gets no
                // coupon extras from this path.
                finish();
            }
        });
        setRightFirstButton(R.drawable.btn_title_bar_ok_white_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSelectedCoupon();
            }
        });
        return true;
    }

}
