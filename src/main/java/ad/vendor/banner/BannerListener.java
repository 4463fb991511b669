/*
 * Callbacks a banner adapter fires on show, on click, and on error with a code and message.
 */
package ad.vendor.banner;

public interface BannerListener {

    void onShow();

    void onClick();

    void onError(int code, String message);

}
