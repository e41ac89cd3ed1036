package com.prilerio.xmlife.customer.android.ui.basic.item;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;

/**
 * A list item view bound to one data item: subclasses fill their views in bindData, and send
 * their actions to the handler set on the item.
 */
public abstract class BaseItemView<T> extends BindableLayout<T> {

    public BaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void bindData(T data);

    @Override
    protected void onBind(T data) {
        bindData(data);
    }

    /**
     * The handler set with setHandler, or null when none is set.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    protected void dispatchMessage(Message msg) {
        sendMessage(msg);
    }
}
