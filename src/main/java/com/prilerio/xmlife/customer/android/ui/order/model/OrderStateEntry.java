package com.prilerio.xmlife.customer.android.ui.order.model;

/**
 * One row under a step of the order timeline: when it happened, the colour it is drawn in (0 keeps
 * the row's own colour), and its title and content.
 */
public class OrderStateEntry {
    private long time;
    private int color;
    private String title;
    private String content;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return content == null ? "" : content;
    }
}
