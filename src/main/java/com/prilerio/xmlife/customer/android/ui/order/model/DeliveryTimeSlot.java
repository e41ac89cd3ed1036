package com.prilerio.xmlife.customer.android.ui.order.model;

import cn.jiajixin.nuwa.Hack;

/**
 * Value holder for one time slot: its time, a display label and its list position. toString
 * returns the label, so code that displays the object as text shows the label.
 */
public class DeliveryTimeSlot {
    private long time;
    private String label;
    private int position;

    public DeliveryTimeSlot() {
        Class<Hack> hackClass = Hack.class;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getTime() {
        return time;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        // Returns null rather than the text "null" when no label has been set.
        return label;
    }
}
