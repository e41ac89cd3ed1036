package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.home.view.OnOptionsChangedListener;

class FloatingViewsClickListener implements OnOptionsChangedListener {
    final BaseHomeFragment fragment;

    FloatingViewsClickListener(BaseHomeFragment fragment) {
        super();
        this.fragment = fragment;
        Class<Hack> hack = Hack.class;
    }

    @Override public void onOptionsChanged() {
        // The host's bars follow when this fragment is the top one or the one below it.
        this.fragment.host.refreshTitleBarsFor(this.fragment);
    }
}
