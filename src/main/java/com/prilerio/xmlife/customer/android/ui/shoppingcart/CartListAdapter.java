/*
 * Feeds a pinned-header list with one section per CartShopGroup and one row per CartSelectionState
 * inside that group. Section headers are ShoppingCartListItemHeader views bound to the whole
 * group. Rows are ShoppingCartListItem views bound to one state and given the group's shop info
 * and whether they end their section. Both kinds of view reuse the recycled view when one is
 * passed in, and both share the handler given at construction. The adapter owns the group list,
 * and its contents are replaced through clearGroups followed by addGroups.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.pinnedheaderlistview.PinnedHeaderAdapter;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.view.ShoppingCartListItem;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.view.ShoppingCartListItemHeader;

import java.util.ArrayList;
import java.util.List;

class CartListAdapter extends PinnedHeaderAdapter {
    final ShoppingCartFragment fragment;
    private List<CartShopGroup> groups = new ArrayList();
    private Handler handler;

    public CartListAdapter(ShoppingCartFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * addGroups appends, so call this first to replace the contents; neither method asks the list
     * to redraw.
     */
    public void clearGroups() {
        this.groups.clear();
    }

    public void addGroups(List<CartShopGroup> items) {
        this.groups.addAll(items);
    }

    @Override
    public int computeSectionCount() {
        return this.groups.size();
    }

    @Override
    public int getItemCountInSection(int section) {
        // A group whose item list is null counts as an empty section.
        List<CartSelectionState> items = this.groups.get(section).getItems();
        return items != null ? items.size() : 0;
    }

    /**
     * Returns the whole CartShopGroup for the section, not a count; both view methods cast it back
     * to CartShopGroup.
     */
    public Object getCachedItemCount(int section) {
        return this.groups.get(section);
    }

    @Override
    public long getItemIdInSection(int section, int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public Object getItemInSection(int section, int position) {
        List<CartSelectionState> items = this.groups.get(section).getItems();
        // A null list or a negative position yields null; a position past the end throws from
        // List.get.
        return (items == null || position < 0) ? null : items.get(position);
    }

    private boolean isLastChild(int group, int child) {
        // True only for the final row of a section, e.g. with 3 rows only child 2 matches; in an
        // empty section no child matches.
        return getItemCountInSection(group) - 1 == child;
    }

    @Override
    public View getItemView(int sectionIndex, int itemIndex, View convertView, ViewGroup parent) {
        ShoppingCartListItem view;
        if (convertView == null) {
            // Inflated with attachToRoot false because the list attaches the returned view itself.
            view = (ShoppingCartListItem) LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.shopping_cart_list_item, parent, false);
        } else {
            view = (ShoppingCartListItem) convertView;
        }
        // Handler, last flag and shop are set on every call, because a recycled view still holds
        // the previous row's values.
        view.setHandler(this.handler);
        view.setLast(isLastChild(sectionIndex, itemIndex));
        view.setShop(((CartShopGroup) getCachedItemCount(sectionIndex)).getShopInfo());
        view.bind((CartSelectionState) getItemInSection(sectionIndex, itemIndex));
        return view;
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        ShoppingCartListItemHeader view;
        if (convertView == null) {
            view = (ShoppingCartListItemHeader) LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.shopping_cart_list_item_header, parent, false);
        } else {
            view = (ShoppingCartListItemHeader) convertView;
        }
        view.setHandler(this.handler);
        view.bind((CartShopGroup) getCachedItemCount(section));
        return view;
    }
}
