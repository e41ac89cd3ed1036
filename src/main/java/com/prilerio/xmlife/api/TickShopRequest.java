/*
 * Sends a shop's checkbox state to the shopping cart service under the method "tickShop", with
 * shopId and isTicked as parameters. The reply payload is converted by getShops into a List of
 * ShopPromotions, which parseResponse returns.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.List;

/**
 * 
 * 点击店铺的checkbox时提交到后台的请求
 * 
 */
public class TickShopRequest extends ProxyRequest {

	public TickShopRequest() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 返回结果数据
	 * @return 返回结果数据
	 */ 
	public List<ShopPromotions> getShops() {
		try {
			//返回结果
			List<ShopPromotions> shops = (List<ShopPromotions>)JsonConverter.convert(getPayload(), List.class, new Class<?>[]{ShopPromotions.class}, 0, isCacheable());
			return shops;
		} catch (Exception e) {
			e.printStackTrace();
		}
		//返回空对象
		return null;
	}

	/**
	 * 执行该请求
	 * @param shopId  店铺id
	 * @param isTicked 是否选中的状态
	 * @return true为成功
	 */
	public boolean tickShop(String shopId, boolean isTicked) {
		// Each call without a service argument builds its own ShoppingCartService.
		return tickShop(shopId, isTicked, new ShoppingCartService());
	}

	/**
	 * 执行该请求
	 * @param shopId  店铺id
	 * @param isTicked 是否选中的状态
	 * @param serviceInfo ShoppingCartService
	 * @return true为成功
	 */
	public boolean tickShop(String shopId, boolean isTicked, ShoppingCartService serviceInfo) {
		JSONObject parameters = new JSONObject();
		try {
			parameters.put("shopId",shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			parameters.put("isTicked",isTicked);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceInfo, "tickShop", parameters, this);
	}

	@Override
	public Object parseResponse() {
		//返回数据
		return getShops();
	}

}
