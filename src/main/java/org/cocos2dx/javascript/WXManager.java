/*
 * Wraps the WeChat OpenSDK for login and image sharing. regToWx must run first, since it creates
 * the static api that wxLogin, wxShareImg and checkVersionValid all use. Sharing goes shareImg,
 * which posts to the UI thread, then wxShareImg, which checks the file, decodes it, re-encodes it
 * as JPEG at quality 90, builds a thumbnail and sends the request. Results return through
 * WXEntryActivity.onResp.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.cocos2dx.lib.Cocos2dxActivity;

public class WXManager {
    public static WXManager wxManager;
    public static IWXAPI api;
    /**
     * Captured at class load, so the engine activity must exist before WXManager is first used.
     */
    static Context context = Cocos2dxActivity.getContext();
    private static final String SDCARD_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Only the thumbnail width; the height is passed as 150 at the scaling call, so every
     * thumbnail is 100 by 150 whatever the image's aspect ratio.
     */
    private static final int THUMB_SIZE = 100;

    public static WXManager getInstance() {
        // Created lazily on first call with no locking.
        if(wxManager == null) {
            wxManager = new WXManager();
        }
        return wxManager;
    }

    public void regToWx() {
        api = WXAPIFactory.createWXAPI(context, Constants.WXAPPID, false);
        api.registerApp(Constants.WXAPPID);
    }

    public static void wxLogin() {
        Log.i("cxw", "wxLogin()wxLogin()");
        final SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user info; the state string is returned unchanged by WeChat with the
        // response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_kxddx_20210313";
        api.sendReq(req);
    }

    public static void shareImg(final int scene, final String path)
    {
        AppActivity activity = (AppActivity)Cocos2dxActivity.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WXManager.getInstance().wxShareImg(scene, path);
            }
        });
    }

    private static String buildTransaction(final String type) {
        // Appends the current millisecond time, so "img" becomes img followed by that number; a
        // null type gives the number alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void wxShareImg(int type, String filePath) {
        Log.d("=====wxShareImg=1=", filePath);
        int scene = SendMessageToWX.Req.WXSceneSession;
        // Type 2 selects the timeline; any other value, including 0 or negatives, shares to a chat
        // session.
        if (type == 2) {
            scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        File file =new File(filePath);
        if (!file.exists()) {
            Log.d("=====wxShareImg=2=", "");
            String tip = "文件不存在 path = " + filePath;
            Toast.makeText(context, tip, Toast.LENGTH_LONG).show();
            return;
        }

        // decodeFile returns null for an unreadable image; that share stops with a toast.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        // A null bitmap from decoding yields null here, which the check below turns into a toast
        // and an early return.
        Bitmap thumbBitmap = getCompressedJPEGBitmap(bitmap, 90);
        if (thumbBitmap == null) {
            Toast.makeText(context, "图片无法读取 path = " + filePath, Toast.LENGTH_LONG).show();
            return;
        }
        WXImageObject wxMediaObject = new WXImageObject(thumbBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxMediaObject;

        // Scaling ignores the source aspect ratio; true enables filtering for a smoother
        // thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbBitmap, THUMB_SIZE, 150, true);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        // Recycling happens only after both the image object and the thumbnail bytes have been
        // built from these bitmaps.
        bitmap.recycle();
        thumbBitmap.recycle();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Returns a new bitmap decoded from the JPEG bytes and leaves the input untouched; null input
     * or empty compressed output gives null.
     */
    public static Bitmap getCompressedJPEGBitmap(Bitmap bmp, int quality) {
        if (bmp == null) {
            return null;
        }

        Bitmap result = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG,quality, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        // Guards against an empty buffer, for which decodeByteArray would have nothing to read.
        if (b.length > 0) {
            result = BitmapFactory.decodeByteArray(b, 0, b.length);
        }
        return result;
    }

    public static boolean checkAndroidNotBelowN() {
        // True on Android 7.0 (API 24) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkVersionValid(Context c) {
        //检查微信支持的 API 版本是否达到要求
        int wxAppSupportAPI = api.getWXAppSupportAPI();
        if (wxAppSupportAPI >= 0x27000D00) {
            return true;
        } else {
            return false;
        }
    }
}
