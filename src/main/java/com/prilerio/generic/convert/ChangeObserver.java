package com.prilerio.generic.convert;

/**
 * Told when a field of a ConvertibleMessage changes: the field's name, or null when any number of
 * fields may have changed (convertFrom, merge).
 */
public interface ChangeObserver {
	public void onChanged(String field);
}
