/*
 * Factory that supplies the AudioManager from the AndroidComponent it took from the builder. Each
 * get() queries that component again and throws NullPointerException on null, so injected audio
 * managers are never null.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.media.AudioManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

class AudioManagerProvider implements Factory<AudioManager> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  AudioManagerProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // Copied once, so the builder's androidComponent has to be set before construction; later
    // builder changes do not affect this provider.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public AudioManager get() {
    AudioManager provided = androidComponent.getAudioManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
