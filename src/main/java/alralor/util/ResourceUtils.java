/*
 * Looks up a resource id by name and type in the app's own package. A result of 0 means not found.
 */
package alralor.util;

import app.sdk.SdkApplication;

public class ResourceUtils {

    public static int getResourceId(String name, String defType){
        return SdkApplication.appContext.getResources().
                getIdentifier(name , defType , SdkApplication.appContext.getPackageName());
    }
}
