/*
 * Shows the confirmation screen opened after a desktop login code is scanned. The screen handles
 * two flows chosen by mLoginType: in type 2 the main button approves the login, and in type 3 it
 * signs the other device out. The extras are read in initData, and refreshView then sets every
 * view from mLoginType and mDeviceType. Approval runs loginByQrCode, then loginWithSaasCode, then
 * finish; failures run handleLoginError and showErrorTips. mLoginState gates repeat taps on the
 * main button, so a second tap while a request is pending does nothing.
 */
package com.tencent.wework.login.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.weworklocal.foundation.callback.IKickPcOutCallback;
import com.tencent.weworklocal.foundation.callback.ILoginByQrCodeCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.LoginService;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;

import unnamed.ColorRes11;
import unnamed.ConfigManager2;
import unnamed.AccountProvider;
import unnamed.DialogUtil;
import unnamed.DimenRes;
import unnamed.DrawableRes8;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.Logger7;
import unnamed.ResourceIds19;
import unnamed.SaasLoginCallback;
import unnamed.SaasLoginManager;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;

public class LoginPcActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    public static final String EXTRA_LOGIN_DEVICE_TYPE = "extra_login_device_type";
    public static final String EXTRA_LOGIN_LOGIN_TYPE = "extra_login_type";
    public static final String EXTRA_LOGIN_QR_CODE = "login_qr_code";
    public static final String EXTRA_LOGIN_SAAS_QR_CODE = "login_saas_qr_code";
    private final String TAG = "loginPc";
    private TopBarView mTopBarView = null;
    private WWIconButton mLoginBtn = null;
    private WWIconButton mLoginCancelBtn = null;
    private String mCode = null;
    private String mSaasCode = null;
    private TextView mErrorTipsTv = null;

    private TextView mPcDescTv = null;
    private TextView mPcDetailTv = null;
    private ImageView mPcImageView = null;
    private CommonItemView mPhoneNotify = null;
    private TextView mPhoneNotifyTips = null;

    /**
     * Matches the default read in initData, so a launch without the extra behaves like the
     * approval flow.
     */
    private int mLoginType = 2;
    private int mDeviceType = 65538;
    // -1: idle, 1: logging in, 2: finished, 3: failed
    private int mLoginState = -1;

    /**
     * Returns false without starting anything when the activity is null, or when the code is null
     * in type 2. In type 3 a null code is accepted, since signing out does not send it.
     */
    public static boolean startActivityForLogin(final Activity aActivity, final String aCode, final int aLoginType, final int aDeviceType, final String aSaasCode) {

        if ((null == aCode && 2 == aLoginType) || null == aActivity) {
            return false;
        }

        final Intent aIntent = new Intent(aActivity, LoginPcActivity.class);
        aIntent.putExtra(EXTRA_LOGIN_QR_CODE, aCode);
        aIntent.putExtra(EXTRA_LOGIN_DEVICE_TYPE, aDeviceType);
        aIntent.putExtra(EXTRA_LOGIN_LOGIN_TYPE, aLoginType);
        aIntent.putExtra(EXTRA_LOGIN_SAAS_QR_CODE, aSaasCode);
        // Read by the base activity, not by this class.
        aIntent.putExtra("popupAnimation", true);
        aActivity.startActivity(aIntent);

        return true;
    }

    /**
     * Builds the intent on the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required. No SaaS code extra is set, so mSaasCode stays null and
     * loginWithSaasCode takes its plain branch.
     */
    public static Intent createStartIntent(final String aCode, final int aDeviceType, final int aLoginType) {
        final Intent aIntent = new Intent(WwUtil.appContext, LoginPcActivity.class);
        aIntent.putExtra(EXTRA_LOGIN_QR_CODE, aCode);
        aIntent.putExtra(EXTRA_LOGIN_DEVICE_TYPE, aDeviceType);
        aIntent.putExtra(EXTRA_LOGIN_LOGIN_TYPE, aLoginType);

        aIntent.putExtra("popupAnimation", true);

        aIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        aIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return aIntent;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void bindView() {
        super.bindView();

        // Only looks up views; listeners are attached later in initView, which relies on these
        // fields being set already.
        mTopBarView = (TopBarView) findViewById(IdRes7.top_bar);

        mPcImageView = (ImageView) findViewById(IdRes7.pc_image);
        mLoginBtn = (WWIconButton) findViewById(IdRes7.login_btn);

        mLoginCancelBtn = (WWIconButton) findViewById(IdRes7.login_cancel_btn);

        mPcDescTv = (TextView) findViewById(IdRes7.pc_desc);

        mPcDetailTv = (TextView) findViewById(IdRes7.pc_detail);

        mErrorTipsTv = (TextView) findViewById(IdRes7.error_tips);

        mPhoneNotify = (CommonItemView) findViewById(IdRes7.phone_notify);

        mPhoneNotifyTips = (TextView) findViewById(IdRes7.phone_notify_tips);
    }

    /**
     * Returns true only on a pad, and only for device types 65537, 65538 or 131075 when the
     * profile's ipadLoginSelf is false. The gray switch takes priority for 65537 and 65538. For
     * example, type 65538 with isPadIndependDevice true returns false at once, while type 131075
     * with ipadLoginSelf false returns true. Every caller uses this result to hide actions or show
     * the restricted tip.
     */
    public final boolean isIpadLoginRestricted() {

        if (WwUtil.isPad()) {
            if ((mDeviceType == 65537 || mDeviceType == 65538) && GraySwtichKeys.isPadIndependDevice()) {
                return false;
            }

            if ((mDeviceType == 65537 || mDeviceType == 65538 || mDeviceType == 131075) && !Application.getInstance().GetProfileManager().GetCurrentProfile().getLoginKeys().ipadLoginSelf) {
                return true;
            }
        }

        return false;
    }

    public final void updatePhoneNotify() {
        // When restricted, shows the red tip and returns early, so the visibility set by the type
        // branches below is left as it was.
        if (isIpadLoginRestricted()) {
            mPhoneNotifyTips.setText(ResourceIds19.login_pc_pad_restricted_tips);
            mPhoneNotifyTips.setTextColor(Color.RED);

            return;
        }
        if (mLoginType == 2) {
            mPhoneNotify.setVisibility(View.GONE);
            mPhoneNotifyTips.setVisibility(View.GONE);
        } else if (mLoginType == 3) {
            mPhoneNotifyTips.setVisibility(View.GONE);
            // Wires the stop-push checkbox to the saved KEY_STOP_APP_PUSH value; tapping it opens
            // the confirm dialog instead of toggling it directly.
            mPhoneNotify.setAccessoryCheckedVisible(true);
            mPhoneNotify.setAccessoryClickable(true);
            mPhoneNotify.setContentInfo(WwUtil.getString(ResourceIds19.login_pc_stop_push_title));

            mPhoneNotify.setVisibility(View.GONE);

            mLoginCancelBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, WwUtil.getDrawable(DrawableRes8.login_cancel_btn_accessory), null);

            final boolean aStopPush = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getBool("KEY_STOP_APP_PUSH");
            mPhoneNotify.setAccessoryChecked(aStopPush, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showStopAppPushDialog();
                }
            });

            return;
        }
    }

    public final void updateCancelButton() {
        // The cancel button is visible only in type 2 and only when the device is not restricted;
        // otherwise it is set to GONE.
        ViewUtil.setVisibleOrGone(mLoginCancelBtn, 2 == mLoginType && !isIpadLoginRestricted());

        if (ViewUtil.isVisible(mLoginCancelBtn)) {
            mLoginCancelBtn.setText(ResourceIds19.login_pc_btn_cancel);
        }
    }

    public final void updateLoginButton() {
        // The params object is changed in place below, so the margin depends on which type branch
        // runs.
        final RelativeLayout.LayoutParams aLayoutParams = (RelativeLayout.LayoutParams) mLoginBtn.getLayoutParams();
        // Hides the main button on restricted pads, but it is still styled below so it is ready if
        // refreshed later.
        ViewUtil.setVisibleOrGone(mLoginBtn, !isIpadLoginRestricted());

        if (mLoginType == 2) {
            aLayoutParams.topMargin = WwUtil.getDimensionPixelSize(DimenRes.login_btn_top_margin);

            mLoginBtn.setTextColor(WwUtil.getColor(ColorRes11.login_btn_text));
            mLoginBtn.setBackground(WwUtil.getDrawable(DrawableRes8.login_btn_bg));
            mLoginBtn.setText(ResourceIds19.login_pc_btn_login);
        } else if (mLoginType == 3) {
            aLayoutParams.topMargin = WwUtil.getDimensionPixelSize(DimenRes.kick_out_btn_top_margin);

            mLoginBtn.setTextColor(WwUtil.getColor(ColorRes11.kick_out_btn_text));
            mLoginBtn.setBackground(WwUtil.getDrawable(DrawableRes8.kick_out_btn_bg));
            // Formats the kick-out label with the device description and the corp name, the same
            // two arguments used by the description and the confirm dialog.
            mLoginBtn.setText(WwUtil.formatString(ResourceIds19.login_pc_btn_kick_out, getDeviceDescription(), WwUtil.getCorpName(WwUtil.corpInfo)));
        }
    }

    /**
     * Starts from the generic device name and overrides it for three specific types. Any other
     * value, including the default 65538, keeps the generic name.
     */
    public final String getDeviceDescription() {
        String deviceDesc = WwUtil.getString(ResourceIds19.login_pc_device_name);

        if (mDeviceType == 65537) {
            deviceDesc = WwUtil.getString(ResourceIds19.login_pc_device_name_65537);
        }

        if (mDeviceType == 131075) {
            deviceDesc = WwUtil.getString(ResourceIds19.login_pc_device_name_131075);
        }

        if (mDeviceType == 65540) {
            deviceDesc = WwUtil.getString(ResourceIds19.login_pc_device_name_65540);
        }

        return deviceDesc;
    }

    public final void updateDescText() {
        final String deviceDesc = getDeviceDescription();
        final String corpName = WwUtil.getCorpName(WwUtil.corpInfo);

        // Stays null for any type other than 2 or 3, which clears the description text.
        String desc = null;
        if (mLoginType == 2) {
            desc = WwUtil.formatString(ResourceIds19.login_pc_login_desc, deviceDesc, corpName);
        } else if (mLoginType == 3) {
            desc = WwUtil.formatString(ResourceIds19.login_pc_kick_out_desc, deviceDesc, corpName);
        }

        mPcDescTv.setText(desc);
    }

    public final void updatePcImage() {
        // A value of -2 selects the image variants that show the notice indicator.
        final boolean isNotifeIconOpen = ConfigManager2.getInstance().getMobileNotice() == -2;

        int aImageId;

        if (mDeviceType == 65538) {

            if (isNotifeIconOpen) {
                aImageId = DrawableRes8.login_pc_device_65538_notice;
            } else {
                aImageId = DrawableRes8.login_pc_device_65538;
            }

        } else {

            // Type 131075 has a single image and ignores the notice flag; all other types except
            // 65538 share the "other" images.
            if (mDeviceType == 131075) {
                aImageId = DrawableRes8.login_pc_device_131075;
            } else {
                if (isNotifeIconOpen) {
                    aImageId = DrawableRes8.login_pc_device_other_notice;
                } else {
                    aImageId = DrawableRes8.login_pc_device_other;
                }

            }
        }

        mPcImageView.setImageResource(aImageId);
    }

    public final void checkStopPushSetting() {
        if (mLoginType == 3) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getBool("KEY_STOP_APP_PUSH");
        }
    }

    @Override
    public void refreshView() {
        updateDescText();
        updateTopBar();
        updateLoginButton();
        updateCancelButton();
        updatePcImage();
        checkStopPushSetting();
        updatePhoneNotify();
    }

    public final void openScanner() {
        LoginScannerActivity.startScanner(this);
        // Closes this screen so going back from the scanner does not return to a stale
        // confirmation.
        finish();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes7.activity_login_pc);
        return null;
    }

    public final void loginByQrCode() {
        final LoginService loginService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService();

        // Set before the request goes out so onLoginButtonClicked ignores further taps until the
        // callback settles the state.
        mLoginState = 1;

        Logger7.info(TAG, "loginByQeCode mLoginType: ", mLoginType, " mCode: ", mCode);
        loginService.LoginSaasByQrCode(mCode, mLoginType, new ILoginByQrCodeCallback() {
            @Override
            public void onResult(final int aErrCode, final int aDeviceType) {
                Logger7.info(TAG, "LoginByQrCode erro:", aErrCode, " deviceType: ", aDeviceType, " mLoginType: ", mLoginType, " mCode: ", mCode);
                dismissProgress();

                // Error codes 0 and 20 both count as success, but only in type 2. Any other code,
                // or a type-3 result, goes to handleLoginError.
                if ((aErrCode == 0 || aErrCode == 20) && mLoginType == 2) {
                    loginWithSaasCode();
                } else {
                    handleLoginError(aErrCode);
                }
            }
        });
    }

    public final void kickOutPc() {
        Logger7.d(TAG, "sendLogout");
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().KickPCOut(mDeviceType, WwUtil.getDeviceId(), new IKickPcOutCallback() {
            @Override
            public void onResult(int errorCode) {
                Logger7.d(TAG, "handleLoginOutClicked errorCode", errorCode);
                // Only error 0 notifies the account provider and closes the screen. On failure the
                // toast is shown and the screen stays open, so the user can confirm again.
                if (errorCode == 0) {
                    AccountProvider.getInstance().notifyAccountMsg(4, -1);
                    finish();
                } else {
                    //踢下线失败
                    ToastUtil2.showToast(ResourceIds19.login_pc_kick_out_failed, 3);
                }
            }
        });
    }

    public final void loginWithSaasCode() {
        // Takes the SaaS step only when a SaaS code came with the intent and the manager reports a
        // SaaS login. Otherwise it completes straight away with the same notify-and-finish steps.
        if (!TextUtils.isEmpty(mSaasCode) && SaasLoginManager.getInstance().isSaasLogin()) {
            Logger7.info(TAG, "LoginSaasByCode:", mSaasCode);

            final LoginSaasParm aParam = new LoginSaasParm(3, 1300, mSaasCode, 0);

            SaasLoginManager.getInstance().allowPcLogin(aParam, new SaasLoginCallback() {
                @Override
                public void onResult(int errCode, int reason, String msg, LoginSaasParm parm) {
                    Logger7.info(TAG, "allowPcLogin onResult", errCode, reason, msg);

                    // Completes on any callback result; errCode and reason are only logged.
                    mLoginState = 2;

                    AccountProvider.getInstance().notifyAccountPcMsg(5, mDeviceType, false);
                    finish();
                }
            });
        } else {
            mLoginState = 2;
            AccountProvider.getInstance().notifyAccountPcMsg(5, mDeviceType, false);
            finish();
        }
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        // May be null, for example when started through createStartIntent in type 3.
        mCode = getIntent().getStringExtra(EXTRA_LOGIN_QR_CODE);

        mLoginType = getIntent().getIntExtra(EXTRA_LOGIN_LOGIN_TYPE, 2);
        mDeviceType = getIntent().getIntExtra(EXTRA_LOGIN_DEVICE_TYPE, 65538);

        mSaasCode = getIntent().getStringExtra(EXTRA_LOGIN_SAAS_QR_CODE);
    }

    @Override
    public void initView() {
        super.initView();

        mLoginBtn.setOnClickListener(this);
        mLoginCancelBtn.setOnClickListener(this);

        // Hidden first; refreshView below runs updateCancelButton, which decides the final
        // visibility.
        mLoginCancelBtn.setVisibility(View.GONE);

        mTopBarView.setOnButtonClickedListener(this);
        mPhoneNotify.setOnClickListener(this);
        refreshView();
    }

    public final void updateTopBar() {
        mTopBarView.setButton(1, DrawableRes8.login_pc_top_bar_close, -1);

        mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes11.login_pc_background));
        // Colors the system status bar to match the top bar, so the screen has one continuous
        // background.
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes11.login_pc_background), true);
    }

    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColorRes11.top_bar_background);
    }

    @Override
    public void onClick(View view) {
        if (mLoginBtn == view) {
            // Only the main button checks the network; cancel sends its refusal without this
            // check.
            if (!NetworkUtil.isNetworkConnected()) {
                DialogUtil.showAlert(this, null, WwUtil.getString(ResourceIds19.network_unavailable), WwUtil.getString(ResourceIds19.common_confirm), null);
                return;
            }

            if (mLoginType == 2) {
                onLoginButtonClicked();
            } else if (mLoginType == 3) {
                showKickOutConfirmDialog();
            }
        } else if (mLoginCancelBtn == view) {
            // Cancel acts only in the approval flow, where it is the only case in which the button
            // can be visible.
            if (2 == mLoginType) {
                cancelLogin();

                finish();
            }
        }
    }

    public final void onLoginButtonClicked() {
        // State 3 follows a failed login, when the button reads "rescan", so the tap reopens the
        // scanner. State -1 starts a login. States 1 and 2 ignore the tap.
        if (mLoginState == 3) {
            openScanner();
        } else if (mLoginState == -1) {
            loginByQrCode();
        }
    }

    public final void showKickOutConfirmDialog() {
        DialogUtil.showConfirm(this, null, WwUtil.formatString(ResourceIds19.login_pc_kick_out_confirm, getDeviceDescription(), WwUtil.getCorpName(WwUtil.corpInfo)), WwUtil.getString(ResourceIds19.common_confirm), WwUtil.getString(ResourceIds19.common_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button signs the
                // device out.
                if (-1 == which) {
                    kickOutPc();
                }
            }
        });
    }

    public final void showStopAppPushDialog() {
        // The value is captured when the dialog opens. Confirming stores its inverse, so the
        // dialog title and message always describe the change that will be made.
        final boolean stopPushSetting = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getBool("KEY_STOP_APP_PUSH");
        String title;
        String msg;
        if (!stopPushSetting) {
            title = WwUtil.getString(ResourceIds19.login_pc_stop_push_title);
            msg = WwUtil.getString(ResourceIds19.login_pc_stop_push_msg);
        } else {
            title = WwUtil.getString(ResourceIds19.login_pc_resume_push_title);
            msg = WwUtil.getString(ResourceIds19.login_pc_resume_push_msg);
        }

        DialogUtil.showConfirm(this, title, msg, WwUtil.getString(ResourceIds19.common_confirm), WwUtil.getString(ResourceIds19.common_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (-1 == which) {
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setBool("KEY_STOP_APP_PUSH", !stopPushSetting);
                    // Refreshes so the checkbox reflects the value just stored, then notifies the
                    // account provider of the change.
                    refreshView();

                    AccountProvider.getInstance().notifyAccountPcMsg(5, mDeviceType, false);
                }
            }
        });
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonPosition) {
        // Position 1 is the close button set in updateTopBar. Closing sends the same refusal as
        // the cancel button, whatever the login type.
        if (buttonPosition == 1) {
            cancelLogin();
            finish();
        }
    }

    public final void handleLoginError(int errorCode) {
        // Sets the state to 3 so the next main-button tap opens the scanner. The error tip is
        // shown only in the approval flow.
        mLoginState = 3;

        if (mLoginType == 2) {
            showErrorTips(errorCode);
        }
    }

    public final void cancelLogin() {
        // Reuses the QR-code login call with login type 3 rather than mLoginType. The result is
        // only logged, and the screen closes without waiting for it.
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetLoginService().LoginSaasByQrCode(mCode, 3, new ILoginByQrCodeCallback() {
            @Override
            public void onResult(final int aErrCode, final int aDeviceType) {
                Logger7.info(TAG, "login refuse erro:", aErrCode);
            }
        });
    }

    @Override
    public void onTPFEvent(String s, int tpfType, int msgId, int retCode, Object obj) {
        super.onTPFEvent(s, tpfType, msgId, retCode, obj);

        if ("weworklocal.login.event".equals(s)) {
            // Only the login events for the current flow close the screen: event 6 in type 2 and
            // event 4 in type 3. Other events are left to the base class.
            if (6 == tpfType && mLoginType == 2) {
                finish();
            } else if (4 == tpfType && mLoginType == 3) {
                finish();
            }
        }
    }

    public final void showErrorTips(final int aErrorCode) {
        String aErrorMsg;
        // Error 19 has its own message; every other code gets the default one.
        if (aErrorCode == 19) {
            aErrorMsg = WwUtil.getString(ResourceIds19.login_pc_error_19);
        } else {
            aErrorMsg = WwUtil.getString(ResourceIds19.login_pc_error_default);
        }
        mErrorTipsTv.setText(aErrorMsg);
        mErrorTipsTv.setVisibility(View.VISIBLE);
        // Relabels the main button to match state 3, where a tap reopens the scanner.
        mLoginBtn.setText(ResourceIds19.login_pc_btn_rescan);
    }

}
