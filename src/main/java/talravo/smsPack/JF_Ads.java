package talravo.smsPack;

import android.util.Log;

/** Takes over when the 4399 native ad fails: closes its empty dialog and shows an interstitial. */
public class JF_Ads {
    public static final String TAG = "JF_Ads";

    public static void showNative() {
        Log.i(TAG, "native failed, interstitial instead");
        Ad4399Main.dialog.cancel();
        FileDown.showInters();
    }
}
