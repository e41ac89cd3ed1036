/*
 * Dagger factory that supplies the root component's ContentResolver. get delegates to
 * provideContentResolver, which asks the root component on each call and throws
 * NullPointerException instead of passing on a null.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.content.ContentResolver;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;

class ContentResolverProvider implements Factory<ContentResolver>
{

    ContentResolverProvider(AppComponentImpl component, ComponentBuilder builder)
    {
        this.component = component;
        this.builder = builder;
        // The root component is read from the builder once, here. It must already be set on the
        // builder, or the first get fails when it calls a method on null.
        rootComponent = builder.rootComponent;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public ContentResolver get() {
      return provideContentResolver();
    }

    public ContentResolver provideContentResolver() {
        ContentResolver contentResolver = rootComponent.getContentResolver();
        if (contentResolver == null)
        {
            throw new NullPointerException(
                "Cannot return null from a non-@Nullable component method");
        }
        else
        {
            return contentResolver;
        }
    }

    private final AppComponent2 rootComponent;
    final ComponentBuilder builder;
    final AppComponentImpl component;
}
