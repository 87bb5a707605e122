// Stand-in for the Facebook SDK's access token. A token from a login lasts 60 days; the login
// manager sets and clears the current one.
package com.facebook;

public class AccessToken {
    public static AccessToken current;
    private final String userId;
    private final long expires = System.currentTimeMillis() + 60L * 24 * 3600 * 1000;

    public AccessToken(String userId) {
        this.userId = userId;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }

    public String getUserId() {
        return userId;
    }
}
