/*
 * Runs one of many small deferred actions, chosen by the integer opcode fixed at construction,
 * against a payload whose expected type depends on that opcode. run() casts payload without any
 * check, so an opcode paired with the wrong payload type throws ClassCastException. The actions
 * cover several areas: removing a betting pattern and saving the record's JSON, view, drawer, menu
 * and fragment housekeeping, and a measurement pipeline's background handling, upload setup and
 * trigger registration. Opcode 5 reposts itself with postOnAnimation until its scroll ends, and
 * any opcode without its own case finishes the host activity.
 */
package app.betting.tasks;

import activity.HostActivity;

import api.ApiClient;

import apiclient.ClientConnection;
import apiclient.ConnectionHelper;

import appbar.ToolbarBar;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import callbacks.ConnectionCallback;

import common.ErrorUtils;

import compat.ViewSupport;

import dragging.DragHelper;

import drawer.DrawerDragCallback;
import drawer.DrawerLayoutParams;

import dropdown.DropDownList;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.betting.BettingRecord;
import app.casino.ServiceHolder;
import app.belsator.data.DataWrapper;

import com.galnerex.belsator.predictor2.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

import fragment.ActivityHostCallback;
import fragment.DialogHost;
import fragment.FragmentCoordinator;
import fragment.FragmentHost;

import handles.TaskHandle;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import jobs.JobCallback;

import measurement.AppInfo;
import measurement.BackgroundTransition;
import measurement.ClientTask;
import measurement.EngagementTracker;
import measurement.EventBuffer;
import measurement.EventLogger;
import measurement.EventManager;
import measurement.EventRunnable;
import measurement.Flag;
import measurement.Flags;
import measurement.LongPreference;
import measurement.MeasurementConfig;
import measurement.MeasurementHost;
import measurement.MeasurementPrefs;
import measurement.MeasurementStore;
import measurement.MeasurementUtils;
import measurement.NetworkWatcher;
import measurement.ScheduledTask;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.ServiceTask;
import measurement.SessionTracker;
import measurement.UploadController;
import measurement.UploadProvider;
import measurement.UploadScheduler;
import measurement.UploadState;
import measurement.UploadTrigger;
import measurement.UploadWorker;
import measurement.WorkerQueue;

import menu.MenuModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import recyclerview.ValueAnimatorHolder;

import references.ResourceReference;

import resources.ActiveResourceTracker;

import rpc.PendingRequest;

import services.ServiceReference;

/**
 * Immutable pair of opcode and payload; both fields are final and are set once by whichever
 * constructor runs.
 */
public final class BackgroundTask implements Runnable {
    
    /**
     * Cast in run() to the type the opcode expects; a null payload makes the branches that
     * dereference it throw NullPointerException.
     */
    public final Object payload;
    
    /**
     * Selects the switch branch in run(); 0 to 28 have their own cases, and every other value,
     * negatives included, goes to the default branch.
     */
    public final int opcode;

    /**
     * Nothing is validated here; the caller must pair each opcode with a payload of the type its
     * branch casts to.
     */
    public BackgroundTask(int opcode, Object payload) {
        this.opcode = opcode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0: {
                // holder.position is used as a list index, so it must lie within items; the field
                // starts at -1 in PatternViewHolder, and remove(-1) throws
                // IndexOutOfBoundsException.
                PatternViewHolder holder = (PatternViewHolder) this.payload;
                final PatternAdapter adapter = holder.adapter;
                adapter.items.remove(holder.position);
                BettingRecord state = adapter.bettingState;
                ArrayList<Map<String, List<String>>> items = adapter.items;
                
                // Write the remaining patterns back into the record's JSON
                if (state.rawJson == null || state.rawJson.trim().length() == 0) {
                    // With no stored JSON, a new object holding only betting_pattern is written,
                    // and only when items remain; if the list is now empty, rawJson stays null or
                    // blank.
                    try {
                        if (items != null && items.size() > 0) {
                            JSONArray arr = new JSONArray();
                            // Each map becomes one JSON object whose keys map to string arrays;
                            // e.g. items [{A:[x,y]}] produce
                            // {"betting_pattern":[{"A":["x","y"]}]}. A null list under any key
                            // throws NullPointerException, which the JSONException handler does
                            // not catch.
                            for (Map<String, List<String>> m : items) {
                                JSONObject o = new JSONObject();
                                for (String key : m.keySet()) {
                                    List<String> list = m.get(key);
                                    JSONArray jsonArr = new JSONArray();
                                    for (String str : list) {
                                        jsonArr.put(str);
                                    }
                                    o.put(key, jsonArr);
                                }
                                arr.put(o);
                            }
                            JSONObject payload = new JSONObject();
                            payload.put("betting_pattern", arr);
                            state.rawJson = payload.toString();
                        }
                    } catch (JSONException ex) {
                        // Failures are only printed: rawJson keeps its previous value and the
                        // record is still saved below.
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        // The stored JSON is parsed first so the record's other keys survive and
                        // only betting_pattern is replaced.
                        JSONObject payload = new JSONObject(state.rawJson);
                        if (items != null && items.size() > 0) {
                            JSONArray arr = new JSONArray();
                            for (Map<String, List<String>> m : items) {
                                JSONObject o = new JSONObject();
                                for (String key : m.keySet()) {
                                    List<String> list = m.get(key);
                                    JSONArray jsonArr = new JSONArray();
                                    for (String str : list) {
                                        jsonArr.put(str);
                                    }
                                    o.put(key, jsonArr);
                                }
                                arr.put(o);
                            }
                            payload.put("betting_pattern", arr);
                            state.rawJson = payload.toString();
                        } else {
                            // org.json's put with a null value removes the key, so deleting the
                            // last pattern drops betting_pattern entirely rather than storing an
                            // empty array.
                            payload.put("betting_pattern", null);
                            state.rawJson = payload.toString();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                
                // The whole record is saved, then every row is rebound, because the rows after the
                // removed index have moved up by one.
                DataWrapper.getInstance().updateCasinoSetting(adapter.bettingState);
                adapter.notifyDataSetChanged();
                break;
            }
            // Same removal and save as opcode 0, but for a ParityPatternViewHolder, and the
            // patterns are stored under betting_pattern_oe, so betting_pattern is left untouched.
            case 1: {
                ParityPatternViewHolder holder = (ParityPatternViewHolder) this.payload;
                final PatternAdapter adapter = holder.adapter;
                adapter.items.remove(holder.position);
                BettingRecord state = adapter.bettingState;
                ArrayList<Map<String, List<String>>> items = adapter.items;
                
                // Write the remaining patterns back into the record's JSON
                if (state.rawJson == null || state.rawJson.trim().length() == 0) {
                    try {
                        if (items != null && items.size() > 0) {
                            JSONArray arr = new JSONArray();
                            for (Map<String, List<String>> m : items) {
                                JSONObject o = new JSONObject();
                                for (String key : m.keySet()) {
                                    List<String> list = m.get(key);
                                    JSONArray jsonArr = new JSONArray();
                                    for (String str : list) {
                                        jsonArr.put(str);
                                    }
                                    o.put(key, jsonArr);
                                }
                                arr.put(o);
                            }
                            JSONObject payload = new JSONObject();
                            payload.put("betting_pattern_oe", arr);
                            state.rawJson = payload.toString();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject payload = new JSONObject(state.rawJson);
                        if (items != null && items.size() > 0) {
                            JSONArray arr = new JSONArray();
                            for (Map<String, List<String>> m : items) {
                                JSONObject o = new JSONObject();
                                for (String key : m.keySet()) {
                                    List<String> list = m.get(key);
                                    JSONArray jsonArr = new JSONArray();
                                    for (String str : list) {
                                        jsonArr.put(str);
                                    }
                                    o.put(key, jsonArr);
                                }
                                arr.put(o);
                            }
                            payload.put("betting_pattern_oe", arr);
                            state.rawJson = payload.toString();
                        } else {
                            // Here too a null value removes betting_pattern_oe from the object.
                            payload.put("betting_pattern_oe", null);
                            state.rawJson = payload.toString();
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                
                // Hand the updated record to the data wrapper and refresh the list
                DataWrapper.getInstance().updateCasinoSetting(adapter.bettingState);
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                ValueAnimatorHolder holder = (ValueAnimatorHolder) this.payload;
                ValueAnimator animator = holder.animator;
                int state = holder.animationState;
                // Only states 1 and 2 lead to the fade-out; every other state returns early, so a
                // second run after state 3 is set below does nothing.
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    // In state 1 the running animation is cancelled first, so the restart below
                    // begins from the value it had reached.
                    animator.cancel();
                }
                holder.animationState = 3;
                // Animates from the current value down to 0 over 500 ms; getAnimatedValue is cast
                // to Float, so the animator must have been built with float values.
                animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500);
                animator.start();
                break;
            }
            case 3: {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.payload;
                manager.D0();
                break;
            }
            case 4: {
                TextInputLayout layout = (TextInputLayout) this.payload;
                View iconView = layout.q.u;
                // jumpDrawablesToCurrentState right after the click skips the drawable state
                // transitions, so no pressed animation plays.
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                break;
            }
            case 5: {
                AutoScroller autoScroller = (AutoScroller) this.payload;
                DropDownList target = autoScroller.target;
                ScrollRamp scroller = autoScroller.scroller;
                // Each run is one frame of auto-scroll and does work only while animating is true;
                // the frame reposts this same task until animating becomes false.
                if (autoScroller.animating) {
                    // After a reset the ramp restarts at the current time: stopTime -1 means no
                    // stop is pending, deltaTime seeds the first frame's elapsed time, and
                    // stopValue is set to 0.5.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        long currentTimeMillis = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1L;
                        scroller.deltaTime = currentTimeMillis;
                        scroller.stopValue = 0.5f;
                    }
                    // Scrolling ends once the ramp-down started at stopTime has fully elapsed, or
                    // when shouldAnimate returns false; e.g. stopTime 1000 with rampDownDuration
                    // 500 ends it at any time after 1500.
                    if (scroller.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
                            || !autoScroller.shouldAnimate()) {
                        autoScroller.animating = false;
                    } else {
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL; it is sent once, guarded by needsCancel,
                            // so the target ends any touch sequence it is tracking before being
                            // scrolled programmatically.
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            target.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        if (scroller.deltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        // Scroll by the ramped speed over the time since the last frame
                        long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = scroller.valueAt(currentTimeMillis);
                        long elapsed = currentTimeMillis - scroller.deltaTime;
                        scroller.deltaTime = currentTimeMillis;
                        // 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5; e.g. 16 ms
                        // elapsed, v 0.5 and velocity 2 give 16 × 1 × 2 = 32 pixels, truncated to
                        // int.
                        int delta = (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scroller.velocity);
                        autoScroller.listView.scrollListBy(delta);
                        WeakHashMap weakHashMap = ViewSupport.animatorMap;
                        // This repost is what schedules the next frame of the loop.
                        target.postOnAnimation(this);
                    }
                }
                break;
            }
            case 6: {
                // The request is failed with an IOException whose message is TIMEOUT; the warning
                // is logged only when tryFail returns true.
                IOException iOException = new IOException("TIMEOUT");
                PendingRequest request = (PendingRequest) this.payload;
                if (request.tryFail(iOException)) {
                    Log.w("Rpc", "No response");
                }
                break;
            }
            case 7: {
                ActiveResourceTracker tracker = (ActiveResourceTracker) this.payload;
                // Clean up collected references as they arrive, until the thread is interrupted
                while (true) {
                    try {
                        while (true) {
                            // ReferenceQueue.remove blocks until a reference is enqueued, so the
                            // thread running this branch stays in this loop until it is
                            // interrupted.
                            tracker.cleanUp((ResourceReference) ((ReferenceQueue) tracker.queue).remove());
                        }
                    } catch (InterruptedException e) {
                        // Catching InterruptedException clears the thread's interrupt flag, so it
                        // is set again before returning and code further up the thread still sees
                        // the interruption.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 8: {
                DragHelper helper = (DragHelper) this.payload;
                helper.setDragState(0);
                break;
            }
            case 9: {
                ClientConnection connection = (ClientConnection) this.payload;
                connection.resume();
                break;
            }
            case 10: {
                ServiceHolder holder = (ServiceHolder) this.payload;
                ApiClient client = ((ClientConnection) holder.target).client;
                // The disconnect reason is the client's runtime class name followed by the
                // signed-out text.
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            }
            case 11:
                throw null;
            case 12: {
                // Each catch swallows only one exact message: the state-loss error after
                // onSaveInstanceState, and a null FragmentHostCallback handler. Any other
                // IllegalStateException or NullPointerException is rethrown unchanged.
                try {
                    HostActivity.callSuperBackPressed((HostActivity) this.payload);
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    if (!TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e2;
                    }
                }
                break;
            }
            case 13: {
                com.bumptech.glide.l_2 request = (com.bumptech.glide.l_2) this.payload;
                request.q.g(request);
                break;
            }
            case 14: {
                DrawerDragCallback callback = (DrawerDragCallback) this.payload;
                DrawerLayout drawerLayout = callback.drawerLayout;
                int edgeSize = callback.dragHelper.edgeSize;
                int gravity = callback.gravity;

                // Gravity 3 is Gravity.LEFT and 5 is Gravity.RIGHT; any gravity other than 3 takes
                // the right-edge path.
                boolean leftEdge = gravity == 3;

                // Peek the drawer at the touched edge
                View drawer;
                int targetLeft;
                if (leftEdge) {
                    drawer = drawerLayout.d(3);
                    // The left target leaves edgeSize pixels of the drawer showing; e.g. width 300
                    // and edgeSize 20 give −280, and with no drawer the target is just edgeSize.
                    targetLeft = (drawer != null ? -drawer.getWidth() : 0) + edgeSize;
                } else {
                    drawer = drawerLayout.d(5);
                    // For the right edge, e.g. a layout width of 1080 and edgeSize 20 give a
                    // targetLeft of 1060.
                    targetLeft = drawerLayout.getWidth() - edgeSize;
                }

                // The drawer slides only when it is hidden further than the peek position (left
                // edge: its left is below the target; right edge: above it) and
                // drawerLayout.f(drawer) returns 0.
                if (drawer != null && (leftEdge && drawer.getLeft() < targetLeft || !leftEdge && drawer.getLeft() > targetLeft)
                        && drawerLayout.f(drawer) == 0) {
                    DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawer.getLayoutParams();
                    callback.dragHelper.slideViewTo(drawer, targetLeft, drawer.getTop());
                    layoutParams.peeking = true;
                    drawerLayout.invalidate();

                    View otherDrawer = drawerLayout.d(gravity == 3 ? 5 : 3);
                    if (otherDrawer != null) {
                        drawerLayout.b(otherDrawer, true);
                    }

                    // A single ACTION_CANCEL event reaches every child only while F is false; F is
                    // set afterwards, so later runs skip this until something clears it.
                    if (!drawerLayout.F) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        int childCount = drawerLayout.getChildCount();

                        for (int index = 0; index < childCount; index++) {
                            View child = drawerLayout.getChildAt(index);
                            child.dispatchTouchEvent(obtain);
                        }
                        obtain.recycle();
                        drawerLayout.F = true;
                    }
                }
                break;
            }
            case 15: {
                ToolbarBar bar = (ToolbarBar) this.payload;
                Window.Callback callback = bar.windowCallback;
                Menu menu = bar.obtainMenu();
                MenuModel menuModel = menu instanceof MenuModel ? (MenuModel) menu : null;
                // Item updates on a MenuModel are paused during the rebuild, and the finally block
                // resumes them on every exit, including both early breaks.
                if (menuModel != null) menuModel.pauseItemUpdates();
                try {
                    menu.clear();
                    boolean created = callback.onCreatePanelMenu(0, menu);
                    // If onCreatePanelMenu or onPreparePanel returns false, the menu is cleared
                    // and left empty rather than half-built.
                    if (!created) {
                        menu.clear();
                        break;
                    }
                    boolean prepared = callback.onPreparePanel(0, null, menu);
                    if (!prepared) {
                        menu.clear();
                        break;
                    }
                } finally {
                    if (menuModel != null) menuModel.resumeItemUpdates();
                }
                break;
            }
            case 16: {
                DialogHost dialogHost = (DialogHost) this.payload;
                dialogHost.dismissListener.onDismiss(dialogHost.dialog);
                break;
            }
            case 17: {
                FragmentHost host = (FragmentHost) this.payload;
                if (host.animationInfo != null)
                    host.ensureAnimationInfo().getClass();
                break;
            }
            case 18: {
                FragmentCoordinator coordinator = (FragmentCoordinator) this.payload;
                coordinator.executePendingActions(true);
                break;
            }
            case 19: {
                DropDownList list = (DropDownList) this.payload;
                list.stateChangeTask = null;
                list.drawableStateChanged();
                break;
            }
            case 20: {
                SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) this.payload;
                // The keyboard request runs only while searchAutoComplete.t is true, and t is
                // reset to false afterwards, so it runs once per setting.
                if (searchAutoComplete.t) {
                    ((InputMethodManager) searchAutoComplete.getContext().getSystemService("input_method"))
                            .showSoftInput(searchAutoComplete, 0);
                    searchAutoComplete.t = false;
                }
                break;
            }
            case 21: {
                Toolbar toolbar = (Toolbar) this.payload;
                toolbar.v();
                break;
            }
            case 22: {
                UploadTrigger trigger = (UploadTrigger) this.payload;
                trigger.controller.startUploads();
                break;
            }
            case 23: {
                ServiceClient client = ((ServiceConnectionHandler) this.payload).client;
                Context context = ((MeasurementHost) client.host).context;
                // onServiceDisconnected is called directly with the measurement service's
                // ComponentName, built from the host context.
                client.onServiceDisconnected(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                break;
            }
            case 24: {
                ConnectionCallback connectionCallback = (ConnectionCallback) this.payload;
                ServiceClient client = ((ServiceConnectionHandler) connectionCallback.handler).client;
                WorkerQueue queue = ((MeasurementHost) client.host).scheduler;
                // The queue is checked with ensureReady, and then a mode-0 ClientTask is queued
                // for the client instead of running the work inline.
                MeasurementHost.ensureReady(queue);
                queue.post(new ClientTask(client, 0));
                break;
            }
            case 25: {
                BackgroundTransition transition = (BackgroundTransition) this.payload;
                SessionTracker tracker = (SessionTracker) transition.listener.tracker;
                // checkWorkerThread runs before anything changes, then the backgrounded state is
                // recorded in two places: prefs.inBackground and tracker.backgrounded.
                tracker.checkWorkerThread();
                MeasurementHost appMeasurement = (MeasurementHost) tracker.host;
                EventLogger logger = appMeasurement.logger;
                Context context = appMeasurement.context;
                
                MeasurementHost.ensureReady(logger);
                logger.info.log("Application going to the background");
                MeasurementPrefs prefs = appMeasurement.prefs;
                MeasurementHost.ensureInitialized(prefs);
                prefs.inBackground.set(true);
                
                tracker.checkWorkerThread();
                tracker.backgrounded = true;
                
                MeasurementConfig config = appMeasurement.config;
                // Engagement is recorded and its timeout cancelled only when measurement is not
                // disabled, using the elapsed-realtime value captured in the transition.
                if (!config.isDisabled()) {
                    long time = transition.elapsedRealtime;
                    EngagementTracker engagement = tracker.engagement;
                    engagement.record(false, false, time);
                    engagement.timeout.cancel();
                }
                
                long timestamp = transition.timestampMillis;
                MeasurementHost.ensureReady(logger);
                logger.verbose.logValue(timestamp, "Application backgrounded at: timestamp_millis");
                EventManager eventManager = appMeasurement.eventManager;
                MeasurementHost.ensureActive(eventManager);
                eventManager.checkWorkerThread();
                
                MeasurementHost managerHost = (MeasurementHost) eventManager.host;
                eventManager.checkInitialized();
                
                ServiceClient client = managerHost.serviceClient();
                client.checkWorkerThread();
                client.checkInitialized();
                
                // Send app info unless the bound service is too old for it
                sendAppInfo: {
                    if (client.isServiceBound()) {
                        MeasurementUtils utils = ((MeasurementHost) client.host).utils;
                        MeasurementHost.ensureInitialized(utils);
                        // A bound service whose version is below 242600 skips the labelled block;
                        // when no service is bound, the app info is always queued.
                        if (utils.getServiceVersion() < 242600) {
                            break sendAppInfo;
                        }
                    }
                    ServiceClient currentClient = managerHost.serviceClient();
                    currentClient.checkWorkerThread();
                    currentClient.checkInitialized();
                    
                    // The app info from buildAppInfo(true) is queued as a mode-2 ServiceTask
                    // rather than sent from here.
                    AppInfo appInfo = currentClient.buildAppInfo(true);
                    currentClient.enqueue(new ServiceTask(currentClient, appInfo, 2));
                }
                
                // The batch upload is scheduled only when the SGTM_BATCH_UPLOAD flag is enabled.
                if (config.isEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
                    MeasurementUtils utils = appMeasurement.utils;
                    MeasurementHost.ensureInitialized(utils);
                    long latency;
                    // A low-latency package uses a fixed 1000 ms minimum; any other package reads
                    // SGTM_UPLOAD_LATENCY from config, keyed by its package name.
                    if (utils.isLowLatencyPackage(context.getPackageName(), config.sgtmSetting)) {
                        latency = 1000L;
                    } else {
                        latency = config.getLong(context.getPackageName(), Flags.SGTM_UPLOAD_LATENCY);
                    }

                    MeasurementHost.ensureReady(logger);
                    logger.debug.logValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    MeasurementHost.ensureCreated(appMeasurement.batchUploader);
                    appMeasurement.batchUploader.scheduleUpload(latency);
                }
                break;
            }
            case 26: {
                UploadController controller = (UploadController) this.payload;
                controller.getScheduler().checkWorkerThread();
                // Components are built in a fixed order, each initialized before it is assigned to
                // the controller; readyComponents is then compared with totalComponents.
                controller.networkWatcher = new NetworkWatcher(controller);
                MeasurementStore store = new MeasurementStore(controller);
                store.initialize();
                controller.store = store;
                UploadProvider provider = controller.provider;
                MeasurementConfig config = controller.getConfig();
                ErrorUtils.checkNotNull(provider);
                config.provider = provider;

                UploadState uploadState = new UploadState(controller);
                uploadState.initialize();
                controller.uploadState = uploadState;

                EventBuffer eventBuffer = new EventBuffer(controller);
                eventBuffer.initialize();
                controller.eventBuffer = eventBuffer;

                UploadWorker worker = new UploadWorker(controller, 1);
                worker.initialize();
                controller.uploadWorker = worker;

                UploadScheduler scheduler = new UploadScheduler(controller);
                scheduler.initialize();
                controller.uploadScheduler = scheduler;

                controller.trigger = new UploadTrigger(controller);

                // A mismatch is only logged, so initialization still completes and uploads still
                // start.
                if (controller.readyComponents != controller.totalComponents) {
                    controller.logger().error.logValues(controller.readyComponents, controller.totalComponents, "Not all upload components initialized");
                }
                controller.initialized.set(true);

                controller.logger().debug.log("UploadController is now fully initialized");
                controller.getScheduler().checkWorkerThread();

                MeasurementStore currentStore = controller.store;
                UploadController.checkComponent(currentStore);
                // The store is pruned before the stale trigger URI cleanup runs.
                currentStore.prune();

                MeasurementStore checkedStore = controller.store;
                UploadController.checkComponent(checkedStore);
                checkedStore.checkWorkerThread();
                checkedStore.checkInitialized();

                if (checkedStore.isReady()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A TRIGGER_URI_MAX_AGE of 0 turns the cleanup off.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase database = checkedStore.getDatabase();
                        MeasurementHost host = (MeasurementHost) checkedStore.host;
                        host.clock.getClass();
                        // Because abs is used, rows farther than the max age from now in either
                        // direction are deleted; e.g. with now 10000 and max age 1000, rows at
                        // 8500 and 11500 go, and a row at 9500 stays.
                        int deleted = database.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});

                        if (deleted > 0) {
                            EventLogger logger = host.logger;
                            MeasurementHost.ensureReady(logger);
                            logger.debug.logValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }

                // The start time is written only while it still reads 0, so later runs keep the
                // first value.
                if (controller.uploadState.startTime.get() == 0L) {
                    LongPreference startTime = controller.uploadState.startTime;
                    controller.clock().getClass();
                    startTime.set(System.currentTimeMillis());
                }
                controller.startUploads();
                break;
            }
            case 27: {
                ServiceReference reference = (ServiceReference) this.payload;
                MeasurementHost appMeasurement = (MeasurementHost) reference.service;
                MeasurementHost.ensureCreated(appMeasurement.batchUploader);
                // Schedules a batch upload with the UPLOAD_DELAY flag value as its latency.
                appMeasurement.batchUploader.scheduleUpload((Long) Flags.UPLOAD_DELAY.get(null));
                break;
            }
            case 28: {
                MeasurementHost appMeasurement = (MeasurementHost) this.payload;
                MeasurementUtils utils = appMeasurement.utils;
                EventManager eventManager = appMeasurement.eventManager;
                
                MeasurementHost.ensureInitialized(utils);
                utils.checkWorkerThread();
                // Eligibility must equal exactly 1; any other value only logs a warning.
                if (utils.triggerEligibility() == 1L) {
                    MeasurementHost.ensureActive(eventManager);
                    eventManager.checkWorkerThread();
                    ScheduledTask pending = eventManager.pendingTask;
                    // Any pending task is cancelled first, and the mode-3 EventRunnable then runs
                    // on a newly started thread rather than on the worker queue.
                    if (pending != null) {
                        pending.cancel();
                    }
                    MeasurementHost.ensureActive(eventManager);
                    EventRunnable runnable = new EventRunnable(eventManager, 3);
                    new Thread(runnable).start();
                } else {
                    EventLogger logger = appMeasurement.logger;
                    MeasurementHost.ensureReady(logger);
                    logger.warning.log("registerTrigger called but app not eligible");
                }
                break;
            }
            default: {
                // Reached for every opcode outside 0 to 28; the payload must be an
                // ActivityHostCallback whose host is a MainActivity.
                ActivityHostCallback hostCallback = (ActivityHostCallback) this.payload;
                ((MainActivity) hostCallback.host).finish();
                break;
            }
        }
    }
    /**
     * The controller argument is ignored; only the TaskHandle is kept, with opcode 11.
     */
    public BackgroundTask(final ConnectionHelper controller, TaskHandle obj) {
        super();
        this.opcode = 11;
        this.payload = obj;
    }
    /**
     * The boolean is ignored; opcode 22 makes the trigger's controller start uploads.
     */
    public BackgroundTask(final UploadTrigger controller, boolean obj) {
        super();
        this.payload = controller;
        this.opcode = 22;
    }
    /**
     * The JobCallback is ignored; opcode 26 runs the controller's full upload initialization.
     */
    public BackgroundTask(final UploadController controller, JobCallback runnable) {
        super();
        this.payload = controller;
        this.opcode = 26;
    }
}
