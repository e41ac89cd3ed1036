/*
 * Handles clicks on all the settings rows, choosing by view id. About and help open in-app pages,
 * with help loading the fragment's helpUrl. Rate opens the store listing for this app's package.
 * Check upgrade switches the upgrade helper to manual mode. The referrer row opens only after the
 * fragment's login check passes. Ids with no case fall out of the switch and do nothing.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.XMLifeWebActivity;
import com.prilerio.xmlife.customer.android.utils.UpgradeMode;

class SettingsItemClickListener implements View.OnClickListener {

  final SettingFragment fragment;

  SettingsItemClickListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.settings_about_layout: {
        // Goto about us details page
        fragment.startActivity(AboutActivity.createIntent(fragment.getActivity()));
        break;
      }
      case R.id.settings_help_layout: {
        // Goto help page
        fragment.startActivity(XMLifeWebActivity.createIntent(fragment.getActivity(), fragment.helpUrl));
        break;
      }
      case R.id.settings_rate_layout: {
        // Open rate page(market)
        try {
          // The market scheme targets this app's own package name. If no installed app can handle
          // it, startActivity throws ActivityNotFoundException, which is caught below and shown as
          // a toast.
          Uri uri = Uri.parse("market://details?id=" + fragment.getActivity().getPackageName());
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          // FLAG_ACTIVITY_NEW_TASK opens the store in its own task rather than on top of this
          // app's back stack.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          fragment.showToast(fragment.getResources().getString(R.string.setting_no_market));
        }
        break;
      }
      case R.id.settings_check_upgrade_layout: {
        // Check upgrade
        if (!fragment.isDelayPending()) {
          fragment.blockFor(1000L);
          fragment.getComponent().getUpgradeHelper().setMode(UpgradeMode.MANUAL);
        }
        break;
      }
      case R.id.setting_referrer:
        // When requireLogin returns false, the referrer screen is not opened.
        if (fragment.requireLogin()) {
          fragment.startActivity(ReferrerActivity.createIntent(fragment.getActivity()));
        }
        break;
    }
  }
}
