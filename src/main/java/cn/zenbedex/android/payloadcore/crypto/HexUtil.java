package cn.zenbedex.android.payloadcore.crypto;

public class HexUtil
{
  public static String toHex(byte[] buf)
  {
    if (buf == null) {
      return "";
    }
    StringBuffer result = new StringBuffer();
    for (int i = 0; i < buf.length; i++)
    {
      String str = Integer.toHexString(buf[i] & 0xFF);
      if (str.length() == 1) {
        str = '0' + str;
      }
      result.append(str.toUpperCase());
    }
    return result.toString();
  }
  
  public static byte[] fromHex(String hexString)
  {
    if (hexString == null) {
      return null;
    }
    if (hexString.length() < 1) {
      return null;
    }
    byte[] bytes = new byte[hexString.length() / 2];
    for (int i = 0; i < hexString.length() / 2; i++)
    {
      int high = Integer.parseInt(hexString.substring(i * 2, i * 2 + 1), 16);
      int low = Integer.parseInt(hexString.substring(i * 2 + 1, i * 2 + 2), 16);
      bytes[i] = ((byte)(high * 16 + low));
    }
    return bytes;
  }
}
