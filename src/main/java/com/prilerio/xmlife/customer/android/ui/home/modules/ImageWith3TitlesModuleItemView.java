/*
 * Item view with one image and up to three titles, plus an arrow shown beside the third.
 * onFinishInflate looks up the child views. bindItem first resets every child to empty, then fills
 * the image and as many titles as the item provides.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

/**
 * 图片与三标题条目
 */
public class ImageWith3TitlesModuleItemView extends RelativeLayout implements ParentModuleItemView {

    private DtoItem data;
    private ColumnLayoutDto parentModule;

    private ImageView image;
    private TextView title0;
    private TextView title1;
    private TextView title2;

    private View arrow;

    public ImageWith3TitlesModuleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绑定数据
     *
     * @param item 项目DTO
     */
    public void bindItem(DtoItem item) {
        this.data = item;

        // Resetting first keeps a reused view from showing the image or titles of the previous
        // item when the new item is null or has fewer titles.
        Glide.clear(image);
        image.setImageResource(0);
        title0.setText("");
        title1.setText("");
        title2.setText("");
        arrow.setVisibility(GONE);

        if (item != null) {
            Glide.with(getContext()).load(ImageUrlType.HTTPIMAGE_ORIGINAL.toUrl(item.getImage())).into(image);

            String[] titles = item.getTitles();
            int length = titles != null ? titles.length : 0;

            // Titles fill in order; e.g. two titles set title0 and title1 and leave title2 empty
            // and the arrow GONE.
            if (length >= 1) {
                title0.setText(titles[0]);
            }

            if (length >= 2) {
                title1.setText(titles[1]);
            }

            if (length >= 3) {
                title2.setText(titles[2]);
                // The arrow appears only when a third title exists.
                arrow.setVisibility(VISIBLE);
            }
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
    protected void onFinishInflate() {
        super.onFinishInflate();
        // bindItem depends on these lookups, so it can only run after inflation finishes; before
        // that the fields are null.
        image = (ImageView) findViewById(R.id.image_0);
        title0 = (TextView) findViewById(R.id.title_0);
        title1 = (TextView) findViewById(R.id.title_1);
        title2 = (TextView) findViewById(R.id.title_2);
        arrow = findViewById(R.id.arrow);
    }
}
