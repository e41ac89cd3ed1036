/*
 * Lists the image drawing shapes, each carrying a fixed int from 0 to 3 that getNativeInt returns.
 */
package com.prilerio.xmlife.customer.android.ui.basic.uiimageview;

public enum DrawableType {

    NORMAL(0), // 普通模式
    OVAL(1), // 椭圆形
    ROUNDED(2), // 圆角
    CIRCLE(3);  //圆形

    private final int nativeValue;

    private DrawableType(int nativeValue) {
        this.nativeValue = nativeValue;
    }

    public final int getNativeInt() {
        return nativeValue;
    }

}
