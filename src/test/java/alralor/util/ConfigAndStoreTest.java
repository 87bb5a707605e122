/*
 * Tests config lookup, the SpStore preference wrapper and TempData. A config value comes from the
 * copy cached in SpStore under localConfigJson when there is one, and otherwise from the
 * alralor/config.json asset, which is then cached. SpStore reads choose their conversion by the
 * type of the default passed in.
 */
package alralor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sdk.Fresh;
import app.sdk.SdkApplication;

@RunWith(RobolectricTestRunner.class)
public class ConfigAndStoreTest {

    @Before
    public void setUp() throws Exception {
        Fresh.start();
    }

    @Test
    public void configComesFromTheAssetAndIsCached() {
        assertEquals("100000000000001", ConfigParameterUtils.getConfigValue("facebook_appid"));
        assertEquals("fallback", ConfigParameterUtils.getConfigValueOrDefault("no_such_key", "fallback"));
        // Reading the config copied the asset text into SpStore under localConfigJson.
        assertEquals(AppStateUtil.readAsset("alralor/config.json"), SpStore.get("localConfigJson", ""));
        assertEquals("", AppStateUtil.readAsset("alralor/missing.json"));
    }

    @Test
    public void cachedConfigWinsOverTheAssetAndBadJsonGivesTheDefault() {
        // The cached copy is used even though the asset holds a different facebook_appid.
        SpStore.put("localConfigJson", "{\"facebook_appid\":\"cached\"}");
        assertEquals("cached", ConfigParameterUtils.getConfigValue("facebook_appid"));

        // Clearing configJson forces a reload from the cache; bad JSON then gives the default and
        // leaves configJson null.
        SdkApplication.configJson = null;
        SpStore.put("localConfigJson", "not json");
        assertEquals("d", ConfigParameterUtils.getConfigValueOrDefault("facebook_appid", "d"));
        assertNull(SdkApplication.configJson);
    }

    @Test
    public void storeKeepsEachTypeAndRemoves() throws Exception {
        SpStore.put("s", "text");
        SpStore.put("i", 7);
        SpStore.put("l", 8L);
        SpStore.put("b", true);
        SpStore.put("f", 1.5f);
        SpStore.put("d", 2.5d);
        SpStore.put("j", new JSONObject().put("a", 1));
        assertEquals("text", SpStore.get("s", ""));
        assertEquals(7, SpStore.getWithFallback("i", 0));
        // With an int default of 0 a stored long comes back as 8L and a float as 1.5f, while a
        // double comes back as the text "2.5" and a JSONObject as its JSON text.
        assertEquals(8L, SpStore.get("l", 0));
        assertEquals(true, SpStore.get("b", false));
        assertEquals(1.5f, SpStore.get("f", 0));
        assertEquals("2.5", SpStore.get("d", 0));
        assertEquals("{\"a\":1}", SpStore.get("j", ""));
        assertEquals("absent", SpStore.get("none", "absent"));

        // A non-numeric default fails every numeric read, so it comes back instead.
        assertEquals("x", SpStore.get("i", "x"));

        // Putting null removes the key from the pn_shared preferences, as remove2 does; a removed
        // int then reads back as the default.
        SpStore.put("s", null);
        SpStore.remove2("i");
        assertFalse(SdkApplication.appContext.getSharedPreferences("pn_shared", 0).contains("s"));
        assertEquals(0, SpStore.get("i", 0));
    }

    @Test
    public void tempDataRemovesOnlyFromConfigMap() {
        // The same key is in both stores, and only configMap loses it.
        SdkApplication.configMap.put("k", "v");
        SpStore.put("k", "kept");
        TempData.remove("k");
        assertFalse(SdkApplication.configMap.containsKey("k"));
        assertEquals("kept", SpStore.get("k", ""));
    }
}
