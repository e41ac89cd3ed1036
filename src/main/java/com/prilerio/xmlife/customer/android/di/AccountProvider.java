/*
 * Adapts the root component's account accessor to Dagger's Factory, so every get() asks the root
 * component again and no account is cached here.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.Account;

/**
 * Hands out the Account that component.getAccount returns, never null.
 */
class AccountProvider implements Factory<Account> {
  AccountProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public Account getTyped() {
    Account account = component.getAccount();
    // A null from the root component is turned into an immediate NullPointerException rather than
    // handed to the injection site.
    if (account == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return account;
  }

  @Override
  public Account get() {
    return getTyped();
  }
}
