/*
 * Click listener that finishes the secret code activity, which closes the screen when the bound
 * view is tapped.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class CloseClickListener implements View.OnClickListener {
  final SecretCodeActivity activity;
  CloseClickListener(SecretCodeActivity activity) { this.activity = activity;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
  @Override public void onClick(View view) { activity.finish();
  }
}
