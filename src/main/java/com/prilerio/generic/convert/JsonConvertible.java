package com.prilerio.generic.convert;

/**
 * JSON数据源(JSONObject)转为Java对象
 *
 */
public interface JsonConvertible {
	
	/**
	 * 获取JSON转换的字段
	 */
	public String _getDefalutField();
	
	/**
	 * 获取JSON
	 */
	public abstract Object _getAsObject(boolean includeClass);

	/**
	 * 转成JSON
	 */
	public abstract Object _getAsObject(boolean includeClass, boolean includeDefaultProperties);
	
	/**
	 * 从JSON构建对象
	 */
	public abstract boolean convertFrom(Object param, boolean keepUnknownFields);
		
	/**
	 * 从JSON构建对象
	 */
	public abstract boolean convertFrom(Object param, boolean keepUnknownFields, boolean verifyData);
	
}
