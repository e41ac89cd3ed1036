package com.prilerio.xmlife.customer.android.ui.order.view;

/**
 * Where a step of the order timeline stands: the current step, a step already passed, or one not
 * reached yet.
 */
public enum OrderStateTiming {
    NOW, PAST, UNDO
}
