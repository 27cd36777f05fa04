/*
 * Shows a login-time screen where the user applies to have a new device approved. It takes a name
 * from the launching intent and shows it, with the device name and device type, in read-only rows.
 * The user types the application text into one field. The submit button stays disabled and dimmed
 * until that field has text, driven by this class's own TextWatcher callbacks. Submitting checks
 * the network, shows progress and sends the text to WeworkLoginApi.applyNewDevice; a non-zero
 * result shows an error dialog, while zero opens LoginDeviceApplyFinishActivity with a chosen
 * message and closes this screen.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwNetworkUtils;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableEditText;
import com.tencent.wework.login.views.BigTitleView;
import com.tencent.wework.setting.views.CommonEditTextItemView;
import com.tencent.weworklocal.foundation.callback.ApplyNewDeviceCallBack;
import com.tencent.weworklocal.foundation.logic.Application;

import org.jetbrains.annotations.Nullable;

import unnamed.ButtonAlphaUtil;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.ColorRes11;
import unnamed.DimenRes;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.DialogUtil;
import unnamed.ResourceIds19;
import unnamed.Logger7;
import unnamed.WeworkLoginApi;

public class LoginNewDeviceApplyActivity extends CommonActivity implements TextWatcher {
    private final static String TAG = "LoginNewDeviceApplyActivity";
    /**
     * Intent extra key for the user name written by start and read back in initData.
     */
    private final static String EXTRA_KEY_NAME = "extra_key_name";

    private BigTitleView mBigTitleView;
    private Button mIconButton;
    private CommonEditTextItemView mUserNameItemView;
    private CommonEditTextItemView mDeviceNameItemView;
    private CommonEditTextItemView mDeviceTypeItemView;
    private ConfigurableEditText mApplyInfo;

    /**
     * Stays null when the activity is launched without the extra, and is then passed unchanged to
     * the name row in setupItemViews.
     */
    private String mName;

    public static void start (Context context, String name) {

        // A null caller context is replaced by the application context before building the intent.
        if (null == context) {
            context = WwUtil.appContext;
        }

        Intent intent = new Intent(context, LoginNewDeviceApplyActivity.class);
        intent.putExtra(EXTRA_KEY_NAME, name);

        WwUtil.startActivity(context, intent);
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }


    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        // The hasExtra check leaves mName null when the extra is absent, instead of reading it.
        if (getIntent().hasExtra(EXTRA_KEY_NAME)) {
            mName = getIntent().getStringExtra(EXTRA_KEY_NAME);
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        mBigTitleView = (BigTitleView) findViewById(IdRes7.big_title_view);
        mIconButton = (Button) findViewById(IdRes7.apply_button);
        mUserNameItemView = (CommonEditTextItemView) findViewById(IdRes7.user_name_item);
        mDeviceNameItemView = (CommonEditTextItemView) findViewById(IdRes7.device_name_item);
        mDeviceTypeItemView = (CommonEditTextItemView) findViewById(IdRes7.device_type_item);
        mApplyInfo = (ConfigurableEditText) findViewById(IdRes7.apply_info_edit);
    }

    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColorRes11.top_bar_background);
    }

    @Override
    public int baseContentLayout() {
        return LayoutRes7.login_new_device_apply_activity;
    }

    @Override
    public void initView() {
        super.initView();
        // The top bar gets the white style with an empty title, since the big title view below
        // carries the headings.
        getTopBar().setDefaultWhiteStyle("");

        mBigTitleView.setMainTitle(getString(ResourceIds19.new_device_apply_title));
        mBigTitleView.setSubTitle(getString(ResourceIds19.new_device_apply_subtitle));
        mBigTitleView.setSubTitleMutiLine();

        // setupItemViews reads mName and the views found in bindView, so both must already be set
        // when initView runs.
        setupItemViews();

        mIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   submitApply();
            }
        });

        // The apply text starts empty, so the button starts disabled at alpha 0.4; onTextChanged
        // switches it afterwards through ButtonAlphaUtil.
        ViewUtil.setEnabledIfChanged(mIconButton, false);
        mIconButton.setAlpha(0.4f);
    }

    public final void setupItemViews() {
        // One pixel width from DimenRes.label_width is reused for all three row labels and for the
        // apply text field, so they line up.
        int defaultTextViewWidth = (int) getResources().getDimensionPixelOffset(DimenRes.label_width);

        // Each row is filled, disabled and drawn in the disabled_text color for label and content,
        // so name, device name and device type can be read but not edited.
        mUserNameItemView.setContentEditText(mName);
        mUserNameItemView.setEnabled(false);
        mUserNameItemView.setLabelColor(WwUtil.getColor(ColorRes11.disabled_text));
        mUserNameItemView.setContentEditTextColor(WwUtil.getColor(ColorRes11.disabled_text));
        mUserNameItemView.setLabelWidth(defaultTextViewWidth);
        mUserNameItemView.setLabelGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        mDeviceNameItemView.setContentEditText(Application.getDevice());
        mDeviceNameItemView.setEnabled(false);
        mDeviceNameItemView.setLabelColor(WwUtil.getColor(ColorRes11.disabled_text));
        mDeviceNameItemView.setContentEditTextColor(WwUtil.getColor(ColorRes11.disabled_text));
        mDeviceNameItemView.setLabelWidth(defaultTextViewWidth);
        mDeviceNameItemView.setLabelGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        mDeviceTypeItemView.setContentEditText(Application.getDeviceType());
        mDeviceTypeItemView.setEnabled(false);
        mDeviceTypeItemView.setLabelColor(WwUtil.getColor(ColorRes11.disabled_text));
        mDeviceTypeItemView.setContentEditTextColor(WwUtil.getColor(ColorRes11.disabled_text));
        mDeviceTypeItemView.setLabelWidth(defaultTextViewWidth);
        mDeviceTypeItemView.setLabelGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);


        mApplyInfo.setWidth(defaultTextViewWidth);
        mApplyInfo.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Registers this activity as the watcher; without it onTextChanged never runs and the
        // submit button would stay disabled.
        mApplyInfo.addTextChangedListener(this);
    }

    public void submitApply() {
        // When offline, only a dialog is shown and the method returns before any progress
        // indicator or request.
        if (!WwNetworkUtils.isNetworkConnected()) {
            DialogUtil.showDialog(this, null,
                    WwUtil.getString(ResourceIds19.network_error_message),
                    WwUtil.getString(ResourceIds19.confirm),
                    null);
            return;
        }
        // Progress is shown before the request and dismissed first in onResult, on both the
        // failure and success paths.
        showProgress(WwUtil.getString(ResourceIds19.loading));
        WeworkLoginApi.applyNewDevice(mApplyInfo.getText().toString(), new ApplyNewDeviceCallBack() {
            @Override
            public void onResult(int errCode, @Nullable String errMsg, @Nullable String successMsg) {
                dismissProgress();

                Log.w("lite debug", "message: " + errMsg + " successMessage: " + successMsg);

                String message;
                // Zero means success and any other code, negative included, is a failure; the
                // failure dialog uses errMsg unless it is null, empty or whitespace only, in which
                // case the apply_failed text is used, and the screen stays open for another try.
                if (errCode != 0) {
                    Logger7.log(4, TAG, "applyNewDevice errorCode:" + errCode + " errorMessage:" + errMsg);
                    if (StringUtils3.isBlankOrWhitespace(errMsg)) {
                        message = WwUtil.getString(ResourceIds19.apply_failed);
                    } else {
                        message = errMsg;
                    }

                    DialogUtil.showDialog(LoginNewDeviceApplyActivity.this, null,
                            message,
                            WwUtil.getString(ResourceIds19.confirm),
                            null);
                } else {
                    // On success the app config picks the text for the finish screen: errMsg by
                    // default, successMsg when success messages are preferred; a null or empty
                    // pick becomes "", so the finish screen never gets null. Example: errCode 0,
                    // errMsg null, successMsg "ok", no preference gives "".
                    if (!WwUtil.appConfig.isSuccessMessagePreferred()) {
                        if (StringUtils3.isNullOrEmpty(errMsg)) {
                            errMsg = "";
                        }

                        message = errMsg;
                    } else {
                        if (StringUtils3.isNullOrEmpty(successMsg)) {
                            successMsg = "";
                        }

                        message = successMsg;
                    }

                    LoginDeviceApplyFinishActivity.start(LoginNewDeviceApplyActivity.this, message);
                    // Finishing after starting the next screen removes this one from the back
                    // stack, so going back from the finish screen does not return here.
                    LoginNewDeviceApplyActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses.
        WwUtil.hideSoftInput(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int after, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Checks mApplyInfo's length rather than the callback arguments; any non-empty text, even
        // a single space, enables the button, and clearing the field disables it again.
        if (mApplyInfo.length() > 0) {
            ViewUtil.setEnabledIfChanged(mIconButton, true);
            ButtonAlphaUtil.applyButtonAlpha(mIconButton, true);
        } else {
            ViewUtil.setEnabledIfChanged(mIconButton, false);
            ButtonAlphaUtil.applyButtonAlpha(mIconButton, false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
