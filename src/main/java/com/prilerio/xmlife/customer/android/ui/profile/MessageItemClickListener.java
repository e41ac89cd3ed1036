/*
 * Passes the message in the tapped row from the list adapter to
 * SystemMessageFragment.handleMessage.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final SystemMessageFragment owner;


    MessageItemClickListener(SystemMessageFragment owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is looked up by position in the adapter, and the cast assumes the adapter holds
        // MessageEntity items, as MessageLoaderCallbacks fills it.
        MessageEntity message = (MessageEntity) parent.getAdapter().getItem(position);
        owner.handleMessage(message);
    }
}
