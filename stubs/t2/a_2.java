// Stand-in for Play services Tasks Continuation.
package t2;

public interface a_2 {
    Object h(m_2 task) throws Exception;
}
