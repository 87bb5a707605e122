// Stand-in for Google sign-in's entry point: it builds the client and reads SignInScreen's result
// intent into a Task (failed with the result's status code).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    static GoogleSignInAccount signedIn;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        int status = data == null ? SignInScreen.CANCELLED : data.getIntExtra(SignInScreen.STATUS, 0);
        if (status != 0) {
            return Tasks.forException(new ApiException(new Status(status)));
        }
        signedIn = new GoogleSignInAccount(data.getStringExtra(SignInScreen.ID),
                data.getStringExtra(SignInScreen.EMAIL), data.getStringExtra(SignInScreen.ID_TOKEN));
        return Tasks.forResult(signedIn);
    }
}
