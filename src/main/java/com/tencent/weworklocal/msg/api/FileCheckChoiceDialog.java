/*
 * Shows a full-width choice dialog with confirm, cancel and close controls and an optional entry
 * that opens a second dialog holding the full content text. Every click cancels this dialog; a
 * click on the entry first opens a FileCheckChoiceDetailDialog built on first use, whose close
 * button shows this dialog again. Confirm text, cancel text and cancel visibility are only stored
 * and take effect when initViews runs in onCreate. A static flag records whether a dialog of this
 * class is showing.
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

import unnamed.CommonConstants;
import unnamed.IdRes10;
import unnamed.LayoutRes12;
import unnamed.StringRes14;

public class FileCheckChoiceDialog extends WwDialog implements View.OnClickListener {
    public TextView titleView;
    public TextView contentView;
    public TextView confirmButton;
    public TextView cancelButton;
    public ImageView closeIcon;

    public String titleText;
    public String contentText;
    public String confirmText;
    public String cancelText;
    public boolean closeIconVisible = true;
    /**
     * When false, initViews hides the confirm button, not the cancel button, and the cancel button
     * then shows cancelText or a default single-button label.
     */
    public boolean cancelVisible = true;
    public String detailTitle;

    public FileCheckChoiceDetailDialog detailDialog;
    /**
     * Static, so all instances share it: show sets it and dismiss clears it, whichever dialog
     * calls them.
     */
    public static boolean isShowing = false;

    public FileCheckChoiceDialog(Context context) {
        this(context, CommonConstants.dialogTheme);
    }

    public FileCheckChoiceDialog(Context context, int theme) {
        super(context, theme);
    }

    public final void initViews() {
        titleView = findViewById(IdRes10.title);
        // The content text is not shown in this view; it is the entry that opens the detail
        // dialog, and it is visible only when contentText is non-empty.
        contentView = findViewById(IdRes10.detailEntry);
        cancelButton = findViewById(IdRes10.cancelButton);
        closeIcon = findViewById(IdRes10.closeIcon);
        confirmButton = findViewById(IdRes10.confirmButton);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        contentView.setOnClickListener(this);
        closeIcon.setOnClickListener(this);

        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        if (TextUtils.isEmpty(contentText)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        // confirmText, cancelText and cancelVisible are read only in this method, so changing them
        // after onCreate has no effect on the views.
        if (!cancelVisible) {
            confirmButton.setVisibility(View.GONE);
            if (TextUtils.isEmpty(cancelText)) {
                cancelButton.setText(StringRes14.singleButtonText);
            } else {
                cancelButton.setText(cancelText);
            }
        }

        closeIcon.setVisibility(closeIconVisible ? View.VISIBLE : View.GONE);
    }

    public void setFullWidth() {
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    public void setConfirmText(String text) {
        this.confirmText = text;
    }

    public void setCancelText(String text) {
        this.cancelText = text;
    }

    public void setCancelVisible(boolean visible) {
        cancelVisible = visible;
    }

    public void setCloseIconVisible(boolean visible) {
        closeIconVisible = visible;
        if (closeIcon != null) {
            closeIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dialog.cancel ends in dismiss, so every button click also clears the flag.
        isShowing = false;
    }

    @Override
    public void show() {
        super.show();
        isShowing = true;
    }

    public void setContent(String content) {
        contentText = content;
        if (contentView != null) {
            if (TextUtils.isEmpty(content)) {
                contentView.setVisibility(View.GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setTitle(String title) {
        titleText = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setDetailTitle(String title) {
        detailTitle = title;
    }

    public final void showDetailDialog() {
        if (detailDialog == null) {
            // Built once; detailTitle and contentText are copied only at this point, so later
            // calls to setDetailTitle or setContent do not reach an existing detail dialog.
            detailDialog = new FileCheckChoiceDetailDialog(getContext()) {
                @Override
                public void onClick(View v) {
                    // super.onClick cancels the detail dialog first, and then its close button
                    // brings this dialog back.
                    super.onClick(v);
                    if (v.getId() == IdRes10.closeButton) {
                        FileCheckChoiceDialog.this.show();
                    }
                }
            };
            detailDialog.setTitle(detailTitle);
            detailDialog.setContent(contentText);
        }
        detailDialog.show();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        // The check reduces to id == detailEntry; for that view the detail dialog opens and this
        // one is then cancelled, so only one of the two stays visible.
        if (id != IdRes10.cancelButton && id != IdRes10.confirmButton && id == IdRes10.detailEntry) {
            showDetailDialog();
        }
        cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutRes12.fileCheckChoiceDialog);
        setFullWidth();
        initViews();
        // Back and outside taps are disabled, so only a button or the close icon, which cancel the
        // dialog, close it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }
}
