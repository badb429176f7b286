/* Stand-in for the 4399 AdUnion SDK, an ad service that is not rebuilt here: see README. */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class AdUnionVideo {
    private final Activity activity;
    private final OnAuVideoAdListener listener;
    private volatile boolean loaded;

    /** Loads on the UI thread; an empty slot id gets no video. */
    public AdUnionVideo(Activity activity, String id, OnAuVideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        activity.runOnUiThread(() -> {
            loaded = !TextUtils.isEmpty(id);
            if (loaded) {
                listener.onVideoAdLoaded();
            } else {
                listener.onVideoAdFailed("no video for an empty slot id");
            }
        });
    }

    /** A video that has reported loaded is watched to the end; before that, nothing shows. */
    public void show() {
        if (loaded) {
            activity.runOnUiThread(() -> {
                listener.onVideoAdShow();
                listener.onVideoAdComplete();
                listener.onVideoAdClosed();
            });
        }
    }
}
