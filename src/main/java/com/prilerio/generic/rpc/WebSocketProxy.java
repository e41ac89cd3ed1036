/*
 * Keeps one WebSocket connection to the configured RPC proxy URL and multiplexes requests over it.
 * The constructor connects, sending a fresh DES session key RSA-encrypted when a key version is
 * configured; onOpen marks the proxy ready, and onClosed or onFailure marks it closed and fails
 * waiting calls. sendRequest frames each request as text headers plus body, registers it in
 * pendingCalls under a sequence number, and processMessage routes replies by "sq" to
 * RpcClient.handleResponse.
 */
package com.prilerio.generic.rpc;

import android.os.Looper;
import android.util.Base64;
import android.util.SparseArray;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.cookie.CookieManager;

import app.websocket.WebSocketClient;
import app.websocket.WebSocketConnection;
import app.websocket.WebSocketListener;

import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.DefaultHttpHeaders;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.websocketx.BinaryWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PingWebSocketFrame;
import io.netty.handler.codec.http.websocketx.PongWebSocketFrame;
import io.netty.handler.codec.http.websocketx.WebSocketFrame;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends RPC requests to the server over a WebSocket connection.
 */
public class WebSocketProxy implements WebSocketListener{

	static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(WebSocketProxy.class);

	private static int retryDelaySeconds = 4;
	
	/**
	 * Only onOpen sets 2 and only onClosed sets 4, so a proxy never returns to connecting and the
	 * pool creates a new one instead.
	 */
	private int state = 1;//1: connecting, 2: ready, 4: closed
	WebSocketConnection socket;
	/**
	 * Null means frames are sent and expected unencrypted; otherwise it is the DES key generated
	 * in connect and used in both directions.
	 */
	private byte[] sessionKey;
	/**
	 * Incremented under the pendingCalls lock, so the first request is sent as "sq" 1 and each
	 * reply is matched by that number.
	 */
	private int requestSeq;
	SparseArray<ProxyRequest> pendingCalls = new SparseArray<ProxyRequest>();
	
	long lastMessageTime;//measured by System.currentTimeMillis()
	/**
	 * While true, isReady is false, so ProxyPool stops dispatching to this proxy.
	 */
	boolean pingPending;
	
	/**
	 * Written on a 404: "t+"+category holds a timestamp and "+"+category a value compared with 2;
	 * sendRequest also looks up the bare service token here.
	 */
	Map<String, Long> categoryTimeouts = new ConcurrentHashMap<String, Long>();

	/**
	 * userId and cookie hold what was last compared or sent, so the matching header is added only
	 * when the value differs.
	 */
	private String userId;
	private WebSocketClient frameHelper = new WebSocketClient();
    private String cookie;
	
	public WebSocketProxy() {
		connect();
	}
	

	
	/**
	 * Both layers are headers followed by data, split by ServerClock.splitHeaders; the outer "m"
	 * header carries flags, 2 for compressed and 1 for encrypted, and data is decompressed before
	 * decryption, undoing sendRequest's encrypt-then-compress order.
	 */
	private void processMessage(byte[] message) throws UnsupportedEncodingException{
		log.info("proxy processMessage, size="+message.length);
		
		Map<String, Object> frameHeader = new HashMap<String, Object>();
		byte[] rawData = ServerClock.splitHeaders(message, frameHeader);
		if(rawData == null){
			log.info("proxy processMessage,rawData == nil");
			return;			
		}
		
		String methodStr = (String)frameHeader.get("m");
		int method = (methodStr != null)?Integer.valueOf(methodStr):0;
		if((method & 2) != 0){//check if it's compressed
			rawData = ServerClock.decompress(rawData);
		}
		
		byte[] messageBody = null;
		frameHeader.clear();
		if ((method & 1) != 0){
			messageBody = CryptoUtil.desDecrypt(rawData, sessionKey);
			if (messageBody != null){
				messageBody = ServerClock.splitHeaders(messageBody, frameHeader);
			}
		}else{
			System.out.println("rawData.length="+rawData.length);
			System.out.println(new String(rawData, "UTF-8"));
			messageBody = ServerClock.splitHeaders(rawData, frameHeader);
		}
		
		
		String requestSeqStr = (String)frameHeader.get("sq");
		if(requestSeqStr == null){
			log.info("proxy processMessage,requestSeqStr == nil");
			return;
		}
		
		int requestSeq = Integer.valueOf(requestSeqStr);
		ProxyRequest call = null;
		// Taken out under the lock, so a second reply with the same sequence finds nothing and is
		// dropped.
		synchronized (pendingCalls) {
			call = pendingCalls.get(requestSeq);
			if(call != null)
				pendingCalls.remove(requestSeq);
		}
		
		if(call != null && !call.isDone()){
			String statusCodeStr = (String)frameHeader.get("c");
			int statusCode = (statusCodeStr != null)?Integer.valueOf(statusCodeStr):500;
			
			frameHeader.remove("sq");
			frameHeader.remove("c");
			
			if(statusCode == 404){
				String categoryByToken = (String)frameHeader.get("cg");
				if(categoryByToken != null){
		 	        // Worked example: a 404 at time T stores T+360000 under "t+" and 100 under
		 	        // "+"; sendRequest then skips the category while now minus the stored time is
		 	        // under 60000, that is until T+420000, seven minutes later.
		 	        Long newTimeout = System.currentTimeMillis() + 360*1000;
		 	        
		 	        categoryTimeouts.put("t+"+categoryByToken, newTimeout);
		 	        categoryTimeouts.put("+"+categoryByToken, (long)100);
		 	        frameHeader.remove("cg");	
		 	        log.info("category "+categoryByToken+" not found");
				}
			}
			

			RpcClient.handleResponse(call.getService(), call, call.getResponseCallback(), null, statusCode, messageBody, frameHeader);
			
		}
	}


	private void connect(){
		DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
		String deviceId = clientInfo.getDeviceId();
		if (deviceId == null){
			log.debug("deviceId == null");
			return;
		}
		
		String baseUrl = AppConfig.getString("RpcProxy");
		if (baseUrl == null || !baseUrl.startsWith("ws")){
			return;
		}
		
		// The query carries t=platform type, v=app version and n=network status, then c and k when
		// keys are used, u when a user id is set, and di=device id, with free-text values
		// URL-encoded.
		StringBuilder url = new StringBuilder();
		url.append(baseUrl);
		url.append("?");
		url.append("t");
		url.append("=");
		url.append(clientInfo.getPlatformType());
		url.append("&");
		url.append("v");
		url.append("=");
		url.append(ServerClock.urlEncode(clientInfo.getAppVersion()));
		url.append("&");
		url.append("n");
		url.append("=");
		url.append(clientInfo.getNetworkStatus());
		

		
		int keyVersion = AppConfig.getKeyVersion();
		if (keyVersion > 0){
			url.append("&");
			url.append("c");
			url.append("=");
			url.append(keyVersion);

			// A new DES key per connection; the server receives it encrypted with the configured
			// RSA public key, in Base64 without line wrapping, then URL-encoded.
			sessionKey = CryptoUtil.generateDesKey();
			PublicKey publicKey = AppConfig.getPublicKey();
			url.append("&");
			url.append("k");
			url.append("=");
			String encryptedKey = Base64Codec.encodeToString(CryptoUtil.rsaEncrypt(sessionKey, publicKey), Base64.NO_WRAP);
			url.append(ServerClock.urlEncode(encryptedKey));
		}else{
			sessionKey = null;
		}

		
		String userId = clientInfo.getUserId();
		if (userId != null && userId.length() > 0){
			url.append("&");
			url.append("u");
			url.append("=");
			url.append(ServerClock.urlEncode(userId));
		}
		
		
		url.append("&");
		url.append("di");
		url.append("=");
		url.append(ServerClock.urlEncode(deviceId));
		
		log.info("proxy connect url="+url);

        HttpHeaders headers = new DefaultHttpHeaders();
        String userAgent = clientInfo.getUserAgent();
        if(userAgent != null){
            headers.add("User-Agent", userAgent);
        }
        String locale = clientInfo.getLanguage();
        if(locale != null){
            headers.add("Accept-Language", locale);
        }

		socket = frameHelper.connect( URI.create(url.toString()), this, headers );
		
		// socket.connect() is called directly only off the main thread; on the main thread it is
		// posted as a ServiceStartTask to ServerClock's handler instead.
		if(Looper.myLooper() != Looper.getMainLooper()){
			socket.connect();
		}else{
			ServerClock.getHandler().post(new ServiceStartTask(this));
		}
		
	}

	
	/**
	 * Each call not yet done is failed with code -15, then the map is emptied, which lets isClosed
	 * become true.
	 */
	private void failPendingCalls(){
		synchronized (pendingCalls) {
			int length = pendingCalls.size();
			for(int i=0; i<length; i++){
				ProxyRequest call = pendingCalls.valueAt(i);
				if(!call.isDone()){
					RpcClient.failRequest(call.getService(), call, "proxy call connection closed", -15);
				}
			}
			
			pendingCalls.clear();
		}		
	}
	
	
	public void checkConnection(){
		log.info("checkConnection");
		WebSocketConnection socket = this.socket;
		// At most one ping is outstanding; ConnectionCheckTask is posted to run one second later.
		if(isConnected() && socket != null && !pingPending){
			pingPending = true;
			socket.send(new PingWebSocketFrame());//ping
			ServerClock.getHandler().postDelayed(new ConnectionCheckTask(this), 1000);
		}
	}

	// connection opened
	@Override
	public void onOpen(WebSocketConnection connection) {
		state = 2;
	}


	// frame received
	@Override
	public void onMessage(WebSocketConnection connection, WebSocketFrame message) {
		try{
			// Pongs only refresh lastMessageTime, binary frames are decoded as responses, other
			// frames are ignored, and any exception is logged rather than thrown to the socket
			// library.
			if (message instanceof PongWebSocketFrame){
				lastMessageTime = System.currentTimeMillis();
				return;
			}
			
			if(message instanceof BinaryWebSocketFrame){
				BinaryWebSocketFrame binaryMessage = (BinaryWebSocketFrame)message;
				processMessage(ByteBufUtil.getBytes(binaryMessage.content()));
				return;
			}

		}catch(Exception e){
			log.error("onMessage", e);
		}
		
	}


	// connection failed
	@Override
	public void onFailure(Throwable error) {
		onClosed(null);
	}

	/**
	 * Returns true once the frame is sent, or when the request is already done; false means it was
	 * not sent, for a suppressed token or category, more than five calls already pending, no
	 * connection, or an exception.
	 */
	public boolean sendRequest(String body, ProxyRequest request){
		try{
			ServiceCallback service = request.getService();
			String requestToken = service.getToken();
			
			Long disableTime = categoryTimeouts.get(requestToken);
			if(disableTime != null){
				if(System.currentTimeMillis() - disableTime < 60*1000){
					log.error("rpc ignore {}", requestToken);
					return false;
				}
			}			

			String path = request.getPath();
			
			String categoryKey = service.encodeAppKey(path);
			String key = "+"+categoryKey;
			Long timeout = categoryTimeouts.get(key);
			if(timeout != null){
				// The 404 path stores 100 here, which passes this check and enables the "t+"
				// timestamp test.
				if(timeout.longValue() >= 2){
					key = "t+"+categoryKey;
					Long catTimeout = categoryTimeouts.get(key);
					if(catTimeout != null){
						if(System.currentTimeMillis() - catTimeout < 60*1000){
							log.info("rpc ignore category "+categoryKey);
							return false;
						}
					}
				}
			}
			

			float timeoutInterval = (request != null)?request.getTimeout():15;
			if(timeoutInterval <= 0)
				timeoutInterval = 15;

			byte[] payload;
			byte state = 0;
			DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
			String sessionId = clientInfo.getUserId();
			
			String sessionToken = clientInfo.getSessionToken();
			int requestSeq;
			boolean needSessionId = false;

            String cookie = CookieManager.getInstance().buildCookieHeader();
			boolean needCookie = false;
			
			synchronized (pendingCalls) {
				int pendingSize = pendingCalls.size();
				// Worked example: with 6 pending calls the request is refused; with 3 to 5 a ping
				// check also starts.
				if(pendingSize > 5){//overload, don't do the rpc call.
					return false;
				}else if(pendingSize > 2){
					checkConnection();//check websocket connection
				}
			
				requestSeq = ++this.requestSeq;
				pendingCalls.put(requestSeq, request);
				
				if(!ServerClock.isEqual(sessionId, this.userId)){
					needSessionId = true;
				}
                if(!ServerClock.isEqual(cookie, this.cookie)){
                    needCookie = true;
                }

			}

			request.setSessionId(sessionId);
			
			StringBuilder builder = new StringBuilder();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			boolean cacheable = (request != null) ? request.isCacheable() : true;
			// The inner message is "key:value" lines, a blank line, then the body: p is
			// category/token+path, m is 5 when cacheable and 4 otherwise, u and Cookie appear only
			// on change and may be empty, and sq is the sequence.
			builder.append("p");
			builder.append(":");
			builder.append(categoryKey);
			builder.append("/");
			builder.append(service.getToken());
			builder.append(path);
			builder.append("\n");
			

			if (cacheable){
				builder.append("m");
				builder.append(":");
				builder.append("5");
				builder.append("\n");
			}else{
                builder.append("m");
                builder.append(":");
                builder.append("4");
                builder.append("\n");			    
			}
			
			if (needSessionId){
				
				if(sessionId != null && sessionId.length() > 0){
					builder.append("u");
					builder.append(":");
					builder.append(sessionId);
					builder.append("\n");
				}else{
					builder.append("u");
					builder.append(":");
					builder.append("\n");
				}
			}
			if (needCookie){
			    this.cookie = cookie;
			    if(cookie != null && cookie.length() > 0){
			        builder.append("Cookie");
			        builder.append(":");
			        builder.append(cookie);
			        builder.append("\n");
			    }else{
			        builder.append("Cookie");
			        builder.append(":");
			        builder.append("\n");
			    }
			}

			builder.append("sq");
			builder.append(":");
			builder.append(requestSeq);
			builder.append("\n");

			
			builder.append("\n");
			

			builder.append(body);

			byte[] requestData;
			if(sessionKey != null){
				requestData = CryptoUtil.desEncrypt(builder.toString(), sessionKey);
				state = 1;
			}else{			
				requestData = builder.toString().getBytes("UTF-8");
			}

			// Compression is tried only from 100 bytes and kept only if smaller; an encrypted
			// 400-byte message compressed to 250 bytes goes out with m:3.
			byte[] compressed = (requestData.length >= 100)?ServerClock.compress(requestData):null;
			boolean useCompressed = (compressed != null && compressed.length < requestData.length);
			
			String methodHeaderStr = "m:"+(useCompressed?(state|2):state)+"\n\n";
			
			output.write(methodHeaderStr.getBytes("UTF-8"));

			if(useCompressed){
				output.write(compressed);
			}else{
				output.write(requestData);
			}
			
			payload = output.toByteArray();
			output.close();
			
			boolean seccess = false;
			
			if(request.isProxyEnabled()){
				String url = request.getUrl();
				log.info("websocket proxy call, timeout="+timeoutInterval+
						", category="+service.getAppKey()+
						", encrypt="+(sessionKey != null)+
						", url="+url+
						"&s="+(sessionToken != null ? "***" : "")+
						"&d="+(body != null ? ServerClock.urlEncode(body) : ""));
			}
			
			boolean connected;
			// Locked like onClosed, so the socket is not cleared between the connection check and
			// the send.
			synchronized(this){
				connected = isConnected();
				if(connected){
					if(request.isDone()){
						return true;
					}
					socket.send(new BinaryWebSocketFrame(Unpooled.wrappedBuffer(payload)));
				}
			}
			if(!connected){
				removePendingCall(request);
				return false;
			}
			// Both timers carry the sequence number: one fires after retryDelaySeconds (4000 ms),
			// the other after the request timeout, e.g. 15000 ms for 15 seconds.
			ServerClock.getHandler().postDelayed(new RequestTimeoutTask(this, requestSeq), retryDelaySeconds*1000);
			ServerClock.getHandler().postDelayed(new ProxyCallTimeoutTask(this, requestSeq, service, requestToken, categoryKey), (int)(timeoutInterval*1000));
			seccess = true;
			
			return seccess;
		}catch(Exception ex){
			log.error("sendRequest", ex);
			removePendingCall(request);
		}
		
		return false;
	}

	private void removePendingCall(ProxyRequest request){
		synchronized (pendingCalls) {
			int index = pendingCalls.indexOfValue(request);
			if(index >= 0)
				pendingCalls.removeAt(index);
		}
	}

	// connection closed
	@Override
	public void onClosed(WebSocketConnection connection) {
		synchronized (this) {
			state = 4;
			socket = null;
		}
		
		failPendingCalls();
		scheduleProxyCleanup();
		frameHelper.shutdown();
	}


	public boolean isConnected(){
		return (socket != null)&&(state == 2);
	}
	
	public boolean isConnecting(){
		return state == 1;
	}
	

	public boolean isReady(){
		return isConnected()&&!pingPending;
	}
	

	public boolean isClosed(){
		// A closed proxy counts as closed only when no calls are pending, so the pool keeps it
		// until they are failed or answered.
		return (state == 4)&&(pendingCalls.size()<1);
	}
	
	public void scheduleProxyCleanup(){
		if(isClosed()){
			ProxyPool.getInstance().scheduleCleanup();
		}
	}

}//public class WebSocketProxy{
