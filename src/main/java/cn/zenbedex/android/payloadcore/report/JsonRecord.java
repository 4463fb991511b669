/*
 * Abstract base for records that keep a PayloadBuilder and turn themselves into a JSONObject.
 */
package cn.zenbedex.android.payloadcore.report;

import org.json.JSONObject;

abstract class JsonRecord {
    final PayloadBuilder keys;

    JsonRecord(PayloadBuilder keys) {
        this.keys = keys;
    }

    abstract JSONObject toJson();
}
