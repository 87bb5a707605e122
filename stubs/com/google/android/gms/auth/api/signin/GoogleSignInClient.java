// Stand-in for Google sign-in's client: the sign-in intent is for SignInScreen with the options;
// signing out forgets the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(context, SignInScreen.class)
                .putExtra(SignInScreen.SERVER_CLIENT_ID, options.serverClientId)
                .putExtra(SignInScreen.REQUEST_EMAIL, options.email)
                .putExtra(SignInScreen.REQUEST_ID, options.id);
    }

    public Task<Void> signOut() {
        GoogleSignIn.signedIn = null;
        // Completes at once here; the Play services sign-out finishes asynchronously.
        return Tasks.forResult(null);
    }
}
