/*
 * Base for banner ads: a subclass shows its ad in the given container and reports through a
 * BannerListener.
 */
package ad.vendor.banner;

import android.app.Activity;
import android.view.ViewGroup;

public abstract class BannerAdapter {

    public abstract void show(Activity activity, ViewGroup adContainer,
                              BannerListener listener);

}
