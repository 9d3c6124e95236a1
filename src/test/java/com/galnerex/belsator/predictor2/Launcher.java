/*
 * Runs the app for a scripted session: main starts a StubServer, points the app at it, runs the
 * run test through JUnit and exits non-zero on failure. run starts MainActivity under Robolectric
 * and reads steps from standard input, one per line. Each step is split into at most three words
 * and handled by step, then settle waits and printScreen prints new toasts, started activities and
 * the visible texts of the screen and of any open dialog. target, view and byText find the view a
 * step names, looking in an open dialog before the activity; the tests also call settle to wait
 * for server replies.
 */
package com.galnerex.belsator.predictor2;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.galnerex.casino.CasinoFirebaseMessagingService;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StubServer;

/**
 * The start command's host: starts the server stand-in, runs the app under Robolectric and acts
 * on typed steps read from standard input, one per line, printing the visible texts after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    public static void main(String[] args) throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("server.url", "http://127.0.0.1:" + server.port());
        // Exceptions from single steps are caught inside run, so a failure counted here comes from
        // starting the activity or reading input.
        int failures = JUnitCore.runClasses(Launcher.class).getFailureCount();
        server.stop();
        // The exit status is 0 only when run finished without a failure, so a calling script can
        // check it.
        System.exit(failures == 0 ? 0 : 1);
    }

    /** Runs the main looper, its clock moving with real time, while server replies come in. */
    public static void settle() {
        // Thirty rounds of 50 ms looper time and 50 ms sleep give background threads about 1.5 s
        // of real time to post results; the final idle then runs whatever is due without moving
        // the clock further.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early and skips the final idle.
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Static so the restart step can drive the lifecycle of the same activity that run built.
     */
    static ActivityController<MainActivity> controller;

    @Test
    public void run() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        Activity activity = controller.get();
        settle();
        printScreen(activity);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines are skipped without a screen print; every other line is echoed after '>
            // ' so output can be matched to input.
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            try {
                // A limit of three parts keeps spaces inside the last argument: "type field a b"
                // gives "type", "field" and "a b".
                step(activity, line.split(" ", 3));
            } catch (Exception e) {
                // A failing step prints '! ' and the exception, and the session goes on with the
                // next line.
                System.out.println("! " + e);
            }
            settle();
            printScreen(activity);
        }
    }

    static void step(Activity activity, String[] words) throws Exception {
        switch (words[0]) {
            case "tap":
                // tap and longtap rejoin every word after the first, so a button text with spaces
                // can be named.
                target(activity, line(words)).performClick();
                break;
            case "longtap":
                target(activity, line(words)).performLongClick();
                break;
            case "type":
                ((EditText) view(activity, words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "select":
                ((AdapterView<?>) view(activity, words[1])).setSelection(Integer.parseInt(words[2]));
                break;
            case "menu":
                activity.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(id(activity, words[1])));
                break;
            case "drawer": {
                NavigationView navView = activity.findViewById(id(activity, "nav_view"));
                ((DrawerLayout) activity.findViewById(id(activity, "drawer_layout"))).openDrawer(Gravity.START);
                if (!DrawerLayout.k(navView)) throw new IllegalStateException("the drawer is locked here");
                if (words.length < 2) break; // "drawer" alone only opens it
                MenuItem item = navView.getMenu().findItem(id(activity, words[1]));
                // A hidden item counts as missing, so a step cannot reach a screen the drawer does
                // not offer.
                if (item == null || !item.isVisible()) throw new IllegalStateException("no drawer item " + words[1] + " is shown");
                navView.getMenu().performIdentifierAction(item.getItemId(), 0);
                break;
            }
            case "restart": // the app goes to the background and comes back
                controller.pause().stop().restart().resume();
                break;
            case "back":
                activity.onBackPressed();
                break;
            case "push":
                // Every word after "push" is rejoined with single spaces.
                push(activity, String.join(" ", List.of(words).subList(1, words.length)));
                break;
            case "shot": {
                View root = activity.getWindow().getDecorView();
                // Width and height are at least 1 because createBitmap rejects zero sizes, which a
                // view not yet laid out reports.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                // Drawables jump to their end states first so the picture does not catch an
                // animation midway.
                root.jumpDrawablesToCurrentState();
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(words[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("wrote " + words[1]);
                break;
            }
            case "member": // a member registered on another device: member <email> [<their referrer's email>]
                AppTestCase.member(words[1], words.length > 2 ? words[2] : null);
                break;
            case "result": { // the activity last started for a result (the account chooser) answers OK: result <extra>=<value>
                // Only the first '=' splits the extra's name from its value; a line without '='
                // makes extra[1] throw.
                String[] extra = line(words).split("=", 2);
                Intent asked = Shadows.shadowOf(activity).peekNextStartedActivityForResult().intent;
                Shadows.shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra(extra[0], extra[1]));
                break;
            }
            default:
                System.out.println("! unknown step " + words[0]);
        }
    }

    /** Delivers a data message of key=value words (a word without '=' goes on the value before it) as the host does. */
    static void push(Activity activity, String text) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        String key = null;
        // Trace: "title=Big win body=Hi" gives title "Big win" and body "Hi". Words before the
        // first key are dropped, and a word that starts with '=' (eq is 0) is added to the value
        // before it.
        for (String word : text.trim().split(" +")) {
            int eq = word.indexOf('=');
            if (eq > 0) {
                key = word.substring(0, eq);
                intent.putExtra(key, word.substring(eq + 1));
            } else if (key != null) {
                intent.putExtra(key, intent.getStringExtra(key) + " " + word);
            }
        }
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // Notification 0 is read before and after delivery so that only a notification the service
        // posted or replaced is printed.
        Notification before = Shadows.shadowOf(manager).getNotification(0);
        // The service is created, handed the intent once and destroyed, like a single delivery.
        Robolectric.buildService(CasinoFirebaseMessagingService.class, intent).create().startCommand(0, 1).destroy();
        Notification after = Shadows.shadowOf(manager).getNotification(0);
        if (after != null && after != before) {
            System.out.println("notification: " + after.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
                    + after.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    static int id(Activity activity, String name) {
        // An "android:" prefix looks the name up among the platform's ids, e.g. "android:button1"
        // for a dialog's positive button; getIdentifier returns 0 when the name is unknown.
        int id = name.startsWith("android:") ? activity.getResources().getIdentifier(name.substring(8), "id", "android")
                : activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id " + name);
        return id;
    }

    static String line(String[] words) {
        return String.join(" ", java.util.Arrays.copyOfRange(words, 1, words.length));
    }

    /** The view with that id name or, failing that, the clickable view that shows that text. */
    static View target(Activity activity, String name) {
        try {
            // IllegalArgumentException means no view has that id or none is on screen, and then
            // the name is tried as visible text; a view found by id but hidden throws
            // IllegalStateException, which passes through.
            return view(activity, name);
        } catch (IllegalArgumentException e) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            View found = dialog != null && dialog.isShowing() ? byText(dialog.getWindow().getDecorView(), name) : null;
            if (found == null) found = byText(activity.getWindow().getDecorView(), name);
            // Climbs from a matched text view to the nearest ancestor that takes clicks or long
            // clicks, such as a list row around its label; if none does, the topmost view reached
            // is returned.
            while (found != null && !found.isClickable() && !found.isLongClickable() && found.getParent() instanceof View) {
                found = (View) found.getParent();
            }
            // When no text matches either, the original id error is rethrown.
            if (found == null) throw e;
            return found;
        }
    }

    static View byText(View view, String text) {
        // Hidden subtrees are skipped, and the first match in depth-first order wins.
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View view(Activity activity, String name) {
        int id = id(activity, name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is searched first because it sits above the activity, whose views may
        // carry the same id.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        if (view == null) view = activity.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + name + " on screen");
        if (!view.isShown()) throw new IllegalStateException(name + " is not shown");
        return view;
    }

    /**
     * Remembered so each toast prints once, since getLatestToast keeps returning the same toast.
     */
    static android.widget.Toast lastToast;

    static void printScreen(Activity activity) {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        if (activity.isFinishing()) System.out.println("finished");
        // getNextStartedActivity takes each intent off the queue, so each one prints once; an
        // intent with a data URI prints just that URI.
        for (android.content.Intent started; (started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("opened: " + (started.getData() != null ? started.getData() : started));
        }
        List<String> texts = new ArrayList<>();
        // Texts come in depth-first order, with hidden views and empty texts left out.
        texts(activity.getWindow().getDecorView(), texts);
        System.out.println("screen: " + String.join(" | ", texts));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            texts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("dialog: " + String.join(" | ", dialogTexts));
        }
    }

    static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
    }
}
