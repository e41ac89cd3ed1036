package com.prilerio.xmlife.customer.android.ui.address;

import android.content.DialogInterface;

import com.prilerio.xmlife.common.AddressTag;

/**
 * Applies the tag picked in the remark dialog. Rows follow the order of tagIndexMap (home,
 * company, school, relatives, friends); the extra last row of the "selected" list clears the tag.
 */
class AreaPickerClickListener implements DialogInterface.OnClickListener {

    private static final AddressTag[] TAGS = {
            AddressTag.HOME, AddressTag.COMPANY, AddressTag.SCHOOL, AddressTag.RELATIVES, AddressTag.FRIENDS
    };

    final AddressAddActivity activity;

    AreaPickerClickListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AddressTag tag = which >= 0 && which < TAGS.length ? TAGS[which] : AddressTag.DEFAULT;
        activity.addressType = tag.code;
        activity.updateRemarkView();
        dialog.dismiss();
    }
}
