package com.prilerio.generic.cache;

import java.util.HashMap;

/**
 * Cipher keys for cache files, looked up by the "dk" header value.
 */
final class KeyMap extends HashMap<String,byte[]> {
  KeyMap (){
    // 8-byte key placeholder
    this.put("1", new byte[]{0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00});
  }
}
