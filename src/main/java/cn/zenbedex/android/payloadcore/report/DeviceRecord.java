package cn.zenbedex.android.payloadcore.report;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializes six int fields into a JSON object, leaving out any field that still holds its
 * "absent" sentinel, so callers can pass defaults for fields they do not have.
 */
class DeviceRecord extends JsonRecord {
    final PayloadBuilder builder;
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;
    private int fifthValue;
    private int sixthValue;

    public DeviceRecord(PayloadBuilder builder, int first, int second, int third, int fourth, int fifth, int sixth) {
        super(builder);
        this.builder = builder;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.fourthValue = fourth;
        this.fifthValue = fifth;
        this.sixthValue = sixth;
    }

    @Override
    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // Sentinels differ per field: -1 for the first, MAX_VALUE for the second and third, 0
            // for the fourth and MIN_VALUE for the sixth. PayloadBuilder's short forms pass
            // exactly these values.
            if (this.firstValue != -1) {
                json.put(PayloadBuilder.decode("421f60", 101), this.firstValue);
            }
            if (this.secondValue != Integer.MAX_VALUE) {
                json.put(PayloadBuilder.decode("43246e", 80), this.secondValue);
            }
            if (this.thirdValue != Integer.MAX_VALUE) {
                json.put(PayloadBuilder.decode("4c476e", 52), this.thirdValue);
            }
            if (this.fourthValue != 0) {
                json.put(PayloadBuilder.decode("5a356621632c", 88), this.fourthValue);
            }
            if (this.sixthValue != Integer.MIN_VALUE) {
                json.put(PayloadBuilder.decode("4b236b", 92), this.sixthValue);
            }
            // This pair is written unconditionally, so even an all-sentinel record is never an
            // empty object.
            json.put(PayloadBuilder.decode("5b447d51", 48), PayloadBuilder.decode("585170587c", 60));
        } catch (JSONException e) {
            // Any put failure discards the whole record rather than returning a partial one.
            return null;
        }
        return json;
    }
}
