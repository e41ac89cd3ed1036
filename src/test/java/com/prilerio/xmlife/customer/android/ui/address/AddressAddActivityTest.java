package com.prilerio.xmlife.customer.android.ui.address;

import android.os.Looper;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;
import com.prilerio.xmlife.dto.address.Address;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressAddActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void emptyNameShowsTheCodesMessageAndAFullFormSendsTheSave() throws Exception {
        LogInActivityTest.logIn(backend, "13800000006");
        Address picked = new Address();
        picked.setMapDistrictName("Huangpu");
        picked.setPoiId("p1");
        picked.setPoi("People's Square");
        picked.setLng(121.47);
        picked.setLat(31.23);
        AddressAddActivity activity = Robolectric.buildActivity(AddressAddActivity.class,
                AddressAddActivity.newAddIntent(RuntimeEnvironment.getApplication(), 1, picked.toJsonString())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.mNameEditText.setText("");
        activity.findViewById(R.id.title_bar_right_btn_first).performClick();
        assertEquals(activity.getString(R.string.address_tips_name_is_null), ShadowToast.getTextOfLatestToast());

        activity.mNameEditText.setText("Li");
        activity.mPhoneEditText.setText("13800000006");
        activity.mAddressEditText.setText("Room 101");
        activity.findViewById(R.id.title_bar_right_btn_first).performClick();
        backend.await("save u=\\S+ d=\\{[^\\n]*\"contacts\":\"Li\"[^\\n]*Room 101");
    }
}
