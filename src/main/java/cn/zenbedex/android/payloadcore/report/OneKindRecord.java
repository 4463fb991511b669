/*
 * Holds six integers and writes them into a JSONObject under keys produced by
 * PayloadBuilder.decode, leaving out the paired and optional values when they carry their
 * sentinels.
 */
package cn.zenbedex.android.payloadcore.report;

import org.json.JSONException;
import org.json.JSONObject;

class OneKindRecord extends JsonRecord {

    private int first, second, third, pairLeft, pairRight, optionalValue;

    /**
     * Same object passed to the superclass, so it is also reachable as keys.
     */
    final PayloadBuilder owner;
    public OneKindRecord(PayloadBuilder owner, int first, int second, int third, int pairLeft, int pairRight, int optionalValue) {
        super(owner);
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.pairLeft = pairLeft;
        this.pairRight = pairRight;
        this.optionalValue = optionalValue;
    }

    @Override
    JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put(PayloadBuilder.decode("417963", 7), first);
            o.put(PayloadBuilder.decode("5c277e", 68), second);
            o.put(PayloadBuilder.decode("4d6c6f", 30), third);
            // MAX_VALUE / MIN_VALUE mark values that are not available
            if (pairLeft != Integer.MAX_VALUE && pairRight != Integer.MAX_VALUE) {
                // Both halves are written together or not at all: pairLeft 5 with pairRight
                // MAX_VALUE omits both.
                o.put(PayloadBuilder.decode("434579", 49), pairLeft);
                o.put(PayloadBuilder.decode("43476d4e", 61), pairRight);
            }
            if (optionalValue != Integer.MIN_VALUE) {
                o.put(PayloadBuilder.decode("4b3a6b", 69), optionalValue);
            }
            // Adds a fixed decoded value under a fixed key, so every record carries the same
            // entry.
            o.put(PayloadBuilder.decode("5b5b7d4e", 47), PayloadBuilder.decode("4c036a0f", 125));
        } catch (JSONException e) {
            // Callers get null rather than a partial object when any put fails.
            o = null;
        }
        return o;
    }
}
