/*
 * Binds to a vendor identifier service through an intent carrying both an action and an explicit
 * component, then reads OAID, AAID and VAID through the AIDL interface it receives.
 * onServiceConnected stores the interface, and each getter returns false or null while it is unset
 * or when the remote call throws. The stored interface is an instance field, so each collector
 * keeps its own connection. Names and intent strings are decoded at call time, using constants
 * that differ from the ones used by AltOaidServiceCollector.decode.
 */
package cn.zenbedex.android.deviceid.oaid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.zenbedex.android.deviceid.oaid.AbstractOaidService;
import cn.zenbedex.android.collector.info.ReportListener;
import idservice.vendor.api.aidl.VendorIdInterface;
import idservice.vendor.api.aidl.VendorIdInterfaceStub;

public class OaidServiceCollector extends AbstractOaidService {
  /**
   * Stays null until onServiceConnected runs, so getters called before that return null or false.
   */
  private VendorIdInterface service;

  public OaidServiceCollector(Context context, ReportListener listener) {
    super(context, listener);
  }

  @Override
  protected void onServiceConnected(ComponentName name, IBinder service) {
    // Wraps the raw binder so calls go through the AIDL interface; readiness is reported only
    // after this assignment, so getters called from onReport see the service.
    this.service = VendorIdInterfaceStub.asInterface(service);
    listener.onReport(this);
  }

  @Override
  protected Intent createIntent() {
    // Unlike AltOaidServiceCollector.createIntent, nothing here is wrapped in a try, so an
    // exception while building the intent reaches the caller.
    Intent intent = new Intent(decode("697e613d2e2f2829756a6b78243726203b263a665564556243624f794274", 43));
    intent.setComponent(new ComponentName(decode("696461272e35283375706b62241f021a02060b0e030519100a1b37163a", 49), decode("697561362e24282275616b73240e020b02170b1f031419010a0a37073a6d474b424b5e42564a5d504843437e4e7359454e41514b57", 32)));
    return intent;
  }

  @Override
  public String getName() {
    return decode("4b744772", 63);
  }

  @Override
  public boolean isSupported() {
    if (service != null) {
      try {
        // Any Throwable from the remote call falls through to the false return below.
        return service.isSupported();
      } catch (Throwable ignored) {
      }
    }
    return false;
  }

  @Nullable @Override public String getOaid() {
    if (service != null) {
      try {
        return service.getOaid();
      } catch (Throwable ignored) {
      }
    }
    return null;
  }

  @Nullable @Override public String getAaid() {
    if (service != null) {
      try {
        // Unlike AltOaidServiceCollector, AAID and VAID are requested here without passing a
        // package name.
        return service.getAaid();
      } catch (Throwable ignored) {
      }
    }
    return null;
  }

  @Nullable @Override public String getVaid() {
    if (service != null) {
      try {
        return service.getVaid();
      } catch (Throwable ignored) {
      }
    }
    return null;
  }

  // Decodes a hex string whose bytes are XOR-chained with the previous byte and a key.
  public static String decode(String msg, int xor) {
    try {
      int len = msg.length() / 2;
      char[] chs = msg.toCharArray();
      byte[] b = new byte[len];

      for(int i = 0; i < len; ++i) {
        int pos = i * 2;
        b[i] = (byte)("0123456789abcdef".indexOf(chs[pos]) << 4 | "0123456789abcdef".indexOf(chs[pos + 1]));
      }

      // The mask is the key XOR 89, and the first byte is XORed with 10, so for example a first
      // byte of 0x50 becomes 0x5a; strings encoded for the other collector's decode do not decode
      // here.
      byte xorByte = (byte)(89 ^ xor);
      b[0] ^= 10;
      byte last = b[0];

      for(int i = 1; i < len; ++i) {
        byte curr = b[i];
        // Each byte is XORed with the previous encoded byte and the mask, the same chaining as the
        // other decode.
        b[i] = (byte)(last ^ b[i] ^ xorByte);
        last = curr;
      }

      return new String(b, "utf-8");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}
