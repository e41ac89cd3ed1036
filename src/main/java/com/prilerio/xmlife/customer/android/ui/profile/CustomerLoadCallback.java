/*
 * Receives a loaded customer, stores it in the fragment's customer info, then redraws the profile
 * from that stored info.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import com.prilerio.xmlife.dto.customer.Customer;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class CustomerLoadCallback extends ErrorAwarePresenter<Customer> {

    final ProfileInfoFragment fragment;

    CustomerLoadCallback(ProfileInfoFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Customer customer) {
        // Saving first means the redraw reads the fresh customer rather than the previous one.
        fragment.customerInfo.saveCustomer(customer);
        fragment.showCustomerInfo(fragment.customerInfo);
    }

}
