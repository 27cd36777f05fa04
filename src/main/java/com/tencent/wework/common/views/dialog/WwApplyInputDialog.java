/*
 * An input dialog with a title, an edit field and confirm and cancel buttons, whose clicks are
 * delivered as handler messages. Callers fill titleContent, hintContent, hideExtras and the two
 * listeners before the dialog is created. onCreate then inflates the layout, makes the window wrap
 * its width, looks up the views, copies in the data and binds the buttons. bindButtons turns each
 * listener into a Message aimed at a CustomDialog.ButtonHandler, which a click then sends.
 */
package com.tencent.wework.common.views.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutIds10;
import unnamed.ResIds5;

public class WwApplyInputDialog extends WwDialog {
    public TextView titleText;
    public EditText inputEdit;
    public TextView cancelButton;
    public TextView confirmButton;
    public RelativeLayout inputLayout;
    public View divider;
    public CharSequence titleContent;
    public CharSequence hintContent;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    public Handler handler;
    public boolean hideExtras;
    /**
     * Null when that button has no listener, in which case a click does nothing.
     */
    public Message positiveMessage;
    public Message negativeMessage;
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A copy is sent, as the looper recycles a message once it is handled.
            Message m = v == confirmButton ? positiveMessage : v == cancelButton ? negativeMessage : null;
            if (m != null) {
                Message.obtain(m).sendToTarget();
            }
        }
    };

    protected WwApplyInputDialog() {
        super(null);
        // Created here so setButton can obtain messages from it before onCreate.
        handler = new CustomDialog.ButtonHandler(this);
    }

    public void initViews() {
        titleText = (TextView) this.findViewById(ResIds5.applyTitle);
        inputEdit = (EditText) this.findViewById(ResIds5.applyInput);
        cancelButton = (TextView) this.findViewById(ResIds5.applyCancel);
        confirmButton = (TextView) this.findViewById(ResIds5.applyConfirm);

        inputLayout = (RelativeLayout) this.findViewById(ResIds5.applyInputLayout);
        divider = this.findViewById(ResIds5.applyDivider);
    }

    public void applyData() {
        if (!TextUtils.isEmpty(titleContent)) {
            titleText.setText(titleContent);
        }
        if (!TextUtils.isEmpty(hintContent)) {
            // Set as the field's text rather than its hint, so it appears as editable content.
            inputEdit.setText(hintContent);
        }
        // Leaves only the title and the confirm button visible.
        if (hideExtras) {
            inputLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
    }

    public void setWidthWrapContent() {
        Window window = getWindow();
        WindowManager.LayoutParams wmp = window.getAttributes();
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT.
        wmp.width = -2;
        window.setAttributes(wmp);
    }

    public void setButton(int whichButton, DialogInterface.OnClickListener listener, Message msg) {
        // Without an explicit message, one is built with what set to the button constant and obj
        // set to the listener. When both are null, the stored message becomes null.
        if (msg == null && listener != null) {
            msg = this.handler.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {
            // -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE; any other value, such as neutral
            // -3, throws.
            case -2:
                negativeMessage = msg;
                break;
            case -1:
                positiveMessage = msg;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    public final void bindButtons() {
        cancelButton.setOnClickListener(this.buttonClickListener);
        confirmButton.setOnClickListener(this.buttonClickListener);
        // The message is always null here, so the messages are rebuilt from the listeners,
        // replacing any set earlier through setButton.
        setButton(-2, this.negativeListener, null);
        setButton(-1, this.positiveListener, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE; it must come before setContentView.
        requestWindowFeature(1);
        setContentView(LayoutIds10.layoutApplyInputDialog);
        this.setWidthWrapContent();
        // The views must be found before applyData and bindButtons use them.
        this.initViews();
        this.applyData();
        this.bindButtons();
    }
}
