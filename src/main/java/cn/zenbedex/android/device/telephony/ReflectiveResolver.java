package cn.zenbedex.android.device.telephony;

public abstract interface ReflectiveResolver
{
  public abstract Object resolve()
    throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException;

  /**
   * The providers' name for a Supplier.
   */
  interface device extends cn.zenbedex.android.device.telephony.supplier.Supplier {
  }
}
