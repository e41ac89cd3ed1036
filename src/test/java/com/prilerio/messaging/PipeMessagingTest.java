/*
 * Runs the pipe through MessageClient and MessageManager against a MockWebServer that upgrades
 * /pipe to a websocket and answers every other request with an empty list. Each server-side socket
 * and each frame the client sends is queued, and openPipe uses them to wait for a pipe, check the
 * client's identity frame and hand it a key. The tests cover a pushed message travelling on
 * through the broadcast and receiver to a service intent, and reopening after a close or after the
 * server falls silent. tearDown clears singletons and static overrides by reflection so each test
 * starts from a new manager.
 */
package com.prilerio.messaging;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.im.ConnectionManager;
import com.prilerio.generic.im.PipeClient;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.generic.rpc.ProxyConfig;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.message2.ContentMessage2;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import okio.Buffer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pipe as MessageClient and MessageManager run it, against a local websocket server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PipeMessagingTest {

    final MockWebServer server = new MockWebServer();
    /**
     * Filled on the server's threads and drained by the test with timed polls, so the test never
     * blocks forever.
     */
    final BlockingQueue<WebSocket> sockets = new LinkedBlockingQueue<WebSocket>();
    final BlockingQueue<String> frames = new LinkedBlockingQueue<String>();
    final Application app = RuntimeEnvironment.getApplication();
    MessageManager manager;

    final WebSocketListener pipe = new WebSocketListener() {
        public void onOpen(WebSocket webSocket, Response response) { sockets.add(webSocket); }

        public void onMessage(ResponseBody message) throws IOException { frames.add(message.string()); }

        public void onPong(Buffer payload) { }

        public void onClose(int code, String reason) { }

        public void onFailure(IOException e, Response response) { }
    };

    /**
     * Keeps the last handled message so the test can inspect what the service would process.
     */
    static class ReceivingService extends MessageIntentService {
        Message2 received;

        ReceivingService() { super("test"); }

        @Override
        protected void handleMessage(Message2 message) { received = message; }
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/pipe")) {
                    return new MockResponse().withWebSocketUpgrade(pipe);
                }
                // the offline messages the pipe loads as it starts: none
                return new MockResponse().setHeader("Content-Type", "text/json").setBody("{\"c\":0,\"r\":[]}");
            }
        });
        server.start();
        System.setProperty("prilerio.server", server.url("/").toString());
        System.setProperty("prilerio.Long", "ws://127.0.0.1:" + server.getPort() + "/pipe");
        manager = MessageManager.getInstance(app);
    }

    @After
    public void tearDown() throws Exception {
        // Unsubscribes first, while the manager still exists, before its statics are cleared.
        manager.clearSubscription();
        // the manager took over the process's session and proxy settings: give them back
        DefaultClientInfo.getInstance().setDelegate(null);
        clearStatic(ProxyConfig.class, "rpcProxyOverride");
        clearStatic(MessageManager.class, "instance");
        clearStatic(MessageClient.class, "instance");
        ServerClock.setListener(null);
        System.clearProperty("prilerio.server");
        System.clearProperty("prilerio.Long");
        server.shutdown();
    }

    /**
     * Sets a static field to null, private or not; getDeclaredField needs the field to be declared
     * on that exact class.
     */
    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    private static void push(WebSocket socket, String json) throws IOException {
        // Frames the client reads start with a newline before the JSON, as in the server pushes
        // here.
        socket.sendMessage(RequestBody.create(WebSocket.BINARY, "\n" + json));
    }

    /** Waits for the pipe to open and introduce the user, and gives it its key. */
    private WebSocket openPipe(String user) throws Exception {
        WebSocket socket = null;
        // the pipe's delayed tasks run on the host's clock, which moves only when told
        for (int i = 0; i < 100 && socket == null; i++) {
            socket = sockets.poll(100, TimeUnit.MILLISECONDS);
            ShadowSystemClock.advanceBy(Duration.ofMillis(200));
        }
        assertNotNull("pipe not opened", socket);
        String identity = frames.poll(10, TimeUnit.SECONDS);
        // The first frame must name the user under id and the session under se, here token-1 from
        // subscribe.
        assertTrue(identity, identity.contains("\"id\":\"" + user + "\"") && identity.contains("\"se\":\"token-1\""));
        push(socket, "{\"y\":5,\"g\":1,\"pk\":\"pipe-key\"}");
        // the pipe takes its key before a test moves the clock past the 15 seconds that it waits for one
        Field key = PipeClient.class.getDeclaredField("pipeKey");
        key.setAccessible(true);
        // Polls the private pipeKey field on the user's PipeClient for up to about ten seconds.
        for (int i = 0; i < 100 && key.get(ConnectionManager.get(user)) == null; i++) Thread.sleep(100);
        return socket;
    }

    @Test
    public void pushedMessageReachesTheReceivingServiceThroughTheBroadcast() throws Exception {
        MessageService messageService = Robolectric.buildService(MessageService.class).create().get();
        // Makes bindService for MessageService deliver the binder of the service built above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MessageService.class), messageService.onBind(null));
        MessageClient.getInstance(app).subscribe("token-1", "user-1", "device-1");
        // Runs the bind and subscribe work posted to the main looper before the pipe is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        push(openPipe("user-1"), "{\"y\":111,\"g\":4,\"ct\":\"Your order is on its way\"}");

        Intent broadcast = null;
        for (int i = 0; i < 100 && broadcast == null; i++) {
            Thread.sleep(100);
            // Copied before iterating because the broadcast is sent on another thread; the last
            // intent with EXTRA_MESSAGE wins.
            for (Intent intent : new ArrayList<Intent>(shadowOf(app).getBroadcastIntents())) {
                if (intent.hasExtra(MessageConstants.EXTRA_MESSAGE)) {
                    broadcast = intent;
                }
            }
        }
        assertNotNull("no message broadcast", broadcast);
        // The receiver is called by hand, and the newest started service intent is taken as the
        // one it started.
        new MessageBroadcastReceiver().onReceive(app, broadcast);
        List<Intent> services = shadowOf(app).getAllStartedServices();
        Intent started = services.get(services.size() - 1);
        assertEquals(MessageIntentService.ACTION_RECEIVE, started.getAction());
        assertEquals(app.getPackageName(), started.getPackage());

        // as another process receives it
        Parcel parcel = Parcel.obtain();
        // Writing and reading the intent through a Parcel checks that the message survives
        // marshalling, not just the in-memory object.
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ReceivingService service = new ReceivingService();
        service.onHandleIntent(Intent.CREATOR.createFromParcel(parcel));

        // The push's payload must come out as a ContentMessage2 with its text intact; the message
        // is printed in the failure text.
        assertTrue(String.valueOf(service.received), service.received instanceof ContentMessage2);
        assertEquals("Your order is on its way", ((ContentMessage2) service.received).getContent());
    }

    @Test
    public void closedPipeIsOpenedAgain() throws Exception {
        manager.subscribe("token-1", "user-2", "device-1");
        WebSocket socket = openPipe("user-2");

        // 1000 is the websocket normal-closure code.
        socket.close(1000, "server restart");

        // reconnects after a random 2 to 5 seconds and introduces itself again
        openPipe("user-2");
    }

    @Test
    public void pipeWhoseServerFallsSilentIsOpenedAgain() throws Exception {
        manager.subscribe("token-1", "user-2", "device-1");
        openPipe("user-2");

        // no ping comes for longer than the pipe waits for one (its time of the last one is the wall clock's, so it
        // is set back): it drops the pipe and opens another
        Field lastPing = PipeClient.class.getDeclaredField("lastPongTime");
        lastPing.setAccessible(true);
        WebSocket again = null;
        for (int i = 0; i < 10 && again == null; i++) {
            // Reset on every round; with it at zero and the host clock eight minutes further on,
            // the silence check finds the pipe overdue.
            lastPing.setLong(ConnectionManager.get("user-2"), 0L);
            ShadowSystemClock.advanceBy(Duration.ofMinutes(8));
            // Up to ten rounds of one real second each for a new socket to open.
            again = sockets.poll(1, TimeUnit.SECONDS);
        }
        assertNotNull("pipe not opened again", again);
    }
}
