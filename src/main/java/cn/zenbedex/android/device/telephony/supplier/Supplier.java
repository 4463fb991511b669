package cn.zenbedex.android.device.telephony.supplier;

/**
 * A fact read later, when get() runs; a reflective read may pass its exceptions on.
 */
public interface Supplier {
    Object get() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException;
}
