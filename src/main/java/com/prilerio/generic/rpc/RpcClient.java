/*
 * Sends one RPC call over HTTP and turns the reply into state on a ProxyRequest. invoke either
 * runs doRequest on the caller's thread or queues it on a shared worker pool. doRequest builds a
 * signed URL and a body that may be RSA- or DES-encrypted and compressed, then executes it through
 * OkHttp. handleResponse decodes the reply, updates the session token, cookies and the on-disk
 * response cache, and most paths end in finishRequest, which unregisters the request and delivers
 * completion. A process-wide DES key, with a server-issued tag and expiry, is shared across calls
 * under a lock.
 */
package com.prilerio.generic.rpc;

import android.os.Handler;
import android.os.Looper;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.config.AppConfig;
import com.prilerio.generic.cache.CacheEntry;
import com.prilerio.generic.cache.CacheFileStore;
import com.prilerio.generic.flag.FlagState;
import com.prilerio.generic.errorcode.ErrorCodeLookup;
import com.prilerio.generic.cookie.CookieManager;
import com.prilerio.generic.convert.NamedThreadPoolExecutor;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

public class RpcClient
{
    static final org.slf4j.Logger log;

    /**
     * Created lazily by invoke and shared by every async call; volatile so the double-checked
     * locking there publishes a fully built executor.
     */
    private static volatile NamedThreadPoolExecutor rpcExecutor;
    /**
     * Query prefix "?v=..&t=.." built from the first request's client info and then reused
     * unchanged for every later call.
     */
    private static String cachedQuery = null;
    /**
     * Current session DES key, the tag the server gave for it, and the tag's expiry in epoch
     * milliseconds. All three are read and written only while holding the ".RpcCaches" string
     * lock, and an expiry of 0 means no timed expiry.
     */
    private static byte[] cacheData = null;
    private static String cacheTag = null;
    private static long cacheExpiry = 0L;

    /**
     * One shared client; doRequest clones it per call so the timeouts set there never touch this
     * instance.
     */
    private static final OkHttpClient httpClient;

    /**
     * Requests grouped by cache key; removePending edits it while synchronized on the map itself.
     */
    private static HashMap<String, List<ProxyRequest>> pendingRequests;

    public RpcClient()
    {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * DES-decrypts the body with the key sent in the request, moves the leading header block into
     * headers through splitHeaders, then parses the rest as JSON. Null data, a failed decrypt, a
     * failed split or any exception all return null, which handleResponse reports as 502/-14.
     */
    private static JSONObject decryptResponse(final byte[] data, final byte blob[], final Map<String, Object> headers)
    {
        JSONObject result = null;
        try {
            if (data != null) {
                byte[] decryptData = CryptoUtil.desDecrypt(data, blob);
                if (decryptData == null) {
                    log.debug("decryptData failed");
                } else {
                    if ((decryptData = ServerClock.splitHeaders(decryptData, headers)) != null) {
                        result = ServerClock.parseJson(decryptData);
                    }
                }
            }
        } catch (Exception exception) {
            log.error("desDecrypt", exception);
        }
        return result;
    }

    /**
     * Maps a cache key to referrer/.RpcCaches/ followed by the key's MD5 in hex.
     * BigInteger.toString(16) drops leading zeros, so a digest starting with a zero nibble gives
     * fewer than 32 characters. A null referrer or a digest error returns null, which turns off
     * disk caching for the call.
     */
    private static String getCacheFilePath(final ClientInfo clientInfo, final String name)
    {
        String path = null;
        final String referrer = clientInfo.getReferrer();
        if (referrer != null) {
            try {
                final File parent = new File(referrer, ".RpcCaches");
                final MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(name.getBytes(), 0, name.length());
                path = new File(parent, new BigInteger(1, instance.digest()).toString(16)).getAbsolutePath();
            } catch (Exception e) {
                log.error("getCacheFilePath", e);
            }
        }
        return path;
    }

    /**
     * Hands the code to the main looper, where CodeDispatchTask passes it to
     * DefaultClientInfo.setNetworkMode.
     */
    private static void dispatchResultCode(int code)
    {
        new Handler(Looper.getMainLooper()).post(new CodeDispatchTask(DefaultClientInfo.getInstance(), code));
    }

    /**
     * Fails a request from outside the normal HTTP path. The error code becomes -15, the caller's
     * errorCode goes into the status code, and an errorCode of -15 also makes the client reconnect
     * before completion is delivered with success false.
     */
    public static void failRequest(ServiceCallback client, ProxyRequest context, String msg, int errorCode)
    {
        if (shouldLog(client, context) && RpcClient.log.isInfoEnabled()) {
            RpcClient.log.info(context.getUrl() + " request error=" + msg);
        }
        context.setErrorCode(-15);
        context.setStatusCode(errorCode);
        context.setErrorMessage(msg);
        if (errorCode == -15) {
            client.reconnect();
        }
        finishRequest(context, false);
    }

    /**
     * Clears the request's key generator and, if the request had a cache key, drops it from that
     * key's pending list. A list left empty is removed, so the map keeps no empty entries.
     * finishRequest calls this first, so a request is unregistered before its callback runs.
     */
    public static void removePending(final ProxyRequest request)
    {
        String cacheKey = request.getCacheKey();
        request.setKeyGenerator(null);
        if (cacheKey != null) {
            synchronized (RpcClient.pendingRequests) {
                final List<ProxyRequest> list = RpcClient.pendingRequests.get(cacheKey);
                if (list != null && list.size() >= 1) {
                    list.remove(request);
                    if (list.size() < 1) {
                        RpcClient.pendingRequests.remove(cacheKey);
                    }
                }
            }
        }
    }

    /**
     * Serves a disk-cached reply early: parses the stored text, sets its "r" field as the payload
     * unless the request is already done, and posts a TimeoutTask for the request to the main
     * looper.
     */
    private static void applyCachedResult(final ProxyRequest request, final KeyValueBlob blob)
    {
        final JSONObject parseObject = JSON.parseObject(new String(blob.data));
        if (parseObject != null && !request.isDone()) {
            request.setPayload(parseObject.get("r"));
            new Handler(Looper.getMainLooper()).post(new TimeoutTask(request));
        }
    }

    /**
     * Unregisters the request, then reports completion. Finished requests with getEnabled true go
     * to DoneNotifyTask on the main looper. Any other request has complete run on this thread,
     * with exceptions logged and swallowed unless FlagState is active.
     */
    private static void finishRequest(final ProxyRequest request, final boolean success)
    {
        removePending(request);
        if (request.isFinished() && request.getEnabled()) {
            new Handler(Looper.getMainLooper()).post(new DoneNotifyTask(request, success));
        } else if (FlagState.isActive()) {
            request.complete(success);
        } else {
            try {
                request.complete(success);
            } catch (Exception ex) {
                log.error("notifyDone", ex);
            }
        }
    }

    /**
     * Flattens OkHttp headers into the map, keeping each name's case as received. A name seen once
     * maps to its String. A repeated name, such as two Set-Cookie lines, becomes a LinkedList of
     * every value in arrival order.
     */
    private static void copyHeaders(final Response response, final Map<String, Object> map)
    {
        final Headers headers = response.headers();
        if (headers != null) {
            for (int size = headers.size(), i = 0; i < size; ++i) {
                final String name = headers.name(i);
                final String value = headers.value(i);
                final Object value2 = map.get(name);
                if (value2 != null) {
                    if (value2 instanceof List) {
                        ((List)value2).add(value);
                    } else {
                        final List<Object> list = new LinkedList<Object>();
                        list.add((String) value2);
                        list.add(value);
                        map.put(name, list);
                    }
                } else {
                    map.put(name, value);
                }
            }
        }
    }

    /**
     * Feeds the response headers to the cookie manager, then compares its "cookie" entry with the
     * client's session token. Only when a token exists and the two differ is the cookie posted to
     * the main looper, where CookieSaveTask stores it as the user id.
     */
    private static void saveCookies(final Map<String, Object> map, final ProxyRequest request)
    {
        final String sessionToken = request.getClientInfo().getSessionToken();
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookiesFromResponse(map);
        final String cookie = cookieManager.get("cookie");
        if (sessionToken != null && !ServerClock.isEqual(cookie, sessionToken)) {
            new Handler(Looper.getMainLooper()).post(new CookieSaveTask(request, cookie));
        }
    }

    /**
     * Replaces the session DES key and its server tag. A non-null tag expires lifetimeSeconds from
     * now; for example, 600 gives now + 600000 ms. A null tag sets expiry to 0, so getCacheData
     * keeps the key with no timeout and getCacheTag returns null. Null data makes the next
     * getCacheData generate a fresh key.
     */
    public static void setCache(final byte[] cacheData, final String cacheTag, final int lifetimeSeconds)
    {
        synchronized (".RpcCaches") {
            RpcClient.cacheData = cacheData;
            RpcClient.cacheTag = cacheTag;
            if (RpcClient.cacheTag != null) {
                RpcClient.cacheExpiry = System.currentTimeMillis() + lifetimeSeconds * 1000;
            } else {
                RpcClient.cacheTag = null;
                RpcClient.cacheExpiry = 0L;
            }
        }
    }

    /**
     * Per-request logging switch: it is on when the request's proxy flag is set, and it is always
     * off for the app key "Log".
     */
    private static boolean shouldLog(final ServiceCallback serviceCallback, final ProxyRequest proxyRequest)
    {
        return proxyRequest.isProxyEnabled() && !"Log".equals(serviceCallback.getAppKey());
    }

    /**
     * Turns one HTTP reply into request state and completion. It returns false for a bad status or
     * unparseable body, and true once a reply is accepted, even when the server's return code is
     * nonzero. keyValueBlob carries the disk entry loaded for this call; it is used for 304 and
     * for saving the new reply.
     */
    protected static boolean handleResponse(final ServiceCallback client, final ProxyRequest proxyRequest, final KeyValueBlob keyValueBlob, byte[] desKey, int statusCode, byte[] body, final Map<String, Object> headers) throws UnsupportedEncodingException {
        final String url = proxyRequest.getUrl();
        // A 496 drops the session key and tag, so the next request sends a newly generated key
        // under RSA.
        if (statusCode == 496) {
            setCache(null, null, 0);
        }
        final Object date = headers.get("Date");
        // The server clock is adjusted from Date only when getElapsedTime() is under 200, so the
        // header is taken only from a quick round trip.
        if (date != null && proxyRequest.getElapsedTime() < 200L) {
            ServerClock.sync((String) date);
        }
        // copyHeaders stores names as received, so both spellings are tried.
        final String contentType = (String) (headers.containsKey("Content-Type") ? headers.get("Content-Type") : headers.get("content-type"));
        if (statusCode == 200 && contentType != null && contentType.contains("text/shttp")) {
            // the body starts with a status line whose second field is the real status code
            desKey = null;
            final int length = body.length;
            int n = -1;
            int i;
            for (i = 0; i < length; i++) {
                final char c = (char) body[i];
                if (c == ' ') {
                    if (n < 0) {
                        n = i;
                    } else if (n < 9999) {
                        statusCode = Integer.valueOf(new String(body, n + 1, i - n - 1));
                        n = 9999;
                    }
                } else if (c == '\n') {
                    break;
                }
            }
            // Bytes after the first newline go to splitHeadersAt with the same headers map, and
            // its result becomes the body. When no byte follows a newline, the body is kept
            // unchanged.
            if (i + 1 < length) {
                body = ServerClock.splitHeadersAt(body, headers, i + 1);
            }
        }
        // Only 200, 304 and 281 count as usable replies. Any other status is stored with the
        // body's UTF-8 text as the error message, and the request fails.
        if (statusCode != 200 && statusCode != 304 && statusCode != 281) {
            proxyRequest.setStatusCode(statusCode);
            Object o = null;
            if (body != null) {
                o = new String(body, "UTF-8");
            }
            final String errorText = (String) o;
            if (errorText != null && shouldLog(client, proxyRequest) && RpcClient.log.isInfoEnabled()) {
                RpcClient.log.info(url + " error:" + errorText);
            }
            proxyRequest.setErrorMessage(errorText);
            finishRequest(proxyRequest, false);
            return false;
        }
        // From here the stored status is 200 whatever the HTTP code was; the RTag header is kept
        // for the cache entry.
        proxyRequest.setStatusCode(200);
        final String rTag = (String) headers.get("RTag");
        JSONObject jsonObject;
        String responseText;
        // A 304 reuses the loaded disk entry. Its text is kept in responseText so it can be saved
        // again below.
        if (statusCode == 304) {
            responseText = new String(keyValueBlob.data);
            jsonObject = JSON.parseObject(responseText);
            proxyRequest.setPayload(jsonObject.get("r"));
        } else if (desKey != null) {
            jsonObject = decryptResponse(body, desKey, headers);
            final String keyTag = (String) headers.get("k");
            final String keyTagLifetime = (String) headers.get("ke");
            if (keyTag != null && keyTagLifetime != null) {
                setCache(desKey, keyTag, Integer.parseInt(keyTagLifetime));
            }
            responseText = null;
        } else if (body != null) {
            jsonObject = ServerClock.parseJson(body);
            responseText = null;
        } else {
            responseText = null;
            jsonObject = null;
        }
        // Any reply that did not yield JSON fails as 502 with error code -14.
        if (jsonObject == null) {
            if (shouldLog(client, proxyRequest) && RpcClient.log.isInfoEnabled()) {
                RpcClient.log.info(url + " response null");
            }
            proxyRequest.setStatusCode(502);
            proxyRequest.setErrorCode(-14);
            finishRequest(proxyRequest, false);
            return false;
        }
        if (shouldLog(client, proxyRequest) && RpcClient.log.isInfoEnabled()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(url).append(" response:").append(JSON.toJSONString(jsonObject));
            // Logged responses are cut to 512 characters plus "...", so a 2000-character line is
            // logged as 515 characters.
            if (sb.length() > 512) {
                sb.setLength(512);
                sb.append("...");
            }
            RpcClient.log.info(sb.toString());
        }
        saveCookies(headers, proxyRequest);
        // A "v" field replaces the shared session token, which doRequest sends as cookie "s".
        final String sessionToken = jsonObject.getString("v");
        if (sessionToken != null) {
            DefaultClientInfo.getInstance().setSessionToken(sessionToken);
        }
        // A missing "c" counts as success (0).
        final Integer integer = jsonObject.getInteger("c");
        int returnCode;
        if (integer != null) {
            returnCode = integer;
        } else {
            returnCode = 0;
        }
        proxyRequest.setErrorCode(returnCode);
        // A nonzero return code is an application error, not a transport one. The message "e" and
        // the payload "r" are kept, and completion reports true. Codes -3 and -22 are also posted
        // to setNetworkMode on the main thread.
        if (returnCode != 0) {
            String errorText = jsonObject.getString("e");
            proxyRequest.setErrorMessage(errorText);
            proxyRequest.setPayload(jsonObject.get("r"));
            if (shouldLog(client, proxyRequest) && RpcClient.log.isInfoEnabled()) {
                if (errorText == null) {
                    errorText = ErrorCodeLookup.getErrorName(returnCode, client.getSecret());
                }
                RpcClient.log.info("returnCode=" + returnCode + ", errorStr=" + errorText);
            }
            if (returnCode == -3 || returnCode == -22) {
                dispatchResultCode(returnCode);
            }
            finishRequest(proxyRequest, true);
            return true;
        }
        int storeInCache;
        // The reply goes to disk only when the request asks to retry or the server sent an RTag.
        if (proxyRequest.getShouldRetry() || rTag != null) {
            storeInCache = 1;
        } else {
            storeInCache = 0;
        }
        // A 281 is accepted but sets no payload here, and because responseText stays null it is
        // never cached.
        if (statusCode == 200) {
            proxyRequest.setPayload(jsonObject.get("r"));
            if (storeInCache != 0) {
                responseText = JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
            }
        }
        // The callback runs before the cache file is written. The saved entry holds the JSON text
        // plus the RTag under key "RTag", so a 304 with a new RTag rewrites the old text with that
        // tag.
        finishRequest(proxyRequest, true);
        if (storeInCache != 0 && responseText != null && keyValueBlob.key != null) {
            final HashMap<String, Object> values = new HashMap<String, Object>();
            values.put("RTag", rTag);
            final CacheEntry cacheEntry = new CacheEntry();
            cacheEntry.data = responseText.getBytes();
            cacheEntry.values = values;
            CacheFileStore.save(cacheEntry, keyValueBlob.key);
        }
        // The cached bytes are released once this reply has been handled.
        keyValueBlob.data = null;
        return true;
    }

    /**
     * Entry point. An empty method, a null client or a null request returns false without touching
     * the request. Requests with getEnabled false run doRequest on this thread and return its
     * result. Enabled requests are queued and return true at once, with the outcome delivered
     * through finishRequest.
     */
    public static boolean invoke(final ServiceCallback client, final String method, final JSONObject params, final ProxyRequest proxyRequest)
    {
        if (method == null || method.length() < 1) {
            log.debug("method empty");
            return false;
        }
        if (client == null) {
            log.debug("cls == null");
            return false;
        }
        if (proxyRequest == null) {
            log.debug("context == null");
            return false;
        }
        proxyRequest.touch();
        boolean b = false;
        if (proxyRequest.getEnabled()) {
            b = true;
        }
        if (!b) {
            // A blocking call on the main thread is flagged. assert false only throws when Java
            // assertions are on; otherwise the call goes ahead after the debug log.
            if (ProxyConfig.isCacheEnabled() && Looper.myLooper() == Looper.getMainLooper()) {
                log.debug("sync call in main thread will cause deadlock");
                assert false;
            }
            b = doRequest(client, method, params, proxyRequest);
        } else {
            // The volatile read skips the lock once the executor exists, and the second check
            // inside the lock stops two first callers from both creating one.
            if (RpcClient.rpcExecutor == null) {
                synchronized (RpcClient.class) {
                    if (RpcClient.rpcExecutor == null) {
                        RpcClient.rpcExecutor = new NamedThreadPoolExecutor(1, 5, 90L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(100));
                        RpcClient.rpcExecutor.setThreadNamePrefix("rpc");
                    }
                }
            }
            RpcClient.rpcExecutor.execute(new RpcCallTask(client, method, params, proxyRequest));
            return true;
        }
        return b;
    }

    /**
     * Inflates the gzip stream in 1024-byte chunks into an okio Buffer and returns every byte.
     */
    private static byte[] gunzip(final InputStream inputStream) throws IOException {
        final GZIPInputStream inputStream2 = new GZIPInputStream(inputStream);
        final okio.Buffer buffer = new okio.Buffer();
        final byte[] array = new byte[1024];
        while (true) {
            final int read = inputStream2.read(array);
            if (read == -1) {
                break;
            }
            buffer.write(array, 0, read);
        }
        inputStream2.close();
        return buffer.readByteArray();
    }

    /**
     * Looks up the disk cache for this key. key is set whenever a path can be built, even when no
     * file exists yet, so handleResponse can save there later. data and value (the stored RTag)
     * are filled only when the entry has at least 2 bytes, after splitHeaders strips its header
     * block.
     */
    private static KeyValueBlob loadCachedResponse(final ClientInfo clientInfo, final String cacheKey)
    {
        final KeyValueBlob keyValueBlob = new KeyValueBlob();
        final String cacheFilePath = getCacheFilePath(clientInfo, cacheKey);
        if (cacheFilePath != null) {
            keyValueBlob.key = cacheFilePath;
            final CacheEntry entry = CacheFileStore.load(cacheFilePath);
            byte[] data;
            if (entry != null) {
                data = entry.data;
            } else {
                data = null;
            }
            if ((data != null ? data.length : 0) >= 2) {
                final HashMap<String, Object> values = new HashMap<String, Object>();
                keyValueBlob.data = ServerClock.splitHeaders(data, values);
                keyValueBlob.value = (String) values.get("RTag");
            }
        }
        return keyValueBlob;
    }

    private static String userAgent(final ProxyRequest proxyRequest)
    {
        return proxyRequest.getClientInfo().getUserAgent();
    }

    /**
     * Returns the session DES key. Once the expiry has passed it first clears key, tag and expiry,
     * and it generates a new key when none is held. A new key has no tag, so the next request
     * carries it under RSA.
     */
    private static byte[] getCacheData()
    {
        synchronized (".RpcCaches") {
            if (RpcClient.cacheExpiry > 0L && System.currentTimeMillis() > RpcClient.cacheExpiry) {
                RpcClient.cacheExpiry = 0L;
                RpcClient.cacheData = null;
                RpcClient.cacheTag = null;
            }
            if (RpcClient.cacheData == null) {
                RpcClient.cacheData = CryptoUtil.generateDesKey();
            }
            return RpcClient.cacheData;
        }
    }

    /**
     * Tag for the current key, or null when none is set or the expiry is 0 or reached; null makes
     * doRequest fall back to RSA with c=keyVersion.
     */
    private static String getCacheTag()
    {
        synchronized (".RpcCaches") {
            if (RpcClient.cacheTag == null || RpcClient.cacheExpiry <= 0L || System.currentTimeMillis() >= RpcClient.cacheExpiry) {
                return null;
            }
            return RpcClient.cacheTag;
        }
    }

    /**
     * Builds, sends and reads one call. It returns false when the request fails here or was
     * already done before sending. It returns true when ProxyPool takes the call, or once a reply
     * has been handed to handleResponse, whatever handleResponse decided.
     */
    static boolean doRequest(final ServiceCallback client,
                             final String method,
                             final JSONObject params,
                             final ProxyRequest proxyRequest)
    {
        RequestThrottle.acquire(proxyRequest);
        proxyRequest.setPath(method);
        // URL layout is encodeSecret(method), then the token, then encodeToken(method), then the
        // query. The first part is left out of what gets signed below.
        final StringBuilder urlBuilder = new StringBuilder();
        final String encodeSecret = client.encodeSecret(method);
        urlBuilder.append(encodeSecret);
        urlBuilder.append(client.getToken());
        urlBuilder.append(client.encodeToken(method));
        final int keyVersion = AppConfig.getKeyVersion();
        // Encryption is used only for a connected client with a key version above 0; otherwise the
        // body goes as plain JSON and no key is taken.
        final boolean encrypted = client != null && client.isConnected() && keyVersion > 0;
        byte[] desKey = null;
        PublicKey publicKey = null;
        String cacheTag = null;
        if (encrypted) {
            publicKey = AppConfig.getPublicKey();
            desKey = getCacheData();
            cacheTag = getCacheTag();
        }
        final ClientInfo clientInfo = proxyRequest.getClientInfo();
        // Built once per process from the first caller's client info, so later calls reuse that
        // app version and platform type.
        if (RpcClient.cachedQuery == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("?");
            sb.append("v").append("=").append(ServerClock.urlEncode(clientInfo.getAppVersion()));
            sb.append("&");
            sb.append("t").append("=").append(clientInfo.getPlatformType());
            RpcClient.cachedQuery = sb.toString();
        }
        urlBuilder.append(RpcClient.cachedQuery);
        final String userId = clientInfo.getUserId();
        final String deviceId = clientInfo.getDeviceId();
        urlBuilder.append("&");
        urlBuilder.append("n").append("=").append(clientInfo.getNetworkStatus());
        // u is added only for a non-empty user id and di for a non-null device id, while m=1 marks
        // a cacheable request.
        if (userId != null && userId.length() > 0) {
            urlBuilder.append("&").append("u").append("=").append(ServerClock.urlEncode(userId));
        }
        if (deviceId != null) {
            urlBuilder.append("&").append("di").append("=").append(ServerClock.urlEncode(deviceId));
        }
        if (proxyRequest.isCacheable()) {
            urlBuilder.append("&").append("m").append("=").append(1);
        }
        final String locale = clientInfo.getLocale();
        if (locale != null) {
            urlBuilder.append("&").append("i").append("=").append(locale);
        }
        // A fresh nonce per call gives identical calls different URLs and signatures.
        urlBuilder.append("&").append("r").append("=").append(ServerClock.urlEncode(ServerClock.nonce()));
        final String sessionToken = clientInfo.getSessionToken();
        final CookieManager cookieManager = CookieManager.getInstance();
        // The session token travels in the cookie jar under "s", not in the URL, and log lines
        // show it only as s=***.
        cookieManager.put("s", sessionToken, 0L, false);
        // c= carries the key version used for RSA; k= carries the tag of a DES key the server
        // issued in an earlier reply.
        if (encrypted) {
            if (cacheTag == null) {
                urlBuilder.append("&").append("c").append("=").append(keyVersion);
            } else {
                urlBuilder.append("&").append("k").append("=").append(cacheTag);
            }
        }
        int timeout = proxyRequest.getTimeout();
        // Disk cache key: "1", then the token, then path + "/", then userId + "/". For example,
        // token abc, path user.get and user 42 give "1abcuser.get/42/". Request params are not
        // part of the key used for the lookup below.
        final StringBuilder cacheKeyBuilder = new StringBuilder();
        cacheKeyBuilder.append(1);
        if (client != null) {
            cacheKeyBuilder.append(client.getToken());
        }
        if (proxyRequest != null) {
            cacheKeyBuilder.append(proxyRequest.getPath());
            cacheKeyBuilder.append("/");
        }
        if (userId != null) {
            cacheKeyBuilder.append(userId);
            cacheKeyBuilder.append("/");
        }
        final KeyValueBlob responseCache = loadCachedResponse(clientInfo, cacheKeyBuilder.toString());
        // With getShouldRetry set, a stored reply longer than 1 byte is delivered before the
        // network call.
        if (proxyRequest != null && proxyRequest.getShouldRetry() && responseCache.data != null && responseCache.data.length > 1) {
            applyCachedResult(proxyRequest, responseCache);
        }
        final String jsonString = params.toJSONString();
        if (proxyRequest != null) {
            // The cache blob is attached to the request. When proxying is on, the request's URL is
            // set to a loggable form with the token masked and params as d=.
            proxyRequest.setResponseCallback(responseCache);
            if (proxyRequest.isProxyEnabled()) {
                final StringBuilder logLine = new StringBuilder();
                logLine.append("request(timout=").append(timeout);
                logLine.append(" encrypt=").append(encrypted);
                logLine.append(") ");
                logLine.append(urlBuilder);
                if (sessionToken != null) {
                    logLine.append("&").append("s").append("=").append("***");
                }
                logLine.append("&").append("d").append("=").append(ServerClock.urlEncode(jsonString));
                proxyRequest.setUrl(logLine.toString());
            }
            proxyRequest.setService(client);
            // The user id at send time, compared after the reply to detect a user switch during
            // the call.
            proxyRequest.setSessionId(userId);
        }
        final HashMap<String, byte[]> binaryData = proxyRequest.getBinaryData();
        // A call with no binary parts on a closed client may go through ProxyPool instead. If
        // ProxyPool takes it, no HTTP call is made and true is returned; otherwise HTTP proceeds.
        if ((binaryData == null || binaryData.size() < 1)
                && client.isClosed() && ProxyConfig.isRpcProxyEnabled(proxyRequest.isProxyEnabled())) {
            if (ProxyPool.getInstance().dispatchRequest(jsonString, proxyRequest)) {
                return true;
            }
        }
        try {
            final Request.Builder httpRequest = new Request.Builder();
            final String userAgent = userAgent(proxyRequest);
            httpRequest.header("User-Agent", userAgent);
            // Collects the User-Agent and, for plain requests, the Cookie header; this text feeds
            // the signature.
            final StringBuilder signedHeaders = new StringBuilder();
            signedHeaders.append(userAgent);
            final String language = clientInfo.getLanguage();
            if (language != null) {
                httpRequest.header("Accept-Language", language);
            }
            if (responseCache.value != null) {
                httpRequest.header("RTag", responseCache.value);
            }
            httpRequest.header("Accept-Encoding", "gzip");
            final StringBuilder payload = new StringBuilder();
            final String headerValue = cookieManager.buildCookieHeader();
            if (headerValue != null && headerValue.length() > 0) {
                // Encrypted calls put the cookie line inside the encrypted payload instead of a
                // header.
                if (encrypted) {
                    payload.append("Cookie").append(":").append(headerValue).append("\n");
                } else {
                    httpRequest.header("Cookie", headerValue);
                    signedHeaders.append(headerValue);
                }
            }
            if (jsonString != null) {
                cacheKeyBuilder.append(jsonString);
            }
            byte[] bytes = null;
            // Encrypted payload layout: an optional Cookie line, an optional dk line with the
            // Base64 DES key, a blank line, then the JSON. With no tag the payload is
            // RSA-encrypted so the new key reaches the server; with a tag it is DES-encrypted
            // under the known key.
            if (encrypted) {
                if (cacheTag == null) {
                    payload.append("dk").append(":").append(Base64Codec.encodeToString(desKey, 2)).append("\n");
                }
                payload.append("\n");
                payload.append(jsonString);
                if (cacheTag == null) {
                    bytes = CryptoUtil.rsaEncrypt(payload.toString(), publicKey);
                } else {
                    bytes = CryptoUtil.desEncrypt(payload.toString(), desKey);
                }
            } else {
                bytes = jsonString.getBytes("UTF-8");
            }
            byte[] compressed = null;
            // Compression is tried from 100 bytes up and kept only if smaller than the input. The
            // content type marks the form: e/bzip or t/jzip when compressed, e/b or t/j when raw,
            // encrypted versus plain.
            if (bytes.length >= 100) {
                compressed = ServerClock.compress(bytes);
            }
            RequestBody requestBody = null;
            MultipartBuilder multipartBuilder = null;
            if (binaryData != null) {
                multipartBuilder = new MultipartBuilder();
                multipartBuilder.type(MultipartBuilder.FORM);
            }
            if (compressed != null && compressed.length > 0 && compressed.length < bytes.length) {
                String contentType;
                if (encrypted) {
                    contentType = "e/bzip";
                } else {
                    contentType = "t/jzip";
                }
                if (binaryData != null) {
                    multipartBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"d\""), RequestBody.create(MediaType.parse(contentType), compressed));
                } else {
                    requestBody = RequestBody.create(null, compressed);
                    httpRequest.header("Content-Type", contentType);
                }
                bytes = compressed;
            } else {
                String contentType;
                if (encrypted) {
                    contentType = "e/b";
                } else {
                    contentType = "t/j";
                }
                // A body of 2 bytes or less, such as the "{}" of empty plain params, is not sent;
                // without multipart the request then goes out as a GET with no body.
                if (bytes.length > 2) {
                    if (binaryData != null) {
                        multipartBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"d\""), RequestBody.create(MediaType.parse(contentType), bytes));
                        requestBody = null;
                    } else {
                        requestBody = RequestBody.create(null, bytes);
                        httpRequest.header("Content-Type", contentType);
                    }
                } else {
                    if (binaryData == null) {
                        httpRequest.header("Content-Type", contentType);
                    }
                    bytes = null;
                    requestBody = null;
                }
            }
            // Each full 8192 compressed bytes adds 30 s, so 20000 bytes adds 2 × 30 = 60 s, and
            // each binary part below adds another 60 s.
            if (compressed != null && compressed.length > 8192) {
                timeout += compressed.length / 8192 * 30;
            }
            // Request.Builder.header replaces any earlier value, so these extra headers override
            // the ones set above; each value is cast to String.
            final HashMap<String, Object> requestHeaders = proxyRequest.getRequestHeaders();
            if (requestHeaders != null) {
                for (final Map.Entry<String, Object> entry : requestHeaders.entrySet()) {
                    httpRequest.header(entry.getKey(), (String)entry.getValue());
                }
            }
            if (binaryData != null) {
                for (final Map.Entry<String, byte[]> entry2 : binaryData.entrySet()) {
                    multipartBuilder.addPart(Headers.of("Content-Disposition","form-data; name=\"" + entry2.getKey() + "\""),RequestBody.create(MediaType.parse("application/octet-stream"), entry2.getValue()));
                    timeout += 60;
                }
            }
            // The signature covers the URL after the encodeSecret prefix, the signed header text
            // and the final body bytes (compressed, raw or null). It is appended as g=, so
            // anything appended after it would fall outside the signature.
            final String signature = RequestSigner.sign(urlBuilder.substring(encodeSecret.length()), signedHeaders.toString(), bytes);
            urlBuilder.append("&").append("g").append("=").append(ServerClock.urlEncode(signature));
            if (shouldLog(client, proxyRequest) && RpcClient.log.isInfoEnabled()) {
                final StringBuilder logLine = new StringBuilder();
                logLine.append("request(timout=").append(timeout);
                logLine.append(" encrypt=").append(encrypted);
                logLine.append(") ");
                logLine.append(urlBuilder);
                if (sessionToken != null) {
                    logLine.append("&").append("s").append("=").append("***");
                }
                logLine.append("&").append("d").append("=").append(ServerClock.urlEncode(jsonString));
                final String logText = logLine.toString();
                proxyRequest.setUrl(logText);
                RpcClient.log.info(logText);
            }
            // Cloned so this call's timeouts, all set to the same computed seconds, leave the
            // shared client unchanged.
            final OkHttpClient callClient = RpcClient.httpClient.clone();
            callClient.setReadTimeout(timeout, TimeUnit.SECONDS);
            callClient.setWriteTimeout(timeout, TimeUnit.SECONDS);
            callClient.setConnectTimeout(timeout, TimeUnit.SECONDS);
            if (multipartBuilder != null) {
                httpRequest.post(multipartBuilder.build());
            } else if (requestBody != null) {
                httpRequest.post(requestBody);
            }
            httpRequest.url(urlBuilder.toString());
            final Call call = callClient.newCall(httpRequest.build());
            // A request already done is not sent; otherwise the Call is stored on it before the
            // blocking execute.
            if (proxyRequest != null) {
                if (proxyRequest.isDone()) {
                    return false;
                }
                proxyRequest.setOkHttpCall(call);
            }
            final Response response = call.execute();
            if (response == null) {
                if (proxyRequest != null) {
                    proxyRequest.setErrorCode(-13);
                    finishRequest(proxyRequest, false);
                }
                return false;
            } else {
                // If the user id changed while the call was in flight, the reply is discarded: the
                // body is closed and the error is -16.
                final String sessionId = proxyRequest.getSessionId();
                if (sessionId != null && !ServerClock.isEqual(sessionId, clientInfo.getUserId())) {
                    proxyRequest.setErrorCode(-16);
                    proxyRequest.setErrorMessage("user changed");
                    final ResponseBody unreadBody = response.body();
                    if (unreadBody != null) {
                        unreadBody.close();
                    }
                    finishRequest(proxyRequest, false);
                    return false;
                } else {
                    try {
                        final HashMap<String, Object> receivedHeaders = new HashMap<String, Object>();
                        final ResponseBody body = response.body();
                        byte[] responseBody = null;
                        if (body != null) {
                            // Because Accept-Encoding is set by hand, OkHttp leaves gzip bodies
                            // compressed, so they are inflated here.
                            if ("gzip".equals(response.header("Content-Encoding", null))) {
                                responseBody = gunzip(body.byteStream());
                            } else {
                                responseBody = body.bytes();
                            }
                        }
                        int statusCode = response.code();
                        copyHeaders(response, receivedHeaders);
                        // Exceptions while reading or handling the reply fail the request as
                        // 502/-14; handleResponse's own return value is not used.
                        handleResponse(client, proxyRequest, responseCache, desKey, statusCode, responseBody, receivedHeaders);
                    } catch (Exception ex) {
                        RpcClient.log.error("processResponse " + urlBuilder, ex);
                        proxyRequest.setErrorCode(-14);
                        proxyRequest.setStatusCode(502);
                        proxyRequest.setErrorMessage(ex.toString());
                        finishRequest(proxyRequest, false);
                        return false;
                    }
                }
            }
            return true;
        } catch (IOException ex2) {
            RpcClient.log.error("ConnectTimeoutException " + urlBuilder, ex2);
            if (proxyRequest != null) {
                proxyRequest.setErrorCode(-15);
                if (proxyRequest.isFromCache()) {
                    client.reconnect();
                }
                finishRequest(proxyRequest, false);
            }
            return false;
        } catch (Exception ex3) {
            RpcClient.log.error("Exception " + urlBuilder, ex3);
            if (proxyRequest != null) {
                proxyRequest.setErrorCode(-13);
                proxyRequest.setErrorMessage(ex3.toString());
                finishRequest(proxyRequest, false);
            }
            return false;
        }
    }
    static {
        log = org.slf4j.LoggerFactory.getLogger(RpcClient.class);
        RpcClient.cachedQuery = null;
        RpcClient.cacheData = null;
        RpcClient.cacheTag = null;
        RpcClient.cacheExpiry = 0L;
        httpClient = new OkHttpClient();
        RpcClient.pendingRequests = new HashMap<String, List<ProxyRequest>>();
    }
}
