/*
 * Collects an account name and password and starts a login with them. In bindView, the views are
 * looked up by id, and initView relies on those fields already being assigned. initView sets up
 * the top bar and title, wires the action button, and attaches text watchers to both inputs. The
 * action button stays enabled only while both fields hold text. Clicking it passes both strings to
 * the inherited handleAccountLogin. While that login runs, setLoginButtonLogining shows or
 * dismisses a please-wait progress indicator.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.common.views.PwdTextInputEditText;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.views.BigTitleView;

import unnamed.ButtonAlphaUtil;
import unnamed.AccountProvider;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ResourceIds19;
import unnamed.ViewUtil;

public class SettingAddEntityInputAccountActivity extends SuperWxAuthActivity {
    public String TAG = "SettingAddEntityInputAccountActivity";

    // view
    private BigTitleView mBigTitleView;

    private Button mActionButton;

    private ClearableEditText nameInput;
    private PwdTextInputEditText passwordInput;
    private TopBarView mTopBarView;

    /**
     * Only button id 1, the back button added in setupTopBar, closes the screen; any other id is
     * ignored.
     */
    private void handleTopBarClick(View topBar, int buttonId) {
        if (buttonId == 1) {
            finish();
        }
    }

    /**
     * Both fields are read through getTextOrEmpty, so a missing view gives an empty string instead
     * of a null dereference. The strings go to the inherited handleAccountLogin, and all float
     * windows are dismissed after that call.
     */
    private void handleActionClick(View v) {
        handleAccountLogin(getTextOrEmpty(nameInput), getTextOrEmpty(passwordInput));
        AccountProvider.getInstance().dismissAllFloatWindow();
    }

    /**
     * Static forwarder that lets the anonymous text watchers in initView re-evaluate the button
     * state on this activity.
     */
    public static void refreshActionBtnStatus(SettingAddEntityInputAccountActivity inputAccountActivity) {
        inputAccountActivity.updateActionBtnStatus();
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SettingAddEntityInputAccountActivity.class);
        return intent;
    }

    /**
     * Shows the top bar with a single back icon as button 1 and no text, and clears that button's
     * background resource. Clicks are routed to handleTopBarClick.
     */
    public final void setupTopBar() {
        mTopBarView.setVisibility(View.VISIBLE);
        mTopBarView.setDefaultStyle("");
        mTopBarView.setButton(1, DrawableRes8.back_icon, 0);
        mTopBarView.getButton(1).setBackgroundResource(0);

        mTopBarView.setOnButtonClickedListener((view, buttonId) -> handleTopBarClick(view, buttonId));
    }

    @Override
    public void bindView() {
        super.bindView();
        this.mBigTitleView = (BigTitleView) findViewById(IdRes7.idBigTitle);

        this.mActionButton = (Button) findViewById(IdRes7.idActionButton);
        this.nameInput = (ClearableEditText) findViewById(IdRes7.idNameInput);
        this.passwordInput = (PwdTextInputEditText) findViewById(IdRes7.idPasswordInput);
        this.mTopBarView = (TopBarView) findViewById(IdRes7.idTopBar);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
    }

    /**
     * The layout is installed here with setContentView, so the method returns null rather than an
     * inflated view.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes7.layout_input_account);
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        setupTopBar();
        this.mBigTitleView.setMainTitle(getString(ResourceIds19.login_by_wx_auth));

        this.mActionButton.setOnClickListener((v) -> handleActionClick(v));

        // Every change to either field re-runs updateActionBtnStatus, so the button follows
        // whether both fields currently hold text.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshActionBtnStatus(SettingAddEntityInputAccountActivity.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshActionBtnStatus(SettingAddEntityInputAccountActivity.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Sets the initial button state once, because the watchers fire only on later edits. With
        // both fields empty, the button starts disabled.
        updateActionBtnStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The button is enabled only when neither field is empty. For example, name "a" with an empty
     * password stays disabled. The alpha is then taken from the resulting enabled state so the
     * button's look matches it. TextUtils.isEmpty checks length only, so whitespace counts as
     * text.
     */
    public final void updateActionBtnStatus() {
        ViewUtil.setEnabledIfChanged(this.mActionButton,
                !(TextUtils.isEmpty(nameInput.getText()) || TextUtils.isEmpty(passwordInput.getText()))
        );

        ButtonAlphaUtil.setButtonAlpha(this.mActionButton, this.mActionButton.isEnabled());
    }

    /**
     * true shows the please-wait progress while a login runs; false dismisses it.
     */
    @Override
    public void setLoginButtonLogining(boolean bLogining) {
        if (bLogining) {
            showProgress(getString(ResourceIds19.pleasewait));
        } else {
            dismissProgress();
        }
    }

    /**
     * A null view yields an empty string; otherwise the field's current text is copied into a
     * String.
     */
    public final String getTextOrEmpty(EditText editText) {
        if (editText == null) {
            return "";
        }
        return editText.getText().toString();
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }
}
