// Stand-in for AndroidX ActivityResultRegistry, with ComponentActivity's onLaunch merged in.
package b;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import activityresult.ActivityResult;
import activityresult.ActivityResultLifecycleObserver;
import activityresult.LauncherEntry;
import activityresult.MenuListener;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.internal.play_billing.F0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class g_2 {
    /** The extra under which a contract puts a d.h request for an IntentSender launch. */
    public static final String EXTRA_INTENT_SENDER_REQUEST =
            "androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST";

    private final Activity activity;
    private final Random random = new Random();
    /** Request code to key. */
    public final HashMap<Integer, String> a = new HashMap<>();
    /** Key to request code. */
    public final HashMap<String, Integer> b = new HashMap<>();
    /** Key to the lifecycle observer of its owner. */
    private final HashMap<String, Object[]> c = new HashMap<>();
    /** Keys launched and waiting for a result. */
    public final ArrayList<String> d = new ArrayList<>();
    /** Key to the callback and contract, while the owner is started. */
    public final HashMap<String, LauncherEntry> e = new HashMap<>();
    /** Parsed results waiting for their owner to start. */
    public final HashMap<String, Object> f = new HashMap<>();
    /** Raw results waiting for their owner to start. */
    public final Bundle g = new Bundle();

    public g_2(Activity activity) {
        this.activity = activity;
    }

    /** Registers key for owner's lifecycle and returns its launcher. */
    public final d.e_2 register(String key, LifecycleOwner owner, F0_2 contract, MenuListener callback) {
        // No lifecycle check; the library's registry throws when the owner is already STARTED.
        if (!b.containsKey(key)) {
            int requestCode = random.nextInt(0x7fff0000) + 0x10000;
            while (a.containsKey(requestCode)) {
                requestCode = random.nextInt(0x7fff0000) + 0x10000;
            }
            a.put(requestCode, key);
            b.put(key, requestCode);
        }
        ActivityResultLifecycleObserver observer =
                new ActivityResultLifecycleObserver(this, key, callback, contract);
        owner.getLifecycle().addObserver(observer);
        // Keeps one owner and observer per key, so registering a key again replaces the pair; the
        // library keeps every observer for the key and removes them all on unregister.
        c.put(key, new Object[] {owner, observer});
        return new d.e_2(this, key, contract, 0);
    }

    /** onLaunch: starts the activity (or IntentSender) that contract makes for input. */
    public final void b(int requestCode, F0_2 contract, Object input) {
        // Unlike ComponentActivity, takes no synchronous result from the contract and makes no
        // permission request; every other intent is started for a result.
        Intent intent = contract.createIntent(activity, input);
        d.h request = intent.getParcelableExtra(EXTRA_INTENT_SENDER_REQUEST);
        if (request != null) {
            try {
                activity.startIntentSenderForResult(request.intentSender, requestCode,
                        request.intent, request.flagsMask, request.flagsValues, 0);
            } catch (IntentSender.SendIntentException ex) {
                // Dispatches at once with null data; ComponentActivity posts the canceled result
                // with an intent that carries the exception.
                dispatchResult(requestCode, Activity.RESULT_CANCELED, null);
            }
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Hands an activity result to its key's callback, or keeps it until the owner starts. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = a.get(requestCode);
        if (key == null) {
            return false;
        }
        LauncherEntry entry = e.get(key);
        if (entry != null && d.contains(key)) {
            d.remove(key);
            entry.callback.onRequestPermissionsResult(entry.contract.p(resultCode, data));
        } else {
            f.remove(key);
            g.putParcelable(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    /** unregister: forgets key, its callback and its pending results. */
    public final void f(String key) {
        if (!d.contains(key)) {
            Integer requestCode = b.remove(key);
            if (requestCode != null) {
                a.remove(requestCode);
            }
        }
        e.remove(key);
        f.remove(key);
        g.remove(key);
        Object[] container = c.remove(key);
        if (container != null) {
            ((LifecycleOwner) container[0]).getLifecycle().f((ActivityResultLifecycleObserver) container[1]);
        }
    }
}
