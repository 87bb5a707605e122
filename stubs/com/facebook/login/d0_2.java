// Stand-in for the Facebook SDK's login manager, under the short name the helper calls.
// Logging in starts LoginScreen for a result; the callback manager hands that result back here.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.internal.d_2;

import java.util.ArrayList;
import java.util.Collection;

import n1.a_2;
import n1.m_2;
import n1.o_2;
import n1.r0_2;
import n1.r_2;

public class d0_2 {
    private static final d0_2 instance = new d0_2();

    public static d0_2 i() {
        return instance;
    }

    public void q(m_2 callbackManager, final o_2<f0_2> callback) {
        callbackManager.register(d_2.c_2.Login.d(), new m_2.Handler() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                String error = data == null ? null : data.getStringExtra(LoginScreen.ERROR);
                String userId = data == null ? null : data.getStringExtra(LoginScreen.USER_ID);
                if (error != null) {
                    callback.a(new r_2(error));
                } else if (resultCode != Activity.RESULT_OK) {
                    callback.onCancel();
                } else {
                    a_2 token = userId == null ? null : new a_2(userId);
                    if (token != null) {
                        a_2.current = token;
                        r0_2.current = new r0_2(userId);
                    }
                    callback.onSuccess(new f0_2(token));
                }
            }
        });
    }

    public void l(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(activity, LoginScreen.class)
                .putStringArrayListExtra(LoginScreen.PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, d_2.c_2.Login.d());
    }

    public void m() {
        a_2.current = null;
        r0_2.current = null;
    }
}
