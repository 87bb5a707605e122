// Stand-in for Google sign-in's options and their builder: requestIdToken(serverClientId) asks for
// an id token, requestEmail() for the email, requestId() for the user id.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    /**
     * Nothing is requested here, unlike the Play services default, which asks for the user id and
     * basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false, false);

    final String serverClientId;
    final boolean email;
    final boolean id;

    private GoogleSignInOptions(String serverClientId, boolean email, boolean id) {
        this.serverClientId = serverClientId;
        this.email = email;
        this.id = id;
    }

    public static class Builder {
        private String serverClientId;
        private boolean email;
        private boolean id;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
            id = options.id;
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestId() {
            id = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email, id);
        }
    }
}
