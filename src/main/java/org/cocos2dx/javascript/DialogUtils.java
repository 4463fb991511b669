/*
 * Builds one of two dialogs from a DialogBean, chosen by type in the constructor: a title, message
 * and two-button dialog for types 0 to 3, and a terms notice for type 9 with two tappable titles
 * and confirm/exit buttons. Both paths inflate into the contentView field, size the window through
 * setParams, then look children up with findChildViewById, so the inflate has to come first.
 * Clicks go back through the bean's DialogClickListener with a string code. show() replaces the
 * cancel flags with the bean's values once the dialog is up.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class DialogUtils extends Dialog {

    /**
     * Taken from the bean; setParams and the message margin use it for dp-to-px conversion.
     */
    private Context context;
    /**
     * Root of the inflated layout; findChildViewById searches only here, so it is null until
     * createDialogView runs.
     */
    private ConstraintLayout contentView;
    private DialogBean dialogBean;

    /**
     * The string carries a per-button code: "0" to "3" in the terms notice, empty in the common
     * dialog.
     */
    public interface DialogClickListener{
        void onDialogClick(String result);
    }

    public DialogUtils(DialogBean dialogBean) {
        super(dialogBean.getContext(), R.style.commonDialog);
        this.dialogBean = dialogBean;
        context=dialogBean.getContext();

        // Types other than 0 to 3 and 9 reach no case, so no content view or window size is set.
        switch (dialogBean.getDialogType()){
            case 0:
            case 1:
            case 2:
            case 3:
                initCommonDialog(dialogBean);
                break;
            case 9: //客服对话框
                showCustomerService(dialogBean);
                break;
        }
    }



    /**
     * Inflated with a null parent, so the XML root's own layout params are not applied; the root
     * is stored before it is returned to setContentView.
     */
    private ConstraintLayout createDialogView(int layoutId) {
        contentView = (ConstraintLayout)LayoutInflater.from(getContext()).inflate(layoutId, null);
        return contentView;
    }


    /**
     * Passes canDismiss true, so either button closes the common dialog before its listener runs.
     */
    private void initCommonDialog(DialogBean dialogBean){
        initCommonDialog(dialogBean,true);
    }

    private void showCustomerService(DialogBean dialogBean) {
        setContentView(createDialogView(R.layout.dialog_customer_service_layout));
        // The y offset is half the gap between icon height and icon space; e.g. icon height 80 and
        // space 20 give 30, which setParams turns into a y of -30 dp in pixels.
        setParams(dialogBean.getWidth(), dialogBean.getHeight(), (dialogBean.getIconHeight() - dialogBean.getIconSpace())/2);
        TextView confirm = (TextView)findChildViewById(R.id.confirm);
        TextView exit = (TextView)findChildViewById(R.id.exit);
        TextView contentView = (TextView)findChildViewById(R.id.content);

        //设置点击事件
        SpannableStringBuilder builder = new SpannableStringBuilder();
        //加文字
        String appName = Constants.appName;
        String strAgreement = String.format("欢迎您使用%sAPP！我们非常重视您的隐私保护和个人信息保护。在使用%sAPP前，请您认真阅读", appName, appName,appName);
        // Each start and end is the string length before and after a bracketed title is appended,
        // so each span covers exactly that title.
        int startStrAgreement = strAgreement.length();
        strAgreement += "《用户服务协议》";
        int endStrAgreement = strAgreement.length();
        strAgreement += "及";
        int startStrPrivacy = strAgreement.length();
        strAgreement += "《隐私政策》";
        int endStrPrivacy = strAgreement.length();
        strAgreement += "全部条款，您同意并接受全部条款后再开始使用我们的服务。我们会严格按照《网络安全法》等保护您的个人信息，如果未经您的授权，我们不会使用您的个人信息用于您未授权的其他途径或者目的。";
        builder.append(strAgreement);

        // The user agreement title reports "0" and the privacy policy title "1"; both go through
        // the right-button listener, not the left.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(dialogBean.getRightButtonListener()!=null){
                    dialogBean.getRightButtonListener().onDialogClick("0");
                }
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(dialogBean.getRightButtonListener()!=null){
                    dialogBean.getRightButtonListener().onDialogClick("1");
                }
            }
        };
        builder.setSpan(clickableSpan,startStrAgreement,endStrAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(builder);
        builder.setSpan(clickableSpan2,startStrPrivacy,endStrPrivacy,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpans; without it the titles are
        // not clickable.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(builder);
        // The color spans cover the same ranges as the links, and the last setText shows the
        // builder with both links and both colors.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4bb8ef")),startStrAgreement,endStrAgreement, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#4bb8ef")),startStrPrivacy,endStrPrivacy,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(builder);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogBean.getRightButtonListener()!=null){
                    dialogBean.getRightButtonListener().onDialogClick("2");
                }
                // Only confirm dismisses here; exit reports "3" and leaves the dialog open for the
                // caller to close.
                dismiss();
            }
        });
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogBean.getRightButtonListener()!=null){
                    dialogBean.getRightButtonListener().onDialogClick("3");
                }
            }
        });
        // These hold only until show(), which sets both flags again from the bean.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * 查找对应id的控件
     */
    public View findChildViewById(int id) {
        return contentView.findViewById(id);
    }

    /**
     * 设置对话框参数，宽高
     */

    public void setParams(int width, int height, int iconHeight) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.y = Util.dip2px(context, -iconHeight);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        // The flags are applied after super.show(), so they win over any set during construction.
        super.show();
        setCanceledOnTouchOutside(dialogBean.isCanceledOnTouchOutside());
        setCancelable(dialogBean.isCancelable());
    }

    private void initCommonDialog(DialogBean dialogBean, boolean canDismiss) {
        setContentView(createDialogView(R.layout.dialog_common_layout));
        setParams(dialogBean.getWidth(), dialogBean.getHeight(), (dialogBean.getIconHeight() - dialogBean.getIconSpace())/2);
        TextView confirm = (TextView)findChildViewById(R.id.confirm_btn);
        TextView exit = (TextView)findChildViewById(R.id.cancel_btn);
        TextView title = (TextView)findChildViewById(R.id.title_view);
        TextView message = (TextView)findChildViewById(R.id.message);
        ImageView iconView = (ImageView) findChildViewById(R.id.icon);
        ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();
        dialogBean.getDialogType();
        // An empty title or content leaves that view at the layout's own visibility.
        if (!TextUtils.isEmpty(dialogBean.getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(dialogBean.getTitle());
        }
        if (!TextUtils.isEmpty(dialogBean.getContent())) {
            message.setVisibility(View.VISIBLE);

            // Content longer than 14 characters gets an 11 dp top margin; params that are not
            // MarginLayoutParams are wrapped in new ones so a margin can be set.
            if (dialogBean.getContent().length() > 14) {
                ViewGroup.LayoutParams msgParams = message.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams;
                if (msgParams instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) msgParams;
                } else {
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(msgParams);
                }
                marginLayoutParams.setMargins(0, Util.dip2px(context, 11), 0, 0);
                message.setLayoutParams(marginLayoutParams);
            }
            String content = dialogBean.getContent();
            // Parsed as HTML, so tags in the content become formatting and a literal < must be
            // escaped.
            message.setText(Html.fromHtml((content)));
        }
        // confirm_btn carries the left button text and listener, cancel_btn the right ones; both
        // listeners receive an empty string.
        if (!TextUtils.isEmpty(dialogBean.getLeftButtonText())) {
            confirm.setVisibility(View.VISIBLE);
            confirm.setText(dialogBean.getLeftButtonText());
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismiss runs before the listener, so anything the listener opens appears
                    // after this dialog has begun closing.
                    if (canDismiss) {
                        dismiss();
                    }
                    if (dialogBean.getLeftButtonListener() != null) {
                        dialogBean.getLeftButtonListener().onDialogClick("");
                    }
                }
            });
        }
        if (!TextUtils.isEmpty(dialogBean.getRightButtonText())) {
            exit.setVisibility(View.VISIBLE);
            exit.setText(dialogBean.getRightButtonText());
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canDismiss) {
                        dismiss();
                    }
                    if (dialogBean.getRightButtonListener() != null) {
                        dialogBean.getRightButtonListener().onDialogClick("");
                    }
                }
            });
        }
    }
}
