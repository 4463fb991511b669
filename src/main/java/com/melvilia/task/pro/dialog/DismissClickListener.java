/*
 * Click listener that dismisses the floating panel it was built with; the panel attaches it to its
 * outer root layout.
 */
package com.melvilia.task.pro.dialog;

import android.view.View;

/**
 * Description: (关闭点击事件实现)
 */
public class DismissClickListener implements View.OnClickListener {

    public final FloatPanelDialog panel;

    public DismissClickListener(FloatPanelDialog dialog) {
        panel = dialog;
    }

    @Override
    public void onClick(View v) {
        panel.dismiss();
    }
}
