/*
 * Plain stand-in for the GDT (广点通) SDK's reward video screen: it "plays" the ad for PLAY_MILLIS,
 * then reports the video complete and the reward; a tap is a click, and leaving the screen closes
 * the ad.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.HashMap;

public class RewardVideoADActivity extends Activity {

    public static final long PLAY_MILLIS = 15000;

    static RewardVideoAD playing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardVideoAD ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = playing;
        playing = null;
        TextView view = new TextView(this);
        view.setText("激励视频 " + ad.posId);
        view.setOnClickListener(v -> ad.listener.onADClick());
        setContentView(view);
        ad.listener.onADShow();
        ad.listener.onADExpose();
        handler.postDelayed(() -> {
            ad.listener.onVideoComplete();
            ad.listener.onReward(new HashMap<>());
        }, PLAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        ad.listener.onADClose();
        super.onDestroy();
    }
}
