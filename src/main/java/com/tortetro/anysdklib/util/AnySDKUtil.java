package com.tortetro.anysdklib.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.tortetro.anysdklib.sub.AnySDKSubBase;

public class AnySDKUtil {
  private static final String TAG = "AnySDKUtil";

  /**
   * 获取MediaId
   * @param type The type that need to be convert
   * @return MediaId value
   */
  public static <T> T getMediaId(Class<T> type) {
    return getMetaData("media_id", type);
  }

  /**
   * 获取ChannelId
   * @param type The type that need to be convert
   * @return ChannelId value
   */
  public static <T> T getChannelId(Class<T> type) {
    return getMetaData("SNAIL_CHANNEL_ID", type);
  }

  /**
   * 获取ChannelName
   * @return ChannelName value
   */
  public static String getChannelName(){
    return getMetaData("SNAIL_CHANNEL_NAME",String.class);
  }

  /**
   * 获取GameId
   * @param type The type that need to be convert
   * @return GameId Value
   */
  public static <T> T getGameId(Class<T> type) {
    return getMetaData("SNAIL_GAME_ID", type);
  }

  /**
   * 获取GameName
   * @return GameName value
   */
  public static String getGameName(){
    return getMetaData("SNAIL_GAME_NAME",String.class);
  }

  /**
   * 获取APPKEY
   * @param type The type that need to be convert
   * @return APPKEY value
   */
  public static <T> T getAPPKey(Class<T> type) {
    return getMetaData("APPKEY", type);
  }

  /**
   * 获取APPId
   * @param type The type that need to be convert
   * @return APPId value
   */
  public static <T> T getAPPId(Class<T> type) {
    return getMetaData("APPID", type);
  }

  /**
   * 是否调试模式
   * @return true:是 false:否
   */
  public static boolean isDebugMode() {
    // A non-null isDebugMode on AnySDKSubBase overrides the SNAIL_DEBUG_MODE meta-data. With
    // neither set, the result is false.
    if(AnySDKSubBase.isDebugMode!=null){
      return AnySDKSubBase.isDebugMode;
    }
    Boolean isDebug = getMetaData("SNAIL_DEBUG_MODE", boolean.class);
    if(isDebug!=null){
      return isDebug;
    }
    return false;
  }

  /**
   * 通用获取渠道参数方法
   * @param name Parameters name
   * @param type The type that need to be convert
   * @return Parameters value
   */
  public static  <T> T getMetaData(String name, Class<T> type){
    // Before appContext is set, this returns null, even when a primitive class is requested.
    if(AnySDKSubBase.appContext==null){
      return null;
    }
    ApplicationInfo appInfo = null;
    try {
      appInfo = AnySDKSubBase.appContext.getPackageManager().getApplicationInfo(AnySDKSubBase.appContext .getPackageName(),
              PackageManager.GET_META_DATA);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    if(appInfo == null){
      return null;
    }
    Object returnValue = appInfo.metaData == null ? null : appInfo.metaData.get(name);
    // A missing key, or a manifest without meta-data, gives the zero default only when a
    // primitive class is asked for.
    // getMetaData("x", int.class) returns 0, but getMetaData("x", Integer.class) or String.class
    // returns null.
    if(returnValue==null){
      return (T)convertToDefaultWhenNull(type);
    }else if(isTypeMatch(returnValue.getClass(),type)){
      return (T)returnValue;
    }else{
      return (T)convertType(returnValue, type);
    }
  }

  /**
   * Meta-data values always arrive boxed, so a boxed class also matches its primitive class.
   * Integer matches int, but not long or String.
   */
  private static boolean isTypeMatch(Class<?> type1, Class<?> type2){
    if(type1 == type2){
      return true;
    }

    String type1Name = type1.getName();
    String type2Name = type2.getName();
    if(type1Name.equals("java.lang.Integer") && type2Name.equals("int")){
      return true;
    }else if(type1Name.equals("java.lang.Boolean") && type2Name.equals("boolean")){
      return true;
    }else if(type1Name.equals("java.lang.Long") && type2Name.equals("long")){
      return true;
    }else if(type1Name.equals("java.lang.Float") && type2Name.equals("float")){
      return true;
    }else if(type1Name.equals("java.lang.Double") && type2Name.equals("double")){
      return true;
    }
    return false;
  }

  /**
   * int and boolean are converted only from String. long and float are also converted from
   * Integer, and double from Integer or Float. Any other pairing returns the raw value unchanged.
   */
  private static Object convertType(Object rawVal, Class<?> typeClass){
    if(typeClass==String.class){
      return String.valueOf(rawVal);
    }else if(typeClass==int.class || typeClass==Integer.class){
      if(rawVal instanceof String){
        // Integer.parseInt throws NumberFormatException on text such as "abc", and it is not
        // caught here.
        return Integer.parseInt((String)rawVal);
      }
    }else if(typeClass==boolean.class || typeClass==Boolean.class){
      if(rawVal instanceof String){
        return Boolean.parseBoolean((String)rawVal);
      }
    }else if(typeClass==long.class || typeClass==Long.class){
      if(rawVal instanceof String){
        return Long.parseLong((String)rawVal);
      }else if(rawVal instanceof Integer){
        // Integer 7 becomes "7" and then 7L.
        return Long.parseLong(String.valueOf(rawVal));
      }
    }else if(typeClass==float.class || typeClass==Float.class){
      if(rawVal instanceof String){
        return Float.parseFloat((String)rawVal);
      }else if(rawVal instanceof Integer){
        return Float.parseFloat(String.valueOf(rawVal));
      }
    }else if(typeClass==double.class || typeClass==Double.class){
      if(rawVal instanceof String){
        return Double.parseDouble((String)rawVal);
      }else if(rawVal instanceof Integer){
        return Double.parseDouble(String.valueOf(rawVal));
      }else if(rawVal instanceof Float){
        return Double.parseDouble(String.valueOf(rawVal));
      }
    }
    return rawVal;
  }


  /**
   * Only primitive classes get a zero value here; wrappers, String and other types get null.
   */
  private static Object convertToDefaultWhenNull(Class<?> typeClass){
    if(typeClass==int.class){
      return 0;
    }else if(typeClass==long.class){
      return 0L;
    }else if(typeClass==short.class){
      return (short)0;
    }else if(typeClass==boolean.class){
      return false;
    }else if(typeClass==float.class){
      return 0f;
    }else if(typeClass==double.class){
      return 0d;
    }else if(typeClass==byte.class){
      return (byte)0;
    }else if(typeClass==char.class){
      return (char)0;
    }else{
      return null;
    }
  }

}
