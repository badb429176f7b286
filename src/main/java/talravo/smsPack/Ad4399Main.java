/*
 * Wraps the AdUnion SDK to show interstitial, rewarded video, banner and native ads on the
 * activity held in SDKHelper.instance. initSDK must succeed before initAd builds the interstitial
 * that ChaPingShow shows. Each video, banner and native call builds a new ad object, stores it in
 * a static field and lets its listener place, show or remove it. When an ad fails, the listener
 * hands control to FileDown or JF_Ads. All state is static, so a later call replaces the ads,
 * views and dialog that earlier calls left in these fields.
 */
package talravo.smsPack;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionNative;
import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.AuNativeAdListener;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInitListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;
import com.mob4399.adunion.model.NativeAdSize;

import java.util.Timer;
import java.util.TimerTask;

import static talravo.smsPack.SDKHelper.SP_APP_ID;
import static talravo.smsPack.SDKHelper.SP_Banner_ID;
import static talravo.smsPack.SDKHelper.SP_Inter_ID;
import static talravo.smsPack.SDKHelper.SP_Native_ID;
import static talravo.smsPack.SDKHelper.SP_Vidio_ID;
import static talravo.smsPack.SDKHelper.getVidioSuccess;
import static talravo.smsPack.SDKHelper.res;
import static talravo.smsPack.SDKHelper.vivo_vidio_id;

/**
 * Static-only holder: every method reads and writes the shared fields below, so two overlapping
 * calls of one kind share one slot.
 */
public class Ad4399Main {
    /**
     * Display size in pixels, refreshed on every onNativeAdShow and used to make the native dialog
     * window fill the screen.
     */
    static int width, height;
    /**
     * Dialog from the latest onNativeAdShow call; onNativeAdClosed cancels whichever dialog is
     * stored here at that moment.
     */
    public static Dialog dialog;
    /**
     * Looked up in the current dialog by res[3][1]; onNativeAdLoaded puts the native ad view into
     * it.
     */
    public static LinearLayout containerLayout;
    /**
     * Last banner view delivered by onBannerLoaded; closeAD detaches this view, and stays a no-op
     * while it is null.
     */
    public static View bannerView;
    public static final String TAG = "YYB_4399";
    /**
     * Set only by initAd, so it stays null until SDK init reports success.
     */
    public static AdUnionInterstitial adUnionInterstitial;
    /**
     * Replaced on every showVidio call, and read later by the timer task that shows it.
     */
    public static AdUnionVideo videoAd;
    public static AdUnionBanner adUnionBanner;
    public static AdUnionNative nativeAd;

    // 0 = bottom, otherwise top
    public static int banner_position = 1;

    //初始化sdk
    public static void initSDK() {
        // Debug mode is turned off and only the app ID from SDKHelper is passed.
        AdUnionParams params = new AdUnionParams.Builder(SP_APP_ID)
                .setDebug(false)
                .build();

        // initAd runs only from the success callback, so adUnionInterstitial stays null until
        // init succeeds. ChaPingShow must not be called before that.
        AdUnionSDK.init(SDKHelper.instance, params, new OnAuInitListener() {
            @Override
            public void onSucceed() {
                Log.i(TAG, "SDK initialize succeed");
                initAd();
            }

            @Override
            public void onFailed(String msg) {
                Log.i(TAG, "SDK initialize onFailed,error msg = " + msg);
            }
        });

    }

    public static void initAd() {
        // The listener only logs, except on load failure, where FileDown picks a replacement ad.
        adUnionInterstitial = new AdUnionInterstitial(SDKHelper.instance, SP_Inter_ID, new OnAuInterstitialAdListener() {
            @Override
            public void onInterstitialLoaded() {
                Log.e(TAG, "Intertitial loaded and show");
            }

            @Override
            public void onInterstitialLoadFailed(String s) {
                Log.e(TAG, s);
                // FileDown.getFailAd("A") supplies the argument that FileDown.AD_List acts on for
                // the failed interstitial.
                FileDown.AD_List(FileDown.getFailAd("A"));
            }

            @Override
            public void onInterstitialClicked() {
                Log.e(TAG, "Intertitial clicked");
            }

            @Override
            public void onInterstitialClosed() {
                Log.e(TAG, "Intertitial closed");
            }
        });
    }

    /**
     * Fallback after a video failure: if FileDown.getVidioFailAd("A") returns a value,
     * FileDown.vidio_List runs with it and vivo_vidio_id. If it returns null and
     * FileDown.getVidioNum() is above 0, FileDown.showInters runs. If it is null and the count is
     * 0, nothing happens.
     */
    public static void vidioFail() {
        String extraVidio = FileDown.getVidioFailAd("A");
        if (extraVidio == null) {
            if (FileDown.getVidioNum() > 0) {
                FileDown.showInters();
            }
        } else {
            FileDown.vidio_List(extraVidio, vivo_vidio_id);
        }
    }

    //插屏广告
    public static void ChaPingShow() {
        // setShow("chaping") is recorded straight after show(), without waiting for any listener
        // callback.
        adUnionInterstitial.show();
        FileDown.setShow("chaping");
        // Debug-only toast that shows the interstitial slot ID.
        if (FileDown.toolDebug) {
            Toast.makeText(SDKHelper.instance, "SP chaping show" + SDKHelper.SP_Inter_ID, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showVidio() {
        // A new video object replaces the previous one on every call; this method never calls
        // show() itself, and showing happens only in the loaded callback.
        videoAd = new AdUnionVideo(SDKHelper.instance, SP_Vidio_ID, new OnAuVideoAdListener() {
            @Override
            public void onVideoAdLoaded() {
                Log.e(TAG, "VideoAd loaded");
                // Show runs on the Timer's own thread 2000 ms after the ad reports loaded. A later
                // call that replaces videoAd in that window changes which ad is shown.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Null check guards the field read when the timer task fires.
                        if (videoAd != null) {
                            videoAd.show();
                            // The video show is recorded only when the delayed show actually runs.
                            FileDown.setShow("vidio");
                        }
                    }
                }, 2000);
            }

            @Override
            public void onVideoAdShow() {
                Log.e(TAG, "VideoAd show");
            }

            @Override
            public void onVideoAdFailed(String s) {
                Log.e(TAG, s);
                // Failure sends control to vidioFail, which may start a different video or an
                // interstitial.
                vidioFail();
            }

            @Override
            public void onVideoAdClicked() {
                Log.e(TAG, "VideoAd clicked");
            }

            @Override
            public void onVideoAdClosed() {
                Log.e(TAG, "VideoAd closed");
            }

            @Override
            public void onVideoAdComplete() {
                Log.e(TAG, "VideoAd complete");
                // The reward goes to getVidioSuccess on completion, with vivo_vidio_id, and not on
                // close, so a video closed early grants nothing.
                getVidioSuccess(vivo_vidio_id);
            }
        });

        if (FileDown.toolDebug) {
            Toast.makeText(SDKHelper.instance, "SP Vidio show" + SDKHelper.SP_Vidio_ID, Toast.LENGTH_SHORT).show();
        }
    }

    //4399banner广告
    public static void BannerShow(int banner_pos) {
        // Stored so setBannerVisable(true) can rebuild the banner at the same place.
        banner_position = banner_pos;
        adUnionBanner = new AdUnionBanner(SDKHelper.instance, SP_Banner_ID, new OnAuBannerAdListener() {
            @Override
            public void onBannerLoaded(View view) {
                // Kept in the static field so closeAD can remove this view later.
                bannerView = view;
                //  如果将bannerView添加到布局中，代码如下
                if (bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
                // When res[0][0] is 0, the banner is shrunk horizontally to 40% of its width about
                // its pivot, while its height stays the same.
                if (res[0][0] == 0) {
                    bannerView.setScaleX(0.4f);
                }
                if (bannerView != null) {
                    // Full width and natural height, so gravity only decides the vertical edge.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Example: BannerShow(0) docks the banner at bottom centre, while
                    // BannerShow(1) or BannerShow(2) docks it at top centre.
                    if (banner_position == 0) {
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                    } else {
                        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                    }
                    // addContentView overlays the banner on the activity's existing content
                    // instead of replacing it.
                    SDKHelper.instance.addContentView(bannerView, layoutParams);
                }
            }

            @Override
            public void onBannerFailed(String errorMsg) {
                Log.e(TAG, "banner load failed," + errorMsg);
            }

            @Override
            public void onBannerClicked() {
                Log.i(TAG, "banner click");
            }

            @Override
            public void onBannerClosed() {
                // A banner closed by the user is detached from the layout through the same path as
                // a hidden one.
                Ad4399Main.closeAD();
                Log.i(TAG, "banner closed");
            }
        });

        if (adUnionBanner == null) {
            Toast.makeText(SDKHelper.instance, "请先初始化Banner广告位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading ends in onBannerLoaded, which attaches the view, or in onBannerFailed, which
        // only logs.
        adUnionBanner.loadAd();
    }

    /**
     * Hiding only detaches the current view. Showing builds and loads a new banner at the stored
     * position instead of re-adding the old view.
     */
    public static void setBannerVisable(boolean value) {
        if (!value) {
            closeAD();
        } else {
            BannerShow(banner_position);
        }
    }

    public static void closeAD() {
        // View hierarchy changes must run on the UI thread, and listener callbacks may arrive
        // elsewhere, so the removal is posted.
        SDKHelper.instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no banner has loaded yet, or it is already detached, nothing happens, so
                // repeated calls are harmless.
                if (bannerView != null && bannerView.getParent() != null) {
                    ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                }
            }
        });
    }

    public static void onNativeAdShow() {
        // Dialog creation and view lookups must run on the UI thread.
        SDKHelper.instance.runOnUiThread(new Runnable() {
                                             @Override
                                             public void run() {
                                                 // getDefaultDisplay().getWidth() and getHeight()
                                                 // give pixel sizes, which are copied into the window
                                                 // attributes below.
                                                 width = SDKHelper.instance.getWindowManager().getDefaultDisplay().getWidth();
                                                 height = SDKHelper.instance.getWindowManager().getDefaultDisplay().getHeight();
                                                 dialog = new Dialog(SDKHelper.instance);
                                                 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                 // The dialog layout comes from res[3][0]; its
                                                 // container is looked up later with res[3][1].
                                                 dialog.setContentView(res[3][0]);
                                                 // No dimming and a transparent background, so only
                                                 // the layout's own content covers the activity.
                                                 dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                                 dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                 // Back and outside touches cannot dismiss the
                                                 // dialog; only onNativeAdClosed cancels it.
                                                 dialog.setCancelable(false);
                                                 Window dialogWindow = dialog.getWindow();
                                                 WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                                 dialogWindow.setGravity(Gravity.CENTER);
                                                 lp.width = width;
                                                 lp.height = height;
                                                 // With centre gravity and a full-screen size, zero
                                                 // offsets make the window cover the whole display.
                                                 lp.y = 0;
                                                 lp.x = 0;
                                                 dialogWindow.setAttributes(lp);
                                                 // The dialog is shown before the native ad is built,
                                                 // so the container stays empty until
                                                 // onNativeAdLoaded fills it.
                                                 dialog.show();

                                                 // This view is found after setContentView, so it
                                                 // belongs to the dialog just built.
                                                 containerLayout = dialog.findViewById(res[3][1]);

                                                 // Only the first native slot ID is used.
                                                 nativeAd = new AdUnionNative(SDKHelper.instance, SP_Native_ID[0], new NativeAdSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT), new AuNativeAdListener() {
                                                     /**
                                                      * Function:      原生广告加载成功
                                                      * @param view   原生广告视图
                                                      */
                                                     @Override
                                                     public void onNativeAdLoaded(View view) {
                                                         //举例，假设先将该view展示到一个父容器中
                                                         if (view != null) {
                                                             // Clearing first means a repeat load replaces the
                                                             // old ad view instead of stacking under it.
                                                             if (containerLayout.getChildCount() > 0) {
                                                                 containerLayout.removeAllViews();//保证一个母布局只有一个子view布局
                                                             }
                                                             containerLayout.addView(view);
                                                         }
                                                         // The show is recorded even when the loaded view is
                                                         // null and nothing was added.
                                                         FileDown.setShow("chaping");
                                                         Log.i(TAG, "原生广告加载成功");
                                                     }

                                                     /**
                                                      * Function:      原生广告加载失败
                                                      * @param s      错误信息
                                                      */
                                                     @Override
                                                     public void onNativeAdError(String s) {
                                                         Log.e(TAG, "原生广告加载失败," + s);
                                                         // On error, control passes to JF_Ads.showNative for
                                                         // an alternate native ad.
                                                         JF_Ads.showNative();
                                                     }

                                                     /**
                                                      * Function:      广告曝光
                                                      */
                                                     @Override
                                                     public void onNativeAdExposure() {
                                                         Log.e(TAG, "原生广告展示成功");
                                                     }

                                                     /**
                                                      * Function:      广告点击
                                                      */
                                                     @Override
                                                     public void onNativeAdClicked() {
                                                         Log.e(TAG, "原生广告被点击");
                                                     }

                                                     /**
                                                      * Function:      广告关闭
                                                      */
                                                     @Override
                                                     public void onNativeAdClosed() {
                                                         Log.e(TAG, "原生广告被关闭了");
                                                         // Cancels the dialog in the static field, which is
                                                         // the latest one opened.
                                                         dialog.cancel();                                              //广告被关闭后，关闭弹窗
                                                     }
                                                 });

                                                 // Debug-only toast that confirms the native ad path
                                                 // ran.
                                                 if (FileDown.toolDebug) {
                                                     Toast.makeText(SDKHelper.instance, "SP Native AD Show", Toast.LENGTH_SHORT).show();
                                                 }
                                             }
                                         }
        );
    }

}
