/*
 * Wraps the Facebook SDK for analytics events, login with the public_profile permission, and
 * routing activity results back to the login callback. A single lazily created instance reads the
 * Facebook app id from a string resource once. Every event method returns early when that id is
 * empty, and otherwise creates a fresh AppEventsLogger bound to it. Login needs two calls in
 * order: login registers a callback on the shared callbackManager and starts the flow, then the
 * host activity passes its result to onActivityResult2, which feeds callbackManager and so reaches
 * that callback. SDK failures are caught and printed rather than thrown.
 */
package alralor.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;

import app.sdk.SdkApplication;
import alralor.util.ConfigParameterUtils;
import alralor.util.Logger;
import alralor.util.ResourceUtils;

public class FacebookHelper {
    private static FacebookHelper instance;
    /**
     * Created only when appId is non-empty and the factory call succeeds; otherwise it stays null,
     * which onActivityResult2 checks before forwarding.
     */
    private CallbackManager callbackManager;
    /**
     * Read from the string resource named facebook_appid. An empty value turns the event methods,
     * getVersion and onActivityResult2 into logged no-ops.
     */
    private String appId;

    private FacebookHelper() {
        appId = SdkApplication.appContext.getString(ResourceUtils.getResourceId("facebook_appid", "string"));
        if (!TextUtils.isEmpty(appId)) {
            try {
                Logger.verbose("AlraLor FacebookHelper", "facebook create callbackManager.");
                callbackManager = CallbackManager.Factory.create();
                // Auto-init is only enabled when an app id exists and the callback manager was
                // created without throwing.
                FacebookSdk.setAutoInitEnabled(true);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Reads the id from the config parameters, unlike the appId field, which comes from a string
     * resource.
     */
    public static String getFacebookAppId() {
        return ConfigParameterUtils.getConfigValue("facebook_appid");
    }

    /**
     * Creates the instance on the first call and returns the same one afterwards, so the
     * constructor runs once and appId and callbackManager are fixed from then on.
     */
    public static FacebookHelper getInstance() {
        if (instance != null)
            return instance;

        instance = new FacebookHelper();
        return instance;
    }

    public void logCompleteRegistration() {
        if (TextUtils.isEmpty(appId)) {
            Logger.debug("AlraLor FacebookHelper", "FacebookAppId is empty, 取消统计完成注册事件! ");
            return;
        }

        // EventHelper decides per event name. A true result means this registration event is
        // suppressed and nothing is sent to Facebook.
        if (EventHelper.getInstance().trackEvent("fb_mobile_complete_registration")) {
            Logger.debug("AlraLor FacebookHelper", "取消统计完成注册事件：fb_mobile_complete_registration");
            return;
        }

        try {
            Logger.debug("AlraLor FacebookHelper", "执行统计完成注册事件：fb_mobile_complete_registration");
            AppEventsLogger.newLogger(SdkApplication.appContext, appId, null).logEvent("fb_mobile_complete_registration");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Sends the caller's string as the event name, with no value or parameters.
     */
    public void trackTransferred(String event) {
        if (TextUtils.isEmpty(appId)) {
            Logger.debug("AlraLor FacebookHelper", "FacebookAppId is empty, evtTrackTransferred return! ");
            return;
        }

        Logger.debug("AlraLor FacebookHelper", "evtTrackTransferred:" + event);
        try {
            AppEventsLogger.newLogger(SdkApplication.appContext, appId, null).logEvent(event);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void trackUnlockedAchievement(String description) {
        if (TextUtils.isEmpty(appId)) {
            Logger.debug("AlraLor FacebookHelper", "FacebookAppId is empty, evtUnlockedAchievement return! ");
            return;
        }

        Logger.debug("AlraLor FacebookHelper", "Facebook UnlockedAchievement, description: " + description);
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(SdkApplication.appContext, appId, null);
            // Two separate events are sent: the fixed achievement event, then the description used
            // as its own event name rather than as a parameter of the first.
            logger.logEvent("fb_mobile_achievement_unlocked");
            logger.logEvent(description);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public String getVersion() {
        // Stays empty when no app id is set and when reading the SDK version throws, so callers
        // get an empty string in both cases.
        String result = "";
        if (TextUtils.isEmpty(appId)) {
            Logger.warn("AlraLor FacebookHelper", "facebookAppId is empty, getVersion false! ");
            return result;
        }
        try {
            String version = FacebookSdk.getSdkVersion();
            result = version;
            Logger.debugAlways("AlraLor FacebookHelper", "FacebookSdk version: " + version);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return result;
    }

    public void login(Activity activity, final LoginListener loginListener) {
        Logger.debug("AlraLor FacebookHelper", "Facebook 开始登录...");
        try {
            // With an unexpired token and a profile present, the listener gets the profile id at
            // once and no login flow starts. A null profile falls through to a fresh login.
            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
            if (isLoggedIn) {
                Profile profile = Profile.getCurrentProfile();
                if (profile != null) {
                    // The profile id is passed as openId; token, data and error stay empty for
                    // Facebook logins.
                    loginListener.onLoginResult(true, profile.getId(), "", "", "");
                    return;
                }
            }

            // The callback is registered on callbackManager before logInWithReadPermissions starts
            // the flow, because the result arrives later through onActivityResult2.
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // A success without an access token is reported as a failure, and logout()
                    // then clears the session.
                    if (loginResult != null && loginResult.getAccessToken() != null) {
                        Logger.debug("AlraLor FacebookHelper", "Facebook登录成功。");
                        String userId = loginResult.getAccessToken().getUserId();
                        Logger.debug("AlraLor FacebookHelper", "userId: " + userId + "  accessToken: ");
                        loginListener.onLoginResult(true, userId, "", "", "");
                    } else {
                        Logger.error("AlraLor FacebookHelper", "Facebook登录结束，获取AccessToken异常!");
                        loginListener.onLoginResult(false, "", "", "", "Facebook获取AccessToken异常！");
                        logout();
                    }
                }

                @Override
                public void onCancel() {
                    Logger.debug("AlraLor FacebookHelper", "Facebook取消登录。");
                    // Cancellation reports failure with an empty error message, unlike onError,
                    // which passes the exception's message.
                    loginListener.onLoginResult(false, "", "", "", "");
                }

                @Override
                public void onError(FacebookException error) {
                    Logger.error("AlraLor FacebookHelper", "Fabcebook登录发送错误: " + error.toString());
                    loginListener.onLoginResult(false, "", "", "", error.getMessage());

                    // After an error, logout runs only when a current token is still present.
                    AccessToken accessToken = AccessToken.getCurrentAccessToken();
                    if (accessToken != null) {
                        LoginManager.getInstance().logOut();
                    }
                }
            });

            // Only the public_profile read permission is requested.
            List<String> permissions = Arrays.asList("public_profile");
            LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void logout() {
        Logger.debug("AlraLor FacebookHelper", "Facebook登出。");
        try {
            LoginManager.getInstance().logOut();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        Logger.debug("AlraLor FacebookHelper", "Facebook结果回调,requestCode:" + requestCode);

        // Results are forwarded only when appId is set and FacebookSdk.isInitialized() is true;
        // otherwise the callback registered in login never fires.
        if (TextUtils.isEmpty(appId) || !FacebookSdk.isInitialized()) {
            Logger.error("AlraLor FacebookHelper", "onActivityResult(), facebookAppId is empty, or facebook not initialized! facebookAppId: " + appId);
            return;
        }

        try {
            // Only results whose request code matches the SDK's Login or Share offsets go to
            // callbackManager; any other code is logged and ignored.
            if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() || requestCode == CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode()) {
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                Logger.debug("AlraLor FacebookHelper", "onActivityResult(),not facebook login or share ,return");
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void onPaymentSuccess(String currency, float amount) {
        Logger.debug("AlraLor FacebookHelper", "FacebookHelper,onPaymentSuccess: currency:" + currency + " amount:" + amount);
        if (TextUtils.isEmpty(appId)) {
            Logger.debug("AlraLor FacebookHelper", "FacebookAppId is empty, onPaymentSuccess return! ");
            return;
        }

        try {
            Logger.debug("AlraLor FacebookHelper", "充值成功，执行上报Facebook事件。");
            AppEventsLogger logger = AppEventsLogger.newLogger(SdkApplication.appContext, appId, null);

            // The float widens to double before BigDecimal.valueOf, which uses the double's
            // decimal string, so 9.99f is reported as 9.989999771118164 rather than 9.99.
            double amountDouble = amount;
            Logger.debug("AlraLor FacebookHelper", "转换amount: " + BigDecimal.valueOf(amountDouble));
            // Currency.getInstance needs an ISO 4217 code such as USD. An unknown code throws
            // IllegalArgumentException and a null one throws NullPointerException; both are caught
            // below, so no purchase is logged.
            Logger.debug("AlraLor FacebookHelper", "转换currency: " + Currency.getInstance(currency).toString());
            logger.logPurchase(BigDecimal.valueOf(amountDouble), Currency.getInstance(currency));

            Logger.debug("AlraLor FacebookHelper", "充值成功，完成上报Facebook事件。");
        } catch (Throwable t) {
            Logger.error("AlraLor FacebookHelper", "充值成功，执行上报Facebook事件发送错误！！");
            t.printStackTrace();
        }
    }

    public void trackLevel(Integer level) {
        if (TextUtils.isEmpty(appId)) {
            Logger.debug("AlraLor FacebookHelper", "FacebookAppId is empty, trackLevel return! ");
            return;
        }

        Logger.debug("AlraLor FacebookHelper", "trackAccount level:" + level);
        try {
            // A null level throws on intValue inside the try and is swallowed. Otherwise the level
            // is sent as the event's numeric value to sum.
            AppEventsLogger.newLogger(SdkApplication.appContext, appId, null)
                .logEvent("fb_mobile_level_achieved", level.intValue());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
