// Stand-in for Play services Tasks OnCompleteListener.
package t2;

public interface c_2 {
    void g(m_2 task);
}
