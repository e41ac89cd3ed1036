/*
 * Turns a ServerException into user feedback. A 503 is posted on the bus as an ErrorMessage, and
 * other codes show a short toast chosen by the network state.
 */
package com.prilerio.xmlife.customer.android.ui.basic.presenter;

import android.content.Context;
import android.widget.Toast;

import com.prilerio.generic.rx.ServerException;
import com.prilerio.net.NetworkUtils;
import com.prilerio.xmlife.customer.android.R;
import com.squareup.otto.Bus;

public class ErrorHandler {

    private final Context context;
    private final Bus bus;
    /**
     * Keeps the last toast so that a new one cancels it, and messages replace each other instead
     * of queueing.
     */
    private Toast toast;

    public ErrorHandler(Context context, Bus bus) {
        this.context = context;
        this.bus = bus;
    }

    private void showToast(Context ctx, String message) {
        if (toast != null) {
            toast.cancel();
        }

        // Uses the application context, so the toast does not hold on to an activity.
        toast = Toast.makeText(ctx.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void handleError(ServerException e) {
        if (e.getCode() == 503) {
            // 503: service unavailable, post the server's message to the bus
            bus.post(new ErrorMessage(e.getMessage()));
        } else {
            // A network type of 0 selects the network_not_normal text, and any other value selects
            // server_error.
            if (NetworkUtils.getNetworkType(context) == 0) {
                showToast(context, context.getString(R.string.network_not_normal));
            } else {
                showToast(context, context.getString(R.string.server_error));
            }
        }
    }

}
