// Stand-in for Material SwipeDismissBehavior.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public X.e_2 o;
}
