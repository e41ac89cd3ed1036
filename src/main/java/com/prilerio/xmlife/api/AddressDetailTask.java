/*
 * Task that keeps a member and an id and, when processed, asks the PromotionPageApi it is given to
 * load the page for them.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class AddressDetailTask extends Task<PromotionPageApi> {
    final AddressApi api;
    final String member;
    final String id;

    AddressDetailTask(AddressApi api, PromotionPageApi request, String member, String id) {
        super(request);
        this.api = api;
        this.member = member;
        this.id = id;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(PromotionPageApi address) {
        // The order is member then id, the same order in which AddressApi.getAddress receives
        // them.
        address.loadPromotionPage(member, id);
    }
}
