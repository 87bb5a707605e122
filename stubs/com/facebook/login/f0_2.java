// Stand-in for the Facebook SDK's login result, under the short name the helper calls.
package com.facebook.login;

import n1.a_2;

public class f0_2 {
    private final a_2 accessToken;

    public f0_2(a_2 accessToken) {
        this.accessToken = accessToken;
    }

    public a_2 a() {
        return accessToken;
    }
}
