/*
 * Task that keeps a key and an int and, when processed, calls requestEditDefault on the
 * ShoppingCartEditRequest it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class OrderCancelTask extends Task<ShoppingCartEditRequest> {
    final OrderApi api;
    final String key;
    /**
     * Holds the page argument of OrderApi.setOrderStatus.
     */
    final int id;

    OrderCancelTask(OrderApi api, ShoppingCartEditRequest detail, String key, int id) {
        super(detail);
        this.api = api;
        this.key = key;
        this.id = id;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ShoppingCartEditRequest detail) {
        detail.requestEditDefault(key, id);
    }
}
