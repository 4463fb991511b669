/*
 * Plain stand-in for the GDT (广点通) SDK entry: the stand-in ads need no app id, so init has
 * nothing to set up.
 */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {

    public static void init(Context context, String appId) {
    }
}
