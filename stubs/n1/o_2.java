// Stand-in for the Facebook SDK's login callback, under the short names the helper calls.
package n1;

public interface o_2<T> {
    void onSuccess(T result);

    void onCancel();

    void a(r_2 error);
}
