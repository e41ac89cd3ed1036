/*
 * Title bar item view that also loads the item's image into an ImageView. The view reference is
 * found once inflation finishes. Each setData call then starts a Glide load of the URL built by
 * ImageUrlType.HTTPIMAGE_ORIGINAL.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.banner.DtoItem;

public class TitleBarWithImageModuleItemView extends TitleBarModuleItemView
        implements ParentModuleItemView {

    private ImageView imageView;

    public TitleBarWithImageModuleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(Object data) {
        // The parent handles its own part first. The data must be a DtoItem or null, otherwise the
        // cast throws.
        super.setData(data);
        DtoItem dtoItem = (DtoItem) data;
        // A null item starts no load, so whatever image was shown before stays.
        if (dtoItem != null) {
            Glide.with(getContext())
                    .load(ImageUrlType.HTTPIMAGE_ORIGINAL.getUrl(dtoItem.getImage()))
                    .into(imageView);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // setData relies on this lookup having run before it.
        imageView = (ImageView) findViewById(R.id.image);
    }
}
