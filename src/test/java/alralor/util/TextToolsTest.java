/*
 * Checks small SDK utilities under Robolectric: date parsing, reading a token's claims into
 * AccountInfo, the Logger's static switches, and SortedParamMap. Fresh.start runs first so that
 * SpStore writes reach this test's application. This matters because JwtUtils.parsePassport takes
 * no argument and reads the token back from SpStore under "jwt".
 */
package alralor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import account.AccountInfo;
import app.sdk.Fresh;

@RunWith(RobolectricTestRunner.class)
public class TextToolsTest {

    @Before
    public void setUp() throws Exception {
        Fresh.start();
    }

    /**
     * Builds a three-part token around the payload: a fixed header segment, the payload as
     * URL-safe base64 with no padding or line breaks, and a literal sig part.
     */
    private static AccountInfo passport(String payload) {
        String body = Base64.encodeToString(payload.getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        SpStore.put("jwt", "eyJhbGciOiJIUzI1NiJ9." + body + ".sig");
        return JwtUtils.parsePassport();
    }

    @Test
    public void datesParseWithThePatternAndRejectOtherText() throws Exception {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // Both sides use the default time zone and locale, so the expected millis match on any
        // machine.
        assertEquals(new SimpleDateFormat(pattern).parse("2026-01-02 03:04:05").getTime(),
                DateUtils.parseTimeMillis("2026-01-02 03:04:05", pattern));
        try {
            DateUtils.parseTimeMillis("tomorrow", pattern);
            // AssertionError is not a ParseException, so when no exception is thrown it escapes
            // the catch and fails the test.
            throw new AssertionError("no ParseException");
        } catch (ParseException expected) {
        }
    }

    @Test
    public void passportReadsEveryClaim() {
        AccountInfo info = passport("{\"uid\":\"u1\",\"iat\":100,\"guid\":\"g\",\"appid\":\"a\",\"exp\":200,\"vfp\":\"v\","
                + "\"identifier\":\"id\",\"provider\":\"p\",\"tapdbid\":\"t\",\"age\":18,\"guest\":1,\"idmd5\":\"m\"}");
        assertTrue(info.getJwt().endsWith(".sig"));
        assertEquals("u1", info.getUid());
        // Numeric iat and exp claims come back as decimal text, while age and guest stay ints.
        assertEquals("100", info.getIat());
        assertEquals("g", info.getGuid());
        assertEquals("a", info.getAppId());
        assertEquals("200", info.getExp());
        assertEquals("v", info.getVfp());
        assertEquals("id", info.getIdentifier());
        assertEquals("p", info.getProvider());
        assertEquals("t", info.getTapdbId());
        assertEquals(18, info.getAge());
        assertEquals(1, info.getGuest());
        assertEquals("m", info.getIdmd5());
    }

    @Test
    public void passportTakesAgeAsTextAndGuestAsBoolean() {
        AccountInfo info = passport("{\"age\":\"21\",\"guest\":true,\"idmd5\":\"m\"}");
        assertEquals(21, info.getAge());
        assertEquals(1, info.getGuest());
        // Age text that is not a number reads as 0.
        assertEquals(0, passport("{\"age\":\"old\",\"guest\":false}").getAge());
        // A guest of another kind stops the parse before idmd5.
        assertNull(passport("{\"guest\":\"maybe\",\"idmd5\":\"m\"}").getIdmd5());
        // A payload that is not JSON gives an AccountInfo whose jwt is null as well, although the
        // token was stored.
        assertNull(passport("not json").getJwt());
    }

    @Test
    public void loggerGates() {
        ShadowLog.clear();
        // The flags are static and outlive the test, so both are set here and both are turned off
        // again before the check.
        Logger.enabled = false;
        Logger.verboseEnabled = true;
        Logger.debug("T", "hidden");
        Logger.debugAlways("T", "always");
        Logger.infoVerbose("T", "verbose");
        Logger.enabled = true;
        Logger.warn("T", "");
        Logger.error("T", "shown");
        Logger.enabled = false;
        Logger.verboseEnabled = false;
        StringBuilder seen = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("T")) {
            seen.append(item.msg).append(' ');
        }
        // Traced: debug is dropped while enabled is false, but debugAlways and infoVerbose still
        // log. The empty warn logs nothing, or the text would hold a double space. error logs once
        // enabled is true.
        assertEquals("always verbose shown ", seen.toString());
    }

    @Test
    public void sortedParamMapKeepsKeysInOrder() {
        SortedParamMap map = new SortedParamMap();
        // add returns the same map for chaining, and a repeated key replaces its value, so b ends
        // as 3 and the keys print sorted.
        assertSame(map, map.add("b", "2").add("a", "1").add("b", "3"));
        assertEquals("{a=1, b=3}", map.toString());
    }
}
