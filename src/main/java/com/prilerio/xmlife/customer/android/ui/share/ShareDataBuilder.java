/*
 * Fluent builder for ShareData; each with method stores one value and returns the same builder so
 * calls chain, and build copies the current values into a new ShareData.
 */
package com.prilerio.xmlife.customer.android.ui.share;

public class ShareDataBuilder {
    String title;
    String description;
    String imageUrl;
    String url;
    int iconResId;
    String text;
    int channel;

    /**
     * Unset fields keep their defaults: null strings and 0 for iconResId and channel. The builder
     * keeps its values, so more with calls and another build yield a separate ShareData.
     */
    public ShareData build() {
        return new ShareData(this, null);
    }

    public com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder withIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder withChannel(int channel) {
        this.channel = channel;
        return this;
    }

    public com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder withDescription(String description) {
        this.description = description;
        return this;
    }

    public com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder withUrl(String url) {
        this.url = url;
        return this;
    }

    public com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder withImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
