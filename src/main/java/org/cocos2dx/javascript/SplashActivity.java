/*
 * Shows the consent dialog as soon as the launcher opens and acts on the string code its listener
 * gets back. Two codes open a text dialog over it, one starts AppActivity and finishes, and one
 * only finishes.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher: asks for the privacy consent before the game starts.
 */
public class SplashActivity extends Activity {

    public static boolean isAudit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener gets the user's choice as a string code, and any code other than the four
        // handled below is ignored. The right button's label is passed as null, so DialogBean
        // decides what the button shows.
        DialogBean dialogBean = new DialogBean(this, 9).setRightButton(null, new DialogUtils.DialogClickListener() {
            @Override
            public void onDialogClick(String result) {
                switch (result) {
                    case "0": //用户服务协议
                        showText(R.string.user_agreement_title, R.string.user_agreement);
                        break;
                    case "1": //隐私政策
                        showText(R.string.privacy_policy_title, R.string.privacy_policy);
                        break;
                    case "2": //同意
                        // Finishing right after the start removes the splash from the back stack,
                        // so Back from the game does not return to the consent dialog.
                        startActivity(new Intent(SplashActivity.this, AppActivity.class));
                        finish();
                        break;
                    case "3": //不同意并退出
                        // Refusing finishes without starting AppActivity, so the SDKs that start
                        // there never run.
                        finish();
                        break;
                }
            }
        });
        new DialogUtils(dialogBean).show();
    }

    private void showText(int titleId, int textId) {
        // Opens a plain AlertDialog over the consent dialog. Its button has no listener, so
        // tapping it only dismisses this text.
        new AlertDialog.Builder(this).setTitle(titleId).setMessage(textId).setPositiveButton("知道了", null).show();
    }
}
