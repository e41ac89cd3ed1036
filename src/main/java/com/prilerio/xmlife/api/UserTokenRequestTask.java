/*
 * Task that keeps a token and an OrderSubmit and, when processed, calls checkOrder(token, order)
 * on the OrderCheckApi it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.dto.deal.OrderSubmit;

class UserTokenRequestTask extends Task<OrderCheckApi> {
    final UserApi api;
    final String token;
    final OrderSubmit order;

    UserTokenRequestTask(UserApi api, OrderCheckApi detail, String token, OrderSubmit extra) {
        super(detail);
        this.api = api;
        this.token = token;
        this.order = extra;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(OrderCheckApi order) {
        // this.order reaches the stored OrderSubmit, because the parameter named order is the
        // OrderCheckApi.
        order.checkOrder(token, this.order);
    }
}
