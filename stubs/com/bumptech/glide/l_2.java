// Stand-in for Glide RequestManager (its lifecycle registration only).
package com.bumptech.glide;

public class l_2 {
    /** The lifecycle. */
    public Lifecycle q;

    public interface Lifecycle {
        /** addListener. */
        void g(l_2 listener);
    }
}
