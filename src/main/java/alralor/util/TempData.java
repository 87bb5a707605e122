/*
 * Deletes entries from SdkApplication.configMap by key, logging each removal.
 */
package alralor.util;

public class TempData {


    public static void remove(String key){
        Logger.debug("AlraLor  PnTemp","移除临时数据： "+key);
        app.sdk.SdkApplication.configMap.remove(key);
    }
}
