/*
 * Reasons for taking a product offline, coded as distinct powers of two from 1 to 32 and converted
 * through a static map. Matching names carry different codes in ProductRectifyReason, for example
 * PIC_ERROR is 2 here and 4 there.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum ProductOfflineReason{
	PRODUCT_STOCK_OUT(1,"商品缺货"),
	PIC_ERROR(2,"图片错误"),
	PRICE_ERROR(4,"价格错误"),
	STANDARD_ERROR(8,"规格错误"),
	PRODUCT_NAME_ERROR(16,"商品名错误"),
	BARCODE_ERROR(32,"条形码错误"),
;

public int code;
public String desc;
private static final Map<Integer, ProductOfflineReason> codeMap = new HashMap<Integer, ProductOfflineReason>();

static{
        codeMap.put(1, PRODUCT_STOCK_OUT);
        codeMap.put(2, PIC_ERROR);
        codeMap.put(4, PRICE_ERROR);
        codeMap.put(8, STANDARD_ERROR);
        codeMap.put(16, PRODUCT_NAME_ERROR);
        codeMap.put(32, BARCODE_ERROR);
}

ProductOfflineReason(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * Looks up exactly one code. A mask such as 2 | 32 = 34 is not a key and yields null.
 */
public static ProductOfflineReason deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
