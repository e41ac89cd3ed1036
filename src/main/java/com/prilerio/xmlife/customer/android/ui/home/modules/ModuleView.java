package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.os.Handler;

import com.prilerio.xmlife.customer.android.ui.basic.base.DataBound;

public interface ModuleView<T> extends DataBound<T> {

    void setModuleHandler(Handler handler);

}
