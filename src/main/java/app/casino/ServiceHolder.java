/*
 * Implements many unrelated callback and factory interfaces in one class, whose behaviour depends
 * on the kind number and the object stored in target. Each constructor fixes kind and builds or
 * stores a target of a specific type. Each interface method then casts target to the type it
 * expects, so a holder must be used only through the methods that match how it was built; anything
 * else fails with a ClassCastException. A lazily created singleton wraps the settings database and
 * backs the static settings helpers. Other kinds wrap a state flow, a consent-status map, a
 * content-info builder, an executor, a menu presenter or a coordinator layout.
 */
package app.casino;

import activityresult.MenuListener;

import actionbar.MenuCallback;
import actionbar.MenuPresenterHolder;

import android.app.Fragment;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.belsator.data.DataWrapper;

import appcontext.ContextService;
import appcontext.OeAdapter;

import appinfo.AppInfoManager;

import clock.SecondaryClock;

import codec.DecoderHandle;

import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.data.n_2;
import com.galnerex.casino.android.BaseApplication;

import common.CompositeValue;
import common.Reply;

import compat.ContentInfoHelper;

import component.ValueFactory;

import concurrent.HandlerExecutor;

import consent.ConsentOwner;
import consent.ConsentSource;
import consent.ConsentType;
import consent.DialogBinding;
import consent.Logger;
import consent.ServiceState;

import core.Component;
import core.Element;

import delivery.ResponseTask;

import dispatch.Dispatcher;

import encode.DataEncoder;
import encode.EncodeOptions;

import errors.UnmatchedCaseError;

import flow.MutableState;

import flowinternal.NullMarker;

import fragment.FragmentRegistry;
import fragment.LaunchInfo;

import holder.ValuePair;

import inputcontent.PlatformContentInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import layout.ChildLayoutParams;

import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;

import model.CachedLoader;
import model.CompositeLoaderFactory;
import model.LoaderCache;
import model.LoaderDefaults;
import model.LoaderFactory;
import model.LocalUriLoader;
import model.Loader;
import model.ResourceIdLoader;
import model.UriFetcherFactory;

import pool.BufferPool;

import prefs.AppPrefs;

import provide.Provider;

import relay.Relay;

import request.NetworkRequest;

import state.ActiveState;
import state.FinishedState;
import state.IdleState;
import state.InitialState;
import state.ViewState;

import supply.Supplier;

import task.Completion;

import timing.PrimaryClock;

import transport.ContextFactory;

import view.ContentDetails;
import view.ContentInfoBuilder;
import view.InsetsImpl;
import view.InsetsListener;
import view.ViewHelper;
import view.WindowInsetsState;

public final class ServiceHolder implements InsetsListener, ValueFactory, ContentInfoBuilder, Supplier, Provider, Relay,
        LoaderFactory, DataEncoder, UriFetcherFactory, MenuListener, PresenterCallback, MenuCallback {

    public static ServiceHolder instance;
    public final int kind;
    public Object target;

    /**
     * The singleton is built with kind 0 and no target, then given the helper for setting.db at
     * version 1 with variant 0, which has only the setting table. Synchronization keeps concurrent
     * first calls from opening two helpers.
     */
    public static synchronized ServiceHolder getInstance() {
        if (instance == null) {
            ServiceHolder holder = new ServiceHolder(0, false);
            if (holder.target == null) {
                holder.target = new CasinoDatabaseHelper(BaseApplication.instance.getApplicationContext(),
                        "setting.db", null, 1, 0);
            }
            instance = holder;
        }
        return instance;
    }

    /**
     * The flag is stored as the text "T" or "F". A result of zero or below, meaning nothing was
     * updated or the insert failed, is only logged.
     */
    public static void saveCanRegister(boolean canRegister) {
        if (getInstance().upsertSetting("can_register", canRegister ? "T" : "F") <= 0) {
            Log.e("BelsaTor", "Error for inserting setting table, name = can_register, value : " + canRegister);
        }
    }

    public ServiceHolder(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ServiceHolder(final Handler handler) {
        this.kind = 6;
        this.target = new HandlerExecutor(1, handler);

    }

    public ServiceHolder(final Context context) {
        this.kind = 12;
        final AppInfoManager applicationInfoManager = new AppInfoManager(context, 0);
        this.target = applicationInfoManager;
    }

    public ServiceHolder(final Uri linkUri, final ClipDescription description, final Uri thumbnailUri) {
        this.kind = 8;
        // On API 25 and later, the platform content info class is used. Older versions fall back
        // to a plain triple of the same three values.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new PlatformContentInfo(linkUri, description, thumbnailUri);
        } else {
            this.target = new CompositeValue(linkUri, description, thumbnailUri, 8);
        }
    }

    /**
     * Unlisted kinds get a state flow that starts at InitialState, which getState and setState
     * rely on. Kinds 16, 17 and 27 get a loader cache, a HashMap and an EnumMap keyed by
     * ConsentType respectively.
     */
    public ServiceHolder(final int kind) {
        this.kind = kind;
        switch(kind) {
            default:
                this.target = new MutableState(InitialState.INSTANCE);
                break;
            case 16:
                this.target = new LoaderCache(7);
                break;
            case 17:
                this.target = new HashMap<>();
                break;
            case 27:
                this.target = new EnumMap<>(ConsentType.class);
                break;
        }
    }

    /**
     * The flag is ignored and target stays null until the caller assigns it, as getInstance does.
     */
    public ServiceHolder(final int kind, final boolean flag) {
        this.kind = kind;
    }

    public ServiceHolder(final ConsentOwner owner, final ServiceState target) {
        this.kind = 29;
        this.target = target;
    }

    public ServiceHolder(final ClipData content, final int flags) {
        this.kind = 5;
        this.target = ContentInfoHelper.createBuilder(content, flags);
    }

    @Override
    public Loader create(final CompositeLoaderFactory factory) {
        switch (this.kind) {
            default:
                return new LocalUriLoader(this);
            case 16:
                final LoaderCache cache = (LoaderCache) this.target;
                return new CachedLoader(1, cache);
            case 18:
                final Resources resources = (Resources) this.target;
                return new ResourceIdLoader(resources, LoaderDefaults.shared);
        }
    }

    @Override
    public Object obtain() {
        // Kind 10 holds another holder whose target is the adapter, so it unwraps one level and
        // wraps the context in a ContextService. Other kinds return the adapter's context
        // directly.
        switch (this.kind) {
            case 10: {
                Context context = ((OeAdapter) ((ServiceHolder) this.target).target).context;
                return new ContextService(context);
            }
            default:
                return ((OeAdapter) this.target).context;
        }
    }

    @Override
    public String toString() {
        // Only the consent-map kind has a custom form. Every other kind uses the default Object
        // text.
        if (this.kind != 27) {
            return super.toString();
        }
        // The result is "1" followed by one code per ConsentType in enum order. A type missing
        // from the map contributes the UNSET code, so the length is always one plus the number of
        // types.
        final StringBuilder sb = new StringBuilder("1");
        EnumMap enumMap;
        for (final ConsentType type : ConsentType.values()) {
            enumMap = (EnumMap) this.target;
            ConsentSource value;
            if ((value = (ConsentSource) enumMap.get(type)) == null) {
                value = ConsentSource.UNSET;
            }
            sb.append(value.code);
        }
        return sb.toString();
    }

    @Override
    public void onFragmentChanged(MenuModel fragment, boolean closeAll) {
        // A submenu closes its whole root menu before the change is passed on to the presenter's
        // callback, if one is set.
        if (fragment instanceof SubMenuModel) {
            ((SubMenuModel) fragment).parentMenu.getRootMenu().close(false);
        }
        PresenterCallback callback;
        if ((callback = ((MenuPresenterHolder)target).callback) != null) {
            callback.onFragmentChanged(fragment, closeAll);
        }
    }

    @Override
    public ContentDetails build() {
        return new ContentDetails(new DataWrapper(((ContentInfo.Builder)target).build()));
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View v, WindowInsetsState windowInsetsCompat) {
        final InsetsImpl impl = windowInsetsCompat.impl;
        final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
        // Work is done only when the insets differ from the last ones stored, so repeated
        // identical dispatches skip the relayout.
        if (!Objects.equals(coordinatorLayout.mLastInsets, windowInsetsCompat)) {
            coordinatorLayout.mLastInsets = windowInsetsCompat;
            // A status-bar background is drawn only when there is a top inset. For example, a top
            // inset of 24 sets the flag and allows drawing, while 0 with no background lets the
            // layout skip drawing.
            boolean drawStatusBar = windowInsetsCompat.getTopInset() > 0;
            coordinatorLayout.mDrawStatusBarBackground = drawStatusBar;
            final boolean willNotDraw = !drawStatusBar && coordinatorLayout.getBackground() == null;
            coordinatorLayout.setWillNotDraw(willNotDraw);
            if (!impl.isConsumed()) {
                // Children receive the insets only if they fit system windows and have a behavior.
                // Each behavior may replace the insets, and the loop stops as soon as one consumes
                // them, so later children never see them.
                for (int childCount = coordinatorLayout.getChildCount(), i = 0; i < childCount; ++i) {
                    final View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    final Object behavior = ((ChildLayoutParams)child.getLayoutParams()).behavior;
                    if (child.getFitsSystemWindows() && behavior != null) {
                        windowInsetsCompat = ((CoordinatorLayout.Behavior)behavior).onApplyWindowInsets(coordinatorLayout, child, windowInsetsCompat);
                        if (windowInsetsCompat.impl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return windowInsetsCompat;
    }

    @Override
    public Object get() {
        Context applicationContext = (Context) ((DataWrapper)target).payload;
        return new ContextFactory(applicationContext, new PrimaryClock(6), new SecondaryClock(5));
    }

    @Override
    public void setLinkUri(final Uri linkUri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder)this.target, linkUri);
    }

    @Override
    public void setFlags(final int flags) {
        ContentInfoHelper.setFlags((ContentInfo.Builder)this.target, flags);
    }

    @Override
    public void forward(final Element element) {
        ((Dispatcher)this.target).accept(element);
    }

    @Override
    public void onRequestPermissionsResult(final Object o) {
        final Map map = (Map)o;
        final FragmentRegistry registry = (FragmentRegistry)this.target;
        // Permissions and grant flags are paired by position, from the map's key and value views.
        // A true value becomes 0 and a false value becomes -1, matching the platform's granted and
        // denied codes.
        final String[] permissions = (String[])map.keySet().toArray(new String[0]);
        final ArrayList list = new ArrayList(map.values());
        final int count = list.size();
        final int[] grantResults = new int[count];
        for (int i = 0; i < count; ++i) {
            grantResults[i] = (((boolean)list.get(i)) ? 0 : -1);
        }
        LaunchInfo info;
        // Requests are answered in launch order. The oldest pending launch is taken, and with none
        // pending the result is dropped with a warning.
        if ((info = (LaunchInfo)registry.launchedFragments.pollFirst()) == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }
        final String who = info.who;
        // The fragment is looked up again by its who key, because the instance that asked may no
        // longer be active. An unknown key also drops the result.
        final Fragment fragment = registry.store.findActiveFragment(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(info.requestCode, permissions, grantResults);
    }

    public ViewState getState() {
        return (ViewState) ((MutableState) target).getValue();
    }

    @Override
    public e_2 createFetcher(final Uri uri) {
        return new n_2(1, uri, (ContentResolver)this.target);
    }

    @Override
    public Object createDecoder() {
        final ValuePair pair = (ValuePair)this.target;
        return new DecoderHandle((Component) pair.first, (DialogBinding) pair.second);
    }

    @Override
    public boolean encodeToFile(final Object o, final File file, final EncodeOptions options) {
        InputStream inputStream = (InputStream)o;
        final BufferPool pool = (BufferPool)this.target;
        // A 64 KiB buffer is borrowed from the pool, and the finally block returns it whether or
        // not the copy succeeds.
        final byte[] array = (byte[]) pool.get(65536, byte[].class);
        boolean success = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(file);
            int read;
            // The input is copied in chunks until read returns -1. Only a complete copy and close
            // set success, so any IOException yields false after an optional debug log.
            while ((read = inputStream.read(array)) != -1) {
                os.write(array, 0, read);
            }
            os.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                }
                catch (IOException ex) {}
            }
            pool.put(array);
        }
        return success;
    }

    @Override
    public boolean handleTabSelected(MenuModel fragment) {
        MenuPresenterHolder presenter = (MenuPresenterHolder) target;
        // Selecting the presenter's root menu is not handled here. Otherwise the submenu's item id
        // is recorded as the open submenu before the callback, if any, decides the result.
        if (fragment == presenter.menu) {
            return false;
        }
        presenter.openSubMenuId = ((SubMenuModel) fragment).item.itemId;
        PresenterCallback callback;
        if ((callback = presenter.callback) != null) {
            return callback.handleTabSelected(fragment);
        }
        return false;
    }

    /**
     * This updates the value when a row with this name exists and inserts one otherwise. The
     * result is then either the number of rows updated or the new row id, which is -1 if the
     * insert fails. Callers treat zero or below as failure.
     */
    public long upsertSetting(String name, String value) {
        SQLiteDatabase db = ((CasinoDatabaseHelper)target).getWritableDatabase();
        String sql = "SELECT * FROM setting WHERE name = ?";
        String[] args = new String[]{String.valueOf(name)};
        Cursor cursor = db.rawQuery(sql, args);

        long result = 0;

        if (cursor.getCount() > 0) {
            ContentValues cv = new ContentValues();
            cv.put("value", value);
            // Only update_date changes on update; input_date is set once, on insert, to satisfy
            // the NOT NULL column.
            cv.put("update_date", AppPrefs.now());

            result = db.update("setting", cv, "name = ?", args);
        } else {
            ContentValues cv = new ContentValues();
            cv.put("name", name);
            cv.put("value", value);
            cv.put("input_date", AppPrefs.now());

            result = db.insert("setting", null, cv);
        }

        cursor.close();

        return result;
    }

    public void deliverResponse(NetworkRequest request, Reply response, Completion callback) {

        // The request is marked delivered under its own lock before the response task is posted to
        // the executor, so code that checks the flag under that lock sees it set.
        synchronized (request.lock) {
            request.delivered = true;
        }

        request.addMarker("post-response");

        ((HandlerExecutor)target).execute(new ResponseTask(request, response, callback, 3, false));
    }

    public String getSetting(String name) {
        SQLiteDatabase db = ((CasinoDatabaseHelper)target).getReadableDatabase();
        String sql = "SELECT * FROM setting WHERE name = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(name)});
        String value = null;
        // Only the first matching row is read. A missing name returns null.
        if (cursor.moveToFirst()) {
            int column = cursor.getColumnIndex("value");
            value = cursor.getString(column);
        }

        cursor.close();

        return value;
    }

    public static String getSettingOrDefault(String name, String defaultValue) {
        String value = getInstance().getSetting(name);
        // Null, empty and whitespace-only values all fall back to the default. For example, a
        // stored "  " returns defaultValue.
        return value == null || value.trim().length() == 0 ? defaultValue : value;
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder)this.target, bundle);
    }

    public static void saveSetting(String name, String value) {
        if (getInstance().upsertSetting(name, value) <= 0) {
            Log.e("BelsaTor", "Error for inserting setting table, name = " + name + ", value : " + value);
        }
    }

    public void setState(ViewState newState) {

        Intrinsics.checkNotNullParameter(newState, "newState");

        MutableState state = (MutableState) target;

        Object get;

        Object event;

        // This is a compare-and-set retry loop: it re-reads the current state and recomputes the
        // next one until no other writer has changed it in between.
        do {

            get = state.getValue();

            ViewState prev = (ViewState)get;

            event = prev;

            // From Idle or Initial, any new state is accepted. From Active, only a higher level
            // replaces it; for example, level 2 followed by level 1 keeps the Active state.
            // Finished is never replaced, and any other state type throws.
            if ((prev instanceof IdleState)) {

                event = newState;

            } else if (!Intrinsics.areEqual(prev, InitialState.INSTANCE)) {

                if (!(prev instanceof ActiveState)) {

                    if (!(prev instanceof FinishedState)) {

                        throw new UnmatchedCaseError();
                    }

                } else if (newState.level > prev.level) {

                    event = newState;
                }

            } else {

                event = newState;
            }

            // Nulls are swapped for the flow's null marker before compareAndSet, so that both
            // values are in the form the flow compares.
            if (get == null) get = NullMarker.NULL;
            if (event == null) event = NullMarker.NULL;

        } while (!state.compareAndSet(get, event));
    }

    public boolean isLoggable() {

        Logger logger = ((ServiceState)target).logger;

        // The logger must be initialized before its tag is read. Logging is reported only when the
        // DEBUG level (3) is enabled for that tag.
        ServiceState.checkInitialized(logger);

        return Log.isLoggable(logger.getTag(), 3);
    }

    public void setPermissionStatus(ConsentType type, int value) {

        ConsentSource status;

        // Codes map as follows: -30 to TCF, -20 and 0 to API, -10 to MANIFEST, 30 to
        // INITIALIZATION. Any other value is stored as UNSET.
        if (value == -30) {

            status = ConsentSource.TCF;

        } else if (value == -20) {

            status = ConsentSource.API;

        } else if (value == -10) {

            status = ConsentSource.MANIFEST;

        } else if (value == 0) {

            status = ConsentSource.API;

        } else if (value != 30) {

            status = ConsentSource.UNSET;

        } else {

            status = ConsentSource.INITIALIZATION;
        }

        ((EnumMap)target).put(type, status);
    }

    public void putStatus(ConsentType type, ConsentSource status) {

        ((EnumMap)target).put(type, status);
    }

    public ServiceHolder(EnumMap statuses) {

        kind = 27;
        // The given statuses are copied into a new map, so later puts through this holder change
        // only the copy.
        EnumMap enumMap = new EnumMap(ConsentType.class);
        target = enumMap;
        enumMap.putAll(statuses);
    }
}
