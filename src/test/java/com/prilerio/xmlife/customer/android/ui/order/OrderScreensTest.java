/*
 * Robolectric tests that drive the order screens end to end: the cart's confirmation, coupon
 * choosers, note and remark editors, the order list, detail, states and rating screens. Each test
 * logs a user in through the backend rule, builds the screens from the intents the previous screen
 * started, taps their views and then checks either what is shown or the request the backend
 * recorded, which `backend.await` matches with a regular expression. Results from child screens go
 * back by hand through `callOnActivityResult`. The static helpers at the end place and pay orders
 * and poll until the latest order reaches a status. They set timing system properties only around
 * their calls and clear them in `finally`.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.prilerio.xmlife.api.OrderApi;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.api.RemoteApi;
import com.prilerio.xmlife.api.UserApi;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.common.PaymentType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.AppComponent;
import com.prilerio.xmlife.customer.android.ui.address.AddressAddActivity;
import com.prilerio.xmlife.customer.android.ui.address.AddressManagerActivity;
import com.prilerio.xmlife.customer.android.ui.address.ShopperLocationActivity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeItem;
import com.prilerio.xmlife.customer.android.ui.order.view.OrderListItemJinXiQue;
import com.prilerio.xmlife.customer.android.ui.place.AddressChooseActivity;
import com.prilerio.xmlife.customer.android.ui.profile.MessageCenterActivity;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartActivity;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.deal.DealInfo;
import com.prilerio.xmlife.dto.deal.DealItemInfo;
import com.prilerio.xmlife.dto.deal.DealOrderInfo;
import com.prilerio.xmlife.dto.deal.OrderSubmit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test runs under Robolectric, so activities are built in-process with
 * `buildActivity(...).setup()`, and started intents are read from the shadow queues instead of
 * being launched.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

    /**
     * JUnit applies the rule around each test method and creates a new instance for each one.
     * Every test therefore works against its own backend state and request log.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Confirms that the time must be chosen before ordering, that the first coupon is preselected,
     * and that switching to the second one sends it with the chosen time. It also checks that the
     * device report which follows names the same user id.
     */
    @Test
    public void anOrderFromTheCartsCheckIsSentWithTheChosenCouponAndTimeAndItsReportNamesTheUser() throws Exception {
        // The helper logs the phone in and saves an address, returning that address's id, which
        // both the check and the confirmation intent need.
        String addressId = OrderPayTest.logInWithAddress(backend, "13800000010");
        // The call named `fetchUserToken` is used here to obtain the order check for six units of
        // the test order; `answer` unwraps its result.
        DealOrderInfo check = OrderPayTest.answer(new UserApi().fetchUserToken(addressId, OrderPayTest.order(6)));
        CreateOrderActivity activity = Robolectric.buildActivity(CreateOrderActivity.class,
                CreateOrderActivity.createIntent(RuntimeEnvironment.getApplication(), check, addressId)).setup().get();
        BackendRule.tap(activity.findViewById(R.id.order_confirm_btn));
        // Tapping confirm with no delivery time chosen must not send an order; the only effect
        // checked is the "no delivery time" toast.
        assertEquals(activity.getString(R.string.order_create_tips_deliver_time_null), ShadowToast.getTextOfLatestToast());

        ListView rows = (ListView) activity.findViewById(R.id.order_create_list);
        BackendRule.tap(rows.findViewById(R.id.deal_item_choose_time));
        // The pattern's capture group is what `await` returns here, so `uid` holds the user id
        // from the delivery-time request, and it is reused to match the report at the end.
        String uid = backend.await("getDeliverTime u=(\\S+)");
        // Settling lets the time dialog receive its slots before its list is read.
        BackendRule.settle();
        ListView times = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.choose_time_list);
        // Skips divider rows: if items 0 and 1 are dividers and item 2 is a time, `slot` ends at
        // 2, the first selectable time.
        int slot = 0;
        while (((DeliveryTimeItem) times.getAdapter().getItem(slot)).isDivider()) slot++;
        // `getChildAt` counts only visible children, so the adapter position is shifted by the
        // first visible position; with slot 2 and first visible 0 the child index is 2.
        BackendRule.tap(times.getChildAt(slot - times.getFirstVisiblePosition()));

        rows.setSelection(rows.getCount() - 1); // the coupon and price rows follow the shop's: scrolled down to
        assertTrue(BackendRule.shows(activity, "-5")); // 35.94: the first coupon (5 off 30) is applied
        BackendRule.tap(activity.findViewById(R.id.order_coupon_layout));
        // The coupon row starts the chooser for a result. The test builds that chooser from the
        // captured intent and later hands its result back itself.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        OrderCouponActivity coupons = Robolectric.buildActivity(OrderCouponActivity.class, chooser.intent).setup().get();
        ListView couponRows = ((PullToRefreshListView) coupons.findViewById(R.id.coupon_choose_list)).getListView();
        // Header rows come first in the pull-to-refresh list, so header count + 1 is the second
        // coupon's adapter position. With one header this is position 2.
        int twoOff = couponRows.getHeaderViewsCount() + 1;
        couponRows.setSelection(twoOff); // below the first coupon's row: scrolled to
        BackendRule.settle();
        BackendRule.tap(couponRows.getChildAt(twoOff - couponRows.getFirstVisiblePosition())); // 2 off
        // The title bar's first right button confirms the choice and sets the chooser's result,
        // which the next line delivers to the confirmation.
        BackendRule.tap(coupons.findViewById(R.id.title_bar_right_btn_first));
        shadowOf(activity).callOnActivityResult(chooser.requestCode, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        // The discount row must now show the second coupon's 2 off instead of the preselected 5.
        assertEquals("-2", ((TextView) activity.findViewById(R.id.order_coupon_discount)).getText().toString());
        BackendRule.tap(activity.findViewById(R.id.order_confirm_btn));
        // The lookahead requires "cp2" somewhere on the same request line, and the main part then
        // requires the chosen slot's deliver time after `"deliverTime":`. Both must hold on one
        // order request.
        backend.await("order u=\\S+ d=(?=[^\\n]*\"cp2\")[^\\n]*\"deliverTime\":" + ((DeliveryTimeItem) times.getAdapter().getItem(slot)).getTime().getDeliverTime());
        // The report's JSON travels as an escaped string inside the request body, so the pattern
        // matches backslash-quote pairs around `userId` and its value.
        backend.await("uploadAndroidVMInfo u=" + uid + " d=[^\\n]*\\\\\"userId\\\\\":\\\\\"" + uid); // the coupon order's report names its user
    }

    /**
     * One shop with four products: the row shows three collapsed and all four after the expand
     * text is tapped, which then switches to the shrink label.
     */
    @Test
    public void aShopsProductsRowShowsAllItsProductsWhenTapped() throws Exception {
        String addressId = OrderPayTest.logInWithAddress(backend, "13800000012");
        OrderSubmit order = OrderPayTest.order(1);
        List<DealItemInfo> items = new ArrayList<>();
        // Four single-unit items with distinct ids p1 to p4, derived from the list size before
        // each add, so the shop's row holds more products than its collapsed limit.
        for (int price : new int[] {599, 399, 699, 249}) {
            DealItemInfo item = new DealItemInfo();
            item.setProductId("p" + (items.size() + 1));
            item.setPrice(price);
            item.setNumber(1);
            items.add(item);
        }
        order.setOrderItems(items);
        DealOrderInfo check = OrderPayTest.answer(new UserApi().fetchUserToken(addressId, order));
        CreateOrderActivity activity = Robolectric.buildActivity(CreateOrderActivity.class,
                CreateOrderActivity.createIntent(RuntimeEnvironment.getApplication(), check, addressId)).setup().get();
        ListView rows = (ListView) activity.findViewById(R.id.order_create_list);
        // Collapsed, the product list holds 3 of the 4 items.
        assertEquals(3, ((ViewGroup) rows.findViewById(R.id.deal_item_product_list)).getChildCount());
        BackendRule.tap(rows.findViewById(R.id.deal_item_expand_or_shrink_txt)); // "Show all"
        assertEquals(4, ((ViewGroup) rows.findViewById(R.id.deal_item_product_list)).getChildCount());
        assertEquals(activity.getString(R.string.order_create_shrink),
                ((TextView) rows.findViewById(R.id.deal_item_expand_or_shrink_txt)).getText().toString());
    }

    /**
     * On the older confirmation screen, a coupon confirmed in the chooser shows as -5, and both
     * the check and the final order carry it. The one-hour option is ticked before ordering.
     */
    @Test
    public void aCouponChosenOnTheOlderConfirmationGoesWithItsCheckAndOrder() throws Exception {
        LogInActivityTest.logIn(backend, "13800000025");
        // Confirming the district on the place screen fixes the city the check is made in, before
        // the address is created.
        AddressChooseActivity place = Robolectric.buildActivity(AddressChooseActivity.class).setup().get(); // the check's district
        assertTrue(BackendRule.shows(place, "Riverton"));
        place.findViewById(R.id.place_sure_btn).performClick();
        Address address = OrderPayTest.answer(new RemoteApi().addItem("Huangpu", 1, new double[] {121.47, 31.23}, "Room 1",
                "13800000025", "Li", "People's Square", "p1", AddressTag.HOME));
        // The older screen takes its whole input from extras: a check result JSON with code 0, the
        // address as a string, and parallel arrays of ids, prices and counts. Here that is one
        // product p1 at 599 times 6, with the shop window from 0 to 1440.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class)
                .putExtra("extra_checkresult", "{\"checkCode\":0}").putExtra("extra_order_address", address.toString())
                .putExtra("extra_productids", new String[] {"p1"}).putExtra("extra_prices", new int[] {599})
                .putExtra("extra_productnums", new int[] {6}).putExtra("extra_shop_max_opentime", 0).putExtra("extra_shop_min_closetime", 1440);
        OrderCreateActivity create = Robolectric.buildActivity(OrderCreateActivity.class, intent).setup().get();
        // Two coupons must be counted as available for this total.
        assertTrue(BackendRule.shows(create, "2 available")); // 35.94: both coupons
        BackendRule.tap(create.findViewById(R.id.order_choose_coupon));
        ShadowActivity.IntentForResult chooser = shadowOf(create).getNextStartedActivityForResult();
        OrderChooseCoupon choose = Robolectric.buildActivity(OrderChooseCoupon.class, chooser.intent).setup().get();
        ListView coupons = ((PullToRefreshListView) choose.findViewById(R.id.coupon_choose_list)).getListView();
        // `performItemClick` takes the adapter position, so header count points at the first
        // coupon row. The view passed is null and the id is 0.
        coupons.performItemClick(null, coupons.getHeaderViewsCount(), 0); // 5 off 30
        assertTrue(BackendRule.shows(choose, "You save 5"));
        choose.findViewById(R.id.title_bar_right_btn_first).performClick();
        // Confirming in the chooser sends a check with the product id p1.
        backend.await("checkOrder u=\\S+ d=[^\\n]*\"p1\"");
        choose.onBackPressed(); // the check names no shop: the stand-in refuses it, the chooser stays until back
        // Whatever result the chooser ended with is handed to the confirmation's result handler.
        shadowOf(create).callOnActivityResult(chooser.requestCode, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        TextView reduced = (TextView) create.findViewById(R.id.order_coupon_price); // below the note: scrolled to
        // Asking the view's parent to bring its rectangle on screen scrolls the form so that the
        // visibility check on the next line holds.
        reduced.requestRectangleOnScreen(new Rect(0, 0, reduced.getWidth(), reduced.getHeight()), true);
        assertTrue(reduced.getGlobalVisibleRect(new Rect()));
        assertEquals("-5", reduced.getText().toString());
        // Tapping the row, not the checkbox itself, must tick the one-hour option.
        BackendRule.tap(create.findViewById(R.id.order_onehour_view));
        assertTrue(((CheckBox) create.findViewById(R.id.order_one_hour)).isChecked());
        BackendRule.tap(create.findViewById(R.id.order_confirm_btn));
        // The order request must carry the first coupon, cp1.
        backend.await("order u=\\S+ d=[^\\n]*\"cp1\"");
    }

    /**
     * The chooser is left with back after a coupon is ticked, so the confirmation keeps the "no
     * coupon used" text and a discount of -0.
     */
    @Test
    public void aCouponTickedButNotConfirmedLeavesTheOlderConfirmationWithoutItsDiscount() throws Exception {
        LogInActivityTest.logIn(backend, "13800000030");
        Address address = OrderPayTest.answer(new RemoteApi().addItem("Huangpu", 1, new double[] {121.47, 31.23}, "Room 1",
                "13800000030", "Li", "People's Square", "p1", AddressTag.HOME));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class)
                .putExtra("extra_checkresult", "{\"checkCode\":0}").putExtra("extra_order_address", address.toString())
                .putExtra("extra_productids", new String[] {"p1"}).putExtra("extra_prices", new int[] {599})
                .putExtra("extra_productnums", new int[] {6}).putExtra("extra_shop_max_opentime", 0).putExtra("extra_shop_min_closetime", 1440);
        OrderCreateActivity create = Robolectric.buildActivity(OrderCreateActivity.class, intent).setup().get();
        assertTrue(BackendRule.shows(create, "2 available"));
        BackendRule.tap(create.findViewById(R.id.order_choose_coupon));
        ShadowActivity.IntentForResult chooser = shadowOf(create).getNextStartedActivityForResult();
        OrderChooseCoupon choose = Robolectric.buildActivity(OrderChooseCoupon.class, chooser.intent).setup().get();
        ListView coupons = ((PullToRefreshListView) choose.findViewById(R.id.coupon_choose_list)).getListView();
        coupons.performItemClick(null, coupons.getHeaderViewsCount(), 0); // 5 off 30, then back without confirming
        assertTrue(BackendRule.shows(choose, "You save 5"));
        choose.onBackPressed();
        // The result passed here is the chooser's result after back, with no confirmed coupon.
        shadowOf(create).callOnActivityResult(chooser.requestCode, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals(create.getString(R.string.order_coupon_no_used), ((TextView) create.findViewById(R.id.order_coupon_selected)).getText().toString());
        assertEquals("-0", ((TextView) create.findViewById(R.id.order_coupon_price)).getText().toString());
    }

    /**
     * With no `extra_order_address` extra, tapping the address row starts the add-address action
     * instead of the address list.
     */
    @Test
    public void theOlderConfirmationWithoutAnAddressOpensTheAddressFormFromItsAddressRow() throws Exception {
        LogInActivityTest.logIn(backend, "13800000031");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class)
                .putExtra("extra_checkresult", "{\"checkCode\":0}")
                .putExtra("extra_productids", new String[] {"p1"}).putExtra("extra_prices", new int[] {599})
                .putExtra("extra_productnums", new int[] {6}).putExtra("extra_shop_max_opentime", 0).putExtra("extra_shop_min_closetime", 1440);
        OrderCreateActivity create = Robolectric.buildActivity(OrderCreateActivity.class, intent).setup().get();
        // Activities started while the screen was set up are dropped, so the next started activity
        // read is the one the tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BackendRule.tap(create.findViewById(R.id.order_address_view));
        assertEquals("com.prilerio.xmlife.customer.android.ADDRESSADD", shadowOf(create).getNextStartedActivity().getAction());
    }

    /**
     * Built with null arguments, before any coupons exist, the chooser shows its empty view.
     */
    @Test
    public void theCouponChooserOpenedBeforeTheCouponsArriveShowsNone() throws Exception {
        OrderCouponActivity coupons = Robolectric.buildActivity(OrderCouponActivity.class,
                OrderCouponActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)).setup().get();
        assertTrue(coupons.findViewById(R.id.empty_view).isShown());
    }

    /**
     * The text passed with a limit of 20 opens cut to 20 characters: "Leave it at the door" is
     * exactly 20 long, so the rest of the sentence is dropped.
     */
    @Test
    public void aRemarkLongerThanItsLimitOpensCutToTheLimit() throws Exception {
        ContentEditActivity editor = Robolectric.buildActivity(ContentEditActivity.class, ContentEditActivity.createIntent(
                RuntimeEnvironment.getApplication(), "Remarks", "", 20, "Leave it at the door, please, thanks")).setup().get();
        assertEquals("Leave it at the door", ((EditText) editor.findViewById(R.id.content_edit)).getText().toString());
    }

    /**
     * The note screen, opened by its action with an `order_note` extra longer than its limit,
     * keeps only the first 50 characters.
     */
    @Test
    public void aNoteLongerThanItsLimitOpensCutToTheLimit() throws Exception {
        String note = "Please ring twice and leave the bag with the porter downstairs";
        OrderNoteActivity editor = Robolectric.buildActivity(OrderNoteActivity.class,
                new Intent("com.prilerio.xmlife.customer.android.ORDERNOTE").putExtra("order_note", note)).setup().get();
        assertEquals(note.substring(0, 50), ((EditText) editor.findViewById(R.id.note_edt)).getText().toString());
    }

    @Test
    public void theListShowsThePlacedOrder() throws Exception {
        // Places an order of four units and leaves that user logged in for the list.
        OrderPayTest.placeOrder(backend, "13800000011", 4);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
                OrderListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.swipe_container)).getListView();
        // Polls up to 100 settles until the list's adapter exists and holds rows, since the orders
        // arrive asynchronously.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) BackendRule.settle();
        assertTrue(BackendRule.shows(activity, "Fresh Market"));
    }

    /**
     * After the only order is hidden through another call, a pull-down reloads from offset 0 and
     * the list falls back to its empty text with no order rows.
     */
    @Test
    public void aPullDownAfterTheOnlyOrderWentElsewhereEmptiesTheList() throws Exception {
        long dealId = OrderPayTest.placeOrder(backend, "13800000032", 4);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
                OrderListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.swipe_container);
        assertTrue(BackendRule.shows(activity, "Fresh Market"));
        OrderPayTest.answer(new PoiService().hideDeal(dealId)); // hidden from another phone
        BackendRule.pullDown(pull);
        // `(?s)` lets `.*` cross line breaks, so the log must hold two `getMyDeals` requests from
        // offset 0: the first load and the pull-down's reload.
        backend.await("getMyDeals u=\\S+ d=\\{\"offset\":0(?s).*getMyDeals u=\\S+ d=\\{\"offset\":0");
        assertTrue(BackendRule.shows(activity, activity.getString(R.string.order_null_data)));
        // Header views are part of the list's count, so a count equal to the header count means no
        // order row remains.
        assertEquals(pull.getListView().getHeaderViewsCount(), pull.getListView().getCount()); // no order row is left
    }

    /**
     * The row of a new order hides both the add-price button and its label. Tapping the row's
     * hover view starts a screen with the order's id as `deal_id`.
     */
    @Test
    public void aNewOrdersRowShowsNoAddPriceAndOpensItsDetail() throws Exception {
        long dealId = OrderPayTest.placeOrder(backend, "13800000024", 4); // status 20: only 12 asks for more
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
                OrderListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.swipe_container)).getListView();
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) BackendRule.settle();
        // The first child after the headers is the order's row, which assumes the list is not
        // scrolled.
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertFalse(row.findViewById(R.id.fill).isShown());
        assertFalse(row.findViewById(R.id.fill_label).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BackendRule.tap(row.findViewById(R.id.hover));
        BackendRule.settle();
        // A missing extra would read as 0, which no placed deal id equals.
        assertEquals(dealId, shadowOf(activity).getNextStartedActivity().getLongExtra("deal_id", 0));
    }

    /**
     * The content text must start at or below the bottom edge of the shop name: with the name at y
     * 100 and 40 tall, content must be at y 140 or lower.
     */
    @Test
    public void anOrdersRowShowsItsTextsOneBelowAnother() throws Exception {
        OrderPayTest.placeOrder(backend, "13800000027", 4);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class,
                OrderListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(BackendRule.shows(activity, "Fresh Market"));
        int[] shop = new int[2], content = new int[2];
        activity.findViewById(R.id.name).getLocationInWindow(shop);
        activity.findViewById(R.id.content).getLocationInWindow(content);
        assertTrue(content[1] >= shop[1] + activity.findViewById(R.id.name).getHeight());
    }

    @Test
    public void aType7ShopsOrderGoesFromTheCartThroughItsOwnConfirmationToItsRowAndDetail() throws Exception {
        // the user's saved address is the cart's current one
        AppComponent user = LogInActivityTest.logIn(backend, "13800000017");
        Address address = OrderPayTest.answer(new RemoteApi().addItem("Huangpu", 1, new double[] {121.47, 31.23}, "Room 1",
                "13800000017", "Li", "People's Square", "p1", AddressTag.HOME));
        // Inserting into the local store makes it the address the cart confirms with.
        user.getAddressDao().insertAddress(address);
        OrderPayTest.answer(new OrderApi().setOrderStatus("p14", 1)); // a fruit hamper of Hamper Post (type 7)
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // The cart must list the hamper before its confirm button is used.
        assertTrue(BackendRule.shows(cart, "Fruit hamper"));
        cart.findViewById(R.id.shopping_cart_item_confirm_products).performClick();
        // The cart's check request must name shop s3.
        backend.await("checkOrder u=\\S+ d=[^\\n]*\"s3\"");
        // `peek` leaves the intent queued, so polling does not consume it. The following `get`
        // then takes it.
        for (int i = 0; i < 50 && shadowOf(cart).peekNextStartedActivityForResult() == null; i++) BackendRule.settle();
        Intent confirm = shadowOf(cart).getNextStartedActivityForResult().intent;
        // A type 7 shop's cart must route to its own confirmation class instead of the general
        // one.
        assertEquals(CreateOrderJinXiQueActivity.class.getName(), confirm.getComponent().getClassName());

        CreateOrderJinXiQueActivity create = Robolectric.buildActivity(CreateOrderJinXiQueActivity.class, confirm).setup().get();
        // This confirmation shows the shop's fixed-time title in place of a time chooser.
        assertTrue(BackendRule.shows(create, create.getString(R.string.order_create_shop_time))); // its fixed time's title
        create.findViewById(R.id.order_confirm_btn).performClick();
        // The order request must carry shop id s3.
        backend.await("order u=\\S+ d=[^\\n]*\"shopId\":\"s3\"");

        OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class,
                OrderListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ListView list = ((PullToRefreshListView) orders.findViewById(R.id.swipe_container)).getListView();
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() == 0); i++) BackendRule.settle();
        assertTrue(BackendRule.shows(orders, "Hamper Post"));
        View row = list.getChildAt(list.getHeaderViewsCount());
        // The list builds this order's row with the type-specific row view.
        assertTrue(row instanceof OrderListItemJinXiQue);
        assertFalse(row.findViewById(R.id.fill).isShown());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the screens before this one started theirs
        BackendRule.tap(row.findViewById(R.id.hover));
        BackendRule.settle();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailJinXiQueActivity.class.getName(), detail.getComponent().getClassName());

        OrderDetailJinXiQueActivity shown = Robolectric.buildActivity(OrderDetailJinXiQueActivity.class, detail).setup().get();
        // The detail loads by the id carried in the intent that the row started.
        backend.await("getDealDetail u=\\S+ d=\\{\"dealId\":" + detail.getLongExtra("deal_id", 0));
        assertTrue(BackendRule.shows(shown, "13800000017"));
        // The type-specific state container must be visible on its detail.
        assertTrue(shown.findViewById(R.id.jxq_state_container).isShown());
    }

    /**
     * After the house number is edited in the address book, a new order's detail shows the city,
     * the place and the edited number.
     */
    @Test
    public void anAddressEditedInTheBookKeepsItsPlaceInANewOrdersDetail() throws Exception {
        AppComponent user = LogInActivityTest.logIn(backend, "13800000026");
        Address address = OrderPayTest.answer(new RemoteApi().addItem("Huangpu", 1, new double[] {121.47, 31.23}, "Room 1",
                "13800000026", "Li", "People's Square", "p1", AddressTag.HOME));
        user.getAddressDao().insertAddress(address);
        AddressManagerActivity book = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        BackendRule.settle();
        ListView list = (ListView) book.findViewById(R.id.address_manager_list);
        // Tapping the first address starts its editor, which is then built from that queued
        // intent.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AddressAddActivity edit = Robolectric.buildActivity(AddressAddActivity.class, shadowOf(book).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.address_detail_edit)).setText("Room 2");
        edit.findViewById(R.id.title_bar_right_btn_first).performClick();
        // Polls until the editor finishes, so the edited address is saved before the order is
        // placed against it.
        for (int i = 0; i < 100 && !edit.isFinishing(); i++) BackendRule.settle();

        // The call named `updateProfile` is used here to submit four units at the address; its
        // answer's order check carries the new deal id.
        long dealId = OrderPayTest.answer(new UserApi().updateProfile(address.getAddressId(), OrderPayTest.order(4), null, null, null,
                121.47, 31.23, "", true, null)).getOrderCheck().getDealId();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        assertTrue(BackendRule.shows(detail, "13800000026"));
        // city, place and the house number typed in the book
        assertEquals("RivertonHuangpuRoom 2", ((TextView) detail.findViewById(R.id.order_customer_address)).getText().toString());
    }

    /**
     * A freshly placed order's state screen loads its detail and shows the deal-success step.
     */
    @Test
    public void theStatesShowThePlacedStep() throws Exception {
        long dealId = OrderPayTest.placeOrder(backend, "13800000015", 4);
        OrderStateActivity activity = Robolectric.buildActivity(OrderStateActivity.class,
                OrderStateActivity.makeOrderStateIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        // The state screen requests the detail by the id it was given.
        backend.await("getDealDetail u=\\S+ d=\\{\"dealId\":" + dealId);
        assertTrue(BackendRule.shows(activity, activity.getString(R.string.order_create_tips_deal_success)));
    }

    /**
     * For an order on its way, the state screen shows the shopper's phone, dials it from the
     * contact view and opens the shopper's location screen.
     */
    @Test
    public void theStatesOfAnOrderOnItsWayShowItsShopperWhosePhoneIsDialled() throws Exception {
        long dealId = paidOrderOnItsWay(backend, "13800001210");
        OrderStateActivity activity = Robolectric.buildActivity(OrderStateActivity.class,
                OrderStateActivity.makeOrderStateIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        assertTrue(BackendRule.shows(activity, "13900000901")); // Fresh Market's shopper, Wang Lei
        BackendRule.settle(); // his avatar
        // A nonzero height shows that the list of states was laid out with content.
        assertTrue(activity.findViewById(R.id.order_states_list).getHeight() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        BackendRule.tap(activity.findViewById(R.id.contact));
        // The contact tap starts an intent whose data is a `tel:` URI of the shopper's phone.
        assertEquals("tel:13900000901", shadowOf(activity).getNextStartedActivity().getDataString());
        BackendRule.tap(activity.findViewById(R.id.shopper_location)); // the step of the order on its way
        BackendRule.settle();
        assertEquals(ShopperLocationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A balance-paid order's detail shows the user and asks for the shop's fee rules from help.
     * Cancelling it must yield a refund to the balance, shown in the bills and on the reopened
     * detail.
     */
    @Test
    public void theDetailShowsTheOrderAndCancelsItsPaymentBackToTheBalance() throws Exception {
        long dealId = OrderPayTest.placeOrder(backend, "13800000013", 4);
        OrderPayTest.answer(new PoiService().checkPay(dealId, true, 0, PaymentType.fromCode(2))); // 28.96 from the balance
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        backend.await("getDealDetail u=\\S+ d=\\{\"dealId\":" + dealId);
        assertTrue(BackendRule.shows(activity, "13800000013"));

        // The help tap must request the fee rules of shop s1.
        BackendRule.tap(activity.findViewById(R.id.order_server_help));
        backend.await("getShipFeeRules u=\\S+ d=[^\\n]*\"s1\"");

        // Cancel opens a confirmation dialog, and only its OK button sends the cancel request.
        activity.findViewById(R.id.state_cancel_deal).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        backend.await("cancelDealWithLimit u=\\S+ d=[^\\n]*" + dealId);
        String cancelled = activity.getString(R.string.order_cancel_success);
        // Polls up to 50 settles until the success toast appears, since the cancel answer arrives
        // asynchronously.
        for (int i = 0; i < 50 && !cancelled.equals(ShadowToast.getTextOfLatestToast()); i++) BackendRule.settle();
        assertEquals(cancelled, ShadowToast.getTextOfLatestToast());
        // the refund goes back the way the order was paid
        Activity bills = Robolectric.buildActivity(MessageCenterActivity.class, MessageCenterActivity.createIntent(activity, 2)).setup().get();
        assertTrue(BackendRule.shows(bills, "Refund to Balance: 28.96"));
        OrderDetailActivity again = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        assertTrue(BackendRule.shows(again, "小美余额: 28.96")); // the detail names the balance as PaymentTypeNames does
    }

    /**
     * A paid order on its way has step 3 selected and no add-price button. Its shopper location
     * screen places three markers on the map.
     */
    @Test
    public void aPaidOrdersDetailShowsItsStepsAndOnTheWayTheShoppersLocation() throws Exception {
        long dealId = paidOrderOnItsWay(backend, "13800000018");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        View location = activity.findViewById(R.id.shopper_location);
        // Polls until the location view is enabled, which marks the detail as loaded.
        for (int i = 0; i < 50 && !location.isEnabled(); i++) BackendRule.settle();
        assertTrue(activity.findViewById(R.id.orderstate_step3).isSelected());
        assertFalse(activity.findViewById(R.id.order_add_price).isShown()); // only status 12 asks for more

        location.performClick();
        BackendRule.settle();
        ShopperLocationActivity map = Robolectric.buildActivity(ShopperLocationActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        backend.await("getShopperLocInfo u=\\S+ d=[^\\n]*" + dealId);
        BackendRule.settle();
        // the map stand-in holds the route's ends (the shop, the shopper halfway to the address) and the address
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // The map and marker classes expose no getters for their overlays and positions, so the
        // private fields named `overlays` and `position` are read by reflection.
        Field overlays = BaiduMap.class.getDeclaredField("overlays"), position = MarkerOptions.class.getDeclaredField("position");
        overlays.setAccessible(true);
        position.setAccessible(true);
        // Markers are read in the order they were added; that order must match the expected array.
        List<?> markers = (List<?>) overlays.get(baiduMap);
        // Each pair is latitude then longitude: the shop, the shopper halfway along, and the
        // address at 31.23, 121.47.
        double[][] expected = {{31.231, 121.474}, {31.2305, 121.472}, {31.23, 121.47}};
        assertEquals(expected.length, markers.size());
        for (int i = 0; i < expected.length; i++) {
            LatLng at = (LatLng) position.get(markers.get(i));
            // A tolerance of 1e-9 compares the coordinates as exact up to rounding in the doubles.
            assertEquals(expected[i][0], at.latitude, 1e-9);
            assertEquals(expected[i][1], at.longitude, 1e-9);
        }
    }

    /**
     * An order delivered within seconds is rated from its detail with 4 stars, and the rating is
     * sent as `starNum` 4.
     */
    @Test
    public void aDeliveredOrderIsRatedFromItsDetail() throws Exception {
        // The property shortens the delivery delay for orders placed while it is set. The
        // `finally` clears it even if placing fails, so later tests keep normal timing.
        System.setProperty("backend.deliverSeconds", "1");
        long dealId;
        try {
            dealId = paidOrderOnItsWay(backend, "13800002101");
            // Status 4 marks the order as delivered.
            untilTheLatestOrderIs(4); // delivered
        } finally {
            System.clearProperty("backend.deliverSeconds");
        }
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        backend.await("getDealDetail u=\\S+ d=\\{\"dealId\":" + dealId);
        BackendRule.settle();
        // The comment button starts the rating screen, which is built from that queued intent.
        BackendRule.tap(detail.findViewById(R.id.order_commnet_btn));
        Intent rate = shadowOf(detail).getNextStartedActivity();
        OrderAppraiseActivity activity = Robolectric.buildActivity(OrderAppraiseActivity.class, rate).setup().get();
        ((RatingBar) activity.findViewById(R.id.order_appraise_ratingbar)).setRating(4); // its problems show
        BackendRule.settle();
        BackendRule.tap(activity.findViewById(R.id.order_appraise_btn));
        // The lookahead requires `starNum` 4 on the same line as the deal id.
        backend.await("completeDeal u=\\S+ d=(?=[^\\n]*\"starNum\":4)[^\\n]*" + dealId);
    }

    /**
     * Rating with no stars shows a toast and sends nothing. After 5 stars it sends `starNum` 5,
     * finishes and shows the success toast.
     */
    @Test
    public void aPaidOrderIsRated() throws Exception {
        long dealId = OrderPayTest.placeOrder(backend, "13800000014", 4);
        OrderPayTest.answer(new PoiService().checkPay(dealId, true, 0, PaymentType.fromCode(2)));
        // The first item of the first page of 25 deals is taken as the order just placed.
        DealInfo deal = OrderPayTest.answer(new PoiService().getMyDeals(0, 25)).get(0);
        OrderAppraiseActivity activity = Robolectric.buildActivity(OrderAppraiseActivity.class,
                OrderAppraiseActivity.createIntent(RuntimeEnvironment.getApplication(), deal)).setup().get();
        BackendRule.tap(activity.findViewById(R.id.order_appraise_btn)); // scrolls down to it
        // The first tap without a rating only shows the "no star" toast.
        assertEquals(activity.getString(R.string.order_appraise_tips_star_is_null), ShadowToast.getTextOfLatestToast());
        ((RatingBar) activity.findViewById(R.id.order_appraise_ratingbar)).setRating(5);
        BackendRule.tap(activity.findViewById(R.id.order_appraise_btn));
        backend.await("completeDeal u=\\S+ d=(?=[^\\n]*\"starNum\":5)[^\\n]*" + dealId);
        // Polls until the screen finishes after the answer, so the success toast is the latest
        // one.
        for (int i = 0; i < 50 && !activity.isFinishing(); i++) BackendRule.settle();
        assertEquals(activity.getString(R.string.order_appraise_tips_success), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Choosing bad marks one star. Ticking the first two reasons and adding the note "Late" sends
     * `starNum` 1, `serviceProblem` 3 and that note.
     */
    @Test
    public void aBadRatingsReasonsAndNoteAreChosenByTouchAndSent() throws Exception {
        long dealId = paidOrderOnItsWay(backend, "13800000029");
        OrderFinishActivity activity = Robolectric.buildActivity(OrderFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderFinishActivity.class).putExtra("extra_deal_id", dealId)).setup().get();
        backend.await("getDealDetail u=\\S+ d=\\{\"dealId\":" + dealId);
        BackendRule.tap(activity.findViewById(R.id.order_bad_view));
        assertTrue(BackendRule.shows(activity, activity.getString(R.string.deliver))); // the shop's row, then its deliverer's
        ListView reasons = (ListView) activity.findViewById(R.id.order_comment_list);
        // Reasons follow the list's headers, so these two taps tick the first and second reasons.
        BackendRule.tap(reasons.getChildAt(reasons.getHeaderViewsCount()));
        BackendRule.tap(reasons.getChildAt(reasons.getHeaderViewsCount() + 1));
        BackendRule.tap(activity.findViewById(R.id.order_note_view));
        // The note view starts the note editor for a result, and its text comes back through
        // `callOnActivityResult`.
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        OrderNoteActivity note = Robolectric.buildActivity(OrderNoteActivity.class, editor.intent).setup().get();
        ((EditText) note.findViewById(R.id.note_edt)).setText("Late");
        BackendRule.tap(note.findViewById(R.id.title_bar_right_btn_first));
        shadowOf(activity).callOnActivityResult(editor.requestCode, shadowOf(note).getResultCode(), shadowOf(note).getResultIntent());
        BackendRule.tap(activity.findViewById(R.id.order_comment_btn));
        // Three lookaheads require all three fields on one request line, in any order, together
        // with the deal id.
        backend.await("completeDeal u=\\S+ d=(?=[^\\n]*\"starNum\":1)(?=[^\\n]*\"serviceProblem\":3)(?=[^\\n]*\"ratingNote\":\"Late\")[^\\n]*" + dealId);
    }

    /**
     * Rating good ticks its checkbox and sends `starNum` 5. The rated order's detail then offers
     * buy again, which sends a repurchase for the deal.
     */
    @Test
    public void aReceivedOrderIsRatedGoodOnItsScreenAndBoughtAgainFromItsDetail() throws Exception {
        long dealId = OrderPayTest.placeOrder(backend, "13800000028", 4);
        OrderPayTest.answer(new PoiService().checkPay(dealId, true, 0, PaymentType.fromCode(2)));
        OrderFinishActivity activity = Robolectric.buildActivity(OrderFinishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderFinishActivity.class).putExtra("extra_deal_id", dealId)).setup().get();
        BackendRule.tap(activity.findViewById(R.id.order_good_view));
        // Tapping the good row must tick its checkbox as well.
        assertTrue(((CheckBox) activity.findViewById(R.id.order_good_cbk)).isChecked());
        BackendRule.tap(activity.findViewById(R.id.order_comment_btn));
        backend.await("completeDeal u=\\S+ d=(?=[^\\n]*\"starNum\":5)[^\\n]*" + dealId);

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        assertTrue(BackendRule.shows(detail, "13800000028"));
        ListView rows = (ListView) detail.findViewById(R.id.order_detail_list);
        rows.setSelection(rows.getCount() - 1); // the shop's rows follow the order's: scrolled down to
        assertTrue(BackendRule.shows(detail, detail.getString(R.string.order_detail_buy_again)));
        BackendRule.tap(detail.findViewById(R.id.buy_again_container));
        backend.await("rePurchase u=\\S+ d=[^\\n]*" + dealId);
    }

    /**
     * Once an order is paid and rated 5 through the API, its detail shows a share button that
     * opens the share dialog.
     */
    @Test
    public void aRatedOrdersShareButtonOpensTheSharePanel() throws Exception {
        long dealId = OrderPayTest.placeOrder(backend, "13800000029", 4);
        OrderPayTest.answer(new PoiService().checkPay(dealId, true, 0, PaymentType.fromCode(2)));
        // Rated directly with 5 stars, 0 problems and an empty note, so the detail opens on a
        // completed order.
        OrderPayTest.answer(new PoiService().completeDeal(dealId, 5, 0, ""));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        assertTrue(BackendRule.shows(detail, detail.getString(R.string.profile_user_main_share)));
        BackendRule.tap(detail.findViewById(R.id.title_bar_right_btn_second));
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.prilerio.xmlife.customer.android.ui.share.ShareDealDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * An order on its way shows its shopper's phone on the detail, and tapping the avatar opens a
     * dialog with the shopper's name.
     */
    @Test
    public void aPaidOrdersDetailNamesItsShopperWhoseAvatarOpensTheShoppersPanel() throws Exception {
        long dealId = paidOrderOnItsWay(backend, "13800000081");
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class,
                OrderDetailActivity.newIntent(RuntimeEnvironment.getApplication(), dealId)).setup().get();
        assertTrue(BackendRule.shows(activity, "13900000901")); // Fresh Market's shopper, Wang Lei
        BackendRule.tap(activity.findViewById(R.id.super_shopper_avatar));
        assertEquals("Wang Lei", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.shopper_name)).getText().toString());
    }

    /** Waits until the user's latest order has the status (2 on its way, 4 delivered). */
    static void untilTheLatestOrderIs(int status) throws Exception {
        // Each round fetches the first 25 deals again and compares the first deal's status. After
        // 50 rounds it returns without throwing, even if the status never came, so the caller's
        // later checks are what fail.
        for (int i = 0; i < 50 && OrderPayTest.answer(new PoiService().getMyDeals(0, 25)).get(0).getStatus() != status; i++) BackendRule.settle();
    }

    /** Places and pays an order of Fresh Market, whose shopper takes it a second later and a second after sets out; its id. */
    public static long paidOrderOnItsWay(BackendRule backend, String phone) throws Exception {
        // One order of four units.
        return paidOrderOnItsWay(backend, phone, OrderPayTest.order(4));
    }

    /** Logs in with an address, then places and pays each order in turn, its shopper setting out before the next; the last's id. */
    public static long paidOrderOnItsWay(BackendRule backend, String phone, OrderSubmit... orders) throws Exception {
        // Orders placed while this property is set are taken and set out on a one-second timer.
        // The `finally` clears it, so it never outlives this call.
        System.setProperty("backend.shopperSeconds", "1");
        try {
            // Logs in once, and every order goes to the same address.
            String addressId = OrderPayTest.logInWithAddress(backend, phone);
            // With no orders passed the loop never runs and 0 is returned.
            long dealId = 0;
            for (OrderSubmit order : orders) {
                // The call named `updateProfile` is used to submit the order; its answer's order
                // check carries the deal id.
                dealId = OrderPayTest.answer(new UserApi().updateProfile(addressId, order, null, null, null, 121.47, 31.23, "", true, null))
                        .getOrderCheck().getDealId();
                // Paid with payment code 2, the same payment the other tests use.
                OrderPayTest.answer(new PoiService().checkPay(dealId, true, 0, PaymentType.fromCode(2)));
                // Waiting for status 2 before the next order keeps "latest order" pointing at the
                // one just paid, since the status poll reads only the first deal.
                untilTheLatestOrderIs(2);
            }
            // Only the last order's id is returned; the earlier ids are overwritten each round.
            return dealId;
        } finally {
            System.clearProperty("backend.shopperSeconds");
        }
    }
}
