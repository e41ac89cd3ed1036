/*
 * Rx Func1 predicate that returns true only for a non-null Customer; used as a filter, it stops
 * null customers from reaching later steps.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.customer.Customer;

class CustomerNonNullPredicate implements rx.functions.Func1<Customer, Boolean> {

    final ProfileFragmentNew fragment;

    CustomerNonNullPredicate(ProfileFragmentNew fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Boolean call(Customer customer) {
        return customer != null;
    }
}
