/*
 * Single-entry attribute arrays for obtainAttributes. Index 0 of each result corresponds to the
 * one attribute listed.
 */
package app.fragment;

public abstract class StyleAttributes {
    // android:name
    public static final int[] itemAttrs = new int[] {
        16842755
    };

    // android:name
    public static final int[] displayAttrs = new int[] {
        16842755
    };

    public static final int[] groupAttrs = new int[] {
        2130968962
    };
}
