package talravo.smsPack;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

/**
 * The app's launcher activity. It holds the 4399 slot ids and the resources that Ad4399Main
 * reads, and serves as the activity for every ad and view.
 */
public class SDKHelper extends Activity {
    public static final String TAG = "SDKHelper";
    public static SDKHelper instance;

    // 4399 AdUnion ids; the game sets its own before the activity starts.
    public static String SP_APP_ID = "4399-app-id";
    public static String SP_Banner_ID = "4399-banner-id";
    public static String SP_Inter_ID = "4399-inter-id";
    public static String SP_Vidio_ID = "4399-vidio-id";
    public static String[] SP_Native_ID = {"4399-native-id"};

    // res[0][0]: 0 shrinks the banner to 40 %; res[3]: native dialog layout and its container
    public static int[][] res = {{1}, {}, {}, {R.layout.ad4399_native, R.id.native_ad_container}};

    // the reward that the game asks for before Ad4399Main.showVidio()
    public static int vivo_vidio_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Ad4399Main.initSDK();
    }

    public static void getVidioSuccess(int id) {
        Log.i(TAG, "vidio reward " + id);
        Toast.makeText(instance, "Reward " + id, Toast.LENGTH_SHORT).show();
    }
}
