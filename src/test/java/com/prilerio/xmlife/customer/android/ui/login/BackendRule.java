package com.prilerio.xmlife.customer.android.ui.login;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilerio.generic.cookie.CookieManager;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.generic.rpc.ProxyConfig;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.messaging.IMessageService;
import com.prilerio.messaging.MessageService;
import com.prilerio.xmlife.customer.android.messaging.MessageReceiveService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import org.junit.rules.ExternalResource;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Main;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the backend stand-in for one test, points the app at it and keeps a copy of its log. */
public class BackendRule extends ExternalResource {

    static final String[] PROPS = {"prilerio.Long", "prilerio.server", "prilerio.publicKey", "prilerio.keyVersion"};

    public Main backend;
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private PrintStream out;
    private ServiceController<MessageService> service;

    @Override
    protected void before() throws Exception {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) { out.write(b); synchronized (log) { log.write(b); } }
        }, true));
        backend = Main.start(0);
        System.setProperty("prilerio.server", backend.httpUrl());
        System.setProperty("prilerio.publicKey", new String(Main.class.getResourceAsStream("server.pub").readAllBytes(), "US-ASCII"));
        System.setProperty("prilerio.keyVersion", "1");
        System.setProperty("prilerio.Long", backend.wsUrl() + "pipe");
        service = bindMessageService();
    }

    @Override
    protected void after() {
        try {
            // the log-in subscribed the pipe: close it before the backend goes
            ((IMessageService) service.get().onBind(null)).unsubscribe();
            settle();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        service.destroy();
        backend.stop();
        for (String name : PROPS) System.clearProperty(name);
        System.setOut(out);
        RpcClient.setCache(null, null, 0);
        DefaultClientInfo.getInstance().setDelegate(null);
        CookieManager.getInstance().clear(true);
        ServerClock.setListener(null);
        try {
            // the app's one report thread saw this test's session: let it find none now (it then waits 60 s)
            Field field = Class.forName("com.prilerio.generic.report.ReportLogInitializer").getDeclaredField("reportThread");
            field.setAccessible(true);
            Object thread = field.get(null);
            if (thread != null) {
                java.lang.reflect.Method schedule = thread.getClass().getMethod("scheduleUpload", int.class);
                schedule.setAccessible(true);
                schedule.invoke(thread, 0);
                Thread.sleep(300);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // the process-wide messaging singletons hold this test's app: drop them
        for (String f : new String[] {"com.prilerio.messaging.MessageManager.instance",
                "com.prilerio.messaging.MessageClient.instance", "com.prilerio.generic.rpc.ProxyConfig.rpcProxyOverride", "com.prilerio.xmlife.customer.android.utils.PrefsHelper.prefs"}) {
            try {
                int dot = f.lastIndexOf('.');
                Field field = Class.forName(f.substring(0, dot)).getDeclaredField(f.substring(dot + 1));
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        try {
            // ButterKnife's clicks wait for the re-enable that a click posts to its view: a view out of its window (a list
            // row scrolled off) never runs it, and no later test's click would go through
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The app binds the message service after a log-in: hands it the service's own binder. The
     * service runs in its own process on a device, so the app keeps its own session and RPC proxy
     * settings.
     */
    public static ServiceController<MessageService> bindMessageService() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        Field delegate = DefaultClientInfo.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object session = delegate.get(DefaultClientInfo.getInstance());
        Field proxy = ProxyConfig.class.getDeclaredField("rpcProxyOverride");
        proxy.setAccessible(true);
        Object proxySetting = proxy.get(null);
        ServiceController<MessageService> service = Robolectric.buildService(MessageService.class).create();
        delegate.set(DefaultClientInfo.getInstance(), session);
        proxy.set(null, proxySetting);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MessageService.class), service.get().onBind(null));
        return service;
    }

    /**
     * Idles the main looper until the backend's log matches (up to a minute: a slow machine's calls
     * wait behind each other on the app's one RPC thread); returns the first group.
     */
    public String await(String regex) throws InterruptedException {
        Pattern p = Pattern.compile(regex);
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            String text;
            synchronized (log) { text = log.toString(); }
            Matcher m = p.matcher(text);
            if (m.find()) return m.groupCount() > 0 ? m.group(1) : m.group();
            Thread.sleep(50);
        }
        fail("backend log never matched " + regex);
        return null;
    }

    /**
     * Runs the receiving service that the app started (by its action, no component) for each message since the last call; how many.
     * One service takes them all, as the system hands each start to the running one, so its one worker keeps their order.
     */
    public static int receive() {
        int n = 0;
        ServiceController<MessageReceiveService> service = null;
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (intent.getComponent() != null) continue;
            if (service == null) service = Robolectric.buildService(MessageReceiveService.class, intent).create();
            service.withIntent(intent).startCommand(0, ++n);
        }
        return n;
    }
    /** Idles the main looper for a while so answers that arrived reach the screen. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Idles the main looper until a shown text view of the activity holds the text. */
    public static boolean shows(Activity activity, String text) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (find(activity.getWindow().getDecorView(), text) != null) return true;
            Thread.sleep(100);
        }
        return false;
    }

    /**
     * Touches the middle of the view as a user's finger would: scrolls it into its window, then sends
     * a press and a release at that point to the window's root. Fails if the view shows no area.
     */
    public static void tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        assertTrue(view + " shows no area to touch", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && x < root.getWidth() && y < root.getHeight());
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Drags the list down from its top, as a finger pulls it to refresh. */
    public static void pullDown(View pull) {
        int[] at = new int[2];
        pull.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        pull.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        pull.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, at[0] + 10, at[1] + 400, 0));
        pull.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 400, 0));
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
