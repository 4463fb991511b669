/*
 * Checks the device-fact readers against Robolectric's shadow system services: the IMEI source,
 * the network type and network info, the telephony operator, package and build facts, and the
 * default timezone. Each test first sets the shadow state, then creates or fetches the reader and
 * asserts what resolve or get returns. ImeiSource is a singleton, yet it gives different answers
 * on two calls, so it reads permission and IMEI at each resolve.
 */
package cn.zenbedex.android.device.telephony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {
    /**
     * JUnit makes a new test instance per test method, so these fields are fetched again for each
     * test from the shared application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Test
    public void imeiSourceReadsTheImeiOnlyWithPhoneStatePermission() throws Exception {
        // The IMEI is set while the permission is denied; resolve must then give null, not the
        // value.
        shadowOf(telephony).setImei("861234567890123");
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertNull(ImeiSource.getInstance().resolve());
        shadowOf(telephony).setReadPhoneStatePermission(true);
        assertEquals("861234567890123", ImeiSource.getInstance().resolve());
    }

    @Test
    public void networkProvidersTellTheActiveNetworkAndNoneWithout() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // With the default shadow connectivity state both readers report MOBILE; the info supplier
        // returns a JSONObject whose "type" carries the same name.
        assertEquals("MOBILE", NetworkProvider.create(app).resolve());
        JSONObject network = (JSONObject) NetworkInfoSupplier.create(app, connectivity, wifi).get();
        assertEquals("MOBILE", network.get("type"));
        // Clearing the active network info makes the answer NONE; the provider is created again
        // after the change, not reused.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("NONE", NetworkProvider.create(app).resolve());
    }

    @Test
    public void telephonyProviderReadsTheOperator() throws Exception {
        shadowOf(telephony).setNetworkOperatorName("China Mobile");
        shadowOf(telephony).setNetworkOperator("46000");
        JSONObject info = (JSONObject) TelephonyProvider.create(app, telephony).resolve();
        assertEquals("China Mobile", info.get("operatorName"));
        assertEquals("46000", info.get("operator"));
        // With a null context and a null manager, resolve returns null instead of throwing.
        assertNull(TelephonyProvider.create(null, null).resolve());
    }

    @Test
    public void appAndSystemProvidersReadThePackageAndTheBuild() throws Exception {
        JSONObject appInfo = (JSONObject) AppInfoProvider.create(app).resolve();
        // The expected package is the application under test as Robolectric builds it from the
        // manifest.
        assertEquals("org.cocos2dx.javascript", appInfo.get("package"));
        JSONObject system = (JSONObject) ContextResolver.create(app).resolve();
        // "sdk" holds the SDK level as an Integer, so it equals the boxed Build.VERSION.SDK_INT.
        assertEquals(Build.VERSION.SDK_INT, system.get("sdk"));
        // FactoryResolver takes no context and gives Build.MANUFACTURER as it stands in the test
        // runtime.
        assertEquals(Build.MANUFACTURER, FactoryResolver.create().resolve());
    }

    @Test
    public void miscSupplierReadsTheTimezone() throws Exception {
        // setDefault changes the JVM-wide default, which later tests in the same JVM also see; the
        // supplier reports the zone ID string.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        JSONObject misc = (JSONObject) MiscInfoSupplier.getInstance().get();
        assertEquals("Asia/Shanghai", misc.get("timezone"));
    }
}
