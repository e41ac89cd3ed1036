/*
 * Holds a seller's public profile as a fastjson JSONObject and exposes avatar, name, phone,
 * completed-deal count and good-review rate through getters that parse lazily. Each getter first
 * checks a per-instance field cache. On a miss it calls the matching static parse method, which
 * pulls one key out of the JSON and hands it to JsonConverter, and it caches a non-null result.
 * convertFrom replaces json and clears that cache so parsed values never outlive their source.
 * _getAsObject, _getRpcJSONObject and toString hand the JSON back out, shared or cloned according
 * to keepReference.
 */
package com.prilerio.xmlife.dto.deal;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConvertible;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.convert.RpcJsonSource;

/**
 * 卖家公开资料
 **/
public class SellerProfile implements JsonConvertible, RpcJsonSource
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
      * Per-instance cache of parsed getter values keyed by JSON field name; it stays null until
      * the first non-null value is stored, and convertFrom empties it whenever json is replaced.
      */
     private java.util.concurrent.ConcurrentHashMap<String, Object> fieldCache = null;

    /**
     * Reads the avatar key, or null when json is null, and passes it to JsonConverter.convert
     * targeting String with no element types. Any exception is printed and turned into null, so a
     * caller cannot tell a missing key from a failed conversion. The other parse methods below
     * follow the same pattern with their own key and target type.
     */
    public static String parseAvatar( JSONObject json )
    {
        try
        {
            return ( String )JsonConverter.convert( ( json == null ) ? null : json.get( "avatar" ), 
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

    public static Integer parseCompletedDealNum( JSONObject json )
    {
        try
        {
            return ( Integer )JsonConverter.convert( ( json == null ) ? null : json.get( "completedDealNum" ), 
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

    public static Double parseGoodReviewRate( JSONObject json )
    {
        try
        {
            return ( Double )JsonConverter.convert( ( json == null ) ? null : json.get( "goodReviewRate" ), 
                Double.class, 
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

    public static String parsePhone( JSONObject json )
    {
        try
        {
            return ( String )JsonConverter.convert( ( json == null ) ? null : json.get( "phone" ), 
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
     * Stores or drops one cached value; the null branches exist because ConcurrentHashMap accepts
     * no null values.
     */
    protected void putCached( String fieldName, Object value )
    {
        if( fieldCache == null )
        {
            // No map is allocated just to record a missing value, so a profile whose fields are
            // all absent never creates the cache.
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
            // A null result removes the key, so fields that parse to null are re-parsed on every
            // getter call rather than cached.
            fieldCache.remove( fieldName );
        }
    }

    protected Object getCached( String fieldName )
    {
        // Returns null both when the cache was never created and when the key is absent, and
        // getters treat either as a miss.
        return( fieldCache == null ) ? null : fieldCache.get( fieldName );
    }

    private static java.util.HashMap<String, Class<?>[]> elementTypes = null;
    private static java.util.HashMap<String, Class<?>> fieldTypes = null;
    private static java.util.HashMap<String, String> aliases = null;
    private static java.util.HashMap<String, String> defaultAliases = null;


    public SellerProfile()
    {
        // Nuwa 热修复所需的类引用
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * When json is null, convertFrom returns false and leaves json null, so every getter then
     * yields null or 0.
     */
    public SellerProfile( JSONObject json,
                          boolean direct,
                          boolean keepReference )
    {
        this();
        convertFrom( json, direct, keepReference );
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * 获得卖家的头像图片
     *
     * @return 卖家的头像图片
     */
    public String getAvatar()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "avatar" );

            if( o0 != null )
            {
                return( String )o0;
            }

            // Cache miss: parse from json and remember the result, so later calls skip
            // JsonConverter until convertFrom clears the cache.
            String tt = parseAvatar( json );
            this.putCached( "avatar", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    /**
     * 获得成功交易数量
     *
     * @return 成功交易数量
     */
    public int getCompletedDealNum()
    {
        if( json == null )
        {
            return 0;
        }
        else
        {
            Object o0 = getCached( "completedDealNum" );

            if( o0 != null )
            {
                return( ( Integer )o0 ).intValue();
            }

            Integer tt = parseCompletedDealNum( json );
            this.putCached( "completedDealNum", tt );
            // Missing or unconvertible counts come back as 0, the same value returned when json is
            // null, so 0 does not prove the key was present.
            return( tt != null ) ? tt.intValue() : 0;
        }
    }

    /**
     * 获得好评率
     *
     * @return 好评率
     */
    public double getGoodReviewRate()
    {
        if( json == null )
        {
            return 0.0d;
        }
        else
        {
            Object o0 = getCached( "goodReviewRate" );

            if( o0 != null )
            {
                return( (Double)o0).doubleValue();
            }

            Double tt = parseGoodReviewRate( json );
            this.putCached( "goodReviewRate", tt );
            return( tt != null ) ? tt.doubleValue() : 0.0d;
        }
    }

    /**
     * 获得卖家的昵称
     *
     * @return 卖家的昵称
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

    /**
     * 获得卖家的电话号码
     *
     * @return 卖家的电话号码
     */
    public String getPhone()
    {
        if( json == null )
        {
            return null;
        }
        else
        {
            Object o0 = getCached( "phone" );

            if( o0 != null )
            {
                return( String )o0;
            }

            String tt = parsePhone( json );
            this.putCached( "phone", tt );
            return ( tt != null ) ? tt : null;
        }
    }

    /**
     * Clones this object.
     */
    @Override
    public Object clone()
    {
        // Passes direct false and keepReference true, so the copy gets json.clone() and starts
        // with an empty cache; a profile with null json clones to one that also holds null.
        return new SellerProfile( this.json, false, true );
    }

    @Override
    public String toString()
    {
        // Null json prints as "{}"; DisableCircularReferenceDetect makes fastjson write repeated
        // references in full instead of as $ref markers.
        return ( json == null )
               ? "{}"
               : com.alibaba.fastjson.JSON.toJSONString( json, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect );
    }

    /**
     * Returns the backing JSON: a clone when keepReference is true, otherwise the held instance
     * itself, so a caller's edits then reach this object without clearing its cache.
     */
    @Override
    public java.lang.Object _getAsObject( boolean direct,
                                          boolean keepReference )
    {
        Object vt = null;

        if( json == null )
        {
            // Creates an empty JSONObject and keeps it on this instance, so after this call json
            // is no longer null and the getters take their parsing path.
            ensureJson();
            vt = keepReference ? json.clone() : json;
        }
        else if( !direct )
        {
            vt = keepReference ? json.clone() : json;
        }
        else
        {
            // json is non-null here, so copyObject yields the same clone-or-share result as the
            // branch above.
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
     * Replaces json from a JSONObject, another JsonConvertible, or a string starting with "{".
     * Returns true only for those three kinds and false for null or anything else.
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

        // Reset before the type checks, so an input of an unsupported type still clears dirty even
        // though it returns false.
        dirty = false;

        if( o instanceof JSONObject )
        {
            JSONObject o0 = ( JSONObject )o;
            clearCache();

            if( direct )
            {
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
            // The source's _getAsObject result is cast to JSONObject, so it must hand one back;
            // direct is not consulted on this path.
            this.json = ( JSONObject )c0._getAsObject( false, keepReference );
            return true;
        }
        else if( ( o instanceof String ) && ( ( ( String )o ).startsWith( "{" ) ) )
        {
            String s0 = ( String )o;
            // The cache is emptied before parsing. If parseObject throws on malformed text, json
            // stays as it was, but all cached values are gone.
            clearCache();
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
        // Exposes the live backing object with no copy and no ensureJson call, so it may be null.
        return json;
    }

    /**
     * Null passes through; otherwise keepReference chooses a clone over the same instance.
     * duplicateObject below computes exactly the same result.
     */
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

}
