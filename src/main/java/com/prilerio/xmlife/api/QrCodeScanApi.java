/*
 * Submits a scanned QR code string to the "scanQrCode" RPC and decodes the reply as a
 * ConfigItemDto. scanQrCode builds the request and passes it with this object to RpcClient.invoke.
 * parseResponse then converts getPayload() through invokeRemote.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.card.ConfigItemDto;

public class QrCodeScanApi extends ProxyRequest {

	public QrCodeScanApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #scanQrCode(String, MemberCardService)}，扫二维码
	 * @return ConfigItemDto,
	 */
	public ConfigItemDto invokeRemote() {
		ConfigItemDto result = null;
		
		try {
			// Exceptions are printed and the method then returns null.
			result = (ConfigItemDto) JsonConverter.convert(getPayload(), ConfigItemDto.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * Shortcut that uses a new MemberCardService.
	 */
	public boolean scanQrCode(String qrCode) {
		return scanQrCode(qrCode, new MemberCardService());
	}
	
	/**
	 * 扫二维码
	 * @param qrCode (String)qrcode
	 * @return BooleanResult, 成功
	 */
	public boolean scanQrCode(String qrCode, MemberCardService usedService) {
		JSONObject req_data = new JSONObject();
		try {
			// The qrCode string is sent exactly as given, including when it is null.
			req_data.put("qrCode", qrCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return RpcClient.invoke(usedService, "scanQrCode", req_data, this);
	}
}
