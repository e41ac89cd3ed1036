/*
 * Wraps JCE ciphers for DES keys and encryption and for RSA public-key encryption. Each method
 * catches its own exceptions, logs them and returns null, so callers must check the result for
 * null. The String variants encode the text as UTF-8 and pass it to the byte-array variants.
 */
package com.prilerio.generic.rpc;

import android.annotation.SuppressLint;

import java.io.ByteArrayOutputStream;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CryptoUtil {
    private final static Logger log = LoggerFactory.getLogger(CryptoUtil.class);

    /**
     * Returns the encoded bytes of a new DES key, or null if key generation fails.
     */
    public static byte[] generateDesKey(){
        byte[] key = null;
        try{
            KeyGenerator keyGen = KeyGenerator.getInstance("DES");
            key = keyGen.generateKey().getEncoded();
        }catch(Exception e){
            log.error("generateDESKey", e);
        }
        return key;
    }

    public static byte[] rsaEncrypt(String content, PublicKey key){
        byte[] encoded = null;
        try{
            encoded = rsaEncrypt(content.getBytes("UTF-8"), key);
        }catch(Exception e){
            log.error("RSAEncrypt", e);
        }
        return encoded;
    }

    public static byte[] desEncrypt(String content, byte[] key){
        byte[] encoded = null;
        if (content != null){
            try{
                encoded = desEncrypt(content.getBytes("UTF-8"), key);
            }catch(Exception e){
                log.error("DESEncrypt", e);
            }
        }
        return encoded;
    }

    public static byte[] rsaEncrypt(byte[] plaintext, PublicKey key){
        byte[] encoded = null;
        if (plaintext != null && key != null){
            //最大明文長度 117
            int maxLen = 117;
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            try{
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, key);

                int length = plaintext.length;
                int offset = 0;
                // Each chunk is encrypted as its own RSA block and the outputs are joined; for
                // example, 300 bytes become chunks of 117, 117 and 66, giving three blocks.
                while (offset < length){
                    int toencode = Math.min(maxLen, length - offset);
                    byte[] sub = cipher.doFinal(plaintext, offset, toencode);
                    if (sub != null && sub.length > 0){
                        stream.write(sub);
                    }
                    // Stepping by maxLen works because only the last chunk can be shorter, and the
                    // loop ends after it.
                    offset += maxLen;
                }
                encoded = stream.toByteArray();
            }catch(Exception e){
                log.error("RSAEncrypt", e);
            }finally{
                try{
                    stream.close();
                }catch(Exception e){
                    log.error("close", e);
                }
            }
        }
        return encoded;
    }

    @SuppressLint("TrulyRandom")
    public static byte[] desDecrypt(byte[] encoded, byte[] key){
        byte[] plain = null;
        if (encoded != null){
            try{
                SecretKeySpec sks = new SecretKeySpec(key, "DES");
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                // Decryption must use the same key bytes and the same DES/ECB/PKCS5Padding
                // transformation as desEncrypt.
                cipher.init(Cipher.DECRYPT_MODE, sks, new SecureRandom());
                plain = cipher.doFinal(encoded);
            }catch(Exception e){
                log.error("DESDecrypt", e);
            }
        }
        return plain;
    }

    public static byte[] desEncrypt(byte[] plain, byte[] key){
        byte[] encoded = null;
        if (plain != null){
            try{
                SecretKeySpec sks = new SecretKeySpec(key, "DES");
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, sks, new SecureRandom());
                // PKCS5 padding rounds up to the next 8-byte block, so 10 bytes encrypt to 16, and
                // 8 bytes also encrypt to 16.
                encoded = cipher.doFinal(plain);
            }catch(Exception e){
                log.error("DESEncrypt", e);
            }
        }
        return encoded;
    }

}
