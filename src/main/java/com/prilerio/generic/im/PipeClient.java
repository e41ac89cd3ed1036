/*
 * Keeps one user's long-lived websocket pipe to the message server alive and turns its frames into
 * Message2 objects for the ImCallback listener. Work runs on a private HandlerThread: socket
 * callbacks post parsing there, and delayed tasks drive pong checks, backoff reconnects and
 * periodic offline-message loads. A connection counts as established only after a pipe-config
 * message carries a pipe key; without one within 15 seconds, or with no ping for seven minutes,
 * the socket is dropped. Most callbacks and scheduled tasks first check isClientActive, which
 * needs this instance to still be the one registered for its uid.
 */
package com.prilerio.generic.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.config.AppConfig;
import com.prilerio.generic.errorcode.Message2;
import com.prilerio.generic.errorcode.MessageFactory;
import com.prilerio.generic.rpc.Base64Codec;
import com.prilerio.generic.rpc.ClientInfo;
import com.prilerio.generic.rpc.CryptoUtil;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.generic.rpc.ProxyConfig;
import com.prilerio.generic.rpc.RequestThrottle;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.message.AckMessage;
import com.prilerio.message.DeviceMessage;
import com.prilerio.message.IdentityMessage;
import com.prilerio.message.PipeConfigMessage;
import com.prilerio.xmlife.api.OfflineMsgRequest;

import app.websocket.WebSocketClient;
import app.websocket.WebSocketConnection;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class PipeClient {
    /**
     * Timing in milliseconds: offline checks start at 15 minutes and back off up to 2 hours; a
     * pipe silent for 7 minutes is dropped.
     */
    private static final int PERIOD_NORMAL = 900000;
    private static final int PERIOD_MAX = 7200000;
    private static final int PERIOD_PING = 420000;
    /**
     * Written into retryCount when a socket never receives its pipe key.
     */
    private static final int MAX_RETRY = 5;

    static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(PipeClient.class);

    /**
     * Only compared, never ordered: CONNECTED is set in onOpen, STOPPED on close or pong timeout,
     * CONNECTING in connect().
     */
    private static final int STOPPED = 4;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    // 保存 PipeKey 后才算真正连接上
    private String pipeKey;
    private int state = STOPPED;
    /**
     * Set while onClose runs so a nested onClose call returns at once.
     */
    private boolean closing = false;

    Handler handler = null;
    /**
     * Pending 60-second retry posted by OfflineLoadCallback.onFailure; removed when a new load
     * starts so an older retry does not fire afterwards.
     */
    Runnable offlineRetryRunnable = null;

    private String uid;
    private ClientInfo session = null;
    /**
     * Delay between periodic offline checks; reset to 15 minutes whenever a message arrives,
     * doubled after an empty load, and replaced by the server's pipe-config value when that
     * exceeds 10 seconds.
     */
    private int offlineCheckInterval = PERIOD_NORMAL;
    private boolean reconnecting;

    BroadcastReceiver connectivityReceiver = new ConnectivityReceiver(this);
    boolean receiverRegistered = false;

    private long lastConnectTime;
    /**
     * Start of the latest doConnect attempt; ConnectivityReceiver ignores broadcasts within 1.5
     * seconds of it.
     */
    long beginConnectTime;
    /**
     * Backoff step for checkAndReconnect; reset to 0 in onOpen and by connectivity broadcasts.
     */
    int retryCount;
    /**
     * True while a reconnect is posted, so repeated failures do not stack delays; cleared when
     * doReconnect runs.
     */
    boolean reconnectScheduled;
    /**
     * Stamp handed to each PipeListener when its connection attempt is created.
     */
    long clientCreateTime;
    /**
     * When the last offline fetch got a successful response; throttles retries and the periodic
     * forced load.
     */
    long lastLoadOfflineTime;
    /**
     * Last ping, pong or pipe config seen; doCheckPong measures silence from it.
     */
    private long lastPongTime;
    /**
     * When a load was last requested; a pipe config within 5 seconds of it skips a duplicate load.
     */
    private long lastLoadRequestTime;
    /**
     * True while an offline fetch is in flight; OfflineLoadCallback clears it.
     */
    boolean loadingOfflineMsg;

    private ImCallback listener;
    Context context;

    private Runnable offlineCheckTask = new OfflineCheckTask(this);

    private final Runnable reconnectTask = new ReconnectTask(this);

    private final Runnable pongCheckTask = new PongCheckTask(this);

    private HandlerThread handlerThread = null;

    /**
     * Set per connection in doConnect: with a positive cert version the init message is
     * RSA-encrypted with the public key and incoming frames are DES-decrypted with a fresh session
     * key.
     */
    private PublicKey publicKey;
    private byte[] sessionKey;
    private int certVersion;

    /**
     * Current socket; callbacks from any other socket are ignored or disconnected by identity
     * comparison.
     */
    WebSocketConnection webSocket;
    private WebSocketClient webSocketFactory;

    /**
     * Starts the background HandlerThread immediately, so destroy() is needed to quit it even if
     * start() never runs.
     */
    public PipeClient(Context context, String uid, ImCallback listener) {
        this.uid = uid;
        this.listener = listener;
        this.handlerThread = new HandlerThread("IMBg");
        this.handlerThread.start();
        this.handler = new Handler(handlerThread.getLooper());
        this.context = context;

        webSocketFactory = new WebSocketClient();
    }

    /**
     * Connects, requests offline messages at once, arms the first 15-minute offline check, and
     * registers the connectivity receiver two seconds later on the handler thread.
     */
    public void start() {
        log("start");
        RequestThrottle.init();
        connect();
        loadOfflineMsg(0, 0);
        handler.postDelayed(offlineCheckTask, PERIOD_NORMAL);
        handler.postDelayed(new ConnectivityRegisterTask(this), 2000);
    }

    public void setSession(ClientInfo session) {
        this.session = session;
    }

    /**
     * Called by DelayedPipeCheckTask 15 seconds after onOpen and acts only if the socket is still
     * current and no pipe key arrived. The socket is dropped without scheduling a reconnect, and
     * retryCount 5 puts the next backoff into the 6 to 10 second band.
     */
    public void onPipeKeyMissing(WebSocketConnection websocket) {
        if (websocket == webSocket) {
            if (this.pipeKey == null) {
                // 设置不再重连
                log("pipeKey is null");
                this.retryCount = MAX_RETRY;
                if (this.webSocket != null) {
                    this.webSocket.disconnect();
                    this.webSocket = null;
                }
            }
        }
    }

    /**
     * Runs on the handler thread via ParseMessageTask and decodes with the current session key.
     * Command messages (flag bit 0 set) of types 5, 3 and 2 are handled here; everything else,
     * including other command types, goes to the listener as a one-element list.
     */
    public void handleMessage(byte[] messageData) {
        Message2 msg = toMessage(messageData, this.sessionKey);
        if (msg == null) {
            log("parserMessage msg==null");
            return;
        }

        int msgType = msg.getMsgType();
        boolean isCommandMsg = ((msg.getFlag() & 1) != 0);
        if (isCommandMsg) {
            // Type 5 is the pipe config; only when it carries a pipe key is the connection treated
            // as established.
            if (msgType == 5) {
                // 配置信息
                PipeConfigMessage pipeConfig = (PipeConfigMessage) msg;
                String pipeKey = pipeConfig.getPipeKey();
                if (pipeKey == null) {
                    // nokey report error to register
                    log("pipe init error = " + pipeConfig.getReturnCode());
                    int ret = pipeConfig.getReturnCode();
                    // Only return codes -3 and -22 end the session; other errors return and leave
                    // the socket to the pending 15-second pipe-key check.
                    if ((-3 != ret) && (-22 != ret)) {
                        // 其他错误码继续重连
                        return;
                    }

                    // Taken into a local before closing so the notification uses the listener held
                    // at that moment.
                    ImCallback cl = listener;
                    ConnectionManager.close(uid);
                    if (cl != null) {
                        cl.onMessage(null);
                    }
                    return;
                }
                log("pipeKey = " + pipeKey);
                // The config counts as a sign of life and starts the 7-minute liveness check.
                this.lastPongTime = System.currentTimeMillis();
                int interval = pipeConfig.getLoadOfflineInterval();
                // Server intervals of 10 seconds or less are ignored; e.g. 600000 replaces the
                // check interval, 5000 keeps it.
                if (interval > 10000) {
                    this.offlineCheckInterval = interval;
                }
                schedulePongCheck();

                this.pipeKey = pipeKey;
                if (listener != null) {
                    this.listener.onError(pipeKey);
                }
                long serverTime = pipeConfig.getCreateTime();
                // Server time is trusted only when it lies within 5 seconds of the local connect()
                // time; e.g. lastConnectTime T with serverTime T+3000 syncs, T+8000 does not.
                if (serverTime > 1000000) {
                    if (serverTime - this.lastConnectTime < 5000) {
                        // 只有在5秒内, 服务器时间才有效
                        ServerClock.syncTime(serverTime);
                    }
                }

                // if too much time after last request. load offline msg
                if ((System.currentTimeMillis() - this.lastLoadRequestTime) > 5000) {
                    loadOfflineMsg(0, 0);
                }
                // Restarts the periodic offline timer without loading now.
                scheduleOfflineCheck(false);
                return;

            } else if (msgType == 3) {
                // 客户端请求拉离线消息
                loadOfflineMsg(0, 0);
                return;

            } else if (msgType == 2) {
                // 同一帐号在另一台设备上线
                log("received kickout message");
                // 通知系统释放资源
                ImCallback cl = this.listener;
                // Another device signed in with this account: the client is closed first, then the
                // listener gets the DeviceMessage.
                ConnectionManager.close(uid);
                if (cl != null) {
                    cl.onMessage((DeviceMessage) msg);
                }
                return;
            }
        }
        if (listener != null) {
            List<Message2> list = new LinkedList<Message2>();
            list.add(msg);
            // Any delivered message resets offline checks to the 15-minute base.
            this.offlineCheckInterval = PERIOD_NORMAL;
            listener.onMessages(list);
        }
    }

    /**
     * Marks CONNECTING and stamps lastConnectTime even when no session exists, so doReconnect sees
     * a fresh attempt. The pipe key is cleared before each new socket so onPipeKeyMissing judges
     * it by its own config.
     */
    public void connect() {
        synchronized (this) {
            this.state = CONNECTING;
            this.lastConnectTime = System.currentTimeMillis();

            String sessionId = getSessionId();
            if (sessionId != null) {
                if (this.webSocket != null) {
                    this.webSocket.disconnect();
                }
                this.pipeKey = null;
                doConnect();
            }
        }
    }

    /**
     * Returns null once this instance is no longer the one ConnectionManager holds for uid, which
     * makes isClientActive false and stops background reconnects and loads.
     */
    public String getSessionId() {
        if (uid == null || ConnectionManager.get(uid) != this) {
            // 防止出现后台重连
            // 对象已经从map中移除
            return null;
        }

        ImCallback cb = this.listener;
        if (cb != null) {
            return cb.getSessionId();
        }
        return null;
    }

    private void doConnect() {
        try {
            // uid, session id and device id must each be at least 2 characters; otherwise nothing
            // connects and no retry is scheduled here.
            if (this.uid == null || this.uid.length() < 2) {
                log.debug("wrong uid:" + uid);
                return;
            }

            String sessionId = getSessionId();
            if (sessionId == null || sessionId.length() < 2) {
                log.debug("wrong session:" + sessionId);
                return;
            }

            ClientInfo client = this.getSession();
            String deviceId = client.getDeviceId();

            if (deviceId == null || deviceId.length() < 2) {
                log.debug("wrong deviceId:" + deviceId);
                return;
            }

            this.beginConnectTime = System.currentTimeMillis();
            final String pipelineServer = AppConfig.getServerUrl("Long");

            String url;
            {
                // t-平台 v-版本 n-网络状态
                String urlTemplate = "%s?%s=%d&%s=%s&%s=%d";

                // Builds e.g. server?t=1&v=1.0&n=2, then appends u= with the uid and, for a
                // positive cert version, c=.
                url = String.format(Locale.US,
                        urlTemplate,
                        pipelineServer,
                        "t",
                        client.getPlatformType(),
                        "v",
                        ServerClock.urlEncode(client.getAppVersion()),
                        "n",
                        client.getNetworkStatus());

                if (this.uid != null && this.uid.length() > 0) {
                    url += "&u=" + ServerClock.urlEncode(this.uid);
                }

                // Read fresh per connection so the key choice below matches the c= value sent in
                // the URL.
                this.certVersion = AppConfig.getCertVersion();
                if (this.certVersion > 0) {
                    url += "&c=" + this.certVersion;
                }
            }
            log("doConnect url=" + url + ", thread id=" + Thread.currentThread().getId()
                    + ", certVersion=" + this.certVersion);

            // A new DES session key per connection; with cert version 0 both are null and frames
            // are sent and parsed unencrypted.
            if (this.certVersion > 0) {
                this.publicKey = AppConfig.getPublicKey();
                this.sessionKey = CryptoUtil.generateDesKey();
            } else {
                this.publicKey = null;
                this.sessionKey = null;
            }

            this.clientCreateTime = System.currentTimeMillis();
            // Socket events reach this client through a PipeListener created for this attempt.
            final PipeListener socketHandler = new PipeListener(this,
                    this.clientCreateTime);

            HttpHeaders headers = new DefaultHttpHeaders();
            String userAgent = client.getUserAgent();
            if (userAgent != null) {
                headers.add("User-Agent", userAgent);
            }
            String language = client.getLanguage();
            if (language != null) {
                headers.add("Accept-Language", language);
            }

            this.webSocket = this.webSocketFactory.connect(URI.create(url),
                    socketHandler,
                    headers);

            // Off the main thread the connect runs inline; on the main looper it is posted to the
            // handler thread, since Android forbids network I/O on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                this.webSocket.connect();
            } else {
                this.handler.post(new ConnectTask(this));
            }

        } catch (Exception e) {
            log.error("createClient", e);
        }
    }

    /**
     * Falls back to the shared DefaultClientInfo when setSession was never called.
     */
    public ClientInfo getSession() {
        ClientInfo client = this.session;
        if (client != null) {
            return client;
        }
        return DefaultClientInfo.getInstance();
    }

    /**
     * 断线重连
     */
    final void doReconnect() {
        log("doReconnect");
        // Clearing the flag first lets checkAndReconnect schedule again. A CONNECTING state
        // younger than 45 seconds is left running and only re-checked later; e.g. 30 s after
        // connect() it reschedules, 50 s after it reconnects.
        this.reconnectScheduled = false;
        if (isClientActive() && !isConnected()) {
            boolean needDoConnect = (state != CONNECTING || (System.currentTimeMillis() - lastConnectTime >= 45000));
            if (needDoConnect) {
                this.connect();
            } else {
                checkAndReconnect();
            }
        }
    }

    /**
     * Schedules a single doReconnect with randomized backoff by retryCount: 0 to 2 waits 2 to 5 s,
     * 3 to 7 waits 6 to 10 s, 8 to 14 waits 12 to 15 s, beyond that 15 to 30 s. Returns early if
     * inactive, connected, or a reconnect is already pending.
     */
    final void checkAndReconnect() {
        if (!isClientActive()) {
            log("checkAndReconnect active");
            return;
        }

        if (isConnected()) {
            log("checkAndReconnect connected");
            return;
        }

        log("checkAndReconnect");
        if (this.reconnectScheduled) {
            return;
        }
        this.reconnectScheduled = true;

        int interval = 0;
        synchronized (this) {
            // 标记正在重连
            this.reconnecting = true;

            if (this.retryCount < 3) {
                interval = randomBetween(2000, 5000);
            } else if (retryCount < 8) {
                interval = randomBetween(6000, 10000);
            } else if (retryCount < 15) {
                interval = randomBetween(12000, 15000);
            } else {
                interval = randomBetween(15000, 30000);
            }
            this.retryCount++;
        }

        // Reports the failure for the "Long" server entry before waiting.
        AppConfig.onConnectFailed("Long");

        log("reconnect after " + interval + " ms, retry count=" + this.retryCount);
        handler.removeCallbacks(reconnectTask);
        handler.postDelayed(reconnectTask, interval);
    }

    /**
     * Sends the identity frame after onOpen: an optional dk line with the Base64 session key, a
     * blank line, then the identity JSON. With a public key the whole text is RSA-encrypted and
     * prefixed by a newline byte; otherwise it is sent as UTF-8 bytes.
     */
    private void sendPipeInitMessage() {
        try {
            log("sendPipeInitMessage");
            StringBuilder sb = new StringBuilder();
            if (this.publicKey != null) {
                String sessionKeyHex = Base64Codec.encodeToString(this.sessionKey, 2);
                sb.append("dk").append(":").append(sessionKeyHex).append("\n");
            }

            // auth头 --> json数据
            sb.append("\n");

            ClientInfo client = getSession();
            IdentityMessage identityMsg = new IdentityMessage();
            identityMsg.setUid(uid);

            identityMsg.setSession(this.getSessionId());
            identityMsg.setDeviceId(client.getDeviceId());

            sb.append(identityMsg._getAsObject(true).toString());

            if (this.publicKey != null) {
                byte[] rsaData = CryptoUtil.rsaEncrypt(sb.toString(), this.publicKey);

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // 添加auth
                out.write("\n".getBytes("UTF-8"));

                // 添加加密数据
                out.write(rsaData);

                ByteBuf buf = Unpooled.wrappedBuffer(out.toByteArray());
                out.close();

                BinaryWebSocketFrame identityFrame = new BinaryWebSocketFrame(buf);
                if (webSocket != null) {
                    webSocket.send(identityFrame);
                }
            } else {
                ByteBuf buf = Unpooled.wrappedBuffer(sb.toString().getBytes("UTF-8"));
                BinaryWebSocketFrame identityFrame = new BinaryWebSocketFrame(buf);
                if (webSocket != null) {
                    webSocket.send(identityFrame);
                }
            }

        } catch (Exception e) {
            log.error("sendPipeInitMessage", e);
        }
    }

    /**
     * Errors are treated as a close, so they follow the same reconnect path.
     */
    final void onError(Throwable e, WebSocketConnection websocket) {
        log("onError");
        if (e != null) {
            e.printStackTrace();
        }
        onClose(websocket);
    }

    /**
     * Only frames of at least 3 bytes from the current socket of an active client are queued;
     * decoding runs later on the handler thread.
     */
    final void onMessage(byte[] data, WebSocketConnection websocket) {
        log("onMessage");
        if (websocket != this.webSocket) {
            log("onMessage websocket != mWebSocket");
            return;
        }
        if (!isClientActive()) {
            log("onMessage !isClientActive");
            return;
        }
        int length = data == null ? 0 : data.length;
        if (length < 3) {
            log("onMessage len=" + length);
            return;
        }
        handler.post(new ParseMessageTask(this, data));
    }

    /**
     * A replaced socket is disconnected without touching state; for the current one, marks
     * STOPPED, disconnects and schedules a backoff reconnect.
     */
    final void onClose(WebSocketConnection websocket) {
        log("onClose");
        if (this.closing) {
            return;
        }
        this.closing = true;

        // closing is reset on each early return, or later closes would be ignored.
        if (websocket != this.webSocket) {
            if (websocket != null) {
                websocket.disconnect();
            }
            this.closing = false;
            return;
        }
        if (!isClientActive()) {
            this.closing = false;
            return;
        }
        synchronized (this) {
            this.state = STOPPED;
        }
        if (this.webSocket != null) {
            if (this.webSocket.isConnected()) {
                this.webSocket.disconnect();
            }
            this.webSocket = null;
        }
        checkAndReconnect();
        this.closing = false;
    }

    /**
     * Pongs from a replaced socket close it; for the current one they refresh the liveness stamp.
     */
    final void onPong(WebSocketConnection websocket) {
        log("onPong");
        if (websocket != this.webSocket) {
            websocket.disconnect();
            return;
        }
        if (isClientActive()) {
            this.lastPongTime = System.currentTimeMillis();
        }
    }

    final void onPing(byte[] data, WebSocketConnection websocket) {
        log("onPing");

        if (websocket != this.webSocket) {
            websocket.disconnect();
            return;
        }

        if (!isClientActive()) {
            return;
        }
        this.lastPongTime = System.currentTimeMillis();

        // Ping payloads are decoded without the session key as an AckMessage; a create time of at
        // least 1000000 syncs the server clock.
        AckMessage ackMsg = (AckMessage) toMessage(data, null);
        if (ackMsg == null) {
            return;
        }
        long serverTime = ackMsg.getCreateTime();
        if (serverTime >= 1000000) {
            log("sync time:" + serverTime);
            ServerClock.syncTime(serverTime);
        }
    }

    /**
     * Runs 7 minutes after each arming via PongCheckTask; with no ping, pong or config in that
     * window it drops the socket and schedules a reconnect, otherwise it re-arms. E.g. a last pong
     * 8 minutes ago disconnects; an inactive client stops the cycle.
     */
    final void doCheckPong() {
        if (isClientActive()) {
            long offset = System.currentTimeMillis() - this.lastPongTime;
            if (offset > PERIOD_PING) {
                log("pong time too long");
                if (this.webSocket != null) {
                    this.webSocket.disconnect();
                    this.webSocket = null;
                }
                synchronized (this) {
                    this.state = STOPPED;
                }
                checkAndReconnect();
            } else {
                schedulePongCheck();
            }
        }
    }

    public boolean isConnected() {
        if (isClientActive()) {
            synchronized (this) {
                return this.state == CONNECTED;
            }
        }
        return false;
    }

    /**
     * 客户端是否处于活动状态
     */
    public boolean isClientActive() {
        if (uid == null || uid.length() < 2 || listener == null) {
            return false;
        }
        // Also false after ConnectionManager drops this instance, because getSessionId then
        // returns null.
        String sessionId = getSessionId();
        return sessionId != null && sessionId.length() >= 2;
    }

    /**
     * Removing first keeps at most one pending pong check.
     */
    public void schedulePongCheck() {
        handler.removeCallbacks(this.pongCheckTask);
        handler.postDelayed(this.pongCheckTask, PERIOD_PING);
    }

    void scheduleOfflineCheck(boolean loadNow) {
        if (isClientActive()) {
            // A load is forced only when loadNow is set and 899 seconds have passed since the last
            // successful load; the timer is re-armed either way.
            if (loadNow && System.currentTimeMillis() - this.lastLoadOfflineTime >= 899000L) {
                loadOfflineMsg(0, 0);
            }
            handler.removeCallbacks(offlineCheckTask);
            handler.postDelayed(offlineCheckTask, offlineCheckInterval);
        }
    }

    /**
     * Starts one offline fetch from offlineSince. Refuses when inactive, after more than 5
     * retries, while another fetch is in flight, or for a retry within 10 seconds of the last
     * successful load; e.g. retryCount 6 stops, while retryCount 0 skips the spacing check.
     */
    void loadOfflineMsg(final long offlineSince, final int retryCount) {
        if (!isClientActive()) {
            log("client is not activity");
            return;
        }
        if (retryCount > 5) {
            log("LoadOfflineMsg retryCount > 5");
            return;
        }

        if (this.loadingOfflineMsg) {
            log("is getting offline msg");
            return;
        }

        // Stamped before the spacing check, so a refused retry still counts as a recent request
        // for handleMessage.
        this.lastLoadRequestTime = System.currentTimeMillis();
        long timeOffset = System.currentTimeMillis() - this.lastLoadOfflineTime;
        if (retryCount != 0 && timeOffset < 10000) {
            log("doLoadOfflineMsg too often, offset=" + timeOffset);
            return;
        }
        this.loadingOfflineMsg = true;

        // A fresh load supersedes any queued retry.
        if (offlineRetryRunnable != null) {
            handler.removeCallbacks(offlineRetryRunnable);
            offlineRetryRunnable = null;
        }

        log("send loadOfflineMsg request");
        final OfflineMsgRequest request = new OfflineLoadCallback(this,
                offlineSince,
                retryCount);

        request.setClientInfo(this.getSession());
        request.fetchOfflineMsg(offlineSince, retryCount);
    }

    /**
     * Empty results double the check interval up to 2 hours, 15 then 30, 60, 120 minutes and no
     * further; any message resets it to 15 minutes.
     */
    void processOfflineMsg(Message2[] xmsgs) {
        int length = xmsgs == null ? 0 : xmsgs.length;
        log("processOfflineMsg message count: " + length);
        if (length == 0) {
            this.offlineCheckInterval *= 2;
            offlineCheckInterval = Math.min(offlineCheckInterval, PERIOD_MAX);
        } else {
            this.offlineCheckInterval = PERIOD_NORMAL;
        }

        if (length < 1) {
            return;
        }

        long maxCreateTime = 0;

        LinkedList<Message2> msgList = new LinkedList<Message2>();
        for (Message2 xmsg : xmsgs) {
            // Messages of a type MessageFactory can build are copied into that subclass; other
            // types pass through as-is and do not affect maxCreateTime.
            Message2 msg = MessageFactory.createMessage(xmsg.getMsgType());
            if (msg == null) {
                msgList.add(xmsg);
            } else {
                msg.copyFrom(xmsg);
                msgList.add(msg);
                // 计算最大的时间戳
                if (msg.getCreateTime() < 10) {
                    log.debug("empty createTime");
                } else {
                    maxCreateTime = Math.max(maxCreateTime, msg.getCreateTime());
                }
            }
        }

        if (listener != null && msgList.size() > 0) {
            this.listener.onMessages(msgList);
        }

        // A batch of 100 or more triggers another fetch starting at the newest create time seen,
        // with retry count 0.
        if (length >= 100) {
            // 触发下一次请求
            loadOfflineMsg(maxCreateTime, 0);
        }
    }

    /**
     * Inclusive range: min + floor(random * (max - min + 1)); e.g. 2000 and 5000 give 2000 to
     * 5000.
     */
    public int randomBetween(int min, int max) {
        return (int) (min + Math.random() * (max - min + 1));
    }

    /**
     * Clears all pending tasks before quitting the thread, then closes the socket and unregisters
     * the receiver if registered. The nulled listener makes isClientActive false for any callback
     * still arriving.
     */
    public void destroy() {
        log("destroy");
        handler.removeCallbacksAndMessages(null);
        if (this.handlerThread != null) {
            this.handlerThread.quit();
        }
        listener = null;
        if (this.webSocket != null) {
            this.webSocket.disconnect();
            this.webSocket = null;
        }
        webSocketFactory.shutdown();
        synchronized (this) {
            if (this.receiverRegistered) {
                this.context.unregisterReceiver(this.connectivityReceiver);
                this.receiverRegistered = false;
            }
        }
    }

    /**
     * Info logging happens only while ProxyConfig.isCacheEnabled() is true.
     */
    static void log(String text) {
        if (ProxyConfig.isCacheEnabled() && log.isInfoEnabled()) {
            log.info(text);
        }
    }

    /**
     * With a key, strips one header block and DES-decrypts; then strips headers again and, if
     * header g has bit 0x02 set, decompresses the body. The parsed JSON is copied into a
     * JSONObject whose type picks the Message2 subclass. Returns null on short input, missing
     * body, unknown type or any exception.
     */
    public static Message2 toMessage(byte[] data, byte[] key) {
        if (data == null || data.length < 3) {
            log("toMessage too short");
            return null;
        }
        try {
            byte[] zipData;
            byte[] binData;
            byte[] plainData;

            int certVersion = 0;

            Map<String, Object> header = new HashMap<String, Object>();
            if (key != null) {
                // 第一次解压缩
                zipData = ServerClock.splitHeaders(data, header);

                // Outer headers are discarded; only the inner block's g value is read.
                header.clear();
                // 解密
                plainData = CryptoUtil.desDecrypt(zipData, key);
            } else {
                plainData = data;
            }

            // 第二次解压缩
            zipData = ServerClock.splitHeaders(plainData, header);
            if (zipData == null) {
                log("zipData == null");
                return null;
            }

            String row = (String) header.get("g");
            if (row != null) {
                certVersion = Integer.valueOf(row);
            }

            // E.g. g=3 has bit 0x02 set and decompresses; g=1 uses the body as is.
            if ((certVersion & 0x02) == 0) {

                binData = zipData;
            } else if (zipData != null && zipData.length > 1) {
                // 第三次解压缩
                binData = ServerClock.decompress(zipData);
            } else {
                binData = null;
            }

            JSONObject jo = new JSONObject();

            JSONObject msgMap = ServerClock.parseJson(binData);
            if (msgMap != null) {
                Set<String> keys = msgMap.keySet();
                for (String keyRow : keys) {
                    jo.put(keyRow, msgMap.get(keyRow));
                }
            }

            int msgType = Message2.msgTypeOf(jo);

            Message2 msg = MessageFactory.createMessage(msgType);

            if (msg == null) {
                log("unkown msg=" + msgType);
            } else {
                msg.convertFrom(jo, true);
            }
            return msg;
        } catch (Exception e) {
            log.error("toMessage", e);
        }
        return null;
    }

    /**
     * Resets backoff, sends the identity frame and arms a 15-second pipe-key check; state becomes
     * CONNECTED before the key arrives.
     */
    void onOpen(WebSocketConnection mWebSocket) {
        log("onOpen");
        synchronized (this) {
            this.state = CONNECTED;
            this.reconnecting = false;
            this.retryCount = 0;
        }

        sendPipeInitMessage();

        // 15秒后仍未收到 pipeKey 则断开连接
        this.handler.postDelayed(new DelayedPipeCheckTask(this, mWebSocket), 15000);
    }
}
