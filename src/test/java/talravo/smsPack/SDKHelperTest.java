/*
 * Starts SDKHelper through Robolectric and checks that it records itself as the instance, and that
 * an interstitial is built only for a non-empty app id.
 */
package talravo.smsPack;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the launcher activity starts the 4399 SDK. */
@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {

    @Test
    public void startInitializesTheSdkAndBuildsTheInterstitial() {
        // Static and set by earlier starts, so it is cleared first; otherwise a non-null value
        // here proves nothing.
        Ad4399Main.adUnionInterstitial = null;
        SDKHelper activity = Robolectric.buildActivity(SDKHelper.class).setup().get();
        assertSame(activity, SDKHelper.instance);
        assertNotNull(Ad4399Main.adUnionInterstitial);
    }

    @Test
    public void emptyAppIdBuildsNoInterstitial() {
        String appId = SDKHelper.SP_APP_ID;
        // The empty app id makes init fail; finally restores it so later tests start with a real
        // id.
        SDKHelper.SP_APP_ID = "";
        Ad4399Main.adUnionInterstitial = null;
        try {
            Robolectric.buildActivity(SDKHelper.class).setup();
            assertNull(Ad4399Main.adUnionInterstitial);
        } finally {
            SDKHelper.SP_APP_ID = appId;
        }
    }
}
