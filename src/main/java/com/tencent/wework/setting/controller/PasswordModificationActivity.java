/*
 * Lets the user change the account password using fields for the old password, the new password
 * and its confirmation. The confirm button is enabled only while the new and confirmation fields
 * are both non-empty. Submitting checks the new pair through AccountProvider.checkPassword, shows
 * progress and calls modifyPassword. Its callback closes the screen with a toast on success,
 * explains the password-history rule for -58005, and otherwise shows the server message or a
 * fallback text. A forgot-password link shows a dialog that, when supported, logs out and opens
 * the login screen. The static start and obtainIntent methods launch the screen. bindView must
 * have filled the view fields before setupPasswordViews uses them.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.common.views.AlphaTextView;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.wework.setting.views.CommonEditPwdTextItemView;
import com.tencent.weworklocal.foundation.callback.ILogoutCallback;
import com.tencent.weworklocal.foundation.callback.IModifyPasswordCallback;

import unnamed.ButtonAlphaUtil;
import unnamed.ActivityStackManager2;
import unnamed.AnimResources;
import unnamed.ColorRes8;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.AccountProvider;

public class PasswordModificationActivity extends CommonActivity implements TextWatcher, View.OnClickListener {
    private static final String TAG = "PasswordModificationActivity";

    // 重置密码大标题视图
    private BigTitleView mBigTitleView;
    // 确认修改按钮
    private WWIconButton mConfirm;
    /**
     * The old-password field is not watched, so its content never affects whether the confirm
     * button is enabled.
     */
    private CommonEditPwdTextItemView mOldPasswordItemView;
    private CommonEditPwdTextItemView mNewPasswordItemView;
    private CommonEditPwdTextItemView mPasswordConfirmItemView;

    @Override
    public int baseContentLayout() {
        return LayoutRes6.activity_password_modification;
    }

    @Override
    public void bindView() {
        super.bindView();
        mBigTitleView = (BigTitleView) findViewById(IdRes5.big_title_view);
        mConfirm = (WWIconButton) findViewById(IdRes5.confirm_button);

        // 输入密码区域的view
        mOldPasswordItemView = (CommonEditPwdTextItemView) findViewById(IdRes5.old_password_item);
        mNewPasswordItemView = (CommonEditPwdTextItemView) findViewById(IdRes5.new_password_item);
        mPasswordConfirmItemView = (CommonEditPwdTextItemView) findViewById(IdRes5.confirm_password_item);
        // forgotPwdClickListener is a field initialiser, so it already exists when bindView
        // attaches it here.
        forgotPwdTextView = (AlphaTextView) findViewById(IdRes5.forgot_password_text);
        forgotPwdTextView.setOnClickListener(forgotPwdClickListener);
        mConfirm.setOnClickListener(this);
    }

    /**
     * Every close, including the one after a successful change, plays the page_enter/page_exit
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimResources.page_enter, AnimResources.page_exit);
    }

    public final void setupPasswordViews() {
        mOldPasswordItemView.setVisibilityToggleEnabled(true);

        mNewPasswordItemView.setStrengthCheckEnabled(true);
        mNewPasswordItemView.setVisibilityToggleEnabled(true);

        mNewPasswordItemView.addTextWatcher(this);
        mPasswordConfirmItemView.addTextWatcher(this);

        mBigTitleView.setMainTitle(WwUtil.getString(StringRes7.modify_password_title));
        mBigTitleView.setSubTitle(AccountProvider.getInstance().getPasswordDescText());
        // Starts disabled because all fields start empty; onTextChanged enables it later.
        setConfirmEnabled(false);

        // The same maximum length goes to all three fields, so the new password and its
        // confirmation are limited alike.
        int parsedInt = AccountProvider.getInstance().getPasswordMaxLength();
        mOldPasswordItemView.setInputLimit(parsedInt);
        mNewPasswordItemView.setInputLimit(parsedInt);
        mPasswordConfirmItemView.setInputLimit(parsedInt);
    }

    /**
     * Only the new password and its confirmation go through checkPassword; the old password is
     * sent as typed. When checkPassword returns false, nothing is submitted and no progress is
     * shown.
     */
    public final void submitModification() {
        String oldPassword = mOldPasswordItemView.getContentEditText();
        String newPassword = mNewPasswordItemView.getContentEditText();
        String confirmPassword = mPasswordConfirmItemView.getContentEditText();
        if (AccountProvider.getInstance().checkPassword(this, newPassword, confirmPassword)) {
            showProgress(WwUtil.getString(StringRes7.modify_password_progress));
            EnterpriseMgrProvider.getInstance().modifyPassword(oldPassword, newPassword, new IModifyPasswordCallback() {
                @Override
                public void onResult(final int errCode, String errMsg) {
                    // Progress is dismissed before the switch, so every result branch leaves the
                    // screen usable.
                    dismissProgress();
                    switch (errCode) {
                        case 0:
                            ToastUtil2.show(WwUtil.getString(StringRes7.modify_password_success));
                            finish();
                            break;
                        case -58005:
                            // A history of 1 uses the singular text; a history of 3 formats the
                            // plural text with 3. The alert keeps the screen open for another
                            // attempt.
                            int passwordHistory = AccountProvider.getInstance().getPasswordHistory();
                            String msg = null;
                            if (passwordHistory == 1) {
                                msg = WwUtil.getString(StringRes7.password_history_single);
                            } else {
                                msg = WwUtil.formatString(StringRes7.password_history_multiple, passwordHistory);
                            }
                            DialogUtil.showAlert(PasswordModificationActivity.this, WwUtil.getString(StringRes7.common_tip), msg, WwUtil.getString(StringRes7.common_ok), null);
                            break;
                        default:
                            // Falls back to a generic failure text when the server gives no
                            // message.
                            if (StringUtils3.isEmpty(errMsg)) {
                                errMsg = WwUtil.getString(StringRes7.modify_password_failed);
                            }
                            DialogUtil.showAlert(PasswordModificationActivity.this, null, errMsg, WwUtil.getString(StringRes7.common_ok), null);
                            break;

                    }

                }
            });

        }
    }

    @Override
    public void initView() {
        super.initView();
        // The same transition as finish is applied when the screen opens.
        overridePendingTransition(AnimResources.page_enter, AnimResources.page_exit);
        initTopBar();
        setupPasswordViews();
    }

    public final void initTopBar() {
        getTopBar().setBarStyle(2);
        getTopBar().setButtonEnabled(8, false);
        getTopBar().setButton(1, 0, StringRes7.common_cancel);
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes8.status_bar_background), true);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs for edits in either watched field and checks both each time. New "abc" with an empty
     * confirmation keeps the button disabled.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 根据密码不为空来确定是否按钮可用
        setConfirmEnabled(!TextUtils.isEmpty(mNewPasswordItemView.getContentEditText()) && !TextUtils.isEmpty(mPasswordConfirmItemView.getContentEditText()));
    }

    /**
     * The alpha change is applied along with the enabled state, so the button's look follows
     * whether it can be pressed.
     */
    public final void setConfirmEnabled(boolean pEnabled) {
        ViewUtil.setEnabledIfChanged(mConfirm, pEnabled);
        ButtonAlphaUtil.applyEnabledAlpha(mConfirm, pEnabled);
    }

    // 忘记密码
    private AlphaTextView forgotPwdTextView;
    /**
     * When forgotten passwords are supported, the dialog offers re-login and cancel with a
     * listener. Otherwise it shows one OK button and no listener, so closing it does nothing more.
     */
    private View.OnClickListener forgotPwdClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the positive button logs out. After logout the account is notified with
                    // (2, -1), the login screen opens and this screen finishes.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        EnterpriseMgrProvider.getInstance().doLogout(new ILogoutCallback() {
                            @Override
                            public void onLogout() {
                                AccountProvider.getInstance().notifyAccountMsg(2, -1);
                                ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(PasswordModificationActivity.this, false);
                                PasswordModificationActivity.this.finish();
                            }
                        });
                    }
                }
            };

            String message;
            if (ActivityStackManager2.getInstance().isSupportForgetPwd_WeworkUtil()) {
                message = getString(StringRes7.forgot_password_tip_supported);
            } else {
                message = getString(StringRes7.forgot_password_tip);
            }

            DialogUtil.showConfirm(PasswordModificationActivity.this,
                    getString(StringRes7.common_tip),
                    message,
                    ActivityStackManager2.getInstance().isSupportForgetPwd_WeworkUtil() ? getString(StringRes7.forgot_password_relogin) : getString(StringRes7.common_ok),
                    ActivityStackManager2.getInstance().isSupportForgetPwd_WeworkUtil() ? getString(StringRes7.common_cancel) : null, ActivityStackManager2.getInstance().isSupportForgetPwd_WeworkUtil() ? onClickListener : null);
        }
    };

    /**
     * Only the confirm button is handled here; the forgot-password link has its own listener.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes5.confirm_button) {
            submitModification();
        }
    }

    /**
     * Hides the soft keyboard whenever the screen stops being in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        WwUtil.hideSoftInput(this);
    }


    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {
        super.onTopBarViewButtonClicked(v, buttonId);
    }

    public static void startWithIntent(Context c, Intent intent) {
        WwUtil.startActivity(c, intent);
    }

    public static void start(Context c) {
        Intent intent = obtainIntent(c);
        startWithIntent(c, intent);
    }

    /**
     * A null context falls back to WwUtil.appContext, so callers without a context can still build
     * the intent.
     */
    public static Intent obtainIntent(Context context) {
        context = context == null ? WwUtil.appContext : context;
        Intent intent = new Intent(context, PasswordModificationActivity.class);
        return intent;
    }
}
