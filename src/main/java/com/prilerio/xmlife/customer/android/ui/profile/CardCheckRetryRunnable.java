/*
 * Runnable posted after an unsuccessful card check; it shows the check result's message in a
 * dialog with no callback.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;
import com.prilerio.xmlife.dto.payment.BatchRefundResult;

class CardCheckRetryRunnable implements Runnable {

    final CardCheckHandler owner;
    final BatchRefundResult info;

    CardCheckRetryRunnable(CardCheckHandler owner, BatchRefundResult info) {
        this.owner = owner;
        this.info = info;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // A null result gives an empty message instead of null.
        owner.fragment.showMessageDialog(
                info == null ? "" : info.getMessage(), (DialogCallback) null);
    }
}
