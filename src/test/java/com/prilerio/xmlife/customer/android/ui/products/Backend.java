package com.prilerio.xmlife.customer.android.ui.products;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.messaging.MessageService;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.utils.PrefsHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import backend.Main;
import backend.Users;

import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in for a screen test: the app's settings point at it, and are cleared after. */
public class Backend extends ExternalResource {
    static final String[] PROPS = {"prilerio.server", "prilerio.publicKey", "prilerio.keyVersion", "prilerio.Long"};
    public Main main;

    @Override
    protected void before() throws Exception {
        main = Main.start(0);
        System.setProperty("prilerio.server", main.httpUrl());
        System.setProperty("prilerio.publicKey", new java.util.Scanner(Main.class.getResourceAsStream("server.pub"), "US-ASCII").useDelimiter("\\A").next());
        System.setProperty("prilerio.keyVersion", "1");
        System.setProperty("prilerio.Long", main.wsUrl() + "pipe");
        RpcClient.setCache(null, null, 0);
    }

    @Override
    protected void after() {
        main.stop();
        for (String name : PROPS) System.clearProperty(name);
        RpcClient.setCache(null, null, 0);
        // The app's log upload thread outlives its app and would read the next test's server setting.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals("com.prilerio.generic.report.ReportThread")) thread.stop();
        }
        try {
            // PrefsHelper keeps this app's preferences in a static field; the next test has another app.
            java.lang.reflect.Field prefs = PrefsHelper.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the app's own session manager with the code the stand-in sends. */
    public void logIn(final String phone) throws Exception {
        final CustomerApp app = (CustomerApp) RuntimeEnvironment.getApplication();
        // The host's bindService hands out the message service's own binder, as a device would.
        Intent intent = new Intent(app, MessageService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, MessageService.class),
                Robolectric.buildService(MessageService.class, intent).create().get().onBind(intent));
        app.getAppComponent().getHelper().showDialog(phone, Users.sendCode(main, phone), 1, "device", null);
        await(new Callable<Boolean>() {
            public Boolean call() { return app.getAppComponent().getHelper().isReady(); }
        });
    }

    public static boolean await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return true;
            Thread.sleep(100);
        }
        return false;
    }

    public static boolean shows(final Activity activity, final String text) throws Exception {
        return await(new Callable<Boolean>() {
            public Boolean call() { return find(activity.getWindow().getDecorView(), text) != null; }
        });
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
