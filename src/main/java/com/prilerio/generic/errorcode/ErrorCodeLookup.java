/*
 * Turns a numeric error code into the name of the constant that defines it, using two lookups over
 * static maps that the static initializer fills once at class load. getErrorName asks
 * buildLookupKey to choose one class for the code from codeClassNames, which yields a "class:code"
 * key. That key is looked up first in shortConstantNames and then in constantNames. No instance
 * state is involved, and the maps are only read after loading, so callers can use the class
 * without any setup or call order.
 */
package com.prilerio.generic.errorcode;

import java.util.HashMap;

public class ErrorCodeLookup {

	/**
	 * Maps each code to the fully qualified names of the classes that define it; one code can
	 * belong to several classes (181 to three), and the first array element is the class used when
	 * the caller's class name matches none.
	 */
	public static final HashMap<Integer, String[]> codeClassNames = new HashMap<Integer, String[]>();
	/**
	 * Keyed by the chosen class name, a colon and the code; values are the simple class name, a
	 * dot and the constant name, so results here carry their class prefix.
	 */
	public static final HashMap<String, String> constantNames = new HashMap<String, String>();
	/**
	 * Holds only keys for com.prilerio.generic.rpc.error.RpcErrorCodeConstant, and its values drop
	 * the class prefix; getErrorName reads this map before constantNames.
	 */
	public static final HashMap<String, String> shortConstantNames = new HashMap<String, String>();
	
	static {
		// Only -10010 to -10003 are registered for this class, so a code such as -10002 finds no
		// entry and getErrorName returns null for it.
		codeClassNames.put(-10010,  new String[] { "com.prilerio.generic.rpc.error.RpcErrorCodeConstant" });
		codeClassNames.put(-10009,  new String[] { "com.prilerio.generic.rpc.error.RpcErrorCodeConstant" });
		codeClassNames.put(-10008,  new String[] { "com.prilerio.generic.rpc.error.RpcErrorCodeConstant" });
		codeClassNames.put(-10007,  new String[] { "com.prilerio.generic.rpc.error.RpcErrorCodeConstant" });
		codeClassNames.put(-10006,  new String[] { "com.prilerio.generic.rpc.error.RpcErrorCodeConstant" });
		codeClassNames.put(-10005,  new String[] { "com.prilerio.generic.rpc.error.RpcErrorCodeConstant" });
		codeClassNames.put(-10004,  new String[] { "com.prilerio.generic.rpc.error.RpcErrorCodeConstant" });
		codeClassNames.put(-10003,  new String[] { "com.prilerio.generic.rpc.error.RpcErrorCodeConstant" });
		// Code -36 is skipped in this run, so getErrorName(-36, anything) returns null even though
		// its neighbours resolve.
		codeClassNames.put(-39,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-38,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-37,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-35,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-34,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-33,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-32,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-31,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-30,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-29,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-28,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-27,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-26,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-25,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-24,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		codeClassNames.put(-23,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth" });
		// Codes -22 to -20 list two classes, so className decides which one forms the key. Without
		// a match the first, "com.prilerio.xmlife.constant.IReturnCodeAuth", is used.
		codeClassNames.put(-22,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth", "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-21,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth", "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-20,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAuth", "com.prilerio.generic.rpc.base.IReturnCode" });
		// These codes list only the generic return-code class, so the className argument cannot
		// change the result; -15 always gives "IReturnCode.NETWORK_TIMEOUT".
		codeClassNames.put(-19,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-18,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-17,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-16,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-15,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-14,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-13,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-12,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-11,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-10,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-9,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-8,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-7,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-6,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-5,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-4,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		// For -3 the first entry is the default. The key
		// "com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-3" is built only when the caller
		// passes that class name explicitly.
		codeClassNames.put(-3,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode", "com.prilerio.generic.rpc.error.RpcErrorCodeConstant" });
		codeClassNames.put(-2,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(-1,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		codeClassNames.put(0,  new String[] { "com.prilerio.generic.rpc.base.IReturnCode" });
		// With no matching class name, code 1 resolves under IMService to "IMService.SEND_FAILED";
		// passing "com.prilerio.im.constants.DeliverErrorCodes" gives
		// "DeliverErrorCodes.INVALID_TO_ID" instead.
		codeClassNames.put(1,  new String[] { "com.prilerio.xmlife.rpc.IMService", "com.prilerio.im.constants.DeliverErrorCodes" });
		codeClassNames.put(2,  new String[] { "com.prilerio.im.constants.DeliverErrorCodes" });
		// Positive codes are registered only at the listed values; gaps such as 162 or 188 have no
		// entry and resolve to null.
		codeClassNames.put(161,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeArea" });
		codeClassNames.put(170,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(171,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(172,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(173,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(174,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(175,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(176,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(177,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(178,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(179,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		codeClassNames.put(180,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct" });
		// For 181 to 183 the default is the product-category class: getErrorName(182, null) gives
		// "IReturnCodeProductCategory.NAME_TOO_LONG", while passing the address class name gives
		// "IReturnCodeAddress.INVALID_DESC".
		codeClassNames.put(181,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProductCategory", "com.prilerio.xmlife.constant.IReturnCodeProduct", "com.prilerio.xmlife.constant.IReturnCodeAddress" });
		codeClassNames.put(182,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProductCategory", "com.prilerio.xmlife.constant.IReturnCodeProduct", "com.prilerio.xmlife.constant.IReturnCodeAddress" });
		codeClassNames.put(183,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProductCategory", "com.prilerio.xmlife.constant.IReturnCodeProduct", "com.prilerio.xmlife.constant.IReturnCodeAddress" });
		codeClassNames.put(184,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeProduct", "com.prilerio.xmlife.constant.IReturnCodeAddress" });
		codeClassNames.put(185,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAddress" });
		codeClassNames.put(186,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAddress" });
		codeClassNames.put(187,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeAddress" });
		// Code 191 defaults to AppraiseResult and yields "AppraiseResult.INVALID_STAR_NUM"; naming
		// the shop class gives "IReturnCodeShop.NAME_TOO_LONG".
		codeClassNames.put(191,  new String[] { "com.prilerio.xmlife.constant.deal.AppraiseResult", "com.prilerio.xmlife.constant.IReturnCodeShop" });
		codeClassNames.put(192,  new String[] { "com.prilerio.xmlife.constant.deal.AppraiseResult" });
		codeClassNames.put(193,  new String[] { "com.prilerio.xmlife.constant.deal.AppraiseResult" });
		codeClassNames.put(194,  new String[] { "com.prilerio.xmlife.constant.deal.AppraiseResult" });
		codeClassNames.put(195,  new String[] { "com.prilerio.xmlife.constant.deal.AppraiseResult" });
		codeClassNames.put(196,  new String[] { "com.prilerio.xmlife.constant.deal.AppraiseResult" });
		// For 201 to 203 the charge-card class is the default, so a shopping-cart meaning is
		// returned only when the caller names
		// "com.prilerio.xmlife.constant.IReturnCodeShoppingCart" exactly.
		codeClassNames.put(201,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard", "com.prilerio.xmlife.constant.IReturnCodeShoppingCart" });
		codeClassNames.put(202,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard", "com.prilerio.xmlife.constant.IReturnCodeShoppingCart" });
		codeClassNames.put(203,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard", "com.prilerio.xmlife.constant.IReturnCodeShoppingCart" });
		codeClassNames.put(204,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(205,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(206,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(207,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(208,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(209,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(210,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(211,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(212,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(213,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(220,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(221,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeChardCard" });
		codeClassNames.put(301,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeRating" });
		codeClassNames.put(302,  new String[] { "com.prilerio.xmlife.constant.IReturnCodeRating" });

		// Every lookup starts from codeClassNames, so a key added here is reachable only if its
		// class is also listed in codeClassNames for that code. The order of these puts has no
		// effect on the HashMap.
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-1", "IReturnCode.RPC_INVALID_PARAM");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-10", "IReturnCode.EXCEED_LIMIT");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-11", "IReturnCode.BLOCKED_DEVICEID");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-12", "IReturnCode.BLOCKED_USERID");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-13", "IReturnCode.UNKOWN");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-14", "IReturnCode.BAD_FORMAT");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-15", "IReturnCode.NETWORK_TIMEOUT");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-16", "IReturnCode.USER_CHANGED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-17", "IReturnCode.TOO_FREQUENT");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-18", "IReturnCode.ACTION_FAILED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-19", "IReturnCode.REQUEST_FILTERED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-2", "IReturnCode.BUS_INVALID_PARAM");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-20", "IReturnCode.ASYNC_CALL_TIMEOUT");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-21", "IReturnCode.ASYNC_CALL_ERROR");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-22", "IReturnCode.SESSION_CLEARED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-3", "IReturnCode.SESSION_TIMEOUTED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-4", "IReturnCode.DATABASE_ERROR");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-5", "IReturnCode.USER_NOT_EXISTED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-6", "IReturnCode.PERMISSION_DENIED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-7", "IReturnCode.UPLOAD_FAILED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-8", "IReturnCode.FORCED_UPGRADED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:-9", "IReturnCode.VERSION_UNMATCHED");
		constantNames.put("com.prilerio.generic.rpc.base.IReturnCode:0", "IReturnCode.OK");
		// The shorter map holds the same keys for this class and is read first, so getErrorName
		// does not return these prefixed values while those short entries exist.
		constantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10003", "RpcErrorCodeConstant.STRING_LENGTH_ERROR");
		constantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10004", "RpcErrorCodeConstant.INT_RANGE_ERROR");
		constantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10005", "RpcErrorCodeConstant.NOT_NULL");
		constantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10006", "RpcErrorCodeConstant.NO_SUCH_METHOD");
		constantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10007", "RpcErrorCodeConstant.ARRAY_LENGTH_ERROR");
		constantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10008", "RpcErrorCodeConstant.LONG_RANGE_ERROR");
		constantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10009", "RpcErrorCodeConstant.ID_FORMAT_ERROR");
		constantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10010", "RpcErrorCodeConstant.NOT_ALLOWED");
		constantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-3", "RpcErrorCodeConstant.SESSION_TIMEOUTED");
		constantNames.put("com.prilerio.im.constants.DeliverErrorCodes:1", "DeliverErrorCodes.INVALID_TO_ID");
		constantNames.put("com.prilerio.im.constants.DeliverErrorCodes:2", "DeliverErrorCodes.SAVE_FAILED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAddress:181", "IReturnCodeAddress.INVALID_PHONE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAddress:182", "IReturnCodeAddress.INVALID_DESC");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAddress:183", "IReturnCodeAddress.INVALID_CONTACTS");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAddress:184", "IReturnCodeAddress.DUPLICATE_ADDRESS");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAddress:185", "IReturnCodeAddress.INVALID_LOCATION");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAddress:186", "IReturnCodeAddress.INVALID_DISTRICT_NAME");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAddress:187", "IReturnCodeAddress.INVALID_CITY_CODE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeArea:161", "IReturnCodeArea.DUPLICATE_NAME");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-20", "IReturnCodeAuth.USER_BLOCKED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-21", "IReturnCodeAuth.DEVICE_BLOCKED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-22", "IReturnCodeAuth.USER_NOT_EXIST");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-23", "IReturnCodeAuth.PASSWORD_INVALID");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-24", "IReturnCodeAuth.PHONE_ALREADY_REGISTERED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-25", "IReturnCodeAuth.AUTHCODE_EXPIRE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-26", "IReturnCodeAuth.INVALID_AUTHCODE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-27", "IReturnCodeAuth.INVALID_AUTH_TYPE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-28", "IReturnCodeAuth.INVALID_PHONE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-29", "IReturnCodeAuth.OLD_PASSWORD_INVALID");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-30", "IReturnCodeAuth.PHONE_NOT_BINDED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-31", "IReturnCodeAuth.USERNAME_REGISTERED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-32", "IReturnCodeAuth.INVALID_NAME_LENGTH");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-33", "IReturnCodeAuth.INVALID_NAME_CHAR");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-34", "IReturnCodeAuth.ACCNAME_MODIFYED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-35", "IReturnCodeAuth.ACCNAME_REGISTERED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-37", "IReturnCodeAuth.PHONE_NOT_EXIST");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-38", "IReturnCodeAuth.IDCARD_ALREADY_REGISTERED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeAuth:-39", "IReturnCodeAuth.USER_NOT_ACTIVE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:201", "IReturnCodeChardCard.CAN_NOT_USED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:202", "IReturnCodeChardCard.NO_START");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:203", "IReturnCodeChardCard.EXPIRED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:204", "IReturnCodeChardCard.BACKED_COMPLETE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:205", "IReturnCodeChardCard.EXISTS_NEWS");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:206", "IReturnCodeChardCard.EXISTS");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:207", "IReturnCodeChardCard.CARD_IS_USED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:208", "IReturnCodeChardCard.CARD_IS_DISABLED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:209", "IReturnCodeChardCard.BATCH_OUT_OF_USEF_NUM");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:210", "IReturnCodeChardCard.BATCH_NOT_BEGIN");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:211", "IReturnCodeChardCard.BATCH_END");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:212", "IReturnCodeChardCard.EXISTS_NEWS_ONLINE_CHARGE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:213", "IReturnCodeChardCard.EXISTS_NEWS_ONLINE_CHARGE_DEVICE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:220", "IReturnCodeChardCard.BATCH_OUT_OF_DEVICE_LIMIT");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeChardCard:221", "IReturnCodeChardCard.CHARGE_CARD_CLOSED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:170", "IReturnCodeProduct.PRODUCT_CATEGORY_IS_NOT_LEAF");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:171", "IReturnCodeProduct.DUPLICATE_NAME");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:172", "IReturnCodeProduct.DESC_TOO_LONG");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:173", "IReturnCodeProduct.UNIT_NOT_EXISTS");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:174", "IReturnCodeProduct.TEMPLATE_NOT_EXISTS");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:175", "IReturnCodeProduct.NAME_TOO_LONG");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:176", "IReturnCodeProduct.FPRICE_LTOREQ_ZERO");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:177", "IReturnCodeProduct.PPRICE_LTOREQ_ZERO");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:178", "IReturnCodeProduct.DPRICE_LT_ZERO");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:179", "IReturnCodeProduct.NOT_OPER_STATUS");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:180", "IReturnCodeProduct.SHOP_NOT_SET_STORE_LIMIT");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:181", "IReturnCodeProduct.PRODUCT_NOT_EXIST");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:182", "IReturnCodeProduct.ILLEGAL_PRODUCT_STORE_VALUE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:183", "IReturnCodeProduct.PRODUCT_EXISTED_IN_SHOP");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProduct:184", "IReturnCodeProduct.PRODUCT_EXISTED_IN_STORE");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProductCategory:181", "IReturnCodeProductCategory.DUPLICATE_NAME");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProductCategory:182", "IReturnCodeProductCategory.NAME_TOO_LONG");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeProductCategory:183", "IReturnCodeProductCategory.NOT_EMPTY_CATEGORY");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeRating:301", "IReturnCodeRating.RATED");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeRating:302", "IReturnCodeRating.OVERTIME");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeShop:191", "IReturnCodeShop.NAME_TOO_LONG");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeShoppingCart:201", "IReturnCodeShoppingCart.SHOPPINGCART_SINGLE_PRODUCT_LIMIT");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeShoppingCart:202", "IReturnCodeShoppingCart.SHOPPINGCART_FORCE_REFRESH");
		constantNames.put("com.prilerio.xmlife.constant.IReturnCodeShoppingCart:203", "IReturnCodeShoppingCart.PRODUCT_SOLD_OUT");
		constantNames.put("com.prilerio.xmlife.constant.deal.AppraiseResult:191", "AppraiseResult.INVALID_STAR_NUM");
		constantNames.put("com.prilerio.xmlife.constant.deal.AppraiseResult:192", "AppraiseResult.INVALID_GOOD_REVIEW");
		constantNames.put("com.prilerio.xmlife.constant.deal.AppraiseResult:193", "AppraiseResult.INVALID_BAD_REVIEW");
		constantNames.put("com.prilerio.xmlife.constant.deal.AppraiseResult:194", "AppraiseResult.APPRAISED");
		constantNames.put("com.prilerio.xmlife.constant.deal.AppraiseResult:195", "AppraiseResult.INVALID_DEAL");
		constantNames.put("com.prilerio.xmlife.constant.deal.AppraiseResult:196", "AppraiseResult.INVALID_DEAL_STATUS");
		constantNames.put("com.prilerio.xmlife.rpc.IMService:1", "IMService.SEND_FAILED");

		// Each key here also exists in constantNames, so removing a line here changes the result
		// for that code from the bare name to the prefixed one rather than to null.
		shortConstantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10003", "STRING_LENGTH_ERROR");
		shortConstantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10004", "INT_RANGE_ERROR");
		shortConstantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10005", "NOT_NULL");
		shortConstantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10006", "NO_SUCH_METHOD");
		shortConstantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10007", "ARRAY_LENGTH_ERROR");
		shortConstantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10008", "LONG_RANGE_ERROR");
		shortConstantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10009", "ID_FORMAT_ERROR");
		shortConstantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-10010", "NOT_ALLOWED");
		shortConstantNames.put("com.prilerio.generic.rpc.error.RpcErrorCodeConstant:-3", "SESSION_TIMEOUTED");

	}


	/**
	 * Returns the constant name for the code as seen from className, or null when the code is not
	 * registered or no name is stored for the chosen key. className may be null or unknown; in
	 * either case the code's first registered class is used.
	 */
	public static String getErrorName(int errorCode, String className) {
		String name = buildLookupKey(errorCode, className);
		if (name == null) return null;
		// Short names win over qualified ones. For code -10005 with class
		// "com.prilerio.generic.rpc.error.RpcErrorCodeConstant", this returns "NOT_NULL" rather than
		// "RpcErrorCodeConstant.NOT_NULL", even though both maps hold that key.
		String lookup = shortConstantNames.get(name);
		// Falls through to the qualified map; if neither map holds the key, lookup stays null.
		if (lookup == null) {
			lookup = constantNames.get(name);
		}
		return lookup;
	}
	
	// Uses the given class if it is registered for the code, otherwise the first registered class.
	private static String buildLookupKey(int errorCode, String className) {
		// The int is boxed to Integer for the map lookup; an unregistered code gives null here.
		String[] classes = codeClassNames.get(errorCode);
		// Also guards against an empty array, which would otherwise make classes[0] throw
		// ArrayIndexOutOfBoundsException.
		if (classes == null || classes.length < 1) return null;
		String sn = classes[0];
		// The comparison calls equals on the stored name, so a null className simply never
		// matches. Matching needs the exact, case-sensitive, fully qualified name. For -21,
		// passing just "IReturnCode" falls back to the auth class and gives
		// "IReturnCodeAuth.DEVICE_BLOCKED", while the full
		// "com.prilerio.generic.rpc.base.IReturnCode" gives "IReturnCode.ASYNC_CALL_ERROR".
		for (String n: classes) {
			if (n.equals(className)) {
				sn = n;
				// Stops at the first match. The arrays hold no repeated names, so stopping early
				// does not change which class is picked.
				break;
			}
		}
		// The key is the chosen class name, a colon and the code in decimal with its sign. Code -3
		// under its first entry gives "com.prilerio.generic.rpc.base.IReturnCode:-3". Keys in
		// constantNames and shortConstantNames must be spelled in exactly this form, or the lookup
		// finds nothing and returns null.
		return sn + ":" + errorCode;
	}

}
