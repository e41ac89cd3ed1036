/*
 * Stand-in for the Nuwa hot-patch loader. Patching replaces dex files at run time, which has no
 * meaning on this host: init does nothing and loadPatch loads nothing.
 */
package cn.jiajixin.nuwa;

import android.content.Context;

public class Nuwa {

    public static void init(Context context) {
    }

    public static void loadPatch(Context context, String dexPath) {
    }
}
