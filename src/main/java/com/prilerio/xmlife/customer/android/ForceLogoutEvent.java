/*
 * Empty event that BusEventHandler posts on the bus for message type 112.
 */
package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

public class ForceLogoutEvent {

    public ForceLogoutEvent() {
        Class<Hack> hack = Hack.class;
    }

}
