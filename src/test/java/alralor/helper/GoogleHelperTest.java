/*
 * Drives GoogleHelper's sign-in under Robolectric: it checks the request that login starts, maps
 * each result code and failure status to what the listener receives, and checks that signOut logs
 * its outcome once the main looper runs. The second test checks that an idtoken login made after
 * signOut still carries the server client id.
 */
package alralor.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.SignInScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import alralor.util.Logger;
import app.sdk.Fresh;

@RunWith(RobolectricTestRunner.class)
public class GoogleHelperTest {

    @Before
    public void setUp() throws Exception {
        Fresh.start();
    }

    @Test
    public void loginResultReachesTheListenerOnSuccessAndEachFailureThenSignsOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        GoogleHelper.login(activity, "idtoken",
                (ok, id, token, data, error) -> results.add(ok + "|" + id + "|" + token + "|" + data + "|" + error));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The helper starts sign-in under request code 9001; results under any other code are
        // ignored.
        assertEquals(9001, started.requestCode);
        assertEquals("000000000001-sample.apps.googleusercontent.com",
                started.intent.getStringExtra(SignInScreen.SERVER_CLIENT_ID));

        Intent account = new Intent().putExtra(SignInScreen.EMAIL, "a@b.c").putExtra(SignInScreen.ID_TOKEN, "tok");
        // A full account: the listener gets the id, the token, and the email as data, with an
        // empty error.
        GoogleHelper.onActivityResult(activity, 9001, Activity.RESULT_OK, new Intent(account).putExtra(SignInScreen.ID, "g1"));
        // Wrong request code, so no entry is added.
        GoogleHelper.onActivityResult(activity, 9002, Activity.RESULT_OK, new Intent(account).putExtra(SignInScreen.ID, "g1"));
        // The same account without an ID fails with the openid message even though the result is
        // OK.
        GoogleHelper.onActivityResult(activity, 9001, Activity.RESULT_OK, account);
        // Each status gets its own message: 4 gets its number and a service-unavailable text,
        // 12501 cancelled, 12502 in progress, 12500 a retry-later text, and an unmapped one such
        // as 7 only its number and a colon.
        for (int status : new int[]{4, 12501, 12502, 12500, 7}) {
            GoogleHelper.onActivityResult(activity, 9001, Activity.RESULT_CANCELED,
                    new Intent().putExtra(SignInScreen.STATUS, status));
        }

        assertEquals(Arrays.asList("true|g1|tok|a@b.c|", "false||||Google登录获取openid失败！",
                "false||||4: Play Game Service unavailable", "false||||Google登录已取消",
                "false||||Google登录正在进行中", "false||||Google登录失败，请稍后重试", "false||||7: "), results);

        // Cleared first so the first entry under the tag is the sign-out line; logging is on only
        // around signOut.
        ShadowLog.clear();
        Logger.enabled = true;
        GoogleHelper.signOut(activity);
        // Idling the main looper lets signOut's completion run and log its result.
        shadowOf(Looper.getMainLooper()).idle();
        Logger.enabled = false;
        assertEquals("Google signOut+++++true", ShadowLog.getLogsForTag("AlraLor GoogleHelper").get(0).msg);
    }

    @Test
    public void idtokenLoginAfterSignOutStillAsksForTheIdToken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Signing out first checks that cleared sign-in state doesn't drop the server client id
        // from the next request.
        GoogleHelper.signOut(activity);
        GoogleHelper.login(activity, "idtoken", (ok, id, token, data, error) -> { });
        assertEquals("000000000001-sample.apps.googleusercontent.com", shadowOf(activity)
                .getNextStartedActivityForResult().intent.getStringExtra(SignInScreen.SERVER_CLIENT_ID));
    }
}
