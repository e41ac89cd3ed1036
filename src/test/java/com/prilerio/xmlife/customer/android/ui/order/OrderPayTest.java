/*
 * Drives the order payment screen against the test backend. Helpers log in, save an address and
 * place an order through the app's own API calls, collecting each answer by subscribing and
 * settling the main looper; LogInActivityTest reuses placeOrder. Each test then opens the pay
 * screen for the deal and checks which payment the backend is asked for and what the app shows.
 * The results checked are the Alipay task's not-paid answer, the order list and paid notice after
 * a balance payment, the WeChat cancel answer, and the recharge card panel.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.prilerio.xmlife.api.RemoteApi;
import com.prilerio.xmlife.api.UserApi;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.alipay.PaymentResult;
import com.prilerio.xmlife.customer.android.ui.account.view.RechargeCardDialog;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryStore;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.customer.android.ui.profile.MessageCenterActivity;
import com.prilerio.xmlife.customer.android.wxapi.WXPayEntryActivity;
import com.prilerio.xmlife.dto.deal.AccountInfo;
import com.prilerio.xmlife.dto.deal.DealItemInfo;
import com.prilerio.xmlife.dto.deal.OrderSubmit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs in and saves an address through the app's calls; its id. */
    static String logInWithAddress(BackendRule backend, String phone) throws Exception {
        // The address is saved after the log-in, so the call runs for the newly logged-in user.
        LogInActivityTest.logIn(backend, phone);
        return answer(new RemoteApi().addItem("Huangpu", 1, new double[] {121.47, 31.23}, "Room 1", phone, "Li",
                "People's Square", "p1", AddressTag.HOME)).getAddressId();
    }

    /** Some of product p1 (5.99 each) at Fresh Market. */
    static OrderSubmit order(int count) {
        // Uses shop "s1" and product "p1" at 599 cents. For example, 17 items cost 17 × 599 =
        // 10183 cents, the total the tests hand to the pay screen.
        return order("s1", "p1", 599, count);
    }

    /** Some of a product (its price in cents) at its shop. */
    public static OrderSubmit order(String shopId, String productId, int price, int count) {
        // Builds a single item line with the given product, price in cents and count, which
        // becomes the order's only line.
        DealItemInfo item = new DealItemInfo();
        item.setProductId(productId);
        item.setPrice(price);
        item.setNumber(count);
        OrderSubmit order = new OrderSubmit();
        order.setShopId(shopId);
        order.setOrderItems(Collections.singletonList(item));
        return order;
    }

    /** Logs in and places the order through the app's calls; its id. */
    public static long placeOrder(BackendRule backend, String phone, int count) throws Exception {
        String addressId = logInWithAddress(backend, phone);
        // The order is submitted with the saved address and the same coordinates, and the deal id
        // is taken from the answer's order check.
        return answer(new UserApi().updateProfile(addressId, order(count), null, null, null, 121.47, 31.23, "", true, null))
                .getOrderCheck().getDealId();
    }

    static <T> T answer(rx.Observable<T> call) throws InterruptedException {
        List<T> answers = new ArrayList<>();
        call.subscribe(answers::add);
        // Settles up to 100 times (about 50 s) until the first answer arrives. If none does,
        // answers.get(0) throws IndexOutOfBoundsException.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) BackendRule.settle();
        return answers.get(0);
    }

    @Test
    public void aShortBalanceNeedsAThirdPartyWhichGoesToAlipayAndShowsItsNotPaidAnswer() throws Exception {
        // 101.83: more than the new user's balance (100.00), so the rest goes to a third party
        long dealId = placeOrder(backend, "13800000009", 17);
        // Opens the pay screen with the deal id and its total of 10183 cents.
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class,
                OrderPayActivity.createPayByDealIdIntent(RuntimeEnvironment.getApplication(), dealId, 10183)).setup().get();
        BackendRule.settle();
        // The balance alone is not enough, so confirming first raises a dialog asking for a single
        // payment way. Its text is checked, then its OK button closes it.
        activity.findViewById(R.id.order_pay_confirm_btn).performClick();
        assertEquals(activity.getString(R.string.order_pay_tips_use_one_payment),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_prompt_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        BackendRule.settle();
        // tap scrolls the Alipay row into view and touches it through the window's touch path.
        BackendRule.tap(activity.findViewById(R.id.order_payment_alipay_client));
        activity.findViewById(R.id.order_pay_confirm_btn).performClick();
        // The request must show that the balance does not pay all, with pay way 1 following the
        // Alipay choice.
        backend.await("checkPay u=\\S+ d=[^\\n]*\"isPayAllByBalance\":false,\"dealId\":" + dealId + ",\"payWay\":1");
        // The expected toast is built from what the payment task answers here, so the test does
        // not hard-code that text.
        String cancelled = new PaymentResult(new PayTask(activity).pay(null)).getMessage();
        for (int i = 0; i < 100 && !cancelled.equals(ShadowToast.getTextOfLatestToast()); i++) BackendRule.settle();
        assertEquals(cancelled, ShadowToast.getTextOfLatestToast());
        // The screen stays open after the not-paid answer.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aBalanceThatCoversTheOrderPaysItOpensTheOrderListAndItsNoticeShows() throws Exception {
        long dealId = placeOrder(backend, "13800000016", 4); // 28.96 of the new user's 100.00
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class,
                OrderPayActivity.createPayByDealIdIntent(RuntimeEnvironment.getApplication(), dealId, 2896)).setup().get();
        BackendRule.settle();
        activity.findViewById(R.id.order_pay_confirm_btn).performClick();
        // For a balance payment, the request carries isPayAllByBalance true and this deal.
        backend.await("checkPay u=\\S+ d=[^\\n]*\"isPayAllByBalance\":true,\"dealId\":" + dealId);
        // peekNextStartedActivity leaves the intent queued, and getNextStartedActivity below then
        // takes it.
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) BackendRule.settle();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        // The started screen receives the paid deal id as a Long extra.
        assertEquals(Long.valueOf(dealId), orders.getSerializableExtra("extra_paid_dealid"));
        assertTrue((orders.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0); // the open home shows it, the paid order's screens go
        // the order's notices come down the pipe: the system starts the app's receiving service for each
        backend.await("pushed .*Order paid");
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        String shown = null;
        // Each pass runs any started receiving services, settles, and then reads the text of the
        // first posted notification, for up to 100 passes.
        for (int i = 0; i < 100 && !"Order paid".equals(shown); i++) {
            BackendRule.receive();
            BackendRule.settle();
            if (shadowOf(notifications).size() > 0) shown = shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString();
        }
        assertEquals("Order paid", shown);
        // The message center opened afterwards must list the same notice.
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class, MessageCenterActivity.createIntent(activity, 0)).setup().get();
        assertTrue(BackendRule.shows(center, "Order paid"));
    }

    @Test
    public void aBalancePaymentWithTheHomesProductRowsShownOpensTheOrderList() throws Exception {
        String addressId = logInWithAddress(backend, "13800000018");
        // Repeats placeOrder's steps but keeps the whole answer, so the pay screen can be opened
        // from the deal result instead of the deal id.
        AccountInfo placed = answer(new UserApi().updateProfile(addressId, order(4), null, null, null, 121.47, 31.23, "", true, null));
        long dealId = placed.getOrderCheck().getDealId();
        // the shops' rows listen to the cart, which the payment empties of the order's products; the Bread row has a free third place
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // refresh loads the shops' rows, and shows waits until a product row's text is on screen.
        home.get().refresh();
        assertTrue(BackendRule.shows(home.get(), "Rye bread"));
        // Clearing the queue also means that the next started activity read after the payment is
        // the pay screen's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the home asked for an address
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class,
                OrderPayActivity.createPayByDealResultIntent(RuntimeEnvironment.getApplication(), placed, true)).setup().get();
        BackendRule.settle();
        activity.findViewById(R.id.order_pay_confirm_btn).performClick();
        backend.await("checkPay u=\\S+ d=[^\\n]*\"isPayAllByBalance\":true,\"dealId\":" + dealId);
        for (int i = 0; i < 50 && shadowOf(activity).peekNextStartedActivity() == null; i++) BackendRule.settle();
        assertEquals(Long.valueOf(dealId), shadowOf(activity).getNextStartedActivity().getSerializableExtra("extra_paid_dealid"));
        // The home is torn down and the category store singleton emptied, so later tests do not
        // find this test's rows.
        home.pause().stop().destroy();
        ShopCategoryStore.getInstance().setCategories(null);
    }

    @Test
    public void weChatIsChosenAndItsPayAnswerClosesItsScreenAndReachesThePayScreen() throws Exception {
        long dealId = placeOrder(backend, "13800000017", 17);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class,
                OrderPayActivity.createPayByDealIdIntent(RuntimeEnvironment.getApplication(), dealId, 10183)).setup().get();
        BackendRule.settle();
        BackendRule.tap(activity.findViewById(R.id.order_payment_weixin_client)); // below the screen's fold: scrolled to
        // The confirm press also goes through tap, so it travels the same touch path after the
        // scroll.
        BackendRule.tap(activity.findViewById(R.id.order_pay_confirm_btn));
        // Pay way 2 follows the WeChat choice.
        backend.await("checkPay u=\\S+ d=[^\\n]*\"isPayAllByBalance\":false,\"dealId\":" + dealId + ",\"payWay\":2");
        String notInstalled = activity.getString(R.string.order_pay_tips_wx_not_install); // the stand-in's WeChat
        for (int i = 0; i < 100 && !notInstalled.equals(ShadowToast.getTextOfLatestToast()); i++) BackendRule.settle();
        assertEquals(notInstalled, ShadowToast.getTextOfLatestToast());
        // WeChat opens its entry screen with the answer: the user cancelled
        Intent answer = new Intent(activity, WXPayEntryActivity.class)
                .putExtra("wx.type", 5).putExtra("wx.errCode", -2).putExtra("wx.extData", "ext_data_payment");
        // setup runs the entry screen's whole start, during which it handles the answer and
        // finishes at once.
        ActivityController<WXPayEntryActivity> wx = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup();
        assertTrue(wx.get().isFinishing());
        // The entry screen is destroyed before the check, and the cancel toast it left must be the
        // latest.
        wx.pause().stop().destroy();
        assertEquals(activity.getString(R.string.order_pay_tips_wxpay_cancel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topUpShowsAndOpensTheRechargeCardPanel() throws Exception {
        long dealId = placeOrder(backend, "13800000015", 17);
        OrderPayActivity activity = Robolectric.buildActivity(OrderPayActivity.class,
                OrderPayActivity.createPayByDealIdIntent(RuntimeEnvironment.getApplication(), dealId, 10183)).setup().get();
        // Waits until the screen has asked for its pay ways, so the tap comes after that request.
        backend.await("getPayWayDetails");
        BackendRule.settle();
        BackendRule.tap(activity.findViewById(R.id.order_payment_recharge));
        // Settles until the latest dialog is the recharge card panel, then settles once more for
        // its list to lay out its rows.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof RechargeCardDialog); i++) BackendRule.settle();
        BackendRule.settle();
        ListView cards = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.recharge_card_list);
        // The first row of the card list must show the gift card.
        assertEquals("Gift card", ((TextView) cards.getChildAt(0).findViewById(R.id.recharge_card_desc)).getText().toString());
    }
}
