/*
 * Tests the Vivo ad adapters through internalLoad. Each load passes app id and unit id as extras
 * and records "<unit> loaded" or "<unit> error <message>" in got. Before each test, setUp clears
 * VivoInitManager's static instance, so init state starts empty. The VivoAdManager singleton is
 * not reset, so its inits and notices lists carry over between tests. The tests cover empty unit
 * ids, one init shared by several loads, retrying after a failed init, and bidding win or loss
 * notices.
 */
package org.cocos2dx.javascript.topon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.vivo.mobilead.manager.VivoAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VivoAdaptersTest {
    private final List<String> got = new ArrayList<>();
    private final VivoAdManager vivo = VivoAdManager.getInstance();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // a fresh init manager, as in a new process
        Field instance = VivoInitManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private void load(ATBaseAdAdapter adapter, String appId, String unitId) {
        Map<String, Object> extras = new HashMap<>();
        // A null app id leaves the key out of the extras, which is how the failed-init test makes
        // init fail.
        if (appId != null) {
            extras.put("appid", appId);
        }
        extras.put("unitid", unitId);
        adapter.internalLoad(activity, extras, null, new ATCustomLoadListener() {
            @Override
            public void onAdCacheLoaded(BaseAd... ads) {
                got.add(unitId + " loaded");
            }

            @Override
            public void onAdLoadError(String errorCode, String errorMsg) {
                got.add(unitId + " error " + errorMsg);
            }
        });
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyUnitIdEndsInLoadError() {
        for (ATBaseAdAdapter adapter : Arrays.asList(new VivoBannerAdapter(), new VivoInterstitialAdapter(),
                new VivoRewardedVideoAdapter(), new VivoSplashAdapter(), new VivoNativeAdapter())) {
            // An empty unit id also empties the prefix, so each result starts with " error ".
            load(adapter, "app", "");
        }
        idle();
        // Each of the five adapters answers exactly once.
        assertEquals(5, got.size());
        for (String result : got) {
            assertTrue(result, result.startsWith(" error "));
        }
    }

    @Test
    public void initsOnceAndAnswersEveryWaiter() {
        // Counted from the current size because the VivoAdManager singleton keeps inits from
        // earlier tests.
        int inits = vivo.inits.size();
        load(new VivoBannerAdapter(), "app", "a");
        load(new VivoInterstitialAdapter(), "app", "b");
        // Loads a and b wait on one init, and c arrives after it is done, so inits grows by
        // exactly one.
        idle();
        load(new VivoNativeAdapter(), "app", "c");
        idle();
        assertEquals(inits + 1, vivo.inits.size());
        assertEquals(Arrays.asList("a loaded", "b loaded", "c loaded"), got);
    }

    @Test
    public void failedInitAnswersEveryWaiterAndIsTriedAgain() {
        // Without an app id, init fails, and both waiting loads get the same error.
        load(new VivoBannerAdapter(), null, "a");
        load(new VivoRewardedVideoAdapter(), null, "b");
        idle();
        // After a failure, a new load tries init again, and with an app id it succeeds.
        load(new VivoInterstitialAdapter(), "app", "c");
        idle();
        assertEquals(Arrays.asList("a error vivosdk init faild", "b error vivosdk init faild", "c loaded"), got);
    }

    @Test
    public void biddingSendsWinOrLossToTheAd() {
        // Prices: i 150, r 100, n 99, and s none. The expected notices are i win 101, r win 100,
        // and loss 1 100 for both s and n.
        vivo.setPrice("i", 150);
        vivo.setPrice("r", 100);
        vivo.setPrice("n", 99);
        load(new VivoInterstitialAdapter(), "app", "i");
        load(new VivoRewardedVideoAdapter(), "app", "r");
        load(new VivoSplashAdapter(), "app", "s");
        load(new VivoNativeAdapter(), "app", "n");
        idle();
        assertTrue(vivo.notices.toString(), vivo.notices.containsAll(
                Arrays.asList("i win 101", "r win 100", "s loss 1 100", "n loss 1 100")));
    }
}
