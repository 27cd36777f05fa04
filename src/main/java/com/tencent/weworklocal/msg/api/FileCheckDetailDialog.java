/*
 * Shows a full-width dialog without a title bar, holding a title, scrollable body text and one
 * confirm button that cancels it. The setters store the text and apply it to views that already
 * exist. initViews, run from onCreate, applies the stored text and hides the body when there is
 * none.
 */
package com.tencent.weworklocal.msg.api;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.WwDialog;

import unnamed.IdRes10;
import unnamed.LayoutRes12;
import unnamed.StyleRes2;

public class FileCheckDetailDialog extends WwDialog implements View.OnClickListener {
    public TextView titleView;
    public TextView contentView;
    public TextView confirmButton;

    public String titleText;
    public String contentText;
    public ScrollView scrollView;

    public FileCheckDetailDialog(Context context) {
        this(context, StyleRes2.dialog);
    }

    public FileCheckDetailDialog(Context context, int theme) {
        super(context, theme);
    }

    public final void initViews() {
        titleView = findViewById(IdRes10.title);
        contentView = findViewById(IdRes10.content);
        scrollView = findViewById(IdRes10.scrollView);
        confirmButton = findViewById(IdRes10.confirmButton);
        confirmButton.setOnClickListener(this);

        // With this movement method, long text scrolls inside the TextView once it reaches the
        // maximum height set below.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        // The cap is 40% of the screen height, truncated to int; for example, 2000 px gives 800
        // px.
        contentView.setMaxHeight((int) (WwUtil.getScreenHeight() * 0.4));

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        } else {
            // With no content, both the text and its scroll view are removed and the title size is
            // set to 17sp, so the title is all the dialog shows above the button.
            contentView.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
    }

    public void setFullWidth() {
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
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
        // The feature request must come before setContentView and initViews needs the inflated
        // views; back presses and outside taps are then disabled, so only the confirm button
        // closes the dialog.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes12.fileCheckDetailDialog);
        setFullWidth();
        initViews();
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }
}
