/*
 * Looks up string values in a JSON config that is parsed once into SdkApplication.configJson and
 * then shared by every later call. The JSON text comes from the SpStore entry, which is seeded
 * from the bundled asset on first use.
 */
package alralor.util;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.SdkApplication;

public class ConfigParameterUtils {

    /**
     * Returns "" for a missing key or for any load or parse failure.
     */
    static public String getConfigValue(String key) {
        return getConfigValueOrDefault(key, "");
    }

    /**
     * Loads the config once, preferring the copy cached under localConfigJson over the
     * alralor/config.json asset. Failures return defaultValue.
     */
    static public String getConfigValueOrDefault(String key, String defaultValue) {
        if (SdkApplication.configJson == null) {
            String configJsonStr = (String) SpStore.get("localConfigJson", "");
            if (TextUtils.isEmpty(configJsonStr)) {
                configJsonStr = AppStateUtil.readAsset("alralor/config.json");
                // The asset text is persisted, so later loads take it from SpStore.
                SpStore.put("localConfigJson", configJsonStr);
            }
            try {
                SdkApplication.configJson = new JSONObject(configJsonStr);
            } catch (JSONException e) {
                Logger.debug("AlraLor PnConfigParameterUtil", "获取pnsdk/config.json中的内容失败");
                e.printStackTrace();
                // configJson stays null here, so the next call retries the parse.
                return defaultValue;
            }
        }
        // An absent key returns defaultValue without touching the JSON further.
        if (SdkApplication.configJson.has(key)) {
            String value = "";
            try {
                value = SdkApplication.configJson.getString(key);
            } catch (JSONException e) {
                Logger.debug("AlraLor PnConfigParameterUtil", "获取" + key + "的值失败");
                e.printStackTrace();
                return defaultValue;
            }
            return value;
        }
        return defaultValue;
    }
}
