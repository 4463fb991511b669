/*
 * Shows a dialog that back and outside taps cannot close, offering two choices, each of which
 * dismisses it and then calls one Callback method; the window background is made transparent so
 * only the inflated layout shows.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class EvaluateDialog extends Dialog {

    private View mRootView;
    private Callback mCallback;

    public EvaluateDialog(@NonNull Context context, Callback callback) {
        super(context);

        mCallback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = LayoutInflater.from(context).inflate(R.layout.evaluate_dialog, null);
        // iv1 leads to onClickEvaluate and tv3 to onClickNormal; the callback is called without a
        // null check.
        mRootView.findViewById(R.id.iv1).setOnClickListener(view -> {
            dismiss();
            mCallback.onClickEvaluate();
        });
        mRootView.findViewById(R.id.tv3).setOnClickListener(view -> {
            dismiss();
            mCallback.onClickNormal();
        });
        super.setContentView(mRootView);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface Callback {
        void onClickEvaluate();

        void onClickNormal();
    }

}
