/*
 * Shared single instances of the divider, TYPE8 and TYPE9 items, each carrying a constant type
 * key.
 */
package com.prilerio.xmlife.customer.android.ui.adapter;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public class ViewTypes {
    public static final ColumnLayoutDto DIVIDER = new DividerType();
    public static final ColumnLayoutDto TYPE8 = new Type8Type();
    public static final ColumnLayoutDto TYPE9 = new Type9Type();
}
