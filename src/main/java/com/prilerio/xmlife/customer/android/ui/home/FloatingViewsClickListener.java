package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.home.view.OnOptionsChangedListener;

class FloatingViewsClickListener implements OnOptionsChangedListener {
    final BaseHomeFragment presenter;

    FloatingViewsClickListener(BaseHomeFragment presenter) {
        super();
        this.presenter = presenter;
        Class<Hack> hack = Hack.class;
    }

    @Override public void onOptionsChanged() {
        // Any change of options leads to the host's onLoginRequired, whatever the change was.
        this.presenter.host.onLoginRequired();
    }
}
