/*
 * A RelativeLayout module view that hands its data, its handler and its message sending to a
 * private ModuleState. It matches the other generic views, apart from sendMessage being public.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class GenericRelativeModuleView<T> extends RelativeLayout
        implements ModuleView<T> {

    /**
     * Created once per view, so each view's data and handler stay separate.
     */
    private ModuleState<T> state = new ModuleState<>();

    public GenericRelativeModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public here, so outside code can post too. Nothing is sent until setModuleHandler has been
     * called.
     */
    public void sendMessage(Message msg) {
        state.sendMessage(msg);
    }

    @Override
    public void setData(T data) {
        state.setData(data);
    }

    @Override
    public T getData() {
        return state.getData();
    }

    public Handler getModuleHandler() {
        return state.getHandler();
    }

    @Override
    public void setModuleHandler(Handler handler) {
        state.setModuleHandler(handler);
    }
}
