/*
 * Feed ad callbacks: onLoad hands over the view to insert, and render failures are reported apart
 * from other errors.
 */
package ad.vendor.feed;

import android.view.View;

public interface FeedListener {
    void onExpose();

    void onLoad(View feedView);

    void onAdClick();

    void onError(int code, String message);

    void onRenderFail(View feedView, int code, String message);
}
