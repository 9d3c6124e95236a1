// Stand-in for AndroidX Navigation's NavController.
package navigation;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.activity.OnBackPressedCallback;

import activity.HostActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class ActionHandler {
    /** Told of the destination after each navigation, and of the current one when added. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(ActionHandler controller, NavDestination destination, Bundle arguments);
    }

    private static final class Entry {
        final NavDestination destination;
        final Bundle arguments;

        Entry(NavDestination destination, Bundle arguments) {
            this.destination = destination;
            this.arguments = arguments;
        }
    }

    private final Activity activity;
    private final int containerId;
    private final LinkedHashMap<Integer, NavDestination> destinations = new LinkedHashMap<>();
    private int startDestinationId;
    private final ArrayList<Entry> backStack = new ArrayList<>();
    private final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();
    /** Takes back presses while there is something to pop. */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            popBackStack();
        }
    };

    /** Reads the graph resource and shows its start destination in the container view. */
    public ActionHandler(Activity activity, int containerId, int graphResId) {
        this.activity = activity;
        this.containerId = containerId;
        readGraph(activity.getResources(), graphResId);
        if (activity instanceof HostActivity) {
            ((HostActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        NavDestination start = destinations.get(startDestinationId);
        if (start == null) {
            throw new IllegalArgumentException("The navigation graph has no start destination");
        }
        push(start, null, false);
    }

    /**
     * Reads only the startDestination of navigation tags and the id, name and label of fragment
     * tags, while NavController's graph inflater also handles actions, arguments, nested graphs
     * and other destination types.
     */
    private void readGraph(Resources res, int graphResId) {
        try (XmlResourceParser parser = res.getXml(graphResId)) {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("navigation".equals(parser.getName())) {
                    startDestinationId = resourceAttr(attrs, "startDestination");
                } else if ("fragment".equals(parser.getName())) {
                    int id = resourceAttr(attrs, "id");
                    String className = null;
                    CharSequence label = null;
                    for (int i = 0; i < attrs.getAttributeCount(); i++) {
                        if ("name".equals(attrs.getAttributeName(i))) {
                            className = attrs.getAttributeValue(i);
                        } else if ("label".equals(attrs.getAttributeName(i))) {
                            int labelRes = attrs.getAttributeResourceValue(i, 0);
                            label = labelRes != 0 ? res.getText(labelRes) : attrs.getAttributeValue(i);
                        }
                    }
                    destinations.put(id, new NavDestination(id, label, className));
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException("Cannot read the navigation graph", ex);
        }
    }

    /** The resource id that the named attribute of a tag refers to, else 0. */
    public static int resourceAttr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return 0;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return attrs.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    public void addListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        Entry current = current();
        if (current != null) {
            listener.onDestinationChanged(this, current.destination, current.arguments);
        }
    }

    public void removeListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    public NavDestination getCurrentDestination() {
        Entry current = current();
        return current == null ? null : current.destination;
    }

    /** Shows the destination with args as the fragment's arguments, on top of the back stack. */
    public void navigate(int destinationId, Bundle args) {
        NavDestination destination = destinations.get(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination "
                    + activity.getResources().getResourceName(destinationId)
                    + " cannot be found from the current destination " + getCurrentDestination());
        }
        push(destination, args, true);
    }

    /** No navigation options are used. */
    public void navigate(int destinationId, Bundle args, Object navOptions) {
        navigate(destinationId, args);
    }

    /**
     * A drawer item's navigation: back to the start destination, then to the item's destination
     * unless it is the start. False when the graph has no such destination.
     */
    public boolean navigateFromMenu(int destinationId) {
        if (!destinations.containsKey(destinationId)) {
            return false;
        }
        if (backStack.size() > 1) {
            activity.getFragmentManager().popBackStack("nav1", FragmentManager.POP_BACK_STACK_INCLUSIVE);
            while (backStack.size() > 1) {
                backStack.remove(backStack.size() - 1);
            }
            changed();
        }
        if (destinationId != startDestinationId) {
            navigate(destinationId, null);
        }
        return true;
    }

    /** Goes back one destination; false at the start destination. */
    public boolean popBackStack() {
        if (backStack.size() <= 1) {
            return false;
        }
        activity.getFragmentManager().popBackStack();
        backStack.remove(backStack.size() - 1);
        changed();
        return true;
    }

    /**
     * Only pops, while NavController can also rebuild a deep link's task when at the start
     * destination.
     */
    public boolean navigateUp() {
        return popBackStack();
    }




    private Entry current() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /**
     * Makes a framework Fragment by reflection, while Navigation's FragmentNavigator makes
     * AndroidX fragments through the fragment manager's FragmentFactory.
     */
    private void push(NavDestination destination, Bundle args, boolean addToBackStack) {
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination.className, true,
                    activity.getClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException("Cannot make fragment " + destination.className, ex);
        }
        if (args != null) {
            fragment.setArguments(args);
        }
        android.app.FragmentTransaction transaction =
                activity.getFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack("nav" + backStack.size());
        }
        transaction.commit();
        backStack.add(new Entry(destination, args));
        changed();
    }

    private void changed() {
        backCallback.setEnabled(backStack.size() > 1);
        Entry current = current();
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, current.destination, current.arguments);
        }
    }
}
