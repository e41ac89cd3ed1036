/*
 * A list row that shows one OrderServerEntry. onFinishInflate looks up the avatar, name, shop and
 * checkbox views once. bindData then copies the entry's values into them, loading the avatar at
 * the small size with a default head picture. Null data leaves the row unchanged, and data of any
 * other type fails the cast.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.item.BaseItemView;
import com.prilerio.xmlife.customer.android.ui.order.OrderServerEntry;
import com.prilerio.xmlife.customer.android.utils.ImageLoader;

public class OrderServerItem extends BaseItemView<Object> {

    private ImageView avatarView;
    private TextView nameView;
    private TextView shopView;
    private CheckBox checkBox;

    public OrderServerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindData(Object data) {
        if (data != null) {
            OrderServerEntry entry = (OrderServerEntry) data;
            ImageLoader.getInstance().displayImage(avatarView, entry.getAvatar(),
                    ImageUrlType.AVATARIMAGE_SMALL,
                    R.drawable.img_head);
            nameView.setText(entry.getName());
            shopView.setText(entry.getShop());
            // The checkbox only mirrors the entry. Taps change the entry's flag elsewhere, and the
            // next bind shows it.
            checkBox.setChecked(entry.isChecked());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        avatarView = (ImageView) findViewById(R.id.comment_server_icon);
        nameView = (TextView) findViewById(R.id.order_server_name);
        shopView = (TextView) findViewById(R.id.order_server_shop);
        checkBox = (CheckBox) findViewById(R.id.order_comment_ckb);
    }

}
