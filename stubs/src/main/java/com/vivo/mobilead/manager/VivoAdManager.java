/*
 * Plain stand-in for the vivo ad SDK, which cannot be had here: called members only.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The SDK's entry. Init and loads answer later on the main thread, as a network answer would. The
 * stand-in keeps each config it was started with in inits, and each bidding notice an ad sent in
 * notices; the bid of a position is the one set with setPrice (-2, "not a bidding position", if none).
 */
public class VivoAdManager {
    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager sInstance = new VivoAdManager();
    public final List<VAdConfig> inits = new ArrayList<>();
    public final List<String> notices = new ArrayList<>();
    private final Map<String, Integer> mPrices = new HashMap<>();

    public static VivoAdManager getInstance() {
        return sInstance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        inits.add(config);
        post(() -> {
            if (TextUtils.isEmpty(config.getMediaId())) {
                callback.failed(new VivoAdError(1, "media id is empty"));
            } else {
                callback.suceess();
            }
        });
    }

    /** Answers a load of the given params: ready on a position id, failed on an empty one. */
    public void load(AdParams params, Runnable ready, Consumer<VivoAdError> failed) {
        post(() -> {
            if (TextUtils.isEmpty(params.getPositionId())) {
                failed.accept(new VivoAdError(2, "position id is empty"));
            } else {
                ready.run();
            }
        });
    }

    public void setPrice(String positionId, int price) {
        mPrices.put(positionId, price);
    }

    public int getPrice(String positionId) {
        Integer price = mPrices.get(positionId);
        return price == null ? -2 : price;
    }

    public void notice(String positionId, String notice) {
        Log.d(TAG, positionId + " " + notice);
        notices.add(positionId + " " + notice);
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
