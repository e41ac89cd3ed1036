/*
 * Mutable state for one delivery choice: whether it is selected, expanded or editable, its chosen
 * time, its schedule info, a count and a flag for a missing time. The accessors only store and
 * return values and do no checks.
 */
package com.prilerio.xmlife.customer.android.ui.order.model;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.deal.DealOrderInfo;

public class DeliverySelection {
    private boolean selected;
    /**
     * Stays 0 until setTime is called, because no other default is assigned.
     */
    private long time;
    /**
     * Null until setSchedule is called, so getSchedule can return null.
     */
    private DealOrderInfo schedule;
    private boolean expanded;
    /**
     * Defaults to 0 until setCount is called.
     */
    private int count;
    /**
     * Defaults to false, so a new selection is not editable until setEditable(true) is called.
     */
    private boolean editable;
    /**
     * Set when the choice has no delivery time yet.
     */
    private boolean timeError;

    public DeliverySelection() {
        Class<Hack> hackClass = Hack.class;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSchedule(DealOrderInfo schedule) {
        this.schedule = schedule;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public long getTime() {
        return this.time;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public DealOrderInfo getSchedule() {
        return this.schedule;
    }

    public void setTimeError(boolean timeError) {
        this.timeError = timeError;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return this.editable;
    }
}
