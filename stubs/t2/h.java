// Stand-in for Play services TaskCompletionSource.
package t2;

/**
 * Holds only the task, unlike TaskCompletionSource, which also offers setResult, setException and
 * their try forms.
 */
public class h {
    public final m_2 a = new m_2();
}
