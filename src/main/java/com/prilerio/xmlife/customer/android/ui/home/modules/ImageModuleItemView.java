/*
 * Image item that loads its DtoItem's image through Glide and can force its height from a
 * width-to-height ratio. The imageRatio XML attribute turns ratio handling on. Once it is on, each
 * bind takes the item's own width and height if both are positive, else the XML ratio, and
 * onMeasure applies it.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.views.ForegroundImageView;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

/**
 * 图片条目
 */
public class ImageModuleItemView extends ForegroundImageView implements ParentModuleItemView {

    /**
     * Read from the imageRatio styleable attribute, -1 when it is absent.
     */
    private final float ratio;
    private final boolean hasRatio;
    // 测量时使用的宽高比，-1 表示不改变高度
    private float measureRatio = -1;

    private DtoItem data;
    private ColumnLayoutDto parentModule;

    public ImageModuleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageModuleItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageModuleItemView, defStyleAttr, 0);
        ratio = a.getFloat(R.styleable.ImageModuleItemView_imageRatio, -1);
        hasRatio = ratio != -1;
        a.recycle();
    }

    /**
     * Example: with an XML ratio set and an item of 750 by 300, measureRatio becomes 2.5; an item
     * with a zero size falls back to the XML ratio. Without the attribute measureRatio stays -1.
     */
    private void applyRatio(DtoItem item) {
        if (hasRatio) {
            float ratio = this.ratio;
            if (item != null && item.getHeight() > 0 && item.getWidth() > 0) {
                ratio = (float) item.getWidth() / item.getHeight();
            }

            this.measureRatio = ratio;
            // Forces a new measure pass so the new ratio takes effect.
            requestLayout();
        }
    }

    /**
     * 绑定数据
     *
     * @param item 项目DTO
     */
    public void bindItem(DtoItem item) {
        this.data = item;
        applyRatio(item);

        if (item != null) {
            Glide.with(getContext()).load(ImageUrlType.HTTPIMAGE_ORIGINAL.toUrl(item.getImage())).into(this);
        } else {
            // Clearing cancels any pending load for this view, so an earlier request cannot fill
            // it after it is blanked.
            Glide.clear(this);
            setImageResource(0);
        }
    }

    @Override
    public void setData(Object data) {
        bindItem((DtoItem) data);
    }

    @Override
    public DtoItem getData() {
        return data;
    }

    @Override
    public void setParentModule(ColumnLayoutDto parent) {
        this.parentModule = parent;
    }

    public ColumnLayoutDto getParentModule() {
        return parentModule;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (measureRatio != -1) {
            // Height is width over ratio, e.g. 1080 / 2.5 = 432 pixels.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) / measureRatio), MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
