// Stand-in for AndroidX ActivityResultCallback.
package activityresult;

public interface MenuListener {
    void onRequestPermissionsResult(Object result);
}
