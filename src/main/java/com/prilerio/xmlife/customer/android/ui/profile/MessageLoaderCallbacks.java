/*
 * Connects SystemMessageFragment's LoaderManager to MessageListLoader and applies each loaded page
 * to the fragment's list. The fragment's page field is the shared paging state: MessageListLoader
 * reads it to pick the offset, and onLoadFinished advances it after a full page of 20. The first
 * page replaces the adapter contents and marks the messages read, while later pages append.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;

import java.util.List;

class MessageLoaderCallbacks implements LoaderManager.LoaderCallbacks<List<MessageEntity>> {

    final SystemMessageFragment owner;


    MessageLoaderCallbacks(SystemMessageFragment owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public Loader<List<MessageEntity>> onCreateLoader(int id, Bundle bundle) {
        return new MessageListLoader(this, owner.getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<MessageEntity>> loader, List<MessageEntity> list) {
        // An empty result stops refreshing and turns off pull-up; on page 0 it means there are no
        // messages, so the empty view replaces the list.
        if (list == null || list.size() == 0) {
            owner.listView.onRefreshComplete();
            owner.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            if (owner.page == 0) {
                owner.emptyView.setVisibility(View.VISIBLE);
                owner.listView.setVisibility(View.GONE);
                return;
            }
            owner.emptyView.setVisibility(View.GONE);
            owner.listView.setVisibility(View.VISIBLE);
            return;
        }
        if (owner.page == 0) {
            owner.adapter.clear();
            owner.adapter.addItems(list);
            owner.adapter.notifyDataSetChanged();
            owner.markMessagesRead();
        } else {
            owner.adapter.addItems(list);
            owner.adapter.notifyDataSetChanged();
        }
        owner.listView.onRefreshComplete();
        // A full page of 20 enables pull-up and moves page on, while fewer rows, for example 12,
        // leave page as it is and allow pull-down only.
        if (list.size() == 20) {
            owner.listView.setMode(PullToRefreshBase.Mode.BOTH);
            owner.page++;
            return;
        }
        owner.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onLoaderReset(Loader<List<MessageEntity>> loader) {
    }
}
