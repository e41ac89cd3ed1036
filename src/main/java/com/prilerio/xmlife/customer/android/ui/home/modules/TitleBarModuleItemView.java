/*
 * Title bar item with a title and an optional button text, taken from the first and second titles
 * of its DtoItem. onFinishInflate finds the two text views. bindItem sets each one's text and
 * hides it when that text is null or empty.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;

/**
 * 标题栏条目视图
 */
public class TitleBarModuleItemView extends RelativeLayout implements ParentModuleItemView {

    private DtoItem data;
    private ColumnLayoutDto parentModule;

    private TextView titleView;
    private TextView buttonView;

    public TitleBarModuleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 绑定数据
     *
     * @param item 项目DTO
     */
    public void bindItem(DtoItem item) {
        // A null item is ignored, leaving the previous data and texts in place.
        if (item != null) {
            this.data = item;

            String title = null;
            String buttonTitle = null;

            String[] titles = item.getTitles();
            // Missing titles leave both strings null, so both views become GONE.
            if (titles != null) {
                int count = titles.length;

                if (count > 0) {
                    title = titles[0];
                }

                if (count > 1) {
                    buttonTitle = titles[1];
                }
            }

            // GONE removes an empty title or button from the layout, e.g. titles {"Hot"} shows the
            // title and hides the button.
            titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            buttonView.setVisibility(TextUtils.isEmpty(buttonTitle) ? GONE : VISIBLE);

            titleView.setText(title);
            buttonView.setText(buttonTitle);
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
        // bindItem uses these views, so it needs inflation to have finished first.
        titleView = (TextView) findViewById(R.id.title);
        buttonView = (TextView) findViewById(R.id.btn_url);
    }
}
