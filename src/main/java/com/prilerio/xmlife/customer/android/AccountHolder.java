/*
 * Immutable holder for one account string; AppComponent.stop posts one on the event bus, built
 * from its appSecret.
 */
package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

public class AccountHolder {

    private final String account;

    public AccountHolder(String account) {
        super();
        this.account = account;
        Class<Hack> hack = Hack.class;
    }

    public String getAccount() {
        return this.account;
    }
}
