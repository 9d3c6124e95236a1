/*
 * Pairs a callback with its contract so the registry can hold both under one launcher key.
 */
package activityresult;

import com.google.android.gms.internal.play_billing.F0_2;

public final class LauncherEntry {
    public final MenuListener callback;
    public final F0_2 contract;

    public LauncherEntry(MenuListener callback, F0_2 contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
