/*
 * Visibility rule with constant answers: it returns the flags fixed at construction, whatever the
 * neighbouring module type is.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

public class FixedVisibilityRule implements VisibilityRule {

    private final boolean before;

    private final boolean after;

    /**
     * Package-private, so instances come from VisibilityRule's constants or from other code in
     * this package.
     */
    FixedVisibilityRule(boolean before, boolean after) {
        this.before = before;
        this.after = after;
    }

    @Override
    public boolean showsBefore(ModuleType lastType) {
        return before;
    }

    @Override
    public boolean showsAfter(ModuleType currentType) {
        return after;
    }
}
