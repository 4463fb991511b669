/*
 * Base for feed ads: show displays the ad and reports through a FeedListener.
 */
package ad.vendor.feed;

import android.app.Activity;

public abstract class FeedAdapter {

    public abstract void show(Activity activity, FeedListener listener);
}
