/*
 * Builds the account settings screen from item rows for account name, password, WeChat binding,
 * mobile, gesture lock, face enrolment and device list. Each row is shown or hidden by login-mode
 * and configuration flags. initItemView reads mUserInfo and corpBriefInfo, which initData fills,
 * so initData must run before initView. onClick sends each tap, by view id, to a flow that opens
 * another page, a web page or a dialog. The user and corp fields are reloaded on activity results,
 * on user-info updates and after a successful WeChat bind, and each reload is followed by
 * updateView, which redraws the WeChat row. On each resume the face row is refreshed
 * asynchronously when face is enabled.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.AttendanceService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.List;

import unnamed.AccountProvider;
import unnamed.AttendanceManager;
import unnamed.ConfigManager;
import unnamed.DialogUtil;
import unnamed.DrawableRes6;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.Logger;
import unnamed.StringRes7;
import unnamed.StringUtil;
import unnamed.StringUtils;
import unnamed.TaskExecutor;
import unnamed.ThreadUtil;
import unnamed.ToastUtil;
import unnamed.UrlFormatter;
import unnamed.VersionCheck;
import unnamed.ViewUtil;
import unnamed.WebNavigator;
import unnamed.SharedPreferenceUtil;

public class SettingLocalAccountActivity extends SuperActivity implements View.OnClickListener, TopBarView.OnButtonClickListener, UserInfo.UserInfoUpdateListener {
    public CommonItemView mLocalLoginAccount;
    public CommonItemView mLocalLoginPassword;
    public CommonItemView mLocalWx;
    public CommonItemView mLocalMobile;
    private TopBarView mTopBarView;

    public CommonItemView mFaceAndGesturePwd;
    public CommonItemView mLocalFace;
    public CommonItemView mDeviceList;

    /**
     * Set in initData and replaced on activity results and user-info updates; its mobile field
     * fills the mobile row.
     */
    private UserInfo mUserInfo = null;

    private static final String TAG = "SettingAccountActivity";

    /**
     * Filled by onFaceFileIdLoaded. A blank or null value means no face is on file, so a click on
     * the face row starts enrolment instead of the detail page.
     */
    private String mFaceFileId;
    public View mAboveWechat;
    public View mAboveAccount;
    /**
     * True when third-app login is enabled and is the only supported login type. It hides the
     * account, password and mobile rows, plus the WeChat tips and divider.
     */
    private boolean onlySupportThirdAppLogin;

    /**
     * May be null. When it is, WeChat clicks and updateView only log a warning.
     */
    private GrandLogin.CorpBriefInfo corpBriefInfo;
    public TextView mWechatTips;

    /**
     * Handed to the superclass field in initData, and marked read in onPause.
     */
    public String[] mSettingCanShowRedItem = {"rp.setting.mobile"};

    private void onFaceFileIdLoaded(int errorCode, String data) {
        try {
            // Takes the text after the first colon of the first comma-separated part. For example,
            // "id:F1,x:y" gives "F1". Null data, or a first part with no colon, throws, and the
            // value is left null.
            mFaceFileId = data.split(",")[0].split(":")[1];
        } catch (Exception e) {
            mFaceFileId = null;
        }
        // The row text depends only on the parsed id, not on errorCode.
        if (StringUtils.isBlankString(mFaceFileId)) {
            mLocalFace.setButtonTwo(WwUtil.getString(StringRes7.face_not_entered));
        } else {
            mLocalFace.setButtonTwo(WwUtil.getString(StringRes7.face_entered));
        }
    }

    public final void loadUserFace() {
        // The service takes an array of vids; only the current user's is sent. The result arrives
        // in onFaceFileIdLoaded.
        long[] vidArray = new long[1];
        vidArray[0] = AccountProvider.getInstance().getVid();
        AttendanceService.getService().getUserFace(vidArray, AccountProvider.getInstance().getCorpId(), true, (i, s) -> onFaceFileIdLoaded(i, s));


    }

    public final void modifyPhoneNumber() {
        Corpinfo.CorpConfig corpConfig = Application.getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
        // If the corp config lists 6 in nonEditableId, the user only gets a toast naming the
        // mobile field and no page opens.
        if (corpConfig != null && WwUtil.contains(corpConfig.nonEditableId, 6)) {
            ToastUtil.showToast(WwUtil.getStringFormat(StringRes7.field_not_editable_tip, WwUtil.getString(StringRes7.mobile_number_field)), 0);
            return;
        }
        // With SMS on, the confirm page opens, built with the value 2; otherwise the local modify
        // page opens directly.
        if (ConfigManager.getInstance().isOpenSms()) {
            Intent intent = ConfigManager.getInstance().obtainIntent_PhoneNumberModifyConfirmActivity(this, 2);
            WwUtil.startActivitySafely(this, intent);
        } else {
            Intent intent = ConfigManager.getInstance().obtainIntent_LocalPhoneNumberModifyActivity(this);
            WwUtil.startActivitySafely(this, intent);
        }
    }

    /**
     * 启动人脸信息录入页
     */
    public final void startFaceAdd () {
        // When enrolment reports true, the face detail page opens with a null file id; a false
        // result does nothing more.
        AttendanceManager.getInstance().start_AttendanceFaceAddFragment(this,
                AccountProvider.getInstance().getVid(), AccountProvider.getInstance().getCorpId(),
                true,
                result -> {
                    if (result) {
                        AttendanceManager.getInstance().startAttendanceFaceDetail(this,
                                AccountProvider.getInstance().getVid(), null);
                    }
                    return null;
                });
    }

    public final void onPasswordItemClicked() {
        String tpl_url = null;
        // When VersionCheck disallows password changes, the configured web page opens, or the
        // configured tip is shown in a dialog if no URL is set, and the method returns.
        if (!VersionCheck.isPasswordModifyEnabled()) {
            String infourl = WwUtil.localConfig.getPasswordModifyUrl();
            if (!StringUtil.isEmpty(infourl)) {
                tpl_url = getString(StringRes7.modify_password_web_title);
                WebNavigator.getInstance().startWebActivity(tpl_url, UrlFormatter.format(infourl));
            } else {
                String text = WwUtil.localConfig.getPasswordModifyTip();
                DialogUtil.showAlertDialog(this, getString(StringRes7.modify_password_dialog_title), text, WwUtil.getString(StringRes7.dialog_ok), null);
            }
            return;
        }

        // The in-app modify page opens when the auth type is not 1 and either third-app login is
        // off or password login is on. Otherwise the same web-or-dialog fallback runs. For
        // example, auth type 2 with third-app on and password off gives true && (false || false),
        // which is false, so the fallback runs.
        if ((LoginModeUtil.getAccountLogin().getAuthType() != 1) && (!LoginModeUtil.getThirdAppMode().isThirdAppLoginEnabled() || (LoginModeUtil.getPasswordMode().isPasswordLoginEnabled()))) {
            PasswordModificationActivity.start(this);
        } else {
            String infourl = WwUtil.localConfig.getPasswordModifyUrl();
            if (!StringUtil.isEmpty(infourl)) {
                tpl_url = getString(StringRes7.modify_password_web_title);
                WebNavigator.getInstance().startWebActivity(tpl_url, UrlFormatter.format(infourl));
            } else {
                String text = WwUtil.localConfig.getPasswordModifyTip();
                DialogUtil.showAlertDialog(this, getString(StringRes7.modify_password_dialog_title), text, WwUtil.getString(StringRes7.dialog_ok), null);
            }
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopBarView = findViewById(IdRes5.top_bar_view);
        mLocalLoginAccount = findViewById(IdRes5.local_login_account);
        mLocalLoginPassword = findViewById(IdRes5.local_login_password);
        mLocalWx = findViewById(IdRes5.local_wechat);
        mLocalMobile = findViewById(IdRes5.local_mobile);
        mWechatTips = findViewById(IdRes5.wechat_tips);
        mFaceAndGesturePwd = findViewById(IdRes5.face_and_gesture_pwd);
        mLocalFace = findViewById(IdRes5.local_face);
        mDeviceList = findViewById(IdRes5.device_list);
        mAboveWechat = findViewById(IdRes5.above_wechat);
        mAboveAccount = findViewById(IdRes5.above_account);
    }

    /**
     * 解除微信绑定
     */
    public final void unbindWeixin() {
        Intent intent = UnbindWXActivity.obtainIntent(this);
        // Request code 2 brings the user back to onActivityResult, which reloads user and corp
        // info and redraws the WeChat row.
        startActivityForResult(intent, 2);
    }

    public final void setAccountNameText(String name) {
        // Returns early if bindView has not yet found the row.
        if ( mLocalLoginAccount == null){
            return;
        }
        // Gives the right text a 6dp left margin and keeps a long name to one line, ellipsized at
        // the end. Single-line mode is turned off, and setMaxLines(1) limits it instead.
        ViewGroup.MarginLayoutParams rela = (ViewGroup.MarginLayoutParams) mLocalLoginAccount.getRightTextExWarp().getLayoutParams();
        rela.leftMargin = WwUtil.dp2px(6f);
        mLocalLoginAccount.setRightTextEllipsize(TextUtils.TruncateAt.END);
        mLocalLoginAccount.setRightTextExWarpAutoToLeft();
        mLocalLoginAccount.setRightTextSingleLine(false);
        mLocalLoginAccount.getRightTextView().setMaxLines(1);
        mLocalLoginAccount.setRightText(name);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
        corpBriefInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().GetCorpBriefInfo();
        // Passes this page's red-point keys into the superclass field that onPause reads.
        mSuperSettingCanShowRedItem = mSettingCanShowRedItem;
        // The device list is requested only when the cached list is empty.
        if ( ConfigManager.getInstance().getDeviceListSize() == 0){
            ConfigManager.getInstance().requestDeviceList();
        }
    }

    public void initItemView() {
        // Third-app-only mode means third-app login is enabled and the types queried with
        // TYPE_UNKNOWN hold exactly one entry.
        List<LoginModeUtil.LoginType> supportLoginTypes = LoginModeUtil.getSupportLoginTypes(
                LoginModeUtil.LoginType.TYPE_UNKNOWN);
        onlySupportThirdAppLogin = LoginModeUtil.getThirdAppMode().isThirdAppLoginEnabled() &&
                supportLoginTypes.size() == 1;

        /**
         * 可以被点击的item使用的箭头
         */
        Drawable arrow = getResources().getDrawable(DrawableRes6.item_arrow);
        //初始化企业账户
        mLocalLoginAccount.setContentInfo(WwUtil.getString(StringRes7.account_label));
        setAccountNameText(AccountProvider.getInstance().getAccountName());
        mLocalLoginAccount.setVisibility(onlySupportThirdAppLogin ? View.GONE : View.VISIBLE);
        mAboveAccount.setVisibility(onlySupportThirdAppLogin ? View.GONE : View.VISIBLE);

        //初始化企业密码
        mLocalLoginPassword.setContentInfo(WwUtil.getString(StringRes7.password_label));
        mLocalLoginPassword.setButtonOne(arrow);
        mLocalLoginPassword.setButtonTwo(WwUtil.getString(StringRes7.password_modify));
        mLocalLoginPassword.setOnClickListener(this);
        mLocalLoginPassword.setVisibility(onlySupportThirdAppLogin ? View.GONE : View.VISIBLE);

        //初始化微信绑定按钮
        mLocalWx.setContentInfo(WwUtil.getString(StringRes7.wechat_label));
        mLocalWx.setButtonOne(arrow);
        // A bound account shows the nickname built from wxNickName with no arrow. An unbound one
        // shows the not-bound text with an arrow. updateView later shows the arrow on a bound row
        // too when unbinding is enabled.
        if (this.corpBriefInfo != null && this.corpBriefInfo.isLocalBindWx) {
            mLocalWx.setButtonTwo(new String(this.corpBriefInfo.wxNickName));
            mLocalWx.setArrowVisible(false);
        } else {
            mLocalWx.setButtonTwo(WwUtil.getString(StringRes7.wechat_not_bound));
            mLocalWx.setArrowVisible(true);
        }
        mLocalWx.setOnClickListener(this);
        // The WeChat row follows the bind flag alone, but its tips and the divider above also need
        // third-app-only mode off.
        boolean showWxBinding = LoginModeUtil.getWechatMode().isWechatBindEnabled();
        ViewUtil.setVisibleOrGone(mLocalWx, showWxBinding);
        ViewUtil.setVisibleOrGone(mWechatTips, showWxBinding && !onlySupportThirdAppLogin);
        ViewUtil.setVisibleOrGone(mAboveWechat, showWxBinding && !onlySupportThirdAppLogin);

        mLocalMobile.setContentInfo(getString(StringRes7.mobile_label));
        mLocalMobile.setButtonOne(arrow);
        // Reads mUserInfo without a null check, so initData must have set it.
        mLocalMobile.setButtonTwo(mUserInfo.mobile);
        mLocalMobile.setOnClickListener(this);
        ViewUtil.setVisibleOrGone(mLocalMobile, !onlySupportThirdAppLogin);

        mFaceAndGesturePwd.setContentInfo(AccountProvider.getInstance().getGesturePasswordText());
        mFaceAndGesturePwd.setButtonOne(arrow);
        mFaceAndGesturePwd.setOnClickListener(this);

        mLocalFace.setContentInfo(WwUtil.getString(StringRes7.face_label));
        // Starts as not entered; onFaceFileIdLoaded replaces the text once the face lookup
        // returns.
        mLocalFace.setButtonTwo(WwUtil.getString(StringRes7.face_not_entered));
        mLocalFace.setButtonOne(arrow);
        mLocalFace.setOnClickListener(this);
        // Shown only when face is enabled both in local config and for the current corp.
        ViewUtil.setVisibleOrGone(mLocalFace, WwUtil.localConfig.isFaceEnabled() && EnterpriseMgrProvider.getInstance().bOpenFaceOfCurrentCorpInfo());

        mDeviceList.setContentInfo(WwUtil.getString(StringRes7.device_list_label));
        mDeviceList.setRightIconDrawable(arrow);
        mDeviceList.setOnClickListener(this);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes6.setting_local_account);
        return null;
    }

    public final void initTopBarView() {
        // Id 1 carries the back icon and is the only id handled in onTopBarViewButtonClicked; id 2
        // carries the title.
        mTopBarView.setButton(1, DrawableRes6.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, StringRes7.account_setting_title);
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBarView();
        initItemView();
        // Device-list visibility is set after initItemView, by the device-manager flag alone.
        if(ConfigManager.getInstance().isDeviceManagerEnable()) {
            mDeviceList.setVisibility(View.VISIBLE);
        } else {
            mDeviceList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 both reload user and corp info and redraw the WeChat row.
        if (requestCode == 1) {
            mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
            corpBriefInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().GetCorpBriefInfo();
            updateView();
        } else if (requestCode == 2) {
            mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
            corpBriefInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().GetCorpBriefInfo();
            updateView();
        } else if (requestCode == 3) {
            // Code 3 comes from the gesture verify web page; gesture config opens only on
            // RESULT_OK.
            if (resultCode == RESULT_OK) {
                startActivity(AccountProvider.getInstance().createIntent_SettingGestureConfigActivity());
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == IdRes5.local_login_password) {
            onPasswordItemClicked();
        } else if (id == IdRes5.local_wechat) {
            // Without corp info the bind state is unknown, so the click is logged and dropped.
            if (this.corpBriefInfo == null) {
                Logger.warn(TAG, "onClick setting_local_account_wechat corpBriefInfo==null ");
                return;
            }

            if (!corpBriefInfo.isLocalBindWx) {
                EnterpriseMgrProvider.getInstance().localDoBindWeixin(this, new ICommonLoginCallback() {
                    @Override
                    public void onLogin(int errorCode, int localCode, int step, String errorMsg) {
                        Logger.log(Log.INFO, TAG,
                                "localDoBindWeixin errorCode:" + errorCode + ",localCode:" + localCode + ",step:" + step);

                        if (errorCode != 0) {
                            if (!StringUtils.isBlankString(errorMsg)) {
                                DialogUtil.showAlertDialogWithListener(SettingLocalAccountActivity.this, null, errorMsg, WwUtil.getString(StringRes7.dialog_ok), null, new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialog, int which) {
                                             dialog.dismiss();
                                         }
                                     });
                            } else {
                                ToastUtil.showToastRes(StringRes7.bind_wechat_failed);
                            }
                        } else {
                            corpBriefInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().GetCorpBriefInfo();
                            ThreadUtil.postToMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateView();
                                }
                            });
                        }
                    }
                });
            } else {
                // When already bound, the unbind page opens only if VersionCheck allows it;
                // otherwise the click does nothing.
                if (VersionCheck.isWechatUnbindEnabled()) {
                    unbindWeixin();
                }
            }
        } else if (id == IdRes5.local_face) {
            // A blank id from the last face lookup starts enrolment; otherwise the detail page
            // opens for that id.
            if (StringUtils.isBlankString(mFaceFileId)) {
                startFaceAdd();
            } else {
                AttendanceManager.getInstance().startAttendanceFaceDetail(
                        this, AccountProvider.getInstance().getVid(), mFaceFileId);
            }
        } else if (id == IdRes5.device_list) {
            com.tencent.wework.setting.controller.DeviceListActivity.start(this);
        } else if (id == IdRes5.local_mobile) {
            modifyPhoneNumber();
        } else if (id == IdRes5.face_and_gesture_pwd) {//gesture
            // The third-party device lock comes first: a web verify page opens with request code
            // 3, and onActivityResult continues to gesture config on success. Otherwise a
            // shared-preference flag chooses between the gesture config page and the gesture
            // password page, which is built with 64.
            if (ConfigManager.getInstance().getThirdDeviceLockEnable()) {
                String url = AccountProvider.getInstance().get3rdH5VerifyUrl_GesturePasswordManager("verify_lock");
                startActivityForResult(WebNavigator.getInstance().obtainVerifyIntent_JsWebActivity(this, url, false), 3);
            } else if (SharedPreferenceUtil.isGestureConfigPageEnabled()) {
                startActivity(AccountProvider.getInstance().getSettingGestureConfigIntent());
            } else {
                startActivity(AccountProvider.getInstance().createIntent_SettingGesturePwdActivity(64));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the account red point read with this page's keys each time the page is paused.
        ConfigManager.getInstance().markRedRead("rp.setting.account", mSuperSettingCanShowRedItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        mTopBarView.refreshView();
        // Requests user info again with true, passing this page, which implements
        // UserInfo.UserInfoUpdateListener.
        AccountProvider.getInstance().getLoginUserInfo(this, true);
        // Face state is looked up again on every resume, so the row is current after returning
        // from enrolment.
        if (WwUtil.localConfig.isFaceEnabled()) {
            loadUserFace();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // Only id 1 is handled; it closes the page through doBackClicked.
        switch (buttonId) {
            case 1:
                doBackClicked();
                break;
            default:
                break;
        }
    }

    public final void doBackClicked() {
        finish();
    }

    @Override
    public void onUserInfoUpdate(User user, UserInfo userInfo) {
        Logger.v(TAG, "update");
        // userInfo must not be null, because its mobile is read below.
        mUserInfo = userInfo;
        corpBriefInfo = Application.getInstance().GetProfileManager().GetCurrentProfile().GetCorpBriefInfo();
        updateView();
        // updateView touches only the WeChat row, so the mobile row is set here separately.
        mLocalMobile.setButtonTwo(mUserInfo.mobile);
    }

    /**
     * 更新微信item 显示状态
     */
    public void updateView() {
        if (this.corpBriefInfo == null) {
            Logger.warn(TAG, "updateView corpBriefInfo==null ");
            return;
        }

        // Unlike initItemView, a bound row shows its arrow when unbinding is enabled, matching the
        // onClick branch that opens the unbind page.
        if (corpBriefInfo.isLocalBindWx) {
            mLocalWx.setButtonTwo(new String(this.corpBriefInfo.wxNickName));
            if (VersionCheck.isWechatUnbindEnabled()) {
                mLocalWx.setArrowVisible(true);
            } else {
                mLocalWx.setArrowVisible(false);
            }
        } else {
            mLocalWx.setButtonTwo(WwUtil.getString(StringRes7.wechat_not_bound));
            mLocalWx.setArrowVisible(true);
        }
    }

    /**
     * Empty override, so this page runs no red-point refresh of its own.
     */
    @Override
    public void refreshRedPoint() {
    }
}
