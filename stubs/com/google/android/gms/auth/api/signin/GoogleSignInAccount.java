// Stand-in for Google sign-in's account, with the short member names the helper calls.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String idToken;

    GoogleSignInAccount(String id, String email, String idToken) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
    }

    public String s() {
        return id;
    }

    public String n() {
        return email;
    }

    public String t() {
        return idToken;
    }
}
