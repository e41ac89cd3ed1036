/*
 * Lists the message center tabs; each constant's ordinal is its page position in
 * MessagePagerAdapter.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

enum MessageTab {
    SYSTEM_MESSAGE,
    MY_BILL,
    REFUND_MESSAGE;

    private MessageTab() {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }
}
