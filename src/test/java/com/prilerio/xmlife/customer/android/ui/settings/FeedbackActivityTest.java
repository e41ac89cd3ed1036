/*
 * Types feedback, sets the check box and submits on FeedbackActivity, then checks that the
 * feedback call reaches the backend, that the screen finishes, and that the latest toast is the
 * success text.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.os.Looper;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;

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
public class FeedbackActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void submitSendsTheFeedbackCallAndShowsItsSuccess() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The text field and check box are read directly, so the test relies on their being
        // visible to this package.
        activity.mFeedbackEditText.setText("late delivery");
        activity.mViewCheckBox.setChecked(true);
        activity.findViewById(R.id.title_bar_right_btn_first).performClick();
        backend.await("feedback: late delivery");
        // Up to 100 settles for the screen to finish after the reply.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) BackendRule.settle();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast());
    }
}
