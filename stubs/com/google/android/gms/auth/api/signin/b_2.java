// Stand-in for Google sign-in's client, under the short name the helper calls: r() is the intent
// for SignInScreen with the options, t() signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class b_2 {
    private final Context context;
    private final GoogleSignInOptions options;

    b_2(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent r() {
        return new Intent(context, SignInScreen.class)
                .putExtra(SignInScreen.SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(SignInScreen.REQUEST_EMAIL, options.email)
                .putExtra(SignInScreen.REQUEST_PROFILE, options.profile);
    }

    public Task<Void> t() {
        a_2.signedIn = null;
        return Tasks.forResult(null);
    }
}
