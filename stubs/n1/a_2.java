// Stand-in for the Facebook SDK's access token, under the short name the helper calls.
// A token from a login lasts 60 days; the login manager sets and clears the current one.
package n1;

public class a_2 {
    public static a_2 current;
    private final String userId;
    private final long expires = System.currentTimeMillis() + 60L * 24 * 3600 * 1000;

    public a_2(String userId) {
        this.userId = userId;
    }

    public static a_2 d() {
        return current;
    }

    public boolean p() {
        return System.currentTimeMillis() >= expires;
    }

    public String o() {
        return userId;
    }
}
