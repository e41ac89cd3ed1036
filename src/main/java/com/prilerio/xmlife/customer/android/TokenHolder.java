/*
 * Immutable holder for one token string; AppComponent.start posts one on the bus, built from its
 * appSecret.
 */
package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

public class TokenHolder {
    private final String token;

    public TokenHolder(String token) {
        super();
        this.token = token;
        Class<Hack> hack = Hack.class;
    }

    public String getToken() {
        return this.token;
    }
}
