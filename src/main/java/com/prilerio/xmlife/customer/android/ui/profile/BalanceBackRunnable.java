/*
 * Runnable that, when run, makes the balance fragment's host activity handle a back press, the
 * same as the user pressing back.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

class BalanceBackRunnable implements Runnable {
  final BalanceFragment fragment;
  BalanceBackRunnable(BalanceFragment fragment) { this.fragment = fragment;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
  @Override public void run() { fragment.getActivity().onBackPressed();
  }
}
