package cn.zenbedex.android.device.telephony;

/**
 * Holds the inputs for one collection step. The fields stay package-writable after construction.
 */
public class CollectParam {

    int type;
    String key;
    String extra;
    String tag;

    /**
     * Stores the values as given, without any null or range checks.
     */
    public CollectParam(int type, String key, String extra, String tag) {
        this.type = type;
        this.key = key;
        this.extra = extra;
        this.tag = tag;
    }

    int getType() {
        return type;
    }

    String getTag() {
        return tag;
    }

    String getExtra() {
        return extra;
    }

    String getKey() {
        return key;
    }
}
