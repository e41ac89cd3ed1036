/*
 * Parses "#rrggbb" text into an opaque ARGB int, e.g. "#ff0000" gives 0xffff0000.
 */
package com.prilerio.xmlife.customer.android.utils;

public class ColorUtils {

    public static int parseHexColor(String text) {
        return (0xff000000 | Integer.parseInt(text.replace("#", ""), 16));
    }

}
