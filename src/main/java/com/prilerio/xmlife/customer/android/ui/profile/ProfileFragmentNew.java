/*
 * Profile tab of the home screen. It shows the user's name, avatar, balance, voucher count, order
 * and message badges, plus a list of BatchInfo items, and it sends taps to the matching screens.
 * onViewCreated sets things up in a fixed order: it takes the customer accessor and shared
 * preferences, registers for preference changes, builds the list and binds views, then starts
 * service requests whose results go to handler objects built with this fragment and its activity.
 * Each onResume redraws the name, avatar and badges; preference changes refresh badges live; Otto
 * bus events refresh balance, the privilege logo or a scanned card code. Every tap action except
 * the hotline, and every request except the page summary, first requires a logged-in user.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import com.prilerio.xmlife.customer.android.utils.UpgradeChecker;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.api.ConfigService;
import com.prilerio.xmlife.api.ProductService;
import com.prilerio.xmlife.api.TradeService;
import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.customer.android.di.ActiveDealsNumEvent;
import com.prilerio.xmlife.customer.android.ui.account.AccountRechargeConfirmNewActivity;
import com.prilerio.xmlife.customer.android.ui.account.PrivilegeCardConfirmActivity;
import com.prilerio.xmlife.customer.android.ui.account.PrivilegeCardInfoActivity;
import com.prilerio.xmlife.customer.android.ui.address.AddressManagerActivity;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.coupon.CouponListActivity;
import com.prilerio.xmlife.customer.android.ui.coupon.model.CouponTextA;
import com.prilerio.xmlife.customer.android.ui.coupon.model.CouponTextB;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBar;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBarOptions;
import com.prilerio.xmlife.customer.android.ui.order.OrderListActivity;
import com.prilerio.xmlife.customer.android.ui.profile.event.RefreshBalanceEvent;
import com.prilerio.xmlife.customer.android.ui.profile.event.RefreshPrivilegeEvent;
import com.prilerio.xmlife.customer.android.ui.profile.view.AutoAdjustImageView;
import com.prilerio.xmlife.customer.android.ui.settings.CustomServiceActivity;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;
import com.prilerio.xmlife.dto.module.ModuleTitleInfo;
import com.prilerio.xmlife.dto.payment.BatchInfo;
import com.prilerio.xmlife.dto.payment.BatchRefundResult;
import com.squareup.otto.Subscribe;

/**
 * The fragment itself serves as the preference listener, the view click handler and the list item
 * listener.
 */
public class ProfileFragmentNew extends BaseHomeFragment implements SharedPreferences.OnSharedPreferenceChangeListener, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Assigned in onViewCreated. refreshView, setUserName and updateBalance read it, so they must
     * not run before the view is created.
     */
    CustomerAccessor userInfo;
    /**
     * Holds the "is_privilege", "deal_uncompleted" and "is_has_new_message" flags. Registered in
     * onViewCreated and unregistered in onDestroyView.
     */
    SharedPreferences preferences;
    private ListView listView;
    /**
     * Created with null data and the recharge_card_item row layout. onItemClick casts its items to
     * BatchInfo.
     */
    private InflatingAdapter adapter;
    @Bind(R.id.fake_title_bar)
    ActionBar mTitleView;
    private ActionBarOptions titleBarOptions;

    @Bind(R.id.login_head_bg)
    AutoAdjustImageView mLoginHeadBg;
    @Bind(R.id.avatar)
    ImageView mAvatar;
    @Bind(R.id.longin_state)
    View mLoginState;
    @Bind(R.id.img_logo)
    View mLogo;
    @Bind(R.id.name)
    TextView mName;
    @Bind(R.id.balance_value)
    TextView mBalanceTv;

    @Bind(R.id.deal_badge)
    ImageView mDealBage;
    @Bind(R.id.voucher_badge)
    ImageView mVoucherBadge;
    @Bind(R.id.notify_badge)
    ImageView mMessageBadge;

    @Bind(R.id.code_custom_container)
    View mCustomContainer;

    @Bind(R.id.balance_title)
    TextView mBalanceTitle;
    @Bind(R.id.balance_sub_title)
    TextView mBalanceSubTitle;
    @Bind(R.id.voucher_title)
    TextView mVoucherTitle;
    @Bind(R.id.voucher_sub_title)
    TextView mVoucherSubTitle;
    @Bind(R.id.code_custom_title)
    TextView mCustomTitle;
    @Bind(R.id.code_custom_sub_title)
    TextView mCustomSubTitle;

    @Bind(R.id.voucher_value)
    TextView mVoucherNum;

    /**
     * Limits the full customer request in refreshView to one per fragment instance. It is cleared
     * only after a resume while logged in, so a user who logs in later still gets the request on a
     * later resume.
     */
    private boolean firstLoad = true;

    public ProfileFragmentNew() {
        // Keeps a reference to the hotfix Hack class.
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns a new fragment on every call; no instance is shared.
     */
    public static BaseHomeFragment onReachTop() {
        return new ProfileFragmentNew();
    }

    @Override
    public boolean usesTitleBarMargin() {
        return false;
    }

    private void loadUserInfo() {
        if (isLoggedIn()) {
            fetchUserInfo();
        }
    }

    private void loadPrivilegeInfo() {
        if (isLoggedIn()) {
            fetchPrivilegeCard();
        }
    }


    /**
     * Posts a fresh ActiveDealsNumEvent on the component's bus, once per onViewCreated.
     */
    private void reportPageView() {
        getComponent().getBus().post(new ActiveDealsNumEvent());
    }

    /**
     * Inflated with no parent and added as not selectable, so header taps never reach onItemClick.
     * initView adds it before setAdapter, as older ListView versions require.
     */
    private void addListHeader() {
        View view = View.inflate(getActivity(), R.layout.profile_main_header, null);
        listView.addHeaderView(view, null, false);
    }

    /**
     * A missing "is_privilege" key counts as false, so the logo stays hidden.
     */
    final void refreshPrivilegeLogo() {
        boolean isPrivilege = preferences.getBoolean("is_privilege", false);
        mLogo.setVisibility(isPrivilege ? View.VISIBLE : View.GONE);
    }

    private void addListFooter() {
        View view = View.inflate(getActivity(), R.layout.profile_main_footer, null);
        listView.addFooterView(view, null, false);
    }

    /**
     * When logged out, shows the regist_title string and passes gender 0 to loadAvatar, which
     * yields the login placeholder.
     */
    private void refreshView() {
        if (isLoggedIn()) {
            setUserName(userInfo.getName());
            loadAvatar(userInfo.getAvatar(), userInfo.getGender());
        } else {
            setUserName(getString(R.string.regist_title));
            loadAvatar(null, 0);
        }
        if (firstLoad && isLoggedIn()) {
            subscribe(new UserProfileService().getCustomer().filter(new CustomerNonNullPredicate(this)), new CustomerLoadHandler(this, getActivity()));
            firstLoad = false;
        }
    }


    /**
     * Both badges read flags that default to false, so a missing key hides the badge.
     * onSharedPreferenceChanged calls the same two methods when their key changes.
     */
    private void refreshBadges() {
        refreshDealBadge();
        refreshMessageBadge();
    }

    private void refreshDealBadge() {
        boolean isDealUnCompleted = preferences.getBoolean("deal_uncompleted", false);
        mDealBage.setVisibility(isDealUnCompleted ? View.VISIBLE : View.GONE);
    }

    private void refreshMessageBadge() {
        boolean hasNewMsg = preferences.getBoolean("is_has_new_message", false);
        mMessageBadge.setVisibility(hasNewMsg ? View.VISIBLE : View.GONE);
    }

    /**
     * preferences must be set before initView, because initView calls refreshPrivilegeLogo.
     * loadSummary must follow initView, because it hides bound subtitle views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userInfo = getComponent().customerAccessor();
        preferences = getServices().getPreferences();
        preferences.registerOnSharedPreferenceChangeListener(this);
        initView(view);
        loadSummary();
        fetchPrivilegeStatus();
        loadUserInfo();
        loadPrivilegeInfo();
        reportPageView();
        titleBarOptions = new ActionBarOptions(getResources());
        // The first title bar action goes back through ProfileFragmentNewBackRunnable, and the
        // second opens settings through SettingsOpenRunnable.
        titleBarOptions.setFirstAction(R.drawable.btn_title_bar_back_selector, new ProfileFragmentNewBackRunnable(this))
                .setSecondAction(R.drawable.btn_titlebar_setting_selector, new SettingsOpenRunnable(this))
                .setProgress(!UpgradeChecker.getInstance(getActivity()).hasCheckedUpgrade() ? 0 : -10000);
        mTitleView.setOptions(titleBarOptions);

    }

    /**
     * The current text of mBalanceTitle becomes the title of the balance list screen.
     */
    private boolean openBalanceList() {
        String title = mBalanceTitle.getText().toString();
        startActivity(BalanceListActivity.newIntent(getActivity(), title));
        return true;
    }

    private void openHotline() {
        ProfileStatsUtils.trackP00014(getActivity());
        startActivity(CustomServiceActivity.createIntent(getActivity()));
    }

    private void openMessageCenter() {
        startActivity(MessageCenterActivity.createIntent(getActivity(), 0));
    }

    /**
     * ButterKnife binding comes after the header and footer are added. ListView also searches
     * those views by id, so fields inside them can be found.
     */
    private void initView(View view) {
        listView = (ListView) view.findViewById(R.id.listview);
        addListHeader();
        addListFooter();
        adapter = new InflatingAdapter(getActivity(), null, R.layout.recharge_card_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        ButterKnife.bind(this, view);
        mLoginHeadBg.setAspectRatio(80, 41);
        mVoucherBadge.setVisibility(View.GONE);
        refreshPrivilegeLogo();
        mCustomContainer.setVisibility(View.GONE);
    }

    /**
     * TextUtils.isEmpty is true for both null and "". A module whose subhead is "" therefore hides
     * the subtitle, while a subhead of "3 left" shows it with that text.
     */
    void bindCard(TextView title, TextView subTitle, ModuleTitleInfo module) {
        title.setText(module.getTitle());
        if (TextUtils.isEmpty(module.getSubhead())) {
            subTitle.setVisibility(View.GONE);
        } else {
            subTitle.setVisibility(View.VISIBLE);
            subTitle.setText(module.getSubhead());
        }
    }

    void startRecharge(BatchRefundResult batchRefundResult, String chargeCode) {
        startActivity(AccountRechargeConfirmNewActivity.newIntent(getActivity(), batchRefundResult, chargeCode));
    }

    /**
     * Picks a fallback icon, then lets Glide show it both while loading and when loading fails.
     * Logged in with gender 0 gives avatar_user_man, and logged out with gender 0 gives
     * avatar_user_login. Gender 2 gives avatar_user_woman and gender 1 gives avatar_user_man,
     * whatever the login state.
     */
    private void loadAvatar(String url, int gender) {
        int defaultIcon = R.drawable.avatar_user_man;
        if (isLoggedIn()) {
            defaultIcon = R.drawable.avatar_user_man;
        } else {
            defaultIcon = R.drawable.avatar_user_login;
        }
        if (2 == gender) {
            defaultIcon = R.drawable.avatar_user_woman;
        } else if (1 == gender) {
            defaultIcon = R.drawable.avatar_user_man;
        }

        com.bumptech.glide.Glide.with(getActivity())
                .load(ImageUrlType.HTTPIMAGE_ORIGINAL.buildUrl(url))
                .asBitmap()
                .placeholder(defaultIcon)
                .error(defaultIcon)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mAvatar));
    }

    /**
     * The eight ids match the listeners the binder installs. Example: logged out, a tap on
     * deal_btn makes isHotlineAction return true, so gotoLogin runs; a tap on hotline_btn returns
     * false and goes on to openHotline.
     */
    @Override
    @OnClick({
            R.id.longin_state, R.id.hotline_btn, R.id.balance_btn,
            R.id.voucher_btn, R.id.code_custom_container, R.id.deal_btn,
            R.id.notify_btn, R.id.address_btn
    })
    public void onClick(View v) {
        if (isHotlineAction(v.getId())) {
            gotoLogin();
        } else {
            switch (v.getId()) {
                // The stats call is made before the screen opens, here and for deal_btn and
                // address_btn.
                case R.id.longin_state: // 显示用户详情页面
                    ProfileStatsUtils.clickProfileInfo(getActivity());
                    openProfileInfo();
                    break;
                case R.id.hotline_btn: // 显示热线拨号页面
                    openHotline();
                    break;
                case R.id.balance_btn:
                    openBalanceList();
                    break;
                case R.id.voucher_btn:
                    openVoucherList();
                    break;
                case R.id.code_custom_container:
                    openSecretCode();
                    break;
                case R.id.deal_btn:
                    ProfileStatsUtils.clickMyOrder(getActivity());
                    openOrderList();
                    break;
                case R.id.notify_btn:
                    openMessageCenter();
                    break;
                case R.id.address_btn:
                    ProfileStatsUtils.clickAddressManager(getActivity());
                    openAddressManager();
                    break;
            }
        }
    }

    // Every action except the hotline requires a logged-in user.
    private boolean isHotlineAction(int id) {
        switch (id) {
            case R.id.hotline_btn:
                return false;
            default:
                return !isLoggedIn();
        }
    }

    /**
     * The voucher list screen takes its title from the current text of mVoucherTitle.
     */
    private void openVoucherList() {
        String title = mVoucherTitle.getText().toString();
        startActivity(CouponListActivity.createIntentWithTitle(getActivity(), title));
    }

    private void openOrderList() {
        startActivity(OrderListActivity.createIntent(getActivity()));
    }

    private void openAddressManager() {
        startActivity(AddressManagerActivity.createIntent(getActivity()));
    }

    private void openProfileInfo() {
        startActivity(ProfileInfoActivity.createIntent(getActivity()));
    }

    /**
     * mCustomTitle's text is passed on as the title of the secret code screen.
     */
    private void openSecretCode() {
        String title = mCustomTitle.getText().toString();
        startActivity(SecretCodeActivity.createIntent(getActivity(), title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profile_main_new, container, false);
    }

    /**
     * Pairs with the registration in onViewCreated, so preference changes stop reaching the badge
     * views once the view is destroyed. A recreated view registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }


    /**
     * Runs on every return to the fragment, so name, avatar and badges reflect any changes made on
     * other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshView();
        refreshBadges();
    }

    /**
     * parent.getAdapter() is the adapter that wraps the header, so position, which counts the
     * header row, maps straight to the right item. The string from describe() goes to the
     * privilege card screen as its batch id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BatchInfo item = (BatchInfo) parent.getAdapter().getItem(position);
        ProfileStatsUtils.clickRecharge(getActivity(), item.getBatchId());
        openPrivilegeCardInfo(item.describe());
    }

    /**
     * Re-runs the account and privilege fetches; both do nothing while logged out.
     */
    @Subscribe
    public void refreshBalance(RefreshBalanceEvent balanceEvent) {
        loadUserInfo();
        loadPrivilegeInfo();
    }

    @Subscribe
    public void refreshPrivilegeEvent(RefreshPrivilegeEvent privilegeEvent) {
        refreshPrivilegeLogo();
    }

    /**
     * Any other key is ignored, including "is_privilege". The privilege logo is refreshed through
     * RefreshPrivilegeEvent instead.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (TextUtils.equals(key, "is_has_new_message")) {
            refreshMessageBadge();
        } else if (TextUtils.equals(key, "deal_uncompleted")) {
            refreshDealBadge();
        }
    }

    /**
     * Holds the latest code from either card event; each event overwrites it.
     */
    String chargeCode;

    @Subscribe
    public void onChargeCardEvent(CouponTextA ev) {
        chargeCode = ev.text;
        onChargeCardCode(chargeCode);
    }


    @Subscribe
    public void onMemberCardEvent(CouponTextB ev) {
        chargeCode = ev.text;
        onMemberCardCode(chargeCode);
    }

    /**
     * While logged out, the code is dropped without a request.
     */
    private void onChargeCardCode(String code) {
        if (isLoggedIn()) {
            fetchChargeCardInfo(code);
        }
    }

    private void onMemberCardCode(String code) {
        if (isLoggedIn()) {
            fetchMemberCardInfo(code);
        }
    }

    /**
     * A null or empty name falls back to the phone number from userInfo. For example, a name of ""
     * shows the phone. The hint is cleared in both cases.
     */
    final void setUserName(String name) {
        if (TextUtils.isEmpty(name)) {
            mName.setText(userInfo.getPhone());
            mName.setHint(null);
        } else {
            mName.setText(name);
            mName.setHint(null);
        }
    }

    private void openPrivilegeCardInfo(String batchId) {
        startActivity(PrivilegeCardInfoActivity.newIntent(getActivity(), batchId));
    }

    /**
     * Each call creates a new TradeService, and the result goes to CardCheckHandler.
     */
    private void fetchChargeCardInfo(String code) {
        TradeService service = new TradeService();
        subscribe(service.chargeCardDetail(code), new CardCheckHandler(this, getActivity()));
    }

    /**
     * Member card codes are looked up through ConfigService.getQrCodeInfo and handled by
     * BalanceInfoHandler.
     */
    private void fetchMemberCardInfo(String code) {
        ConfigService service = new ConfigService();
        subscribe(service.getQrCodeInfo(code), new BalanceInfoHandler(this, getActivity()));
    }

    private void fetchUserInfo() {
        UserProfileService service = new UserProfileService();
        subscribe(service.getCustomerAccountInfo(), new AccountInfoHandler(this, getActivity()));
    }

    private void fetchPrivilegeCard() {
        ConfigService service = new ConfigService();
        subscribe(service.isMemberCardHolder(), new PrivilegeHandler(this, getActivity()));
    }

    /**
     * The result of isPromoCodeValid goes to CustomVisibilityHandler. Nothing is requested while
     * logged out.
     */
    private void fetchPrivilegeStatus() {
        if (isLoggedIn()) {
            ProductService service = new ProductService();
            subscribe(service.isPromoCodeValid(), new CustomVisibilityHandler(this, getActivity()));
        }
    }

    /**
     * The only request here that runs without a login check. All three subtitles are hidden first,
     * so they stay hidden unless bindCard later finds a non-empty subhead.
     */
    private void loadSummary() {
        mBalanceSubTitle.setVisibility(View.GONE);
        mVoucherSubTitle.setVisibility(View.GONE);
        mCustomSubTitle.setVisibility(View.GONE);

        // call service
        UserProfileService service = new UserProfileService();
        subscribe(service.getIndividualPageConfig(), new BalanceItemsHandler(this, getActivity()));
    }

    /**
     * The balance is formatted through ShopUtils.formatPrice into the account_recharge_txt string.
     * It is also stored in userInfo, so the accessor keeps the latest value.
     */
    void updateBalance(int balance) {
        mBalanceTv.setText(getString(R.string.account_recharge_txt,
                ShopUtils.formatPrice(getActivity(), balance)));
        userInfo.setBalance(balance);
    }

    final void openPrivilegeCardConfirm(String cardNumber, String cardPass) {
        startActivity(PrivilegeCardConfirmActivity.newIntent(getActivity(), cardNumber, cardPass));
    }

    /**
     * Zero or a negative count clears the text. For example, 3 shows "3" and 0 shows nothing.
     */
    void updateVoucherCount(int count) {
        if (count > 0) {
            mVoucherNum.setText(Integer.toString(count));
        } else {
            mVoucherNum.setText(null);
        }
    }
}
