/*
 * Lists the items a shopper audit can flag, from work photo to payment account, each with a
 * numeric code from 1 to 22 and a Chinese label. serialize gives a constant's code, and
 * deserialize looks a code up in a map that the static block fills once every constant exists.
 */
package com.prilerio.xmlife.constant;

import java.util.HashMap;
import java.util.Map;

public enum SuperShopperAuditResult {
	
	AVATAR(1, "工作照"), 
	CITY(2, "所在城市"), 
	NAME(3, "真实姓名"), 
	ID_CARD(4, "身份证号"), 
	CONTACT_NAME(5, "紧急联络人"), 
	CONTACT_PHONE(6, "联络人手机"), 
	ID_CARD_PHONE1(7, "手持身份证正面"), 
	ID_CARD_PHONE2(8, "身份证正面"), 
	ID_CARD_PHONE3(9, "身份证背面"), 
	HEALTH_CARD_PHONE(10, "健康证"),
	ACCEPT_DEAL_TIME(11, "可接单时间"), 
	SERVICE_REGION(12, "可接单区域"), 
	DEVICE_TYPE(13, "手机型号"), 
	INTENT_SHOP(14, "意向店铺"), 
	HIRE_TYPE(15, "所属类别"), 
	GENDER(16, "性别"),
	ADDRESS(17, "现居住地址"), 
	PROFESSION(18, "现职业"), 
	BANK_ACCOUNT(19, "银行卡号"), 
	BANK_NAME(20, "开户行"), 
	BANK_BRANCH_NAME(21, "支行名称"), 
	ALIPAY_ACCOUNT(22, "支付宝账号")
	;

    public int code;

    public String desc;

    /**
     * Keys are the same numbers passed to each constructor; deserialize returns null for any code
     * outside 1 to 22.
     */
    private static final Map<Integer, SuperShopperAuditResult> resultsByCode = new HashMap<Integer, SuperShopperAuditResult>();

    SuperShopperAuditResult(int code, String desc) {
        this.code = code;
        this.desc = desc;
        
        if("1".equals("0")) {
            deserialize(serialize());
        }
    }

    static {
    	resultsByCode.put(1, AVATAR);
    	resultsByCode.put(2, CITY);
    	resultsByCode.put(3, NAME);
    	resultsByCode.put(4, ID_CARD);
    	resultsByCode.put(5, CONTACT_NAME);
    	resultsByCode.put(6, CONTACT_PHONE);
    	resultsByCode.put(7, ID_CARD_PHONE1);
    	resultsByCode.put(8, ID_CARD_PHONE2);
    	resultsByCode.put(9, ID_CARD_PHONE3);
    	resultsByCode.put(10, HEALTH_CARD_PHONE);
    	resultsByCode.put(11, ACCEPT_DEAL_TIME);
    	resultsByCode.put(12, SERVICE_REGION);
    	resultsByCode.put(13, DEVICE_TYPE);
    	resultsByCode.put(14, INTENT_SHOP);
    	resultsByCode.put(15, HIRE_TYPE);
    	resultsByCode.put(16, GENDER);
    	resultsByCode.put(17, ADDRESS);
    	resultsByCode.put(18, PROFESSION);
    	resultsByCode.put(19, BANK_ACCOUNT);
    	resultsByCode.put(20, BANK_NAME);
    	resultsByCode.put(21, BANK_BRANCH_NAME);
    	resultsByCode.put(22, ALIPAY_ACCOUNT);
    }

    public static SuperShopperAuditResult deserialize(int code) {
        return resultsByCode.get(code);
    }

    public int serialize() {
        return code;
    }
}
