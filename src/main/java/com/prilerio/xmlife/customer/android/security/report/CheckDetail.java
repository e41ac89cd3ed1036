/*
 * Status code and message of the ARM binary check; both stay null until set.
 */
package com.prilerio.xmlife.customer.android.security.report;

public class CheckDetail {

    private Integer code;
    private String message;

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
