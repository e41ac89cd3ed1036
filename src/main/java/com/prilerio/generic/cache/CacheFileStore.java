/*
 * Reads and writes cache files made of "name:value" header lines, an empty line, then a payload
 * run through CryptoUtil's DES calls under a key picked by the "dk" header. load reads the whole
 * file, lets ServerClock.splitHeaders fill the header map and return the payload, then decrypts
 * when the named key is in the shared table. save always writes "dk" as "1" and encrypts with that
 * key when the table has it. Both methods look keys up in the same static map.
 */
package com.prilerio.generic.cache;

import com.prilerio.generic.rpc.CryptoUtil;
import com.prilerio.generic.rpc.ServerClock;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class CacheFileStore {
  private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(CacheFileStore.class);

  /**
   * Maps a "dk" header value to key bytes; load and save both read it.
   */
  private static final Map<String,byte[]> keys = new KeyMap();
  public static CacheEntry load(String fileName){
    // Stays null for a null file name.
    CacheEntry cacheEntry = null;
    if(fileName!=null) {
      cacheEntry = new CacheEntry();
      byte[] data=null;
      try {
        File file = new File(fileName);
        // A missing or unreadable file, or one under 2 bytes, gives null rather than an empty
        // entry.
        if (!file.exists() || !file.canRead() || file.length() < 2) {
          return null;
        }
        data = new byte[(int) file.length()];
        try (DataInputStream is = new DataInputStream(new FileInputStream(file))) {
          is.readFully(data);
        }
      } catch (Exception e) {
        logger.error("read", e);
        return null;
      }

      int remaining = data != null ? data.length : 0;
      if (remaining < 2) {
        return null;
      }
      Map<String, Object> props = new HashMap<>();
      cacheEntry.data = ServerClock.splitHeaders(data, props);
      cacheEntry.values = props;
      // "dk" names the key the payload was encrypted with
      String key = cacheEntry.getString("dk");
      if (key != null) {
        byte[] secret = keys.get(key);
        // The payload is left as read when it is 2 bytes or shorter or when the key name isn't in
        // the table.
        if (secret != null && cacheEntry.data != null && cacheEntry.data.length > 2) {
          cacheEntry.data = CryptoUtil.desDecrypt(cacheEntry.data, secret);
        }
      }
    }
    return cacheEntry;
  }
  //save data to file: "name:value" header lines, a blank line, then the encrypted payload
  public static void save(CacheEntry entry, String fileName) {
    if (fileName!=null&&entry!=null) {
      FileOutputStream os = null;
      try {
        File file = new File(fileName);
        File parent = file.getParentFile();
        if(parent != null && !parent.exists()){
          parent.mkdirs();
        }
        os = new FileOutputStream(file);
        Map<String, Object> props = entry.values;
        if (props == null) {
          props = new HashMap<>();
        }
        String version = "1";
        // When the entry has values, this is the caller's own map, so the entry's "dk" is changed
        // too.
        props.put("dk", version);
        for (String name : props.keySet()) {
          Object value = props.get(name);
          os.write(name.getBytes());
          os.write(":".getBytes());
          // A null value throws here; the catch logs it and the file stays partly written.
          os.write(value.toString().getBytes());
          os.write("\n".getBytes());
        }

        // The empty line separates the header block from the payload bytes.
        os.write("\n".getBytes());
        if (entry.data != null) {
          byte[] secret = keys.get(version);
          byte[] buffer = entry.data;
          // With no key for version "1" the payload is written as is.
          if (secret != null) {
            buffer = CryptoUtil.desEncrypt(buffer, secret);
          }
          if (buffer != null) {
            os.write(buffer);
          }
        }
        os.flush();
        os.close();
      } catch (Exception e) {
        logger.error("read", e);
        // The partly written file is left in place.
        ServerClock.closeQuietly(os);
      }
    }
  }
}
