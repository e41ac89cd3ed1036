/*
 * Session listener base that drops session token and user id updates and matches no language;
 * subclasses supply everything else.
 */
package com.prilerio.messaging;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.session.AbstractSessionListener;

public abstract class BaseMessageConfig extends AbstractSessionListener {
    public BaseMessageConfig(Context context) {
        super(context);
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void setSessionToken(String sessionToken) {
    }

    @Override
    public void setUserId(String userId) {
    }

    @Override
    public boolean matchesLanguage(String language) {
        // Every language, null included, is reported as unsupported.
        return false;
    }
}
