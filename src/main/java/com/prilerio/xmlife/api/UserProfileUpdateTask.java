/*
 * Task that keeps a token, an OrderSubmit and eight profile values and, when processed, passes all
 * ten in constructor order to submitOrder on the OrderSubmitApi it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;
import com.prilerio.xmlife.dto.deal.OrderSubmit;

class UserProfileUpdateTask extends Task<OrderSubmitApi> {
    final UserApi api;
    final String token;
    final OrderSubmit order;
    final String session;
    /**
     * These two are boxed, so they may hold null; height, weight and marital are primitives.
     */
    final Boolean necessary;
    final Integer age;
    final double height;
    final double weight;
    final String nationality;
    final boolean marital;
    final String occupation;

    UserProfileUpdateTask(UserApi api, OrderSubmitApi detail, String token, OrderSubmit order, String session, Boolean necessary, Integer age, double height, double weight, String nationality, boolean marital, String occupation) {
        super(detail);
        this.api = api;
        this.token = token;
        this.order = order;
        this.session = session;
        this.necessary = necessary;
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.nationality = nationality;
        this.marital = marital;
        this.occupation = occupation;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(OrderSubmitApi order) {
        // The parameter named order hides the OrderSubmit field, so this.order is needed to pass
        // the stored OrderSubmit rather than the OrderSubmitApi.
        order.submitOrder(token, this.order, session, necessary, age, height, weight, nationality, marital, occupation);
    }
}
