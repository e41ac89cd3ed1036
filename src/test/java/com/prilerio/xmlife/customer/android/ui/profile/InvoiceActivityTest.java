package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.widget.EditText;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void anAmountAboveWhatWasPaidShowsTheCodesMessage() throws Exception {
        LogInActivityTest.logIn(backend, "13800000061");
        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        backend.await("getReceiptContraint u=\\d+");
        assertTrue(BackendRule.shows(invoice, "0.00"));
        ((EditText) invoice.findViewById(R.id.invoice_input)).setText("5");
        invoice.findViewById(R.id.btn_apply_invoice).performClick();
        assertEquals(invoice.getString(R.string.activity_invoice_toast_info_invoice_value_greater_max), ShadowToast.getTextOfLatestToast());
    }
}
