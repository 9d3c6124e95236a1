// Stand-in for Glide's AssetPathFetcher.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 implements DataFetcher<Object> {
    public final AssetManager manager;
    public final String path;

    public k_2(AssetManager manager, String path, int kind) {
        this.manager = manager;
        this.path = path;
    }
}
