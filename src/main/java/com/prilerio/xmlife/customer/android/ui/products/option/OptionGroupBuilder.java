/*
 * Gathers non-null options in order and hands them to a new OptionGroup. An empty list or a null
 * option is rejected. The group keeps this same list object.
 */
package com.prilerio.xmlife.customer.android.ui.products.option;

import java.util.ArrayList;
import java.util.List;

public class OptionGroupBuilder {

    private List<OptionItem> options = new ArrayList<>();

    public OptionGroup build() {
        if (options.isEmpty())
            throw new RuntimeException("Can't build empty OptionGroup, add at least one Option.");
        return new OptionGroup(options);
    }

    public OptionGroupBuilder addOption(OptionItem option) {
        if (option == null)
            throw new NullPointerException();
        options.add(option);
        return this;
    }
}
