/* Stand-in for the 4399 AdUnion SDK, an ad service that is not rebuilt here: see README. */
package com.mob4399.adunion;

import android.app.Activity;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {
    /** Fails for an empty app id, else succeeds. */
    public static void init(Activity activity, AdUnionParams params, OnAuInitListener listener) {
        activity.runOnUiThread(() -> {
            if (TextUtils.isEmpty(params.appId)) {
                listener.onFailed("empty app id");
            } else {
                listener.onSucceed();
            }
        });
    }
}
