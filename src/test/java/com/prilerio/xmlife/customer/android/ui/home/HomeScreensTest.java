/*
 * Drives the home launcher and the screens reached from it under Robolectric: shop pages in the
 * home pager, their entries and category drawer, nearby buys, flyers, web pages, the address and
 * city choosers, and the intro. Most tests begin with homeOnChosenAddress, which replays the
 * first-start address choice and hands the chooser's result back to home. After that, onShop, find
 * and top locate views by shop page, by class or by window position. Each backend call is awaited
 * by a pattern of its name, user and body before anything is asserted, and BackendRule.settle runs
 * pending work between steps. Two tests set the location.latitude system property around the home
 * start and clear it in a finally block.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logic.location.LocationLogic;
import com.prilerio.xmlife.customer.android.ui.address.ComplexChooseAddressActivity;
import com.prilerio.xmlife.customer.android.ui.address.DeliveryAreaActivity;
import com.prilerio.xmlife.customer.android.ui.countdown.CountDownView;
import com.prilerio.xmlife.customer.android.ui.dm.DmFragment;
import com.prilerio.xmlife.customer.android.ui.home.drawer.BrandRowView;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleListFactory;
import com.prilerio.xmlife.customer.android.ui.home.notification.GlobalNotificationDialog;
import com.prilerio.xmlife.customer.android.ui.intro.IntroPageActivity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.order.OrderPayTest;
import com.prilerio.xmlife.customer.android.ui.order.OrderScreensTest;
import com.prilerio.xmlife.customer.android.ui.place.AddressChooseActivity;
import com.prilerio.xmlife.customer.android.ui.place.CityChooseActivity;
import com.prilerio.xmlife.customer.android.ui.products.BrandContentFragment;
import com.prilerio.xmlife.customer.android.ui.products.LoginGateFactory;
import com.prilerio.xmlife.customer.android.ui.products.NearbyBuyFactory;
import com.prilerio.xmlife.customer.android.ui.products.NearbyCustomerBuyFragment;
import com.prilerio.xmlife.customer.android.ui.products.ProductSearchFragment;
import com.prilerio.xmlife.customer.android.ui.products.view.NearbyCustomerBuyItem;
import com.prilerio.xmlife.customer.android.ui.promotion.PromotionGroupFragment;
import com.prilerio.xmlife.customer.android.ui.settings.SettingsActivity;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, its shops, the DM and web pages, opened the way the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own rule
     * object.
     */
    @Rule public BackendRule backend = new BackendRule();
    Context context = RuntimeEnvironment.getApplication();

    /** Home's first start asks for an address: the chooser locates and its first place is picked. */
    HomeActivity homeOnChosenAddress() throws Exception {
        // With no saved address, home starts the address chooser during setup. The settle lets
        // that start happen before the intent is read.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BackendRule.settle();
        // The same intent is used both to build the chooser and, below, to deliver its result, so
        // home can match the result to its request.
        Intent asked = shadowOf(home).getNextStartedActivity();
        Activity chooser = Robolectric.buildActivity(ComplexChooseAddressActivity.class, asked).setup().get();
        // The click on the location-fail layout makes the chooser locate again. The settle lets
        // its place list fill before position 0 is picked.
        chooser.findViewById(R.id.address_location_fail_layout).performClick();
        BackendRule.settle();
        ListView places = (ListView) chooser.findViewById(R.id.address_address_list);
        // performItemClick with a null view and position 0 picks the first place without needing a
        // laid-out row.
        places.performItemClick(null, 0, 0);
        // Picking a place sends switchArea; awaiting it ensures the chooser has acted on the
        // choice before its result is read.
        backend.await("switchArea");
        BackendRule.settle();
        // Passing the chooser's result code and intent to home plays the part of onActivityResult.
        // Without it, home never learns the chosen address, and the shop layout calls awaited by
        // callers would not come.
        shadowOf(home).receiveResult(asked, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        return home;
    }

    @Test
    public void homeShowsTheStandInsShopsAndModulesForTheChosenAddressAndItsNotification() throws Exception {
        HomeActivity home = homeOnChosenAddress();
        // Only Fresh Market's layout (shop s1) is awaited; the texts checked next all come from
        // that page or the page beside it.
        backend.await("getShopHomePageLayout u=\\S+ d=\\{\"shopId\":\"s1\"");
        assertTrue(BackendRule.shows(home, "Search in Fresh Market"));
        assertTrue(BackendRule.shows(home, "Corner Bakery"));
        assertTrue(BackendRule.shows(home, "Apples"));
        // The search box pushes a search fragment. Back plus settle pops it again so the pager is
        // on top for the next step.
        BackendRule.tap(onShop(home, "Fresh Market", R.id.search_view_container));
        assertTrue(home.getTopHomeFragment() instanceof ProductSearchFragment);
        home.onBackPressed();
        BackendRule.settle();
        // the shop's "All" opens the categories drawer on the shop's top categories
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_pager);
        // The "All" button is clicked on every created page whose search text names Fresh Market,
        // so it does not matter which child index that page has.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.search_view)).getText().toString().contains("Fresh Market")) page.findViewById(R.id.all_category_btn).performClick();
        }
        BackendRule.settle();
        ListView groups = (ListView) home.findViewById(R.id.category_group_list);
        // The drawer's group list is read from its adapter, so the first group's name can be
        // checked without drawing the rows.
        assertEquals("Fruit", ((ProductCategory) groups.getAdapter().getItem(0)).getName());
        // The notification config is awaited after the page checks. The dialog is only expected
        // once the settle has let the response be handled.
        backend.await("getGlobalInformConfig");
        BackendRule.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GlobalNotificationDialog);
    }

    /** The view with the id on the shop's page of the home's pager. */
    static View onShop(HomeActivity home, String shop, int id) {
        // Only pages the pager has already created are its children, so a shop's page must be
        // current or near the current one to be found. If no page's search text contains the shop
        // name, the result is null.
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // The match is on the search view's text containing the shop name (for example "Search
            // in Fresh Market"), and the first matching page wins.
            if (((TextView) page.findViewById(R.id.search_view)).getText().toString().contains(shop)) return page.findViewById(id);
        }
        return null;
    }

    @Test
    public void aCategoryRowWithMoreProductsShowsAllWhichListsThemAll() throws Exception {
        HomeActivity home = homeOnChosenAddress();
        backend.await("getShopHomePageLayout u=\\S+ d=\\{\"shopId\":\"s1\"");
        assertTrue(BackendRule.shows(home, "Search in Fresh Market"));
        View bar = home.findViewById(R.id.home_title_bar);
        // The top fragment must start just below the title bar plus the current-area row. For a
        // bar at y 0 that is 48 high and an area row 40 high, the fragment's top must be 88.
        assertEquals(top(bar) + bar.getHeight() + home.findViewById(R.id.current_area_parent).getHeight(), top(home.getTopHomeFragment().getView()));
        // the profile draws its own bar over the home's bar kept beneath: a touch at its top right opens its settings
        BackendRule.tap(bar.findViewById(R.id.action_bar_third));
        shadowOf(home).clearNextStartedActivities();
        BackendRule.tap(home.findViewById(R.id.fake_action_bar).findViewById(R.id.action_bar_third));
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onBackPressed();
        BackendRule.settle();
        ListView rows = ((PullToRefreshListView) onShop(home, "Fresh Market", R.id.categories_list)).getListView();
        int dairy = 0;
        while (!(rows.getItemAtPosition(dairy) instanceof CategoryModule) || !"Dairy".equals(((CategoryModule) rows.getItemAtPosition(dairy)).getCategory().getName())) dairy++;
        // Selecting the Dairy row and settling puts it at the top, so child 0 is that row when its
        // "more" button is tapped.
        rows.setSelection(dairy);
        BackendRule.settle();
        BackendRule.tap(rows.getChildAt(0).findViewById(R.id.more));
        // The awaited body must mention c13, the category the Dairy row's "more" asks for.
        backend.await("getCategoryContent u=\\S+ d=[^\\n]*\"c13\"");
        assertTrue(BackendRule.shows(home, "Butter"));
        // Unlike the shop page, the category content page has no area row above it, so its top is
        // the bar's top plus the bar's height only.
        assertEquals(top(bar) + bar.getHeight(), top(home.getTopHomeFragment().getView())); // right under its title bar
        // its title bar's search, not the home's bar kept beneath it, takes the touch
        BackendRule.tap(home.findViewById(R.id.home_title_bar).findViewById(R.id.action_bar_second));
        assertTrue(home.getTopHomeFragment() instanceof ProductSearchFragment);
    }

    @Test
    public void theShopsFunctionEntriesOpenBoughtBeforeTopSellersNearbyBuysAndPromotions() throws Exception {
        // The order is placed before home is opened, so this user has bought apples at Fresh
        // Market. The bought-before and nearby-buy entries then have something to show.
        OrderPayTest.placeOrder(backend, "13800000051", 4); // apples at Fresh Market
        HomeActivity home = homeOnChosenAddress();
        backend.await("getShopHomePageLayout u=\\S+ d=\\{\"shopId\":\"s1\"");
        assertTrue(BackendRule.shows(home, "Search in Fresh Market"));
        // The four arrays run in parallel: entry i must send calls[i] for shop s1, push a fragment
        // of type screens[i] and show the text shown[i].
        int[] entries = {R.id.module_item_0, R.id.module_item_1, R.id.module_item_2, R.id.module_item_3};
        String[] calls = {"getUserCollectContent", "getHotTopProducts", "getNearbyBuyInfos", "loadPromotionGroup"};
        Class<?>[] screens = {LoginGateFactory.class, NearbyBuyFactory.class, NearbyCustomerBuyFragment.class, PromotionGroupFragment.class};
        String[] shown = {"Apples", "Carrots", "is buying 4", "days left"};
        for (int i = 0; i < entries.length; i++) {
            onShop(home, "Fresh Market", entries[i]).performClick();
            backend.await(calls[i] + " u=\\S+ d=[^\\n]*\"s1\"");
            assertTrue(screens[i].isInstance(home.getTopHomeFragment()));
            // The text is passed as the assertion message, so a failure names the entry whose
            // screen lacked it.
            assertTrue(shown[i], BackendRule.shows(home, shown[i]));
            // Going back and settling after each entry returns to the shop page, so the next entry
            // is clicked on the home pager and not on the previous screen.
            home.onBackPressed();
            BackendRule.settle();
        }
    }

    @Test
    public void aNearbyBuysRowShowsItsHeaderGap() throws Exception {
        OrderPayTest.placeOrder(backend, "13800000051", 4); // apples at Fresh Market
        HomeActivity home = homeOnChosenAddress();
        backend.await("getShopHomePageLayout u=\\S+ d=\\{\"shopId\":\"s1\"");
        onShop(home, "Fresh Market", R.id.module_item_2).performClick();
        backend.await("getNearbyBuyInfos u=\\S+ d=[^\\n]*\"s1\"");
        assertTrue(BackendRule.shows(home, "is buying 4"));
        // find walks the pushed fragment's view tree for the first nearby-buy row, whose header
        // must be visible.
        View row = find(home.getTopHomeFragment().getView(), NearbyCustomerBuyItem.class);
        assertEquals(View.VISIBLE, row.findViewById(R.id.header).getVisibility());
    }

    @Test
    public void aNearbyBuysProductFoundInNoShopSaysItIsGone() throws Exception {
        // the large hamper is an option of the small one: the template search finds it in no shop
        OrderScreensTest.paidOrderOnItsWay(backend, "13800000053", OrderPayTest.order("s3", "p15", 4999, 1));
        HomeActivity home = homeOnChosenAddress();
        backend.await("getShopHomePageLayout u=\\S+ d=\\{\"shopId\":\"s1\"");
        // The nearby-buy page for s3 is opened directly on the top fragment, not through a pager
        // entry, so s3's page does not need to exist in the pager.
        home.getTopHomeFragment().openNearbyBuy("s3");
        backend.await("getNearbyBuyInfos u=\\S+ d=[^\\n]*\"s3\"");
        assertTrue(BackendRule.shows(home, "is buying 1"));
        BackendRule.tap(find(home.getTopHomeFragment().getView(), NearbyCustomerBuyItem.class).findViewById(R.id.product1));
        // Tapping the product looks it up by template id t15 and shop. The toast is then expected
        // because no shop has it.
        backend.await("getProductByTIdAndShopId u=\\S+ d=[^\\n]*\"t15\"");
        String gone = home.getString(R.string.nearby_product_not_exist_toast);
        // Up to 100 settle rounds are allowed for the toast before the assertion decides.
        for (int i = 0; i < 100 && !ShadowToast.showedToast(gone); i++) BackendRule.settle();
        assertTrue(ShadowToast.showedToast(gone));
    }

    @Test
    public void aCategorysBrandsShowInTheDrawerAndABrandOpensItsProducts() throws Exception {
        HomeActivity home = homeOnChosenAddress();
        backend.await("getShopHomePageLayout u=\\S+ d=\\{\"shopId\":\"s1\"");
        assertTrue(BackendRule.shows(home, "Search in Fresh Market"));
        onShop(home, "Fresh Market", R.id.all_category_btn).performClick();
        BackendRule.settle();
        // the drawer opens on Fruit, whose brands are Orchard and Sunny; Dairy's brands (Meadow, Alpine) and back
        // bind the brand row's logos again
        ListView groups = (ListView) home.findViewById(R.id.category_group_list);
        // Group 2 is clicked and then group 0, settling after each, so the brand row is bound for
        // another category and then bound again for the first.
        for (int i : new int[] {2, 0}) {
            // performItemClick is given the row's child view at the same index as the position, so
            // the list must show these rows from its top.
            groups.performItemClick(groups.getChildAt(i), i, i);
            BackendRule.settle();
        }
        // The brand row is searched from the whole window's decor view, so it is found wherever
        // the drawer places it.
        ViewGroup brands = (ViewGroup) find(home.getWindow().getDecorView(), BrandRowView.class);
        // The first brand in the row must ask for brand b1 and push a brand fragment listing its
        // products.
        brands.getChildAt(0).performClick();
        backend.await("getSameBrandProductsByBrandId u=\\S+ d=[^\\n]*\"b1\"");
        assertTrue(home.getTopHomeFragment() instanceof BrandContentFragment);
        assertTrue(BackendRule.shows(home, "Bananas"));
    }

    /**
     * NATIVE graphics mode gives real text measurement, so the countdown's line count and layout
     * height below are meaningful.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFlashSalesCountdownShowsDaysHoursMinutesAndSecondsOnOneLine() throws Exception {
        HomeActivity home = homeOnChosenAddress();
        // The awaited text is the countdown's label; once it shows, the countdown view is in the
        // tree.
        assertTrue(BackendRule.shows(home, "距结束"));
        TextView countdown = (TextView) find(home.getWindow().getDecorView(), CountDownView.class);
        assertEquals(1, countdown.getLayout().getLineCount()); // days, hours, minutes and seconds
        // The text layout's height must fit inside the view's height, so the single line is not
        // clipped.
        assertTrue(countdown.getLayout().getHeight() <= countdown.getHeight());
    }

    /**
     * getLocationInWindow fills the array with x then y, so index 1 is the view's top within the
     * window.
     */
    static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /**
     * Depth-first, in child order, starting with the given view itself. It returns the first view
     * of the type, or null when the subtree has none.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void aWebPageItemOpensTheServedPageWithItsShop() throws Exception {
        HomeActivity home = homeOnChosenAddress();
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_pager);
        // Moving to the third page without animation makes that shop's page current, so its layout
        // for s3 is requested and its page can be found by onShop.
        pager.setCurrentItem(2, false);
        backend.await("getShopHomePageLayout u=\\S+ d=\\{\"shopId\":\"s3\"");
        BackendRule.settle();
        onShop(home, "Hamper Post", R.id.module_item_0).performClick();
        BackendRule.settle();
        assertTrue(home.getTopHomeFragment() instanceof XMLifeWebFragment);
        WebView web = (WebView) home.getTopHomeFragment().getView().findViewById(R.id.xm_life_webview);
        // The web fragment loads the served page with the shop id appended as shopid, so the
        // expected URL is the backend's base URL plus site/hampers.html?shopid=s3.
        assertEquals(backend.backend.httpUrl() + "site/hampers.html?shopid=s3", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anAddressNoShopDeliversToShowsTheNotInScopeDialog() throws Exception {
        // The latitude property moves the located point for this start only. It is cleared in the
        // finally block even if the home start throws, so later tests locate normally.
        System.setProperty("location.latitude", "39.9");
        HomeActivity home;
        try {
            home = homeOnChosenAddress();
        } finally {
            System.clearProperty("location.latitude");
        }
        BackendRule.settle();
        // its change-address row says so, and a tap on it opens the address chooser again
        TextView change = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.change_address);
        assertEquals(context.getString(R.string.address_dialog_change_address), change.getText().toString());
        BackendRule.tap(change);
        // The chooser is started from home itself, so home's queue of started activities records
        // it.
        assertEquals(ComplexChooseAddressActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theNotInScopeDialogsMapShowsTheAppsDefaultCitysAreas() throws Exception {
        System.setProperty("location.latitude", "39.9");
        try {
            homeOnChosenAddress();
        } finally {
            System.clearProperty("location.latitude");
        }
        BackendRule.settle();
        TextView view = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.view_delivery_area);
        assertEquals(context.getString(R.string.delivery_area_title), view.getText().toString());
        BackendRule.tap(view);
        // The delivery-area screen's start is read from the application's queue of started
        // activities, not from home's, and the screen is built from that intent.
        Activity areas = Robolectric.buildActivity(DeliveryAreaActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        backend.await("getDeliveryAreas u=\\S+ d=\\{\"cityCode\":330100\\}");
        BackendRule.settle();
        // the map is moved to the first area: its middle shows the area, not the bare ground
        View map = areas.findViewById(R.id.bmapView);
        // The map is drawn into a bitmap of its own size so single pixels can be compared.
        Bitmap bitmap = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(bitmap));
        // A corner pixel must differ from the centre pixel: the centre shows the first area, while
        // the corner shows ground only.
        assertNotEquals(bitmap.getPixel(2, 2), bitmap.getPixel(map.getWidth() / 2, map.getHeight() / 2));
    }

    @Test
    public void theChooserOpenedAgainAsksForTheCityNearestTheLocatedPoint() throws Exception {
        // The chooser is first opened with the flag true and located through the fail layout. The
        // second opening, with false, must then send the nearest-city query for that fix.
        Activity first = Robolectric.buildActivity(ComplexChooseAddressActivity.class, ComplexChooseAddressActivity.createIntent(context, true)).setup().get();
        first.findViewById(R.id.address_location_fail_layout).performClick();
        BackendRule.settle();
        // opened again (the home's area row), the chooser knows the fix: latitude first, as the city's query takes it
        Robolectric.buildActivity(ComplexChooseAddressActivity.class, ComplexChooseAddressActivity.createIntent(context, false)).setup();
        backend.await("getNearestCity u=\\S+ d=\\{\"loc\":\\[31.23,121.47\\]\\}");
    }

    @Test
    public void dmPageShowsTheFlyersCategoriesAndProducts() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The flyer fragment is pushed straight onto home, for shop s1 and flyer dm1, with null as
        // its third argument.
        home.pushFragment(DmFragment.newInstance("s1", "dm1", null));
        backend.await("loadDmPage u=\\S+ d=\\{\"dmId\":\"dm1\"");
        assertTrue(BackendRule.shows(home, "Weekend flyer"));
        assertTrue(BackendRule.shows(home, "Dairy"));
        assertTrue(BackendRule.shows(home, "Bananas"));
    }

    @Test
    public void aFlyerThatHasEndedSaysSoAndItsOkLeavesThePage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Flyer dm2 of shop s2 has ended. After its load and a settle, the latest dialog must
        // carry the ended-flyer message.
        home.pushFragment(DmFragment.newInstance("s2", "dm2", null));
        backend.await("loadDmPage u=\\S+ d=\\{\"dmId\":\"dm2\"");
        BackendRule.settle();
        Dialog over = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.dm_is_over_prompt_message), ((TextView) over.findViewById(R.id.message_text)).getText().toString());
        // Its positive button leaves the flyer, and after the settle the home pager fragment is on
        // top again.
        over.findViewById(R.id.positiveButton).performClick();
        BackendRule.settle();
        assertTrue(home.getTopHomeFragment() instanceof HomePagerFragment);
    }

    @Test
    public void cityChooseListsTheServedCities() throws Exception {
        // The intent carries both the city-choose action and an explicit class, so it resolves to
        // this activity.
        Intent intent = new Intent("com.prilerio.xmlife.customer.android.CITYCHOOSE").setClass(context, CityChooseActivity.class);
        CityChooseActivity cities = Robolectric.buildActivity(CityChooseActivity.class, intent).setup().get();
        backend.await("getCities");
        assertTrue(BackendRule.shows(cities, "Riverton"));
        BackendRule.tap(cities.findViewById(R.id.place_city_search));
        Intent search = shadowOf(cities).getNextStartedActivity();
        assertEquals("com.prilerio.xmlife.customer.android.COMMUNITYSEARCH", search.getAction());
        // Handing an OK result from the community search back to the city chooser must make it
        // finish.
        shadowOf(cities).receiveResult(search, Activity.RESULT_OK, new Intent());
        assertTrue(cities.isFinishing());
    }

    @Test
    public void addressChooseShowsTheLocatedCityAndGoesHomeWithTheFirstPlace() throws Exception {
        AddressChooseActivity place = Robolectric.buildActivity(AddressChooseActivity.class).setup().get();
        backend.await("getNearestCity");
        assertTrue(BackendRule.shows(place, "Riverton"));
        BackendRule.tap(place.findViewById(R.id.place_community_serach_layout));
        assertEquals("com.prilerio.xmlife.customer.android.COMMUNITYSEARCH", shadowOf(place).getNextStartedActivity().getAction());
        // Confirming the place starts home and saves the located city, whose id must then read
        // "1".
        place.findViewById(R.id.place_sure_btn).performClick();
        assertEquals("com.prilerio.xmlife.customer.android.HOME", shadowOf(place).getNextStartedActivity().getAction());
        assertEquals("1", new LocationLogic(context).getSavedCity().getId());
    }

    @Test
    public void confirmingTheSavedPlaceAgainGoesHomeToo() throws Exception {
        AddressChooseActivity first = Robolectric.buildActivity(AddressChooseActivity.class).setup().get();
        assertTrue(BackendRule.shows(first, "Riverton"));
        // Up to 50 settle rounds wait for the confirm button to become enabled before it is
        // clicked.
        for (int i = 0; i < 50 && !first.findViewById(R.id.place_sure_btn).isEnabled(); i++) BackendRule.settle();
        first.findViewById(R.id.place_sure_btn).performClick();
        assertEquals("com.prilerio.xmlife.customer.android.HOME", shadowOf(first).getNextStartedActivity().getAction());
        AddressChooseActivity again = Robolectric.buildActivity(AddressChooseActivity.class).setup().get();
        assertTrue(BackendRule.shows(again, "Riverton"));
        // the same fix gives the same place, which is now the saved one
        for (int i = 0; i < 50 && !again.findViewById(R.id.place_sure_btn).isEnabled(); i++) BackendRule.settle();
        again.findViewById(R.id.place_sure_btn).performClick();
        assertEquals("com.prilerio.xmlife.customer.android.HOME", shadowOf(again).getNextStartedActivity().getAction());
        assertTrue(again.isFinishing());
    }

    @Test
    public void launcherShowsTheAreaRowAndAWebJumpOpensTheWebPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createWebIntent(context, backend.backend.httpUrl() + "notice.html")).setup().get();
        // Idling the main looper runs the work home posted during setup, so the area row and web
        // fragment are in place.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.findViewById(R.id.current_area));
        assertTrue(home.getTopHomeFragment() instanceof XMLifeWebFragment);
    }

    @Test
    public void webActivityOpensTheUrlItIsGiven() {
        String url = backend.backend.httpUrl() + "help.html";
        XMLifeWebActivity web = Robolectric.buildActivity(XMLifeWebActivity.class,
                XMLifeWebActivity.createIntent(context, url)).setup().get();
        WebView view = (WebView) web.findViewById(R.id.xm_life_webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aPagesShareDataSentOnTheJavaBridgeThreadShowsTheShareAction() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createWebIntent(context, backend.backend.httpUrl() + "notice.html")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) home.getTopHomeFragment().getView().findViewById(R.id.xm_life_webview);
        ShareDataJsInterface bridge = (ShareDataJsInterface) shadowOf(page).getJavascriptInterface("ShareBridge");
        // The FutureTask wraps the bridge call with a null result, so get() below only waits for
        // it and rethrows what it threw.
        FutureTask<Void> call = new FutureTask<>(() -> bridge.onShareDataLoaded("Notice", "", "", "http://x/notice"), null);
        // Running the call on a thread named JavaBridge makes the share data arrive off the main
        // thread, as the test name describes.
        new Thread(call, "JavaBridge").start();
        call.get(); // rethrows what the bridge threw on its thread
        // Idling the main looper runs what the bridge posted there, after which the title bar's
        // second action must be visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_title_bar).findViewById(R.id.action_bar_second).getVisibility());
    }

    @Test
    public void linksThatNoAppOpensOrAShelfLinkWithoutItsShopTypeLeaveTheWebPagesOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // only what an installed app handles opens
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createWebIntent(context, backend.backend.httpUrl() + "notice.html")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = (WebView) home.getTopHomeFragment().getView().findViewById(R.id.xm_life_webview);
        // The shelf link has no shop type. shouldOverrideUrlLoading must return true, so the
        // WebView does not load it itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "com.prilerio.xmlife://view/shelf?shelfName=Fruit"));
        // The download is a market link with an APK type; with activity checking on and no app to
        // handle it, nothing may replace the web page.
        shadowOf(page).getDownloadListener().onDownloadStart("market://details?id=app", "", "", "application/vnd.android.package-archive", 0);
        assertTrue(home.getTopHomeFragment() instanceof XMLifeWebFragment);

        String url = backend.backend.httpUrl() + "help.html";
        XMLifeWebActivity web = Robolectric.buildActivity(XMLifeWebActivity.class, XMLifeWebActivity.createIntent(context, url)).setup().get();
        WebView view = (WebView) web.findViewById(R.id.xm_life_webview);
        // The weixin link has no app to open it, and the WebView must not load it either, so the
        // last loaded URL is still the help page.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "weixin://dl/scan");
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aModuleOfAKindTheAppDoesNotKnowIsLeftOutOfTheShopsRows() {
        ColumnLayoutDto known = new ColumnLayoutDto(JSONObject.parseObject("{\"type\":\"TYPE1\"}"), false, false);
        ColumnLayoutDto newKind = new ColumnLayoutDto(JSONObject.parseObject("{\"type\":\"TYPE99\"}"), false, false);
        // The unknown kind is placed first, so the assertions show it is left out by its type and
        // not by its position.
        List<ColumnLayoutDto> rows = ModuleListFactory.buildModules(new ColumnLayoutDto[] {newKind, known}, null);
        assertTrue(rows.contains(known));
        assertFalse(rows.contains(newKind));
    }

    @Test
    public void theLaunchShowsTheIntroOnceAndThenOpensTheHome() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The package's launch intent is used twice. The first launch finishes home at once and
        // starts the intro.
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        assertTrue(first.get().isFinishing());
        assertEquals(IntroPageActivity.class.getName(), shadowOf(first.get()).getNextStartedActivity().getComponent().getClassName());
        // The first home is taken down before the second launch, which must stay open now that the
        // intro has been shown.
        first.pause().stop().destroy();
        HomeActivity second = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertFalse(second.isFinishing());
    }

    @Test
    public void introHasFourPagesAndTheLastPagesButtonGoesHome() {
        IntroPageActivity intro = Robolectric.buildActivity(IntroPageActivity.class,
                IntroPageActivity.newIntent(context)).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.viewPager);
        // The adapter must have exactly four pages; jumping to page 3 without animation shows the
        // last one.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        View go = null;
        // Among the created pages, the entry button is taken from whichever page shows it as
        // visible. With none visible, go stays null and the click below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.bootpage_gointo_btn);
            if (button.getVisibility() == View.VISIBLE) go = button;
        }
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The button must start home and finish the intro.
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
