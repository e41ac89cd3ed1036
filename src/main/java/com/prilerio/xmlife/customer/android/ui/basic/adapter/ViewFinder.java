/*
 * Caches child-view lookups per container in a SparseArray stored in the container's tag. Repeated
 * findView calls for the same id then skip findViewById.
 */
package com.prilerio.xmlife.customer.android.ui.basic.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View container, int resId) {
        // The container's tag must be unused or already hold this cache, or the cast fails.
        SparseArray<View> viewHolder = (SparseArray<View>) container.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            container.setTag(viewHolder);
        }

        View view = viewHolder.get(resId);
        if (view == null) {
            view = container.findViewById(resId);
            viewHolder.put(resId, view);
        }

        return (T) view;
    }
}
