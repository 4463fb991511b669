package cn.zenbedex.android.payloadcore.report;

import org.json.JSONException;
import org.json.JSONObject;

class ReportV2 extends JsonRecord {
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;
    private int fifthValue;
    private int sixthValue;

    public ReportV2(PayloadBuilder codec, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, final int sixthValue) {
        super(codec);
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
    }

    // Optional values are left out while they hold their sentinel.
    @Override
    JSONObject toJson() {
        final JSONObject json = new JSONObject();
        try {
            if (this.firstValue != -1) {
                json.put(PayloadBuilder.decode("421960", 99), this.firstValue);
            }
            json.put(PayloadBuilder.decode("5b3276", 94), this.secondValue);
            json.put(PayloadBuilder.decode("4c6e", 29), this.thirdValue);
            if (this.fourthValue != 0) {
                json.put(PayloadBuilder.decode("4a137607730a", 110), this.fourthValue);
            }
            if (this.fifthValue != 0) {
                json.put(PayloadBuilder.decode("5f257a", 79), this.fifthValue);
            }
            if (this.sixthValue != Integer.MIN_VALUE) {
                json.put(PayloadBuilder.decode("4b7d6b", 2), this.sixthValue);
            }
            json.put(PayloadBuilder.decode("5b3b7d2e", 79), PayloadBuilder.decode("43377d", 86));
        } catch (JSONException ex) {
            return null;
        }
        return json;
    }
}
