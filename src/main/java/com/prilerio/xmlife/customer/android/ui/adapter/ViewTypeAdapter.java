/*
 * Backs a BaseAdapter with a list of items, each mapped through getTypeKey to a layout id in a
 * ViewTypeRegistry, which also supplies the view-type count and each item's view-type index.
 * getView inflates that layout when no view is recycled and lets the subclass fill it in bindView.
 * None of the mutators calls notifyDataSetChanged, so callers must do so after changing the
 * contents.
 */
package com.prilerio.xmlife.customer.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.jiajixin.nuwa.Hack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class ViewTypeAdapter<T> extends BaseAdapter {
    private final ViewTypeRegistry typeRegistry;
    private final List<T> items = new ArrayList<T>();

    protected ViewTypeAdapter(final ViewTypeRegistry typeRegistry) {
        this.typeRegistry = typeRegistry;
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }
    
    protected abstract String getTypeKey(T item);

    public void clear() {
        items.clear();
    }

    public void insertAll(int index, Collection<? extends T> items) {
        // An index outside 0..size() throws IndexOutOfBoundsException.
        this.items.addAll(index, items);
    }

    protected abstract void bindView(View view, T item);

    public void replaceAll(Collection<? extends T> items) {
        // A null argument just empties the list, whereas addAll throws on null.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public int indexOf(T t) {
        return items.indexOf(t);
    }

    public void addAll(Collection<? extends T> items) {
        this.items.addAll(items);
    }

    public void removeAll(Collection<? extends T> items) {
        // Removes every element equal to any in the argument, not only the first match.
        this.items.removeAll(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when earlier items are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The index is dense in 0..getViewTypeCount()-1 as BaseAdapter expects; an unregistered
        // key throws.
        return typeRegistry.getTypeIndex(getTypeKey(getItem(position)));
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        T item = getItem(position);

        // A recycled view is bound as is, relying on the list to recycle only views of the same
        // view type.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(typeRegistry.getTypeId(getTypeKey(item)), parent, false);
        }

        bindView(convertView, item);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return typeRegistry.getTypeCount();
    }
}
