// Stand-in for Google sign-in's screen. Its result intent carries the account's id, email and id
// token, or a failed sign-in's status code; no result intent is a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public class SignInScreen extends Activity {
    public static final String SERVER_CLIENT_ID = "server_client_id";
    public static final String REQUEST_EMAIL = "request_email";
    public static final String REQUEST_ID = "request_id";
    public static final String EMAIL = "email";
    public static final String ID = "id";
    public static final String ID_TOKEN = "id_token";
    public static final String STATUS = "status";
    public static final int CANCELLED = 12501;
}
