package cn.zenbedex.android.payloadcore.report;

import java.io.Serializable;

public class ResultBox implements Serializable {
    public int code;
    public Object data = null;
    public String message = "";
    public boolean success = false;

    /**
     * The data reference is shared with the source box, not cloned.
     */
    public static ResultBox copy(ResultBox box) {
        ResultBox copy = copyFields(box);
        copy.data = box.data;
        return copy;
    }

    /**
     * Data is left null here; use copy() to carry it over.
     */
    public static ResultBox copyFields(ResultBox box) {
        ResultBox copy = new ResultBox();
        copy.message = box.message;
        copy.success = box.success;
        copy.code = box.code;
        return copy;
    }
}
