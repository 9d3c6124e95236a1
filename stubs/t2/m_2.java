// Stand-in for a Play services Task.
package t2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class m_2 {
    public final Object lock = new Object();
    public final Queue b = new Queue();
    public boolean complete;
    public boolean d;
    public Object result;
    public Exception exception;

    /** The listeners waiting for completion. */
    public final class Queue {
        final List<Runnable> pending = new ArrayList<>();

        public void c(k_2 listener) {
            addListener(listener.executor, () -> deliver(listener));
        }
    }

    void deliver(k_2 listener) {
        if (d) {
            if (listener.r instanceof b_2) ((b_2) listener.r).b();
        } else if (exception != null) {
            if (listener.r instanceof d_2) ((d_2) listener.r).i(exception);
        } else if (listener.r instanceof e_2) {
            ((e_2) listener.r).c(result);
        }
    }

    void addListener(Executor executor, Runnable call) {
        synchronized (lock) {
            if (!complete) {
                b.pending.add(() -> executor.execute(call));
                return;
            }
        }
        executor.execute(call);
    }

    /** addOnSuccessListener. */
    public m_2 d(Executor executor, e_2 listener) {
        addListener(executor, () -> {
            if (!d && exception == null) listener.c(result);
        });
        return this;
    }

    /** addOnFailureListener. */
    public m_2 c(Executor executor, d_2 listener) {
        addListener(executor, () -> {
            if (exception != null) listener.i(exception);
        });
        return this;
    }

    /** addOnCompleteListener, on the main thread. */
    public m_2 b(c_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        addListener(main::post, () -> listener.g(this));
        return this;
    }

    public Exception g() {
        return exception;
    }

    /** getResult. */
    public Object h() {
        // Unlike Task.getResult, an incomplete or canceled task throws nothing here and gives the
        // stored result, null in both cases.
        if (exception != null) throw new f_2(exception);
        return result;
    }

    public boolean isSuccessful() {
        return complete && !d && exception == null;
    }

    public void m(Object value) {
        finish(value, null, false);
    }

    public void l(Exception failure) {
        finish(null, failure, false);
    }

    public void n() {
        finish(null, null, true);
    }

    /** Runs the listeners if the task is complete. */
    public void p() {
        List<Runnable> ready;
        synchronized (lock) {
            if (!complete) return;
            ready = new ArrayList<>(b.pending);
            b.pending.clear();
        }
        for (Runnable runnable : ready) runnable.run();
    }

    void finish(Object value, Exception failure, boolean canceled) {
        synchronized (lock) {
            if (complete) return;
            complete = true;
            result = value;
            exception = failure;
            d = canceled;
        }
        p();
    }
}
