/*
 * Maps each image kind to the url builder for its style. getUrl picks the builder by a switch on
 * the constant, and the other methods all route through it, so every entry point gives the same
 * url for the same kind and path.
 */
package com.prilerio.generic.errorcode;

import com.prilerio.xmlife.common.BannerImageUrls;
import com.prilerio.xmlife.common.ImageUrls;
import com.prilerio.xmlife.common.PosterImageUrls;
import com.prilerio.xmlife.common.SmallTicketImageUrls;

/**
 * The kinds of image the screens load; each turns a stored image path into its CDN url with the
 * style of its kind (xmlife.common's url builders).
 */
public enum ImageUrlType {
    HTTPIMAGE_ORIGINAL,
    AVATARIMAGE_SMALL,
    AVATARIMAGE_MEDIUM,
    PRODUCTIMAGE_SMALLRAW,
    PRODUCTIMAGE_FULL,
    BANNERIMAGE_ORIGINAL,
    BANNERIMAGE_NORMAL,
    SMALLTICKET_FULL;

    public String getUrl(String path) {
        switch (this) {
            case AVATARIMAGE_SMALL:
                return ImageUrls.getAsUrl(path);
            case AVATARIMAGE_MEDIUM:
                return ImageUrls.getAbUrl(path);
            case PRODUCTIMAGE_SMALLRAW:
                return PosterImageUrls.getPsrUrl(path);
            case PRODUCTIMAGE_FULL:
                return PosterImageUrls.getPfUrl(path);
            case BANNERIMAGE_ORIGINAL:
                return BannerImageUrls.buildUrl(path);
            case BANNERIMAGE_NORMAL:
                return BannerImageUrls.getBnUrl(path);
            case SMALLTICKET_FULL:
                return SmallTicketImageUrls.getHfUrl(path);
            // HTTPIMAGE_ORIGINAL has no case of its own and lands here, as would any constant
            // without a case.
            default:
                return ImageUrls.buildUrl(path);
        }
    }

    /**
     * Same result as getUrl; toUrl and format below are further aliases.
     */
    public String buildUrl(String path) {
        return getUrl(path);
    }

    public String toUrl(String path) {
        return getUrl(path);
    }

    public String format(String path) {
        return getUrl(path);
    }
}
