package com.prilerio.xmlife.customer.android.ui.order;

/**
 * One row of the finished-order rating list: a server of a deal item, or the deliverer, and
 * whether the user checked it.
 */
public class OrderServerEntry {

    private long id;
    private String name;
    private String shop;
    private String avatar;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
