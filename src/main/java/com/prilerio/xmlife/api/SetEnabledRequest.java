/*
 * Task that ticks a product: process passes the captured text and enabled flag to tickProduct on
 * the TickProductRequest it receives.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * RPC Task
 */
class SetEnabledRequest extends Task<TickProductRequest> {

	final OrderApi owner;
	final String text;
	final boolean enabled;
	
	SetEnabledRequest(OrderApi owner, TickProductRequest request, String text, boolean enabled) {
		super(request);
		this.owner = owner;
		this.text = text;
		this.enabled = enabled;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void process(TickProductRequest request) {
		request.tickProduct(text, enabled);
	}
}
