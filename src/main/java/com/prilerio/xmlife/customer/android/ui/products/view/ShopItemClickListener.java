package com.prilerio.xmlife.customer.android.ui.products.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.utils.StringUtils;

class ShopItemClickListener implements View.OnClickListener {
    final ShopCategoryItem item;
    ShopItemClickListener(ShopCategoryItem item) {
        this.item = item;
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }
    @Override
    public void onClick(View v) {
        // Views are told apart by id, so each case must match an id looked up in
        // ShopCategoryItem.onFinishInflate; unknown ids are ignored.
        switch (v.getId()) {
            case R.id.shop_avatar:
                String shopId = item.getData().getShopId();
                // A shop id that isBlank rejects sends nothing.
                if (!StringUtils.isBlank(shopId)) {
                    Handler handler = item.getHandler();
                    Message message = handler.obtainMessage(-1, shopId);
                    item.sendMessage(message);
                }
                break;
            case R.id.shop_product_1:
                // The index must be inside the list and the entry non-null before a message goes
                // out. For example, with two products, a click on shop_product_1 sends
                // products.get(0) while one on shop_product_3 sends nothing.
                if (item.products.size() > 0) {
                    if (item.products.get(0) != null) {
                        Handler handler = item.getHandler();
                        Message message = handler.obtainMessage(-2, item.products.get(0));
                        item.sendMessage(message);
                    }
                }
                break;
            case R.id.shop_product_2:
                if (item.products.size() > 1) {
                    if (item.products.get(1) != null) {
                        Handler handler = item.getHandler();
                        Message message = handler.obtainMessage(-2, item.products.get(1));
                        item.sendMessage(message);
                    }
                }
                break;
            case R.id.shop_product_3:
                if (item.products.size() > 2) {
                    if (item.products.get(2) != null) {
                        Handler handler = item.getHandler();
                        Message message = handler.obtainMessage(-2, item.products.get(2));
                        item.sendMessage(message);
                    }
                }
                break;
        }
    }
}
