/*
 * Plain stand-in for the Kuaishou (快手) SDK's feed ad: getFeedView builds a view that reports its
 * exposure when shown, a click when tapped and a dislike when its first child, the close button,
 * is tapped.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class KsFeedAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    private final long posId;
    private AdInteractionListener listener;

    KsFeedAd(long posId) {
        this.posId = posId;
    }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getFeedView(Context context) {
        FrameLayout view = new FrameLayout(context);
        TextView close = new TextView(context);
        close.setText("X");
        close.setOnClickListener(v -> listener.onDislikeClicked());
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        TextView text = new TextView(context);
        text.setText("广告 " + posId);
        view.addView(text, new FrameLayout.LayoutParams(-2, -2));
        view.setOnClickListener(v -> listener.onAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
