/*
 * Checks the order ReportQueue serves reports in. An empty queue gives null from toJson, and a
 * lone plain report is served itself. Once urgent reports are added, isUrgent turns true and the
 * urgent report added last is served first, ahead of the plain one, the one marked done and the
 * earlier urgent one.
 */
package cn.zenbedex.android.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportQueueTest {

    private static JSONObject json(String name) throws Exception {
        return new JSONObject().put("name", name);
    }

    @Test
    public void urgentReportsGoFirst() throws Exception {
        ReportQueue queue = new ReportQueue();
        assertNull(queue.toJson());
        // A plain report has a null second JSON and a false flag, and toJson returns its first
        // JSON, so the name read here is "plain".
        queue.add(new Report(json("plain"), null, false));
        assertEquals("plain", queue.toJson().getString("name"));
        Report done = new Report(json("done"), json("done"), true);
        done.setDone();
        queue.add(done);
        // For urgent reports the expected name matches the second JSON ("urgent-1", "urgent-2"),
        // not the first, so the final assertion also shows which of the two objects toJson serves.
        queue.add(new Report(json("first"), json("urgent-1"), true));
        queue.add(new Report(json("second"), json("urgent-2"), true));
        assertTrue(queue.isUrgent());
        // the last urgent one stands at the front
        assertEquals("urgent-2", queue.toJson().getString("name"));
    }
}
