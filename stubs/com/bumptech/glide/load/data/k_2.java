// Stand-in for Glide's AssetPathFetcher.
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class k_2 implements DataFetcher<Object> {
    /**
     * Keeps none of its arguments, unlike Glide's fetcher.
     */
    public k_2(AssetManager manager, String path, int kind) {
    }
}
