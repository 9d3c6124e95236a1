// Stand-in for Play services Tasks OnFailureListener.
package t2;

public interface d_2 {
    void i(Exception exception);
}
