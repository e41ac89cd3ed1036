/*
 * Handles the server's reply to a birthday change made through the picker, updating the picker's
 * fragment and its customer info and showing a success or failure toast.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class BirthdayUpdateCallback extends ErrorAwarePresenter<Boolean> {

    final BirthdayPickerCallback picker;

    final String birthday;

    BirthdayUpdateCallback(BirthdayPickerCallback picker, Context context, String birthday) {
        super(context);
        this.picker = picker;
        this.birthday = birthday;
    }

    @Override
    public void onSuccess(Boolean updated) {
        // Only an explicit false counts as failure; a null result fails this check and goes on to
        // store the birthday as a success.
        if (Boolean.FALSE.equals(updated)) {
            picker.fragment.showActivityToastResId(R.string.profile_edit_birthday_failed);
            return;
        }
        // Store the new value before redrawing, so the redraw shows it. A false flag is handled
        // above as a failed update.
        picker.fragment.customerInfo.setBirthday(birthday);
        picker.fragment.showCustomerInfo(picker.fragment.customerInfo);
        picker.fragment.showActivityToastResId(R.string.profile_edit_birthday_success);
    }

    @Override
    public void onError(Throwable t) {
        // A thrown error shows the same failure toast as a false result and leaves the stored
        // birthday unchanged.
        picker.fragment.showActivityToastResId(R.string.profile_edit_birthday_failed); //更新用户生日失败
    }
}
