/*
 * Error handler for an upgrade check. Only a MANUAL check shows a failure toast, using the
 * helper's context; AUTO and PROMPT checks fail silently and the throwable is ignored.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.widget.Toast;

import com.prilerio.xmlife.customer.android.R;

import rx.functions.Action1;

class UpgradeCheckError implements Action1<Throwable> {
    final UpgradeHelper helper;
    final UpgradeMode mode;

    UpgradeCheckError(UpgradeHelper helper, UpgradeMode mode) {
        this.helper = helper;
        this.mode = mode;
    }

    @Override
    public void call(Throwable throwable) {
        if (this.mode == UpgradeMode.MANUAL) {
            Toast.makeText(this.helper.context, R.string.upgrade_check_filed, Toast.LENGTH_SHORT).show();
        }
    }
}
