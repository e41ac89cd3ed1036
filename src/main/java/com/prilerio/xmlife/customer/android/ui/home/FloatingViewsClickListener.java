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
        // The host's bars follow when this fragment is the top one or the one below it.
        this.presenter.host.handleLoginRequired(this.presenter);
    }
}
