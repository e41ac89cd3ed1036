/*
 * Stand-in for the Weibo SDK's GUID helper, which the code names only by its shrunk name
 * (com.sina.weibo.sdk.b.c.a(), the SDK's Utility.generateGUID()): a fresh id for a shared object.
 */
package com.sina.weibo.sdk.b;

import java.util.UUID;

public class c {

    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
