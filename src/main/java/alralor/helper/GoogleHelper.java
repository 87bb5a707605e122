/*
 * Runs Google Sign-In through one static client and one static listener shared by all callers.
 * login builds the client when needed, stores the listener and starts the sign-in activity with
 * request code 9001. The host activity must then pass its results to onActivityResult, which
 * filters on that code and turns the returned account or error into a single onLoginResult call.
 * On success the listener gets the account id as openId, the id token as token and the email as
 * data. signOut reuses the same client, building a default one if login never ran.
 */
package alralor.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import alralor.util.AppStateUtil;
import alralor.util.ConfigParameterUtils;
import alralor.util.Logger;

public class GoogleHelper {
    /**
     * Shared by login and signOut, and replaced whenever configureClient runs.
     */
    private static GoogleSignInClient signInClient;
    /**
     * Holds only the most recent login's listener, so if a second login starts before the first
     * returns, the first result goes to the new listener.
     */
    private static LoginListener loginListener;

    private static void configureClient(Activity activity, String loginType) {
        GoogleSignInOptions gso = GoogleSignInOptions.DEFAULT_SIGN_IN;
        // The idtoken variant requests an id token for the server client id taken from config.
        // Both variants also request the email and the account id.
        if (TextUtils.equals(loginType, "idtoken")) {
            String serviceClientId = ConfigParameterUtils.getConfigValue("google_service_client_id");
            gso = new GoogleSignInOptions.Builder(gso).requestIdToken(serviceClientId).requestEmail().requestId().build();
        } else {
            gso = new GoogleSignInOptions.Builder(gso).requestEmail().requestId().build();
        }

        // The application context is used, so the static client is not built on the activity
        // itself.
        Context context = activity.getApplicationContext();
        signInClient = GoogleSignIn.getClient(context, gso);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Logger.debug("AlraLor GoogleHelper", "requestCode:" + requestCode);

        if (requestCode != 9001) {
            Logger.debug("AlraLor GoogleHelper", "not google login return");
            return;
        }

        // A result with no stored listener is dropped, since there is nowhere to report it.
        if (loginListener == null) {
            Logger.error("AlraLor GoogleHelper", "loginListener is null, return!");
            return;
        }

        if (requestCode == 9001) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                if (task.isSuccessful()) {
                    Log.d("AlraLor GoogleHelper", "Google Sign In was successful ");

                    // Sign in succeeded, proceed with account
                    GoogleSignInAccount acct = task.getResult(ApiException.class);

                    String personId = acct.getId();
                    String email = acct.getEmail();
                    // Null unless the current client was built for the idtoken login type.
                    String token = acct.getIdToken();

                    if (!TextUtils.isEmpty(personId)) {
                        loginListener.onLoginResult(true, personId, token, email, "");
                    } else {
                        loginListener.onLoginResult(false, "", "", "", "Google登录获取openid失败！");
                    }
                    Logger.debug("AlraLor GoogleHelper", "GoogleHelper，personId:" + personId + ", email:" + email);
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        Logger.error("AlraLor GoogleHelper", "task is failed! Google sign in failed toString: " + exception.toString());
                        String exceptionMessage = exception.getMessage();
                        // A message of exactly "4:" or "4: " gets a fixed suffix appended and
                        // skips the lookups below.
                        if (!TextUtils.isEmpty(exceptionMessage) && (exceptionMessage.equals("4: ") || exceptionMessage.equals("4:"))) {
                            Logger.debug("AlraLor GoogleHelper", "exception.getMessage() is  4: ");
                            loginListener.onLoginResult(false, "", "", "", exception.getMessage() + "Play Game Service unavailable");
                        } else {
                            Logger.debug("AlraLor GoogleHelper", "exception.getMessage() is " + exception.getMessage());
                            // Each check runs on the message as the previous step left it. It
                            // matches the code anywhere in the text and swaps in the string
                            // AppStateUtil returns for that name.
                            if (!TextUtils.isEmpty(exceptionMessage) && exceptionMessage.contains("12501")) {
                                exceptionMessage = AppStateUtil.getStringByName("ERROR_GOOGLE_12501");
                            }
                            if (!TextUtils.isEmpty(exceptionMessage) && exceptionMessage.contains("12502")) {
                                exceptionMessage = AppStateUtil.getStringByName("ERROR_GOOGLE_12502");
                            }
                            if (!TextUtils.isEmpty(exceptionMessage) && exceptionMessage.contains("12500")) {
                                exceptionMessage = AppStateUtil.getStringByName("ERROR_GOOGLE_12500");
                            }
                            loginListener.onLoginResult(false, "", "", "", exceptionMessage);
                        }
                    } else {
                        Logger.error("AlraLor GoogleHelper", "task is failed! Google sign in failed exception is null! ");
                        // A failed task with no exception still reports a failure, with a fixed
                        // message.
                        loginListener.onLoginResult(false, "", "", "", "Google登录发生未知异常.");
                    }
                }

            } catch (Exception e) {
                Log.e("AlraLor GoogleHelper", "Google sign in failed");
                // Any exception thrown while reading the account is reported as a failure carrying
                // that exception's message. A null account, for example, throws on getId.
                loginListener.onLoginResult(false, "", "", "", e.getMessage());
            }
        }
    }

    /**
     * The client is built once and kept for later logins, except that an "idtoken" login always
     * builds it anew, so it asks for the id token even after a signOut or a login of another type.
     */
    public static void login(Activity activity, String loginType, @NonNull final LoginListener listener) {
        Logger.debug("AlraLor GoogleHelper", "GooglHelper-->login");
        if (signInClient == null || TextUtils.equals(loginType, "idtoken")) {
            configureClient(activity,loginType);
        }
        loginListener = listener;
        Intent signInIntent = signInClient.getSignInIntent();
        // The request code must match the one onActivityResult checks, or the result is ignored.
        activity.startActivityForResult(signInIntent, 9001);
    }

    public static void signOut(Activity activity) {
        if (signInClient == null) {
            // An empty login type builds the default options without an id token, so signOut has a
            // client to call.
            configureClient(activity, "");
        }

        signInClient.signOut()
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        // The outcome is only logged; callers get no notice when sign-out
                        // finishes.
                        Logger.debug("AlraLor GoogleHelper", "Google signOut+++++" + task.isSuccessful());
                    }
                });
    }

}
