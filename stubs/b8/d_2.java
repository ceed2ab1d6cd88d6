// Stand-in for the Play services task library's success listener.
package b8;

public interface d_2 {
    void onSuccess(Object result);
}
