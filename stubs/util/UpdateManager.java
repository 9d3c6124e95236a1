// Stand-in for Play app-update AppUpdateManager: no update is ever available.
package util;

import java.util.ArrayList;
import java.util.List;

public class UpdateManager {
    /**
     * Listeners are kept here but never notified of install states.
     */
    public final List<Object> listeners = new ArrayList<>();

    /** getAppUpdateInfo: answers that no update is available. */
    public t2.m_2 requestUpdateInfo() {
        t2.m_2 task = new t2.m_2();
        task.m(new V2.a_2(1, null));
        return task;
    }

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }
}
