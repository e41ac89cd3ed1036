/*
 * Exposes an object as a fastjson JSONObject through one method.
 */
package com.prilerio.generic.convert;

import com.alibaba.fastjson.JSONObject;

/**
 * JSON源（RPC）
 *
 */
public interface RpcJsonSource {
	public JSONObject _getRpcJSONObject();
}
