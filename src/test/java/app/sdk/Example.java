/*
 * Prints values and asserts nothing. Unlike the other tests, it does not call Fresh.start, so it
 * relies on the state that the application's own start leaves.
 */
package app.sdk;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AccountInfo;
import alralor.util.ConfigParameterUtils;
import alralor.util.JwtUtils;
import alralor.util.SpStore;

/**
 * The README's start command: Robolectric boots SdkApplication from the manifest, and a few SDK
 * calls print what they return.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("config facebook_appid: " + ConfigParameterUtils.getConfigValue("facebook_appid"));

        SpStore.put("greeting", "hello");
        System.out.println("stored greeting: " + SpStore.get("greeting", ""));

        String payload = "{\"uid\":\"10001\",\"provider\":\"guest\",\"age\":\"20\",\"guest\":true}";
        // The token is a fixed header segment, the payload as URL-safe base64 on one line, and a
        // literal sig part; parsePassport reads it back from SpStore.
        SpStore.put("jwt", "e30." + Base64.encodeToString(payload.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) + ".sig");
        AccountInfo account = JwtUtils.parsePassport();
        // As TextToolsTest shows, the text age "20" reads as 20 and guest true reads as 1.
        System.out.println("passport: uid=" + account.getUid() + " provider=" + account.getProvider()
                + " age=" + account.getAge() + " guest=" + account.getGuest());
    }
}
