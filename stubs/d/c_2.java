// Stand-in for AndroidX ActivityResultLauncher.
package d;

public abstract class c_2 {
    /** launch: starts the activity for input. */
    public abstract void a(Object input);
}
