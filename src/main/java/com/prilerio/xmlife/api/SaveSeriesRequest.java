/*
 * Task that requests an area switch: process forwards the captured values, count and tag, in that
 * order, to requestSwitchAreaDefault.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * RPC Task
 */
class SaveSeriesRequest extends Task<SwitchAreaRequest> {

	final OrderApi owner;
	final double[] values;
	final int count;
	final String tag;
	
	SaveSeriesRequest(OrderApi owner, SwitchAreaRequest request, double[] values, int count, String tag) {
		super(request);
		this.owner = owner;
		// Stored by reference, so the array's contents at process time are used.
		this.values = values;
		this.count = count;
		this.tag = tag;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void process(SwitchAreaRequest request) {
		request.requestSwitchAreaDefault(values, count, tag);
	}
}
