/*
 * Shows the account balance and a list of charge card batches. onViewCreated builds the header,
 * binds views, sets up the title bar and adapter, and paints the locally held balance. Then, only
 * if the user is logged in, it requests a fresh balance and card batches through callback objects
 * built with this fragment. showBalance and showChargeCards are the package-private display entry
 * points for those results. A BalanceChangedEvent reloads the balance, tapping a batch opens its
 * detail screen, and the scan button opens the barcode scanner.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.TradeService;
import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.account.PrivilegeCardInfoActivity;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.codebar.CodeBarCaptureActivity;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBar;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBarOptions;
import com.prilerio.xmlife.customer.android.ui.profile.event.BalanceChangedEvent;
import com.prilerio.xmlife.customer.android.ui.profile.view.AutoAdjustImageView;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;
import com.prilerio.xmlife.dto.payment.BatchInfo;
import com.squareup.otto.Subscribe;

import java.util.Arrays;

public class BalanceFragment extends BaseHomeFragment {

    /**
     * Created in onViewCreated; showChargeCards uses it, so results must not be shown before the
     * view exists.
     */
    InflatingAdapter adapter;

    @Bind(R.id.fake_title_bar)
    ActionBar mTitleView;

    @Bind(R.id.listview)
    ListView mListView;

    @Bind(R.id.longin_state)
    View mLoginState;

    @Bind(R.id.login_head_bg)
    AutoAdjustImageView mLoginHeadBg;

    @Bind(R.id.yuan_value)
    TextView mTextViewBalance;

    @Bind(R.id.cash)
    TextView mTextViewCash;

    @Bind(R.id.empty_view)
    View mEmptyView;

    private ActionBarOptions actionBarOptions;

    public BalanceFragment() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public boolean usesTitleBarMargin() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_balance, parent, false);
    }

    @OnItemClick(R.id.listview)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // parent.getAdapter() is the list's own adapter, which counts the header at position 0;
        // indexing the adapter field with this position would be off by one. The header was added
        // as not selectable, so it is not clicked here.
        BatchInfo info = (BatchInfo) parent.getAdapter().getItem(position);
        ProfileStatsUtils.clickRecharge(getActivity(), info.getBatchId());
        startActivity(PrivilegeCardInfoActivity.newIntent(getActivity(), info.describe()));
    }

    @OnClick(R.id.scan_btn)
    public void onScanClick() {
        // Records the scan click with a fixed label before starting the scanner.
        ProfileStatsUtils.clickScan(getActivity(), "\u4e2a\u4eba");
        startActivity(CodeBarCaptureActivity.newIntent(getActivity()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ListView) view.findViewById(R.id.listview))
                .addHeaderView(View.inflate(getActivity(), R.layout.fragment_balance_header, null), null, false);
        // Binding runs after the header is added because ListView's view lookup also searches its
        // header views, so ids inside the header layout are found only from this point. The header
        // is also added before setAdapter, which older Android versions require.
        ButterKnife.bind(BalanceFragment.this, view);


        actionBarOptions = new ActionBarOptions(getResources());
        actionBarOptions.setFirstAction(R.drawable.btn_title_bar_back_selector, new BalanceBackRunnable(this))
                .setSubtitleRes(R.string.balance_detail, new BalanceMessageRunnable(this));

        mTitleView.setOptions(actionBarOptions);

        // Starts with no items; rows are added through showChargeCards.
        adapter = new InflatingAdapter(getActivity(), null, R.layout.recharge_card_item);
        mListView.setAdapter(adapter);
        mEmptyView.setVisibility(View.GONE);

        // Paints the locally held balance right away, logged in or not, so the header has a value
        // while any server request is pending.
        showBalance(getComponent().customerAccessor().getBalance());

        refreshLoginState();
        loadBalanceIfLoggedIn();
        loadChargeCardsIfLoggedIn();
    }

    private void refreshLoginState() {
        mLoginState.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
        // Fixes the header background image to a 40 to 17 ratio.
        mLoginHeadBg.setAspectRatio(40, 17);
    }

    private void loadBalanceIfLoggedIn() {
        if (isLoggedIn()) {
            loadBalance();
        }
    }

    private void loadBalance() {
        UserProfileService service = new UserProfileService();
        // subscribe comes from the base fragment; the response goes to a BalanceCallback holding
        // this fragment and its activity.
        subscribe(service.getCustomerAccountInfo(), new BalanceCallback(this, getActivity()));
    }

    private void loadChargeCardsIfLoggedIn() {
        if (isLoggedIn()) {
            loadChargeCardBatches();
        }
    }

    private void loadChargeCardBatches() {
        TradeService tradeService = new TradeService();
        subscribe(tradeService.getChargeCardBatches(), new ChargeCardBatchCallback(this, getActivity()));
    }

    void showBalance(int balance) {
        // ShopUtils formats the balance as a price, and the cash line is cleared on every call.
        mTextViewBalance.setText(ShopUtils.formatPrice(getActivity(), balance));
        mTextViewCash.setText(null);
    }

    @Subscribe
    public void refreshBalance(BalanceChangedEvent event) {
        // Re-queries the server instead of reading the event, and logged-out users trigger no
        // request.
        loadBalanceIfLoggedIn();
    }

    void showChargeCards(BatchInfo[] batchInfos) {
        // A null or empty result leaves the current list as it is instead of clearing it;
        // otherwise the list is fully replaced, never appended to.
        if (batchInfos != null && batchInfos.length > 0) {
            adapter.clear();
            adapter.addItems(Arrays.asList(batchInfos));
            adapter.notifyDataSetChanged();
        }
    }
}
