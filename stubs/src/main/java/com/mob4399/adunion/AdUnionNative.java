/* Stand-in for the 4399 AdUnion SDK, an ad service that is not rebuilt here: see README. */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.model.NativeAdSize;

public class AdUnionNative {
    /**
     * Loads at once: a TextView with the slot id, sized by size; a click on it reports clicked,
     * then closed. An empty slot id gets no ad.
     */
    public AdUnionNative(Activity activity, String id, NativeAdSize size, AuNativeAdListener listener) {
        activity.runOnUiThread(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onNativeAdError("no native ad for an empty slot id");
                return;
            }
            TextView view = new TextView(activity);
            view.setText(id);
            view.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
            view.setOnClickListener(v -> {
                listener.onNativeAdClicked();
                listener.onNativeAdClosed();
            });
            listener.onNativeAdLoaded(view);
            listener.onNativeAdExposure();
        });
    }
}
