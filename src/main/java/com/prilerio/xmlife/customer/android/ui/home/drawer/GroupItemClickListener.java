/*
 * Tells the groups list its checked item changed on every item click, whatever the position or id.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;
import android.widget.AdapterView;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final CategoryGroupsListImpl groupsList;

    GroupItemClickListener(CategoryGroupsListImpl groupsList) {
        this.groupsList = groupsList;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.groupsList.notifyCheckedChanged();
    }
}
