package com.prilerio.xmlife.customer.android.ui.basic.titlebar;

/**
 * Which container layout a titled screen uses: NORMAL puts the title bar above the content,
 * TRANPARENT lays it over the content.
 */
public enum TitleBarStyle {
    NORMAL,
    TRANPARENT
}
