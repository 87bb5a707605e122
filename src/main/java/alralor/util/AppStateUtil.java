/*
 * Reads app state through SdkApplication.appContext: asset text, the screen orientation, the
 * is_domestic config flag and named string resources, plus a mask for log output. readAsset and
 * getStringByName use the static context, so they need SdkApplication.onCreate to have run first.
 */
package alralor.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.sdk.SdkApplication;

public class AppStateUtil {

    /**
     * Reads an asset as UTF-8 text; "" when it can't be read.
     */
    public static String readAsset(String fileName) {
        // Every failure, whether a missing asset, a null context or a read error, ends in the
        // catch below; try-with-resources closes the stream either way.
        try (InputStream in = SdkApplication.appContext.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies 4 KB at a time until read returns -1, writing only the bytes each read
            // filled, so an asset of any size is copied whole.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decodes only after every byte is in, so a UTF-8 character split across two chunks is
            // still decoded correctly.
            return out.toString("UTF-8");
        } catch (Exception e) {
            Logger.error("AlraLor AppStateUtil", "读取asset失败: " + fileName);
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 0 in landscape, 1 in portrait.
     */
    public static int getOrientation(Context context) {
        // Any value other than landscape, including an undefined orientation, counts as portrait
        // (1).
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }

    /**
     * Whether this is the domestic build, from the is_domestic setting in alralor/config.json.
     */
    public static boolean isDomesticVersion() {
        // parseBoolean is true only for "true" in any letter case; a missing value or any other
        // text gives false.
        return Boolean.parseBoolean(ConfigParameterUtils.getConfigValue("is_domestic"));
    }

    /**
     * The app's string resource of that name; the key itself when there is none.
     */
    public static String getStringByName(String key) {
        int id = ResourceUtils.getResourceId(key, "string");
        // An id of 0 means no such resource, so the name itself comes back, e.g. "btn_ok" stays
        // "btn_ok".
        return id == 0 ? key : SdkApplication.appContext.getString(id);
    }

    /**
     * The text masked for logs; "" when empty.
     */
    public static String mask(String text) {
        // Any non-empty text gives the same six asterisks, so not even its length shows.
        return TextUtils.isEmpty(text) ? "" : "******";
    }
}
