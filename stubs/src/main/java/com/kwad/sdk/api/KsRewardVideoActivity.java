/*
 * Plain stand-in for the Kuaishou (快手) SDK's reward video screen: it "plays" the ad for
 * PLAY_MILLIS, reporting the reward once REWARD_MILLIS have played and then the play end; a tap is
 * a click, and leaving the screen dismisses the page.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class KsRewardVideoActivity extends Activity {

    public static final long PLAY_MILLIS = 15000;
    public static final long REWARD_MILLIS = 10000;

    static KsRewardVideoAd playing;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private KsRewardVideoAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = playing;
        playing = null;
        TextView view = new TextView(this);
        view.setText("激励视频 " + ad.posId);
        view.setOnClickListener(v -> ad.listener.onAdClicked());
        setContentView(view);
        ad.listener.onVideoPlayStart();
        handler.postDelayed(() -> ad.listener.onRewardVerify(), REWARD_MILLIS);
        handler.postDelayed(() -> ad.listener.onVideoPlayEnd(), PLAY_MILLIS);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        ad.listener.onPageDismiss();
        super.onDestroy();
    }
}
