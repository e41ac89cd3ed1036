/*
 * Task that fetches the weather configuration: process calls fetchWeatherConfig on the
 * WeatherConfigRequest it is given, and InfoService creates the task in getWeatherConfig.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

/**
 * RPC Task
 */
class GetInfoRequest extends Task<WeatherConfigRequest> {

	final InfoService owner;
	
	GetInfoRequest(InfoService owner, WeatherConfigRequest request) {
		super(request);
		this.owner = owner;
		Class<Hack> hackClass = Hack.class;
	}

    @Override
    protected void process(WeatherConfigRequest request) {
        request.fetchWeatherConfig();
    }
}
