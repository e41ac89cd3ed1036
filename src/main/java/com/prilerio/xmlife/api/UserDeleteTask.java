/*
 * Task that keeps a long id and, when processed, passes it to confirmPayment on the
 * OrderPaymentApi it is given; UserApi.deleteUser creates it.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class UserDeleteTask extends Task<OrderPaymentApi> {
    final UserApi api;
    final long id;

    UserDeleteTask(UserApi api, OrderPaymentApi request, long id) {
        super(request);
        this.api = api;
        this.id = id;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(OrderPaymentApi order) {
        order.confirmPayment(id);
    }
}
