package com.prilerio.xmlife.customer.android.ui.profile;

import android.os.Bundle;
import android.support.v4.a.ar;
import android.support.v4.b.m;

import cn.jiajixin.nuwa.Hack;

import com.handmark.pulltorefresh.library.l_2;
import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;

import java.util.List;

/**
 * Feeds database message pages into the owning fragment's list and advances its page counter.
 */
class MessageLoaderCallbacks implements ar<List<MessageEntity>> {

    final SystemMessageFragment owner;


    MessageLoaderCallbacks(SystemMessageFragment owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public m<List<MessageEntity>> a(int i, Bundle bundle) {
        // The loader reads owner.page when it runs, so the counter decides which slice is fetched.
        return new MessageListLoader(this, owner.getActivity());
    }

    @Override
    public void a(m<List<MessageEntity>> mVar, List<MessageEntity> list) {
        // Null or empty result: page 0 shows the empty view instead of the list, and later pages
        // keep the list visible.
        if (list == null || list.size() == 0) {
            owner.listView.j();
            owner.listView.setMode(l_2.PULL_FROM_START);
            if (owner.page == 0) {
                owner.emptyView.setVisibility(0);
                owner.listView.setVisibility(8);
                return;
            }
            owner.emptyView.setVisibility(8);
            owner.listView.setVisibility(0);
            return;
        }
        // Page 0 replaces the list and marks messages read; later pages append.
        if (owner.page == 0) {
            owner.adapter.clear();
            owner.adapter.addItems(list);
            owner.adapter.notifyDataSetChanged();
            owner.markMessagesRead();
        } else {
            owner.adapter.addItems(list);
            owner.adapter.notifyDataSetChanged();
        }
        owner.listView.j();
        // A full page of 20 means more rows may exist, so both modes are enabled and the page
        // advances.
        if (list.size() == 20) {
            owner.listView.setMode(l_2.BOTH);
            owner.page++;
            return;
        }
        owner.listView.setMode(l_2.PULL_FROM_START);
    }

    @Override
    public void a(m<List<MessageEntity>> mVar) {
    }
}
