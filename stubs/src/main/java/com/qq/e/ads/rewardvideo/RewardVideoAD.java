/*
 * Plain stand-in for the GDT (广点通) SDK's reward video: loadAD answers onADLoad and onVideoCached
 * on a non-empty position id or onError on an empty one; showAD opens RewardVideoADActivity, which
 * plays it and reports through the same listener.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final Context context;
    final String posId;
    final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onError(new AdError(AdError.NO_POS_ID, "pos id is empty"));
            return;
        }
        listener.onADLoad();
        listener.onVideoCached();
    }

    public void showAD() {
        RewardVideoADActivity.playing = this;
        context.startActivity(new Intent(context, RewardVideoADActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
