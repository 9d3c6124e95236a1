// Stand-in for Play services Tasks OnSuccessListener.
package t2;

public interface e_2 {
    void c(Object result);
}
