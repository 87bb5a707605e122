package alralor.util;

import android.content.Context;
import android.content.res.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import app.sdk.SdkApplication;

public class AppStateUtil {

    /**
     * Reads an asset as UTF-8 text; "" when it can't be read.
     */
    public static String readAsset(String fileName) {
        try (InputStream in = SdkApplication.appContext.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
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
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }

    /**
     * Whether this is the domestic build, from the is_domestic setting in alralor/config.json.
     */
    public static boolean isDomesticVersion() {
        return Boolean.parseBoolean(ConfigParameterUtils.getConfigValue("is_domestic"));
    }
}
