/*
 * Interstitial callbacks for show, click, error and close.
 */
package ad.vendor.interstitial;

public interface InterstitialListener {

    void onShow();

    void onClick();

    void onError(int code, String message);

    void onClose();
}
