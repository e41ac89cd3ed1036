/*
 * Wraps one fastjson JSONObject (mObj) as a product record: typed getters read a key on demand,
 * convert it through JsonConverter and keep the result in the value cache reached through
 * _getFromCache and _setToCache. Static extractX methods do the key lookup and conversion on any
 * JSONObject. Instance getters add a null check on mObj, a cache lookup and a primitive default.
 * Instance setters write the cache, then the JSONObject, then notify the observer, in that order.
 * Four shared static maps, filled once under a class lock, give the generic conversion code each
 * field's name, type and element type, while convertFrom, setJsonObject and merge load data and
 * toString or the _getAs methods hand it out.
 */
package com.prilerio.xmlife.dto.shop;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.generic.convert.StringHandler;
import com.prilerio.xmlife.dto.model.JsonModel;
import com.prilerio.xmlife.dto.promotion.PromotionDto;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Both _getRawJSONObject and _getRpcJSONObject hand out the same mObj instance, so callers that
 * edit it directly bypass the cache and the change flag.
 */
public class Product extends JsonModel implements JsonConvertible, RpcJsonSource {

	/**
	 * Element types for collection-typed fields; only barCodeList and descImages have entries, and
	 * any other name falls back to _getGenricFieldTypeStatic.
	 */
	private static HashMap<String, Class<?>[]> fieldGenericTypes = null;
	/**
	 * Declared Java type per field name, which the generic converter uses to type values; being
	 * non-null also marks the four maps as filled.
	 */
	private static HashMap<String, Class<?>> fieldTypes = null;
	/**
	 * Maps a raw field name to its confusion name; each of the 62 entries maps a name to itself,
	 * so for these fields both names are the same string.
	 */
	private static HashMap<String, String> confusionNames = null;
	/**
	 * Reverse of confusionNames, again holding the 62 names each mapped to itself.
	 */
	private static HashMap<String, String> rawNames = null;
	/**
	 * Every static and instance lookup below calls this first, so the maps are filled on first use
	 * rather than at class load.
	 */
	private static void initFieldMaps() {
		// The lock is taken on every call, not only the first, so a reader that returns from here
		// always sees the maps fully filled.
		synchronized (Product.class) {
			// fieldTypes is assigned and filled inside this same locked block, so a second thread
			// can only observe it non-null after the whole fill has finished.
			if (fieldTypes != null) {
				return;
			}

			// All four maps are created together here; none of them is touched after this block,
			// so later reads need no further locking.
			fieldGenericTypes = new HashMap<String, Class<?>[]>();
			fieldTypes = new HashMap<String, Class<?>>();
			confusionNames = new HashMap<String, String>();
			rawNames = new HashMap<String, String>();

			// Identity entries: _getConfusionName("price") and _getRawName("price") both yield
			// "price".
			confusionNames.put("barCodeList", "barCodeList");
			confusionNames.put("boothId", "boothId");
			confusionNames.put("brandId", "brandId");
			confusionNames.put("brandName", "brandName");
			confusionNames.put("bulk", "bulk");
			confusionNames.put("canPartialReturn", "canPartialReturn");
			confusionNames.put("categoryIds", "categoryIds");
			confusionNames.put("created", "created");
			confusionNames.put("descImages", "descImages");
			confusionNames.put("description", "description");
			confusionNames.put("discountedPrice", "discountedPrice");
			confusionNames.put("displayedPrice", "displayedPrice");
			confusionNames.put("dprice", "dprice");
			confusionNames.put("extraServiceCharge", "extraServiceCharge");
			confusionNames.put("imported", "imported");
			confusionNames.put("isTop", "isTop");
			confusionNames.put("lowestPrice", "lowestPrice");
			confusionNames.put("marketingType", "marketingType");
			confusionNames.put("monthSoldCount", "monthSoldCount");
			confusionNames.put("names", "names");
			confusionNames.put("newProduct", "newProduct");
			confusionNames.put("offlineReason", "offlineReason");
			confusionNames.put("originalPrice", "originalPrice");
			confusionNames.put("picture", "picture");
			confusionNames.put("pictures", "pictures");
			confusionNames.put("pid", "pid");
			confusionNames.put("pprice", "pprice");
			confusionNames.put("prefixNames", "prefixNames");
			confusionNames.put("premiumPrice", "premiumPrice");
			confusionNames.put("prerogative", "prerogative");
			confusionNames.put("price", "price");
			confusionNames.put("promotionInfo", "promotionInfo");
			confusionNames.put("rank", "rank");
			confusionNames.put("relProducts", "relProducts");
			confusionNames.put("relatedProducts", "relatedProducts");
			confusionNames.put("returnEnable", "returnEnable");
			confusionNames.put("rootCategories", "rootCategories");
			confusionNames.put("sameBrandCount", "sameBrandCount");
			confusionNames.put("sellWell", "sellWell");
			confusionNames.put("seller", "seller");
			confusionNames.put("sellerId", "sellerId");
			confusionNames.put("shopId", "shopId");
			confusionNames.put("shopLogo", "shopLogo");
			confusionNames.put("shopName", "shopName");
			confusionNames.put("skuId", "skuId");
			confusionNames.put("soldCount", "soldCount");
			confusionNames.put("soldOut", "soldOut");
			confusionNames.put("specName", "specName");
			confusionNames.put("status", "status");
			confusionNames.put("stock", "stock");
			confusionNames.put("templateId", "templateId");
			confusionNames.put("topTime", "topTime");
			confusionNames.put("totalSoldCount", "totalSoldCount");
			confusionNames.put("unit", "unit");
			confusionNames.put("updated", "updated");
			confusionNames.put("weight", "weight");
			confusionNames.put("preloaded", "preloaded");
			confusionNames.put("enabled", "enabled");
			confusionNames.put("sortOrder", "sortOrder");
			confusionNames.put("flag", "flag");
			confusionNames.put("limitCount", "limitCount");
			confusionNames.put("limitType", "limitType");

			rawNames.put("barCodeList", "barCodeList");
			rawNames.put("boothId", "boothId");
			rawNames.put("brandId", "brandId");
			rawNames.put("brandName", "brandName");
			rawNames.put("bulk", "bulk");
			rawNames.put("canPartialReturn", "canPartialReturn");
			rawNames.put("categoryIds", "categoryIds");
			rawNames.put("created", "created");
			rawNames.put("descImages", "descImages");
			rawNames.put("description", "description");
			rawNames.put("discountedPrice", "discountedPrice");
			rawNames.put("displayedPrice", "displayedPrice");
			rawNames.put("dprice", "dprice");
			rawNames.put("extraServiceCharge", "extraServiceCharge");
			rawNames.put("imported", "imported");
			rawNames.put("isTop", "isTop");
			rawNames.put("lowestPrice", "lowestPrice");
			rawNames.put("marketingType", "marketingType");
			rawNames.put("monthSoldCount", "monthSoldCount");
			rawNames.put("names", "names");
			rawNames.put("newProduct", "newProduct");
			rawNames.put("offlineReason", "offlineReason");
			rawNames.put("originalPrice", "originalPrice");
			rawNames.put("picture", "picture");
			rawNames.put("pictures", "pictures");
			rawNames.put("pid", "pid");
			rawNames.put("pprice", "pprice");
			rawNames.put("prefixNames", "prefixNames");
			rawNames.put("premiumPrice", "premiumPrice");
			rawNames.put("prerogative", "prerogative");
			rawNames.put("price", "price");
			rawNames.put("promotionInfo", "promotionInfo");
			rawNames.put("rank", "rank");
			rawNames.put("relProducts", "relProducts");
			rawNames.put("relatedProducts", "relatedProducts");
			rawNames.put("returnEnable", "returnEnable");
			rawNames.put("rootCategories", "rootCategories");
			rawNames.put("sameBrandCount", "sameBrandCount");
			rawNames.put("sellWell", "sellWell");
			rawNames.put("seller", "seller");
			rawNames.put("sellerId", "sellerId");
			rawNames.put("shopId", "shopId");
			rawNames.put("shopLogo", "shopLogo");
			rawNames.put("shopName", "shopName");
			rawNames.put("skuId", "skuId");
			rawNames.put("soldCount", "soldCount");
			rawNames.put("soldOut", "soldOut");
			rawNames.put("specName", "specName");
			rawNames.put("status", "status");
			rawNames.put("stock", "stock");
			rawNames.put("templateId", "templateId");
			rawNames.put("topTime", "topTime");
			rawNames.put("totalSoldCount", "totalSoldCount");
			rawNames.put("unit", "unit");
			rawNames.put("updated", "updated");
			rawNames.put("weight", "weight");
			rawNames.put("preloaded", "preloaded");
			rawNames.put("enabled", "enabled");
			rawNames.put("sortOrder", "sortOrder");
			rawNames.put("flag", "flag");
			rawNames.put("limitCount", "limitCount");
			rawNames.put("limitType", "limitType");

			// Most numeric fields are primitive int, long or boolean; originalPrice alone is the
			// boxed Integer, matching its getter, which can return null.
			fieldTypes.put("barCodeList", List.class);
			fieldTypes.put("boothId", String.class);
			fieldTypes.put("brandId", String.class);
			fieldTypes.put("brandName", String.class);
			fieldTypes.put("bulk", boolean.class);
			fieldTypes.put("canPartialReturn", boolean.class);
			fieldTypes.put("categoryIds", String[].class);
			fieldTypes.put("created", long.class);
			fieldTypes.put("descImages", List.class);
			fieldTypes.put("description", String.class);
			fieldTypes.put("discountedPrice", int.class);
			fieldTypes.put("displayedPrice", int.class);
			fieldTypes.put("dprice", int.class);
			fieldTypes.put("extraServiceCharge", int.class);
			fieldTypes.put("imported", boolean.class);
			fieldTypes.put("isTop", boolean.class);
			fieldTypes.put("lowestPrice", boolean.class);
			fieldTypes.put("marketingType", int.class);
			fieldTypes.put("monthSoldCount", int.class);
			fieldTypes.put("names", String[].class);
			fieldTypes.put("newProduct", boolean.class);
			fieldTypes.put("offlineReason", int.class);
			fieldTypes.put("originalPrice", Integer.class);
			fieldTypes.put("picture", String.class);
			fieldTypes.put("pictures", String[].class);
			fieldTypes.put("pid", String.class);
			fieldTypes.put("pprice", int.class);
			fieldTypes.put("prefixNames", String[].class);
			fieldTypes.put("premiumPrice", int.class);
			fieldTypes.put("prerogative", boolean.class);
			fieldTypes.put("price", int.class);
			fieldTypes.put("promotionInfo", PromotionDto.class);
			fieldTypes.put("rank", int.class);
			fieldTypes.put("relProducts", Product[].class);
			fieldTypes.put("relatedProducts", Product[].class);
			fieldTypes.put("returnEnable", boolean.class);
			fieldTypes.put("rootCategories", ProductCategory[].class);
			fieldTypes.put("sameBrandCount", int.class);
			fieldTypes.put("sellWell", boolean.class);
			fieldTypes.put("seller", String.class);
			fieldTypes.put("sellerId", String.class);
			fieldTypes.put("shopId", String.class);
			fieldTypes.put("shopLogo", String.class);
			fieldTypes.put("shopName", String.class);
			fieldTypes.put("skuId", String.class);
			fieldTypes.put("soldCount", int.class);
			fieldTypes.put("soldOut", boolean.class);
			fieldTypes.put("specName", String.class);
			fieldTypes.put("status", int.class);
			fieldTypes.put("stock", int.class);
			fieldTypes.put("templateId", String.class);
			fieldTypes.put("topTime", long.class);
			fieldTypes.put("totalSoldCount", int.class);
			fieldTypes.put("unit", String.class);
			fieldTypes.put("updated", long.class);
			fieldTypes.put("weight", int.class);
			fieldTypes.put("preloaded", boolean.class);
			fieldTypes.put("enabled", boolean.class);
			fieldTypes.put("sortOrder", int.class);
			fieldTypes.put("flag", int.class);
			fieldTypes.put("limitCount", int.class);
			fieldTypes.put("limitType", int.class);

			// barCodeList holds String elements and descImages holds ShopPicture elements; the
			// converter needs these because List.class alone carries no element type.
			fieldGenericTypes.put("barCodeList", new Class<?>[] {
					 String.class
			});
			fieldGenericTypes.put("descImages", new Class<?>[] {
					 ShopPicture.class
			});
		}
	}

	/**
	 * 将另一个实例转换为 Product
	 * @param convertible 可转化的实体
	 * @return Product实体
	 */
	public static Product fromConvertible(JsonConvertible convertible) {
		// With both flags false, convertFrom takes the source's _getAsObject(false, false); for a
		// Product source that is its own mObj, so both instances then share one JSONObject and an
		// edit through either shows in both.
		return fromObject(convertible, false, false);
	}

	/**
	 * 将对象转换为 Product
	 * @param o 源数据
	 * @param confused 是否为混淆数据
	 * @param copy 是否复制数据
	 * @return Product实体，转换失败时返回null
	 */
	public static Product fromObject(Object o, boolean confused, boolean copy) {
		// Yields null for null input, an unsupported type, a string not starting with "{" or text
		// that fails to parse, so callers must check the result.
		Product dto = new Product();
		return dto.convertFrom(o, confused, copy) ? dto : null;
	}

	/**
	 * 将JSON字符串转换为 Product
	 * @param json json字符串
	 * @param confused 是否为混淆数据
	 * @return Product实体
	 */
	public static Product fromJson(String json, boolean confused) {
		// The confused flag selects whether key names are translated through confusionToRawObject
		// after parsing; the parsed object is never copied.
		return fromObject(json, confused, false);
	}

	/**
	 * 将JSON字符串转换为 Product
	 * @param json json字符串
	 * @return Product实体
	 */
	public static Product fromJson(String json) {
		// Example: fromJson("{\"pid\":\"a1\"}").getPid() returns "a1", while fromJson("[1]")
		// returns null because only text starting with "{" is accepted.
		return fromObject(json, false, false);
	}

	/**
	 * 提取templateId
	 * @param json json数据
	 * @return templateId
	 */
	public static String extractTemplateId(JSONObject json) {
		try {
			// A null json is passed on to the converter as a null value, and any exception from
			// the converter is printed and turned into null, so a missing key and an unconvertible
			// value look the same to callers.
			return (String)JsonConverter.convert(json == null ? null : json.get("templateId"),String.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取totalSoldCount
	 * @param json json数据
	 * @return totalSoldCount
	 */
	public static Integer extractTotalSoldCount(JSONObject json) {
		try {
			// Returns the boxed Integer so that absence stays null here; getTotalSoldCount turns
			// that null into 0.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("totalSoldCount"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取unit
	 * @param json json数据
	 * @return unit
	 */
	public static String extractUnit(JSONObject json) {
		try {
			// Same lookup pattern as the other extractors, reading the "unit" key with no element
			// types and a 0 argument to the converter.
			return (String)JsonConverter.convert(json == null ? null : json.get("unit"),String.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 根据字段的原始名字获取对应的泛型类型（如果有）,仅当字段的类型为集合或Map集合需要设置
	 * @param field 字段名字
	 * @return 泛型类型
	 */
	public static Class<?>[] getFieldGenericTypes(String field) {
		// A null name returns null before the maps are filled. Example: "barCodeList" gives
		// {String.class}, "descImages" gives {ShopPicture.class}, and "price" has no entry, so it
		// falls back to _getGenricFieldTypeStatic.
		if (field == null) {
			return null;
		} else {
			initFieldMaps();
			// Looked up by raw name only; since every listed name maps to itself, this makes no
			// difference for the fields known here.
			Class<?> gtypes[] =  fieldGenericTypes.get(field);
			return gtypes == null ? _getGenricFieldTypeStatic(field) : gtypes;
		}
	}

	/**
	 * 提取brandId
	 * @param json json数据
	 * @return brandId
	 */
	public static String extractBrandId(JSONObject json) {
		try {
			// brandId is typed as String; the converter decides how a non-string JSON value is
			// turned into one.
			return (String)JsonConverter.convert(json == null ? null : json.get("brandId"),String.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取brandName
	 * @param json json数据
	 * @return brandName
	 */
	public static String extractBrandName(JSONObject json) {
		try {
			// Failures are printed to the error stream rather than thrown, so a bad brandName
			// value surfaces as null from getBrandName.
			return (String)JsonConverter.convert(json == null ? null : json.get("brandName"),String.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取bulk
	 * @param json json数据
	 * @return bulk
	 */
	public static Boolean extractBulk(JSONObject json) {
		try {
			// Boolean target, so a missing "bulk" key gives null and isBulk reports false.
			return (Boolean)JsonConverter.convert(json == null ? null : json.get("bulk"),Boolean.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取categoryIds
	 * @param json json数据
	 * @return categoryIds
	 */
	public static String[] extractCategoryIds(JSONObject json) {
		try {
			// Target is String[].class; the result is whatever array the converter builds from the
			// JSON value under "categoryIds".
			return (String[])JsonConverter.convert(json == null ? null : json.get("categoryIds"),String[].class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取descImages
	 * @param json json数据
	 * @return descImages
	 */
	public static List<ShopPicture> extractDescImages(JSONObject json) {
		try {
			// Unlike the other extractors this passes element types, {ShopPicture.class} from
			// getFieldGenericTypes, so the converter can build ShopPicture elements; the cast to
			// List<ShopPicture> is unchecked.
			return (List<ShopPicture>)JsonConverter.convert(json == null ? null : json.get("descImages"),List.class,getFieldGenericTypes("descImages"),0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取discountedPrice
	 * @param json json数据
	 * @return discountedPrice
	 */
	public static Integer extractDiscountedPrice(JSONObject json) {
		try {
			// discountedPrice, displayedPrice and price are separate keys, each converted on its
			// own; none is derived from another here.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("discountedPrice"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取displayedPrice
	 * @param json json数据
	 * @return displayedPrice
	 */
	public static Integer extractDisplayedPrice(JSONObject json) {
		try {
			return (Integer)JsonConverter.convert(json == null ? null : json.get("displayedPrice"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取imported
	 * @param json json数据
	 * @return imported
	 */
	public static Boolean extractImported(JSONObject json) {
		try {
			return (Boolean)JsonConverter.convert(json == null ? null : json.get("imported"),Boolean.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取marketingType
	 * @param json json数据
	 * @return marketingType
	 */
	public static Integer extractMarketingType(JSONObject json) {
		try {
			// marketingType is an int code; its getter returns 0 both for an absent key and for a
			// stored 0.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("marketingType"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取names
	 * @param json json数据
	 * @return names
	 */
	public static String[] extractNames(JSONObject json) {
		try {
			// names and prefixNames are separate String[] keys read the same way.
			return (String[])JsonConverter.convert(json == null ? null : json.get("names"),String[].class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取newProduct
	 * @param json json数据
	 * @return newProduct
	 */
	public static Boolean extractNewProduct(JSONObject json) {
		try {
			return (Boolean)JsonConverter.convert(json == null ? null : json.get("newProduct"),Boolean.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取picture
	 * @param json json数据
	 * @return picture
	 */
	public static String extractPicture(JSONObject json) {
		try {
			return (String)JsonConverter.convert(json == null ? null : json.get("picture"),String.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取pictures
	 * @param json json数据
	 * @return pictures
	 */
	public static String[] extractPictures(JSONObject json) {
		try {
			return (String[])JsonConverter.convert(json == null ? null : json.get("pictures"),String[].class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取pid
	 * @param json json数据
	 * @return pid
	 */
	public static String extractPid(JSONObject json) {
		try {
			// pid is read as a String under the raw key "pid"; no other field is consulted.
			return (String)JsonConverter.convert(json == null ? null : json.get("pid"),String.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取prefixNames
	 * @param json json数据
	 * @return prefixNames
	 */
	public static String[] extractPrefixNames(JSONObject json) {
		try {
			return (String[])JsonConverter.convert(json == null ? null : json.get("prefixNames"),String[].class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取price
	 * @param json json数据
	 * @return price
	 */
	public static Integer extractPrice(JSONObject json) {
		try {
			return (Integer)JsonConverter.convert(json == null ? null : json.get("price"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取promotionInfo
	 * @param json json数据
	 * @return promotionInfo
	 */
	public static PromotionDto extractPromotionInfo(JSONObject json) {
		try {
			// The nested JSON under "promotionInfo" is handed to the converter with PromotionDto
			// as target type.
			return (PromotionDto)JsonConverter.convert(json == null ? null : json.get("promotionInfo"),PromotionDto.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取relProducts
	 * @param json json数据
	 * @return relProducts
	 */
	public static Product[] extractRelProducts(JSONObject json) {
		try {
			// relProducts and relatedProducts are separate keys, each converted into an array of
			// nested Product instances.
			return (Product[])JsonConverter.convert(json == null ? null : json.get("relProducts"),Product[].class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取relatedProducts
	 * @param json json数据
	 * @return relatedProducts
	 */
	public static Product[] extractRelatedProducts(JSONObject json) {
		try {
			return (Product[])JsonConverter.convert(json == null ? null : json.get("relatedProducts"),Product[].class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取returnEnable
	 * @param json json数据
	 * @return returnEnable
	 */
	public static Boolean extractReturnEnable(JSONObject json) {
		try {
			return (Boolean)JsonConverter.convert(json == null ? null : json.get("returnEnable"),Boolean.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置 returnEnable	
	 * @param value returnEnable值
	 * @param json json数据
	 */
	public static void setReturnEnable(boolean value, JSONObject json) {
		// A null json makes this a no-op; otherwise only the JSONObject is written, with no cache
		// update, change flag or observer call, which the instance setter adds.
		if (json == null) {
			return;
		}	
		try {
			// The value is stored as a boxed Boolean under the raw name "returnEnable".
			json.put("returnEnable", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 提取sameBrandCount
	 * @param json json数据
	 * @return sameBrandCount
	 */
	public static Integer extractSameBrandCount(JSONObject json) {
		try {
			// sameBrandCount follows the same Integer extraction; its getter defaults to 0.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("sameBrandCount"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取shopId
	 * @param json json数据
	 * @return shopId
	 */
	public static String extractShopId(JSONObject json) {
		try {
			return (String)JsonConverter.convert(json == null ? null : json.get("shopId"),String.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取soldOut
	 * @param json json数据
	 * @return soldOut
	 */
	public static Boolean extractSoldOut(JSONObject json) {
		try {
			// soldOut is a Boolean flag read directly from the JSON; no stock comparison takes
			// place here.
			return (Boolean)JsonConverter.convert(json == null ? null : json.get("soldOut"),Boolean.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取specName
	 * @param json json数据
	 * @return specName
	 */
	public static String extractSpecName(JSONObject json) {
		try {
			return (String)JsonConverter.convert(json == null ? null : json.get("specName"),String.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取status
	 * @param json json数据
	 * @return status
	 */
	public static Integer extractStatus(JSONObject json) {
		try {
			// status is returned as stored; this class attaches no meaning to particular values.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("status"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 提取stock
	 * @param json json数据
	 * @return stock
	 */
	public static Integer extractStock(JSONObject json) {
		try {
			// Example: for {"stock":5} this returns 5; for {} the converter receives null.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("stock"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取字段templateId
	 * @return templateId 
	 */	
	public String getTemplateId() {
		// Without data every getter returns its type's default without touching the cache.
		if (mObj == null) {
			return null;
		}
		// A null from the cache counts as a miss, so a field absent from mObj is extracted again
		// on every call instead of being remembered.
		String value = (String)this._getFromCache("templateId");
		if (value != null) {
			return value;
		} else {
			// On a miss the value is extracted from mObj and stored, so later calls skip
			// JsonConverter until the cache is cleared by convertFrom, setJsonObject, merge or
			// _setField.
			value = extractTemplateId(mObj);
			this._setToCache("templateId", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段totalSoldCount
	 * @return totalSoldCount 
	 */	
	public int getTotalSoldCount() {
		if (mObj == null) {
			return 0;
		}
		// The cast assumes the cache holds an Integer under this key; the setters and this getter
		// are the only writers shown for it.
		Integer value = (Integer)this._getFromCache("totalSoldCount");
		if (value != null) {
			return value;
		} else {
			value = extractTotalSoldCount(mObj);
			this._setToCache("totalSoldCount", value);
			// Example: for {"totalSoldCount":42} the first call extracts and caches 42 and later
			// calls return it from the cache; for {} each call returns 0.
			return value == null ? 0 : value;
		}
	}

	/**
	 * 获取字段unit
	 * @return unit 
	 */	
	public String getUnit() {
		if (mObj == null) {
			return null;
		}
		// String fields default to null when mObj is absent or the key is missing.
		String value = (String)this._getFromCache("unit");
		if (value != null) {
			return value;
		} else {
			value = extractUnit(mObj);
			this._setToCache("unit", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段brandId
	 * @return brandId 
	 */	
	public String getBrandId() {
		if (mObj == null) {
			return null;
		}
		String value = (String)this._getFromCache("brandId");
		if (value != null) {
			return value;
		} else {
			value = extractBrandId(mObj);
			this._setToCache("brandId", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段brandName
	 * @return brandName 
	 */	
	public String getBrandName() {
		if (mObj == null) {
			return null;
		}
		String value = (String)this._getFromCache("brandName");
		if (value != null) {
			return value;
		} else {
			value = extractBrandName(mObj);
			this._setToCache("brandName", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段bulk
	 * @return bulk 
	 */	
	public boolean isBulk() {
		if (mObj == null) {
			return false;
		}
		// Boolean getters map both "no data" and "key missing" to false, so callers cannot tell
		// those apart from a stored false.
		Boolean value = (Boolean)this._getFromCache("bulk");
		if (value != null) {
			return value;
		} else {
			value = extractBulk(mObj);
			this._setToCache("bulk", value);
			return value == null ? false : value;
		}
	}

	/**
	 * 获取字段categoryIds
	 * @return categoryIds 
	 */	
	public String[] getCategoryIds() {
		if (mObj == null) {
			return null;
		}
		// The cached array is returned as is, so every caller gets the same array instance until
		// the cache is cleared.
		String[] value = (String[])this._getFromCache("categoryIds");
		if (value != null) {
			return value;
		} else {
			value = extractCategoryIds(mObj);
			this._setToCache("categoryIds", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段descImages
	 * @return descImages 
	 */	
	public List<ShopPicture> getDescImages() {
		if (mObj == null) {
			return null;
		}
		// Unchecked cast: the cache stores the list produced by extractDescImages.
		List<ShopPicture> value = (List<ShopPicture>)this._getFromCache("descImages");
		if (value != null) {
			return value;
		} else {
			value = extractDescImages(mObj);
			this._setToCache("descImages", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段discountedPrice
	 * @return discountedPrice 
	 */	
	public int getDiscountedPrice() {
		if (mObj == null) {
			return 0;
		}
		// discountedPrice defaults to 0 when absent, the same as an explicit 0.
		Integer value = (Integer)this._getFromCache("discountedPrice");
		if (value != null) {
			return value;
		} else {
			value = extractDiscountedPrice(mObj);
			this._setToCache("discountedPrice", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 获取字段displayedPrice
	 * @return displayedPrice 
	 */	
	public int getDisplayedPrice() {
		if (mObj == null) {
			return 0;
		}
		// displayedPrice is read from its own key; no fallback to price or discountedPrice is
		// made.
		Integer value = (Integer)this._getFromCache("displayedPrice");
		if (value != null) {
			return value;
		} else {
			value = extractDisplayedPrice(mObj);
			this._setToCache("displayedPrice", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 获取字段imported
	 * @return imported 
	 */	
	public boolean isImported() {
		if (mObj == null) {
			return false;
		}
		Boolean value = (Boolean)this._getFromCache("imported");
		if (value != null) {
			return value;
		} else {
			value = extractImported(mObj);
			this._setToCache("imported", value);
			return value == null ? false : value;
		}
	}

	/**
	 * 获取字段marketingType
	 * @return marketingType 
	 */	
	public int getMarketingType() {
		if (mObj == null) {
			return 0;
		}
		Integer value = (Integer)this._getFromCache("marketingType");
		if (value != null) {
			return value;
		} else {
			value = extractMarketingType(mObj);
			this._setToCache("marketingType", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 获取字段names
	 * @return names 
	 */	
	public String[] getNames() {
		if (mObj == null) {
			return null;
		}
		// names is cached like the other arrays and comes back as the same instance on repeated
		// calls.
		String[] value = (String[])this._getFromCache("names");
		if (value != null) {
			return value;
		} else {
			value = extractNames(mObj);
			this._setToCache("names", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段newProduct
	 * @return newProduct 
	 */	
	public boolean isNewProduct() {
		if (mObj == null) {
			return false;
		}
		Boolean value = (Boolean)this._getFromCache("newProduct");
		if (value != null) {
			return value;
		} else {
			value = extractNewProduct(mObj);
			this._setToCache("newProduct", value);
			return value == null ? false : value;
		}
	}

	/**
	 * 获取字段picture
	 * @return picture 
	 */	
	public String getPicture() {
		if (mObj == null) {
			return null;
		}
		String value = (String)this._getFromCache("picture");
		if (value != null) {
			return value;
		} else {
			value = extractPicture(mObj);
			this._setToCache("picture", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段pictures
	 * @return pictures 
	 */	
	public String[] getPictures() {
		if (mObj == null) {
			return null;
		}
		String[] value = (String[])this._getFromCache("pictures");
		if (value != null) {
			return value;
		} else {
			value = extractPictures(mObj);
			this._setToCache("pictures", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段pid
	 * @return pid 
	 */	
	public String getPid() {
		if (mObj == null) {
			return null;
		}
		String value = (String)this._getFromCache("pid");
		if (value != null) {
			return value;
		} else {
			value = extractPid(mObj);
			this._setToCache("pid", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段prefixNames
	 * @return prefixNames 
	 */	
	public String[] getPrefixNames() {
		if (mObj == null) {
			return null;
		}
		String[] value = (String[])this._getFromCache("prefixNames");
		if (value != null) {
			return value;
		} else {
			value = extractPrefixNames(mObj);
			this._setToCache("prefixNames", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段price
	 * @return price 
	 */	
	public int getPrice() {
		if (mObj == null) {
			return 0;
		}
		// Example: for {"price":1200} getPrice returns 1200; if the key is missing it returns 0 on
		// each call and retries extraction each time.
		Integer value = (Integer)this._getFromCache("price");
		if (value != null) {
			return value;
		} else {
			value = extractPrice(mObj);
			this._setToCache("price", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 获取字段promotionInfo
	 * @return promotionInfo 
	 */	
	public PromotionDto getPromotionInfo() {
		if (mObj == null) {
			return null;
		}
		// Nested objects are cached too, so repeated calls return the same PromotionDto instance.
		PromotionDto value = (PromotionDto)this._getFromCache("promotionInfo");
		if (value != null) {
			return value;
		} else {
			value = extractPromotionInfo(mObj);
			this._setToCache("promotionInfo", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段relProducts
	 * @return relProducts 
	 */	
	public Product[] getRelProducts() {
		if (mObj == null) {
			return null;
		}
		// The nested Product array is built once and then served from the cache.
		Product[] value = (Product[])this._getFromCache("relProducts");
		if (value != null) {
			return value;
		} else {
			value = extractRelProducts(mObj);
			this._setToCache("relProducts", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段relatedProducts
	 * @return relatedProducts 
	 */	
	public Product[] getRelatedProducts() {
		if (mObj == null) {
			return null;
		}
		Product[] value = (Product[])this._getFromCache("relatedProducts");
		if (value != null) {
			return value;
		} else {
			value = extractRelatedProducts(mObj);
			this._setToCache("relatedProducts", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段returnEnable
	 * @return returnEnable 
	 */	
	public boolean isReturnEnable() {
		if (mObj == null) {
			return false;
		}
		// Reads through the cache, so after setReturnEnable(v) it returns v without reconverting.
		Boolean value = (Boolean)this._getFromCache("returnEnable");
		if (value != null) {
			return value;
		} else {
			value = extractReturnEnable(mObj);
			this._setToCache("returnEnable", value);
			return value == null ? false : value;
		}
	}

	/**
	 * 设置字段 returnEnable 内容	
	 * @param v returnEnable值
	 */
	public void setReturnEnable(boolean v) {
		// The change flag is raised before the write, which hasChanged then reports until a later
		// convertFrom resets it.
		mChanged = true;
		// Must run before the static setter, which returns without writing when its JSONObject is
		// null.
		this.checkAndCreate();
		// Caching the new value first keeps isReturnEnable in step with the JSON write on the next
		// line.
		this._setToCache("returnEnable", v);
		setReturnEnable(v, mObj);
		// The observer receives the raw field name so it can react to this one field.
		if (mObserver != null) {
			mObserver.handle("returnEnable");
		}
	}

	/**
	 * 获取字段sameBrandCount
	 * @return sameBrandCount 
	 */	
	public int getSameBrandCount() {
		if (mObj == null) {
			return 0;
		}
		// sameBrandCount uses the same cache-then-extract path with 0 as default.
		Integer value = (Integer)this._getFromCache("sameBrandCount");
		if (value != null) {
			return value;
		} else {
			value = extractSameBrandCount(mObj);
			this._setToCache("sameBrandCount", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 获取字段shopId
	 * @return shopId 
	 */	
	public String getShopId() {
		if (mObj == null) {
			return null;
		}
		// shopId is read as a String; a missing key gives null.
		String value = (String)this._getFromCache("shopId");
		if (value != null) {
			return value;
		} else {
			value = extractShopId(mObj);
			this._setToCache("shopId", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段soldOut
	 * @return soldOut 
	 */	
	public boolean isSoldOut() {
		if (mObj == null) {
			return false;
		}
		// soldOut defaults to false when the key is absent.
		Boolean value = (Boolean)this._getFromCache("soldOut");
		if (value != null) {
			return value;
		} else {
			value = extractSoldOut(mObj);
			this._setToCache("soldOut", value);
			return value == null ? false : value;
		}
	}

	/**
	 * 获取字段specName
	 * @return specName 
	 */	
	public String getSpecName() {
		if (mObj == null) {
			return null;
		}
		String value = (String)this._getFromCache("specName");
		if (value != null) {
			return value;
		} else {
			value = extractSpecName(mObj);
			this._setToCache("specName", value);
			return value == null ? null : value;
		}
	}

	/**
	 * 获取字段status
	 * @return status 
	 */	
	public int getStatus() {
		if (mObj == null) {
			return 0;
		}
		// status defaults to 0, which cannot be told apart from a stored 0.
		Integer value = (Integer)this._getFromCache("status");
		if (value != null) {
			return value;
		} else {
			value = extractStatus(mObj);
			this._setToCache("status", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 获取字段stock
	 * @return stock 
	 */	
	public int getStock() {
		if (mObj == null) {
			return 0;
		}
		// stock defaults to 0 when absent.
		Integer value = (Integer)this._getFromCache("stock");
		if (value != null) {
			return value;
		} else {
			value = extractStock(mObj);
			this._setToCache("stock", value);
			return value == null ? 0 : value;
		}
	}
	
	/**
	 * 提取limitType
	 * @param json json数据
	 * @return limitType
	 */
	public static Integer extractLimitType(JSONObject json) {
		try {
			// limitType is read as Integer like the other int fields.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("limitType"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置字段 limitType 内容
	 * @param value limitType值
	 * @param json json数据
	 */
	public static void setLimitType(int value, JSONObject json) {
		// Writes straight to the JSONObject; a null json makes this a no-op.
		if (json == null) {
			return;
		}	
		try {
			json.put("limitType", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取字段limitType
	 * @return limitType 
	 */	
	public int getLimitType() {
		if (mObj == null) {
			return 0;
		}
		// Reads limitType through the cache; defaults to 0.
		Integer value = (Integer)this._getFromCache("limitType");
		if (value != null) {
			return value;
		} else {
			value = extractLimitType(mObj);
			this._setToCache("limitType", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 设置字段 limitType 内容	
	 * @param v limitType值
	 */
	public void setLimitType(int v) {
		// Same order as the other setters: flag, create, cache, JSON write, observer.
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("limitType", v);
		setLimitType(v, mObj);
		if (mObserver != null) {
			mObserver.handle("limitType");
		}
	}

	/**
	 * 提取limitCount
	 * @param json json数据
	 * @return limitCount
	 */
	public static Integer extractLimitCount(JSONObject json) {
		try {
			// limitCount is read as Integer; absence gives null here and 0 from the getter.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("limitCount"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置字段 limitCount 内容
	 * @param value limitCount值
	 * @param json json数据
	 */
	public static void setLimitCount(int value, JSONObject json) {
		// A null json is ignored without error.
		if (json == null) {
			return;
		}	
		try {
			json.put("limitCount", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取字段limitCount
	 * @return limitCount 
	 */	
	public int getLimitCount() {
		if (mObj == null) {
			return 0;
		}
		// limitCount defaults to 0 when absent.
		Integer value = (Integer)this._getFromCache("limitCount");
		if (value != null) {
			return value;
		} else {
			value = extractLimitCount(mObj);
			this._setToCache("limitCount", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 设置字段 limitCount 内容	
	 * @param v limitCount值
	 */
	public void setLimitCount(int v) {
		// checkAndCreate lets this setter work on an empty instance: setLimitCount(3) on new
		// Product() yields {"limitCount":3}.
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("limitCount", v);
		setLimitCount(v, mObj);
		if (mObserver != null) {
			mObserver.handle("limitCount");
		}
	}

	/**
	 * 提取flag
	 * @param json json数据
	 * @return flag
	 */
	public static Integer extractFlag(JSONObject json) {
		try {
			// flag is read as an Integer; this class attaches no meaning to particular values.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("flag"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置字段 flag 内容
	 * @param value flag值
	 * @param json json数据
	 */
	public static void setFlag(int value, JSONObject json) {
		// Only the JSONObject is touched; the instance setter handles cache and observer.
		if (json == null) {
			return;
		}	
		try {
			json.put("flag", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取字段flag
	 * @return flag 
	 */	
	public int getFlag() {
		if (mObj == null) {
			return 0;
		}
		// flag defaults to 0.
		Integer value = (Integer)this._getFromCache("flag");
		if (value != null) {
			return value;
		} else {
			value = extractFlag(mObj);
			this._setToCache("flag", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 设置字段 flag 内容	
	 * @param v flag值
	 */
	public void setFlag(int v) {
		// Notifies the observer with "flag" after the value is in both cache and JSON.
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("flag", v);
		setFlag(v, mObj);
		if (mObserver != null) {
			mObserver.handle("flag");
		}
	}

	/**
	 * 提取sortOrder
	 * @param json json数据
	 * @return sortOrder
	 */
	public static Integer extractSortOrder(JSONObject json) {
		try {
			// sortOrder is read as Integer; absence gives null.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("sortOrder"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置字段 sortOrder 内容
	 * @param value sortOrder值
	 * @param json json数据
	 */
	public static void setSortOrder(int value, JSONObject json) {
		// A null json makes this a no-op.
		if (json == null) {
			return;
		}	
		try {
			json.put("sortOrder", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取字段sortOrder
	 * @return sortOrder 
	 */	
	public int getSortOrder() {
		if (mObj == null) {
			return 0;
		}
		// sortOrder defaults to 0, so absent entries compare equal to explicit zeros.
		Integer value = (Integer)this._getFromCache("sortOrder");
		if (value != null) {
			return value;
		} else {
			value = extractSortOrder(mObj);
			this._setToCache("sortOrder", value);
			return value == null ? 0 : value;
		}
	}

	/**
	 * 设置字段 sortOrder 内容	
	 * @param v sortOrder值
	 */
	public void setSortOrder(int v) {
		// Same four-step update as the other instance setters.
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("sortOrder", v);
		setSortOrder(v, mObj);
		if (mObserver != null) {
			mObserver.handle("sortOrder");
		}
	}

	/**
	 * 提取enabled
	 * @param json json数据
	 * @return enabled
	 */
	public static Boolean extractEnabled(JSONObject json) {
		try {
			// enabled is read as Boolean; absence gives null.
			return (Boolean)JsonConverter.convert(json == null ? null : json.get("enabled"),Boolean.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置字段 enabled 内容
	 * @param value enabled值
	 * @param json json数据
	 */
	public static void setEnabled(boolean value, JSONObject json) {
		// A null json makes this a no-op.
		if (json == null) {
			return;
		}	
		try {
			json.put("enabled", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取字段enabled
	 * @return enabled 
	 */	
	public boolean isEnabled() {
		if (mObj == null) {
			return false;
		}
		// enabled defaults to false when absent.
		Boolean value = (Boolean)this._getFromCache("enabled");
		if (value != null) {
			return value;
		} else {
			value = extractEnabled(mObj);
			this._setToCache("enabled", value);
			return value == null ? false : value;
		}
	}

	/**
	 * 设置字段 enabled 内容	
	 * @param v enabled值
	 */
	public void setEnabled(boolean v) {
		// Sets the flag, creates the object if needed, caches, writes and notifies.
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("enabled", v);
		setEnabled(v, mObj);
		if (mObserver != null) {
			mObserver.handle("enabled");
		}
	}

	/**
	 * 提取preloaded
	 * @param json json数据
	 * @return preloaded
	 */
	public static Boolean extractPreloaded(JSONObject json) {
		// preloaded is read as Boolean; absence gives null.
		try {
			return (Boolean)JsonConverter.convert(json == null ? null : json.get("preloaded"),Boolean.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 设置字段 preloaded 内容
	 * @param value preloaded值
	 * @param json json数据
	 */
	public static void setPreloaded(boolean value, JSONObject json) {
		// A null json makes this a no-op.
		if (json == null) {
			return;
		}	
		try {
			json.put("preloaded", value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取字段preloaded
	 * @return preloaded 
	 */	
	public boolean isPreloaded() {
		if (mObj == null) {
			return false;
		}
		// preloaded defaults to false when absent.
		Boolean value = (Boolean)this._getFromCache("preloaded");
		if (value != null) {
			return value;
		} else {
			value = extractPreloaded(mObj);
			this._setToCache("preloaded", value);
			return value == null ? false : value;
		}
	}

	/**
	 * 设置字段 preloaded 内容	
	 * @param v preloaded值
	 */
	public void setPreloaded(boolean v) {
		// Works on an empty instance because checkAndCreate runs before the JSON write.
		mChanged = true;
		this.checkAndCreate();
		this._setToCache("preloaded", v);
		setPreloaded(v, mObj);
		if (mObserver != null) {
			mObserver.handle("preloaded");
		}
	}

	/**
	 * 提取originalPrice
	 * @param json json数据
	 * @return originalPrice
	 */
	public static Integer extractOriginalPrice(JSONObject json) {
		try {
			// Boxed Integer target, matching the Integer.class entry in fieldTypes.
			return (Integer)JsonConverter.convert(json == null ? null : json.get("originalPrice"),Integer.class,null,0,false);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 获取字段originalPrice（装箱类型，缺失时为null）
	 * @return originalPrice 
	 */	
	public Integer getOriginalPrice() {
		// Unlike the other int fields, absence is reported as null rather than 0, so 0 here means
		// a stored 0.
		if (mObj == null) {
			return null;
		}
		Integer value = (Integer)this._getFromCache("originalPrice");
		if (value != null) {
			return value;
		} else {
			value = extractOriginalPrice(mObj);
			this._setToCache("originalPrice", value);
			// The extracted value is returned unchanged, null included, with no primitive default.
			return value;
		}
	}

	/**
	 * 构造函数
	 */
	public Product() {
		// 热修复补丁的类引用
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 构造函数，使用给定的JSON数据初始化
	 * @param json 数据对象
	 * @param confused 是否为混淆数据
	 * @param copy 是否复制数据
	 */
	public Product(JSONObject json, boolean confused, boolean copy) {
		// convertFrom's result is ignored; for a null json it returns false and mObj stays null,
		// so getters return defaults.
		this();
		convertFrom(json, confused, copy);
		// 热修复补丁的类引用
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * copy对象
	 * @return copy出来的结果
	 */
	public Product copy() {
		// Goes through clone, which builds a new instance from a copy of mObj.
		return (Product)clone();
	}

	/**
	 * 设置 JSON 数据对象，典型应用是首先创建一个空对象，然后直接将目标对象的 JSON 对象
	 * 赋值它。通过该函数，用户设置并在后续操作中直接使用该数据，而不会发生多余的复制
	 * @param jsonObj 数据对象
	 * @return 当前对象
	 */
	public Product setJsonObject(JSONObject jsonObj) {
		// Unlike convertFrom, this does not reset mChanged. The value cache is cleared, and the
		// object given is held, not copied.
		this._clearCache();
		// Passing null drops the data; getters then return defaults and the next setter starts a
		// fresh empty object.
		mObj = jsonObj;
		return this;
	}

	/**
	 * 获取该实体的所有字段名（仅包括原始字段名），二级以上的属性子属性不包括
	 * @return 原始字段名（一级）
	 */
	@Override
	public Set<String> _getAllFields() {
		// Returns a new set, the 62 names here plus whatever the superclass reports, so callers
		// may modify it.
		initFieldMaps();
		Set<String> flds = new HashSet<String>();
		flds.addAll(confusionNames.keySet());
		flds.addAll(super._getAllFields());
		return flds;
	}

	/**
	 * 获取该实体封装JSONObject类型，该对象等价于toString
	 * @return JSONObject实例对象
	 */
	@Override
	public JSONObject _getAsJsonObject() {
		// Neither translates names nor copies, so the result is mObj itself, created empty first
		// if absent.
		return _getAsJsonObject(false);
	}

	/**
	 * 获取该实体封装JSONObject类型，该对象等价于toString
	 * @param copyJson 是否copy JSON数据
	 * @return JSONObject
	 */
	@Override
	public JSONObject _getAsJsonObject(boolean copyJson) {
		// The cast holds because _getAsObject only returns mObj, a clone of it or
		// toConfusionObject's JSONObject.
		return (JSONObject) _getAsObject(false, copyJson);
	}

	/**
	 * 获取该实体的默认字段内容
	 * @return Number类型
	 */
	@Override
	public Number _getAsNumber() {
		// _getDefalutField returns null in this class, so this returns null unless a subclass
		// overrides that method.
		String dfield = _getDefalutField();
		if (dfield == null) {
			return null;
		} else {
			try {
				// Reached only when a default field name exists; a conversion failure is printed
				// and gives null.
				return (Number) JsonConverter.convert(_getField(dfield), Number.class,null,0,false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	/**
	 * 获取该实体的JSONObject对象，对象使用该实体的jsonObject包装，而不是复制
	 * @return 实体默认JSON对象
	 */
	@Override
	public Object _getAsObject() {
		// Returns mObj itself, not a copy, so edits by the caller go straight into this instance's
		// data.
		return _getAsObject(false, false);
	}

	/**
	 * 获取该实体的JSONObject对象，对象使用该实体的jsonObject包装，而不是复制
	 * @param confused 是否转换为混淆JSONObject
	 * @return JSONObject对象
	 */
	@Override
	public Object _getAsObject(boolean confused) {
		// Never copies; with confused true the name translation is left to toConfusionObject.
		return _getAsObject(confused, false);
	}

	/**
	 * 获取该实体的JSONObject对象
	 * @param confused 是否转换为混淆JSONObject
	 * @param copy 是否复制数据
	 * @return 根据需要转换成对应的JSONObject对象
	 */
	@Override
	public Object _getAsObject(boolean confused, boolean copy) {
		if (mObj == null) {
			// With no data an empty object is created and kept, so this call gives the instance
			// data; the confused flag is not applied in this branch.
			checkAndCreate();
			return (Object) (copy ? mObj.clone() : mObj);
		} else {
			if (confused) {
				// Delegates the name translation to the superclass; with copy false, whether the
				// result shares mObj depends on that call.
				return toConfusionObject(mObj, copy);
			} else {
				return (Object) (copy ? mObj.clone() : mObj);
			}
		}
	}

	/**
	 * 获取该实体的默认字段内容
	 * @return String类型
	 */
	@Override
	public String _getAsString() {
		// Same pattern as _getAsNumber: null while _getDefalutField returns null.
		String dfield = _getDefalutField();
		if (dfield == null) {
			return null;
		} else {
			try {
				return (String) JsonConverter.convert(_getField(dfield), String.class,null,0,false);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}

	/**
	 * 获取原始字段对应的混淆字段
	 * @param field 原始字段
	 * @return 混淆字段
	 */
	@Override
	public String _getConfusionName(String field) {
		// Known names translate to themselves; unknown ones go to the superclass. Example: "price"
		// gives "price".
		initFieldMaps();
		String confusionField = confusionNames.get(field);
		return confusionField == null ? super._getConfusionName(field)
				: confusionField;
	}

	/**
	 * 获取实体默认字段名，通过(_getAsNumber,_getAsString等情况下)
	 * @return 默认字段名
	 */
	@Override
	public String _getDefalutField() {
		// No default field is defined, which makes _getAsNumber and _getAsString return null.
		return null;
	}

	/**
	 * 获取混淆字段或原始字段对应的值
	 * @param confusionField 混淆后的字段或原始字段
	 * @return 获取结果
	 */
	@Override
	public Object _getField(String confusionField) {
		// Reads the key directly from mObj with no cache and no conversion, so the name must match
		// the stored key.
		return mObj == null ? null : mObj.get(confusionField);
	}

	/**
	 * 获取混淆字段或原始字段对应的类型（如果存在）
	 * @param field 混淆后的字段或原始字段
	 * @return 类型对象
	 */
	@Override
	public Class<?> _getFieldType(String field) {
		// Null gives null without filling the maps. Example: "pictures" gives String[].class and
		// "relProducts" gives Product[].class; names not listed go to the superclass.
		if (field == null) {
			return null;
		} else {
			initFieldMaps();
			Class<?> ret =  fieldTypes.get(field);
			return ret == null ? super._getFieldType(field) : ret;
		}
	}

	/**
	 * 获取某个字段的泛型类型（在集合情况下具备实际意义）
	 * @param field 字段名
	 * @return Class类型数组，默认为null
	 */
	@Override
	public Class<?>[] _getGenricFieldType(String field) {
		// Same result as the static getFieldGenericTypes, offered on the instance for the generic
		// conversion code.
		return getFieldGenericTypes(field);
	}

	/**
	 * 获取原始数据的json对象，方便快速进行jsonobject的获取
	 * @return 原始数据JSONObject
	 */
	@Override
	public JSONObject _getRawJSONObject() {
		// Returns the live object, or null when no data was loaded; nothing is created here.
		return mObj;
	}

	/**
	 * 获取混淆字段对应的原始字段
	 * @param field 混淆字段
	 * @return 原始字段
	 */
	@Override
	public String _getRawName(String field) {
		// Known names map to themselves; unknown ones go to the superclass.
		initFieldMaps();
		String rawField = rawNames.get(field);
		return rawField == null ? super._getRawName(field) : rawField;
	}

	/**
	 * 获取json对象，性能最高，因为在内部缓存中，直接返回，不经过混淆转化
	 * 用于将所有的原始数据返回，如果需要修改，必须标记mChanged
	 * @return JSONObject
	 */
	@Override
	public JSONObject _getRpcJSONObject() {
		// Same object as _getRawJSONObject; null when no data was loaded.
		return mObj;
	}

	/**
	 * 根据字段设置内容
	 * @param field 混淆字段或者原始字段
	 * @param value 字段对应的值
	 * @return true代表设定成功，false	 代表失败
	 */
	@Override
	public boolean _setField(String field, Object value) {
		// Flag and creation happen before the write, so the instance counts as changed even if the
		// put fails.
		mChanged = true;
		checkAndCreate();
		// Storing null makes the next getter miss the cache and reconvert from the newly stored
		// value.
		_setToCache(field, null);// 清除对应的cache数据

		try {
			// The value is first converted by JsonConverter.convertToType using its runtime class;
			// a null value is put as a null mapping under the key.
			mObj.put(field, value == null ? null : JsonConverter.convertToType(value, value.getClass(), false));
		} catch (JSONException e) {
			e.printStackTrace();
			// On failure the cache entry is already cleared and the observer is not called.
			return false;
		}

		// 执行回调
		if (mObserver != null) {
			// Called only after a successful put, with the field name as given by the caller.
			mObserver.handle(field);
		}

		return true;

	}

	/**
	 * 覆盖内部JSONObject对象
	 * @param json 原始数据对象
	 * @return 当前对象本身
	 */
	@Override
	public JsonModel _setJSONObject(JSONObject json) {
		// Delegates to setJsonObject, so the change flag is kept and the object is held without
		// copying.
		return setJsonObject(json);
	}

	/**
	 * 设置当前对象是否发生变化时的回调对象
	 * @param handler 设置字段更新的回调对象
	 */
	@Override
	public void _setObjectObserver(StringHandler handler) {
		// Only one observer is held; a new one replaces the old and null turns callbacks off.
		mObserver = handler;
	}

	/**
	 * 确保json被创建
	 */
	@Override
	protected void checkAndCreate() {
		// Lazily creates an empty JSONObject so that setters and merge always have a target.
		if (mObj == null) {
			mObj = new JSONObject();
		}
	}

	/**
	 * 对象克隆
	 * @return 克隆对象结果
	 */
	@Override
	public Object clone() {
		// Uses the copying path of convertFrom; if mObj is null, convertFrom returns false and the
		// clone has no data either.
		return new Product(mObj, false, true);
	}

	/**
	 * 对象克隆，不能够产生副作用
	 * @return JsonModel
	 */
	@Override
	public JsonModel cloneThis() {
		// Goes through copy, so the result is a new Product built from a copy of mObj.
		return copy();
	}

	/**
	 * 将一个混淆JSONObject转换为原始的JSONObject
	 * @param confusion 混淆数据对象
	 * @param copy 是否复制
	 * @return 原始数据对象
	 */
	@Override
	public JSONObject confusionToRawObject(JSONObject confusion, boolean copy) {
		// A null input is returned as null without calling the superclass.
		if (confusion == null) {
			return confusion;
		} else {
			return super.confusionToRawObject(confusion, copy);
		}
	}

	/**
	 * 转换JSONObject数据
	 * @param o 源数据，类型可以为 0.com.alibaba.fastjson.JSONObject
	 * 1.JsonConvertible
	 * 2.JSON字符串
	 * @return 转换是否成功
	 */
	@Override
	public boolean convertFrom(Object o) {
		// Defaults both flags to false: no name translation and no copy.
		return convertFrom(o, false, false);
	}

	/**
	 * 转换JSONObject数据
	 * @param o 源数据，类型可以为 0.com.alibaba.fastjson.JSONObject
	 * 1.JsonConvertible
	 * 2.JSON字符串
	 * @param from_confusion 来源数据是否为混淆数据
	 * @return 转换是否成功
	 */
	@Override
	public boolean convertFrom(Object o, boolean from_confusion) {
		// Adds no copy; the third flag stays false.
		return convertFrom(o, from_confusion, false);
	}

	/**
	 * 转换JSONObject数据
	 * @param o 源数据，类型可以为 0.com.alibaba.fastjson.JSONObject
	 * 1.JsonConvertible
	 * 2.JSON字符串
	 * @param from_confusion 来源数据是否为混淆数据
	 * @param to_confusion 是否复制来源数据
	 * @return 转换是否成功
	 */
	@Override
	public boolean convertFrom(Object o, boolean from_confusion,
			boolean to_confusion) {
		// Null input returns false before any state changes, so the cache, data and change flag
		// stay as they were.
		if (o == null) {
			return false;
		}
		// Reset before the type checks, so even an unsupported input leaves hasChanged false.
		mChanged = false;
		// The third flag acts as the copy flag: it is passed to confusionToRawObject or decides
		// whether the given object is cloned or held as is.
		if (o instanceof JSONObject) {// 目标为原始json对象
			this._clearCache();
			if (from_confusion) {
				mObj = confusionToRawObject((JSONObject) o, to_confusion);
			} else {
				mObj = to_confusion ? ((JSONObject) o).clone()
						: (JSONObject) o;
			}
		} else if (o instanceof JsonConvertible) {// 目标为JsonConvertible
			// from_confusion plays no part here; the source is asked for its raw, untranslated
			// object, copied when the third flag is true.
			this._clearCache();
			mObj = (JSONObject) ((JsonConvertible) o)._getAsObject(false,
					to_confusion);
		} else if (o instanceof String && ((String) o).startsWith("{")) {
			// Only strings whose first character is "{" reach this branch; " {}" with a leading
			// space falls through to the unsupported case and returns false.
			this._clearCache();
			// Malformed text returns false. By then the cache is already cleared but mObj still
			// holds the old object.
			JSONObject json;
			try {
				// fastjson parses the text into a new JSONObject, so the not-copied case still
				// yields an object no one else holds.
				json = JSONObject.parseObject((String) o);
			} catch (JSONException e) {
				e.printStackTrace();
				return false;
			}
			// Same choice as the JSONObject branch, applied to the freshly parsed object.
			if (from_confusion) {
				mObj = confusionToRawObject(json, to_confusion);
			} else {
				mObj = to_confusion ? json.clone() : json;
			}
		} else {// 类型不支持
			// Reached for types such as Integer or JSON array text like "[1]".
			return false;
		}
		return true;
	}

	/**
	 * 转换为父类数据
	 * @param derived 子类对象
	 * @return 转换是否成功
	 */
	@Override
	public boolean convertFromSuper(JsonConvertible derived) {
		// A null argument means this instance converts from its own data; the source is read in
		// its confused form and translated back with from_confusion true.
		derived = (derived == null? this: derived);
		return convertFrom(derived._getAsObject(true), true);
	}

	/**
	 * 将当前数据转化为另一种类型
	 * @param o 转化目标
	 * @return 转化结果
	 */
	@Override
	public boolean convertTo(JsonConvertible o) {
		// Defaults to sharing: the target receives this instance's mObj without copying.
		return convertTo(o, false);
	}

	/**
	 * 将当前数据转化为另一种类型
	 * @param o 转化目标
	 * @param confusion 是否复制数据
	 * @return 转换结果
	 */
	@Override
	public boolean convertTo(JsonConvertible o, boolean confusion) {
		// A Product target with the flag false ends up holding this same JSONObject; with a null
		// mObj a Product target returns false.
		return o == null ? false : o.convertFrom(mObj, false, confusion);
	}

	/**
	 * 对象数据是否发生变化
	 * @return true代表发生过变化，false 代表没有发生变化
	 */
	@Override
	public boolean hasChanged() {
		// True after a setter, _setField or merge; reset to false by convertFrom; setJsonObject
		// leaves it unchanged.
		return mChanged;
	}

	/**
	 * JSONObject merge接口，将JSONObject加入当前对象的属性中，如果已经存在，则覆盖
	 * @param json 将要加入的数据
	 * @param confusion 将要加入的数据是否为混淆数据
	 * @return true代表merge成功
	 */
	@Override
	public boolean merge(JSONObject json, boolean confusion) {
		// A null argument returns false and leaves the change flag as it was.
		if (json == null) {
			return false;
		}

		// Raised before the work, so it stays true even if the merge fails part way.
		mChanged = true;
		try {
			// The whole cache is cleared since any key may be overwritten.
			this._clearCache();
			// Confused input is translated to raw names without copying before the keys are
			// merged.
			JSONObject obj = confusion ? confusionToRawObject(json, false)
					: json;
			checkAndCreate();
			// Existing keys are overwritten and others kept. Example: {"price":100,"stock":3}
			// merged with {"price":90} becomes {"price":90,"stock":3}.
			for (String key : obj.keySet()) {
				mObj.put(key, obj.get(key));
			}

			// 执行回调
			if (mObserver != null) {
				// A null field name tells the observer that possibly several fields changed.
				mObserver.handle(null);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;

	}

	/**
	 * JSONObject merge接口，将JSONObject加入当前对象的属性中，如果已经存在，则覆盖
	 * @param convertible 将要加入的对象
	 * @return true代表merge成功
	 */
	@Override
	public boolean merge(JsonConvertible convertible) {
		// Takes the source's raw object; for a Product source without data, its _getAsObject first
		// creates an empty object in that source.
		return (convertible == null) ? false : merge((JSONObject) convertible
				._getAsObject(false), false);
	}

	/**
	 * 将原始数据转换为混淆数据
	 * @param raw 原始数据对象
	 * @param copy 是否copy数据
	 * @return 混淆JSONObject
	 */
	@Override
	public JSONObject toConfusionObject(JSONObject raw, boolean copy) {
		// A null input is returned as null without calling the superclass.
		if (raw == null) {
			return raw;
		} else {
			return super.toConfusionObject(raw, copy);
		}
	}
	
	/**
	 * 转换为JSON字符串
	 * @return String
	 */
	@Override
	public String toJSONString() {
		// Same text as toString, including "{}" when there is no data.
		return this.toString();
	}
	
	/**
	 * 转换为JSON字符串
	 * @return String
	 */
	@Override
	public String toString() {
		if (mObj == null) {
			// No data gives "{}" without creating mObj.
			return "{}";
		}
		// DisableCircularReferenceDetect makes fastjson write an object that appears more than
		// once in full each time instead of as a "$ref" placeholder.
		return JSON.toJSONString(mObj,
				SerializerFeature.DisableCircularReferenceDetect);
	}
}
