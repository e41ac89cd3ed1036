/*
 * Uses reflection on the system input method service to clear three internal view fields when they
 * point at views of the given context.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class InputMethodUtils {

    // Clears the InputMethodManager's references to views belonging to the given context
    public static void clearInputMethodViews(Context context) {
        if (context != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // The fields are visited in this order. A field that holds a view from another
                // context ends the loop, so later fields are left as they are even if they refer
                // to this context.
                String[] fieldNames = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
                for (String fieldName : fieldNames) {
                    try {
                        // If a field is missing on this platform version, the lookup throws, the
                        // error is printed and the loop moves on to the next name.
                        Field field = inputMethodManager.getClass().getDeclaredField(fieldName);
                        if (!field.isAccessible()) {
                            field.setAccessible(true);
                        }
                        Object value = field.get(inputMethodManager);
                        if (value != null && value instanceof View) {
                            View view = (View) value;
                            if (view.getContext() == context) {
                                field.set(inputMethodManager, null);
                            } else {
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
