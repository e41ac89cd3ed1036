/*
 * Covers the settings and customer-service screens: the about and agreement pages, the upgrade
 * check when the app is current and when it is older, and on the service screen both the log-in
 * prompt and the shopper call buttons. Robolectric records started activities without launching
 * them, so navigation is checked by taking the intent a click started and building the next screen
 * from it by hand. Results that depend on the backend are awaited by pattern and then polled with
 * settle up to 100 times.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.AuthProtocolReadActivity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;
import com.prilerio.xmlife.customer.android.ui.order.OrderPayTest;
import com.prilerio.xmlife.customer.android.ui.order.OrderScreensTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Idles the main looper so work posted during setup has run, clicks, and returns the recorded
     * intent, or null when the click started nothing.
     */
    private static Intent click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutOpensFromSettingsAndShowsTheAgreementPage() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent about = click(settings, R.id.settings_about_layout);
        Activity aboutScreen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertTrue(BackendRule.shows(aboutScreen, aboutScreen.getString(R.string.app_name)));
        Intent agreement = click(aboutScreen, R.id.about_agreement_layout);
        Activity page = Robolectric.buildActivity(AuthProtocolReadActivity.class, agreement).setup().get();
        // The agreement loads into a WebView, and its last URL must begin with the server base
        // from the system property followed by site/agreement.html.
        String url = shadowOf((WebView) page.findViewById(R.id.news_browser)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(System.getProperty("prilerio.server") + "site/agreement.html"));
    }

    @Test
    public void checkingForAnUpgradeSaysTheAppsVersionIsTheLatest() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.settings_check_upgrade_layout);
        // The check call carries the app's version name; with 1.0 the toast reports the app as the
        // latest.
        backend.await("check u=\\S+ d=[^\\n]*\"v\":\"1.0\"");
        // Polls until any toast has shown.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) BackendRule.settle();
        assertEquals(settings.getString(R.string.upgrade_latest), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOlderAppDownloadsTheOfferedUpdateAndOpensTheInstaller() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Setting the package's versionName to 0.9 before the screen is built makes the check send
        // 0.9, which brings an update offer in a dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, R.id.settings_check_upgrade_layout);
        backend.await("check u=\\S+ d=[^\\n]*\"v\":\"0.9\"");
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) BackendRule.settle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        // The installer intent only appears once the download is done, so each of the 100 rounds
        // runs a settle and then checks for a started activity.
        for (int i = 0; i < 100 && install == null; i++) {
            BackendRule.settle();
            install = shadowOf(settings).getNextStartedActivity();
        }
        assertNotNull("no install screen", install);
        // The MIME type of an Android package archive, so the intent opens the installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void customServiceFeedbackAsksALoggedOutUserToLogIn() {
        Activity service = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
        // With no user logged in, the feedback row must start LogInActivity.
        Intent next = click(service, R.id.settings_feedback_layout);
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void customServiceListsTheShopperOfTheUsersOrderAndOffersToCallThem() throws Exception {
        OrderScreensTest.paidOrderOnItsWay(backend, "13800000083");
        Activity service = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
        assertTrue(BackendRule.shows(service, "Wang Lei"));
        BackendRule.tap(service.findViewById(R.id.shopper_call_btn));
        // The call button opens a confirmation dialog, and only its ok button starts the dial
        // intent with the shopper's number.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals("tel:13900000901", shadowOf(service).getNextStartedActivity().getDataString());
    }

    @Test
    public void customServiceScrollsToTheThirdShopperOfTheUsersThreeShopsAndOffersToCallThem() throws Exception {
        // set out at Hamper Post, Corner Bakery, then Fresh Market: the latest first, so Hamper Post's Chen Jie is third
        OrderScreensTest.paidOrderOnItsWay(backend, "13800000352", OrderPayTest.order("s3", "p14", 2999, 1),
                OrderPayTest.order("s2", "p10", 289, 7), OrderPayTest.order("s1", "p1", 599, 4));
        Activity service = Robolectric.buildActivity(CustomServiceActivity.class).setup().get();
        assertTrue(BackendRule.shows(service, "Wang Lei"));
        ViewGroup shoppers = service.findViewById(R.id.shopper_listview);
        // One shopper row for each of the three orders.
        assertEquals(3, shoppers.getChildCount());
        // Index 2 is the third row, counting from 0.
        BackendRule.tap(shoppers.getChildAt(2).findViewById(R.id.shopper_call_btn));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertEquals("tel:13900000903", shadowOf(service).getNextStartedActivity().getDataString());
    }
}
