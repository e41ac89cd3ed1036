/*
 * Plain holder of one module's data and message handler, used as the delegate of the generic
 * views. It implements ModuleView, so their calls forward one to one.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.os.Handler;
import android.os.Message;

public class ModuleState<T> implements ModuleView<T> {

    private Handler handler;

    private T data;

    public Handler getHandler() {
        return handler;
    }

    public void sendMessage(Message msg) {
        // Without a handler the message is silently dropped.
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    @Override
    public void setData(T data) {
        this.data = data;
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public void setModuleHandler(Handler handler) {
        this.handler = handler;
    }
}
