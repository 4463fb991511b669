/*
 * Wraps a vivo native express ad as an AnyThink CustomNativeAd. loadAd builds the request from the
 * unit id and size. The vivo listener then stores the returned view, tells the NativeAdCallback,
 * and reports a win or loss price back to vivo. prepare attaches video callbacks to that stored
 * view, getAdMediaView hands the view to the mediation layer, and destroy drops the context and
 * callback and releases the view. Loading must finish before prepare, or no media listener is
 * attached.
 */
package org.cocos2dx.javascript.topon;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class VivoNativeExpressAd extends CustomNativeAd {
    private static final String TAG = "==VivoNativeExpressAd";

    private UnifiedVivoNativeExpressAd nativeExpressAd;
    private VivoNativeExpressView nativeExpressView;


    NativeAdCallback myNativeAdListener;

    String unitId = "";
    Context mContext;
    /**
     * Default size used when the constructor gets a null or empty width or height; loadAd passes
     * only positive values to the request builder.
     */
    private int mWidth = 375;
    private int mHeight = 292;

    /**
     * Width and height arrive as strings, and Integer.parseInt throws NumberFormatException on
     * non-numeric text such as "375px", so callers must pass digits, null or an empty string.
     */
    public VivoNativeExpressAd(Context context, String unitId, String width, String height, NativeAdCallback listener) {
        this.mContext = context;
        this.unitId = unitId;
        this.myNativeAdListener = listener;

        if (width != null && !width.isEmpty())
            this.mWidth = Integer.parseInt(width);
        if (height != null && !height.isEmpty())
            this.mHeight = Integer.parseInt(height);
    }

    /**
     * Fixed rival price that handlerBidding compares with vivo's bid.
     */
    int otherAdPrice = 100;

    /**
     * Receives load results from the vivo SDK; onAdReady must store the view before handlerBidding
     * runs, because bidding reads the price from that view.
     */
    private UnifiedVivoNativeExpressAdListener expressListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdReady................");
            // Kept for getAdMediaView, prepare and destroy.
            nativeExpressView = adView;
            if (myNativeAdListener != null) {
                myNativeAdListener.onAdReady();
            }
            handlerBidding();

        }


        @Override
        public void onAdFailed(VivoAdError adError) {
            Log.i(TAG, "onAdFailed................");
            if (myNativeAdListener != null) {
                myNativeAdListener.onAdFailed(adError);
            }
        }


        @Override
        public void onAdClick(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdClick................");
            // Forwards the click to the mediation base class.
            notifyAdClicked();
        }

        @Override
        public void onAdShow(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView adView) {
            Log.i(TAG, "onAdClose................");
        }
    };


    /**
     * Logs vivo's price, then reports a result against otherAdPrice. With a price of 150 the win
     * sent is 101; with 100 the win of 101 is clamped to 100; with 80, or any negative error code,
     * the loss branch runs and sends 100.
     */
    private void handlerBidding() {
        if (nativeExpressView != null) {
            int price = nativeExpressView.getPrice();
            // Only -1, -2 and -3 are logged as errors; any other value is treated as the bid.
            switch (price) {
                case -1:
                    Log.e(TAG, "handlerBidding: 广告未响应");
                    break;
                case -2:
                    Log.e(TAG, "handlerBidding: 非Bidding广告位");
                    break;
                case -3:
                    Log.e(TAG, "handlerBidding: 未知异常导致无法获取广告出价");
                    break;
                default:
                    //成功，price为广告出价
                    break;
            }
            Log.d(TAG, "vivo ad price: " + price);

            if (nativeExpressView.getPrice() >= otherAdPrice) {
                //vivo出价不低于对方出价时上报胜出，胜出价不超过vivo出价
                int win = otherAdPrice + 1;
                if (win > nativeExpressView.getPrice()) {
                    win = nativeExpressView.getPrice();
                }
                nativeExpressView.sendWinNotification(win);
            } else {
                //否则上报竞价失败及对方出价
                nativeExpressView.sendLossNotification(1, otherAdPrice);
            }
        }
    }

    /**
     * Attached to the view in prepare; start and completion reach the base class as video start
     * and end, and the other states are only logged.
     */
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i(TAG, "onVideoStart................");
            notifyAdVideoStart();
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause................");

        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i(TAG, "onVideoError:" + vivoAdError.getCode() + "  " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion................");
            notifyAdVideoEnd();
        }

        @Override
        public void onVideoCached() {
            Log.i(TAG, "onVideoCached................");
        }
    };

    @Override
    public void prepare(View view, ATNativePrepareInfo atNativePrepareInfo) {
        // Calls the base prepare first, then hooks up video events only if a view has already
        // loaded.
        super.prepare(view, atNativePrepareInfo);
        if (nativeExpressView != null) {
            nativeExpressView.setMediaListener(mediaListener);
        }
    }

    @Override
    public View getAdMediaView(Object... objects) {
        // Null before onAdReady or after a failed load.
        return nativeExpressView;
    }

    /**
     * The SDK ad object is built once with expressListener; later calls reuse it and only request
     * again with the first parameters.
     */
    public void loadAd() {
        if (nativeExpressAd == null) {
            AdParams.Builder builder = new AdParams.Builder(unitId);
            builder.setVideoPolicy(2);
            if (mWidth > 0)
                builder.setNativeExpressWidth(mWidth);
            if (mHeight > 0)
                builder.setNativeExpressHegiht(mHeight);
            // The context is cast to Activity, so a non-Activity context fails here with
            // ClassCastException.
            nativeExpressAd = new UnifiedVivoNativeExpressAd((Activity) mContext, builder.build(), expressListener);
            nativeExpressAd.loadAd();
        } else {
            nativeExpressAd.loadAd();
        }
    }


    @Override
    public boolean isNativeExpress() {
        return true;
    }


    @Override
    public void destroy() {
        Log.i(TAG,"destroy()");
        // With the callback cleared, later onAdReady or onAdFailed events are no longer forwarded.
        mContext = null;

        myNativeAdListener = null;

        if (nativeExpressView != null) {
            nativeExpressView.destroy();
        }
    }

}
