/*
 * Each test queues one JSON reply on a local MockWebServer, calls one service method, waits for
 * its observable to emit, checks the decoded DTO fields, then takes the recorded request and
 * checks its path and, where it matters, its exact body. setUp points the "prilerio.server"
 * property at the mock server, installs a client-info delegate whose referrer is a temporary
 * folder, and clears cookies; tearDown undoes the property and the delegate. A test must queue its
 * reply before the call, and receive the result before calling sent, because takeRequest blocks
 * until a request arrives.
 */
package com.prilerio.xmlife.api;

import android.os.Looper;

import com.prilerio.generic.cookie.CookieManager;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.coupon.UserCouponList;
import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.dto.deal.DealInfo;
import com.prilerio.xmlife.dto.payment.BalanceInfo;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ShopPromotions;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One call of each service group, from the app's service class through RpcClient to a local
 * server and back to the DTOs the observable hands on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiServicesTest {

    /**
     * A fresh folder for each test, removed afterwards; its root path is what the delegate
     * installed in setUp returns as the referrer.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * JUnit builds a new test instance per test method, so every test gets its own server, started
     * in setUp and shut down in tearDown.
     */
    MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("prilerio.server", server.url("/").toString());
        // Only getReferrer is overridden; tearDown puts back a null delegate.
        DefaultClientInfo.getInstance().setDelegate(new DefaultClientInfo() {
            @Override
            public String getReferrer() { return dir.getRoot().getPath(); }
        });
        // Starts every test from the same cookie state, so cookies from an earlier test's response
        // cannot be sent along.
        CookieManager.getInstance().clear(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("prilerio.server");
        DefaultClientInfo.getInstance().setDelegate(null);
    }

    /**
     * Wraps the result in the success envelope: answer("[]") queues the body {"c":0,"r":[]}. The
     * server hands queued replies out in order, one per request, so each test queues exactly as
     * many as it makes calls.
     */
    private void answer(String result) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/json").setBody("{\"c\":0,\"r\":" + result + "}"));
    }

    /**
     * Subscribes, then polls up to 1000 times at 10 ms (about ten seconds), idling the Robolectric
     * main looper each round so results posted to the main thread are delivered. It stops at the
     * first onNext or onError and returns even when neither came, leaving the caller's assertions
     * to fail.
     */
    private <T> TestSubscriber<T> run(Observable<T> call) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<T>();
        call.subscribe(subscriber);
        for (int i = 0; i < 1000 && subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return subscriber;
    }

    /**
     * Requires no error and exactly one emitted item; because run stops polling at the first item,
     * a second one emitted later would not be counted.
     */
    private <T> T receive(Observable<T> call) throws InterruptedException {
        TestSubscriber<T> subscriber = run(call);
        subscriber.assertNoErrors();
        assertEquals(1, subscriber.getOnNextEvents().size());
        return subscriber.getOnNextEvents().get(0);
    }

    private String sent(String path) throws InterruptedException {
        // Blocks until the client's request reaches the server and returns requests in the order
        // they came.
        RecordedRequest request = server.takeRequest();
        // The path must carry a query string: "/IDealService/1/getMyDeals?x" passes,
        // "/IDealService/1/getMyDeals" alone fails. The real path is the failure message.
        assertTrue(request.getPath(), request.getPath().startsWith(path + "?"));
        return request.getBody().readUtf8();
    }

    @Test
    public void account() throws Exception {
        answer("{\"balance\":1250,\"userCouponNum\":3}");

        BalanceInfo info = receive(new UserProfileService().getCustomerAccountInfo());

        assertEquals(1250, info.getBalance());
        assertEquals(3, info.getUserCouponNum());
        // Only the path is checked here; this call's body is not compared.
        sent("/ICustomerService/1/getCustomerAccountInfo");
    }

    @Test
    public void address() throws Exception {
        answer("[{\"addressId\":\"a1\",\"contacts\":\"Li\",\"phone\":\"13800000000\",\"city\":{\"code\":21,\"name\":\"Shanghai\"}}]");

        // The path assertion at the end is what ties listItems to the address service's
        // getAddressesByUser call.
        Address[] addresses = receive(new RemoteApi().listItems());

        assertEquals(1, addresses.length);
        assertEquals("a1", addresses[0].getAddressId());
        assertEquals("Li", addresses[0].getContacts());
        assertEquals("Shanghai", addresses[0].getCity().getName());
        sent("/IAddressService/1/getAddressesByUser");
    }

    @Test
    public void cart() throws Exception {
        answer("[{\"shop\":{\"count\":2,\"price\":990,\"shop\":{\"shopId\":\"s1\",\"name\":\"Corner shop\"}},\"promotionGroups\":[]}]");

        // The true argument shows up in the request body as isNeedVerify, as the last assertion
        // checks.
        List<ShopPromotions> cart = receive(new OrderApi().listAllOrders(true));

        assertEquals(1, cart.size());
        assertEquals(2, cart.get(0).getShop().getCount());
        assertEquals(990, cart.get(0).getShop().getPrice());
        assertEquals("Corner shop", cart.get(0).getShop().getShop().getName());
        // The body is compared as an exact string, so field order and spacing in the client's JSON
        // matter.
        assertEquals("{\"isNeedVerify\":true}", sent("/IShoppingCartService/1/getShoppingCartDetail"));
    }

    @Test
    public void deals() throws Exception {
        answer("[{\"dealId\":42,\"shopName\":\"Corner shop\",\"totalPrice\":1990,\"status\":3}]");

        // The arguments reach the server as offset 20 and count 10, as the body assertion shows.
        List<DealInfo> deals = receive(new PoiService().getMyDeals(20, 10));

        assertEquals(1, deals.size());
        // Compared as a long, so the DTO keeps dealId as a long.
        assertEquals(42L, deals.get(0).getDealId());
        assertEquals("Corner shop", deals.get(0).getShopName());
        assertEquals(1990, deals.get(0).getTotalPrice());
        assertEquals("{\"offset\":20,\"count\":10}", sent("/IDealService/1/getMyDeals"));
    }

    @Test
    public void coupons() throws Exception {
        answer("{\"userId\":\"u1\",\"userCouponVOList\":[{\"id\":\"c1\",\"name\":\"5 off\",\"discountValue\":500}]}");

        UserCouponList coupons = receive(new ProductService().listUserCoupons(0, 20));

        assertEquals("u1", coupons.getUserId());
        assertEquals("c1", coupons.getUserCouponVOList().get(0).getId());
        assertEquals(500, coupons.getUserCouponVOList().get(0).getDiscountValue());
        // Offset 0 and count 20 here; the path names the versioned coupon call the client uses.
        assertEquals("{\"offset\":0,\"count\":20}", sent("/ICouponService/1/loadUserCouponsForVersion_1_7"));
    }

    @Test
    public void product() throws Exception {
        answer("{\"pid\":\"p9\",\"names\":[\"Milk\",\"1 l\"],\"price\":350,\"shopId\":\"s1\"}");

        Product product = receive(new ProductApi().getProductDetail("p9"));

        assertEquals("p9", product.getPid());
        assertEquals("Milk", product.getNames()[0]);
        assertEquals(350, product.getPrice());
        // The single argument is sent under the key productId.
        assertEquals("{\"productId\":\"p9\"}", sent("/IShopService/1/getProductDetail"));
    }

    @Test
    public void profile() throws Exception {
        answer("{\"id\":\"u1\",\"name\":\"Li Lei\",\"phone\":\"13800000000\",\"gender\":1}");

        Customer customer = receive(new UserProfileService().getCustomer());

        assertEquals("Li Lei", customer.getName());
        assertEquals("13800000000", customer.getPhone());
        assertEquals(1, customer.getGender());
        sent("/ICustomerService/1/getCustomerInfo");
    }
}
