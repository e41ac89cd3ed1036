package com.prilerio.generic.convert;

import com.alibaba.fastjson.JSONObject;

import java.util.Set;

/**
 * A message backed by one JSON object (raw field names; the "confusion" form uses the short
 * names), converted from and to JSONObject, JSON text and other messages.
 */
public interface ConvertibleMessage {

	public Set<String> _getAllFields();

	public JSONObject _getAsJsonObject();

	public JSONObject _getAsJsonObject(boolean flag);

	public Number _getAsNumber();

	public Object _getAsObject();

	public Object _getAsObject(boolean confusion);

	public Object _getAsObject(boolean confusion, boolean clone);

	public String _getAsString();

	public String _getDefalutField();

	public Object _getField(String field);

	public Class<?> _getFieldType(String field);

	public Class<?>[] _getGenricFieldType(String field);

	public boolean _setField(String field, Object value);

	public void _setObjectObserver(ChangeObserver observer);

	public boolean convertFrom(Object obj);

	public boolean convertFrom(Object obj, boolean confusion);

	public boolean convertFrom(Object obj, boolean confusion, boolean clone);

	public boolean convertFromSuper(ConvertibleMessage cm);

	public boolean convertTo(ConvertibleMessage cm);

	public boolean convertTo(ConvertibleMessage cm, boolean clone);

	public boolean merge(ConvertibleMessage cm);
}
