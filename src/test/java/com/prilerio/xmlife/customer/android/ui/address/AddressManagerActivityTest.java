package com.prilerio.xmlife.customer.android.ui.address;

import android.os.Looper;
import android.widget.ListView;

import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.address.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddressManagerActivityTest {

    @Test
    public void listsTheSavedAddresses() throws Exception {
        Address saved = Address.fromString("{\"addressId\":\"41\",\"contacts\":\"Li\",\"phone\":\"13800000006\",\"desc\":\"Room 101\"}");
        ((CustomerApp) RuntimeEnvironment.getApplication()).getUserComponent().getAddressDao().insertAddress(saved);

        AddressManagerActivity activity = Robolectric.buildActivity(AddressManagerActivity.class).setup().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        ListView list = (ListView) activity.findViewById(R.id.address_manager_list);
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
