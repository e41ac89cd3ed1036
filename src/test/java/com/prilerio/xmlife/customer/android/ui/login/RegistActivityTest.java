/*
 * Drives the sign-up screen and the password-reset page against the test backend. The tests cover
 * a sign-up with the logged SMS code and a nickname, a sign-up with a wrong code, and the reset
 * page's load and its closing link.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.prilerio.xmlife.customer.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void registersWithTheLoggedCodeAndSetsTheNickname() throws Exception {
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // Idles the main looper so that work posted during setup runs before the fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        activity.mPhoneNumET.setText("13800000011");
        activity.mAcquireAuthCodeBtn.performClick();
        activity.mAuthCodeET.setText(backend.await("auth code for 13800000011: (\\d+)"));
        ((EditText) activity.findViewById(R.id.regiter_nickname_input_edt)).setText("Ann");
        // tap sends a real press and release through the window, scrolling the button into view
        // first, rather than calling its click listener directly.
        BackendRule.tap(activity.findViewById(R.id.auth_submit_btn));
        // Waits for the backend to log the name-setting call that carries the typed nickname.
        backend.await("setName u=\\d+ d=.*Ann");
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) BackendRule.settle();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.regist_tips_regist_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWrongCodeShowsTheSignUpFailure() throws Exception {
        RegistActivity activity = Robolectric.buildActivity(RegistActivity.class).setup().get();
        activity.mPhoneNumET.setText("13800000012");
        activity.mAcquireAuthCodeBtn.performClick();
        String code = backend.await("auth code for 13800000012: (\\d+)");
        // Uses a code sure to differ from the sent one: "0000" becomes "1111", and any other code
        // becomes "0000".
        activity.mAuthCodeET.setText(code.equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.auth_submit_btn).performClick();
        // showedToast matches any toast shown so far, so the loop ends once the failure has
        // appeared. The assertion then also requires that it is the latest toast.
        for (int i = 0; i < 100 && !ShadowToast.showedToast(activity.getString(R.string.regist_tips_regist_fail)); i++) BackendRule.settle();
        assertEquals(activity.getString(R.string.regist_tips_regist_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPageLoadsFromTheSiteAndItsDoneLinkClosesIt() {
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.xm_life_webview);
        // The page URL is built from the server address that BackendRule set, followed by the
        // reset page's path and a _t parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(System.getProperty("prilerio.server") + "site/pass_reset.html?_t="));
        // Hands the page's done link to the web client as if the page had navigated to it, which
        // must close the screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "com.prilerio.xmlife://action/resetPassWordLogin");
        assertTrue(activity.isFinishing());
    }
}
