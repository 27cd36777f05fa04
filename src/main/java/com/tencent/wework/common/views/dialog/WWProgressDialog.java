/*
 * A progress dialog that replaces the platform's content with its own inflated view holding a
 * message, a spinner, a dot animation and an icon. The content view is inflated and its children
 * looked up in the constructor, so setMessage and setDotStyle can be called before the dialog is
 * shown. onCreate then installs that view and sizes the window to wrap it. Three static factories
 * build preconfigured instances and record each one in a shared holder. setCancelable also
 * controls cancelling on an outside touch, and a BackPressListener can consume the back key before
 * the default handling.
 */
package com.tencent.wework.common.views.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.WaitingDotView;

import java.lang.ref.SoftReference;

import unnamed.BaseDialogUtil;
import unnamed.DialogUtil;
import unnamed.LayoutIds10;
import unnamed.Logger7;
import unnamed.ResIds5;
import unnamed.StyleIds2;
import unnamed.ThemeColors;

/**
 * 自定义带动画的dialog
 */
public class WWProgressDialog extends ProgressDialog {
    public TextView messageText; //message
    public ProgressBar progressBar; // 进度条
    public WaitingDotView dotView; // 小圆点
    public ImageView iconView; // icon
    public View contentView; //contentView
    // 返回key的回调接口
    public BackPressListener backPressListener = null;
    public Context context;

    //创建带缓存的dialog
    public static WWProgressDialog createSoftRefDialog(Context context, CharSequence message, DialogInterface.OnCancelListener onCancelListener) {
        WWProgressDialog dialog = new WWProgressDialog(context, StyleIds2.styleProgressDialog);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.setOnCancelListener(onCancelListener);
        dialog.setCanceledOnTouchOutside(false);

        // A soft reference, so this record alone does not keep the dialog from being collected.
        DialogUtil.lastDialog = new SoftReference<>(dialog);
        return dialog;
    }

    //创建可设置是否可取消的dialog
    public static WWProgressDialog createCancelableDialog(Context context, CharSequence message, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        WWProgressDialog dialog = new WWProgressDialog(context, StyleIds2.styleProgressDialog);
        dialog.setMessage(message);
        // Through the override, this also sets outside-touch cancelling, which the next line then
        // turns off. With cancelable true, for example, the back key cancels but an outside touch
        // does not.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(onCancelListener);
        dialog.setCanceledOnTouchOutside(false);

        BaseDialogUtil.setProgressDialog(dialog);
        return dialog;
    }

    //创建带动画旋转小圆点的dialog
    public static WWProgressDialog createDotDialog(Context context, CharSequence message, DialogInterface.OnCancelListener onCancelListener) {
        WWProgressDialog dialog = new WWProgressDialog(context, StyleIds2.styleDotProgressDialog);
        dialog.setMessage(message);
        // Called after setMessage; it changes the message's padding and size but not its text.
        dialog.setDotStyle();
        dialog.setCancelable(false);
        dialog.setOnCancelListener(onCancelListener);
        dialog.setCanceledOnTouchOutside(false);

        DialogUtil.lastDialog = new SoftReference<>(dialog);
        return dialog;
    }

    public WWProgressDialog(Context context) {
        this(context, StyleIds2.styleProgressDialog);
    }

    public WWProgressDialog(Context context, int theme) {
        super(context, theme);
        // Must be stored before initViews, which inflates with it.
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Inflated with no parent, so the root's layout attributes are not applied; onCreate
        // supplies MATCH_PARENT params instead.
        contentView = LayoutInflater.from(context).inflate(LayoutIds10.layoutProgressDialogContent, null);
        messageText = (TextView) contentView.findViewById(ResIds5.progressMessage);
        messageText.setTextColor(WwUtil.getColor(ThemeColors.colorTextSecondary));
        progressBar = (ProgressBar) contentView.findViewById(ResIds5.progressBar);
        dotView = (WaitingDotView) contentView.findViewById(ResIds5.progressDots);
        iconView = (ImageView) contentView.findViewById(ResIds5.progressIcon);

        // Default for a directly constructed dialog; the factories override it.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void dismiss() {
        try {
            // Any exception from the platform dismiss is logged instead of thrown.
            super.dismiss();
        } catch (Exception e) {
            Logger7.warn("ProgressDialog", "dismiss exception, e = " + e.getMessage());
        }
    }

    public void setMessagePadding(int left, int top, int right, int bottom) {
        if (messageText != null) {
            messageText.setPadding(left, top, right, bottom);
        }
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        this.backPressListener = backPressListener;
    }

    public void setDotStyle() {
        progressBar.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        dotView.setVisibility(View.VISIBLE);
        // 重设dot大小
        dotView.setDotSize(WwUtil.dip2px(6.0f));
        // 调整message位置
        messageText.setPadding(0, 8, 0, 0);
        // 设置message字号
        messageText.setTextSize(17.0f);
    }

    @Override
    public void onBackPressed() {
        if (backPressListener != null) {
            // Returning true consumes the key. False, or no listener, falls through to the
            // default, which cancels the dialog if it is cancelable.
            if (backPressListener.onBackPressed(this)) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes object is edited in place and passed to onWindowAttributesChanged rather
        // than to Window.setAttributes.
        this.onWindowAttributesChanged(params);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        setCanceledOnTouchOutside(flag);
    }

    @Override
    public void setMessage(CharSequence message) {
        // Null or empty text hides the message view. super is not called, so the platform's own
        // message is never set.
        if (TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.GONE);
        } else {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        }
    }

    /**
     * Returns true when the back press was handled and the default handling must be skipped.
     */
    public interface BackPressListener {
        boolean onBackPressed(DialogInterface dialog);
    }
}
