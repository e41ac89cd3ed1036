package com.prilerio.generic.rpc;

import com.prilerio.generic.convert.Stringifier;
import com.squareup.okhttp.Call;

import java.util.HashMap;

/**
 * {@code ProxyRequest} represents a RPC request to backend service.
 *
 * <p>
 * This class provides a set of callback methods for subclasses to handle the
 * response. When the request completes, {@link #onSuccess()} or
 * {@link #onFailure()} is called; {@link #onError()} is called from
 * {@link #onTimeout()}.
 * </p>
 * 
 * @param <T>
 *            the type of the payload object
 */
public abstract class ProxyRequest<T> {

    private static final org.slf4j.Logger log = org.slf4j.LoggerFactory.getLogger(ProxyRequest.class);

    private String sessionId;

    private boolean enabled = true;

    private boolean cacheable = true;

    private int statusCode = 0;

    private int errorCode = -1;

    private String errorMessage = null;

    private Object payload = null;

    private boolean fromCache = false;

    private HashMap<String, byte[]> binaryData = null;
    private HashMap<String, String> requestHeaders = null;

    private int timeout = 15;
    private boolean proxyEnabled = ProxyConfig.isCacheEnabled();

    private boolean finished = false;

    private long lastActiveTime = 0;
    private long startTime = 0;
    private boolean cancelled = false;

    private Call okHttpCall = null;
    private Stringifier keyGenerator = null;

    private boolean shouldRetry = false;

    private String path = null;
    private ServiceCallback service = null;
    private KeyValueBlob responseCallback = null;
    private String url = null;
    private ClientInfo clientInfo = null;

    private RequestListener listener = null;

    private boolean debug = false;

    private String tag = null;

    public ProxyRequest() {

    }

    public String getPath() {
        return path;
    }

    public ServiceCallback getService() {
        return service;
    }

    public KeyValueBlob getResponseCallback() {
        return responseCallback;
    }

    public String getUrl() {
        return url;
    }

    public ClientInfo getClientInfo() {
        return clientInfo != null ? clientInfo : DefaultClientInfo.getInstance();
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTag() {
        return tag;
    }

    public void onSuccess() {
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setResponseCallback(KeyValueBlob responseCallback) {
        this.responseCallback = responseCallback;
    }

    public void setService(ServiceCallback service) {
        this.service = service;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    /**
     * Set the key generator used by {@link #getCacheKey()}.
     * 
     * @param generator
     *            the key generator, or null
     * @see #getCacheKey()
     */
    public void setKeyGenerator(Stringifier generator) {
        this.keyGenerator = generator;
    }

    protected void setOkHttpCall(Call okHttpCall) {
        this.okHttpCall = okHttpCall;
    }

    /**
     * Set a object that represents the payload of the request.
     * 
     * @param payload
     *            the payload object
     * @see #getPayload()
     */
    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void putBinaryData(String key, byte[] data) {
        if (key != null && data != null) {
            if (binaryData == null) {
                binaryData = new HashMap<String, byte[]>();
            }
            binaryData.put(key, data);
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void onFailure() {
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String message) {
        this.errorMessage = message;
    }

    /**
     * Complete the request, i.e. execute onSuccess or onFailure callback
     * functions.
     * 
     * @param successful
     *            whether onSuccess or onFailure is executed
     */
    public void complete(boolean successful) {
        try {
            if (startTime > 0 || cancelled) {
                okHttpCall = null;
                keyGenerator = null;
                return;
            }

            startTime = System.currentTimeMillis();

            okHttpCall = null;
            keyGenerator = null;

            if (successful) {
                if (getClientInfo().interceptCall(this)) {
                    return;
                }

                onSuccess();
                if (listener != null) {
                    listener.onSuccess();
                }

            } else {
                if (statusCode == 200) {
                    statusCode = 500;
                }

                onFailure();
                if (listener != null) {
                    listener.onFailure();
                }
            }

        } finally {
            RequestThrottle.releaseAsync(this);
        }
    }

    /**
     * The interface to parse the response and generate corresponding data
     * structure.
     * 
     * @return the parsed payload object or null
     */
    public abstract T parseResponse();

    public void setPath(String path) {
        this.path = path;
    }

    public void setShouldRetry(boolean shouldRetry) {
        this.shouldRetry = shouldRetry;
    }

    void onTimeout() {
        onError();

        if (listener != null) {
            listener.onTimeout();
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void onError() {
    }

    public void setTag(String value) {
        this.tag = value;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public boolean matchesTag(String other) {
        return (other != null && tag != null) ? tag.equals(other) : false;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getElapsedTime() {
        long currentTime = System.currentTimeMillis();
        return (int) (currentTime - lastActiveTime);
    }

    /**
     * Return error code of the call.
     * 
     * @return the error code of the call.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public boolean isSuccess() {
        return statusCode == 200 && errorCode == 0;
    }

    public boolean isFailed() {
        return statusCode != 200;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Object getPayload() {
        return payload;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public HashMap<String, byte[]> getBinaryData() {
        return binaryData;
    }

    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isProxyEnabled() {
        return proxyEnabled;
    }

    public boolean isFinished() {
        return finished;
    }

    public void touch() {
        lastActiveTime = System.currentTimeMillis();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public boolean isDone() {
        return cancelled || startTime > 0;
    }

    /**
     * Return the cache key produced by the key generator.
     * 
     * @return the cache key of the request, or null if no key generator is set
     * @see #setKeyGenerator(Stringifier)
     */
    public String getCacheKey() {
        return keyGenerator == null ? null : keyGenerator.stringify(this);
    }

    public boolean getShouldRetry() {
        return shouldRetry;
    }
}
