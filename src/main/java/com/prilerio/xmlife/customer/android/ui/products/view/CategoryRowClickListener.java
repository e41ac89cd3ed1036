package com.prilerio.xmlife.customer.android.ui.products.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

class CategoryRowClickListener implements View.OnClickListener {
    final CategoryRowModuleView moduleView;

    CategoryRowClickListener(CategoryRowModuleView moduleView) {
        this.moduleView = moduleView;
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View view) {
        Handler handler = moduleView.getHandler();
        // obtainMessage only fills in the what and obj fields; delivery is left to the module
        // view's sendMessage.
        Message msg = handler.obtainMessage(-3, moduleView.getData().getCategory());
        moduleView.sendMessage(msg);
    }
}
