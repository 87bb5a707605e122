// Stand-in for Google sign-in's options and their builder, with the short names the helper calls:
// d(serverClientId) asks for an id token, b() for the email, c() for the profile.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions n = new GoogleSignInOptions(null, false, false);

    final String serverClientId;
    final boolean email;
    final boolean profile;

    private GoogleSignInOptions(String serverClientId, boolean email, boolean profile) {
        this.serverClientId = serverClientId;
        this.email = email;
        this.profile = profile;
    }

    public static class a_2 {
        private String serverClientId;
        private boolean email;
        private boolean profile;

        public a_2(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
            profile = options.profile;
        }

        public a_2 d(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public a_2 b() {
            email = true;
            return this;
        }

        public a_2 c() {
            profile = true;
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(serverClientId, email, profile);
        }
    }
}
