/*
 * Task that keeps a member and, when processed, asks the PromotionGroupApi it is given to load the
 * group for that member.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class AddressListTask2 extends Task<PromotionGroupApi> {
    final AddressApi api;
    final String member;

    AddressListTask2(AddressApi api, PromotionGroupApi detail, String member) {
        super(detail);
        this.api = api;
        this.member = member;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(PromotionGroupApi address) {
        address.loadPromotionGroup(member);
    }
}
