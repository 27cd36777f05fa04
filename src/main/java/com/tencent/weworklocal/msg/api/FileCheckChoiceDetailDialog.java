/*
 * Shows a full-width dialog without a title bar, holding a title, body text and a close button
 * that cancels it. Title and content may be set before or after the views exist: the setters store
 * the text and also apply it once initViews has looked the views up during onCreate.
 */
package com.tencent.weworklocal.msg.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.dialog.WwDialog;

import unnamed.IdRes10;
import unnamed.LayoutRes12;
import unnamed.StyleRes2;

public class FileCheckChoiceDetailDialog extends WwDialog implements View.OnClickListener {
    public TextView titleView;
    public TextView contentView;
    public ImageView closeButton;

    public String titleText;
    public String contentText;

    public FileCheckChoiceDetailDialog(Context context) {
        this(context, StyleRes2.dialog);
    }

    public FileCheckChoiceDetailDialog(Context context, int theme) {
        super(context, theme);
    }

    public final void initViews() {
        titleView = findViewById(IdRes10.title);
        contentView = findViewById(IdRes10.content);
        closeButton = findViewById(IdRes10.closeButton);
        closeButton.setOnClickListener(this);
        // Empty strings leave the layout's own text in place.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }
    }

    public void setFullWidth() {
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is changed, so the dialog spans the screen horizontally and keeps its own
        // height.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setContent(String content) {
        contentText = content;
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    public void setTitle(String title) {
        titleText = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, and initViews needs the
        // inflated layout, so these steps must stay in this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes12.fileCheckChoiceDetailDialog);
        setFullWidth();
        initViews();
        // With back presses and outside taps disabled, the close button is the only way to dismiss
        // the dialog.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }
}
