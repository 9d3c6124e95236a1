/*
 * Only a successful task is read: its value from h is cast to String and stored. A failed task
 * leaves any earlier stored value unchanged.
 */
package callbacks;

import prefs.AppPrefs;

/** Completion of the push-token fetch: keeps the token as push_token. */
public final class TaskCompleteListener implements t2.c_2 {
    public TaskCompleteListener(int kind) {
    }

    @Override
    public void g(t2.m_2 task) {
        if (task.isSuccessful()) {
            AppPrefs.putString("push_token", (String) task.h());
        }
    }
}
