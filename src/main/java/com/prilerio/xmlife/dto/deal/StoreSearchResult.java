/*
 * Holds one store search hit as a fastjson JSONObject: address, appraise, distance, name, stars,
 * two time strings, and lists of products, product counts and shop names. Getters read through a
 * per-instance cache and, on a miss, call a static parse method that extracts one key and hands it
 * to JsonConverter. The list parsers also pass element types looked up in static maps that
 * initMaps fills once under the class lock, so the converter is asked for List<Product>,
 * List<Integer> or List<String> contents. convertFrom swaps in new JSON and empties the cache.
 * _getAsObject, _getRpcJSONObject and toString give the JSON back, shared or cloned by
 * keepReference.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;
import com.prilerio.xmlife.dto.shop.Product;

/**
 * 店铺搜索结果对象
 **/
public class StoreSearchResult implements JsonConvertible, RpcJsonSource
{

    /**
     * JSON实体对象
     */
     protected JSONObject json;

     /**
      * 对象是否脏了
      */
     protected boolean dirty;
     /**
      * Parsed-value cache keyed by JSON field name, created lazily and emptied on every successful
      * convertFrom. List getters return the cached list object itself, so a caller's change to it
      * is seen by later calls.
      */
     private java.util.concurrent.ConcurrentHashMap<String, Object> fieldCache = null;

    /**
     * Returns the address value converted to String. It returns null if json is null, the key is
     * missing, or conversion throws; the exception is only printed.
     */
    public static String parseAddress( JSONObject json )
    {
        try
        {
            return ( String )JsonConverter.convert( ( json == null ) ? null : json.get( "address" ), 
                String.class, 
                null, 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseAppraise( JSONObject json )
    {
        try
        {
            return ( String )JsonConverter.convert( ( json == null ) ? null : json.get( "appraise" ), 
                String.class, 
                null, 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Targets Integer with no element types; getDistance turns a null here into 0.
     */
    public static Integer parseDistance( JSONObject json )
    {
        try
        {
            return ( Integer )JsonConverter.convert( ( json == null ) ? null : json.get( "distance" ), 
                Integer.class, 
                null, 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseName( JSONObject json )
    {
        try
        {
            return ( String )JsonConverter.convert( ( json == null ) ? null : json.get( "name" ), 
                String.class, 
                null, 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the scalar parsers, this passes the element type from
     * lookupElementTypes("productList"), which is {Product.class}, so each raw entry is requested
     * as Product. The cast to List<Product> is unchecked and relies on that table. Each call runs
     * initMaps and takes the class lock.
     */
    public static java.util.List<Product> parseProductList( JSONObject json )
    {
        try
        {
            return ( java.util.List<Product> )JsonConverter.convert( ( json == null ) ? null : json.get( "productList" ), 
                java.util.List.class, 
                lookupElementTypes( "productList" ), 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Element type {Integer.class} from the table, so a JSON array such as [2, 5] is requested as
     * List<Integer>.
     */
    public static java.util.List<Integer> parseProductNums( JSONObject json )
    {
        try
        {
            return ( java.util.List<Integer> )JsonConverter.convert( ( json == null ) ? null : json.get( "productNums" ), 
                java.util.List.class, 
                lookupElementTypes( "productNums" ), 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same list path as above, with element type {String.class}.
     */
    public static java.util.List<String> parseShopNames( JSONObject json )
    {
        try
        {
            return ( java.util.List<String> )JsonConverter.convert( ( json == null ) ? null : json.get( "shopNames" ), 
                java.util.List.class, 
                lookupElementTypes( "shopNames" ), 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stars use Integer like distance; getStars maps a null result to 0.
     */
    public static Integer parseStars( JSONObject json )
    {
        try
        {
            return ( Integer )JsonConverter.convert( ( json == null ) ? null : json.get( "stars" ), 
                Integer.class, 
                null, 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseTimeStr( JSONObject json )
    {
        try
        {
            return ( String )JsonConverter.convert( ( json == null ) ? null : json.get( "timeStr" ), 
                String.class, 
                null, 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    public static String parseUseTimeStr( JSONObject json )
    {
        try
        {
            return ( String )JsonConverter.convert( ( json == null ) ? null : json.get( "useTimeStr" ), 
                String.class, 
                null, 
                0, 
                false );
        }
        catch( Exception e )
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * ConcurrentHashMap refuses null values, so a null result is never stored. It deletes any
     * entry for the key, and before the map exists it is simply ignored.
     */
    protected void putCached( String fieldName, Object value )
    {
        if( fieldCache == null )
        {
            if( value == null )
            {
                return;
            }

            fieldCache = new java.util.concurrent.ConcurrentHashMap<String, Object>();
        }

        if( value != null )
        {
            fieldCache.put( fieldName, value );
        }
        else
        {
            fieldCache.remove( fieldName );
        }
    }

    protected Object getCached( String fieldName )
    {
        // A null map and an absent key both read as a miss.
        return( fieldCache == null ) ? null : fieldCache.get( fieldName );
    }

    /**
     * Static lookup tables shared by all instances, null until initMaps builds them on the first
     * lookup.
     */
    private static java.util.HashMap<String, Class<?>[]> elementTypes = null;
    private static java.util.HashMap<String, Class<?>> fieldTypes = null;
    private static java.util.HashMap<String, String> aliases = null;
    private static java.util.HashMap<String, String> defaultAliases = null;


    public StoreSearchResult()
    {
        // Nuwa 热修复所需的类引用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Delegates to convertFrom; a null or otherwise rejected json leaves the new instance with
     * null json.
     */
    public StoreSearchResult( JSONObject json,
                              boolean direct,
                              boolean keepReference )
    {
        this();
        convertFrom( json, direct, keepReference );
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 获得地址
     *
     * @return 地址
     */
    public String getAddress()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "address" );

            if( o0 != null )
            {
                return( String )o0;
            }

            // Cache miss path: parse, remember a non-null result, and return it. A null address is
            // re-parsed on every call because putCached will not store it.
            String tt = parseAddress( json );
            this.putCached( "address", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    /**
     * 获得评价
     *
     * @return 评价
     */
    public String getAppraise()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "appraise" );

            if( o0 != null )
            {
                return( String )o0;
            }

            String tt = parseAppraise( json );
            this.putCached( "appraise", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    /**
     * 获得距离
     *
     * @return 距离
     */
    public int getDistance()
    {
        if( json == null )
        {
            return 0;
        }
        else
        {
            Object o0 = getCached( "distance" );

            if( o0 != null )
            {
                return( ( Integer )o0 ).intValue();
            }

            Integer tt = parseDistance( json );
            this.putCached( "distance", tt );
            // Distance defaults to 0 when json is null and also when the key is absent or fails
            // conversion.
            return( tt != null ) ? tt.intValue() : 0;
        }
    }

    /**
     * 获得名称
     *
     * @return 名称
     */
    public String getName()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "name" );

            if( o0 != null )
            {
                return( String )o0;
            }

            String tt = parseName( json );
            this.putCached( "name", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    public java.util.List<Product> getProductList()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "productList" );

            if( o0 != null )
            {
                // Returns the cached list instance rather than a copy, so edits made through it
                // persist until convertFrom clears the cache.
                return( java.util.List<Product> )o0;
            }


            // Goes through parseProductList, which needs the element-type table, so the first call
            // on any instance triggers initMaps.
            java.util.List<Product> tt = parseProductList( json );
            this.putCached( "productList", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    /**
     * 获得产品数量
     *
     * @return 产品数量
     */
    public java.util.List<Integer> getProductNums()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "productNums" );

            if( o0 != null )
            {
                return( java.util.List<Integer> )o0;
            }


            java.util.List<Integer> tt = parseProductNums( json );
            this.putCached( "productNums", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    public java.util.List<String> getShopNames()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "shopNames" );

            if( o0 != null )
            {
                return( java.util.List<String> )o0;
            }


            java.util.List<String> tt = parseShopNames( json );
            this.putCached( "shopNames", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    /**
     * 获得星数
     *
     * @return 星数
     */
    public int getStars()
    {
        if( json == null )
        {
            return 0;
        }
        else
        {
            Object o0 = getCached( "stars" );

            if( o0 != null )
            {
                return( ( Integer )o0 ).intValue();
            }

            Integer tt = parseStars( json );
            this.putCached( "stars", tt );
            // A missing star count reads as 0, the same as a real value of 0.
            return( tt != null ) ? tt.intValue() : 0;
        }
    }

    /**
     * 获得时间
     *
     * @return 时间
     */
    public String getTimeStr()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "timeStr" );

            if( o0 != null )
            {
                return( String )o0;
            }

            String tt = parseTimeStr( json );
            this.putCached( "timeStr", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    /**
     * 获得使用时间
     *
     * @return 使用时间
     */
    public String getUseTimeStr()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "useTimeStr" );

            if( o0 != null )
            {
                return( String )o0;
            }

            String tt = parseUseTimeStr( json );
            this.putCached( "useTimeStr", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    /**
     * Clones this object.
     */
    @Override
    public Object clone()
    {
        // Builds a new instance from json.clone() (direct false, keepReference true) with an empty
        // cache; null json stays null in the copy.
        return new StoreSearchResult( this.json, false, true );
    }

    @Override
    public String toString()
    {
        // Empty-object text for null json. Otherwise this is fastjson output with
        // circular-reference detection off, so shared sub-objects are written out in full instead
        // of as $ref.
        return ( json == null )
               ? "{}"
               : com.alibaba.fastjson.JSON.toJSONString( json, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect );
    }

    /**
     * keepReference true returns a clone, and false returns this instance's own JSONObject. A null
     * json is first replaced by a new empty one that stays on this object.
     */
    @Override
    public java.lang.Object _getAsObject( boolean direct,
                                          boolean keepReference )
    {
        Object vt = null;

        if( json == null )
        {
            ensureJson();
            vt = keepReference ? json.clone() : json;
        }
        else if( !direct )
        {
            vt = keepReference ? json.clone() : json;
        }
        else
        {
            // With json non-null, copyObject gives the same clone-or-share result as the branch
            // above.
            vt = copyObject( json, keepReference );
        }

        return vt;
    }

    @Override
    public java.lang.Object _getAsObject( boolean direct )
    {
        return _getAsObject( direct, false );
    }

    protected void ensureJson()
    {
        if( json == null )
        {
            json = new JSONObject();
        }
    }

    @Override
    public String _getDefalutField()
    {
        return null;
    }

    @Override
    public boolean convertFrom( Object o,
                                boolean direct )
    {
        return convertFrom( o, direct, false );
    }

    protected void clearCache()
    {
        if( fieldCache != null )
        {
            fieldCache.clear();
        }
    }

    /**
     * Accepts a JSONObject, any JsonConvertible, or a string whose first character is "{".
     * Anything else, including a string with leading whitespace, returns false and leaves json and
     * the cache untouched.
     */
    @Override
    public boolean convertFrom( Object o,
                                boolean direct,
                                boolean keepReference )
    {
        if( o == null )
        {
            return false;
        }

        // dirty is reset before type dispatch, so a rejected input still clears it.
        dirty = false;

        if( o instanceof JSONObject )
        {
            JSONObject o0 = ( JSONObject )o;
            clearCache();

            if( direct )
            {
                // direct and non-direct both end in clone-or-share here, since duplicateObject
                // applies the same keepReference rule.
                this.json = duplicateObject( o0, keepReference );
            }
            else
            {
                this.json = keepReference ? o0.clone() : o0;
            }

            return true;
        }
        else if( o instanceof JsonConvertible )
        {
            JsonConvertible c0 = ( JsonConvertible )o;
            clearCache();
            // The other object is asked for a non-direct view, and its result is cast to
            // JSONObject. With keepReference false, both objects then share one JSON instance.
            this.json = ( JSONObject )c0._getAsObject( false, keepReference );
            return true;
        }
        else if( ( o instanceof String ) && ( ( ( String )o ).startsWith( "{" ) ) )
        {
            String s0 = ( String )o;
            clearCache();
            // Parsing happens after the cache is cleared, so a malformed string throws out of
            // convertFrom with json unchanged but the cache empty.
            JSONObject j0 = JSONObject.parseObject( s0 );

            if( direct )
            {
                this.json = duplicateObject( j0, keepReference );
            }
            else
            {
                this.json = keepReference ? j0.clone() : j0;
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public JSONObject _getRpcJSONObject()
    {
        // Hands out the live backing JSON, possibly null, without copying.
        return json;
    }

    public JSONObject copyObject( JSONObject obj,
                                  boolean keepReference )
    {
        return ( obj != null ) ? ( ( keepReference ) ? obj.clone() : obj ) : obj;
    }

    public JSONObject duplicateObject( JSONObject obj,
                                       boolean keepReference )
    {
        return ( obj != null ) ? ( ( keepReference ) ? obj.clone() : obj ) : obj;
    }

    /**
     * Returns the element classes for a list field; for example, "shopNames" gives {String.class}.
     * It returns null for a null name or for a field with no entry, such as "address".
     */
    public static Class<?>[] lookupElementTypes( String field )
    {
        if( field == null )
        {
            return null;
        }

        // Called on every lookup so the tables exist before the read below.
        initMaps();
        return elementTypes.get( field );
    }

    private static void initMaps()
    {
        // All four maps are built inside one lock on the class, and every lookup enters the same
        // lock before reading elementTypes, so no thread sees a half-built table.
        synchronized( StoreSearchResult.class )
        {
            // fieldTypes serves as the initialized flag, so the whole block runs at most once.
            if( fieldTypes == null )
            {
                elementTypes = new java.util.HashMap<String, Class<?>[]>();
                fieldTypes = new java.util.HashMap<String, Class<?>>();
                aliases = new java.util.HashMap<String, String>();
                defaultAliases = new java.util.HashMap<String, String>();


                // Each of the 13 field names maps to itself in both aliases and defaultAliases.
                aliases.put( "address", "address" );
                aliases.put( "appraise", "appraise" );
                aliases.put( "createdTime", "createdTime" );
                aliases.put( "dayTime", "dayTime" );
                aliases.put( "distance", "distance" );
                aliases.put( "name", "name" );
                aliases.put( "productList", "productList" );
                aliases.put( "productNums", "productNums" );
                aliases.put( "shopNames", "shopNames" );
                aliases.put( "stars", "stars" );
                aliases.put( "timeStr", "timeStr" );
                aliases.put( "uid", "uid" );
                aliases.put( "useTimeStr", "useTimeStr" );


                defaultAliases.put( "address", "address" );
                defaultAliases.put( "appraise", "appraise" );
                defaultAliases.put( "createdTime", "createdTime" );
                defaultAliases.put( "dayTime", "dayTime" );
                defaultAliases.put( "distance", "distance" );
                defaultAliases.put( "name", "name" );
                defaultAliases.put( "productList", "productList" );
                defaultAliases.put( "productNums", "productNums" );
                defaultAliases.put( "shopNames", "shopNames" );
                defaultAliases.put( "stars", "stars" );
                defaultAliases.put( "timeStr", "timeStr" );
                defaultAliases.put( "uid", "uid" );
                defaultAliases.put( "useTimeStr", "useTimeStr" );


                // Declared field types are long for createdTime, dayTime and uid, int for distance
                // and stars, List for the three list fields, and String for the rest.
                fieldTypes.put( "address", String.class );
                fieldTypes.put( "appraise", String.class );
                fieldTypes.put( "createdTime", long.class );
                fieldTypes.put( "dayTime", long.class );
                fieldTypes.put( "distance", int.class );
                fieldTypes.put( "name", String.class );
                fieldTypes.put( "productList", java.util.List.class );
                fieldTypes.put( "productNums", java.util.List.class );
                fieldTypes.put( "shopNames", java.util.List.class );
                fieldTypes.put( "stars", int.class );
                fieldTypes.put( "timeStr", String.class );
                fieldTypes.put( "uid", long.class );
                fieldTypes.put( "useTimeStr", String.class );


                // Only the three list fields get element types; a lookup for any other name
                // returns null.
                elementTypes.put( "productList", new Class[]{ Product.class } );
                elementTypes.put( "productNums", new Class[]{ Integer.class } );
                elementTypes.put( "shopNames", new Class[]{ String.class } );
            }
        }
    }

}
