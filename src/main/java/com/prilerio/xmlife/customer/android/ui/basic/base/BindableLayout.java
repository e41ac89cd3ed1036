package com.prilerio.xmlife.customer.android.ui.basic.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * BindableLayout provides the common data binding mechanism to child class.
 *
 * When using the view with adapter, the following attributes is very useful:
 *  1. first: whether the view is first in the list.
 *  2. last: whether the view is last in the list.
 *  3. handler: message used for view action callback.
 *  4. position: the view position in its list.
 */
@SuppressWarnings("unchecked")
public abstract class BindableLayout<D> extends RelativeLayout implements DataBound<D> {

    protected D data;
    protected int position;

    protected boolean first  = false;
    protected boolean last   = false;

    /**
     * Public, and reassigned by the adapter on every getView.
     */
    public Handler handler = null;

    public BindableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Messages are dropped silently while no handler is set.
     */
    public void sendMessage(Message msg){
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    /**
     * Subclass implements the logic in this method when the data has been bound to the view.
     * Normally we extract the data from data container, and bind them to the subviews.
     *
     * @param data the bound data object.
     */
    protected abstract void onBind(D data);

    protected void sendWhat(int what) {
        if(handler != null) {
            // The message carries the bound item as obj, so the receiver knows which row sent the
            // action.
            handler.sendMessage(handler.obtainMessage(what, data));
        }
    }

    @Override
    public void bind(D data) {
        // Stored before onBind so getData and sendWhat called inside onBind already see the new
        // item.
        this.data = data;
        this.onBind(data);
    }

    @Override
    public D getData() {
        return this.data;
    }

    public void setFirst(boolean isFirst) {
        this.first = isFirst;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setLast(boolean isLast) {
        this.last = isLast;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
