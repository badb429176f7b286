/*
 * Drives the Ad4399Main ad slots through a Robolectric-started SDKHelper and checks them only by
 * what they leave behind: log lines under Ad4399Main's tag, toasts, counts in FileDown.showNum,
 * and views in the activity's content frame or native dialog. Each test starts from a fresh
 * activity with cleared counts, debug off and video fallback on. After each test, restore() puts
 * back every static that some test overwrites, so no test sees another's settings.
 */
package talravo.smsPack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 6: the ad slots, as the started SDKHelper joins them. */
@RunWith(RobolectricTestRunner.class)
public class Ad4399MainTest {
    /**
     * Taken at class load, before any test changes them; the native test assigns a new array
     * rather than editing this one, so keeping the reference is enough.
     */
    private static final String VIDIO_ID = SDKHelper.SP_Vidio_ID;
    private static final String BANNER_ID = SDKHelper.SP_Banner_ID;
    private static final String[] NATIVE_ID = SDKHelper.SP_Native_ID;
    /**
     * logged() compares with equals, so this must match Ad4399Main's log text word for word.
     */
    private static final String INTERSTITIAL_SHOWN = "Intertitial loaded and show";

    /**
     * The android.R.id.content frame of the activity, where banners are expected to be attached.
     */
    private View content;

    @Before
    public void start() {
        // FileDown's fields are static and outlive each test, so they are reset before the new
        // activity starts.
        FileDown.showNum.clear();
        FileDown.toolDebug = false;
        FileDown.vidioNum = 1;
        // setup() runs onCreate, which sets SDKHelper.instance and calls Ad4399Main.initSDK(), so
        // every test runs against a started SDK.
        content = Robolectric.buildActivity(SDKHelper.class).setup().get().findViewById(android.R.id.content);
    }

    @After
    public void restore() {
        SDKHelper.SP_Vidio_ID = VIDIO_ID;
        SDKHelper.SP_Banner_ID = BANNER_ID;
        SDKHelper.SP_Native_ID = NATIVE_ID;
        SDKHelper.res[0][0] = 1;
        FileDown.interList = new String[]{"A"};
        FileDown.vidioList = new String[]{"A"};
    }

    private static int shown(String type) {
        // A type never passed to setShow has no key, and counts as zero here.
        return FileDown.showNum.getOrDefault(type, 0);
    }

    private static boolean logged(String msg) {
        return ShadowLog.getLogsForTag(Ad4399Main.TAG).stream().anyMatch(item -> item.msg.equals(msg));
    }

    /** Shows a video and waits for its 2 s timer, so that no timer outlives the test. */
    private static void showVidioAndWait() throws InterruptedException {
        // Without this, a count left from an earlier show would end the wait at once.
        FileDown.showNum.remove("vidio");
        Ad4399Main.showVidio();
        waitForVidio();
    }

    private static void waitForVidio() throws InterruptedException {
        // The count is set off the UI thread, so it is polled up to 100 times at 50 ms, about 5 s,
        // which leaves room past the 2 s timer.
        for (int i = 0; i < 100 && shown("vidio") == 0; i++) {
            Thread.sleep(50);
        }
        // Robolectric's main looper is paused, so work posted to it runs only here, before the
        // callers look at toasts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown("vidio"));
    }

    private static int gravity(View view) {
        // Only holds while the banner's parent is the FrameLayout content view; any other parent
        // would throw ClassCastException.
        return ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
    }

    @Test
    public void interstitialShowsAndIsCounted() {
        Ad4399Main.ChaPingShow();
        assertTrue(logged(INTERSTITIAL_SHOWN));
        assertEquals(1, shown("chaping"));
    }

    @Test
    public void videoGrantsTheRewardAfterItsTimer() throws InterruptedException {
        // With debug on, a toast names the video slot, which the first assertion checks.
        FileDown.toolDebug = true;
        SDKHelper.vivo_vidio_id = 7;
        showVidioAndWait();
        assertTrue(ShadowToast.showedToast("SP Vidio show" + VIDIO_ID));
        assertEquals("Reward 7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slowVideoShowsOnlyOnceLoaded() throws InterruptedException {
        SDKHelper.vivo_vidio_id = 8;
        // from the game's thread, the load reaches the paused UI thread only when it idles
        Thread game = new Thread(Ad4399Main::showVidio);
        game.start();
        game.join();
        // 2.5 s is past the 2 s timer, so a show started before the load would already have
        // counted and rewarded; zero count and no toast prove it waited.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown("vidio"));
        assertNull(ShadowToast.getLatestToast());
        waitForVidio();
        assertEquals("Reward 8", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedVideoFallsBackByThePlan() {
        // The empty id fails the video; with vidioNum 1 an interstitial stands in and counts one
        // "chaping".
        SDKHelper.SP_Vidio_ID = "";
        Ad4399Main.showVidio();
        assertEquals(1, shown("chaping"));

        FileDown.vidioNum = 0;
        Ad4399Main.showVidio();
        assertEquals(1, shown("chaping"));

        // a next network takes over from the interstitial
        FileDown.vidioNum = 1;
        // vidio_List acts only on "A", so handing over to "B" shows nothing: the count stays 1 and
        // no reward toast appears.
        FileDown.vidioList = new String[]{"A", "B"};
        Ad4399Main.showVidio();
        assertEquals(1, shown("chaping"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void nextNetworkFollowsTheList() {
        FileDown.interList = new String[]{"A", "B", "C"};
        // next() returns the entry after a match; "C" is last and "D" is absent, so both give
        // null.
        assertEquals("C", FileDown.getFailAd("B"));
        assertNull(FileDown.getFailAd("C"));
        assertNull(FileDown.getFailAd("D"));
    }

    @Test
    public void bannerSitsAtItsEdgeAndAClickDetachesIt() {
        Ad4399Main.BannerShow(0);
        View banner = Ad4399Main.bannerView;
        assertSame(content, banner.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(banner));
        assertEquals(1f, banner.getScaleX(), 0f);
        // The click reports clicked, then closed, and the banner is expected to leave its parent.
        banner.performClick();
        assertNull(banner.getParent());

        // At 0 the next banner is expected at 0.4 scale instead of 1.
        SDKHelper.res[0][0] = 0;
        Ad4399Main.BannerShow(1);
        assertSame(content, Ad4399Main.bannerView.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, gravity(Ad4399Main.bannerView));
        assertEquals(0.4f, Ad4399Main.bannerView.getScaleX(), 0f);

        SDKHelper.SP_Banner_ID = "";
        Ad4399Main.BannerShow(0);
        assertTrue(logged("banner load failed,no banner for an empty slot id"));
    }

    @Test
    public void hiddenBannerComesBackNewAtTheStoredEdge() {
        // closeAD must run without error when no banner exists.
        Ad4399Main.bannerView = null;
        Ad4399Main.closeAD();

        Ad4399Main.BannerShow(0);
        View first = Ad4399Main.bannerView;
        Ad4399Main.setBannerVisable(false);
        assertNull(first.getParent());
        Ad4399Main.setBannerVisable(true);
        // Showing again builds a new banner rather than reattaching the old one, at the bottom
        // edge that BannerShow(0) stored.
        assertNotSame(first, Ad4399Main.bannerView);
        assertSame(content, Ad4399Main.bannerView.getParent());
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, gravity(Ad4399Main.bannerView));
    }

    @Test
    public void nativeAdFillsTheDialogAndAClickCancelsIt() {
        Ad4399Main.onNativeAdShow();
        Dialog dialog = Ad4399Main.dialog;
        assertTrue(dialog.isShowing());
        LinearLayout container = dialog.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        // The native exposure is counted as one "chaping".
        assertEquals(1, shown("chaping"));
        container.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void failedNativeAdGivesWayToAnInterstitial() {
        // The empty slot id makes the native load report an error, which is expected to close the
        // dialog and show an interstitial instead.
        SDKHelper.SP_Native_ID = new String[]{""};
        Ad4399Main.onNativeAdShow();
        assertFalse(Ad4399Main.dialog.isShowing());
        assertTrue(logged(INTERSTITIAL_SHOWN));
        assertEquals(1, shown("chaping"));
    }
}
