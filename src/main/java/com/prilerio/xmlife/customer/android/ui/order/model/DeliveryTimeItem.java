package com.prilerio.xmlife.customer.android.ui.order.model;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.deal.DeliveryInfo;

/**
 * One row in the delivery-time list. A row is either a divider, with divider set and optional
 * prompt text, or a time row that carries a DeliveryInfo slot and an enabled flag.
 */
public class DeliveryTimeItem {
    /**
     * ChooseTimeDialog never sets this on divider rows, so check isDivider before reading getTime.
     */
    private DeliveryInfo time;
    private boolean enabled;
    private boolean divider;
    /**
     * The date divider shows this only when it is non-empty; null or an empty string hides the
     * text view.
     */
    private String prompt;

    public DeliveryTimeItem() {
        Class<Hack> hackClass = Hack.class;
    }

    public DeliveryInfo getTime() {
        return time;
    }

    public void setTime(DeliveryInfo time) {
        this.time = time;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isDivider() {
        return divider;
    }

    public String getPrompt() {
        return prompt;
    }
}
