/*
 * Collects a required user component and a MessagingModule, then builds an AppComponentImpl from
 * itself; call userComponent() before build().
 */
package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.AppComponent;

public final class ComponentHolderBuilder {
  AppComponent userComponent;
  MessagingModule appModule;

  ComponentHolderBuilder() {
    // Nuwa hotfix class reference
    Class<Hack> hackClass = Hack.class;
  }

  public ComponentHolderBuilder userComponent(AppComponent userComponent) {
    // Rejects null at once, so build() can fail only if this was never called.
    if (userComponent == null) {
      throw new NullPointerException("userComponent");
    }
    this.userComponent = userComponent;
    return this;
  }

  public ComponentHolder build() {
    // An unset appModule gets a default MessagingModule before the messaging factory reads it.
    if (appModule == null) {
      this.appModule = new MessagingModule();
    }
    if (userComponent == null) {
      throw new IllegalStateException("userComponent must be set");
    }
    // The new component reads userComponent and appModule from this builder during construction.
    return new AppComponentImpl(this);
  }
}
