/*
 * Runs one job per instance, picked by kind when run() is called. Kind 0 shows or hides the
 * prediction fragment's web view and loads a URL into it. Kinds 1 to 7 feed a task argument
 * through the t2 types named in their casts and hand each result or exception to fields of the
 * target. Kind 8, and any other value, is the swipe-settle loop that reschedules itself until the
 * drag stops.
 */
package app.main;

import O.U_2;

import Y1.w_2;

import android.view.View;

import app.billing.PredictionFragment;
import app.text.StringUtils;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import t2.i_2;
import t2.k_2;
import t2.m_2;

/** Runs one of several small jobs, chosen by {@link #kind}. */
public final class TaskRunner implements Runnable {

    /**
     * Values other than 0 to 7 all reach the default branch, which casts target to
     * SwipeDismissBehavior.
     */
    public final int kind;
    /**
     * Its runtime type must match kind: UpdateResponseHandler for 0, t2.j_2 for 1 and 2, k_2 for 3
     * to 6, a Callable for 7 and a SwipeDismissBehavior otherwise, or run() throws
     * ClassCastException.
     */
    public final Object target;
    public final Object argument;
    /** Kind 8: whether the settling swipe dismisses its view. */
    public boolean dismiss;

    public TaskRunner(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Note the parameter order: the task comes first here but is stored in argument, and the
     * Callable is stored in target.
     */
    public TaskRunner(m_2 argument, Callable target) {
        this.kind = 7;
        this.argument = argument;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                PredictionFragment predictionFragment = ((UpdateResponseHandler) this.target).activity.predictionFragment;
                String url = (String) this.argument;
                // An empty URL hides the web view and passes null to loadUrl instead of the
                // string.
                if (StringUtils.isEmpty(url)) {
                    predictionFragment.binding.webView.setVisibility(View.GONE);
                    predictionFragment.binding.webView.loadUrl(null);
                } else {
                    predictionFragment.binding.webView.setVisibility(View.VISIBLE);
                    predictionFragment.binding.webView.loadUrl(url);
                }
                return;
            }
            case 1:
                // When the argument's d flag is set, n is called on r and q.h is never invoked;
                // otherwise h's value goes to r.m and any exception to r.l.
                if (((m_2) this.argument).d) {
                    ((t2.j_2) this.target).r.n();
                } else {
                    Object result;
                    try {
                        result = ((t2.j_2) this.target).q.h((m_2) this.argument);
                    } catch (t2.f_2 e) {
                        // A t2.f_2 is unwrapped so l receives its Exception cause; a cause that is
                        // not an Exception, or none, leaves the wrapper itself to be passed.
                        if (e.getCause() instanceof Exception) {
                            ((t2.j_2) this.target).r.l((Exception) e.getCause());
                            return;
                        }
                        ((t2.j_2) this.target).r.l(e);
                        return;
                    } catch (Exception e) {
                        ((t2.j_2) this.target).r.l(e);
                        return;
                    }
                    ((t2.j_2) this.target).r.m(result);
                }
                return;
            case 2: {
                t2.j_2 continuation = (t2.j_2) this.target;
                m_2 resultTask = continuation.r;
                m_2 nextTask;
                try {
                    nextTask = (m_2) continuation.q.h((m_2) this.argument);
                } catch (t2.f_2 e) {
                    if (e.getCause() instanceof Exception) {
                        resultTask.l((Exception) e.getCause());
                        return;
                    }
                    resultTask.l(e);
                    return;
                } catch (Exception e) {
                    resultTask.l(e);
                    return;
                }
                // A null from h fails the continuation through i with a NullPointerException
                // instead of being chained.
                if (nextTask == null) {
                    continuation.i(new NullPointerException("Continuation returned null"));
                } else {
                    // The continuation is attached to the returned task through d, c and a k_2
                    // listener added to its b field, all on executor i_2.b, and p is called only
                    // after all three are registered.
                    f3.c_2 executor = i_2.b;
                    nextTask.d(executor, continuation);
                    nextTask.c(executor, continuation);
                    k_2 listener = new k_2((Executor) executor, (t2.b_2) continuation);
                    nextTask.b.c(listener);
                    nextTask.p();
                }
                return;
            }
            case 3:
                // Kinds 3 to 5 hold the target's q monitor while calling its r, so these calls run
                // one at a time for the same lock object.
                synchronized (((k_2) this.target).q) {
                    ((t2.c_2) ((k_2) this.target).r).g((m_2) this.argument);
                }
                return;
            case 4:
                synchronized (((k_2) this.target).q) {
                    t2.d_2 failureListener = (t2.d_2) ((k_2) this.target).r;
                    // The argument's g() value is passed to w_2.g before it reaches i on the
                    // listener.
                    Exception exception = ((m_2) this.argument).g();
                    w_2.g(exception);
                    failureListener.i(exception);
                }
                return;
            case 5:
                synchronized (((k_2) this.target).q) {
                    ((t2.e_2) ((k_2) this.target).r).c(((m_2) this.argument).h());
                }
                return;
            case 6: {
                k_2 completion = (k_2) this.target;
                m_2 nextTask;
                try {
                    nextTask = ((t2.g_2) completion.q).a(((m_2) this.argument).h());
                } catch (t2.f_2 e) {
                    if (e.getCause() instanceof Exception) {
                        completion.i((Exception) e.getCause());
                        return;
                    }
                    completion.i(e);
                    return;
                } catch (CancellationException e) {
                    completion.b();
                    return;
                } catch (Exception e) {
                    completion.i(e);
                    return;
                }
                f3.c_2 executor = i_2.b;
                nextTask.d(executor, completion);
                nextTask.c(executor, completion);
                k_2 listener = new k_2((Executor) executor, (t2.b_2) completion);
                nextTask.b.c(listener);
                nextTask.p();
                return;
            }
            case 7: {
                m_2 task = (m_2) this.argument;
                try {
                    // The call's value goes to m; checked and runtime exceptions go to l as they
                    // are, while other Throwables are wrapped in RuntimeException so l always gets
                    // an Exception.
                    task.m(((Callable) this.target).call());
                } catch (Exception e) {
                    task.l(e);
                } catch (Throwable th) {
                    task.l(new RuntimeException(th));
                }
                return;
            }
            // Kind 8 re-posts itself on each animation frame while the drag helper exists and g()
            // returns true. Once settled, a dismissing swipe is reported to the listener.
            default: {
                SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
                X.e_2 dragHelper = behavior.o;
                View view = (View) this.argument;
                if (dragHelper != null && dragHelper.g()) {
                    WeakHashMap weakHashMap = U_2.a;
                    view.postOnAnimation(this);
                } else if (this.dismiss && behavior.listener != null) {
                    behavior.listener.onDismiss(view);
                }
                return;
            }
        }
    }

    public TaskRunner(SwipeDismissBehavior target, View argument, boolean flag) {
        this.kind = 8;
        this.target = target;
        this.argument = argument;
        this.dismiss = flag;
    }
}
