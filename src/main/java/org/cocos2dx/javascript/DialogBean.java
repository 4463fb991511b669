/*
 * Collects a dialog's settings for DialogUtils to read back through getters. Only the title,
 * content and the two buttons can be changed after construction; the context and type are fixed by
 * the constructor.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.view.WindowManager;

/**
 * What DialogUtils builds a dialog from: its type, size, texts and button listeners.
 */
public class DialogBean {

    private final Context context;
    private final int dialogType;
    private int width;
    /**
     * Defaults to WRAP_CONTENT, so the dialog's height follows its content.
     */
    private int height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int iconHeight;
    private int iconSpace;
    private String title;
    private String content;
    private String leftButtonText;
    private String rightButtonText;
    private DialogUtils.DialogClickListener leftButtonListener;
    private DialogUtils.DialogClickListener rightButtonListener;
    /**
     * Both flags keep Java's default of false, since no method here changes them.
     */
    private boolean canceledOnTouchOutside;
    private boolean cancelable;

    public DialogBean(Context context, int dialogType) {
        this.context = context;
        this.dialogType = dialogType;
        // The width is set only here; no method changes it later.
        this.width = Util.dip2px(context, 300);
    }

    /**
     * Each setter returns this, so calls can be chained after the constructor.
     */
    public DialogBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogBean setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Text and listener are set together; for a button whose setter is never called, both stay
     * null.
     */
    public DialogBean setLeftButton(String text, DialogUtils.DialogClickListener listener) {
        this.leftButtonText = text;
        this.leftButtonListener = listener;
        return this;
    }

    public DialogBean setRightButton(String text, DialogUtils.DialogClickListener listener) {
        this.rightButtonText = text;
        this.rightButtonListener = listener;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public int getDialogType() {
        return dialogType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public int getIconSpace() {
        return iconSpace;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLeftButtonText() {
        return leftButtonText;
    }

    public String getRightButtonText() {
        return rightButtonText;
    }

    public DialogUtils.DialogClickListener getLeftButtonListener() {
        return leftButtonListener;
    }

    public DialogUtils.DialogClickListener getRightButtonListener() {
        return rightButtonListener;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public boolean isCancelable() {
        return cancelable;
    }
}
