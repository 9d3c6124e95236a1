// Stand-in for Play services Tasks SuccessContinuation.
package t2;

public interface g_2 {
    m_2 a(Object result) throws Exception;
}
