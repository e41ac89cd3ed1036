/*
 * Fetches the home activity component through a context's getSystemService lookup, keyed by a name
 * built from this class's name.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

public class HomeActivityComponentHelper {

    public static final String COMPONENT_SERVICE_NAME = HomeActivityComponentHelper.class.getName() +
            " - HomeActivityComponent";

    public HomeActivityComponentHelper() {
        Class<Hack> hack = Hack.class;
    }

    @SuppressWarnings("ResourceType")
    public static HomeActivityComponent get(Context context) {
        // If the context returns another type under this name the cast throws ClassCastException.
        // A null result is returned as null.
        return (HomeActivityComponent) context.getSystemService(COMPONENT_SERVICE_NAME);
    }
}
