/*
 * RxJava filter predicate that passes only non-null customers, so steps after it never receive
 * null.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import com.prilerio.xmlife.dto.customer.Customer;

class CustomerNonNullFilter implements rx.functions.Func1<Customer, Boolean> {

    final ProfileInfoFragment fragment;

    CustomerNonNullFilter(ProfileInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(Customer customer) {
        return (customer != null);
    }

}
