// Stand-in for a Glide LocalUriFetcher subclass.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

public class n_2 extends e_2 {
    public n_2(int kind, Uri uri, ContentResolver resolver) {
    }
}
