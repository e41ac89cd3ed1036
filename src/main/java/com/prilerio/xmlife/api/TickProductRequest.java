/*
 * Submits a product's checkbox state to the shopping cart service and reads back a promotions
 * list. tickProduct puts productId and the isTicked boolean into the parameters and invokes
 * "tickProduct". parseResponse then converts the payload into a List of ShopPromotions.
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
 * 当商品checkBox选中时提交到后台的请求
 * 
 */
public class TickProductRequest extends ProxyRequest {

	public TickProductRequest() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 返回结果数据
	 * @return 返回结果数据
	 */
	public List<ShopPromotions> getProducts() {
		try {
			//返回结果
			List<ShopPromotions> products = (List<ShopPromotions>)JsonConverter.convert(getPayload(), List.class, new Class<?>[]{ShopPromotions.class}, 0, isCacheable());
			return products;
		} catch (Exception e) {
			e.printStackTrace();
		}
		//返回空对象
		return null;
	}

	/**
	 * 执行该请求
	 * @param productId 商品id
	 * @param isTicked  是否选中的状态
	 * @return true为成功
	 */
	public boolean tickProduct(String productId, boolean isTicked) {
		// A new ShoppingCartService is created for every call.
		return tickProduct(productId, isTicked, new ShoppingCartService());
	}

	/**
	 * 执行该请求
	 * @param productId 商品id
	 * @param isTicked  是否选中的状态
	 * @param serviceInfo ShoppingCartService
	 * @return true为成功
	 */
	public boolean tickProduct(String productId, boolean isTicked, ShoppingCartService serviceInfo) {
		JSONObject parameters = new JSONObject();
		try {
			parameters.put("productId",productId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The primitive isTicked is autoboxed to Boolean when stored.
			parameters.put("isTicked",isTicked);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceInfo, "tickProduct", parameters, this);
	}

	@Override
	public Object parseResponse() {
		//返回数据
		return getProducts();
	}

}
