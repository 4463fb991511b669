/*
 * Tracks the app's activities through lifecycle callbacks, keeping a stack of live instances and a
 * set of their simple class names in static fields, so any code can get the top activity, test for
 * a named activity, or finish them all. register installs one shared instance on the Application;
 * activities created before that are never tracked. On resume of an activity other than
 * AppActivity, while MyAdManager.isCanJump is set, it adds a close bar over it; tapping that opens
 * a confirmation, and giving up finishes the activity and calls MyAdManager's myJumpRewardVideo.
 */
package org.cocos2dx.javascript;

import app.ads.manager.AdLog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Stack;

public class GlobalActivityLifecycle implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "ActivityLifecycle";

    /**
     * Keyed by simple name, so two live instances of one class share one entry and destroying
     * either removes it.
     */
    private static HashSet<String> mActivityNameSet = new HashSet<>();

    private static GlobalActivityLifecycle sInstance;

    /**
     * Pushed on create and removed on destroy, so it holds undestroyed activities in creation
     * order; the top is the latest created, not necessarily the one in front.
     */
    private static Stack<Activity> mStackActivity = new Stack<Activity>();

    /**
     * Root of the latest close bar added.
     */
    public static View jumpAdLayout;

    /**
     * Clears the name set first, then pops and finishes from the top down.
     */
    public static void finishAllActivity() {
        if (mStackActivity != null && !mStackActivity.empty()) {
            mActivityNameSet.clear();
            while (!mStackActivity.empty() && mStackActivity.peek() != null) {
                Activity activity = mStackActivity.pop();
                activity.finish();
            }
        }
    }

    /**
     * 获得当前栈顶Activity
     */
    public static Activity getTopActivity() {
        // Stack.peek throws EmptyStackException when nothing is tracked.
        return mStackActivity.peek();
    }

    public static boolean isContainActivity(String activityName) {
        return mActivityNameSet.contains(activityName);
    }

    /**
     * True if any name is present; false for an empty argument list.
     */
    public static boolean isContainActivity(String... activityNames) {
        for (String activityName : activityNames) {
            if (mActivityNameSet.contains(activityName)) {
                return true;
            }
        }
        return false;
    }

    //注册
    public static void register(Application application) {
        // Double-checked so only the first call registers; later calls, even with another
        // Application, do nothing.
        if (sInstance == null) {
            synchronized (GlobalActivityLifecycle.class) {
                if (sInstance == null) {
                    sInstance = new GlobalActivityLifecycle();
                    application.registerActivityLifecycleCallbacks(sInstance);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivityNameSet.add(activity.getClass().getSimpleName());
        mStackActivity.push(activity);
        AdLog.debug(TAG, "onActivityCreated name:%s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AdLog.debug(TAG, "onActivityStarted name:%s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String simpleName = activity.getClass().getSimpleName();
        AdLog.debug(TAG, "onActivityResumed name:%s", simpleName);
        // A non-AppActivity gets the overlay on its first resume while MyAdManager.isCanJump is
        // set; a later resume finds it there and adds no other.
        if (!"AppActivity".equals(simpleName)) {
            AdLog.debug(TAG, "进来了");
            jumpAdLayout = null;
            if (MyAdManager.isCanJump && activity.findViewById(R.id.ad_top_close) == null) {
                jumpTTRewardExpressVideoActivity(activity);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        AdLog.debug(TAG, "onActivityPaused name:%s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AdLog.debug(TAG, "onActivityStopped name:%s", activity.getClass().getSimpleName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // indexOf compares with equals, which Activity does not override, so only this same
        // instance matches.
        int index = mStackActivity.indexOf(activity);
        // the activity may already have been popped by finishAllActivity
        Activity removeElement = index >= 0 ? mStackActivity.remove(index) : activity;
        // Removes the name even if another instance of the same class is still alive.
        mActivityNameSet.remove(activity.getClass().getSimpleName());
        AdLog.debug(TAG, "onActivityDestroyed name:%s, stackActivity pop Activity name :%s", activity.getClass().getSimpleName(), removeElement.getClass().getSimpleName());
    }

    /**
     * Adds the ad_taost layout over the activity's content; any exception is printed and ignored.
     */
    private void showAdTipsExpressVideoActivity(Activity activity) {
        try {
            View show = View.inflate(activity, R.layout.ad_taost, null);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            activity.addContentView(show, layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inflates the close bar, adds it over the activity's content at full width, and wires its
     * text to the confirmation dialog.
     */
    private void jumpTTRewardExpressVideoActivity(Activity activity) {
        View adLayout = View.inflate(activity, R.layout.ad_top_close_layout, null);
        jumpAdLayout = adLayout;
        TextView jumpTV = adLayout.findViewById(R.id.ad_top_close);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);


        activity.addContentView(adLayout, layoutParams);
        jumpTV.setEnabled(true);
        jumpTV.setClickable(true);
        jumpTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on the stack's top activity, while the name test uses the
                // activity the bar was added to.
                Activity topActivity = getTopActivity();
                if (!"AppActivity".equals(activity.getClass().getSimpleName())) {
                    jumpAdConfirmDialog(topActivity);
                }
            }
        });
        // After 6000 ms the whole bar is set visible; the click listener is in place from the
        // start.
        jumpTV.postDelayed(new Runnable() {
            @Override
            public void run() {
                adLayout.setVisibility(View.VISIBLE);
            }
        }, 6000);
    }

    /**
     * The positive button only closes the dialog; the negative one closes it, finishes the
     * captured activity, then notifies MyAdManager.
     */
    private static void jumpAdConfirmDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog);
        builder.setTitle("观看完整视频才能获得奖励");
        builder.setPositiveButton("继续观看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("放弃奖励", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
                MyAdManager.getInstance().myJumpRewardVideo();
            }
        });
        builder.create().show();
    }
}
