/*
 * Row style that keeps every base behaviour unchanged, giving BaseProductStyle a concrete type.
 */
package com.prilerio.xmlife.customer.android.ui.products.view.style;

import cn.jiajixin.nuwa.Hack;

public class NormalProductStyle extends BaseProductStyle {

    public NormalProductStyle() {
        Class<Hack> c = Hack.class;
    }
}
