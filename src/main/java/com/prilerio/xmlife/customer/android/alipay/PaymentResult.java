/*
 * Splits the raw payment answer on semicolons and routes each part by its leading key into
 * resultStatus, memo or result. The text between "key={" and the part's last "}" is kept.
 */
package com.prilerio.xmlife.customer.android.alipay;

/**
 * The answer of an Alipay payment, as PayTask.pay returns it:
 * resultStatus={9000};memo={...};result={...}. "9000" means paid.
 */
public class PaymentResult {

    private String resultStatus;
    private String memo;
    private String result;

    public PaymentResult(String raw) {
        // A null answer leaves all three fields null.
        if (raw == null) {
            return;
        }
        for (String part : raw.split(";")) {
            // "resultStatus" has to be tested before "result", because it also starts with
            // "result" and would otherwise be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            }
        }
    }

    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int end = part.lastIndexOf("}");
        // Example: "resultStatus={9000}" has prefix length 14 and its last brace at 18, which
        // gives "9000". "resultStatus=9000" has no brace and gives "". So a malformed part reads
        // "", while a missing key stays null.
        if (!part.startsWith(prefix) || end < prefix.length()) {
            return "";
        }
        return part.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getStatus() {
        return resultStatus;
    }

    public String getMessage() {
        return memo;
    }
}
