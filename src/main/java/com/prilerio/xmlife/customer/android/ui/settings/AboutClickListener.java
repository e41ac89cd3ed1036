/*
 * Sends clicks on the About screen to an action chosen by view id. The icon reruns the activity's
 * title bar setup. The introduction row opens the in-app web page at the activity's introUrl. The
 * agreement row opens the protocol reader.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.XMLifeWebActivity;
import com.prilerio.xmlife.customer.android.ui.login.AuthProtocolReadActivity;

class AboutClickListener implements View.OnClickListener {

  final AboutActivity activity;

  AboutClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Any id not matched by a case is ignored.
    switch (v.getId()) {
      case R.id.icon: {
        activity.initTitleBar();
        break;
      }
      case R.id.about_introduction_layout: {
        activity.startActivity(XMLifeWebActivity.createIntent(activity, activity.introUrl));
        break;
      }
      case R.id.about_agreement_layout: {
        activity.startActivity(AuthProtocolReadActivity.newIntent(activity));
        break;
      }
    }
  }
}
