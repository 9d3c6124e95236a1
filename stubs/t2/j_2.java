// Stand-in for a Play services Tasks continuation.
package t2;

public class j_2 implements e_2, d_2, b_2 {
    public final a_2 q;
    public final m_2 r = new m_2();

    public j_2(a_2 continuation) {
        this.q = continuation;
    }

    @Override
    public void c(Object result) {
        // The continuation q never runs here; the result passes through unchanged, unlike a Play
        // services continuation.
        r.m(result);
    }

    @Override
    public void i(Exception exception) {
        r.l(exception);
    }

    @Override
    public void b() {
        r.n();
    }
}
