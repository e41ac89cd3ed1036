/*
 * Stores a newly loaded Customer in the fragment's userInfo, then refreshes the name and balance
 * views from it.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.customer.Customer;

class CustomerLoadHandler extends ErrorAwarePresenter {

    final ProfileFragmentNew fragment;

    CustomerLoadHandler(ProfileFragmentNew fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    public void onCustomerLoaded(Customer customer) {
        // Saving must come first, because the name and balance below are read back from userInfo
        // and not from the Customer directly.
        fragment.userInfo.saveCustomer(customer);
        fragment.setUserName(fragment.userInfo.getName());
        fragment.updateBalance(fragment.userInfo.getBalance());
    }

    @Override
    public void onSuccess(Object result) {
        onCustomerLoaded((Customer) result);
    }
}
