/*
 * Task that requests a repurchase: process forwards recordId and values to
 * requestRePurchaseDefault.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * RPC Task
 */
class SaveRecordRequest extends Task<RePurchaseRequest> {

	final OrderApi owner;
	final Long recordId;
	final double[] values;
	
	SaveRecordRequest(OrderApi owner, RePurchaseRequest request, Long recordId, double[] values) {
		super(request);
		this.owner = owner;
		this.recordId = recordId;
		// The array is kept by reference, so any changes the caller makes before process runs are
		// what gets sent.
		this.values = values;
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	protected void process(RePurchaseRequest request) {
		request.requestRePurchaseDefault(recordId, values);
	}
}
