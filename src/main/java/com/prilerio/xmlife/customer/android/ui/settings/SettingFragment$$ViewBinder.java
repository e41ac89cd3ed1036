/*
 * Binds SettingFragment's four settings rows, its version text, new-version badge and help divider
 * from the fragment's view. It also sends clicks on the clear-cache row to onClearCacheClicked
 * through a debouncing listener. unbind clears the seven fields and leaves the listener on its
 * view.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

public class SettingFragment$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.settings.SettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view that SettingFragment passes to ButterKnife.bind, and each lookup fails with
   * the quoted description if its id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_about_layout, "field 'mAboutLayout'");
    target.mAboutLayout = finder.castView(view, R.id.settings_about_layout, "field 'mAboutLayout'");
    view = finder.findRequiredView(source, R.id.settings_help_layout, "field 'mHelpLayout'");
    target.mHelpLayout = finder.castView(view, R.id.settings_help_layout, "field 'mHelpLayout'");
    view = finder.findRequiredView(source, R.id.settings_rate_layout, "field 'mRateLayout'");
    target.mRateLayout = finder.castView(view, R.id.settings_rate_layout, "field 'mRateLayout'");
    view = finder.findRequiredView(source, R.id.settings_check_upgrade_layout, "field 'mUpgradeLayout'");
    target.mUpgradeLayout = finder.castView(view, R.id.settings_check_upgrade_layout, "field 'mUpgradeLayout'");
    view = finder.findRequiredView(source, R.id.app_version, "field 'mAppVersionTV'");
    target.mAppVersionTV = finder.castView(view, R.id.app_version, "field 'mAppVersionTV'");
    view = finder.findRequiredView(source, R.id.new_version_badge, "field 'mNewVersionBadge'");
    // mNewVersionBadge and mHelpLine are plain Views, so they are stored without castView.
    target.mNewVersionBadge = view;
    view = finder.findRequiredView(source, R.id.settings_help_line, "field 'mHelpLine'");
    target.mHelpLine = view;
    // The clear-cache row gets no field. Only its click is routed, and the description names the
    // method it serves.
    view = finder.findRequiredView(source, R.id.setting_clear_cache, "method 'onClearCacheClicked'");
    view.setOnClickListener(new com.prilerio.xmlife.customer.android.ui.settings.SettingFragment$$ViewBinder.DebounceClickListener(
        target));
  }

  @Override public void unbind(T target) {
    target.mAboutLayout = null;
    target.mHelpLayout = null;
    target.mRateLayout = null;
    target.mUpgradeLayout = null;
    target.mAppVersionTV = null;
    target.mNewVersionBadge = null;
    target.mHelpLine = null;
  }

  /**
   * Passes each click that DebouncingOnClickListener lets through to onClearCacheClicked. The view
   * argument is dropped because that method takes none, and the method is package-visible so this
   * class can call it.
   */
  public static class DebounceClickListener extends DebouncingOnClickListener {
    private com.prilerio.xmlife.customer.android.ui.settings.SettingFragment target;

    DebounceClickListener(com.prilerio.xmlife.customer.android.ui.settings.SettingFragment target) {
      this.target = target;
    }

    @Override public void doClick(android.view.View view) {
      target.onClearCacheClicked();
    }
  }
}
