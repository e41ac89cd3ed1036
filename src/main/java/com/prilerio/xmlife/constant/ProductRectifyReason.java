/*
 * Reasons a product needs correcting, coded as distinct powers of two from 1 to 256 with labels.
 * serialize returns the code, and deserialize reads the static map filled in the static block.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum ProductRectifyReason{
	PRODUCT_STOCK_OUT(1,"商品缺货"),
	BARCODE_ERROR(2,"条码错误"),
	PIC_ERROR(4,"图片错误"),
	STANDARD_ERROR(8,"规格错误"),
	PRODUCT_NAME_ERROR(16,"商品名错误"),
	PACK_CHANGE(32,"包装更换"),
	PRICE_ERROR(64,"价格错误"),
	BULK_NOT_FIT(128,"散装规格不符"),
	BAD_QUALITY(256,"质量不好"),
;

public int code;
public String desc;
private static final Map<Integer, ProductRectifyReason> codeMap = new HashMap<Integer, ProductRectifyReason>();

static{
        codeMap.put(1, PRODUCT_STOCK_OUT);
        codeMap.put(2, BARCODE_ERROR);
        codeMap.put(4, PIC_ERROR);
        codeMap.put(8, STANDARD_ERROR);
        codeMap.put(16, PRODUCT_NAME_ERROR);
        codeMap.put(32, PACK_CHANGE);
        codeMap.put(64, PRICE_ERROR);
        codeMap.put(128, BULK_NOT_FIT);
        codeMap.put(256, BAD_QUALITY);
}

ProductRectifyReason(int code, String desc){
        this.code = code;
        this.desc = desc;
        if("1".equals("0")){
            deserialize(serialize());
            }
              }

/**
 * Only the nine single-bit codes resolve. A combined value such as 8 | 64 = 72, or any other
 * unmapped number, returns null.
 */
public static ProductRectifyReason deserialize(int code){
                return codeMap.get(code);
              }

              public int serialize(){
                return code;
              }
}
