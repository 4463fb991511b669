/*
 * Activity the WeChat SDK opens to deliver results of requests sent through WXManager. onCreate
 * and onNewIntent pass the incoming intent to the SDK, which then calls onReq or onResp on this
 * handler. onResp forwards a successful login code to the script side through
 * Utility.callJavaScript, shows a toast for a finished share or a cancelled login, logs other
 * results, and finishes the activity after every response.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates its own API instance with the same app id; unlike WXManager.regToWx it does not
        // call registerApp.
        api = WXAPIFactory.createWXAPI(this, Constants.WXAPPID, false);
        try {
            Intent intent = getIntent();
            // If handling throws, the exception is only printed and no callback follows, so the
            // finish() in onResp is not reached.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this newer intent instead of the one that
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    //weixin api发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        Log.d("====onResp=", "1111");
    }
    //第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        // Only four error codes are matched; any other code skips the switch and goes straight to
        // finish().
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.d("====onResp=", "000");
                if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    Toast.makeText(WXEntryActivity.this, "分享完成", Toast.LENGTH_LONG).show();
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The cast holds because this branch is entered only for an auth response.
                    String code = ((SendAuth.Resp) resp).code;
                    Log.d("====onRcode", code);

                    // Same escaping as Utility.setLoginfo: backslashes first, then quotes and line
                    // breaks, so the code sits safely inside the single-quoted argument of
                    // WXManager.onWxLoginBack.
                    String jsCode = code == null ? null : code.replace("\\", "\\\\").replace("'", "\\'")
                            .replace("\n", "\\n").replace("\r", "\\r");
                    String js1 = String.format("WXManager.onWxLoginBack('%s')", jsCode);
                    Utility.callJavaScript(js1);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.d("====onResp=", "111");
                if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){

                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    Toast.makeText(WXEntryActivity.this, "取消授权", Toast.LENGTH_LONG).show();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.d("====onResp=", "ERR_AUTH_DENIED");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                Log.d("====onResp=", "ERR_UNSUPPORT");
                break;
        }
        // Runs after every response, including ones no case matched, so this activity never stays
        // on screen after a callback.
        finish();
    }
}
