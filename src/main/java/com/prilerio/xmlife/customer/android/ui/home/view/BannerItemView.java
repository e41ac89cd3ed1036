/*
 * Shows one banner item in a FrameLayout and reports clicks through a Handler. setData loads the
 * item's image with Glide, with an error drawable and a load listener that gets this view.
 * setParentModule records the column layout the item belongs to. onClick puts the item and that
 * module into a ModuleDataHolder and sends it as message 1. A click is dropped if there is no
 * handler or no item, and the message carries a null module if setParentModule was never called.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleDataHolder;
import com.prilerio.xmlife.customer.android.ui.home.modules.ParentModuleItemView;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

/**
 * One page of the home banners: the item's image, loaded with a report to the listener when the
 * load ends. A click on a page with an item sends message 1 with the item and its module.
 */
public class BannerItemView extends FrameLayout implements ParentModuleItemView, View.OnClickListener {

    ImageView imageView;
    BannerLoadListener listener;
    private DtoItem data;
    private ColumnLayoutDto parentModule;
    private Handler handler;

    public BannerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child image view can only be found once inflation has finished, so setData before
        // this point would use a null imageView.
        imageView = (ImageView) findViewById(R.id.banner_image);
        setOnClickListener(this);
    }

    public void setListener(BannerLoadListener listener) {
        this.listener = listener;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void setData(Object data) {
        // The cast throws ClassCastException for anything other than a DtoItem, but null is
        // accepted.
        this.data = (DtoItem) data;
        if (this.data != null) {
            // The item's image value is turned into an original-size URL through ImageUrlType
            // before loading.
            Glide.with(getContext())
                    .load(ImageUrlType.HTTPIMAGE_ORIGINAL.toUrl(this.data.getImage()))
                    .error(R.drawable.img_banner_error)
                    .listener(new BannerImageLoadListener(this))
                    .into(imageView);
        } else {
            // Null data shows the error drawable directly, so the page does not keep an image from
            // earlier data.
            imageView.setImageResource(R.drawable.img_banner_error);
        }
    }

    @Override
    public DtoItem getData() {
        return data;
    }

    @Override
    public void setParentModule(ColumnLayoutDto module) {
        this.parentModule = module;
    }

    @Override
    public void onClick(View v) {
        if (data != null && handler != null) {
            ModuleDataHolder holder = new ModuleDataHolder();
            holder.module = parentModule;
            holder.item = data;
            // obtainMessage takes a Message from the pool, with what set to 1 and obj set to the
            // holder.
            handler.sendMessage(handler.obtainMessage(1, holder));
        }
    }
}
