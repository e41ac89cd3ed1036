package com.prilerio.xmlife.customer.android.ui.order;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Main;
import backend.Seed;

import com.prilerio.generic.report.ReportLogInitializer;
import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.generic.rpc.ProxyConfig;
import com.prilerio.generic.rpc.RequestListener;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.messaging.MessageClient;
import com.prilerio.messaging.MessageService;
import com.prilerio.xmlife.api.AuthCodeService;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Screens of a user logged in through the app's own log-in calls (SMS code, then the session's
 * showDialog with login type 2, as the log-in screen does) against the backend stand-in.
 */
public abstract class LoggedInScreenTest {
    protected static final String PHONE = "13800000009";
    protected Main backend;
    protected CustomerApp app;
    /** What the stand-in logs (one line a call it answers). */
    protected final ByteArrayOutputStream calls = new ByteArrayOutputStream();
    private final PrintStream out = System.out;

    @Before
    public void startBackend() throws Exception {
        System.setOut(new PrintStream(calls, true));
        backend = Seed.start();
        RpcClient.setCache(null, null, 0);
        app = (CustomerApp) RuntimeEnvironment.getApplication();
        // the app's message service, which log-in binds (Robolectric binds nothing by itself); it
        // runs in its own process on a device, so the app keeps its own session settings here
        Field delegate = DefaultClientInfo.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object session = delegate.get(DefaultClientInfo.getInstance());
        MessageService service = Robolectric.buildService(MessageService.class).create().get();
        delegate.set(DefaultClientInfo.getInstance(), session);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MessageService.class), service.onBind(null));
    }

    @After
    public void stopBackend() throws Exception {
        app.getAppComponent().getHelper().setErrorListener(null);
        shadowOf(Looper.getMainLooper()).idle();
        // close the pipe now (log-out closes it later on the manager's own thread)
        Class<?> manager = Class.forName("com.prilerio.messaging.MessageManager");
        Field instance = manager.getDeclaredField("instance");
        instance.setAccessible(true);
        Method clear = manager.getDeclaredMethod("clearSubscription");
        clear.setAccessible(true);
        if (instance.get(null) != null) clear.invoke(instance.get(null));
        ServerClock.setListener(null);
        // the app's log report thread lives on for the run: it reports now, then not for a day
        Class<?> thread = Class.forName("com.prilerio.generic.report.ReportThread");
        Field interval = thread.getDeclaredField("uploadIntervalSeconds");
        interval.setAccessible(true);
        interval.set(null, 86400);
        Field report = ReportLogInitializer.class.getDeclaredField("reportThread");
        report.setAccessible(true);
        Method now = thread.getMethod("scheduleUpload", int.class);
        now.setAccessible(true);
        Object running = report.get(null);
        if (running != null) {
            Field next = thread.getDeclaredField("nextUploadTime");
            next.setAccessible(true);
            // past its first config fetch, which would set the interval again
            for (int i = 0; i < 80 && ((java.util.concurrent.atomic.AtomicLong) next.get(running)).get() == 0; i++) Thread.sleep(100);
            now.invoke(running, 0);
        }
        Thread.sleep(500);
        Seed.stop(backend);
        System.setOut(out);
        RpcClient.setCache(null, null, 0);
        for (Object[] s : new Object[][] {{ProxyConfig.class, "rpcProxyOverride"}, {manager, "instance"}, {MessageClient.class, "instance"},
                {PrefsHelper.class, "prefs"}, {PrefsHelper.class, "instance"}, {PrefsHelper.class, "appContext"}}) {
            Field field = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Idles the main looper until done, for at most 10 s. */
    protected static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.call());
    }

    protected void logIn() throws Exception {
        final boolean[] sent = new boolean[1];
        AuthCodeService send = new AuthCodeService();
        send.setListener(new RequestListener() {
            public void onSuccess() { sent[0] = true; }
            public void onFailure() { }
            public void onTimeout() { }
        });
        assertTrue(send.sendAuthCode(PHONE, 1, "device"));
        await(() -> sent[0]);
        ViewCallback session = app.getAppComponent().getHelper();
        session.showDialog(PHONE, Seed.authCode(backend, PHONE), 2, null, null);
        await(session::isReady);
    }

    /** The texts shown in a view tree, each followed by "|". */
    protected static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
