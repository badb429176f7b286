/* Stand-in for the 4399 AdUnion SDK, an ad service that is not rebuilt here: see README. */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    private final Activity activity;
    private final String id;
    private final OnAuInterstitialAdListener listener;

    public AdUnionInterstitial(Activity activity, String id, OnAuInterstitialAdListener listener) {
        this.activity = activity;
        this.id = id;
        this.listener = listener;
    }

    /** An empty slot id gets no ad. */
    public void show() {
        activity.runOnUiThread(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onInterstitialLoadFailed("no interstitial for an empty slot id");
            } else {
                listener.onInterstitialLoaded();
            }
        });
    }
}
