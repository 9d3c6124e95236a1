// Stand-in for AndroidX ArrayMap, the map RemoteMessage.getData() returns.
package collection;

import java.util.HashMap;

public final class DataMap extends HashMap<String, String> {
}
