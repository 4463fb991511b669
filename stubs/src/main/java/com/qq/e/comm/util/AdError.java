/*
 * Plain stand-in for the GDT (广点通) SDK's error: a code and a message.
 */
package com.qq.e.comm.util;

public class AdError {

    /** What the stand-in loads answer for an empty position id. */
    public static final int NO_POS_ID = 4001;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
