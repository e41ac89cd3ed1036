/*
 * Drives the profile screens under Robolectric against the BackendRule's backend. Each test logs a
 * phone in when it needs a user, builds ProfileInfoActivity or the home screen, clicks a row, and
 * checks both the backend call the click caused and what the screen then shows. Editing follows
 * one path: edit clicks a row and builds the editor from the intent it started, the test types and
 * submits, and close waits for the editor to finish and hands its result back so the info screen
 * redraws.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.customer.android.ui.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoTest {

    /**
     * Each test gets this backend; logIn registers the user against it and await waits for a call
     * whose logged text matches the pattern.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    /** Clicks a row of the profile, runs the screen it starts until it closes, and hands back its result. */
    private <T extends Activity> T edit(Activity info, int row, Class<T> type) {
        info.findViewById(row).performClick();
        // Robolectric records a started intent instead of launching it, so the editor is built by
        // hand from that intent, and setup takes it through create, start and resume.
        Intent started = shadowOf(info).getNextStartedActivity();
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /**
     * Polls the editor with settle up to 100 times. If the editor is still open after that, the
     * assert fails, so a reply that never comes fails here instead of hanging.
     */
    private static void close(Activity info, Activity editor) throws InterruptedException {
        for (int i = 0; i < 100 && !editor.isFinishing(); i++) BackendRule.settle();
        assertTrue(editor.isFinishing());
        // receiveResult looks the request up by the intent the info screen started, which is why
        // the editor's own starting intent is passed back; no result data is sent.
        shadowOf(info).receiveResult(editor.getIntent(), Activity.RESULT_OK, null);
    }

    @Test
    public void editedNameAndGenderAreSentAndShown() throws Exception {
        LogInActivityTest.logIn(backend, "13800000021");
        Activity info = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        // Runs what setup posted to the main looper before the first row is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        ProfileEditNameActivity name = edit(info, R.id.profile_nickname_view, ProfileEditNameActivity.class);
        ((EditText) name.findViewById(R.id.profile_edit_name_edit)).setText("Bob");
        // The right title-bar button submits; the pattern then needs the setName call to carry the
        // typed name in its data.
        name.findViewById(R.id.title_bar_right_btn_first).performClick();
        backend.await("setName u=\\d+ d=.*Bob");
        close(info, name);
        assertTrue(BackendRule.shows(info, "Bob"));
        // a user without a gender or birthday sees what the empty rows are for
        assertEquals(info.getString(R.string.profile_gender_hint), String.valueOf(((TextView) info.findViewById(R.id.profile_info_appellation)).getHint()));
        assertEquals(info.getString(R.string.profile_birthday_hint), String.valueOf(((TextView) info.findViewById(R.id.profile_birthday)).getHint()));

        ProfileSelectGenderActivity gender = edit(info, R.id.profile_appellation_view, ProfileSelectGenderActivity.class);
        gender.findViewById(R.id.profile_gender_female_layout).performClick();
        // Choosing female must be sent as setNameAndGender with 2 in its data.
        backend.await("setNameAndGender u=\\d+ d=.*2");
        close(info, gender);
        assertTrue(BackendRule.shows(info, info.getString(R.string.profile_user_gender_female)));
    }

    @Test
    public void newPhoneIsChangedWithItsLoggedCode() throws Exception {
        // The logged-in component's session id is kept to check the device field of the code
        // request below.
        String session = LogInActivityTest.logIn(backend, "13800000022").getSessionId();
        Activity info = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileEditPhoneActivity phone = edit(info, R.id.profile_phone_view, ProfileEditPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.auth_phone_edt)).setText("13800000023");
        // Once a number is typed, the clear button must have an icon.
        assertNotNull("the clear button shows no icon", ((ImageView) phone.findViewById(R.id.auth_phone_clear)).getDrawable());
        phone.findViewById(R.id.auth_acquire_code_btn).performClick();
        // the code's request names the user's session (not the last log-in phone) as its device
        backend.await("sendAuthCode u=\\d+ d=.*\"deviceID\":\"" + session + "\"");
        ((EditText) phone.findViewById(R.id.auth_code_edt)).setText(backend.await("auth code for 13800000023: (\\d+)"));
        BackendRule.tap(phone.findViewById(R.id.auth_submit_btn));
        backend.await("changePhone u=\\d+");
        close(info, phone);
        assertTrue(BackendRule.shows(info, "13800000023"));
    }

    @Test
    public void aWrongCodeLeavesTheSentCodeForTheRightOne() throws Exception {
        LogInActivityTest.logIn(backend, "13800000024");
        Activity info = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileEditPhoneActivity phone = edit(info, R.id.profile_phone_view, ProfileEditPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.auth_phone_edt)).setText("13800000025");
        phone.findViewById(R.id.auth_acquire_code_btn).performClick();
        // The code the backend logged for the new number; a different code is submitted first so
        // that this submit fails.
        String code = backend.await("auth code for 13800000025: (\\d+)");
        EditText codeEdit = (EditText) phone.findViewById(R.id.auth_code_edt);
        // Whichever of 0000 and 1111 differs from the real code is typed, so the wrong submit
        // can't match by chance.
        codeEdit.setText(code.equals("0000") ? "1111" : "0000");
        BackendRule.tap(phone.findViewById(R.id.auth_submit_btn));
        String failed = phone.getString(R.string.profile_edit_phone_failed_invalid_authcode);
        // Up to 100 settles for the invalid-code toast; the assert after the loop fails if it
        // never shows.
        for (int i = 0; i < 100 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) BackendRule.settle();
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // The first code is typed again and must still succeed, so a failed check leaves the sent
        // code usable.
        codeEdit.setText(code);
        BackendRule.tap(phone.findViewById(R.id.auth_submit_btn));
        close(info, phone);
        assertTrue(BackendRule.shows(info, "13800000025"));
    }

    @Test
    public void theProfilesLogInRowShowsThePhoneAndOpensTheProfileInfo() throws Exception {
        LogInActivityTest.logIn(backend, "13800000026");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getTopHomeFragment().gotoProfile();
        assertTrue(BackendRule.shows(home, "13800000026"));
        // Clears the intents started so far, so the next started activity is the one the row tap
        // opens.
        shadowOf(home).clearNextStartedActivities();
        BackendRule.tap(home.findViewById(R.id.longin_state));
        assertEquals(ProfileInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedOutProfileShowsItsBalanceAndCouponCards() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getTopHomeFragment().gotoProfile();
        // u=null in the logged call means the page config is requested without a user.
        backend.await("getIndividualPageConfig u=null");
        assertTrue(BackendRule.shows(home, "Balance"));
        assertTrue(BackendRule.shows(home, "Coupons"));
    }

    @Test
    public void theProfilesBackClosesItAndItsSettingsButtonOpensTheSettings() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getTopHomeFragment().gotoProfile();
        BackendRule.settle();
        View bar = home.getTopHomeFragment().getView().findViewById(R.id.fake_title_bar);
        shadowOf(home).clearNextStartedActivities();
        BackendRule.tap(bar.findViewById(R.id.action_bar_second));
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The first action-bar item starts nothing, and the top fragment afterwards is no longer
        // the profile fragment.
        BackendRule.tap(bar.findViewById(R.id.action_bar_first));
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.getTopHomeFragment() instanceof ProfileFragmentNew);
    }

    @Test
    public void aPhoneThatHasAnAccountShowsTheAppsDialog() throws Exception {
        LogInActivityTest.logIn(backend, "13800000026"); // the user's own phone has an account
        Activity info = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ProfileEditPhoneActivity phone = edit(info, R.id.profile_phone_view, ProfileEditPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.auth_phone_edt)).setText("13800000026");
        // The pattern on the next line needs two codes logged for this number and captures the
        // later one, the one this click asked for.
        phone.findViewById(R.id.auth_acquire_code_btn).performClick();
        ((EditText) phone.findViewById(R.id.auth_code_edt)).setText(backend.await("auth code for 13800000026: \\d+[\\s\\S]*auth code for 13800000026: (\\d+)"));
        BackendRule.tap(phone.findViewById(R.id.auth_submit_btn));
        String taken = phone.getString(R.string.profile_edit_phone_failed_already_registered);
        // Polls for the already-registered text in the latest dialog.
        for (int i = 0; i < 100 && !taken.equals(LogInActivityTest.dialogText()); i++) BackendRule.settle();
        assertEquals(taken, LogInActivityTest.dialogText());
    }

    @Test
    public void aNameOutsideTheRulesShowsTheCodesMessageAndIsNotSent() {
        ProfileEditNameActivity name = Robolectric.buildActivity(ProfileEditNameActivity.class).setup().get();
        EditText edit = (EditText) name.findViewById(R.id.profile_edit_name_edit);
        // An exclamation mark breaks the name format, so the format toast shows.
        edit.setText("Bob!");
        name.findViewById(R.id.title_bar_right_btn_first).performClick();
        assertEquals(name.getString(R.string.profile_edit_name_format_bad), ShadowToast.getTextOfLatestToast());
        // Thirteen letters exceed the limit of 12 that the long-name prompt is formatted with.
        edit.setText("Abcdefghijklm");
        name.findViewById(R.id.title_bar_right_btn_first).performClick();
        assertEquals(name.getString(R.string.profile_edit_name_long_prompt_formatter, 12), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInvoiceRowShowsAndOpensTheInvoiceScreen() throws Exception {
        LogInActivityTest.logIn(backend, "13800000027");
        Activity info = Robolectric.buildActivity(ProfileInfoActivity.class).setup().get();
        // Waits for the getReciptEnabled call and lets its reply settle before the invoice row is
        // tapped.
        backend.await("getReciptEnabled");
        BackendRule.settle();
        BackendRule.tap(info.findViewById(R.id.profile_invoice_view));
        assertEquals(InvoiceActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
