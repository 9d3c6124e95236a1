// Stand-in for a Play services Tasks listener registration.
package t2;

import java.util.concurrent.Executor;

public class k_2 implements e_2, d_2, b_2 {
    public final Object q = new Object();
    public final Object r;
    public final Executor executor;
    public final m_2 task = new m_2();

    public k_2(Executor executor, Object listener) {
        this.executor = executor;
        this.r = listener;
    }

    @Override
    public void c(Object result) {
        // The listener r is never called here; only task completes, unlike a Play services
        // listener entry.
        task.m(result);
    }

    @Override
    public void i(Exception exception) {
        task.l(exception);
    }

    @Override
    public void b() {
        task.n();
    }
}
