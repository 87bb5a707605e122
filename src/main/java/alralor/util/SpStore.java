/*
 * Wraps one SharedPreferences file, "pn_shared", held in a static field. The field is set by init,
 * or opened lazily from SdkApplication.appContext by any method that finds it null. put picks a
 * typed setter from the value's runtime type and commits synchronously. getWithFallback tries
 * typed getters in turn, because SharedPreferences throws ClassCastException when the stored type
 * differs. remove2 deletes a single key.
 */
package alralor.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.sdk.SdkApplication;

import org.json.JSONObject;

public class SpStore {
    private static SharedPreferences prefs = null; //sharedPreferences



    /**
     * 根据键值key获取值。
     * @param key 键值
     * @return 值
     */
    public static Object get(final String key, Object defaultObject) {
        // Same behaviour as getWithFallback, including null when no preferences could be opened.
        return getWithFallback(key, defaultObject);
    }


    /**
     * 从 SharedPreferences 读取值，依次按 String、Integer、Long、Boolean、Float 类型尝试
     * @param key 键值
     */
    public static Object getWithFallback(final String key, Object defaultObject) {
        // If appContext is also null, prefs stays null and the method returns null rather than the
        // default.
        if(prefs == null){
            Logger.error("AlraLor PnSP","PnSP重新初始化！");
            Context  context = SdkApplication.appContext;
            if(context != null){
                prefs = context.getSharedPreferences("pn_shared", Context.MODE_PRIVATE);
            }
        }

        if(null == prefs){// 当sharedPreferences又被回收时
            Logger.error("AlraLor PnSP","严重问题，不应该输出该日志，因电池管理内存被回收！sharedPreferences is null!");
            return null;
        }
        // A missing key returns the default object exactly as passed, whatever its type.
        if(!prefs.contains(key)){
            Logger.debug("AlraLor PnSP","PnSP不存在："+key+", 返回默认值: "+defaultObject);
            return defaultObject;
        }
        // The key exists from here on, so the defaults below only serve as parse inputs. A default
        // that fails to parse skips that type. For example, a stored int with default "abc" skips
        // getInt and getLong, fails getBoolean with ClassCastException, skips getFloat and returns
        // "abc". A null default becomes the string "null".
        try {
            return prefs.getString(key, String.valueOf(defaultObject));
        }catch (Exception e){
            Logger.warn("AlraLor PnSP","sp.getString("+key+") has exception,执行getInt("+key+")");
            try {
                return prefs.getInt(key, Integer.valueOf(String.valueOf(defaultObject)));
            }catch (Exception e1){
                Logger.warn("AlraLor PnSP","sp.getInt("+key+") has exception,执行getLong("+key+")");
                try {
                    return prefs.getLong(key, Long.valueOf(String.valueOf(defaultObject)));
                }catch (Exception e2){
                    Logger.warn("AlraLor PnSP","sp.getLong("+key+") has exception,执行getBoolean("+key+")");
                    try {
                        return prefs.getBoolean(key, Boolean.valueOf(String.valueOf(defaultObject)));
                    }catch (Exception e3){
                        Logger.warn("AlraLor PnSP","sp.getBoolean("+key+") has exception,执行getFloat("+key+")");
                        try {
                            return prefs.getFloat(key, Float.valueOf(String.valueOf(defaultObject)));
                        }catch (Exception e4){
                            Logger.warn("AlraLor PnSP","sp.getFloat("+key+") has exception,return defaultValue: "+defaultObject);
                            Logger.warn("AlraLor PnSP","sp.get("+key+") unkonw type has exception,return defaultValue: "+defaultObject);
                            return defaultObject;
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化 SharedPreferences
     *
     * @param mContext 上下文
     */
    public static void init(Context mContext) {
        // Only the first call takes effect; later contexts are ignored while prefs is set.
        if (prefs == null) {
            Logger.debug("AlraLor PnSP","初始化sharedPreferences.");
            prefs = mContext.getSharedPreferences("pn_shared", Context.MODE_PRIVATE);
        }
    }


    /**
     * 将数据写入到 SharedPreferences
     * @param key 键值
     * @param object 需要存储的值
     */
    public static void put(final String key, Object object) {
        if(prefs == null){
            Logger.error("AlraLor PnSP","PnSP.put(),重新初始化");
            prefs = SdkApplication.appContext.getSharedPreferences("pn_shared", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = prefs.edit();
        // A null value deletes the key instead of storing anything.
        if(object == null){
            Logger.debug("AlraLor PnSP","PnSP.put(), value is null, remove key");
            editor.remove(key);
            editor.commit();
            return;
        }
        // JSON objects are stored as their text, so reading them back yields a String.
        if(object instanceof JSONObject){
            editor.putString(key, object.toString());
            editor.commit();
            return;
        }

        // Matching by simple class name sends only String, Integer, Boolean, Float and Long to
        // typed setters. Anything else is stored as toString text, so a Double 1.5 is saved as
        // "1.5" and read back as a String.
        String className = object.getClass().getSimpleName();
        Logger.debug("AlraLor PnSP","PnSP.put(\""+key+"\","+object.toString()+")  值类型: "+ className);
        if("String" .equals(className)){
            editor.putString(key, String.valueOf(object));
        }else if("Integer".equals(className)){
            editor.putInt(key, (Integer) object);
        }else if("Boolean".equals(className)){
            editor.putBoolean(key, (Boolean) object);
        }else if("Float".equals(className)){
            editor.putFloat(key, (Float) object);
        }else if("Long".equals(className)){
            editor.putLong(key, (Long) object);
        }else{
            try {
                Logger.debug("AlraLor PnSP","未知类型，转换成字符串存储。");
                editor.putString(key, object.toString());
            }catch (Exception e){
                Logger.error("AlraLor PnSP","未知类型，存储失败！");
                e.printStackTrace();
            }
        }
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }

    /**
     * 移除指定key
     * @param key 键值
     */
    public static void remove2(String key){
        if(prefs == null){
            Logger.error("AlraLor PnSP","remove("+key+") PnSP重新初始化");
            prefs = SdkApplication.appContext.getSharedPreferences("pn_shared", Context.MODE_PRIVATE);
        }
        // Committed synchronously, like put.
        prefs.edit().remove(key).commit();
    }
}
