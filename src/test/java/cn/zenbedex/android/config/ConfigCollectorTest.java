/*
 * Runs ConfigCollector against a local ConfigServer that answers from a JSON file. Before any
 * fetch the locally stored config has no ids. collect then hands the remote ConfigResult to a
 * java.util.Observer, and the test waits for it with a latch. Afterwards collectLocal rebuilds the
 * same ids and tag from what the fetch stored. AppContext.init and the CONFIG_URL switch come
 * first, because the collector reads both.
 */
package cn.zenbedex.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.zenbedex.android.common.AppContext;
import cn.zenbedex.android.common.Constants;
import cn.zenbedex.android.result.ConfigResult;
import cn.zenbedex.server.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ConfigCollectorTest {

    @Test
    public void theRemoteConfigReachesTheObserverAndIsKept() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        ConfigServer server = new ConfigServer(new File("stubs/data/zenbedex-config.json"), 0);
        // CONFIG_URL is a static field, so it is pointed at this server before any collection
        // runs; the finally block stops the server even when an assertion fails.
        Constants.CONFIG_URL = server.url();
        try {
            assertEquals(0, ConfigCollector.collectLocal().getIds().size());

            AtomicReference<ConfigResult> told = new AtomicReference<>();
            CountDownLatch latch = new CountDownLatch(1);
            // The observer stores the result before counting down, so once await returns true the
            // AtomicReference already holds it.
            java.util.Observer observer = (observable, result) -> {
                told.set((ConfigResult) result);
                latch.countDown();
            };
            ConfigCollector.collect("partner", observer);
            // await gives false after 20 seconds, so an observer that is never called fails the
            // test instead of hanging it.
            assertTrue(latch.await(20, TimeUnit.SECONDS));
            assertEquals(3, told.get().getIds().size());
            // getIds keeps the served order: index 2 is the third id, and the expected value comes
            // from the served JSON file.
            assertEquals(Integer.valueOf(2003), told.get().getIds().get(2));
            assertEquals("config-v1", told.get().getTag());

            // the stored keys give the same config without the server
            ConfigResult local = ConfigCollector.collectLocal();
            // Read after the fetch, so these values can only come from what collect stored, not
            // from the server.
            assertEquals(3, local.getIds().size());
            assertEquals("config-v1", local.getTag());
        } finally {
            server.stop();
        }
    }
}
