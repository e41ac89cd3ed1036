/*
 * Chooses how BitmapUtils sizes an image: CROP fills and clips, FIT keeps everything.
 */
package com.prilerio.xmlife.customer.android.utils;

import cn.jiajixin.nuwa.Hack;

public enum ImageScaleType {
    CROP, FIT;

    ImageScaleType() {
        Class<Hack> hack = Hack.class;
    }
}
