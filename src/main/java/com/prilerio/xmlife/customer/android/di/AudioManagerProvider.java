/*
 * Dagger Factory that forwards each get() to the root AppComponent2 for the AudioManager, adding
 * only a null check.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.media.AudioManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out appContext.getAudioManager(), and the bridge get() returns the same AudioManager untyped.
 */
class AudioManagerProvider implements Factory<AudioManager> {
  /**
   * Fixed at construction from componentModule.rootComponent, so every get() asks the same
   * component.
   */
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  AudioManagerProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public AudioManager get() {
    AudioManager provided = appContext.getAudioManager();
    // A null result throws NullPointerException instead of being injected, so the failure shows at
    // the injection point.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
