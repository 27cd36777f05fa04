/*
 * Chooses which pad login screen to open from the pad config's login UI mode. Mode 0 shows this
 * screen with three options: QR code, corp login and organization-domain config. Each login choice
 * first records the login mode through WeworkLoginApi and the pad login type through
 * ConfigFactory, then launches the matching screen. When the pad config asks for confirmation, a
 * dialog gates the launch. A kick-logout message passed in the intent is shown in a dialog during
 * initData.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ConfigFactory;
import unnamed.ActivityStackManager2;
import unnamed.ColorRes11;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.DialogUtil;
import unnamed.ResourceIds19;
import unnamed.ColorCompat;
import unnamed.AccountProvider;
import unnamed.WeworkLoginApi;

public class LoginBeginningForPadActivity extends SuperWxAuthActivity {
    /**
     * Sets wework login mode to true and pad login type to 1, the same pair startCorpLogin sets,
     * and then builds the login intent.
     */
    public static Intent createWeworkLoginIntent(Context context) {
        WeworkLoginApi.setWeworkLoginMode(true);
        ConfigFactory.setPadLoginType(1);
        return ActivityStackManager2.getInstance().getLoginIntent(context, true, false);
    }

    /**
     * Non-pad devices always get 0, so buildIntent opens this chooser screen for them.
     */
    public static int getUiMode() {
        if (WwUtil.isPad()) {
            return WwUtil.padConfig.getLoginUiMode();
        }
        return 0;
    }

    private void onFirstOptionClick(View view) {
        confirmQrCodeLogin();
    }

    private void onSecondOptionClick(View view) {
        confirmCorpLogin();
    }

    private void onThirdOptionClick(View view) {
        showLoginConfigByOrgDomain();
    }


    /**
     * Same as buildIntent with addFlags true.
     */
    public static Intent getIntent2(Context context) {
        return buildIntent(context, true);
    }

    /**
     * Mode 0 targets this activity and mode 1 the QR code screen, each with CLEAR_TOP when
     * addFlags is set. Mode 2 returns the wework login intent and ignores addFlags. Any other mode
     * returns null, so callers must handle a null intent.
     */
    public static Intent buildIntent(Context context, boolean addFlags) {
        int loginType = getUiMode();
        Intent intent = null;
        if (loginType == 0) {
            intent = new Intent(context, LoginBeginningForPadActivity.class);
            if (addFlags) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else if (loginType == 1) {
            intent = createQrCodeLoginIntent(context);
            if (addFlags) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
        } else if (loginType == 2) {
            intent = createWeworkLoginIntent(context);
        }
        return intent;
    }

    /**
     * Counterpart of createWeworkLoginIntent: sets login mode false and pad login type 2, and adds
     * no flags.
     */
    public static Intent createQrCodeLoginIntent(Context context) {
        WeworkLoginApi.setWeworkLoginMode(false);
        ConfigFactory.setPadLoginType(2);
        Intent intent = new Intent(context, AccountProvider.getInstance().getLoginQrCodeLoginActivityClass());
        return intent;
    }



    /**
     * Finishes so the chooser does not remain below the QR code screen.
     */
    public void startQrCodeLogin() {
        Intent intent = createQrCodeLoginIntent(this);
        startActivity(intent);
        finish();
    }

    public void startCorpLogin() {
        WeworkLoginApi.setWeworkLoginMode(true);
        ConfigFactory.setPadLoginType(1);
        ActivityStackManager2.getInstance().startLoginActivity_WeworkUtil(this, true, false);
        finish();
    }

    public void confirmQrCodeLogin() {
        // which == -1 is DialogInterface.BUTTON_POSITIVE, so only confirm starts login; cancel or
        // dismiss does nothing.
        if (WwUtil.padConfig.isConfirmBeforeLogin()) {
            DialogUtil.showDialog(this, WwUtil.getString(ResourceIds19.login_pad_dialog_title), WwUtil.getString(ResourceIds19.login_qr_code_confirm_message), WwUtil.getString(ResourceIds19.common_confirm), WwUtil.getString(ResourceIds19.common_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (which == -1) {
                        startQrCodeLogin();
                    }
                }
            });
            return;
        }
        startQrCodeLogin();
    }

    public void confirmCorpLogin() {
        if (WwUtil.padConfig.isConfirmBeforeLogin()) {
            // Same confirm gate as confirmQrCodeLogin, but it leads to startCorpLogin.
            DialogUtil.showDialog(this, WwUtil.getString(ResourceIds19.login_pad_dialog_title), WwUtil.getString(ResourceIds19.login_corp_confirm_message), WwUtil.getString(ResourceIds19.common_confirm), WwUtil.getString(ResourceIds19.common_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (which == -1) {
                        startCorpLogin();
                    }
                }
            });
            return;
        }
        startCorpLogin();
    }

    @Override
    public void bindView() {
        super.bindView();

        View qrCodeLogin = findViewById(IdRes7.login_qr_code);
        qrCodeLogin.setOnClickListener(view -> onFirstOptionClick(view));

        View corpLogin = findViewById(IdRes7.login_corp);
        corpLogin.setOnClickListener(view -> onSecondOptionClick(view));

        View orgDomainLogin = findViewById(IdRes7.login_org_domain);
        orgDomainLogin.setOnClickListener(view -> onThirdOptionClick(view));
    }

    @Override
    public int getTopBarBackgroundColor() {
        return ColorCompat.getColor(this, ColorRes11.top_bar_background);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        String kickLogoutMsg = getIntent().getStringExtra("extra_kick_logout_msg");
        if (!TextUtils.isEmpty(kickLogoutMsg)) {
            AccountProvider.getInstance().setLogoutMsg();
            // The message is passed as the dialog's title with a single OK button, and touching
            // outside the dialog does not close it.
            DialogUtil.showDialog(this, kickLogoutMsg, null, WwUtil.getString(ResourceIds19.common_ok), null, null).setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes7.activity_login_beggining_for_pad);
        WwUtil.setStatusBarColor(getWindow(), getTopBarBackgroundColor());
        return null;
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public boolean isLoginActivity() {
        // Marks this screen as a login activity for the base class.
        return true;
    }

}
