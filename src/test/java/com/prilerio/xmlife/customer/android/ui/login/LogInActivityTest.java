package com.prilerio.xmlife.customer.android.ui.login;

import android.app.Activity;
import android.os.Looper;

import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.AppComponent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogInActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /** Logs in with the code the stand-in sent, then returns the (newly switched) user component. */
    public static AppComponent logIn(BackendRule backend, String phone) throws Exception {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.mPhoneNumET.setText(phone);
        activity.mAcquireAuthCodeBtn.performClick();
        activity.mAuthCodeET.setText(backend.await("auth code for " + phone + ": (\\d+)"));
        activity.mSubmitBtn.performClick();
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) BackendRule.settle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return ((CustomerApp) RuntimeEnvironment.getApplication()).getUserComponent();
    }

    @Test
    public void logsInWithTheSmsCodeAndSwitchesTheUserComponent() throws Exception {
        CustomerApp app = (CustomerApp) RuntimeEnvironment.getApplication();
        AppComponent before = app.getUserComponent();
        assertNotSame(before, logIn(backend, "13800000005"));
    }

    @Test
    public void anEmptyOrShortPhoneShowsTheCodesMessage() {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        activity.mPhoneNumET.setText("");
        activity.mSubmitBtn.performClick();
        assertEquals(activity.getString(R.string.auth_phone_num_hint_txt), ShadowToast.getTextOfLatestToast());
        activity.mPhoneNumET.setText("138");
        activity.mAcquireAuthCodeBtn.performClick();
        assertEquals(activity.getString(R.string.auth_tips_phone_num_illegal), ShadowToast.getTextOfLatestToast());
    }
}
