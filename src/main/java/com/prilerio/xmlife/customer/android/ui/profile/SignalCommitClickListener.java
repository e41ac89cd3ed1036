/*
 * Butter Knife debounced click listener that forwards a tap to the top fragment's
 * onSignalCommitClick. The base class drops rapid repeat taps, so a double tap makes only one
 * call.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class SignalCommitClickListener extends DebouncingOnClickListener {
  final SecretCodeTopFragment$$ViewBinder binder;
  final SecretCodeTopFragment fragment;
  SignalCommitClickListener(SecretCodeTopFragment$$ViewBinder binder, SecretCodeTopFragment fragment) { this.binder = binder;
    this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
  @Override public void doClick(View view) { fragment.onSignalCommitClick();
  }
}
