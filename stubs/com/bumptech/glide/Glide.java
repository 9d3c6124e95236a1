// Stand-in for Glide: loads an image URL into an ImageView off the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.network.ApiRequest;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.InputStream;
import java.net.URL;

public final class Glide {
    private final ImageView target;

    private Glide(ImageView target) {
        this.target = target;
    }

    public static Glide with(ImageView view) {
        return new Glide(view);
    }

    /** The request for one image. */
    public final class Request {
        final String url;

        Request(String url) {
            this.url = url;
        }

        public Request transform(CenterCrop transformation) {
            // Glide crops the decoded bitmap itself; this stub only sets CENTER_CROP on the view
            // given to with().
            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return this;
        }

        /** Replaces any earlier request on the view; a failed load leaves the view empty. Loads through the server.url setting. */
        public void into(ImageView view) {
            view.setTag(url);
            Handler main = new Handler(Looper.getMainLooper());
            // There is no memory or disk cache here, unlike Glide, so every call downloads the
            // image again on a new thread.
            new Thread(() -> {
                try (InputStream in = new URL(ApiRequest.serverUrl(url)).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    main.post(() -> {
                        if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
                    });
                } catch (Exception ignored) {
                }
            }).start();
        }
    }

    public Request load(String url) {
        return new Request(url);
    }
}
