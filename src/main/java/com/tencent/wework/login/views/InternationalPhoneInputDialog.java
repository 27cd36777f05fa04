/*
 * Shows a dialog that asks for a phone number with a country code prefix, a title, a hint and two
 * action buttons, and reports taps to a single listener. setParams stores the texts, country code
 * and listener. onCreate inflates the layout and calls bindViews, which copies those values into
 * the views once, so setParams must come before the dialog is created. Taps on either button or on
 * the country code area all go to onClick, which passes an action code, the country code and the
 * typed phone text to the listener. setCountry can change the code afterwards.
 */
package com.tencent.wework.login.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.dialog.WwDialog;

import unnamed.CountryCode;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.StyleRes6;

public class InternationalPhoneInputDialog extends WwDialog implements View.OnClickListener {
    /**
     * Holds the views looked up in bindViews; all of them are null until the dialog is created.
     */
    public static final class DialogViews {
        public TextView titleView;
        public TextView hintView;
        public TextView countryCodeView;
        public View countryCodeLayout;
        public TextView rightActionView;
        public TextView leftActionView;
        public EditText phoneInput;
        public RelativeLayout phoneInputLayout;
    }

    /**
     * Values shown by the dialog; bindViews reads them only once, so later changes reach the
     * screen only through setCountry.
     */
    public static final class DialogParams {
        public CountryCode countryCode;
        public String title;
        public String hint;
        public String rightAction;
        public String leftAction;
    }

    public interface ActionListener {
        /**
         * actionType is 1 for the right button, 2 for the left button and 3 for a tap on the
         * country code area; countryCode is the code without the plus sign and phone is the raw
         * input text.
         */
        void onAction(int actionType, String countryCode, String phone);
    }

    public DialogViews views = new DialogViews();
    public DialogParams params = new DialogParams();
    public InternationalPhoneInputDialog.ActionListener listener = null;

    public InternationalPhoneInputDialog(Context context) {
        this(context, StyleRes6.dialogTheme);
    }

    public InternationalPhoneInputDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setParams(String title, String hint, CountryCode countryCode, String rightAction, String leftAction, InternationalPhoneInputDialog.ActionListener listener) {
        this.params.title = title;
        this.params.hint = hint;
        this.params.countryCode = countryCode;
        this.params.rightAction = rightAction;
        this.params.leftAction = leftAction;
        this.listener = listener;
    }

    public EditText getPhoneInput() {
        return this.views.phoneInput;
    }

    public void bindViews() {
        this.views.titleView = (TextView) this.findViewById(IdRes7.dialogTitle);
        this.views.titleView.setText(this.params.title);
        this.views.hintView = (TextView) this.findViewById(IdRes7.dialogHint);
        this.views.hintView.setText(this.params.hint);
        this.views.countryCodeView = (TextView) this.findViewById(IdRes7.countryCodeText);
        // The country code must be non-null by now because its code is read here; a code of 86 is
        // shown as +86.
        this.views.countryCodeView.setText("+" + this.params.countryCode.getCode());
        this.views.countryCodeLayout = this.findViewById(IdRes7.countryCodeLayout);
        this.views.countryCodeLayout.setOnClickListener(this);
        this.views.rightActionView = (TextView) this.findViewById(IdRes7.rightActionButton);
        this.views.rightActionView.setText(this.params.rightAction);
        this.views.rightActionView.setOnClickListener(this);
        this.views.leftActionView = (TextView) this.findViewById(IdRes7.leftActionButton);
        this.views.leftActionView.setText(this.params.leftAction);
        this.views.leftActionView.setOnClickListener(this);
        this.views.phoneInput = (EditText) this.findViewById(IdRes7.phoneInput);
        this.views.phoneInputLayout = (RelativeLayout) this.findViewById(IdRes7.phoneInputLayout);
    }

    public void setCountry(CountryCode country) {
        this.params.countryCode = country;
        // Before onCreate the view is not bound yet, so only the stored code changes and bindViews
        // shows it later.
        if (this.views.countryCodeView != null) {
            this.views.countryCodeView.setText("+" + this.params.countryCode.getCode());
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes7.countryCodeLayout) {
            // With no listener set, taps are ignored; the phone input is read only when a listener
            // exists.
            if (this.listener != null) {
                this.listener.onAction(3, this.params.countryCode.getCode(), this.views.phoneInput.getText().toString());
            }
        } else if (id == IdRes7.rightActionButton) {
            if (this.listener != null) {
                this.listener.onAction(1, this.params.countryCode.getCode(), this.views.phoneInput.getText().toString());
            }
        } else if (id == IdRes7.leftActionButton && this.listener != null) {
            this.listener.onAction(2, this.params.countryCode.getCode(), this.views.phoneInput.getText().toString());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        this.requestWindowFeature(1);
        this.setContentView(LayoutRes7.dialogInternationalPhoneInput);
        this.bindViews();
    }
}
