/*
 * Runs the app's RPC client against an in-process backend started for each test, with system
 * properties pointing the client at its HTTP and websocket URLs and its public key. setUp also
 * resets the RPC cache and cookies and installs a client-info delegate whose session token lives
 * in the session field. Tests can therefore log in through the client, or set session from the
 * backend's store directly. tearDown stops the backend and undoes each of these settings. run
 * blocks until a single request's listener fires and fails the test unless the request succeeded.
 */
package backend;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.cookie.CookieManager;
import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.im.ConnectionManager;
import com.prilerio.generic.im.ImCallback;
import com.prilerio.message.DeviceMessage;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RequestListener;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.api.AuthCodeService;
import com.prilerio.xmlife.api.AuthService;
import com.prilerio.xmlife.api.CustomerInfoRequest;
import com.prilerio.xmlife.api.LogReportService;
import com.prilerio.xmlife.api.LogUploadRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's own RPC calls against the backend stand-in, with the DES/RSA envelope on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BackendTest {

    /**
     * A fresh directory for each test, handed to the client as the delegate's referrer path.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    Main backend;
    /**
     * Read by the delegate for every request; a login through the client writes it through
     * setSessionToken.
     */
    String session;

    @Before
    public void setUp() throws Exception {
        backend = Main.start(0);
        System.setProperty("prilerio.server", backend.httpUrl());
        // The key text is read as US-ASCII from a resource stored beside Main.
        System.setProperty("prilerio.publicKey", new String(Wire.read(Main.class.getResourceAsStream("server.pub")), "US-ASCII"));
        System.setProperty("prilerio.keyVersion", "1");
        // Called in both setUp and tearDown, so every test starts with the same cache setting.
        RpcClient.setCache(null, null, 0);
        System.setProperty("prilerio.Long", backend.wsUrl() + "pipe");
        DefaultClientInfo.getInstance().setDelegate(new DefaultClientInfo() {
            @Override
            public String getReferrer() { return dir.getRoot().getPath(); }

            @Override
            public String getSessionToken() { return session; }

            @Override
            public void setSessionToken(String token) { session = token; }
        });
        // Cookies from an earlier test would otherwise reach this backend.
        CookieManager.getInstance().clear(true);
    }

    @After
    public void tearDown() {
        backend.stop();
        // Clears exactly the four properties that setUp set.
        for (String name : new String[] {"prilerio.Long", "prilerio.server", "prilerio.publicKey", "prilerio.keyVersion"}) System.clearProperty(name);
        RpcClient.setCache(null, null, 0);
        DefaultClientInfo.getInstance().setDelegate(null);
    }

    /** Waits for the request that send() starts; true if it succeeded. */
    static boolean run(ProxyRequest<?> request, java.util.concurrent.Callable<Boolean> send) throws Exception {
        // Counts down on success, failure or timeout alike, so the wait ends whichever way the
        // request finishes.
        final CountDownLatch done = new CountDownLatch(1);
        request.setListener(new RequestListener() {
            public void onSuccess() { done.countDown(); }
            public void onFailure() { done.countDown(); }
            public void onTimeout() { done.countDown(); }
        });
        assertTrue(send.call());
        // Fails if no listener call arrives within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        // On failure the message carries the error code, status code and error message.
        assertTrue(request.getErrorCode() + " " + request.getStatusCode() + " " + request.getErrorMessage(), request.isSuccess());
        // Every other outcome throws, so a call always returns true and reads naturally inside
        // assertTrue.
        return true;
    }

    @Test
    public void logsInBySmsCodeAndReadsTheProfileUnderItsSession() throws Exception {
        final String phone = "13800000000";
        final AuthCodeService send = new AuthCodeService();
        assertTrue(run(send, () -> send.sendAuthCode(phone, 1, "device")));
        // Reads the code the backend stored for the phone, since no SMS is received.
        final String code = backend.api.store.codes.get(phone);

        final AuthService login = new AuthService();
        assertTrue(run(login, () -> login.loginByAuthCode(phone, code, 1, "device")));
        UserAuthInfo info = login.getAuthInfo();
        assertEquals(backend.api.store.users.get(phone).getString("uid"), info.getUid());
        // Shows that the login passed its session id to the delegate through setSessionToken.
        assertEquals(info.getSessionId(), DefaultClientInfo.getInstance().getSessionToken());

        final CustomerInfoRequest me = new CustomerInfoRequest();
        // This request runs under the session that the login just set.
        assertTrue(run(me, me::queryCustomerInfo));
        assertEquals(phone, me.loadCustomerInfo().getPhone());
    }

    @Test
    public void keepsAnUploadedLogWithItsUserAndAnswersTheIntervalBeforeTheNext() throws Exception {
        // Logs in through the backend's store, skipping the SMS flow, and the session is then
        // handed to the client by hand.
        JSONObject user = backend.api.store.login("13800000002");
        session = user.getString("sessionId");
        final String text = "+=>app.log<=-\norder 7 paid\n";
        final LogUploadRequest upload = new LogUploadRequest();
        // The log bytes are compressed before upload; the check below compares the stored text
        // with the original text.
        assertTrue(run(upload, () -> upload.uploadLog(ServerClock.compress(text.getBytes("UTF-8")), "test", new LogReportService())));
        assertEquals(300, upload.getResult().getInterval());
        assertEquals(text, user.getJSONArray("log").getJSONObject(0).getString("text"));
    }

    @Test
    public void pushesDownTheEncryptedPipeToTheListener() throws Exception {
        JSONObject user = backend.api.store.login("13800000001");
        session = user.getString("sessionId");
        final String uid = user.getString("uid");
        final List<Message2> received = new CopyOnWriteArrayList<Message2>();
        final CountDownLatch pushed = new CountDownLatch(1);
        ConnectionManager.create(RuntimeEnvironment.getApplication(), uid, new ImCallback() {
            public String getSessionId() { return session; }

            public void onMessages(List<Message2> messages) {
                received.addAll(messages);
                pushed.countDown();
            }

            public void onError(String msg) { }

            public void onMessage(DeviceMessage msg) { }
        });
        try {
            JSONObject msg = Api.obj("msgType", 121, "flag", 0, "msgId", "m1", "dealId", 7, "dealStatus", Api.PAID);
            // Retries the push until it returns true, up to 100 tries 100 ms apart, giving the
            // client's connection time to come up.
            for (int i = 0; i < 100 && !backend.api.pipe.push(uid, msg); i++) Thread.sleep(100);
            assertTrue(pushed.await(10, TimeUnit.SECONDS));
            assertEquals(121, received.get(0).getMsgType());
            assertEquals("m1", received.get(0).getMsgId());
        } finally {
            // Closing in finally keeps a failed assertion from leaving the connection open.
            ConnectionManager.close(uid);
        }
    }
}
