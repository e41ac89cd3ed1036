/*
 * Empty event that BusEventHandler posts on kick-outs and on message type 2.
 */
package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

public class LogoutEvent {

    public LogoutEvent() {
        Class<Hack> hack = Hack.class;
    }

}
