/*
 * Drives the log-in screen against the test backend that BackendRule starts for each test, reading
 * each SMS code from the backend's log and typing it in as a user would. The shared logIn helper
 * is also used by other tests to reach a logged-in state, and it returns the user component so
 * callers can see that it was switched. The remaining tests check the channel sent with the code
 * request, a failed code, a proxied RPC path, states that queue during a log-out, and the phone
 * checks made on the screen itself.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.common.PaymentType;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.AppComponent;
import com.prilerio.xmlife.customer.android.ui.order.OrderPayTest;
import com.prilerio.xmlife.customer.android.ui.profile.MessageCenterActivity;
import com.prilerio.xmlife.customer.android.ui.profile.ProfileInfoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    /**
     * Each test gets a fresh backend, system properties and log. The rule's teardown resets the
     * app's process-wide singletons so that one test's session does not reach the next.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs in with the code the stand-in sent, then returns the (newly switched) user component. */
    public static AppComponent logIn(BackendRule backend, String phone) throws Exception {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.mPhoneNumET.setText(phone);
        // Asking for a code makes the backend print it to its log. await scrapes it from there,
        // and the (\d+) group is the code itself.
        activity.mAcquireAuthCodeBtn.performClick();
        activity.mAuthCodeET.setText(backend.await("auth code for " + phone + ": (\\d+)"));
        activity.mSubmitBtn.performClick();
        // Each settle idles the main looper for about half a second (20 × 25 ms), so this loop
        // waits up to roughly 100 s for the screen to finish after the submit.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) BackendRule.settle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The user component is read back from the app, so a caller can compare it with the one it
        // held before the log-in.
        return ((CustomerApp) RuntimeEnvironment.getApplication()).getUserComponent();
    }

    @Test
    public void logsInWithTheSmsCodeAndSwitchesTheUserComponent() throws Exception {
        CustomerApp app = (CustomerApp) RuntimeEnvironment.getApplication();
        AppComponent before = app.getUserComponent();
        assertNotSame(before, logIn(backend, "13800000005"));
        // kept where the account migration keeps it, and shown on the next log-in screen
        assertEquals("13800000005", app.getSharedPreferences("global-preferences", 0).getString("last-logged-in-phone", null));
        // A second log-in screen, built after the log-in, reads the stored phone into its field.
        LogInActivity again = Robolectric.buildActivity(LogInActivity.class).setup().get();
        assertEquals("13800000005", again.mPhoneNumET.getText().toString());
    }

    @Test
    public void theCodeRequestAndTheLogInSendTheManifestsChannel() throws Exception {
        logIn(backend, "13800000003");
        // await scans the whole log gathered so far. The two checks can therefore run in either
        // order, even though the code request happened first.
        backend.await("oauth u=\\S+ d=[^\\n]*\"deviceID\":\"official\"");
        backend.await("sendAuthCode u=\\S+ d=[^\\n]*\"phone\":\"13800000003\"[^\\n]*\"deviceID\":\"official\"");
    }

    @Test
    public void aWrongCodeShowsTheFailureAndLeavesTheSentCodeUsable() throws Exception {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        activity.mPhoneNumET.setText("13800000006");
        activity.mAcquireAuthCodeBtn.performClick();
        String code = backend.await("auth code for 13800000006: (\\d+)");
        // Picks a code sure to differ from the sent one: "0000" is replaced by "1111", and any
        // other code by "0000".
        activity.mAuthCodeET.setText(code.equals("0000") ? "1111" : "0000");
        activity.mSubmitBtn.performClick();
        String failed = activity.getString(R.string.auth_tips_login_verify_authcode_error);
        // Settles up to 100 times (about 50 s) until the failure toast is the latest one.
        for (int i = 0; i < 100 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) BackendRule.settle();
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // The same sent code is then accepted, so the failed try did not use it up.
        activity.mAuthCodeET.setText(code);
        activity.mSubmitBtn.performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) BackendRule.settle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void withTheRpcProxySetTheCallsAfterALogInGoThroughIt() throws Exception {
        // Set before the log-in so that the calls made after it pick up the proxy. The finally
        // clears it even when await fails.
        System.setProperty("prilerio.RpcProxy", backend.backend.wsUrl() + "proxy");
        try {
            logIn(backend, "13800000004");
            backend.await("proxy Business/ICustomerService/1/getCustomerInfo");
        } finally {
            System.clearProperty("prilerio.RpcProxy");
        }
    }

    @Test
    public void theStatesOfALogOutWaitForTheNextLogInWhichStoresEachOnce() throws Exception {
        System.setProperty("backend.shopperSeconds", "5"); // room for the log-out before the shopper sets out
        try {
            // placed and paid come down the open pipe; the shopper's two states find the user logged out and wait
            long dealId = OrderPayTest.placeOrder(backend, "13800000002", 4);
            // Pays the order directly through the API rather than through a screen, while the app
            // is still logged in.
            new PoiService().checkPay(dealId, true, 0, PaymentType.fromCode(2)).subscribe();
            // receive returns how many messages it ran, so n counts up to the two expected states;
            // otherwise the loop gives up after 200 settles.
            for (int i = 0, n = 0; i < 200 && n < 2; i++, BackendRule.settle()) n += BackendRule.receive();
            Activity profile = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
            // The log-out asks for confirmation, and its OK button is pressed on the latest
            // dialog.
            profile.findViewById(R.id.profile_logout_view).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
            // Waits for the backend to report that it held the later state back.
            backend.await("kept [^\\n]*on its way");
        } finally {
            System.clearProperty("backend.shopperSeconds");
        }
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // The phone field is not set here, because the screen prefills it with the last logged-in
        // phone.
        activity.mAcquireAuthCodeBtn.performClick();
        // The greedy [\s\S]* skips ahead to the last of at least two codes logged for this phone.
        // The first came from placeOrder's log-in, so the group is the newer code.
        activity.mAuthCodeET.setText(backend.await("auth code for 13800000002: \\d+[\\s\\S]*auth code for 13800000002: (\\d+)"));
        activity.mSubmitBtn.performClick();
        // the pipe loads both at once: each ordered broadcast reaches the receiver, which starts the receiving service
        for (int i = 0, n = 0; i < 200 && n < 2; i++, BackendRule.settle()) n += BackendRule.receive();
        assertTrue(activity.isFinishing());
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class, MessageCenterActivity.createIntent(activity, 0)).setup().get();
        assertTrue(BackendRule.shows(center, "Your order is on its way"));
    }


    /**
     * Returns the text of the latest dialog's prompt, or null when no dialog was shown or it is no
     * longer showing.
     */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.dialog_prompt_content);
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void anEmptyOrShortPhoneShowsTheCodesMessage() {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        activity.mPhoneNumET.setText("");
        // Each toast is checked right after its click with no settling, so both come from checks
        // made during the click itself: an empty phone on submit, and a three-digit phone on the
        // code request.
        activity.mSubmitBtn.performClick();
        assertEquals(activity.getString(R.string.auth_phone_num_hint_txt), ShadowToast.getTextOfLatestToast());
        activity.mPhoneNumET.setText("138");
        activity.mAcquireAuthCodeBtn.performClick();
        assertEquals(activity.getString(R.string.auth_tips_phone_num_illegal), ShadowToast.getTextOfLatestToast());
    }
}
