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
                String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
                for (String s : arr) {
                    try {
                        Field field = inputMethodManager.getClass().getDeclaredField(s);
                        if (!field.isAccessible()) {
                            field.setAccessible(true);
                        }
                        Object obj_get = field.get(inputMethodManager);
                        if (obj_get != null && obj_get instanceof View) {
                            View view = (View) obj_get;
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
