// Stand-in for the Facebook SDK's login screen. Its result intent carries the user id of a
// successful login, or an error; a result without either is a cancelled login.
package com.facebook.login;

import android.app.Activity;

public class LoginScreen extends Activity {
    public static final String PERMISSIONS = "permissions";
    public static final String USER_ID = "user_id";
    public static final String ERROR = "error";
}
