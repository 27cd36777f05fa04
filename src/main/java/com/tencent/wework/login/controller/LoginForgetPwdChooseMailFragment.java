/*
 * Collects an email address on the email page of the forgotten-password contact choice and hands
 * it to the parent LoginForgetChooseFragment. createContentView inflates the page, sets the
 * titles, and wires the text watcher, keyboard action, mode switch and next button. submitEmail
 * and switchMode delegate to submitContact and switchPageType. The next button follows whether the
 * field is empty, updated by the text watcher and by setNextEnabled.
 */
package com.tencent.wework.login.controller;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.login.views.BigTitleView;

import unnamed.ButtonAlphaUtil;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ResourceIds19;
import unnamed.StringUtils3;

/**
 * Suppresses the lint check against non-default fragment constructors. account and
 * useDefaultSubTitle arrive only through the two-argument constructor; a fragment the system
 * recreates through the no-argument one has them null/false.
 */
@SuppressLint("ValidFragment")
public class LoginForgetPwdChooseMailFragment extends LoginForgetChooseFragment {
    public BigTitleView titleView;
    public TextInputLayout inputLayout;
    public ClearableEditText emailEditText;
    public Button actionBtn;
    public boolean useDefaultSubTitle;
    public String account;

    public LoginForgetPwdChooseMailFragment() {
    }

    public LoginForgetPwdChooseMailFragment(String account, boolean useDefaultSubTitle) {
        this.useDefaultSubTitle = useDefaultSubTitle;
        this.account = account;
    }

    @Override
    public View createContentView() {
        // Inflated with a null parent, so the view is returned unattached.
        View view = LayoutInflater.from(getContext()).inflate(LayoutRes7.forgetPwdChooseMail,
                null);

        titleView = view.findViewById(IdRes7.bigTitle);
        inputLayout = view.findViewById(IdRes7.inputLayout);
        emailEditText = view.findViewById(IdRes7.emailInput);
        actionBtn = view.findViewById(IdRes7.actionBtn);

        titleView.setMainTitle(WwUtil.getStringRes(ResourceIds19.chooseMailTitle));
        // A blank or null account becomes an empty string, so the format shows "" in the account's
        // place.
        String subTitleAccount = StringUtils3.isBlankString(account) ? "" : account;
        String subTitle = String.format(getString(ResourceIds19.chooseMailSubTitleFormat), subTitleAccount);
        // When useDefaultSubTitle is true, the formatted text is discarded and the fixed default
        // subtitle is shown instead.
        if (useDefaultSubTitle) {
            subTitle = getString(ResourceIds19.chooseMailDefaultSubTitle);
        }

        titleView.setSubTitle(subTitle);
        titleView.setSubTitleMutiLine();

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty field disables the button, and any text enables it; the alpha follows
                // the same state.
                if (editable == null || editable.length() <= 0) {
                    actionBtn.setEnabled(false);
                    ButtonAlphaUtil.updateAlpha(actionBtn, false);
                } else {
                    actionBtn.setEnabled(true);
                    ButtonAlphaUtil.updateAlpha(actionBtn, true);
                }
                // Every edit clears any error shown on the input layout.
                inputLayout.setError("");
            }
        });

        emailEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Reacts to the send, next, done and go actions or an Enter key-down, and submits
                // only non-blank text. Returning false lets the editor's default handling
                // continue.
                if (actionId != EditorInfo.IME_ACTION_SEND && actionId != EditorInfo.IME_ACTION_NEXT
                        && actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO
                        && (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode() || event.getAction() != KeyEvent.ACTION_DOWN)) {
                    return false;
                }

                if (!StringUtils3.isBlankString(emailEditText.getText().toString())) {
                    submitEmail();
                }
                return false;
            }
        });

        view.findViewById(IdRes7.switchModeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchMode();
            }
        });
        actionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitEmail();
            }
        });

        return view;
    }

    @Override
    public void setNextEnabled(boolean enable) {
        // Keeps the enabled state and the alpha in step; onResume also calls this.
        actionBtn.setEnabled(enable);
        ButtonAlphaUtil.updateAlpha(actionBtn, enable);
    }

    @Override
    public int getType() {
        // 2 is the value the verify-code screen treats as the email type.
        return 2;
    }

    public void submitEmail() {
        // The typed email goes in as the second argument, with an empty string as the first.
        submitContact("", emailEditText.getText().toString());
    }

    public void switchMode() {
        // Asks the parent to show page type 1.
        switchPageType(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard on resume and re-enables next when the field already holds text.
        // An empty field leaves the button as it was.
        WwUtil.setSoftInputVisible(emailEditText, false);
        if (!StringUtils3.isBlankString(emailEditText.getText().toString())) {
            setNextEnabled(true);
        }
    }
}
