// Stand-in for Play services Tasks OnCanceledListener.
package t2;

public interface b_2 {
    void b();
}
