package cn.zenbedex.android.device.telephony;

public abstract interface ReflectiveResolver
{
  public abstract Object resolve()
    throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException;
}
