/*
 * Opens a video by ID. The first intent uses the vnd.youtube scheme, which only an app that
 * registers it can handle. When no activity matches, the web watch address is opened instead.
 */
package app.billing;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public final class YouTubeClickListener implements View.OnClickListener {
    public final PredictionFragment fragment;
    public final String videoId;

    public YouTubeClickListener(PredictionFragment fragment, String videoId) {
        this.fragment = fragment;
        this.videoId = videoId;
    }

    @Override
    public final void onClick(final View view) {
        String videoId = this.videoId;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + videoId));
        intent.addFlags(268435456);
        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=" + videoId));
        intent2.addFlags(268435456);
        // startActivity throws ActivityNotFoundException when nothing handles the vnd.youtube
        // intent, which triggers the web fallback.
        try {
            this.fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            this.fragment.startActivity(intent2);
        }
    }
}
