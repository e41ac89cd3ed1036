/*
 * Factory that supplies the InputMethodManager from the AndroidComponent it took from the builder.
 * Each get() asks the component again and rejects null with NullPointerException, so injected
 * input-method managers are never null.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.view.inputmethod.InputMethodManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

class InputMethodManagerProvider implements Factory<InputMethodManager> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  InputMethodManagerProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // Copied once at construction, so the builder must already hold its androidComponent; later
    // builder changes are not seen.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public InputMethodManager get() {
    InputMethodManager provided = androidComponent.getInputMethodManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
