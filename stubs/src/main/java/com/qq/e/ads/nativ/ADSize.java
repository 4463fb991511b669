/*
 * Plain stand-in for the GDT (广点通) SDK's ad size; the stand-in views take their size from the
 * layout they are put in.
 */
package com.qq.e.ads.nativ;

public class ADSize {

    public ADSize(int width, int height) {
    }
}
