/*
 * Drives the pipe client against local servers in two tests. In the first, ConnectionManager opens
 * the pipe for user u42 at the address in prilerio.Long. The server end answers the client's first
 * frame with a key, a ping carrying a server time an hour ahead, and a push, and the test expects
 * ServerClock to have taken that time. In the second, WebSocketClient is pointed at a plain socket
 * through an https server address and must open with a TLS record. tearDown closes the connection,
 * clears both properties and resets ServerClock so later tests see the local time.
 */
package com.prilerio.generic.im;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.message.DeviceMessage;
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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.websocket.WebSocketClient;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PipeClientTest {

    MockWebServer server = new MockWebServer();
    final CountDownLatch pushed = new CountDownLatch(1);
    /**
     * An hour ahead of the local clock, so a ServerClock that kept local time would miss the
     * 60-second tolerance below.
     */
    final long serverTime = System.currentTimeMillis() + 3600 * 1000L;

    /** The pipe end of the server: answers the client's identity with its pipe key, then pings and pushes. */
    final WebSocketListener pipe = new WebSocketListener() {
        WebSocket socket;

        public void onOpen(WebSocket webSocket, Response response) { socket = webSocket; }

        public void onMessage(ResponseBody message) throws IOException {
            // All three frames go out in reply to any client frame, in this order, and each starts
            // with a newline before its JSON.
            socket.sendMessage(RequestBody.create(WebSocket.BINARY, "\n{\"y\":5,\"g\":1,\"pk\":\"key-1\"}"));
            // The server time rides in the ping payload, not in a message frame.
            socket.sendPing(new Buffer().writeUtf8("\n{\"y\":4,\"g\":1,\"c\":" + serverTime + "}"));
            socket.sendMessage(RequestBody.create(WebSocket.BINARY, "\n{\"y\":109,\"g\":4,\"ct\":\"Your order is on its way\"}"));
        }

        public void onPong(Buffer payload) { }

        public void onClose(int code, String reason) { }

        public void onFailure(IOException e, Response response) { }
    };

    @After
    public void tearDown() throws Exception {
        ConnectionManager.close("u42");
        System.clearProperty("prilerio.Long");
        System.clearProperty("prilerio.server");
        ServerClock.setTime(System.currentTimeMillis());
        server.shutdown();
    }

    @Test
    public void takesTheServerTimeFromAPing() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only /pipe is upgraded to a websocket.
                if (request.getPath().startsWith("/pipe")) {
                    return new MockResponse().withWebSocketUpgrade(pipe);
                }
                // the offline messages the client loads as it starts
                return new MockResponse().setHeader("Content-Type", "text/json").setBody("{\"c\":0,\"r\":[]}");
            }
        });
        server.start();
        System.setProperty("prilerio.Long", "ws://127.0.0.1:" + server.getPort() + "/pipe");
        System.setProperty("prilerio.server", server.url("/").toString());

        ConnectionManager.create(RuntimeEnvironment.getApplication(), "u42", new ImCallback() {
            public String getSessionId() { return "session-1"; }

            public void onMessages(List<Message2> messages) {
                pushed.countDown();
            }

            public void onError(String msg) { }

            public void onMessage(DeviceMessage msg) { }
        });

        // the push follows the ping, so the ping has been handled once it arrives
        assertTrue(pushed.await(10, TimeUnit.SECONDS));
        // Compared within a minute because ServerClock.now() keeps advancing after the ping was
        // handled.
        assertTrue(Math.abs(ServerClock.now() - serverTime) < 60 * 1000L);
    }

    @Test
    public void opensASecurePipeWithATlsHandshake() throws Exception {
        // Port 0 picks a free port and the backlog is one; the 10-second accept timeout makes a
        // client that never connects fail the test instead of hanging it.
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        listener.setSoTimeout(10000);
        // an https server gives the pipe a wss address
        System.setProperty("prilerio.server", "https://127.0.0.1:" + listener.getLocalPort() + "/");
        WebSocketClient client = new WebSocketClient();
        try {
            // No server answers the handshake, so only the first byte the client sends matters.
            client.connect(URI.create(AppConfig.getServerUrl("Long")), null, new DefaultHttpHeaders()).connect();
            Socket accepted = listener.accept();
            accepted.setSoTimeout(10000);
            // 0x16 opens a TLS handshake record; a plaintext upgrade would start with 'G' of "GET"
            assertEquals(0x16, accepted.getInputStream().read());
            accepted.close();
        } finally {
            // Closed in finally so the port and the client's threads are released even when an
            // assertion fails.
            listener.close();
            client.shutdown();
        }
    }
}
