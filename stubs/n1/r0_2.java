// Stand-in for the Facebook SDK's user profile, under the short name the helper calls.
// The login manager sets and clears the current one.
package n1;

public class r0_2 {
    public static r0_2 current;
    private final String id;

    public r0_2(String id) {
        this.id = id;
    }

    public static r0_2 d() {
        return current;
    }

    public String e() {
        return id;
    }
}
