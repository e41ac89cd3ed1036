/*
 * Holds a cache file's payload bytes and header values, with a lookup for string-typed headers.
 */
package com.prilerio.generic.cache;

import java.util.Map;

public class CacheEntry {
  public byte[] data;
  public Map<String,Object> values;

  public String getString(String name){
    if(values == null){
      return null;
    }else {
      Object value = values.get(name);
      // Yields null when the name is absent or its value isn't a String.
      return (value!=null)&&(value instanceof String)?(String)value:null;
    }
  }
}
