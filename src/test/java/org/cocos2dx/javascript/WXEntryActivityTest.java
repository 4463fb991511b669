/*
 * Tests WeChat callbacks end to end. fromWeChat wraps a response object in the intent WeChat would
 * deliver to WXEntryActivity. The tests check three things: a login code reaches the game with its
 * quote escaped, a cancelled login only shows a toast, and image sharing checks the file before
 * sending. Native graphics mode matters because the broken-image case depends on an empty file
 * decoding to null.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** Native graphics, so that an unreadable image decodes to null as on a device. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The intent WeChat sends back to <package>.wxapi.WXEntryActivity, signed as the SDK checks it. */
    private static Intent fromWeChat(BaseResp resp, int command) {
        // resp.toBundle writes the response fields; the extras after it form the message envelope.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x27000D00;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        // The checksum covers the content, SDK version and package put above, so changing any one
        // of them means it must be computed again.
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", command);
        return new Intent().putExtras(extras);
    }

    @Test
    public void loginCodeReachesTheGame() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // The game screen exists and a login is requested before the reply arrives, in the order
        // of a real login.
        WXManager.wxLogin();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The quote in the code checks escaping: c0de'1 reaches the game as 'c0de\'1'.
        resp.code = "c0de'1";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                fromWeChat(resp, ConstantsAPI.COMMAND_SENDAUTH)).setup().get();
        assertEquals("WXManager.onWxLoginBack('c0de\\'1')",
                Cocos2dxJavascriptJavaBridge.evaluated.get(Cocos2dxJavascriptJavaBridge.evaluated.size() - 1));
        // The entry screen finishes once it has handled the reply.
        assertTrue(entry.isFinishing());

        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The same response is reused with a cancel code, which ends in a toast and no game call.
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, ConstantsAPI.COMMAND_SENDAUTH)).setup();
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageShareChecksItsFile() throws Exception {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // A missing path stops at the existence check, and the toast names the path.
        WXManager.getInstance().wxShareImg(2, "/no/such/file.png");
        assertEquals("文件不存在 path = /no/such/file.png", ShadowToast.getTextOfLatestToast());

        File notAnImage = new File(game.getCacheDir(), "broken.png");
        // The empty file exists but decodes to no image, so sharing stops with a read-error toast.
        new FileOutputStream(notAnImage).close();
        WXManager.getInstance().wxShareImg(1, notAnImage.getPath());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片无法读取"));

        File image = new File(game.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 20×30 PNG passes both checks.
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // After the valid share is sent, only the success reply is checked; the share request
        // itself is not inspected.
        WXManager.shareImg(2, image.getPath());

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp, ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX)).setup();
        assertEquals("分享完成", ShadowToast.getTextOfLatestToast());
    }
}
