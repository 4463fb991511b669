package cn.zenbedex.android.payloadcore.report;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayloadBuilderTest {

    /** The short forms leave out what their sentinels mark; the keys themselves stay hidden. */
    @Test
    public void recordFormsKeepTheirFields() throws Exception {
        PayloadBuilder builder = new PayloadBuilder();
        builder.addRecord(0, 1, 2, 3, 4, 5, 6);   // full: six values and the fixed pair
        builder.addRecord(0, 1, 2, 3, 4, 5);      // no sixth
        builder.addRecord(0, 2, 3, 6);            // no first, fourth, fifth
        builder.addRecord(0, 2, 3);               // only second and third
        builder.addRecord(1, Integer.MAX_VALUE, 2, 3, 4, 5, 6); // MAX_VALUE first: dropped
        builder.addRecord(1, 1, 2, 3, Integer.MAX_VALUE, 5);    // one side of the pair missing: both go
        JSONArray records = new JSONArray(builder.getRecordsJson());
        assertEquals(5, records.length());
        assertEquals(7, records.getJSONObject(0).length());
        assertEquals(6, records.getJSONObject(1).length());
        assertEquals(4, records.getJSONObject(2).length());
        assertEquals(3, records.getJSONObject(3).length());
        assertEquals(4, records.getJSONObject(4).length());
    }
}
