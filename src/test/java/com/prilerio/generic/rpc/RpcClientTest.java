/*
 * Exercises RpcClient.invoke end to end against MockWebServer: plain HTTP calls and their request
 * format, answers with or without a content type, error codes, cookies that survive a reload,
 * switching to a websocket proxy, and the encrypted path that sends a DES key under RSA once and
 * then refers to it by tag. Each call goes through the call helper, which starts it with a fresh
 * Service and waits for the Call's success or failure callback. setUp installs a DefaultClientInfo
 * delegate that records the network mode and clears cookies; tearDown removes the delegate.
 */
package com.prilerio.generic.rpc;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.cookie.CookieManager;
import com.prilerio.generic.errorcode.ErrorCodeLookup;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okio.Buffer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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
    /**
     * Set by the delegate's setNetworkMode; the login-expiry test expects it to receive the return
     * code.
     */
    int networkMode;
    /**
     * proxyAllowed and encrypted are read live by Service.isClosed and isConnected, so a test
     * turns a path on by setting the field before calling.
     */
    boolean proxyAllowed;
    boolean encrypted;

    /**
     * Fixed answers for the client: getAppKey and getToken supply the prefix and path seen in
     * requests, and encodeSecret returns the mock server's base URL.
     */
    class Service implements ServiceCallback {
        public String getAppKey() { return "Business"; }
        public String encodeAppKey(String msg) { return getAppKey(); }
        public String getSecret() { return "test"; }
        public String encodeSecret(String msg) { return server.url("/").toString(); }
        public String getToken() { return "IShopService/1/"; }
        public String encodeToken(String msg) { return msg; }
        public boolean isConnected() { return encrypted; }
        public void reconnect() { }
        public boolean isClosed() { return proxyAllowed; }
    }

    /**
     * Counts down on either outcome, so the helper's wait also ends for failures; parseResponse
     * reads name from the payload, which must be a JSONObject.
     */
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
        // Cleared before each test so a cookie set by one test is not sent by the next.
        CookieManager.getInstance().clear(true);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        DefaultClientInfo.getInstance().setDelegate(null);
    }

    private Call call(String method, JSONObject params) throws Exception {
        Call call = new Call();
        // Both the start and the callback are asserted, and the wait is capped at 10 seconds so a
        // lost callback fails instead of hanging.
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
        // Token IShopService/1/ plus method getShop gives the path; the query must carry v, a hex
        // r and a 32-digit hex g, and the body is the params as JSON.
        assertTrue(sent.getPath(), sent.getPath().matches("/IShopService/1/getShop\\?v=.*&r=[0-9a-f]+&g=[0-9a-f]{32}"));
        // The client labels its JSON body t/j.
        assertEquals("t/j", sent.getHeader("Content-Type"));
        assertEquals("{\"shopId\":7}", sent.getBody().readUtf8());
    }

    @Test
    public void anAnswerWithoutAContentTypeIsDecodedToo() throws Exception {
        // No Content-Type at all, yet the body must still be decoded as the JSON envelope.
        server.enqueue(new MockResponse().removeHeader("Content-Type")
                .setBody("{\"c\":0,\"r\":{\"name\":\"Corner shop\"}}"));

        Call call = call("getShop", new JSONObject());

        assertTrue(call.isSuccess());
        assertEquals("Corner shop", call.parseResponse());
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
        // The return code -3 is also passed to setNetworkMode once the main looper has run what
        // the client posted.
        assertEquals(-3, networkMode);
    }

    @Test
    public void errorNameForACodeIsFoundUnderItsClass() {
        // The same code -20 names different constants: with no class given the lookup yields
        // IReturnCodeAuth.USER_BLOCKED, with the IReturnCode class it yields ASYNC_CALL_TIMEOUT.
        assertEquals("IReturnCodeAuth.USER_BLOCKED", ErrorCodeLookup.getErrorName(-20, null));
        assertEquals("IReturnCode.ASYNC_CALL_TIMEOUT",
                ErrorCodeLookup.getErrorName(-20, "com.prilerio.generic.rpc.base.IReturnCode"));
        assertEquals("IReturnCodeAddress.INVALID_PHONE",
                ErrorCodeLookup.getErrorName(181, "com.prilerio.xmlife.constant.IReturnCodeAddress"));
    }

    @Test
    public void cookieFromAnAnswerIsSentAfterARestart() throws Exception {
        // The %20 in the stored value is expected back as + in the Cookie header, and the far
        // expiry date keeps the cookie through the reload.
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/json")
                .addHeader("Set-Cookie", "cart=a%20b; expires=Fri, 31 Dec 2100 23:59:59 GMT")
                .setBody("{\"c\":0,\"r\":{}}"));
        server.enqueue(new MockResponse().setHeader("Content-Type", "text/json").setBody("{\"c\":0,\"r\":{}}"));
        call("getCart", new JSONObject());

        // what a restart leaves: nothing in memory, the store read back from its file
        CookieManager.getInstance().clear(false);
        CookieManager.getInstance().load();
        call("getCart", new JSONObject());

        // Discards the first request, which went out before the cookie was set.
        server.takeRequest();
        assertEquals("cart=a+b", server.takeRequest().getHeader("Cookie"));
    }

    @Test
    public void callsGoOverTheWebsocketProxyOnceItIsOpen() throws Exception {
        MockWebServer proxyServer = new MockWebServer();
        final List<String> frames = new CopyOnWriteArrayList<String>();
        proxyServer.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            WebSocket socket;

            public void onOpen(WebSocket webSocket, Response response) { socket = webSocket; }

            public void onMessage(ResponseBody message) throws IOException {
                String frame = message.string();
                frames.add(frame);
                // Pulls the digits of the frame's sq line, e.g. 1 from sq:1, and echoes them in
                // the reply's own sq line.
                String sq = frame.replaceAll("(?s).*\nsq:(\\d+)\n.*", "$1");
                // The reply has its own header block of sq, status c:200 and a content type, then
                // a blank line and the JSON envelope.
                socket.sendMessage(RequestBody.create(WebSocket.BINARY, "m:0\n\nsq:" + sq
                        + "\nc:200\nContent-Type:text/json\n\n{\"c\":0,\"r\":{\"name\":\"Over the proxy\"}}"));
            }

            public void onPong(Buffer payload) { }

            public void onClose(int code, String reason) { }

            public void onFailure(IOException e, Response response) { }
        }));
        proxyServer.start();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "text/json").setBody("{\"c\":0,\"r\":{\"name\":\"Over HTTP\"}}");
            }
        });
        System.setProperty("prilerio.RpcProxy", "ws://127.0.0.1:" + proxyServer.getPort() + "/");
        proxyAllowed = true;
        try {
            // the first call opens the proxy and goes over HTTP meanwhile
            String answer = null;
            // Up to 50 calls 100 ms apart, about five seconds, until one comes back from the
            // proxy; earlier ones get the HTTP answer.
            for (int i = 0; i < 50 && !"Over the proxy".equals(answer); i++) {
                answer = call("getShop", new JSONObject()).parseResponse();
                Thread.sleep(100);
            }

            assertEquals("Over the proxy", answer);
            // The first proxied frame names Business from getAppKey, then getToken's path and the
            // method, with sq:1 and the empty params {} as its body.
            assertEquals("m:0\n\np:Business/IShopService/1/getShop\nm:5\nsq:1\n\n{}", frames.get(0));
        } finally {
            System.clearProperty("prilerio.RpcProxy");
            proxyServer.shutdown();
        }
    }

    @Test
    public void encryptedCallSendsItsKeyByRsaThenUsesTheKeyTag() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A 1024-bit key makes every RSA block 128 bytes, which the dispatcher's decrypting loop
        // depends on.
        generator.initialize(1024);
        final KeyPair pair = generator.generateKeyPair();
        // A one-element array so the anonymous dispatcher can store the key from the first request
        // and reuse it for the second.
        final byte[][] desKey = new byte[1][];
        final List<String> bodies = new CopyOnWriteArrayList<String>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    byte[] body = request.getBody().readByteArray();
                    String plain;
                    // A request with k= in its query uses a key the server already holds and is
                    // DES-encrypted; otherwise the body is RSA blocks whose plaintext carries the
                    // DES key in a dk: line.
                    if (request.getPath().contains("&k=")) {
                        plain = new String(des(Cipher.DECRYPT_MODE, desKey[0], body), "UTF-8");
                    } else {
                        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                        rsa.init(Cipher.DECRYPT_MODE, pair.getPrivate());
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // Each 128-byte block is decrypted on its own and the pieces joined; a
                        // body that is not a multiple of 128 throws and becomes a 500.
                        for (int i = 0; i < body.length; i += 128) {
                            out.write(rsa.doFinal(body, i, 128));
                        }
                        plain = out.toString("UTF-8");
                        desKey[0] = Base64Codec.decode(plain.replaceAll("(?s).*dk:([^\\n]+)\\n.*", "$1"), 0);
                    }
                    // Keeps only the part after the first blank line, the JSON params, dropping
                    // the header lines.
                    bodies.add(plain.substring(plain.indexOf("\n\n") + 2));
                    // Every answer, even to the RSA request, is DES-encrypted with the received
                    // key and hands out tag1 in its k line, with ke:3600.
                    byte[] answer = "k:tag1\nke:3600\n\n{\"c\":0,\"r\":{\"name\":\"Corner shop\"}}".getBytes("UTF-8");
                    return new MockResponse().setHeader("Content-Type", "e/b").setBody(new Buffer().write(des(Cipher.ENCRYPT_MODE, desKey[0], answer)));
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        System.setProperty("prilerio.publicKey", Base64Codec.encodeToString(pair.getPublic().getEncoded(), 2));
        System.setProperty("prilerio.keyVersion", "3");
        encrypted = true;
        try {
            JSONObject params = new JSONObject();
            params.put("shopId", 7);

            assertEquals("Corner shop", call("getShop", params).parseResponse());
            assertEquals("Corner shop", call("getShop", params).parseResponse());

            assertEquals("{\"shopId\":7}", bodies.get(0));
            assertEquals("{\"shopId\":7}", bodies.get(1));
            // The first request carries c=3, the keyVersion set above; the second refers to the
            // key by the tag from the first answer.
            assertTrue(server.takeRequest().getPath().contains("&c=3&"));
            assertTrue(server.takeRequest().getPath().contains("&k=tag1&"));
        } finally {
            System.clearProperty("prilerio.keyVersion");
            // Resets RpcClient's cache with nulls and zero so later tests do not reuse this test's
            // key tag.
            RpcClient.setCache(null, null, 0);
        }
    }

    static byte[] des(int mode, byte[] key, byte[] data) throws Exception {
        // DES in ECB mode with PKCS5 padding, with the raw key bytes taken from the dk line as the
        // key.
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(mode, new SecretKeySpec(key, "DES"));
        return des.doFinal(data);
    }
}
