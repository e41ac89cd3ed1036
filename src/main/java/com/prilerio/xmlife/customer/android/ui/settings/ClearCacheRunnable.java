/*
 * Clears the image loader's disk cache, then sends an empty message with what 0 to the fragment's
 * handler so the fragment learns that the clearing has finished.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Context;

import com.bumptech.glide.Glide;

class ClearCacheRunnable implements Runnable {

  final SettingFragment fragment;

  ClearCacheRunnable(SettingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    // Glide requires clearDiskCache to be called off the main thread, so this runnable has to run
    // on a worker thread.
    Glide.get((Context) fragment.getActivity()).clearDiskCache();
    fragment.getHandler().sendEmptyMessage(0);
  }
}
