/*
 * Exercises the add/edit address screen: an empty name is rejected, a full form sends the save,
 * and saved or edited rows show in the address book. It also covers the tag picker and a tag
 * chosen while editing. The helpers work together: picked builds the map-place JSON every add
 * intent starts from. save fills the name and detail, clicks the title-bar button and waits until
 * the screen finishes. tags reaches the rows of the latest dialog, and rows comes from
 * AddressManagerActivityTest.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.dto.address.Address;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressAddActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void emptyNameShowsTheCodesMessageAndAFullFormSendsTheSave() throws Exception {
        LogInActivityTest.logIn(backend, "13800000006");
        AddressAddActivity activity = Robolectric.buildActivity(AddressAddActivity.class,
                AddressAddActivity.newAddIntent(RuntimeEnvironment.getApplication(), 1, picked())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // An empty name must be stopped on the form with the name-is-null tip; the same button
        // then saves once the form is full.
        activity.mNameEditText.setText("");
        activity.findViewById(R.id.title_bar_right_btn_first).performClick();
        assertEquals(activity.getString(R.string.address_tips_name_is_null), ShadowToast.getTextOfLatestToast());

        activity.mNameEditText.setText("Li");
        activity.mPhoneEditText.setText("13800000006");
        activity.mAddressEditText.setText("Room 101");
        activity.findViewById(R.id.title_bar_right_btn_first).performClick();
        // The regex stays on one line ([^\\n]*) and needs contacts "Li" followed later by "Room
        // 101", so both typed fields must reach the request body.
        backend.await("save u=\\S+ d=\\{[^\\n]*\"contacts\":\"Li\"[^\\n]*Room 101");
    }

    @Test
    public void twoSavedAddressesAndAnEditShowInTheAddressBook() throws Exception {
        LogInActivityTest.logIn(backend, "13800000017");
        save(AddressAddActivity.newAddIntent(RuntimeEnvironment.getApplication(), 1, picked()), "Room 1");
        save(AddressAddActivity.newAddIntent(RuntimeEnvironment.getApplication(), 1, picked()), "Room 2");
        AddressManagerActivity book = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        ListView list = (ListView) book.findViewById(R.id.address_manager_list);
        // Two adds give two rows; rows leaves out header and footer views.
        assertEquals(2, AddressManagerActivityTest.rows(list));

        // the edit screen opens on the row's own address, as the book's editAddress opens it
        AddressEntity row = (AddressEntity) list.getItemAtPosition(list.getHeaderViewsCount());
        save(AddressAddActivity.newEditIntent(RuntimeEnvironment.getApplication(), row.getJsonData()), "Room 3");
        book = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        // There are still two rows after the edit, so the edit replaced a row instead of adding a
        // third.
        assertEquals(2, AddressManagerActivityTest.rows((ListView) book.findViewById(R.id.address_manager_list)));
        assertTrue(BackendRule.shows(book, "Room 3"));
    }

    @Test
    public void aPickedTagShowsOnTheFormAndIsMarkedWhenTheTagsOpenAgain() throws Exception {
        // This test does not log in; it only checks the tag picker on the form.
        AddressAddActivity activity = Robolectric.buildActivity(AddressAddActivity.class,
                AddressAddActivity.newAddIntent(RuntimeEnvironment.getApplication(), 1, picked())).setup().get();
        // Tapping the remark area opens the tag dialog that tags() reads.
        BackendRule.tap(activity.findViewById(R.id.remark_layout));
        BackendRule.tap(tags().getChildAt(1)); // Company
        assertTrue(activity.mRemarkTag.isShown());

        BackendRule.tap(activity.findViewById(R.id.remark_layout));
        // The tapped row's label background has a current drawable, the marked state, while the
        // untapped row's has none.
        assertNotNull(tags().getChildAt(1).findViewById(R.id.label).getBackground().getCurrent());
        assertNull(tags().getChildAt(2).findViewById(R.id.label).getBackground().getCurrent());
    }

    @Test
    public void aTagPickedWhenEditingShowsAndIsSaved() throws Exception {
        LogInActivityTest.logIn(backend, "13800002004");
        AddressAddActivity added = save(AddressAddActivity.newAddIntent(RuntimeEnvironment.getApplication(), 1, picked()), "Room 4");
        // The closed screen returns the saved address as JSON under return_new_address, and the
        // edit intent is built from that string.
        String saved = shadowOf(added).getResultIntent().getStringExtra("return_new_address");
        AddressAddActivity activity = Robolectric.buildActivity(AddressAddActivity.class,
                AddressAddActivity.newEditIntent(RuntimeEnvironment.getApplication(), saved)).setup().get();
        BackendRule.tap(activity.findViewById(R.id.remark_layout));
        BackendRule.tap(tags().getChildAt(2)); // School
        assertTrue(activity.mRemarkTag.isShown());
        BackendRule.tap(activity.findViewById(R.id.remark_layout));
        assertNotNull(tags().getChildAt(2).findViewById(R.id.label).getBackground().getCurrent());
        // The tag dialog is still open after the last tap, so it is dismissed before the form's
        // save button is clicked.
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.title_bar_right_btn_first).performClick();
        // A modify request, not a save, must carry "label":2, the School row tapped above,
        // together with the unchanged detail Room 4.
        backend.await("modify u=\\S+ d=[^\\n]*\"label\":2[^\\n]*Room 4");
    }

    /** The rows of the tag dialog that shows. */
    static ListView tags() {
        // The rows are the first child of the dialog's contentPanel, so this depends on how the
        // dialog lays out its list.
        return (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentPanel)).getChildAt(0);
    }

    /** A place picked on the map, as the add screen takes it. */
    static String picked() {
        // Only the map fields are set; the name, phone and detail come from the form.
        Address picked = new Address();
        picked.setMapDistrictName("Huangpu");
        picked.setPoiId("p1");
        picked.setPoi("People's Square");
        picked.setLng(121.47);
        picked.setLat(31.23);
        return picked.toJsonString();
    }

    /** Saves the address screen with the detail given, as the user does; the screen, once it closed. */
    static AddressAddActivity save(Intent intent, String detail) throws Exception {
        // The save helper leaves the phone field as the screen fills it.
        AddressAddActivity activity = Robolectric.buildActivity(AddressAddActivity.class, intent).setup().get();
        activity.mNameEditText.setText("Li");
        activity.mAddressEditText.setText(detail);
        activity.findViewById(R.id.title_bar_right_btn_first).performClick();
        // Saving waits on the backend, so settle runs at most 100 times until the screen is
        // finishing; the assertion after it fails the test if it never finishes.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) BackendRule.settle();
        assertTrue(activity.isFinishing());
        return activity;
    }
}
