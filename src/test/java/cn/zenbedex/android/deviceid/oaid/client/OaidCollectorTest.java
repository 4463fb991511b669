/*
 * Binds OAID collectors to services registered with Robolectric's bind-service shadow, then checks
 * what each reports to a list of InfoProvider. The vendor collector starts through collect, the
 * alternate one through register, and an unbindable component yields one report with no ids and
 * isEnabled false. Service connections are delivered on the main looper, so each test idles it
 * before asserting.
 */
package cn.zenbedex.android.deviceid.oaid.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.zenbedex.android.collector.info.InfoProvider;
import idservice.partner.aidl.PartnerIdService;
import idservice.vendor.api.aidl.VendorIdService;

@RunWith(RobolectricTestRunner.class)
public class OaidCollectorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collectors report through reports::add, so list order is callback order; the partner's
     * report is index 1 because the vendor's came first.
     */
    private final List<InfoProvider> reports = new ArrayList<>();

    @Test
    public void collectorsReportTheIdsTheBoundServiceGives() {
        OaidServiceCollector vendor = new OaidServiceCollector(app, reports::add);
        // The component is taken from the collector's own createIntent, so the shadow answers
        // exactly the bind that collect makes.
        shadowOf(app).setComponentNameAndServiceForBindService(vendor.createIntent().getComponent(),
                new VendorIdService("oaid-v", "aaid-v", "vaid-v"));
        vendor.collect();
        // The connection callback is posted to the main looper; without idle no report would have
        // arrived yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reports.size());
        assertEquals("oaid-v", reports.get(0).getPrimary());
        assertEquals("vaid-v", reports.get(0).getTertiary());

        PartnerIdService partnerService = new PartnerIdService("oaid-p");
        AltOaidServiceCollector partner = new AltOaidServiceCollector(app, reports::add);
        shadowOf(app).setComponentNameAndServiceForBindService(partner.createIntent().getComponent(), partnerService);
        partner.register();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("oaid-p", reports.get(1).getPrimary());
        // The expected aaid is asked of the service with the app's package name, not fixed, so the
        // test follows whatever the service derives from it.
        assertEquals(partnerService.getAaid(app.getPackageName()), reports.get(1).getSecondary());
    }

    @Test
    public void anAbsentServiceIsReportedWithoutIds() {
        OaidServiceCollector collector = new OaidServiceCollector(app, reports::add);
        // Binding this component now fails, and the collector must still report once.
        shadowOf(app).declareComponentUnbindable(collector.createIntent().getComponent());
        collector.collect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reports.size());
        assertNull(reports.get(0).getPrimary());
        assertEquals(false, reports.get(0).isEnabled());
    }
}
