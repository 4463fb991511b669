/*
 * Reads identifiers from a vendor content provider rather than from a bound service, so register
 * can report readiness straight away. Each getter builds a content URI from the id type, adding a
 * fixed app id for AAID and VAID but not for OAID. It then queries the provider and returns the
 * "value" column of the first row. Any failure or empty result gives null. Support is decided only
 * by a system property equal to "1".
 */
package cn.zenbedex.android.deviceid.oaid.client;

import cn.zenbedex.android.common.util.LogUtil;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.system.SystemPropertyUtil;
import cn.zenbedex.android.collector.info.InfoCollector;
import cn.zenbedex.android.collector.info.ReportListener;

public class VivoInfoCollector extends InfoCollector {
  public VivoInfoCollector(Context context, ReportListener listener) {
    super(context, listener);
  }

  @Override
  public String getName() {
    return "VIVO";
  }

  @Override
  public void register() {
    // There is no binding step, so the listener is notified synchronously inside register.
    listener.onReport(this);
  }

  private String getAppId() {
    return "100215079";
  }

  @Override
  public String getAaid() {
    return queryId("aaid", getAppId());
  }

  @Override
  public String getOaid() {
    return queryId("oaid");
  }

  @Override
  public String getVaid() {
    return queryId("vaid", getAppId());
  }

  @Override
  public boolean isSupported() {
    try {
      String supported = SystemPropertyUtil.getProperty("persist.sys.identifierid.supported");
      // Only the exact string "1" counts; a null or any other property value gives false.
      return "1".equals(supported);
    } catch (Exception e) {
      return false;
    }
  }

  @Nullable @Override
  public String getOsVersion() {
    return readOsVersion();
  }

  private String readOsVersion() {
    return SystemPropertyUtil.getProperty("ro.vivo.os.version");
  }

  private String queryId(String type) {
    // OAID takes no app id, so an empty one is passed and then ignored by the oaid branch.
    return queryId(type, "");
  }

  /**
   * An unknown type is logged and returns null before any query is made; this class only passes
   * the three known types.
   */
  private String queryId(String type, String appId) {
    Uri contentUri;
    switch (type) {
      case "oaid":
        contentUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        break;
      case "aaid":
        contentUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + appId);
        break;
      case "vaid":
        contentUri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + appId);
        break;
      default:
        log("Cannot found id type");
        return null;
    }
    Cursor cursor = null;
    try {
      // If the query throws, cursor stays null and the method returns null just below.
      cursor = context.getContentResolver().query(contentUri, null, null, null, null);
    } catch (Throwable e){
      LogUtil.dev("vivo queryId e:"+e.toString());
    }

    if (null == cursor) {
      return null;
    }
    // Only the first row is read; an empty cursor is closed and returns null.
    if (!cursor.moveToNext()) {
      cursor.close();
      return null;
    }
    try {
      int columnIndex = cursor.getColumnIndex("value");
      return cursor.getString(columnIndex);
    } catch (Throwable ex) {
      log("Error when reading contentResolver in " + this.getClass().getSimpleName() + "\nException: " + ex);
      Log.e("WINKAR", "ex", ex);
    } finally {
      // The finally block closes the cursor on both the return and the exception path, while the
      // empty-cursor case above closes it itself.
      cursor.close();
    }
    return null;
  }
}
