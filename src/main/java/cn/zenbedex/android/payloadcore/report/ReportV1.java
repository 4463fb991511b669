package cn.zenbedex.android.payloadcore.report;

import org.json.JSONException;
import org.json.JSONObject;

class ReportV1 extends JsonRecord
{
  private int firstValue;
  private int secondValue;
  private int thirdValue;
  private int fourthValue;
  private int fifthValue;
  private int sixthValue;
  
  public ReportV1(PayloadBuilder codec, int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue, int sixthValue) {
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
  JSONObject toJson()
  {
    JSONObject json = new JSONObject();
    try
    {
      if (this.firstValue != -1) {
            json.put(PayloadBuilder.decode("420760", 125), this.firstValue);
      }
        json.put(PayloadBuilder.decode("43176e", 99), this.secondValue);
        json.put(PayloadBuilder.decode("4c006e", 115), this.thirdValue);
        if (this.fourthValue != 0) {
            json.put(PayloadBuilder.decode("4e1e751b78", 116), this.fourthValue);
        }
        if (this.fifthValue != 0) {
            json.put(PayloadBuilder.decode("4d71787b", 25), this.fifthValue);
        }
      if (this.sixthValue != Integer.MIN_VALUE) {
            json.put(PayloadBuilder.decode("4b286b", 87), this.sixthValue);
        }
        json.put(PayloadBuilder.decode("5b4a7d5f", 62), PayloadBuilder.decode("487f79", 18));
    }
    catch (JSONException e)
    {
      return null;
    }
    return json;
  }
}
