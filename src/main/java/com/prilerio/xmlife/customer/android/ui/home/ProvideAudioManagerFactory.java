/*
 * Dagger factory for the AudioManager: get() forwards to the AppComponent captured from the
 * builder and throws a NullPointerException if the component yields null.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.media.AudioManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;

class ProvideAudioManagerFactory implements dagger.internal.Factory {

    final HomeComponent component;

    final HomeActivityComponentBuilder builder;

    private final AppComponent app;

    ProvideAudioManagerFactory(HomeComponent component, HomeActivityComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        app = builder.activityComponent;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Nothing is cached between calls; each call asks the component again.
     */
    public AudioManager get() {
        AudioManager manager = app.audioManager();
        if (manager == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return manager;
    }

}
