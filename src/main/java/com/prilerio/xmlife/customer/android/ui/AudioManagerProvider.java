/*
 * Forwards the root component's AudioManager, which the activity component exposes as
 * audioManager().
 */
package com.prilerio.xmlife.customer.android.ui;

import com.prilerio.xmlife.customer.android.AppComponent2;

import dagger.internal.Factory;

/**
 * Hands the activity component the root component's getAudioManager() on every get.
 */
class AudioManagerProvider implements Factory<android.media.AudioManager> {
    private final AppComponent2 component;

    AudioManagerProvider(DaggerAppComponent parent, AppComponentBuilder builder) {
        // Parent goes unused, and the root component must already be on the builder.
        this.component = builder.appComponent;
    }

    @Override public android.media.AudioManager get() {
        android.media.AudioManager provided = component.getAudioManager();
        // Nothing is cached, so whether callers share an instance depends on what the root returns
        // each time.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
    }
}
