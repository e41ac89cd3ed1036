/*
 * Builds an Observable for the weather configuration by wrapping a fresh WeatherConfigRequest in a
 * GetInfoRequest task on each call.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ObservableUtil;
import com.prilerio.xmlife.dto.message.MessageInfo;

public class InfoService {

	public InfoService() {
		Class<Hack> hackClass = Hack.class;
	}

	public rx.Observable<MessageInfo> getWeatherConfig() {
		return ObservableUtil.toObservable(
			new GetInfoRequest(this, 
				new WeatherConfigRequest()
			)
		);
	}
}
