/* Stand-in for the 4399 AdUnion SDK, an ad service that is not rebuilt here: see README. */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.mob4399.adunion.listener.OnAuBannerAdListener;

public class AdUnionBanner {
    private final Activity activity;
    private final String id;
    private final OnAuBannerAdListener listener;

    public AdUnionBanner(Activity activity, String id, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.id = id;
        this.listener = listener;
    }

    /** The banner is a TextView with the slot id; a click on it reports clicked, then closed. */
    public void loadAd() {
        activity.runOnUiThread(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onBannerFailed("no banner for an empty slot id");
                return;
            }
            TextView view = new TextView(activity);
            view.setText(id);
            view.setOnClickListener(v -> {
                listener.onBannerClicked();
                listener.onBannerClosed();
            });
            listener.onBannerLoaded(view);
        });
    }
}
