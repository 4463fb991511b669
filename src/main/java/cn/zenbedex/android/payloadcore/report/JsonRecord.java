package cn.zenbedex.android.payloadcore.report;

import org.json.JSONObject;

abstract class JsonRecord {
    final ReportKeys keys;

    JsonRecord(ReportKeys keys) {
        this.keys = keys;
    }

    /**
     * Serialises this record; a subclass may return null on failure.
     */
    abstract JSONObject toJson();
}
