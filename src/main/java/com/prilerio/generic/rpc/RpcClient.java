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

    private static volatile NamedThreadPoolExecutor rpcExecutor;
    private static String cachedQuery = null;
    private static byte[] cacheData = null;
    private static String cacheTag = null;
    private static long cacheExpiry = 0L;

    private static final OkHttpClient httpClient;

    private static HashMap<String, List<ProxyRequest>> pendingRequests;

    public RpcClient()
    {
        Class<Hack> hackClass = Hack.class;
    }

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

    private static void dispatchResultCode(int code)
    {
        new Handler(Looper.getMainLooper()).post(new CodeDispatchTask(DefaultClientInfo.getInstance(), code));
    }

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

    public static void removePending(final ProxyRequest obj)
    {
        String s = obj.getCacheKey();
        obj.setKeyGenerator(null);
        if (s != null) {
            synchronized (RpcClient.pendingRequests) {
                final List<ProxyRequest> list = RpcClient.pendingRequests.get(s);
                if (list != null && list.size() >= 1) {
                    list.remove(obj);
                    if (list.size() < 1) {
                        RpcClient.pendingRequests.remove(s);
                    }
                }
            }
        }
    }

    private static void applyCachedResult(final ProxyRequest cls, final KeyValueBlob blob)
    {
        final JSONObject parseObject = JSON.parseObject(new String(blob.data));
        if (parseObject != null && !cls.isDone()) {
            cls.setPayload(parseObject.get("r"));
            new Handler(Looper.getMainLooper()).post(new TimeoutTask(cls));
        }
    }

    private static void finishRequest(final ProxyRequest cls, final boolean b)
    {
        removePending(cls);
        if (cls.isFinished() && cls.getEnabled()) {
            new Handler(Looper.getMainLooper()).post(new DoneNotifyTask(cls, b));
        } else if (FlagState.isActive()) {
            cls.complete(b);
        } else {
            try {
                cls.complete(b);
            } catch (Exception ex) {
                log.error("notifyDone", ex);
            }
        }
    }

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

    private static void saveCookies(final Map<String, Object> map, final ProxyRequest cls)
    {
        final String sessionToken = cls.getClientInfo().getSessionToken();
        final CookieManager instance = CookieManager.getInstance();
        instance.setCookiesFromResponse(map);
        final String value = instance.get("cookie");
        if (sessionToken != null && !ServerClock.isEqual(value, sessionToken)) {
            new Handler(Looper.getMainLooper()).post(new CookieSaveTask(cls, value));
        }
    }

    public static void setCache(final byte[] cacheData, final String cacheTag, final int n)
    {
        synchronized (".RpcCaches") {
            RpcClient.cacheData = cacheData;
            RpcClient.cacheTag = cacheTag;
            if (RpcClient.cacheTag != null) {
                RpcClient.cacheExpiry = System.currentTimeMillis() + n * 1000;
            } else {
                RpcClient.cacheTag = null;
                RpcClient.cacheExpiry = 0L;
            }
        }
    }

    private static boolean shouldLog(final ServiceCallback serviceCallback, final ProxyRequest proxyRequest)
    {
        return proxyRequest.isProxyEnabled() && !"Log".equals(serviceCallback.getAppKey());
    }

    protected static boolean handleResponse(final ServiceCallback cls, final ProxyRequest proxyRequest, final KeyValueBlob keyValueBlob, byte[] array, int intValue, byte[] array2, final Map<String, Object> map) throws UnsupportedEncodingException {
        final String url = proxyRequest.getUrl();
        if (intValue == 496) {
            setCache(null, null, 0);
        }
        final Object date = map.get("Date");
        if (date != null && proxyRequest.getElapsedTime() < 200L) {
            ServerClock.sync((String) date);
        }
        final String s2 = (String) (map.containsKey("Content-Type") ? map.get("Content-Type") : map.get("content-type"));
        if (intValue == 200 && s2 != null && s2.contains("text/shttp")) {
            // the body starts with a status line whose second field is the real status code
            array = null;
            final int length = array2.length;
            int n = -1;
            int i;
            for (i = 0; i < length; i++) {
                final char c = (char) array2[i];
                if (c == ' ') {
                    if (n < 0) {
                        n = i;
                    } else if (n < 9999) {
                        intValue = Integer.valueOf(new String(array2, n + 1, i - n - 1));
                        n = 9999;
                    }
                } else if (c == '\n') {
                    break;
                }
            }
            if (i + 1 < length) {
                array2 = ServerClock.splitHeadersAt(array2, map, i + 1);
            }
        }
        if (intValue != 200 && intValue != 304 && intValue != 281) {
            proxyRequest.setStatusCode(intValue);
            Object o = null;
            if (array2 != null) {
                o = new String(array2, "UTF-8");
            }
            final String s3 = (String) o;
            if (s3 != null && shouldLog(cls, proxyRequest) && RpcClient.log.isInfoEnabled()) {
                RpcClient.log.info(url + " error:" + s3);
            }
            proxyRequest.setErrorMessage(s3);
            finishRequest(proxyRequest, false);
            return false;
        }
        proxyRequest.setStatusCode(200);
        final String s4 = (String) map.get("RTag");
        JSONObject jsonObject;
        String s6;
        if (intValue == 304) {
            s6 = new String(keyValueBlob.data);
            jsonObject = JSON.parseObject(s6);
            proxyRequest.setPayload(jsonObject.get("r"));
        } else if (array != null) {
            jsonObject = decryptResponse(array2, array, map);
            final String s7 = (String) map.get("k");
            final String s8 = (String) map.get("ke");
            if (s7 != null && s8 != null) {
                setCache(array, s7, Integer.parseInt(s8));
            }
            s6 = null;
        } else if (array2 != null) {
            jsonObject = ServerClock.parseJson(array2);
            s6 = null;
        } else {
            s6 = null;
            jsonObject = null;
        }
        if (jsonObject == null) {
            if (shouldLog(cls, proxyRequest) && RpcClient.log.isInfoEnabled()) {
                RpcClient.log.info(url + " response null");
            }
            proxyRequest.setStatusCode(502);
            proxyRequest.setErrorCode(-14);
            finishRequest(proxyRequest, false);
            return false;
        }
        if (shouldLog(cls, proxyRequest) && RpcClient.log.isInfoEnabled()) {
            final StringBuilder sb = new StringBuilder();
            sb.append(url).append(" response:").append(JSON.toJSONString(jsonObject));
            if (sb.length() > 512) {
                sb.setLength(512);
                sb.append("...");
            }
            RpcClient.log.info(sb.toString());
        }
        saveCookies(map, proxyRequest);
        final String string = jsonObject.getString("v");
        if (string != null) {
            DefaultClientInfo.getInstance().setSessionToken(string);
        }
        final Integer integer = jsonObject.getInteger("c");
        int n6;
        if (integer != null) {
            n6 = integer;
        } else {
            n6 = 0;
        }
        proxyRequest.setErrorCode(n6);
        if (n6 != 0) {
            String s9 = jsonObject.getString("e");
            proxyRequest.setErrorMessage(s9);
            proxyRequest.setPayload(jsonObject.get("r"));
            if (shouldLog(cls, proxyRequest) && RpcClient.log.isInfoEnabled()) {
                if (s9 == null) {
                    s9 = ErrorCodeLookup.getErrorName(n6, cls.getSecret());
                }
                RpcClient.log.info("returnCode=" + n6 + ", errorStr=" + s9);
            }
            if (n6 == -3 || n6 == -22) {
                dispatchResultCode(n6);
            }
            finishRequest(proxyRequest, true);
            return true;
        }
        int n7;
        if (proxyRequest.getShouldRetry() || s4 != null) {
            n7 = 1;
        } else {
            n7 = 0;
        }
        if (intValue == 200) {
            proxyRequest.setPayload(jsonObject.get("r"));
            if (n7 != 0) {
                s6 = JSON.toJSONString(jsonObject, SerializerFeature.DisableCircularReferenceDetect);
            }
        }
        finishRequest(proxyRequest, true);
        if (n7 != 0 && s6 != null && keyValueBlob.key != null) {
            final HashMap<String, Object> values = new HashMap<String, Object>();
            values.put("RTag", s4);
            final CacheEntry cacheEntry = new CacheEntry();
            cacheEntry.data = s6.getBytes();
            cacheEntry.values = values;
            CacheFileStore.save(cacheEntry, keyValueBlob.key);
        }
        keyValueBlob.data = null;
        return true;
    }

    public static boolean invoke(final ServiceCallback cls, final String s, final JSONObject jsonObject, final ProxyRequest proxyRequest)
    {
        if (s == null || s.length() < 1) {
            log.debug("method empty");
            return false;
        }
        if (cls == null) {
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
            if (ProxyConfig.isCacheEnabled() && Looper.myLooper() == Looper.getMainLooper()) {
                log.debug("sync call in main thread will cause deadlock");
                assert false;
            }
            b = doRequest(cls, s, jsonObject, proxyRequest);
        } else {
            if (RpcClient.rpcExecutor == null) {
                synchronized (RpcClient.class) {
                    if (RpcClient.rpcExecutor == null) {
                        RpcClient.rpcExecutor = new NamedThreadPoolExecutor(1, 5, 90L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(100));
                        RpcClient.rpcExecutor.setThreadNamePrefix("rpc");
                    }
                }
            }
            RpcClient.rpcExecutor.execute(new RpcCallTask(cls, s, jsonObject, proxyRequest));
            return true;
        }
        return b;
    }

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

    private static KeyValueBlob loadCachedResponse(final ClientInfo clientInfo, final String s)
    {
        final KeyValueBlob keyValueBlob = new KeyValueBlob();
        final String cacheFilePath = getCacheFilePath(clientInfo, s);
        if (cacheFilePath != null) {
            keyValueBlob.key = cacheFilePath;
            final CacheEntry load = CacheFileStore.load(cacheFilePath);
            byte[] data;
            if (load != null) {
                data = load.data;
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

    private static String getCacheTag()
    {
        synchronized (".RpcCaches") {
            if (RpcClient.cacheTag == null || RpcClient.cacheExpiry <= 0L || System.currentTimeMillis() >= RpcClient.cacheExpiry) {
                return null;
            }
            return RpcClient.cacheTag;
        }
    }

    static boolean doRequest(final ServiceCallback client,
                             final String method,
                             final JSONObject params,
                             final ProxyRequest proxyRequest)
    {
        RequestThrottle.acquire(proxyRequest);
        proxyRequest.setPath(method);
        final StringBuilder formatBuilder = new StringBuilder();
        final String encodeSecret = client.encodeSecret(method);
        formatBuilder.append(encodeSecret);
        formatBuilder.append(client.getToken());
        formatBuilder.append(client.encodeToken(method));
        final int keyVersion = AppConfig.getKeyVersion();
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
        if (RpcClient.cachedQuery == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("?");
            sb.append("v").append("=").append(ServerClock.urlEncode(clientInfo.getAppVersion()));
            sb.append("&");
            sb.append("t").append("=").append(clientInfo.getPlatformType());
            RpcClient.cachedQuery = sb.toString();
        }
        formatBuilder.append(RpcClient.cachedQuery);
        final String userId = clientInfo.getUserId();
        final String deviceId = clientInfo.getDeviceId();
        formatBuilder.append("&");
        formatBuilder.append("n").append("=").append(clientInfo.getNetworkStatus());
        if (userId != null && userId.length() > 0) {
            formatBuilder.append("&").append("u").append("=").append(ServerClock.urlEncode(userId));
        }
        if (deviceId != null) {
            formatBuilder.append("&").append("di").append("=").append(ServerClock.urlEncode(deviceId));
        }
        if (proxyRequest.isCacheable()) {
            formatBuilder.append("&").append("m").append("=").append(1);
        }
        final String locale = clientInfo.getLocale();
        if (locale != null) {
            formatBuilder.append("&").append("i").append("=").append(locale);
        }
        formatBuilder.append("&").append("r").append("=").append(ServerClock.urlEncode(ServerClock.nonce()));
        final String sessionToken = clientInfo.getSessionToken();
        final CookieManager instance = CookieManager.getInstance();
        instance.put("s", sessionToken, 0L, false);
        if (encrypted) {
            if (cacheTag == null) {
                formatBuilder.append("&").append("c").append("=").append(keyVersion);
            } else {
                formatBuilder.append("&").append("k").append("=").append(cacheTag);
            }
        }
        int i = proxyRequest.getTimeout();
        final StringBuilder sb2 = new StringBuilder();
        sb2.append(1);
        if (client != null) {
            sb2.append(client.getToken());
        }
        if (proxyRequest != null) {
            sb2.append(proxyRequest.getPath());
            sb2.append("/");
        }
        if (userId != null) {
            sb2.append(userId);
            sb2.append("/");
        }
        final KeyValueBlob responseCache = loadCachedResponse(clientInfo, sb2.toString());
        if (proxyRequest != null && proxyRequest.getShouldRetry() && responseCache.data != null && responseCache.data.length > 1) {
            applyCachedResult(proxyRequest, responseCache);
        }
        final String jsonString = params.toJSONString();
        if (proxyRequest != null) {
            proxyRequest.setResponseCallback(responseCache);
            if (proxyRequest.isProxyEnabled()) {
                final StringBuilder sb4 = new StringBuilder();
                sb4.append("request(timout=").append(i);
                sb4.append(" encrypt=").append(encrypted);
                sb4.append(") ");
                sb4.append(formatBuilder);
                if (sessionToken != null) {
                    sb4.append("&").append("s").append("=").append("***");
                }
                sb4.append("&").append("d").append("=").append(ServerClock.urlEncode(jsonString));
                proxyRequest.setUrl(sb4.toString());
            }
            proxyRequest.setService(client);
            proxyRequest.setSessionId(userId);
        }
        final HashMap<String, byte[]> binaryData = proxyRequest.getBinaryData();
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
            final StringBuilder sb5 = new StringBuilder();
            sb5.append(userAgent);
            final String s4 = clientInfo.getLanguage();
            if (s4 != null) {
                httpRequest.header("Accept-Language", s4);
            }
            if (responseCache.value != null) {
                httpRequest.header("RTag", responseCache.value);
            }
            httpRequest.header("Accept-Encoding", "gzip");
            final StringBuilder sb6 = new StringBuilder();
            final String headerValue = instance.buildCookieHeader();
            if (headerValue != null && headerValue.length() > 0) {
                if (encrypted) {
                    sb6.append("Cookie").append(":").append(headerValue).append("\n");
                } else {
                    httpRequest.header("Cookie", headerValue);
                    sb5.append(headerValue);
                }
            }
            if (jsonString != null) {
                sb2.append(jsonString);
            }
            byte[] bytes = null;
            if (encrypted) {
                if (cacheTag == null) {
                    sb6.append("dk").append(":").append(Base64Codec.encodeToString(desKey, 2)).append("\n");
                }
                sb6.append("\n");
                sb6.append(jsonString);
                if (cacheTag == null) {
                    bytes = CryptoUtil.rsaEncrypt(sb6.toString(), publicKey);
                } else {
                    bytes = CryptoUtil.desEncrypt(sb6.toString(), desKey);
                }
            } else {
                bytes = jsonString.getBytes("UTF-8");
            }
            byte[] compressed = null;
            if (bytes.length >= 100) {
                compressed = ServerClock.compress(bytes);
            }
            RequestBody object = null;
            MultipartBuilder multipartBuilder = null;
            if (binaryData != null) {
                multipartBuilder = new MultipartBuilder();
                multipartBuilder.type(MultipartBuilder.FORM);
            }
            if (compressed != null && compressed.length > 0 && compressed.length < bytes.length) {
                String s5;
                if (encrypted) {
                    s5 = "e/bzip";
                } else {
                    s5 = "t/jzip";
                }
                if (binaryData != null) {
                    multipartBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"d\""), RequestBody.create(MediaType.parse(s5), compressed));
                } else {
                    object = RequestBody.create(null, compressed);
                    httpRequest.header("Content-Type", s5);
                }
                bytes = compressed;
            } else {
                String s6;
                if (encrypted) {
                    s6 = "e/b";
                } else {
                    s6 = "t/j";
                }
                if (bytes.length > 2) {
                    if (binaryData != null) {
                        multipartBuilder.addPart(Headers.of("Content-Disposition", "form-data; name=\"d\""), RequestBody.create(MediaType.parse(s6), bytes));
                        object = null;
                    } else {
                        object = RequestBody.create(null, bytes);
                        httpRequest.header("Content-Type", s6);
                    }
                } else {
                    if (binaryData == null) {
                        httpRequest.header("Content-Type", s6);
                    }
                    bytes = null;
                    object = null;
                }
            }
            if (compressed != null && compressed.length > 8192) {
                i += compressed.length / 8192 * 30;
            }
            final HashMap<String, Object> responseHeaders = proxyRequest.getResponseHeaders();
            if (responseHeaders != null) {
                for (final Map.Entry<String, Object> entry : responseHeaders.entrySet()) {
                    httpRequest.header(entry.getKey(), (String)entry.getValue());
                }
            }
            if (binaryData != null) {
                for (final Map.Entry<String, byte[]> entry2 : binaryData.entrySet()) {
                    multipartBuilder.addPart(Headers.of("Content-Disposition","form-data; name=\"" + entry2.getKey() + "\""),RequestBody.create(MediaType.parse("application/octet-stream"), entry2.getValue()));
                    i += 60;
                }
            }
            final String signature = RequestSigner.sign(formatBuilder.substring(encodeSecret.length()), sb5.toString(), bytes);
            formatBuilder.append("&").append("g").append("=").append(ServerClock.urlEncode(signature));
            if (shouldLog(client, proxyRequest) && RpcClient.log.isInfoEnabled()) {
                final StringBuilder sb7 = new StringBuilder();
                sb7.append("request(timout=").append(i);
                sb7.append(" encrypt=").append(encrypted);
                sb7.append(") ");
                sb7.append(formatBuilder);
                if (sessionToken != null) {
                    sb7.append("&").append("s").append("=").append("***");
                }
                sb7.append("&").append("d").append("=").append(ServerClock.urlEncode(jsonString));
                final String string = sb7.toString();
                proxyRequest.setUrl(string);
                RpcClient.log.info(string);
            }
            final OkHttpClient clone = RpcClient.httpClient.clone();
            clone.setReadTimeout(i, TimeUnit.SECONDS);
            clone.setWriteTimeout(i, TimeUnit.SECONDS);
            clone.setConnectTimeout(i, TimeUnit.SECONDS);
            if (multipartBuilder != null) {
                httpRequest.post(multipartBuilder.build());
            } else if (object != null) {
                httpRequest.post(object);
            }
            httpRequest.url(formatBuilder.toString());
            final Call call = clone.newCall(httpRequest.build());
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
                        final HashMap<String, Object> responseHeaders2 = new HashMap<String, Object>();
                        final ResponseBody body = response.body();
                        byte[] bytes2 = null;
                        if (body != null) {
                            if ("gzip".equals(response.header("Content-Encoding", null))) {
                                bytes2 = gunzip(body.byteStream());
                            } else {
                                bytes2 = body.bytes();
                            }
                        }
                        int intValue = response.code();
                        copyHeaders(response, responseHeaders2);
                        handleResponse(client, proxyRequest, responseCache, desKey, intValue, bytes2, responseHeaders2);
                    } catch (Exception ex) {
                        RpcClient.log.error("processResponse " + formatBuilder, ex);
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
            RpcClient.log.error("ConnectTimeoutException " + formatBuilder, ex2);
            if (proxyRequest != null) {
                proxyRequest.setErrorCode(-15);
                if (proxyRequest.isFromCache()) {
                    client.reconnect();
                }
                finishRequest(proxyRequest, false);
            }
            return false;
        } catch (Exception ex3) {
            RpcClient.log.error("Exception " + formatBuilder, ex3);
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
