/*
 * Task that keeps a key and an int and, when processed, calls requestEditAndReturnDetailDefault
 * with both on the ShoppingCartEditDetailRequest it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class OrderStatusTask extends Task<ShoppingCartEditDetailRequest> {
    final OrderApi api;
    final String key;
    /**
     * Receives the page argument of OrderApi.listOrdersByStatus.
     */
    final int id;

    OrderStatusTask(OrderApi api, ShoppingCartEditDetailRequest request, String key, int id) {
        super(request);
        this.api = api;
        this.key = key;
        this.id = id;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ShoppingCartEditDetailRequest detail) {
        detail.requestEditAndReturnDetailDefault(key, id);
    }
}
