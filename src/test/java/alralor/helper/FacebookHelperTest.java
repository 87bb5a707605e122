/*
 * Exercises FacebookHelper under Robolectric, checking what it logs under the AppEventsLogger tag
 * and what its login listener receives. The first test checks event logging: registration is
 * logged once however often it is called, purchases carry amount and currency, and a level is
 * logged only when one is given. The second drives login through request codes and activity
 * results, from cancel to error to success, then to an immediate answer once logged in.
 */
package alralor.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.sdk.Fresh;

@RunWith(RobolectricTestRunner.class)
public class FacebookHelperTest {

    @Before
    public void setUp() throws Exception {
        Fresh.start();
    }

    @Test
    public void reportsRegistrationOncePurchaseAndLevel() {
        FacebookHelper facebook = FacebookHelper.getInstance();
        facebook.logCompleteRegistration();
        // Called twice, yet only one registration line is expected below.
        facebook.logCompleteRegistration();
        facebook.onPaymentSuccess("USD", 0.5f);
        facebook.trackLevel(3);
        // A null level logs nothing; only the 3 shows up, as 3.0.
        facebook.trackLevel(null);

        List<String> logged = new ArrayList<>();
        // Each expected line starts with 100000000000001, the facebook_appid that
        // ConfigAndStoreTest reads from the config asset.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppEventsLogger")) {
            logged.add(item.msg);
        }
        assertEquals(Arrays.asList("100000000000001 fb_mobile_complete_registration",
                "100000000000001 purchase 0.5 USD", "100000000000001 fb_mobile_level_achieved 3.0"), logged);
    }

    @Test
    public void loginEndsInCancelErrorOrSuccessThroughTheActivityResult() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FacebookHelper facebook = FacebookHelper.getInstance();
        // Logging out first makes the next logins open the login screen instead of answering from
        // a stored profile.
        facebook.logout();
        List<String> results = new ArrayList<>();
        LoginListener listener = (ok, id, token, data, error) -> results.add(ok + " " + id + " " + error);
        int login = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        Intent success = new Intent().putExtra(LoginScreen.USER_ID, "fb-user");

        facebook.login(activity, listener);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LoginScreen.class.getName(), started.getComponent().getClassName());
        // Neither 9001 nor the Share code is the login code, so these two results reach no
        // listener; the cancel after them gives the first entry.
        facebook.onActivityResult2(9001, Activity.RESULT_OK, success);
        facebook.onActivityResult2(CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode(), Activity.RESULT_OK, success);
        facebook.onActivityResult2(login, Activity.RESULT_CANCELED, null);

        facebook.login(activity, listener);
        // RESULT_OK with an ERROR extra is still a failure: false, an empty id and the error text.
        facebook.onActivityResult2(login, Activity.RESULT_OK, new Intent().putExtra(LoginScreen.ERROR, "denied"));

        facebook.login(activity, listener);
        // Success takes the id from the USER_ID extra and leaves the error empty.
        facebook.onActivityResult2(login, Activity.RESULT_OK, success);
        // Drops the screens the three logins started, so the check below sees only what the fourth
        // login starts.
        shadowOf(activity).clearNextStartedActivities();

        // Logged in: the profile id comes at once, with no login screen.
        facebook.login(activity, listener);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // Absent ids and errors print as empty text, not "null", so the helper passes "" for them.
        assertEquals(Arrays.asList("false  ", "false  denied", "true fb-user ", "true fb-user "), results);
    }
}
