package cn.zenbedex.android.payloadcore.report;

import org.json.JSONArray;

public class PayloadBuilder extends JsonPayload {
    private JSONArray records = new JSONArray();
    private int type;

    /**
     * config[0] equal to MAX_VALUE drops the record entirely. An empty config throws before any
     * check. Type/length pairs that match no branch append nothing, but still update type.
     */
    public void addRecord(int type, int... config) {
        if (config[0] == Integer.MAX_VALUE) {
            return;
        }
        this.type = type;
        JsonRecord record;
        // Length 6 is the full form. Length 3 (a,b,c) becomes (-1,a,b,0,0,c), so the first and
        // fourth fields are omitted from the JSON. Lengths 5 and 2 are the same two forms without
        // the sixth value, which is filled with MIN_VALUE so it is omitted too.
        if (type == 0 && config.length == 6) {
            record = new ReportV1(this, config[0], config[1], config[2], config[3], config[4], config[5]);
            this.records.put(record.toJson());
        } else if (type == 0 && config.length == 3) {
            record = new ReportV1(this, -1, config[0], config[1], 0, 0, config[2]);
            this.records.put(record.toJson());
        } else if (type == 1 && config.length == 6) {
            record = new OneKindRecord(this, config[0], config[1], config[2], config[3], config[4], config[5]);
            this.records.put(record.toJson());
        } else if (type == 2 && config.length == 6) {
            record = new ReportV2(this, config[0], config[1], config[2], config[3], config[4], config[5]);
            this.records.put(record.toJson());
        } else if (type == 2 && config.length == 3) {
            record = new ReportV2(this, -1, config[0], config[1], 0, 0, config[2]);
            this.records.put(record.toJson());
        } else if (type == 3 && config.length == 6) {
            record = new DeviceRecord(this, config[0], config[1], config[2], config[3], config[4], config[5]);
            this.records.put(record.toJson());
        } else if (type == 3 && config.length == 3) {
            record = new DeviceRecord(this, -1, config[0], config[1], 0, 0, config[2]);
            this.records.put(record.toJson());
        } else if (type == 0 && config.length == 5) {
            record = new ReportV1(this, config[0], config[1], config[2], config[3], config[4], Integer.MIN_VALUE);
            this.records.put(record.toJson());
        } else if (type == 0 && config.length == 2) {
            record = new ReportV1(this, -1, config[0], config[1], 0, 0, Integer.MIN_VALUE);
            this.records.put(record.toJson());
        } else if (type == 1 && config.length == 5) {
            record = new OneKindRecord(this, config[0], config[1], config[2], config[3], config[4], Integer.MIN_VALUE);
            this.records.put(record.toJson());
        } else if (type == 2 && config.length == 5) {
            record = new ReportV2(this, config[0], config[1], config[2], config[3], config[4], Integer.MIN_VALUE);
            this.records.put(record.toJson());
        } else if (type == 2 && config.length == 2) {
            record = new ReportV2(this, -1, config[0], config[1], 0, 0, Integer.MIN_VALUE);
            this.records.put(record.toJson());
        } else if (type == 3 && config.length == 5) {
            record = new DeviceRecord(this, config[0], config[1], config[2], config[3], config[4], Integer.MIN_VALUE);
            this.records.put(record.toJson());
        } else if (type == 3 && config.length == 2) {
            record = new DeviceRecord(this, -1, config[0], config[1], 0, 0, Integer.MIN_VALUE);
            this.records.put(record.toJson());
        }
    }

    /**
     * Records are serialized in the order addRecord accepted them.
     */
    public String getRecordsJson() {
        return this.records.toString();
    }

    // Decodes a hex string whose bytes are XOR-chained with the previous encoded byte and a key.
    public static String decode(String encoded, int key) {
        try {
            // An odd trailing hex digit is ignored. Characters outside lowercase hex make indexOf
            // return -1 and corrupt that byte.
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[len];
            String hexDigits = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) (hexDigits.indexOf(chars[i * 2]) << 4);
                bytes[i] = (byte) (bytes[i] | hexDigits.indexOf(chars[(i * 2) + 1]));
            }
            byte mask = (byte) (key ^ 121);
            // The first byte only has the fixed mask removed. Each later byte is XORed with the
            // previous encoded byte and the key. For example, with a key of 5 and encoded bytes
            // 0x10 then 0x20, the second byte decodes to 0x20^0x10^5 = 0x35.
            bytes[0] = (byte) (bytes[0] ^ 47);
            byte previous = bytes[0];
            for (int i = 1; i < len; i++) {
                byte current = bytes[i];
                bytes[i] = (byte) ((previous ^ bytes[i]) ^ mask);
                // The chain uses the encoded byte, not the decoded one, so each byte decodes
                // independently of the earlier output.
                previous = current;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            // An empty input fails on bytes[0] and also ends here, returning "".
            return "";
        }
    }
}
