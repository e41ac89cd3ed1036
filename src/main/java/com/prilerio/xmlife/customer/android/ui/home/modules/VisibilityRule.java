/*
 * Decides whether a divider goes before or after a module, given the neighbouring type. The four
 * constants cover every combination of the two flags.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

public interface VisibilityRule {

    VisibilityRule NONE = new FixedVisibilityRule(false, false);
    VisibilityRule BEFORE = new FixedVisibilityRule(true, false);
    VisibilityRule AFTER = new FixedVisibilityRule(false, true);
    VisibilityRule BOTH = new FixedVisibilityRule(true, true);

    boolean showsBefore(ModuleType lastType);

    boolean showsAfter(ModuleType currentType);
}
