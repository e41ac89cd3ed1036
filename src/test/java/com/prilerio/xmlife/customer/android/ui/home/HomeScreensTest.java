package com.prilerio.xmlife.customer.android.ui.home;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.prilerio.generic.rpc.DefaultClientInfo;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.intro.IntroPageActivity;
import com.prilerio.xmlife.customer.android.utils.PrefsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher and the web page, opened the way the app opens them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    Main backend;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = Main.start(0);
        System.setProperty("prilerio.server", backend.httpUrl());
        System.setProperty("prilerio.publicKey", new String(Main.class.getResourceAsStream("server.pub").readAllBytes(), "US-ASCII"));
        System.setProperty("prilerio.keyVersion", "1");
        System.setProperty("prilerio.Long", backend.wsUrl() + "pipe");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        for (String name : new String[] {"prilerio.Long", "prilerio.server", "prilerio.publicKey", "prilerio.keyVersion"}) System.clearProperty(name);
        RpcClient.setCache(null, null, 0);
        DefaultClientInfo.getInstance().setDelegate(null);
        // The app's log thread and preferences are static: later test classes get their own.
        for (Thread thread : Thread.getAllStackTraces().keySet()) if (thread.getClass().getName().endsWith(".ReportThread")) thread.interrupt();
        for (String field : new String[] {"instance", "prefs"}) {
            java.lang.reflect.Field f = PrefsHelper.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Test
    public void launcherShowsTheAreaRowAndAWebJumpOpensTheWebPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.createWebIntent(context, backend.httpUrl() + "notice.html")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.findViewById(R.id.current_area));
        assertTrue(home.notifyTopFragment() instanceof XMLifeWebFragment);
    }

    @Test
    public void webActivityOpensTheUrlItIsGiven() {
        String url = backend.httpUrl() + "help.html";
        XMLifeWebActivity web = Robolectric.buildActivity(XMLifeWebActivity.class,
                XMLifeWebActivity.createIntent(context, url)).setup().get();
        WebView view = (WebView) web.findViewById(R.id.xm_life_webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void introHasFourPagesAndTheLastPagesButtonGoesHome() {
        IntroPageActivity intro = Robolectric.buildActivity(IntroPageActivity.class,
                IntroPageActivity.newIntent(context)).setup().get();
        ViewPager pager = (ViewPager) intro.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        View go = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.bootpage_gointo_btn);
            if (button.getVisibility() == View.VISIBLE) go = button;
        }
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
