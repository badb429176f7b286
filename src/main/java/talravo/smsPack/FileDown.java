package talravo.smsPack;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad plan: which network takes over when one fails, and the record of what was shown.
 * Networks are letters; "A" is 4399.
 */
public class FileDown {
    public static final String TAG = "FileDown";
    public static boolean toolDebug = false;

    // networks in the order they are tried, for interstitials and for videos
    public static String[] interList = {"A"};
    public static String[] vidioList = {"A"};

    // above zero, an interstitial may stand in for a failed video
    public static int vidioNum = 1;

    // ads shown, by type ("chaping", "vidio"); written from the UI and Timer threads
    public static final Map<String, Integer> showNum = new ConcurrentHashMap<>();

    public static String getFailAd(String failed) {
        return next(interList, failed);
    }

    public static String getVidioFailAd(String failed) {
        return next(vidioList, failed);
    }

    private static String next(String[] list, String failed) {
        for (int i = 0; i + 1 < list.length; i++) {
            if (list[i].equals(failed)) {
                return list[i + 1];
            }
        }
        return null;
    }

    public static void AD_List(String ad) {
        Log.i(TAG, "interstitial on " + ad);
        if ("A".equals(ad)) {
            Ad4399Main.ChaPingShow();
        }
    }

    public static void vidio_List(String ad, int id) {
        Log.i(TAG, "vidio on " + ad + " for " + id);
        if ("A".equals(ad)) {
            SDKHelper.vivo_vidio_id = id;
            Ad4399Main.showVidio();
        }
    }

    public static int getVidioNum() {
        return vidioNum;
    }

    public static void showInters() {
        AD_List(interList[0]);
    }

    public static void setShow(String type) {
        showNum.merge(type, 1, Integer::sum);
    }
}
