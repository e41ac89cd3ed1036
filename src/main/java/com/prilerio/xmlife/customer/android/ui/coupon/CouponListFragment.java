/*
 * Shows the user's coupons in a pull-to-refresh list loaded 25 at a time, and lets the user redeem
 * a typed promo code or look up a code passed in the launching intent. loadPage subscribes a
 * CouponListCallback that feeds onCouponListLoaded, which advances page and chooses the pull
 * modes; finishLoading resets the modes after an error. A redeemed or looked-up code ends in
 * onCouponDetail, which reloads the first page and opens the detail activity. The helper listeners
 * and callbacks in this package read and write the package-visible fields directly.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.config.AppConfig;
import com.prilerio.xmlife.api.ProductService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.prilerio.xmlife.dto.coupon.CouponPackage;
import com.prilerio.xmlife.dto.coupon.CouponTemplate;

import java.util.List;

/**
 * 代金券列表
 *
 */

public class CouponListFragment extends BaseHomeFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Bound in onViewCreated; these are package-visible so the listeners and callbacks can use
     * them.
     */
    @Bind(R.id.empty_view) EmptyView mEmptyView;
    @Bind(R.id.coupon_listview) PullToRefreshListView mListView;
    @Bind(R.id.code_input) EditText mCodeInput;
    @Bind(R.id.btn_code_commit) TextView mBtnCodeCommit;
    @Bind(R.id.coupon_scope_tip) TextView mCouponScopeTip;

    /**
     * Found inside the footer layout, which reuses the coupon_scope_tip id.
     */
    private TextView footerTip;

    /**
     * Counts non-null pages loaded since the last reset; multiplied by 25 it gives the next
     * offset.
     */
    private int page = 0;
    private InflatingAdapter adapter;
    /**
     * Code from the intent's code_bar extra; CouponListCallback looks it up once after the first
     * page loads and then clears it.
     */
    String codeBar;

    /**
     * 代金券说明页面。
     *
     * @return 代金券说明url
     */
    final String getCouponExplainUrl() {
        return AppConfig.getBaseUrl("Site") + "cashcouponexplain.html";
    }

    /**
     * 代金券历史
     *
     * @return 代金券历史地址
     */
    final String getCouponHistoryUrl() {
        // When uid is still null, as before any list response arrives, StringBuilder writes the
        // text null into the query.
        StringBuilder uriBuilder = new StringBuilder(AppConfig.getBaseUrl("Apph5"))
                .append("couponhistory.html").append("?")
                .append("uid").append("=").append(uid);
        return uriBuilder.toString();
    }

    String uid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.frag_coupon_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initViews, which dereferences every bound view.
        ButterKnife.bind(this, view);
        initViews();

        String extraRightTitle = getActivity().getIntent().getStringExtra("extra_title"); //获取titlebar标题
        if(TextUtils.isEmpty(extraRightTitle)){
            getTitleBar().setTitle(R.string.coupon_titlebar);
        } else {
            getTitleBar().setTitle(extraRightTitle);
        }
    }

    private void initViews() {
        //coupon_scope_tip
        setScopeTipText(mCouponScopeTip);
        // A tap anywhere on the tip opens the page from getCouponExplainUrl.
        mCouponScopeTip.setOnClickListener(new CouponScopeTipClickListener(this));

        // The button starts disabled and the cursor hidden; CodeInputTouchListener shows the
        // cursor again on touch.
        mBtnCodeCommit.setEnabled(false);
        mCodeInput.setSelected(false);
        mCodeInput.setCursorVisible(false);
        mCodeInput.addTextChangedListener(new CodeInputTextWatcher(this));
        mCodeInput.setOnTouchListener(new CodeInputTouchListener(this));
        mBtnCodeCommit.setOnClickListener(new CouponCommitClickListener(this));

        View footerView = LayoutInflater.from(getActivity())
                .inflate(R.layout.frag_coupon_list_footer, null);
        footerTip = (TextView) footerView.findViewById(R.id.coupon_scope_tip);
        footerTip.setText(R.string.coupon_footer_tip);
        mListView.getListView().addFooterView(footerView);

        // Pulling stays disabled until a completed load sets a mode, so a first page that comes
        // back empty leaves it disabled.
        mListView.setMode(Mode.DISABLED);
        mListView.setOnRefreshListener(this);
        adapter = new InflatingAdapter(getActivity(), null, R.layout.coupon_list_item);
        mListView.setAdapter(adapter);

        mEmptyView.reset();
        mEmptyView.setPromptImageRes(R.drawable.img_coupon)
                .setPromptTextRes(R.string.coupon_empty)
                .refresh();
        mListView.setEmptyView(mEmptyView);
    }

    private void loadFirstPage() {
        // Setting page to 0 makes the request start at offset 0 and tells onCouponListLoaded to
        // replace the items rather than append to them.
        page = 0;
        loadPage(page * 25, 25);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        loadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Continues from the current page: after two full pages, page is 2, so this requests
        // offset 50 with size 25.
        loadPage(page * 25, 25);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppEventTracker.logOpenCouponPage(getActivity());

        // Read before the first load, so CouponListCallback can run the lookup when that load
        // finishes.
        codeBar = getActivity().getIntent().getStringExtra("code_bar");
        showLoadingResId(R.string.dialog_loading, true);
        loadFirstPage();
    }

    private void loadPage(int offset, int maxSize) {
        ProductService service = new ProductService();
        // The offset is passed as the callback's page argument, which the callback only compares
        // with 0.
        subscribe(service.listUserCoupons(offset , maxSize), new CouponListCallback(this, getActivity(), offset));
    }

    /**
     * Runs after a failed load: it stops the spinner and allows only pull-down on the first page,
     * or only pull-up on later pages.
     */
    final void finishLoading() {
        dismissLoadingHelper();
        mListView.onRefreshComplete();
        if (page == 0) {
            mListView.setMode(Mode.PULL_FROM_START);
        } else {
            mListView.setMode(Mode.PULL_FROM_END);
        }
    }

    private void setScopeTipText(TextView view) {
        // The tip joins four string resources in order. Each piece then gets a Link in the
        // secondary font colour, and only the fourth piece is underlined.
        String text_1 = getString(R.string.coupon_scope_tip_1);
        String text_2 = getString(R.string.coupon_scope_tip_2);
        String text_3 = getString(R.string.coupon_scope_tip_3);
        String text_4 = getString(R.string.coupon_scope_tip_4);
        String tip = text_1 + text_2 + text_3 + text_4;
        view.setText(tip);
        com.klinker.android.link_builder.Link b1 = new com.klinker.android.link_builder.Link(text_1)
                .setTextColor(getResources().getColor(R.color.font_color_secondary))
                .setUnderlined(false);
        com.klinker.android.link_builder.Link b2 = new com.klinker.android.link_builder.Link(text_2)
                .setTextColor(getResources().getColor(R.color.font_color_secondary))
                .setUnderlined(false);
        com.klinker.android.link_builder.Link b3 = new com.klinker.android.link_builder.Link(text_3)
                .setTextColor(getResources().getColor(R.color.font_color_secondary))
                .setUnderlined(false);
        com.klinker.android.link_builder.Link b4 = new com.klinker.android.link_builder.Link(text_4)
                .setTextColor(getResources().getColor(R.color.font_color_secondary))
                .setUnderlined(true);

        com.klinker.android.link_builder.LinkBuilder applier = com.klinker.android.link_builder.LinkBuilder.on(view);
        // build applies the links to the text already on the view, so setText must run first.
        applier.addLink(b1).addLink(b2).addLink(b3).addLink(b4).build();
    }

    final void onCouponDetail(CouponPackage couponPackage) {
        // A null package from either a redeemed or a looked-up code shows a default error toast
        // and reloads nothing.
        if (couponPackage == null) {
            showActivityToastResId(R.string.coupon_fetch_error_default);
        } else{
            // This reload runs CouponListCallback.onFinish again with offset 0, which does nothing
            // because codeBar was already cleared.
            loadFirstPage();
            openCouponDetail(couponPackage);
        }
    }

    private void openCouponDetail(CouponPackage couponPackage) {
        Intent intent = CouponDetailActivity.createIntent(getActivity(), couponPackage);
        startActivity(intent);
    }

    final void queryCouponByCode(String couponCode) {
        ProductService productService = new ProductService();
        subscribe(productService.getCoupon(couponCode), new CouponDetailCallback(this, getActivity()));
    }

    final void showMessageDialog(String msg) {
        // The cast selects the DialogCallback overload of showMessageDialog and passes no
        // callback.
        showMessageDialog(msg, (DialogCallback) null);
    }

    final void commitCouponCode(String couponCode) {
        // Disabled while the request runs; CouponCommitCallback.onFinish enables it again.
        mBtnCodeCommit.setEnabled(false);
        showLoadingMessage("");

        ProductService productService = new ProductService();
        subscribe(productService.getCouponByPromoCode(couponCode), new CouponCommitCallback(this, getActivity()));
    }

    final void onCouponListLoaded(List<CouponTemplate> coupons) {
        // Removes the loading indicator on every path through this method, including the early
        // returns.
        dismissLoadingHelper();

        // If the adapter or list is null, as before initViews has run, there is nothing to update.
        if (adapter == null || mListView == null ) {
            return;
        }
        mListView.onRefreshComplete();
        // An empty or null first page records has_coupon as false, clears the adapter and returns
        // before the list mode is touched.
        if (page == 0 && (coupons == null || coupons.size() == 0) ) {
            getServices().getPreferences().edit().putBoolean("has_coupon", false).commit();
            adapter.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        // A non-empty first page replaces the old items and records has_coupon as true.
        if (page == 0) {
            adapter.clear();
            getServices().getPreferences().edit().putBoolean("has_coupon", true).commit();
        }
        // page advances only when items arrive; a null later page leaves it unchanged, so the next
        // pull-up asks for the same offset.
        if (coupons != null ) {
            adapter.addItems(coupons);
            page++;
        }

        adapter.notifyDataSetChanged();
        // A full page of 25 may have more after it, so both pulls are enabled. For example, 25
        // items on the first page make page 1, and pull-up then asks for offset 25. A shorter page
        // allows only pull-down.
        if (coupons != null && 25 <= coupons.size()) {
            mListView.setMode(Mode.BOTH);
        } else {
            mListView.setMode(Mode.PULL_FROM_START);
        }
    }

}
