package com.prilerio.xmlife.customer.android.ui.basic.pinnedheaderlistview;

import android.view.View;
import android.view.ViewGroup;

/**
 * An adapter that acts as a {@link android.widget.Adapter} split up into sections. Each section has it's own list of items and it's own section header. This adapter combines these views into a single {@link android.widget.Adapter} that can be used in an {@link android.widget.AdapterView}.
 * The "getSectionForPosition" method takes a position in the entire list and turns it into a section.
 */
public interface SectionedAdapter {

    /**
     * Get the type of View that will be returned by {@link #getSectionView(int, android.view.View, android.view.ViewGroup)} for the section headers at the specified position.
     *
     * @param section the position to look up
     * @return An integer representing the type of section view. Two views should share the same type if one can be converted to the other in {@link #getSectionView(int, android.view.View, android.view.ViewGroup)}.
     */
    public int getSectionViewType(int section);

    /**
     * Get a {@link android.view.View} that displays the header of the specified section.
     *
     * @param position    The section whose header view we want.
     * @param convertView The old view to reuse, if possible. You should check that this view is non-null and of an appropriate type before using. If it is not possible to convert this view to display the correct data, this method can create a new view.
     * @param parent      The parent that this view will eventually be attached to.
     * @return A {@link android.view.View} corresponding to the header of the specified section.
     */
    public View getSectionView(int position, View convertView, ViewGroup parent);

    /**
     * Returns the total number of items in this adapter
     *
     * @return items count
     */
    public int getCount();

    /**
     * Returns the section that contains the given list position
     *
     * @return section index
     */
    public int getSectionForPosition(int position);

    // whether the given list position is a section header
    public boolean isSection(int position);

}
