/*
 * Dagger factory for the InputMethodManager. get delegates to provideInputMethodManager, which
 * asks the root component on every call and throws NullPointerException when the answer is null.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.view.inputmethod.InputMethodManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Provides the root component's InputMethodManager.
 */
class InputMethodManagerProvider implements Factory<InputMethodManager>
{

    InputMethodManagerProvider(AppComponentImpl component, ComponentBuilder builder)
    {
        this.component = component;
        this.builder = builder;
        // The root component is captured from the builder at construction, so the builder must
        // already hold it. A later change on the builder is not seen here.
        rootComponent = builder.rootComponent;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Dagger calls this entry point; it gives the same result and failure as
     * provideInputMethodManager.
     */
    @Override
    public InputMethodManager get() {
      return provideInputMethodManager();
    }

    public InputMethodManager provideInputMethodManager() {
        InputMethodManager inputMethodManager = rootComponent.getInputMethodManager();
        if (inputMethodManager == null)
        {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable component method");
        }
        else
        {
            return inputMethodManager;
        }
    }

    private final AppComponent2 rootComponent;
    final ComponentBuilder builder;
    final AppComponentImpl component;
}
