/*
 * Contract for a view bound to one module's data and to a handler that receives its messages.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.os.Handler;

public interface ModuleView<T> {

    void setData(T data);

    T getData();

    void setModuleHandler(Handler handler);

}
