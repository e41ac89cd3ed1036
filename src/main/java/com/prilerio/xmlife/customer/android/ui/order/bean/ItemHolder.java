/*
 * Plain mutable holder pairing a list position with its display text.
 */
package com.prilerio.xmlife.customer.android.ui.order.bean;

import cn.jiajixin.nuwa.Hack;

public class ItemHolder {
    public int position;
    public String text;

    public ItemHolder() {
        Class<Hack> hackClass = Hack.class;
    }
}
