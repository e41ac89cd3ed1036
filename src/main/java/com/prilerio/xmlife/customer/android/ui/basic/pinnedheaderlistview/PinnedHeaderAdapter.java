package com.prilerio.xmlife.customer.android.ui.basic.pinnedheaderlistview;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An adapter that acts as a {@link android.widget.Adapter} split up into sections. Each section
 * has it's own list of items and it's own section header. This adapter combines these views into a single {@link android.widget.Adapter}
 * that can be used in an {@link android.widget.AdapterView}.
 * The {@link #getSectionForPosition(int)} method takes a position in the entire list and turns
 * it into a section.
 *
 */
public abstract class PinnedHeaderAdapter extends BaseAdapter implements SectionedAdapter {

    /**
     * These are static, so every instance shares them. Both default to type 0.
     */
    private static int sectionViewType = 0;
    private static int itemViewType = 0;
    private SparseIntArray sectionForPosition;
    private SparseIntArray positionInSection;
    private SparseIntArray sectionItemCounts;
    /**
     * -1 means not yet computed. notifyDataSetChanged and notifyDataSetInvalidated set these back
     * to -1.
     */
    private int totalCount = -1;
    private int sectionCount = -1;

    public PinnedHeaderAdapter() {
        super();
        this.sectionForPosition = new SparseIntArray();
        this.positionInSection = new SparseIntArray();
        this.sectionItemCounts = new SparseIntArray();
    }

    public int getItemViewTypeCount() {
        // By default, only one type
        return 1;
    }

    public int getItemViewType(int section, int position) {
        return itemViewType;
    }

    /**
     * Get a {@link android.view.View} that displays data for the specified item of a section.
     *
     * @param section     The section containing the item.
     * @param position    The position of the item within its section.
     * @param convertView The old view to reuse, if possible. You should check that this view is
     *                    non-null and of an appropriate type before using. If it is not possible to convert
     *                    this view to display the correct data, this method can create a new view.
     * @param parent      The parent that this view will eventually be attached to.
     * @return A {@link android.view.View} corresponding to the data at the specified position.
     */
    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionView(int position, View convertView, ViewGroup parent);

    public abstract Object getItemInSection(int section, int position);

    public abstract long getItemIdInSection(int section, int position);

    /**
     * How many items are in the given section?
     */
    public abstract int getItemCountInSection(int section);

    /**
     * How many sections in the list
     */
    public abstract int computeSectionCount();

    public int getSectionViewTypeCount() {
        return 1;
    }

    /**
     * Each section takes one header row followed by its items. With item counts 2 and 3, the
     * headers sit at 0 and 3, the items at 1–2 and 4–6, and the total is 7. The answer is not
     * cached, so every call scans the sections.
     */
    public final boolean isSection(int position) {
        boolean result = false;
        int sectionAccumulation = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            if (position == sectionAccumulation) {
                result = true;
                break;
            } else if (position < sectionAccumulation) {
                break;
            }
            sectionAccumulation += (getCachedItemCount(i) + 1); // plus accounts for section header position
        }
        return result;
    }

    /**
     * A position past the end returns 0, and that result is not cached.
     */
    public final int getSectionForPosition(int position) {
        int section = sectionForPosition.get(position, -1);
        if (section == -1) {
            section = 0;
            int sectionAccumulation = 0;
            for (; section < getSectionCount(); section++) {
                int itemCount = getCachedItemCount(section);
                // plus accounts for section header position
                int nextSectionAccumulation = sectionAccumulation + itemCount + 1;
                if (position >= sectionAccumulation
                        && position < nextSectionAccumulation) {
                    sectionForPosition.put(position, section);
                    return section;
                }
                sectionAccumulation = nextSectionAccumulation;
            }
            return 0;
        }
        return section;
    }

    public int getSectionViewType(int section) {
        return sectionViewType;
    }

    /**
     * Gives the item index after the header. A header position gives -1. Because -1 is also the
     * cache-miss marker, header positions are worked out again on every call. A position past the
     * end gives 0.
     */
    public int getPositionInSection(int position) {
        int result = positionInSection.get(position, -1);
        if (result == -1) {
            result = 0;
            int sectionAccumulation = 0;
            for (int section = 0; section < getSectionCount(); section++) {
                int itemCount = getCachedItemCount(section);
                // plus accounts for section header position
                int nextSectionAccumulation = sectionAccumulation + itemCount + 1;
                if (position >= sectionAccumulation
                        && position < nextSectionAccumulation) {
                    // -1 accounts for the section header
                    result = position - sectionAccumulation - 1;
                    positionInSection.put(position, result);
                    break;
                }
                sectionAccumulation = nextSectionAccumulation;
            }
        }
        return result;
    }

    private int getSectionCount() {
        int result;
        if (sectionCount >= 0) {
            result = sectionCount;
        } else {
            sectionCount = computeSectionCount();
            result = sectionCount;
        }
        return result;
    }

    private int getCachedItemCount(int section) {
        int itemCount = sectionItemCounts.get(section, -1);
        if (itemCount == -1) {
            itemCount = getItemCountInSection(section);
            sectionItemCounts.put(section, itemCount);
        }
        return itemCount;
    }

    /**
     * The total adds one header row per section: counts 2 and 3 give 7.
     */
    public final int getCount() {
        int result;
        if (totalCount >= 0) {
            result = totalCount;
        } else {
            int sum = 0;
            for (int section = 0; section < getSectionCount(); section++) {
                sum += getCachedItemCount(section);
                // plus accounts for section header position
                sum++;
            }
            totalCount = sum;
            result = totalCount;
        }
        return result;
    }

    /**
     * For a header position, getItemInSection receives index -1.
     */
    public final Object getItem(int position) {
        int section = getSectionForPosition(position);
        int positionInSection = getPositionInSection(position);
        return getItemInSection(section, positionInSection);
    }

    public final long getItemId(int position) {
        int section = getSectionForPosition(position);
        int positionInSection = getPositionInSection(position);
        return getItemIdInSection(section, positionInSection);
    }

    /**
     * Header types are shifted up by getItemViewTypeCount so they never clash with item types.
     * With one of each, items are 0 and headers are 1. Every type must stay below
     * getViewTypeCount.
     */
    public final int getItemViewType(int position) {
        return isSection(position) ?
                getItemViewTypeCount() + getSectionViewType(getSectionForPosition(position)) :
                getItemViewType(getSectionForPosition(position),
                        getPositionInSection(position));
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        return isSection(position)
                ? getSectionView(getSectionForPosition(position), convertView, parent) :
                getItemView(getSectionForPosition(position),
                        getPositionInSection(position), convertView, parent);
    }

    public final int getViewTypeCount() {
        return getItemViewTypeCount() + getSectionViewTypeCount();
    }

    /**
     * The caches must be cleared before super notifies, because observers ask for counts and views
     * again straight away.
     */
    public void notifyDataSetChanged() {
        this.sectionForPosition.clear();
        this.positionInSection.clear();
        this.sectionItemCounts.clear();
        this.totalCount = -1;
        this.sectionCount = -1;
        super.notifyDataSetChanged();
    }

    /**
     * Cleared first for the same reason as notifyDataSetChanged: observers query again
     * immediately.
     */
    public void notifyDataSetInvalidated() {
        this.sectionForPosition.clear();
        this.positionInSection.clear();
        this.sectionItemCounts.clear();
        this.totalCount = -1;
        this.sectionCount = -1;
        super.notifyDataSetInvalidated();
    }
}
