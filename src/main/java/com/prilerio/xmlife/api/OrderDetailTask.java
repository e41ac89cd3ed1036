/*
 * Task that keeps a long id and, when processed, passes it to requestDeleteExpireProductDefault on
 * the ExpireProductDeleteRequest it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

// 订单详情请求
class OrderDetailTask extends Task<ExpireProductDeleteRequest> {
    final OrderApi api;
    final long id;

    OrderDetailTask(OrderApi api, ExpireProductDeleteRequest request, long id) {
        super(request);
        this.api = api;
        this.id = id;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ExpireProductDeleteRequest detail) {
        // The id is the one given to OrderApi.getOrderDetail.
        detail.requestDeleteExpireProductDefault(this.id);
    }
}
