/*
 * Task that keeps one boolean and, when processed, passes it to requestShoppingCartDetailDefault
 * on the ShoppingCartDetailQuery it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class OrderListTask2 extends Task<ShoppingCartDetailQuery> {
    final OrderApi api;
    /**
     * Holds the service flag passed to OrderApi.listAllOrders.
     */
    final boolean id;

    OrderListTask2(OrderApi api, ShoppingCartDetailQuery detail, boolean id) {
        super(detail);
        this.api = api;
        this.id = id;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ShoppingCartDetailQuery detail) {
        detail.requestShoppingCartDetailDefault(id);
    }
}
