// Stand-in for the Facebook SDK's error, under the short name the helper calls.
package n1;

public class r_2 extends RuntimeException {
    public r_2(String message) {
        super(message);
    }
}
