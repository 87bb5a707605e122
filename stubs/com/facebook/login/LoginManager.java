// Stand-in for the Facebook SDK's login manager. Logging in starts LoginScreen for a result; the
// callback manager hands that result back here.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.register(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), new CallbackManager.Handler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String error = data == null ? null : data.getStringExtra(LoginScreen.ERROR);
                String userId = data == null ? null : data.getStringExtra(LoginScreen.USER_ID);
                if (error != null) {
                    callback.onError(new FacebookException(error));
                } else if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                } else {
                    AccessToken token = userId == null ? null : new AccessToken(userId);
                    if (token != null) {
                        AccessToken.current = token;
                        Profile.current = new Profile(userId);
                    }
                    // Without a user id, onSuccess still runs here with a null token, while the
                    // SDK's LoginResult always carries one.
                    callback.onSuccess(new LoginResult(token));
                }
            }
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, LoginScreen.class)
                .putStringArrayListExtra(LoginScreen.PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        AccessToken.current = null;
        Profile.current = null;
    }
}
