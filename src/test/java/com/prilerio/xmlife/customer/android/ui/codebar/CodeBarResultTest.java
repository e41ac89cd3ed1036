package com.prilerio.xmlife.customer.android.ui.codebar;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeBarResultTest {

    @Test
    public void appCodesWebAddressesAndBareCodes() {
        CodeBarResult coupon = CodeBarResult.parse("com.prilerio.xmlife://qrcode/coupon/C42");
        assertEquals(2, coupon.getType());
        assertEquals("C42", coupon.getValue());
        assertTrue(coupon.isLoginRequired());

        CodeBarResult web = CodeBarResult.parse("https://127.0.0.1/promo");
        assertEquals(4, web.getType());
        assertFalse(web.isLoginRequired());

        CodeBarResult bare = CodeBarResult.parse(" 8812 ");
        assertEquals(0, bare.getType());
        assertEquals("8812", bare.getValue());
    }
}
