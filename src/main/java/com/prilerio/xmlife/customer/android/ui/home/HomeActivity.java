/*
 * Runs the home screen: it routes launch intents, scanned codes and event-bus events to the top
 * home fragment or to other activities, and keeps the area label in step with the chosen delivery
 * address. Intents carry a HomeJumpType extra that handleIntent acts on from onResume and
 * onNewIntent and then clears. A scanned code that needs a login is parked in the
 * getUserIdProvider preference, and handleSavedCode replays it when the login (request 1) or
 * address chooser (request 2) returns OK. The activity registers with the address switch manager
 * and reacts to its address, locating and unavailable-address callbacks.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.service.ExtraKey;
import com.prilerio.xmlife.api.RemoteApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.ActiveDealsNumEvent;
import com.prilerio.xmlife.customer.android.fragment.BaseFragment;
import com.prilerio.xmlife.customer.android.ui.address.ComplexChooseAddressActivity;
import com.prilerio.xmlife.customer.android.ui.address.DeliveryAreaActivity;
import com.prilerio.xmlife.customer.android.ui.address.event.AddressEditEvent;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressSwitchListener;
import com.prilerio.xmlife.customer.android.ui.codebar.CodeBarResult;
import com.prilerio.xmlife.customer.android.ui.coupon.CouponListActivity;
import com.prilerio.xmlife.customer.android.ui.coupon.model.CouponTextA;
import com.prilerio.xmlife.customer.android.ui.coupon.model.CouponTextB;
import com.prilerio.xmlife.customer.android.ui.home.drawer.CategoriesDrawer;
import com.prilerio.xmlife.customer.android.ui.home.notification.GlobalNotificationDialog;
import com.prilerio.xmlife.customer.android.ui.home.notification.NotificationsLoadedEvent;
import com.prilerio.xmlife.customer.android.ui.home.notification.NotificationManager;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBar;
import com.prilerio.xmlife.customer.android.ui.home.view.FloatingViews;
import com.prilerio.xmlife.customer.android.ui.home.view.NotDeliveryScopeDialog;
import com.prilerio.xmlife.customer.android.ui.intro.IntroPageActivity;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;
import com.prilerio.xmlife.customer.android.ui.profile.MessageCenterActivity;
import com.prilerio.xmlife.customer.android.ui.profile.SecretCodeActivity;
import com.prilerio.xmlife.customer.android.utils.DeliveryScopeUtils;
import com.prilerio.xmlife.customer.android.utils.InputMethodUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils;
import com.prilerio.xmlife.customer.android.utils.UpgradeHelper;
import com.prilerio.xmlife.customer.android.utils.UpgradeMode;
import com.prilerio.xmlife.customer.android.utils.UriLauncher;
import com.prilerio.xmlife.customer.android.utils.analytics.AddressStats;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.json.CodeNameDto;
import com.prilerio.xmlife.dto.shop.Shop;
import com.squareup.otto.Subscribe;

import java.util.List;

public class HomeActivity extends HomePageFragment implements AddressSwitchListener, HomeRefreshable {

    /**
     * Reads and writes the HomeJumpType extra; handleIntent falls back to NO_JUMP when the intent
     * carries none.
     */
    private static final ExtraKey<HomeJumpType> intentHelper = ExtraKey.ofEnum(HomeJumpType.class);
    /**
     * Built in onCreate and handed out by getSystemService; it stays null when onCreate leaves
     * early for the intro pages.
     */
    private HomeActivityComponent homeComponent;
    /**
     * Holds the dialog last shown, so that showNotDeliveryDialog can dismiss it before showing a
     * new one.
     */
    private NotDeliveryScopeDialog notDeliveryDialog;


    @Bind(R.id.current_area_parent) View mAreaViewParent;
    @Bind(R.id.current_area) TextView mAreaView;
    @Bind(R.id.category_drawer) CategoriesDrawer mCategoriesDrawer;

    private UpgradeHelper upgradeHelper;
    private NotificationManager notificationManager;


    /**
     * onActivityResult matches request code 1; on success it refreshes the area label, pops to the
     * root and replays any saved scan code.
     */
    private void startLogIn() {
        startActivityForResult(LogInActivity.newIntent(this), 1);
    }

    final void chooseAddress() {
        AddressStats.showAddressChooseList(this);
        startAddressChooser(false);
    }

    /**
     * A city code of zero or less means no city is known, so the default delivery-scope web page
     * is pushed instead. Otherwise the area screen gets the current address's coordinates, or -1
     * for both when there is no current address.
     */
    final void openDeliveryArea() {
        CodeNameDto code = getServices().getAddressSwitchManager().currentCity();
        if (code.getCode() <= 0) {
            pushFragment(XMLifeWebFragment.newInstance(DeliveryScopeUtils.getDefaultDeliveryScopeUrl()));
        } else {
            Address address = getServices().getAddressSwitchManager().currentAddress();
            startActivity(DeliveryAreaActivity.createIntent(this,
                    address != null ? address.getLat() : -1,
                    address != null ? address.getLng() : -1,
                    code
            ));
        }
    }

    final void dialContactUs() {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(
                "tel:" + getResources().getString(R.string.about_contact_us_num))));
    }

    /**
     * Dismissing any dialog that is still showing first means repeated calls leave a single dialog
     * on screen.
     */
    final void showNotDeliveryDialog() {
        dismissNotDeliveryDialog();

        notDeliveryDialog = new NotDeliveryScopeDialog(this);
        notDeliveryDialog.setListener(new HomeActivityListener(this));
        notDeliveryDialog.show();
    }

    /**
     * The field is cleared only while the dialog is showing; a dialog the user already closed
     * stays referenced until the next call.
     */
    private void dismissNotDeliveryDialog() {
        if (null != notDeliveryDialog && notDeliveryDialog.isShowing()) {
            notDeliveryDialog.dismiss();
            notDeliveryDialog = null;
        }
    }

    private void showNotNearbyDialog() {
        showConfirmDialog(getString(R.string.address_dialog_not_nearby),
                getString(R.string.address_dialog_change_address),
                getString(R.string.address_dialog_use_last),
                new ShopLocationCallback(this));
    }

    final void requestLocation() {
        // The callback is installed before switchTo so that it is in place for whatever the switch
        // reports.
        getServices().getAddressSwitchManager().setCallback(new AddressIllegalCallback(this));
        getServices().getAddressSwitchManager().switchTo(this, 3);
    }

    public static Intent createHomeIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Every jump factory below starts from this one, so each jump intent targets HomeActivity and
     * carries its HomeJumpType.
     */
    public static Intent createHomeIntent(Context context, HomeJumpType type) {
        Intent intent = new Intent(context, HomeActivity.class);
        intentHelper.writeToIntent(intent, type);
        return intent;
    }

    public static Intent createShopHomeIntent(Context context, String shopId) {
        return createHomeIntent(context, HomeJumpType.TO_SHOP_HOME)
                .putExtra("extra_shop_id", shopId);
    }

    public static Intent createShopSearchIntent(Context context, String shopId, String key) {
        return createHomeIntent(context, HomeJumpType.TO_SHOP_SEARCH)
                .putExtra("extra_shop_id", shopId)
                .putExtra("extra_search_key", key);
    }

    /**
     * handleIntent reads these extras back with false and -1 as the defaults when they are absent.
     */
    public static Intent createOrderListIntent(Context context, boolean returnToConfig, Long noticeOrder){
        return createHomeIntent(context, HomeJumpType.TO_ORDER_LIST)
                .putExtra("extra_weather_config", returnToConfig)
                .putExtra("extra_paid_dealid", noticeOrder);
    }

    /**
     * An illegal address leaves the label as it is and only raises the not-in-scope dialog.
     */
    private void updateArea(final Address address, final boolean isAddressLegal) {
        if (isAddressLegal) {
            mAreaView.setText(address.getMapDistrictName());
        } else {
            showNotDeliveryDialog();
        }
    }

    public static Intent createMessageCenterIntent(Context context) {
        return createHomeIntent(context, HomeJumpType.TO_MESSAGE_CENTER)
                .putExtra("message_center_index", 0);
    }

    public static Intent createScanCodeIntent(Context context, String code) {
        // the open home takes the code (onNewIntent) rather than a new one on top
        return createHomeIntent(context, HomeJumpType.TO_SCAN_QR_CODE)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("scan_code", code);
    }

    public static Intent createWebIntent(Context context, String url) {
        return createHomeIntent(context, HomeJumpType.TO_WEB)
                .putExtra("web_url", url);
    }

    /**
     * Request code 2; the result carries the chosen address and its legality, which
     * onActivityResult reads back.
     */
    void startAddressChooser(boolean isSwitchLocation) {
        startActivityForResult(ComplexChooseAddressActivity.createIntent(this, isSwitchLocation), 2);
    }

    /**
     * Pops to the root before any jump that shows a home page. The shop jumps defer their work
     * through runWhenResumed. TO_SHOP_HOME hands over the whole intent, while TO_SHOP_SEARCH reads
     * the shop id and key now and passes them in.
     */
    private void handleIntent(final Intent intent) {
        HomeJumpType jumpType = intentHelper.readFromIntentOrDefault(intent, HomeJumpType.NO_JUMP);
        switch (jumpType) {
            case TO_HOME_PAGE:
                showHomePage();
                break;
            case TO_WEB:
                getTopHomeFragment().openWebPage(intent.getStringExtra("web_url"));
                break;
            case TO_COUPON:
                // Without a login this starts the login instead, and nothing on the login's return
                // reopens the coupon list.
                if (!isLoggedIn()) {
                    startLogIn();
                } else {
                    startActivity(CouponListActivity.createIntent(this));
                }
                break;
            case TO_WALLET:
                showHomePage();
                getTopHomeFragment().gotoProfile();
                break;
            case TO_ORDER_LIST:
                showHomePage();
                getTopHomeFragment().openOrderList(
                        intent.getBooleanExtra("extra_weather_config", false),
                        intent.getLongExtra("extra_paid_dealid", -1));
                break;
            case TO_SHOP_HOME:
                showHomePage();
                runWhenResumed(new ShopIdRunnable(this, intent));
                break;
            case TO_SCAN_QR_CODE:
                handleScanIntent(intent);
                break;
            case TO_SHOP_SEARCH:
                showHomePage();
                final String shopId = intent.getStringExtra("extra_shop_id");
                final String key = intent.getStringExtra("extra_search_key");
                runWhenResumed(new ShopRunnable(this, shopId, key));
                break;
            case TO_PROMO_CODE:
                startActivity(SecretCodeActivity.createIntent(this, ""));
                break;
            case TO_MESSAGE_CENTER:
                startActivity(MessageCenterActivity.createIntent(this,
                        intent.getIntExtra("message_center_index", 0))
                );
                break;
            case NO_JUMP:
                break;
        }
        // Clears the jump type once it has been handled, so the next onResume, which reads
        // getIntent() again, does not repeat the jump.
        intentHelper.removeFromIntent(intent);
    }

    /**
     * Chooses the action by parsed type. Types 0 and 1 post CouponTextA on the bus, and type 3
     * posts CouponTextB. Type 2 opens the coupon list with the code, plus the voucher_title text
     * when that view exists. Type 4 launches the parsed URL. Any other type does nothing except
     * clear the saved code.
     */
    private void handleCodeBar(final String code) {
        CodeBarResult result = CodeBarResult.parse(code);
        // 需要登录时，先保存条码再去登录
        // (kept in the "temp-qr-code" setting, which the components hand out as getUserIdProvider)
        if (result.isLoginRequired() && !isLoggedIn()) {
            // The raw code is stored, not the parsed result, so handleSavedCode parses it again
            // after the login returns.
            getComponent().getUserIdProvider().set(code);
            startLogIn();
        } else {
            switch (result.getType()) {
                case 0:
                case 1: {
                    CouponTextA event = new CouponTextA();
                    event.text = result.getValue();
                    getComponent().getBus().post(event);
                    break;
                }
                case 2: {
                    Intent intent;
                    // findViewById searches the activity's current view tree, so the title is used
                    // only while a voucher_title view is in it.
                    TextView voucherTitle = (TextView) findViewById(R.id.voucher_title);
                    if (voucherTitle != null) {
                        String title = voucherTitle.getText().toString();
                        intent = CouponListActivity.createIntentWithCodeAndTitle(this, result.getValue(), title);
                    } else {
                        intent = CouponListActivity.createIntentWithCode(this, result.getValue());
                    }
                    startActivity(intent);
                    break;
                }
                case 3: {
                    CouponTextB event = new CouponTextB();
                    event.text = result.getValue();
                    getComponent().getBus().post(event);
                    break;
                }
                case 4:
                    UriLauncher.launch(this, Uri.parse(result.getUrl()));
                    break;
            }
            // 清除已保存的条码
            getComponent().getUserIdProvider().delete();
        }
    }

    @Override
    protected void onUserLoggedIn() {
        showHomePage();
        getServices().getAddressSwitchManager().addListener(this);
        // observeOn(io) makes ShopsUpdateCallback run on an I/O thread. onErrorResumeNext turns
        // any failure into an empty completion, so the subscriber, switched back to the main
        // thread, never receives an error.
        new RemoteApi().listItems()
                .observeOn(rx.schedulers.Schedulers.io())
                .doOnNext(new ShopsUpdateCallback(this))
                .onErrorResumeNext(rx.Observable.<Address[]>empty())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ShopsNotifiedCallback(this));
    }

    @Override
    protected void onUserLoggedOut() {
        // A logged-out user gets a fresh location request, which installs the illegal-address
        // callback first.
        getServices().getAddressSwitchManager().addListener(this);
        requestLocation();
    }

    /**
     * Replays a code that handleCodeBar parked while the user was logged out; a blank value means
     * nothing is pending.
     */
    public void handleSavedCode() {
        final String code = getComponent().getUserIdProvider().get();
        if (!StringUtils.isBlank(code)) {
            handleCodeBar(code);
        }
    }

    public void showHomePage() {
        popToRoot();
    }

    @Override
    public void refresh() {
        requestLocation();
    }

    @Override
    public void onAddressChanged(final Address address, final List<Shop> shopList, boolean isAddressChanged) {
        // A null address is ignored. Every non-null address updates the label and reloads
        // notifications for its coordinates and shops, but the stack pops to root only when the
        // address itself changed.
        if (address != null) {
            mAreaView.setText(address.getMapDistrictName());
            notificationManager.load(address.getLat(), address.getLng(), shopList);
            if(isAddressChanged){
                showHomePage();
            }
        }
    }

    @Override
    public void onLocatingChanged(boolean isLocating) {
        // A change in locating opens the address chooser and passes along whether locating is on.
        startAddressChooser(isLocating);
    }

    public void handleScanIntent(final Intent intent) {
        // The extra is removed before handling. onCreate passes the launch intent here, and
        // handleIntent can reach it again for TO_SCAN_QR_CODE; the second pass then reads no code
        // and does nothing.
        final String code = intent.getStringExtra("scan_code");
        intent.removeExtra("scan_code");
        if (!StringUtils.isBlank(code)) {
            handleCodeBar(code);
        }
    }

    @Override
    protected void onTopFragmentChanged(BaseFragment topFragment) {
        super.onTopFragmentChanged(topFragment);
        // The area selector shows only over the shop pager; INVISIBLE rather than GONE keeps its
        // space in the layout.
        boolean visible = topFragment instanceof HomePagerFragment;
        mAreaViewParent.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        mAreaView.setSelected(visible);
    }

    @Override
    public Object getSystemService(String name) {
        // Answers the component service name with homeComponent and passes every other name to the
        // usual lookup.
        return HomeActivityComponentHelper.COMPONENT_SERVICE_NAME.equals(name) ?
                homeComponent : super.getSystemService(name);
    }

    @Override
    public void onAddressUnavailable() {
        showNotNearbyDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: { // 登录返回
                    // After a login the current address, if any, is treated as legal for the
                    // label; then the stack pops to root and a code parked before the login is
                    // replayed.
                    Address address = getServices().getAddressSwitchManager().currentAddress();
                    if (address != null) {
                        updateArea(address, true);
                    }
                    showHomePage();
                    handleSavedCode();
                    break;
                }
                case 2: { // 选择地址返回
                    if (data != null) {
                        // The chooser returns the address as a string plus a legality flag that
                        // defaults to false, so a missing flag raises the not-in-scope dialog.
                        updateArea(Address.fromString(data.getStringExtra("return_address")),
                                data.getBooleanExtra("return_is_address_legal", false));
                    }
                    handleSavedCode();
                    break;
                }
                default:
                    break;
            }

        }
    }

    @OnClick(R.id.current_area_parent) void onAreaViewClicked() {
        chooseAddress();
    }

    @Override
    public void onBackPressed() {
        // Back closes the category drawer first and leaves the screen only when the drawer is
        // already closed.
        if (mCategoriesDrawer.isOpen()) {
            mCategoriesDrawer.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launcher's start shows the intro pages once per version code; their last page opens the home.
        Preference<Integer> introVersion = getComponent().getVersionCodeProvider();
        // For example, a stored 5 against a current 6 stores 6 and shows the intro, and the next
        // launcher start compares 6 with 6 and goes on; a null value counts as never shown.
        // Returning here skips all of the setup below, so onDestroy must cope with null fields.
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())
                && (introVersion.get() == null || introVersion.get() < getComponent().getVersionCode())) {
            introVersion.set(getComponent().getVersionCode());
            startActivity(IntroPageActivity.newIntent(this));
            finish();
            return;
        }

        // homeComponent is built before the layout and fragments are set up, so getSystemService
        // can return it from then on.
        homeComponent = HomeComponent.builder().setActivityComponent(getComponent()).build();
        homeComponent.configSyncer().saveAll();

        // The layout has to be set before ButterKnife.bind and the findViewById calls, which look
        // up views in it.
        setContentView(R.layout.home_activity);
        ButterKnife.bind(this);
        setup(savedInstanceState, R.id.home_fragment_container, R.id.home_fragment_id,
                (ActionBar) findViewById(R.id.home_title_bar),
                (ActionBar) findViewById(R.id.fake_action_bar));
        setFloatingViews((FloatingViews) findViewById(R.id.floating_views_container));

        upgradeHelper = getComponent().getUpgradeHelper();
        upgradeHelper.setMode(UpgradeMode.AUTO);

        getComponent().getBus().post(new ActiveDealsNumEvent());

        // A scan code in the launch intent is handled here even when the intent carries no jump
        // type.
        handleScanIntent(getIntent());

        // Assigned before the address listener is added, because onAddressChanged calls load on
        // it.
        notificationManager = getComponent().getNotificationHandler();

        getServices().getAddressSwitchManager().addListener(this);
        getServices().getAddressSwitchManager().switchOnLocation(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when onCreate returned early for the intro pages.
        if (upgradeHelper != null) {
            upgradeHelper.release();
        }

        getServices().getAddressSwitchManager().removeListener(this);

        // Drops any scan code still parked for after a login, so it does not outlive this
        // activity.
        getComponent().getUserIdProvider().delete();
        InputMethodUtils.clearInputMethodViews(this);
    }

    @Subscribe public void onGlobalNotificationsUpdated(final NotificationsLoadedEvent event) {
        new GlobalNotificationDialog(this, notificationManager, event.getNotifications()).show();
    }

    @Override protected void onNewIntent(final Intent intent) {
        // onNewIntent does not replace getIntent(), so the new intent is handled directly here,
        // while the following onResume still reads the older intent.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Subscribe public void onOpenBrand(final ShopWrapper event) {
        // The shop id comes from the category drawer's current hierarchy, and the brand id and
        // name come from the event.
        getTopHomeFragment().openSameBrand(
                mCategoriesDrawer.getCategoryHierarchy().getShop().getShopId(),
                event.getShop().getBrandId(),
                event.getShop().getName());
        ShoppingStatsUtils.clickBrandTab(event.getShop().getBrandId(), event.getShop().getName());
    }

    @Subscribe public void onOpenBrowser(final HomeTitleHolder event) {
        getTopHomeFragment().openWebPage(event.getText());
    }

    @Subscribe public void onOpenCategory(final ProductCategoryHolder event) {
        getTopHomeFragment().openCategory(event.getCategory());
        ShoppingStatsUtils.clickShelfTab(event.getCategory().getCid());
    }

    @Override protected void onResume() {
        super.onResume();
        // Reads getIntent() again on every resume; handleIntent clears the jump type, so each jump
        // is acted on once.
        handleIntent(getIntent());
    }

    @Subscribe public void onUsedAddressUpdated(final AddressEditEvent event) {
        // The current address is passed as legal, so the label updates without the not-in-scope
        // check.
        updateArea(getServices().getAddressSwitchManager().currentAddress(), true);
        showHomePage();
    }

    @Override
    protected boolean isLoginRequired() {
        // The home screen opens without a login.
        return false;
    }
}
