/*
 * Callback contract for reporting which fragment the user selected.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import com.prilerio.xmlife.customer.android.fragment.BaseFragment;

public interface ItemSelectListener {

    void onItemSelected(BaseFragment fragment);

}
