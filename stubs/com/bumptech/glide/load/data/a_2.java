// Stand-in for Glide's LocalUriFetcher.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class a_2 implements DataFetcher<Object> {
    /**
     * Keeps none of its arguments, unlike Glide's fetcher.
     */
    public a_2(ContentResolver resolver, Uri uri, int kind) {
    }
}
