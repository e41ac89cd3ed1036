/*
 * Keeps exactly one option of a list selected, starting with the first one, and reads the value of
 * whichever is selected.
 */
package com.prilerio.xmlife.customer.android.ui.products.option;

import java.util.List;

public class OptionGroup {

    private final List<OptionItem> options;

    private int selectedIndex = 0;

    OptionGroup(List<OptionItem> options) {
        // Selects item 0 as soon as the group is built; an empty list would throw here, which the
        // builder prevents.
        options.get(selectedIndex).select();
        this.options = options;
    }

    public int getCount() {
        return options.size();
    }

    public OptionItem getOption(int index) {
        return options.get(index);
    }

    public int getSelectedValue() {
        return options.get(selectedIndex).getValue();
    }

    /**
     * Deselects the previous option only when the index changes, but always calls select on the
     * target, so a re-tap reaches the item and lets it react. An out-of-range index throws before
     * any state changes.
     */
    public void select(int index) {
        if (index < 0 || index >= options.size())
            throw new IndexOutOfBoundsException();

        if (selectedIndex != index) {
            options.get(selectedIndex).deselect();
            selectedIndex = index;
        }
        options.get(index).select();
    }
}
