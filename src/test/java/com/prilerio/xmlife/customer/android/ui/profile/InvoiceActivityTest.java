/*
 * Checks how the invoice screen validates the amount once the user has a paid order of 28.96. Each
 * test pays first through OrderScreensTest, builds InvoiceActivity, waits for the
 * receipt-constraint request, picks a content type and a title with choose, types an amount and
 * applies. The outcome is read from the latest toast, from the amount in the issueReceiptCheck
 * request (10 typed becomes 1000), or from the activity started for a result when no address is
 * stored.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.prilerio.xmlife.common.GoodsType;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.address.AddressManagerActivity;
import com.prilerio.xmlife.customer.android.ui.login.BackendRule;
import com.prilerio.xmlife.customer.android.ui.order.OrderScreensTest;
import com.prilerio.xmlife.dto.address.Address;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void anAmountAboveWhatWasPaidShowsTheCodesMessage() throws Exception {
        // below the stand-in's lower bound (10.00) the form is hidden: the user pays an order of 28.96 first
        OrderScreensTest.paidOrderOnItsWay(backend, "13800000061");
        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        // Only an entry whose u= value is all digits matches this pattern.
        backend.await("getReceiptContraint u=\\d+");
        assertTrue(BackendRule.shows(invoice, "28.96"));
        ((EditText) invoice.findViewById(R.id.invoice_input)).setText("33.96");
        // 33.96 is 5.00 above the 28.96 paid, so applying must show the greater-than-maximum
        // toast.
        invoice.findViewById(R.id.btn_apply_invoice).performClick();
        assertEquals(invoice.getString(R.string.activity_invoice_toast_info_invoice_value_greater_max), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyAmountShowsTheBoundsAndSendsNoRequest() throws Exception {
        OrderScreensTest.paidOrderOnItsWay(backend, "13800000062");
        // the address that the home had the user choose; the screen sends it with a request
        ((CustomerApp) RuntimeEnvironment.getApplication()).getUserComponent().getAddressDao().insertAddress(
                Address.fromString("{\"addressId\":\"1\",\"contacts\":\"Li\",\"phone\":\"13800000062\",\"desc\":\"Room 1\"}"));
        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        backend.await("getReceiptContraint u=\\d+");
        assertTrue(BackendRule.shows(invoice, "28.96"));
        // Tapping the content container shows a choice dialog, and choose then taps its FOOD row.
        BackendRule.tap(invoice.findViewById(R.id.content_info_container));
        choose(GoodsType.FOOD.label);
        BackendRule.tap(invoice.findViewById(R.id.title_container));
        choose("Personal");
        // The amount field is still empty here, so applying must only show the bounds toast,
        // formatted with 10 and 1000.
        BackendRule.tap(invoice.findViewById(R.id.btn_apply_invoice));
        assertEquals(invoice.getString(R.string.activity_invoice_toast_info_invoice_value_not_illegal, 10, 1000), ShadowToast.getTextOfLatestToast());
        // the lower bound itself goes through: the first request the stand-in gets is that one
        ((EditText) invoice.findViewById(R.id.invoice_input)).setText("10");
        BackendRule.tap(invoice.findViewById(R.id.btn_apply_invoice));
        // The \A anchor and the (?!issueReceiptCheck) loop tie the match to the first
        // issueReceiptCheck entry in the log, and \b stops 1000 from matching 10000. Typing 10
        // must therefore yield an amount of 1000 in that first request, which shows the empty
        // attempt sent nothing.
        backend.await("\\A(?:(?!issueReceiptCheck)[\\s\\S])*issueReceiptCheck u=\\d+ d=[^\\n]*\"amount\":1000\\b");
    }

    @Test
    public void aLoneDotShowsTheBoundsAndCentsGoAsTyped() throws Exception {
        OrderScreensTest.paidOrderOnItsWay(backend, "13800000063");
        ((CustomerApp) RuntimeEnvironment.getApplication()).getUserComponent().getAddressDao().insertAddress(
                Address.fromString("{\"addressId\":\"1\",\"contacts\":\"Li\",\"phone\":\"13800000063\",\"desc\":\"Room 1\"}"));
        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        backend.await("getReceiptContraint u=\\d+");
        BackendRule.tap(invoice.findViewById(R.id.content_info_container));
        choose(GoodsType.FOOD.label);
        BackendRule.tap(invoice.findViewById(R.id.title_container));
        choose("Personal");
        ((EditText) invoice.findViewById(R.id.invoice_input)).setText(".");
        // A lone dot holds no digits and must get the same bounds toast as an empty field.
        BackendRule.tap(invoice.findViewById(R.id.btn_apply_invoice));
        assertEquals(invoice.getString(R.string.activity_invoice_toast_info_invoice_value_not_illegal, 10, 1000), ShadowToast.getTextOfLatestToast());
        // 10.03 × 100 is just below 1003 in binary floating point
        ((EditText) invoice.findViewById(R.id.invoice_input)).setText("10.03");
        BackendRule.tap(invoice.findViewById(R.id.btn_apply_invoice));
        // The amount must read 1003; a plain cast of 10.03 × 100 to an integer would give 1002, so
        // this pins the rounding.
        backend.await("issueReceiptCheck u=\\d+ d=[^\\n]*\"amount\":1003\\b");
    }

    @Test
    public void applyingWithoutAnAddressOpensTheAddressChoice() throws Exception {
        OrderScreensTest.paidOrderOnItsWay(backend, "13800000064");
        // No address is inserted in this test, unlike the two tests before it.
        Activity invoice = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        backend.await("getReceiptContraint u=\\d+");
        BackendRule.tap(invoice.findViewById(R.id.content_info_container));
        choose(GoodsType.FOOD.label);
        BackendRule.tap(invoice.findViewById(R.id.title_container));
        choose("Personal");
        ((EditText) invoice.findViewById(R.id.invoice_input)).setText("10");
        BackendRule.tap(invoice.findViewById(R.id.btn_apply_invoice));
        // With a valid amount and no stored address, applying must start AddressManagerActivity
        // for a result, identified by the started intent's component class name.
        assertEquals(AddressManagerActivity.class.getName(),
                shadowOf(invoice).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /** Taps the row of the shown choice dialog that reads the text. */
    static void choose(String text) {
        ArrayList<View> rows = new ArrayList<>();
        // Searches the latest dialog's window for views whose text contains the string, ignoring
        // case.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, text, View.FIND_VIEWS_WITH_TEXT);
        // Taps the first match; if nothing matches, get(0) throws and the test fails.
        BackendRule.tap(rows.get(0));
    }
}
