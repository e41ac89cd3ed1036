/*
 * Task that ticks a shop: process passes the captured text and visible flag to tickShop on the
 * TickShopRequest it receives.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * RPC Task
 */
class SetVisibleRequest extends Task<TickShopRequest> {

	final OrderApi owner;
	final String text;
	final boolean visible;
	
	SetVisibleRequest(OrderApi owner, TickShopRequest request, String text, boolean visible) {
		super(request);
		this.owner = owner;
		this.text = text;
		this.visible = visible;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void process(TickShopRequest request) {
		request.tickShop(text, visible);
	}
}
