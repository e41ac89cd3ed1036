package com.prilerio.xmlife.customer.android.ui.basic.loader;

import android.content.Context;

public abstract class SimpleLoader<D> extends android.support.v4.b.a_2<D> {

    private D data = null;

    public SimpleLoader(Context context) {
        super(context);
    }

    @Override
    public void b(D data) {
        // The data is kept even when f() is false, so a later i() skips j() unless q() is true.
        this.data = data;

        if (f()) {
            super.b(data);
        }
    }

    @Override
    protected void i() {
        if (q() || data == null) {
            j();
        }
    }

    @Override
    protected void l() {
        b();
    }

}
