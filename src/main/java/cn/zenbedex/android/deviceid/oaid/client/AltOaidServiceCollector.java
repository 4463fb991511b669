/*
 * Connects to an identifier service over a binder and reads advertising identifiers from it,
 * reporting itself to the listener once connected. createIntent names the target component,
 * onServiceConnected wraps the binder as OaidInterface, stores it, and only then calls onReport,
 * and every identifier getter reads that stored interface. Each getter returns false or null while
 * the interface is unset or when the remote call throws. Component names, the collector name and
 * the system-property key are kept encoded and turned into text by decode each time they are
 * needed.
 */
package cn.zenbedex.android.deviceid.oaid.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.system.SystemPropertyUtil;
import cn.zenbedex.android.deviceid.oaid.AbstractOaidService;
import cn.zenbedex.android.collector.info.ReportListener;
import idservice.partner.aidl.OaidInterface;
import idservice.partner.aidl.OaidInterfaceStub;

public class AltOaidServiceCollector extends AbstractOaidService {
  /**
   * Static, so the interface is shared by every instance, and each new connection replaces it for
   * all of them.
   */
  private static OaidInterface service;

  public AltOaidServiceCollector(Context context, ReportListener listener) {
    super(context, listener);
  }

  @Override
  protected void onServiceConnected(ComponentName name, IBinder binder) {
    // The interface is stored before onReport so that getters called from inside the report
    // already see it.
    service = OaidInterfaceStub.asInterface(binder);
    listener.onReport(this);
  }

  @Override
  protected Intent createIntent() {
    // Any exception while building the intent is turned into a null return instead of reaching the
    // caller.
    try {
      Intent intent = new Intent();
      intent.setClassName(decode("63006143354c290b630a70157a13761e6108760c69066f", 83), decode("636c612f35202967636670797a7f767261647660696a6f210500161f1c191014272230262f2c29", 63));
      return intent;
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public String getName() {
    return decode("4c2c472d5e34", 122);
  }

  @Override
  public boolean isSupported() {
    if (service == null) {
      return false;
    }
    try {
      // Throwable is caught so a remote failure, such as a dead binder, is reported as unsupported
      // rather than thrown.
      return service.isSupported();
    } catch (Throwable e) {
      return false;
    }
  }

  @Nullable @Override
  public String getOsVersion() {
    return readOsVersion();
  }

  private String readOsVersion() {
    return SystemPropertyUtil.getProperty(decode("7269332b3a203b3922786062663c3e2f292e332832", 43));
  }

  @Override public String getOaid() {
    if (service == null) {
      return null;
    }
    try {
      return service.getOaid();
    } catch (Throwable e) {
      return null;
    }
  }

  @Override public String getAaid() {
    if (service == null) {
      return null;
    }
    try {
      // The calling app's package name is sent with the request, and getVaid below does the same.
      return service.getAaid(context.getPackageName());
    } catch (Throwable e) {
      return null;
    }
  }

  @Override public String getVaid() {
    if (service == null) {
      return null;
    }
    try {
      return service.getVaid(context.getPackageName());
    } catch (Throwable e) {
      return null;
    }
  }

  // Decodes a hex string whose bytes are XOR-chained with the previous byte and a key.
  public static String decode(String msg, int xor) {
    try {
      // Two hex characters make one byte, so a trailing odd character is ignored.
      int len = msg.length() / 2;
      char[] chs = msg.toCharArray();
      byte[] b = new byte[len];

      for(int i = 0; i < len; ++i) {
        int pos = i * 2;
        b[i] = (byte)("0123456789abcdef".indexOf(chs[pos]) << 4 | "0123456789abcdef".indexOf(chs[pos + 1]));
      }

      // The mask is the key XOR 95, and the first byte is XORed with 0, so it stays as it was.
      byte xorByte = (byte)(95 ^ xor);
      b[0] ^= 0;
      byte last = b[0];

      for(int i = 1; i < len; ++i) {
        byte curr = b[i];
        // last holds the previous encoded byte, not the decoded one, so bytes 0x41 0x43 with mask
        // 0x02 decode to 0x41 0x00.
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
