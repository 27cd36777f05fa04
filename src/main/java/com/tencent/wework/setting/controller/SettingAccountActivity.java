/*
 * Shows the signed-in user's WeChat binding and mobile number as two rows, lets an unbound user
 * bind WeChat, and starts the phone-number change flow from the mobile row. mUserInfo is loaded in
 * initData and replaced when new info arrives, either from onActivityResult after the number
 * change or from onUserInfoUpdate, and updateView follows each time. The mobile row's red point
 * lives in ConfigManager2 under "rp.setting.mobile": a click marks it clicked, refreshRedPoint
 * redraws it, and onPause marks the account group read. initData must run before initItemView,
 * because getMobileAccount reads mUserInfo.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.AccountProvider;
import unnamed.ConfigManager2;
import unnamed.DrawableRes6;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.Logger7;
import unnamed.StringRes7;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

/**
 * 账号设置Activity
 */
public class SettingAccountActivity extends SuperActivity implements 
    View.OnClickListener,
    TopBarView.OnButtonClickListener,
    UserInfo.UserInfoUpdateListener {

    private static final String TAG = "SettingAccountActivity";

    // 顶部Topbar
    private TopBarView mTopBarView;
    
    public CommonItemView mWeiXinAccount;
    
    public CommonItemView mMobileAccount;
    
    public TextView mChangeTipsTV;

    private UserInfo mUserInfo = null;

    /**
     * Red-point keys this screen can show; initData hands the array to the inherited
     * mSuperSettingCanShowRedItem, which onPause passes to markRedRead.
     */
    public String[] mSettingCanShowRedItem = {
        "rp.setting.mobile",
    };
    /**
     * Needs mUserInfo to be set; it is read in initData and replaced in onActivityResult and
     * onUserInfoUpdate.
     */
    public final String getMobileAccount() {
        return mUserInfo.getFullMobileNumber();
    }

    @Override
    public void bindView() {
        super.bindView();

        mTopBarView = (TopBarView) findViewById(IdRes5.top_bar_view);
        mWeiXinAccount = (CommonItemView) findViewById(IdRes5.weixin_account_item);
        mMobileAccount = (CommonItemView) findViewById(IdRes5.mobile_account_item);
        mChangeTipsTV = (TextView) findViewById(IdRes5.change_tips_text);
    }

    public final void doBackClicked() {
        finish();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        mUserInfo = AccountProvider.get().getLoginUserInfo(this);
        mSuperSettingCanShowRedItem = mSettingCanShowRedItem;
    }


    public void initItemView() {
        
        // Only the mobile row gets this drawable as its first button; the WeChat row has none.
        Drawable dialogBtnBgImageDrawable = getResources().getDrawable(DrawableRes6.mobile_item_button);

        mWeiXinAccount.setContentInfo(WwUtil.getString(StringRes7.setting_account_weixin));
        // A bound account shows the nickname and no accessory, while an unbound one shows the
        // unbound label and the accessory, since only then does a click act. updateView repeats
        // this branch, so the two must stay in step.
        if (EnterpriseMgrProvider.get().isBindWeixin()) {
            mWeiXinAccount.setButtonTwo(AccountProvider.get().getWxNickName());
            mWeiXinAccount.setAccessoryVisible(false);
        } else {
            mWeiXinAccount.setButtonTwo(WwUtil.getString(StringRes7.setting_account_unbound));
            mWeiXinAccount.setAccessoryVisible(true);
        }
        mWeiXinAccount.setOnClickListener(this);

        mMobileAccount.setContentInfo(WwUtil.getString(StringRes7.setting_account_mobile));
        mMobileAccount.setButtonTwo(getMobileAccount());
        mMobileAccount.setButtonOne(dialogBtnBgImageDrawable);
        mMobileAccount.setOnClickListener(this);
        
        refreshRedPoint();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes6.setting_account_layout);
        return null;
    }

    public final void initTopBarView() {
        mTopBarView.setButton(
                1,
                DrawableRes6.top_bar_back,
                0);

        mTopBarView.setButton(
                2,
                0,
                StringRes7.setting_account_title);

        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTopBarView();
        initItemView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case 1:
            // Request code 1 is the one onClick uses for the phone-number change, so the user info
            // is read again and the rows are redrawn on return, whatever the result code.
            mUserInfo = AccountProvider.get().getLoginUserInfo(this);
            updateView();
            break;
        default:
            break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes5.weixin_account_item) {
            // On a bound WeChat row, a click does nothing except the red-point refresh below.
            if (!EnterpriseMgrProvider.get().isBindWeixin()) {
                // 未绑定微信
                EnterpriseMgrProvider.get().localDoBindWeixin(this, new ICommonLoginCallback() {
                    @Override
                    public void onLogin(int result, int agent, int type,
                            String data) {
                        // Result 0 means success; the WeChat info is refreshed before updateView
                        // so the new nickname is shown.
                        if (result == 0) { // 绑定成功
                            AccountProvider.get().updateWxInfo();
                            updateView();
                        } else {
                            // A blank error text from the callback falls back to the generic
                            // bind-failed message.
                            if (StringUtils3.isBlankString(data)) {
                                ToastUtil2.showToastRes(StringRes7.bind_weixin_failed);
                            } else {
                                ToastUtil2.showToast(data);
                            }
                        }
                    }
                });
            }
        } else if (id == IdRes5.mobile_account_item) {
            // The argument 2 goes straight to PhoneNumberModifyConfirmActivity, and the reply
            // comes back under request code 1.
            Intent i = PhoneNumberModifyConfirmActivity.createIntent(this, 2);
            startActivityForResult(i, 1);
            // Marking the key clicked before refreshRedPoint runs clears the dot on this screen at
            // once.
            ConfigManager2.get().setItemRedClicked("rp.setting.mobile");
        }
        
        refreshRedPoint();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen marks the account group read for the keys held in
        // mSuperSettingCanShowRedItem.
        ConfigManager2.get().markRedRead(
                "rp.setting.account",
                mSuperSettingCanShowRedItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the login user info again on every resume, passing this activity and a true
        // flag, and does not keep a result here.
        AccountProvider.get().getLoginUserInfo(this, true);
    }

    @Override
    public void onTopBarViewButtonClicked(View topBarView, int which) {
        switch (which) {
        case 1:
            doBackClicked();
            break;
        default:
            break;
        }
    }

    @Override
    public void onUserInfoUpdate(User oldUserProfile, UserInfo newUserInfo) {
        Logger7.v(TAG, "update");
        // The new info replaces the stored copy and both rows are redrawn; the old profile is not
        // used.
        mUserInfo = newUserInfo;
        updateView();
    }
    
    @Override
    public void refreshRedPoint() {
        mMobileAccount.setRedPointVisible(
                ConfigManager2.get().isShowItemRed(
                        "rp.setting.mobile"));
    }

    /**
     * Redraws the text of both rows from mUserInfo and the current WeChat binding, without
     * touching click listeners or the red point.
     */
    public void updateView() {
        
        mMobileAccount.setButtonTwo(getMobileAccount());
        
        if (EnterpriseMgrProvider.get().isBindWeixin()) {
            mWeiXinAccount.setButtonTwo(AccountProvider.get().getWxNickName());
            mWeiXinAccount.setAccessoryVisible(false);
        } else {
            mWeiXinAccount.setButtonTwo(WwUtil.getString(StringRes7.setting_account_unbound));
            mWeiXinAccount.setAccessoryVisible(true);
        }
    }
}
