/*
 * Binds a server-supplied list of module title entries to the profile fragment's three
 * title/subtitle view pairs, choosing the pair by each entry's type.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.module.ModuleTitleInfo;

import java.util.List;

class BalanceItemsHandler extends ErrorAwarePresenter {

    final ProfileFragmentNew fragment;

    BalanceItemsHandler(ProfileFragmentNew fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * The list must be non-null, and an empty list binds nothing. Entries are bound in list order,
     * so two entries of the same type are both bound to the same pair, one after the other. Types
     * other than 1, 2 and 3 are skipped.
     */
    public void updateBalanceItems(List<ModuleTitleInfo> balanceTitleInfoList) {
        int size = balanceTitleInfoList.size();
        for (int i = 0; i < size; i++) {
            final ModuleTitleInfo info = balanceTitleInfoList.get(i);
            switch (info.getType()) {
                case 1:
                    fragment.bindCard(fragment.mBalanceTitle, fragment.mBalanceSubTitle, info);
                    break;
                case 2:
                    fragment.bindCard(fragment.mVoucherTitle, fragment.mVoucherSubTitle, info);
                    break;
                case 3:
                    fragment.bindCard(fragment.mCustomTitle, fragment.mCustomSubTitle, info);
                    break;
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // This is a raw List cast, so every element is assumed to be a ModuleTitleInfo.
        updateBalanceItems((List) result);
    }

}
