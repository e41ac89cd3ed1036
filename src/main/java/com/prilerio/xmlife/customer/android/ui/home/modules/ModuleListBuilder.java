/*
 * Accumulates the flat entry list for the home screen. Each entry passes through addIfAccepted,
 * which asks the filter and may insert a divider based on the previous and current types'
 * visibility rules. It then appends the entry and records its type as lastType for the next
 * decision.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.customer.android.ui.adapter.ViewTypes;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

import java.util.ArrayList;
import java.util.List;

public class ModuleListBuilder {

    private List<ColumnLayoutDto> items = new ArrayList<>();

    /**
     * Type of the entry appended last, dividers included. It stays null until the first append, so
     * no divider comes before the first entry.
     */
    private ModuleType lastType = null;

    private final ModuleFilter strategy;

    public ModuleListBuilder(ModuleFilter strategy) {
        this.strategy = strategy;
    }

    private void addDividerIfNeeded(ModuleType lastType, ModuleType currentType) {

        VisibilityRule lastRule = null;
        if (lastType != null) {
            lastRule = lastType.getVisibility();
        }
        VisibilityRule currentRule = currentType.getVisibility();


        boolean needDivider = false;
        // A divider needs a previous entry. Example: after TYPE_16 (AFTER) any next type gets one;
        // after TYPE_0 (NONE), a following TYPE_1 (BOTH) gets one through showsBefore.
        if (lastRule != null) {
            if (lastRule.showsAfter(currentType) || currentRule.showsBefore(lastType)) {
                needDivider = true;
            }
        }

        if (needDivider) {
            // This sets lastType to DIVIDER; the caller then appends its entry without another
            // check.
            addItem(ViewTypes.DIVIDER, ModuleType.DIVIDER);
        }
    }

    private void addItem(ColumnLayoutDto module, ModuleType type) {
        items.add(module);
        lastType = type;
    }
    /**
     * Returns the live list rather than a copy, so later adds show up for the caller.
     */
    public List<ColumnLayoutDto> getItems() {
        return items;
    }

    public void add(ColumnLayoutDto module) {
        // The type comes from the module's own getType string through ModuleType.fromDto.
        addIfAccepted(module, ModuleType.fromDto(module));
    }

    public void addIfAccepted(
            ColumnLayoutDto module,
            ModuleType type) {

        // A null filter accepts everything. Rejected entries leave lastType untouched, so the next
        // divider decision looks past them.
        if (strategy == null || strategy.accept(module, type)) {
            addDividerIfNeeded(lastType, type);
            addItem(module, type);
        }
    }
}
