/*
 * Base dialog that binds to an activity with the SDK's dialog style and stays open when the user
 * touches outside it.
 */
package com.melvilia.task.pro.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.melvilia.task.sdk.R;

/**
 * Description: (dialog基类)
 */
public class BaseDialog extends Dialog {

    public Activity activity;

    public BaseDialog(Activity activity) {
        super(activity, R.style.dyDialogStyle);
        this.activity = activity;
        this.setCanceledOnTouchOutside(false);
    }
}
