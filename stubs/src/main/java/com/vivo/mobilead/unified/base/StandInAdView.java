/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The view a stand-in ad shows in (the stand-in's own, not the SDK's). Put in a window it is
 * shown; a tap on it is a click; a tap on its first child, the close button, takes it away.
 */
public class StandInAdView extends FrameLayout {
    public StandInAdView(Context context) {
        super(context);
        TextView close = new TextView(context);
        close.setText("X");
        close.setOnClickListener(v -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            onClosed();
        });
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
        setOnClickListener(v -> onClicked());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onShown();
    }

    protected void onShown() {
    }

    protected void onClicked() {
    }

    protected void onClosed() {
    }
}
