/*
 * Plain stand-in for the Pangle (穿山甲) SDK's reward video screen: it "plays" the ad for
 * PLAY_MILLIS, then reports the video complete and the reward; a tap is a click, and leaving the
 * screen closes the ad (a skip when it leaves before the end).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TTRewardVideoActivity extends Activity {

    public static final long PLAY_MILLIS = 15000;

    static TTRewardVideoAd playing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TTRewardVideoAd ad;
    private boolean complete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = playing;
        playing = null;
        TextView view = new TextView(this);
        view.setText("激励视频 " + ad.codeId);
        view.setOnClickListener(v -> ad.listener.onAdVideoBarClick());
        setContentView(view);
        ad.listener.onAdShow();
        handler.postDelayed(() -> {
            complete = true;
            ad.listener.onVideoComplete();
            ad.listener.onRewardVerify(true, 1, "reward", 0, "");
            ad.listener.onRewardArrived(true, 0, new Bundle());
        }, PLAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (!complete) {
            ad.listener.onSkippedVideo();
        }
        ad.listener.onAdClose();
        super.onDestroy();
    }
}
