package com.prilerio.generic.rpc;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.cookie.CookieManager;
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

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RpcClientTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    MockWebServer server = new MockWebServer();
    int networkMode;

    class Service implements ServiceCallback {
        public String getAppKey() { return "Business"; }
        public String encodeAppKey(String msg) { return getAppKey(); }
        public String getSecret() { return "test"; }
        public String encodeSecret(String msg) { return server.url("/").toString(); }
        public String getToken() { return "IShopService/1/"; }
        public String encodeToken(String msg) { return msg; }
        public boolean isConnected() { return false; }
        public void reconnect() { }
        public boolean isClosed() { return false; }
    }

    static class Call extends ProxyRequest<String> {
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void onSuccess() { done.countDown(); }

        @Override
        public void onFailure() { done.countDown(); }

        @Override
        public String parseResponse() { return ((JSONObject) getPayload()).getString("name"); }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        DefaultClientInfo.getInstance().setDelegate(new DefaultClientInfo() {
            @Override
            public String getReferrer() { return dir.getRoot().getPath(); }

            @Override
            public void setNetworkMode(int mode) { networkMode = mode; }
        });
        CookieManager.getInstance().clear(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        DefaultClientInfo.getInstance().setDelegate(null);
    }

    private Call call(String method, JSONObject params) throws Exception {
        Call call = new Call();
        assertTrue(RpcClient.invoke(new Service(), method, params, call));
        assertTrue(call.done.await(10, TimeUnit.SECONDS));
        return call;
    }

    @Test
    public void sendsTheCallAndDecodesTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/json")
                .setBody("{\"c\":0,\"r\":{\"name\":\"Corner shop\"}}"));
        JSONObject params = new JSONObject();
        params.put("shopId", 7);

        Call call = call("getShop", params);

        assertTrue(call.isSuccess());
        assertEquals("Corner shop", call.parseResponse());
        RecordedRequest sent = server.takeRequest();
        assertEquals("POST", sent.getMethod());
        assertTrue(sent.getPath(), sent.getPath().matches("/IShopService/1/getShop\\?v=.*&r=[0-9a-f]+&g=[0-9a-f]{32}"));
        assertEquals("t/j", sent.getHeader("Content-Type"));
        assertEquals("{\"shopId\":7}", sent.getBody().readUtf8());
    }

    @Test
    public void returnCodeReachesTheCallerAndLoginExpiryIsDispatched() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/json")
                .setBody("{\"c\":-3,\"e\":\"not logged in\"}"));

        Call call = call("getShop", new JSONObject());
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(call.isSuccess());
        assertEquals(-3, call.getErrorCode());
        assertEquals("not logged in", call.getErrorMessage());
        assertEquals(-3, networkMode);
    }

    @Test
    public void cookieFromAnAnswerIsSentAfterARestart() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/json")
                .addHeader("Set-Cookie", "cart=a%20b; expires=Fri, 31 Dec 2100 23:59:59 GMT")
                .setBody("{\"c\":0,\"r\":{}}"));
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/json").setBody("{\"c\":0,\"r\":{}}"));
        call("getCart", new JSONObject());

        // what a restart leaves: nothing in memory, the store read back from its file
        CookieManager.getInstance().clear(false);
        CookieManager.getInstance().load();
        call("getCart", new JSONObject());

        server.takeRequest();
        assertEquals("cart=a+b", server.takeRequest().getHeader("Cookie"));
    }
}
