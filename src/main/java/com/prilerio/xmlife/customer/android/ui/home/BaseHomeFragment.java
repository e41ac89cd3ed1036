/*
 * Base class for screens inside the home activity: it turns navigation requests into pushed
 * fragments or started activities, and keeps the title bar, loading presenter and shopping cart
 * these screens use. Most goto/open methods share one pattern: return false while isDelayPending()
 * is true or a required argument is empty, otherwise call blockInputBriefly(), navigate,
 * optionally log analytics under getPageName(), and return true. Lifecycle order matters: onAttach
 * sets host and builds the title bar, onViewCreated applies the top margin, and onActivityCreated
 * fills loadingHelper and the cart. Until those run, the getters return null, and the loading
 * helper and title bar stay null when the activity is not of the expected type.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.basic.BasicFragment;
import com.prilerio.xmlife.customer.android.ui.coupon.CouponListActivity;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBarOptions;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;
import com.prilerio.xmlife.customer.android.ui.order.OrderListFragment;
import com.prilerio.xmlife.customer.android.ui.products.BrandContentFragment;
import com.prilerio.xmlife.customer.android.ui.products.CategoryContentFragment;
import com.prilerio.xmlife.customer.android.ui.products.LoginGateFactory;
import com.prilerio.xmlife.customer.android.ui.products.NearbyBuyFactory;
import com.prilerio.xmlife.customer.android.ui.products.NearbyCustomerBuyFragment;
import com.prilerio.xmlife.customer.android.ui.products.ProductCategoryFragment;
import com.prilerio.xmlife.customer.android.ui.products.ProductDetailFragment;
import com.prilerio.xmlife.customer.android.ui.products.ProductSearchFragment;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryFragment;
import com.prilerio.xmlife.customer.android.ui.profile.ProfileFragmentNew;
import com.prilerio.xmlife.customer.android.ui.promotion.ProductPromotionFragment;
import com.prilerio.xmlife.customer.android.ui.promotion.PromotionGroupFragment;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartActivity;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.StatsEvent;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * Base fragment for the home page. Holds the logic shared by the home page fragments:
 * <ul>
 * <li>Attached to a {@link HomeActivityBase}</li>
 * <li>Placed below the title bar</li>
 * <li>Provides the loading helper</li>
 * <li>Holds the shared shopping cart</li>
 * </ul>
 */
public abstract class BaseHomeFragment extends BasicFragment {

    /**
     * Shared by both slide animations below; a factor of 3 makes the slide slow down sharply
     * towards its end instead of at a steady rate.
     */
    public static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(3f);

    /**
     * Loading state presenter
     */
    protected FloatingViewsPresenter loadingHelper;

    /**
     * The host activity. Note that it may be null when the activity isn't a
     * {@link HomeActivityBase}.
     */
    HomeActivityBase host;

    /**
     * Shared shopping cart.
     */
    private ShoppingCartManager shoppingCart;

    /**
     * Built in onAttach only when the activity is a HomeActivityBase; otherwise it stays null and
     * getTitleBar() returns null.
     */
    private ActionBarOptions titleBar;

    public BaseHomeFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Fetches the cart manager from getServices() on every call and replaces the reference held
     * before; it runs from onActivityCreated and again through refreshCart() after login or
     * logout.
     */
    private void loadShoppingCart() {
        shoppingCart = getServices().getShoppingCartManager();
    }

    /**
     * Whether this fragment uses margin to move with title bar. Sub class should override this to
     * decide it.
     *
     * @return whether to use margin
     */
    public boolean usesTitleBarMargin() {
        // The default of true makes onViewCreated push the root view down by the title bar height;
        // return false for content that should start at the very top of its container.
        return true;
    }

    public boolean isBackEnabled() {
        return false;
    }


    /**
     * Reloads the shopping cart.
     */
    protected void refreshCart() {
        loadShoppingCart();
    }

    // -------------------------------------------------------------------------------------------
    //  Navigation
    // -------------------------------------------------------------------------------------------

    /**
     * Goes to the root level of home page.<br/>
     *
     * @return <code>true</code> if the request has been handled.
     */
    public boolean gotoHome() {
        boolean result;
        // The gate every navigation method below shares: while isDelayPending() is true the
        // request is dropped and false returned, otherwise blockInputBriefly() runs before
        // anything is opened.
        if (isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();

            // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity in the task to the front and
            // finishes the activities above it, instead of stacking a second home on top.
            Intent intent = HomeActivity.createHomeIntent(getActivity(),
                    HomeJumpType.TO_HOME_PAGE).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            result = true;
        }

        return result;
    }

    /**
     * Goes to shopping cart
     *
     * @return <code>true</code> if the request has been handled.
     */
    public boolean gotoShoppingCart() {
        boolean result;
        if (isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            // The cart opens as its own activity, not as a fragment pushed inside this host.
            startActivity(ShoppingCartActivity.newIntent(getActivity()));
            result = true;
        }

        return result;
    }

    /**
     * Goes to profile page.
     *
     * @return <code>true</code> if the request has been handled.
     */
    public boolean gotoProfile() {
        boolean result;
        if (isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            // Profile is pushed as a fragment inside this host, and the click is logged only after
            // the push.
            pushFragment(ProfileFragmentNew.onReachTop());
            ProfileStatsUtils.clickToProfilePage(getActivity());
            result = true;
        }

        return result;
    }

    /**
     * Goes to coupons page.
     *
     * @return <code>true</code> if the request has been handled.
     */
    public boolean gotoCoupons() {
        // Starts false and becomes true only when the coupon list actually opens, so a logged-out
        // user is sent to login while the method still reports false. Unlike the other goto
        // methods, this one never calls blockInputBriefly().
        boolean result = false;
        if (!isDelayPending()) {
            if (!isLoggedIn()) {
                gotoLogin();
            } else {
                Intent intent = CouponListActivity.createIntent(getActivity());
                startActivity(intent);
                result = true;
            }
        }

        return result;
    }

    /**
     * Launches the activity to log in.<br/>
     * Unlike other <b>goto</b> methods, this method won't block input on pending delay.
     */
    public void gotoLogin() {
        // No isDelayPending() check and no return value, so every call issues startActivity for
        // the login screen.
        Intent intent = LogInActivity.newIntent(getActivity());
        startActivity(intent);
    }


    public String getPageName() {
        // getClass() is the runtime subclass, so each concrete fragment reports the eventName of
        // its own StatsEvent annotation; when getAnnotation finds none, the fixed fallback string
        // is used.
        StatsEvent annotation = getClass().getAnnotation(StatsEvent.class);
        return annotation != null ? annotation.eventName() : "UnkownPage";
    }

    /**
     * Asks the host activity to show the loading.
     *
     * @see FloatingViewsPresenter
     */
    protected void showLoading() {
        // loadingHelper is set only in onActivityCreated and only for a matching activity; when it
        // is null, showLoading and hideLoading do nothing.
        if (loadingHelper != null) {
            loadingHelper.setShown(true);
        }
    }

    /**
     * Asks the host activity to hide the loading.
     *
     * @see FloatingViewsPresenter
     */
    protected void hideLoading() {
        if (loadingHelper != null) {
            loadingHelper.setShown(false);
        }
    }

    /**
     * Gets the loading helper which can be used to displays/hides loading view.
     *
     * @return the persenter interface.
     * @see {@link FloatingViewsPresenter#setShown(boolean)}
     */
    protected FloatingViewsPresenter getLoadingHelper() {
        // Can return null under the same conditions that make showLoading a no-op.
        return loadingHelper;
    }

    // -------------------------------------------------------------------------------------------
    //  Open
    // -------------------------------------------------------------------------------------------

    public boolean openCategory(ProductCategory category) {
        final boolean handled;
        if (category == null || isDelayPending()) {
            handled = false;
        } else {
            blockInputBriefly();
            pushFragment(CategoryContentFragment.newInstanceForCategory(category));
            // The same open is recorded by two trackers, both tagged with this page's name; the
            // shelf event receives the shop id, -1, and the category's name and id.
            AppEventTracker.logOpenProductCategory(getActivity(), category.getCid(), getPageName());
            ShoppingStatsUtils.openGoodsShelf(category.getShopId(), -1, category.getName(), category.getCid(), getPageName());
            handled = true;
        }

        return handled;
    }

    /**
     * Opens a product detail fragment.
     *
     * @param product the product info which is used to show content and also to extract the id.
     * @return an indicator to tell whether the request can be handled.
     */
    public boolean openProduct(Product product) {
        // No bounds, no source and -1 as the other source parameter.
        return openProductDetail(product, null, null, -1);
    }

    /**
     * Opens a product detail fragment with source.
     *
     * @param product   the product info which is used to show content and also to extract the id.
     * @param bounds    passed on to the detail fragment.
     * @return an indicator to tell whether the request can be handled.
     */
    public boolean openProductDetail(Product product, Rect bounds, String fromParam, int fromOtherParam) {
        boolean result;
        // Checks run in order: a pending delay refuses silently, while a null product or empty pid
        // shows the data-error toast and refuses; only a product with a pid reaches
        // blockInputBriefly().
        if (isDelayPending()) {
            result = false;
        } else if (product == null || TextUtils.isEmpty(product.getPid())) {
            showActivityToastResId(R.string.common_data_error);
            result = false;
        } else {
            blockInputBriefly();
            // bounds, fromParam and fromOtherParam are forwarded untouched together with this
            // page's name; openProduct passes null, null and -1 for them.
            ProductDetailFragment fragment = ProductDetailFragment.newInstanceFromProduct(product, bounds, getPageName(), fromParam, fromOtherParam);
            // Registers this fragment as the target with request code 1, so the detail fragment
            // can report back through the standard target-fragment mechanism.
            fragment.setTargetFragment(this, 1);
            pushFragment(fragment);
            ShoppingStatsUtils.forwardProductDetail(getActivity(), product.getPid(), getPageName());
            result = true;
        }

        return result;
    }

    public boolean openHomeWithSource(String shopId, String searchKey) {
        boolean result;
        // An empty shopId is refused, but searchKey is not checked and may be empty or null.
        if (TextUtils.isEmpty(shopId) || isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            // Restarts HomeActivity with a shop-search intent, using CLEAR_TOP as in gotoHome,
            // rather than pushing a fragment.
            startActivity(HomeActivity.createShopSearchIntent(getActivity(),
                    shopId, searchKey).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            AppEventTracker.logOpenShopHomePage(getActivity(), shopId, getPageName());
            result = true;
        }

        return result;
    }

    public boolean openSameBrand(String shopId, String brandId, String eventName) {
        boolean result;
        // No argument checks here, so a null shopId or brandId goes straight to the fragment
        // factory.
        if (isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            pushFragment(BrandContentFragment.newInstance(shopId, brandId));
            ShoppingStatsUtils.clickSameBrand(getActivity(), eventName);
            result = true;
        }

        return result;
    }

    /**
     * paidDealId is a boxed Long and may be null; it is passed through to the fragment as is.
     */
    public boolean openOrderList(boolean showWeather, Long paidDealId) {
        boolean result;
        if (isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            pushFragment(OrderListFragment.newInstance(showWeather, paidDealId));
            result = true;
        }

        return result;
    }

    public boolean openSameCategory(Product product) {
        boolean result;
        if (product == null || isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            pushFragment(ProductCategoryFragment.newInstance(product));
            // The event name is an empty string here, whereas openSameBrand forwards the one its
            // caller gives.
            ShoppingStatsUtils.clickSameCategory(getActivity(), "");
            result = true;
        }

        return result;
    }

    public boolean openProductSearch(String shopId, String searchKey) {
        boolean result;
        if (isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            pushFragment(ProductSearchFragment.newInstance(shopId, searchKey));
            result = true;
        }

        return result;
    }

    public boolean openPromotion(String promotionId, String shopId, String cid) {
        boolean result;
        // promotionId and shopId must both be non-empty; cid is not checked.
        if (TextUtils.isEmpty(promotionId) || TextUtils.isEmpty(shopId) || isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            ProductPromotionFragment fragment = ProductPromotionFragment.newInstance(promotionId, shopId, cid);
            pushFragment(fragment);
            result = true;
        }

        return result;
    }

    public boolean openHome(String shopId) {
        boolean result;
        if (TextUtils.isEmpty(shopId) || isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            // Performs the same CLEAR_TOP restart as openHomeWithSource, but with the plain
            // shop-home intent and no search key.
            startActivity(HomeActivity.createShopHomeIntent(getActivity(), shopId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            AppEventTracker.logOpenShopHomePage(getActivity(), shopId, getPageName());
            result = true;
        }

        return result;
    }

    public boolean openCategoryById(String categoryId) {
        boolean result;
        if (TextUtils.isEmpty(categoryId) || isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            // categoryId goes to newInstanceForShop, not to newInstanceForCategory as in
            // openCategory, and is logged with the shop-home-page event.
            pushFragment(CategoryContentFragment.newInstanceForShop(categoryId));
            AppEventTracker.logOpenShopHomePage(getActivity(), categoryId, getPageName());
            result = true;
        }

        return result;
    }


    @Override
    protected Animation createEnterAnimation() {
        // Enter and exit both run for 400 ms with the shared decelerating interpolator;
        // setDuration overrides any duration set in the anim resource.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_right);
        animation.setDuration(400);
        animation.setInterpolator(DECELERATE_INTERPOLATOR);
        return animation;
    }

    public boolean openCategoryList(String shopId) {
        // Returns directly rather than through a result variable, but applies the same
        // empty-shopId and delay gate as the other methods.
        if(TextUtils.isEmpty(shopId) || isDelayPending()) {
            return false;
        } else {
            blockInputBriefly();
            pushFragment(ShopCategoryFragment.newInstance(shopId));
            return true;
        }
    }

    @Override
    protected Animation createExitAnimation() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_to_right);
        animation.setDuration(400);
        animation.setInterpolator(DECELERATE_INTERPOLATOR);
        return animation;
    }

    public boolean openWebPage(String url) {
        boolean result;
        // An empty URL is refused; the URL is logged only after the web fragment has been pushed.
        if (TextUtils.isEmpty(url) || isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            pushFragment(XMLifeWebFragment.newInstance(url));
            AppEventTracker.logOpenHtmlPage(getActivity(), url);
            result = true;
        }

        return result;
    }

    public boolean openBrandProducts(String shopId) {
        boolean result;
        if (isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            // Pushes the fragment built by NearbyBuyFactory for shopId; shopId itself is not
            // checked.
            pushFragment(NearbyBuyFactory.newInstance(shopId));
            result = true;
        }

        return result;
    }

    public boolean openNearbyOrLogin(String shopId) {
        boolean result;
        if (isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            // When logged in, this pushes the LoginGateFactory fragment; when logged out, it
            // starts login instead. Both branches return true, and blockInputBriefly() has already
            // run either way.
            if (isLoggedIn()) {
                pushFragment(LoginGateFactory.newInstance(shopId));
            } else {
                gotoLogin();
            }
            result = true;
        }

        return result;
    }

    public boolean openNearbyBuy(String shopId) {
        boolean result;
        if (isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            // shopId is not checked, so a null value reaches the fragment factory.
            pushFragment(NearbyCustomerBuyFragment.newInstance(shopId));
            result = true;
        }

        return result;
    }

    /**
     * An empty shopId is refused, as is any call while isDelayPending() is true.
     */
    public boolean openPromotionGroup(String shopId) {
        boolean result;
        if (TextUtils.isEmpty(shopId) || isDelayPending()) {
            result = false;
        } else {
            blockInputBriefly();
            PromotionGroupFragment fragment = PromotionGroupFragment.newInstance(shopId);
            pushFragment(fragment);
            result = true;
        }

        return result;
    }

    /**
     * Null until onActivityCreated has run loadShoppingCart().
     */
    protected ShoppingCartManager getShoppingCart() {
        return shoppingCart;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // loadingHelper is taken from the activity's floatingViewsPresenter field only when the
        // activity passes this instanceof test; otherwise it stays null.
        if (getActivity() instanceof HomePageFragment) {
            loadingHelper = ((HomePageFragment) getActivity()).floatingViewsPresenter;
        }

        // Runs after super, so the cart is available from this point on; the login and logout
        // callbacks re-fetch it.
        loadShoppingCart();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Only a HomeActivityBase activity gets host and titleBar set; any other activity leaves
        // both null.
        if (activity instanceof HomeActivityBase) {
            host = (HomeActivityBase) activity;

            titleBar = new ActionBarOptions(getResources());
            // The listener and the back runnable both hold this fragment, so title bar clicks and
            // back presses act on the fragment that built the bar.
            titleBar.setListener(new FloatingViewsClickListener(this));
            // setIcon returns the bar itself, which lets setFirstAction chain onto it; the first
            // action shows the back selector drawable and runs HomeBackRunnable.
            titleBar.setIcon(R.color.title_bar_bg_green)
                    .setFirstAction(R.drawable.btn_title_bar_back_selector,
                            new HomeBackRunnable(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Replaces the root view's layout params with full-size FrameLayout params whose top
        // margin equals the title bar height; for example, a 48dp height at density 2 gives a
        // topMargin of 96 px.
        if (view != null && usesTitleBarMargin()) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
            layoutParams.gravity = Gravity.TOP;
            view.setLayoutParams(layoutParams);
        }
    }

    public boolean refreshTitleBar() {
        // Asks the host to rebuild its title bars for this fragment and returns its answer; host
        // is set only in onAttach, and only for a HomeActivityBase.
        return host.refreshTitleBarsFor(this);
    }

    @Override
    public void onUserLoggedIn() {
        AppLogger.logInfo("BaseHomeFragment","at BaseHomeFragment onLoggedIn");
        // Login and logout both end in refreshCart(), which re-fetches the cart manager from
        // getServices().
        refreshCart();
    }

    @Override
    public void onUserLoggedOut() {
        AppLogger.logInfo("BaseHomeFragment","at BaseHomeFragment onLoggedOut");
        refreshCart();
    }

    public ActionBarOptions getTitleBar() {
        return titleBar;
    }
}
