/*
 * Event posted on the bus carrying the server's message for a 503 error.
 */
package com.prilerio.xmlife.customer.android.ui.basic.presenter;

public class ErrorMessage {

    private String message;

    public ErrorMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
