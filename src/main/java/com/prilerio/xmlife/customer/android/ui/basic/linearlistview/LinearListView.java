/*
 * A vertical LinearLayout that builds one child view per adapter item, with no recycling, for
 * short lists inside a scrolling screen. setAdapter and setOnItemClickListener each rebuild all
 * children. The observer registered on the current adapter rebuilds them again on every change or
 * invalidation.
 */
package com.prilerio.xmlife.customer.android.ui.basic.linearlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A vertical LinearLayout that shows every item of a list adapter, for short lists inside a
 * scrolling screen. It rebuilds its item views when the adapter's data changes.
 */
public class LinearListView extends LinearLayout {

    private ListAdapter adapter;
    private LinearListItemClickListener onItemClickListener;
    /**
     * One observer instance is kept so that the same object can be unregistered from an old
     * adapter when a new one is set.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public LinearListView(Context context) {
        this(context, null);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering first stops a replaced adapter from rebuilding this view when its data
        // changes later.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        setupChildren();
    }

    public void setOnItemClickListener(LinearListItemClickListener listener) {
        this.onItemClickListener = listener;
        setupChildren();
    }

    /**
     * Every call removes all children and asks the adapter for new views with a null convertView.
     * The work therefore grows with the item count on each data change.
     */
    private void setupChildren() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            // Copied to a final local so each click handler reports its own row's position.
            final int position = i;
            if (onItemClickListener != null) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read when the click happens, so it reflects the adapter's data
                        // at that time, not when the view was built.
                        onItemClickListener.onItemClick(LinearListView.this, v, position, adapter.getItemId(position));
                    }
                });
            }
            addView(child);
        }
    }
}
