// Stand-in for the Facebook SDK's user profile. The login manager sets and clears the current one.
package com.facebook;

public class Profile {
    public static Profile current;
    private final String id;

    public Profile(String id) {
        this.id = id;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public String getId() {
        return id;
    }
}
