/*
 * Screen for sending a contact request or invite with an editable greeting, shown through
 * FriendsAddSendApplicationAnimationView. makeIntent parks the target user in the BaseUser cache
 * and packs the parameters; initData reads both back, then initView loads the login user, fills
 * the editor with a default greeting and shows the animated card. Text typed in the editor is
 * copied, cut to 49 characters, onto the card. When the view's send animation starts, the greeting
 * is read from the card and sent by one of two ContactService calls, and onSendInviteResult picks
 * the toast, dialog and activity result from the returned code.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.friends.api.WechatContactSendVerifyActivity_Params;
import com.tencent.wework.friends.views.FriendsAddSendApplicationAnimationView;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ILoginCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.DrawableRes15;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.FriendsAddManager;
import unnamed.FriendsTipsResIds;
import unnamed.LayoutRes14;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.ResourceIds28;
import unnamed.StringUtil3;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;

public class WechatContactSendVerifyActivity extends SuperActivity  implements FriendsAddSendApplicationAnimationView.Callback4 {
    private static final String TAG = "WechatContactSendVerifyActivity";
    public static final String EXTRA_KEY_INTENT_DATA_PARAMS = "extra_key_intent_data_params";


    private ClearableEditText mEditText = null;
    public FriendsAddSendApplicationAnimationView mAnimationView;

    public User mOperateUser;
    public UserInfo mUserInfo = null;
    private boolean mInitShow = false;

    private Integer mOnInviteSendResult = null;
    private String mOnInviteSendErrMsg = null;

    private Common.UserInfo mWxUserInfo = null;

    public WechatContactSendVerifyActivity_Params mParams = new WechatContactSendVerifyActivity_Params();

    /**
     * Null until set; getDefaultGreet sets it to false on its non-C2C path, and onAnimationStart2
     * saves only when it holds true.
     */
    private Boolean mCanSaveGreet;  //标识本次的自定义问候语是否总是保存

    /**
     * Set when sending starts so onAnimationFinish leaves closing to onSendInviteResult.
     */
    private boolean isSent = false;

    public void initSendButton() {
        mAnimationView.getSendButton().setText(ResourceIds28.send_application);
    }

    @Override
    public void onAnimationStart2() {
        Logger7.d(TAG, "onApplicationSend");
        this.mOnInviteSendResult = null;
        this.mOnInviteSendErrMsg = null;

        isSent = true;
        if (mCanSaveGreet != null && mCanSaveGreet) {
            //保存
            FriendsAddManager.setFriendAddApplyGreet(getDescText());
            mCanSaveGreet = false;
        }

        handleSendInvite();
    }

    @Override
    public void onAnimationFinish() {
        if (!isSent) {
            finish();
        }
    }

    @Override
    public boolean canSend() {
        return true;
    }

    public boolean isFromContactPage() {
        return mParams.fromPage == 1;
    }

    /**
     * Returns "" when the view, its card or the card's text is missing or empty, so callers never
     * get null.
     */
    public final String getDescText() {
        if (mAnimationView == null || mAnimationView.getBusinessCardView() == null || StringUtil3.isEmpty(mAnimationView.getBusinessCardView().getDesc())) {
            return StringUtil3.nullToEmpty("");
        }
        return StringUtil3.nullToEmpty(mAnimationView.getBusinessCardView().getDesc());
    }

    /**
     * The typed card text wins; only an empty card falls back to the default greeting for the
     * current corp name.
     */
    public String getSendGreet() {
        final String greet = getDescText();
        if (!TextUtils.isEmpty(greet)) {
            return greet;
        }
        return getDefaultGreet(getCorpShortName());
    }

    /**
     * Tries the login user's corp name first, then the current enterprise's short name, and turns
     * null into "".
     */
    public final String getCorpShortName() {
        String shortName = "";
        if (mUserInfo != null && mUserInfo.user != null) {
            shortName = mUserInfo.user.getCorpName();
        }

        if (TextUtils.isEmpty(shortName)) {
            shortName = EnterpriseMgrProvider.get().getCurrentCorpShortName();
        }

        return StringUtil3.nullToEmpty(shortName);
    }

    /**
     * For a C2C invite this is a fixed string. Otherwise a stored greeting is returned as is when
     * it is non-empty or when there is no login user, so the result can be empty. Failing that,
     * the name is the English name if the nick is available, else the real name; an empty corp
     * name or a personal-mode corp gives the name-only format, any other corp gives the
     * corp-and-name format, e.g. corp A and real name B fill add_friend_greet_with_corp_and_name
     * with A and B.
     */
    public String getDefaultGreet(String corpName) {
        String greet;
        if (mParams.isSendWechatC2CInvite) {
            greet = WwUtil.getString(ResourceIds28.wechat_c2c_invite_greet);
        } else {
            boolean useEnglishName = false;
            boolean hasUser = mUserInfo != null && mUserInfo.user != null;
            if (hasUser && mUserInfo.user.isNickAvailable()) {
                useEnglishName = true;
            }

            String addFriendApplyGreet = FriendsAddManager.getAddFriendApplyGreet();
            mCanSaveGreet = false;
            if (!TextUtils.isEmpty(addFriendApplyGreet) || !hasUser) {
                return addFriendApplyGreet;
            }
            if (StringUtil3.isEmpty(corpName)) {
                String resID;
                if (useEnglishName) {
                    resID = mUserInfo.user.getEnglishName();
                } else {
                    resID = mUserInfo.user.getUserRealName();
                }
                return WwUtil.formatString(ResourceIds28.add_friend_greet_with_name, resID);
            } else if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                String resID;
                if (useEnglishName) {
                    resID = mUserInfo.user.getEnglishName();
                } else {
                    resID = mUserInfo.user.getUserRealName();
                }

                return WwUtil.formatString(ResourceIds28.add_friend_greet_with_name, resID);
            } else {
                String resID;
                if (useEnglishName) {
                    resID = mUserInfo.user.getEnglishName();
                } else {
                    resID = mUserInfo.user.getUserRealName();
                }

                return WwUtil.formatString(ResourceIds28.add_friend_greet_with_corp_and_name, corpName, resID);
            }
        }
        return greet;
    }

    @Override
    public void bindView() {
        this.mEditText = (ClearableEditText) findViewById(FriendsTipsResIds.greet_edit_text);
        this.mAnimationView = (FriendsAddSendApplicationAnimationView) findViewById(FriendsTipsResIds.send_application_animation_view);
    }

    /**
     * Needs mUserInfo loaded, so initView calls it after fetching the login user.
     */
    public final void initEditText() {
        this.mEditText.setText(getDefaultGreet(getCorpShortName()));
        this.mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String textStr = s.toString();
                updateDescText(textStr);
            }
        });

        // Pushes the starting text to the card once, covering the case where the watcher did not
        // fire for the initial setText.
        updateDescText(this.mEditText.getText().toString());
    }

    /**
     * Two paths. Personal probable workmates get a first-invite request keyed by the target's
     * union id, and the callback passes an empty message. Everyone else goes through
     * OperateContact with the greeting from getSendGreet. In both, `visible` is only logged, and
     * onSendInviteResult runs whatever the view state.
     */
    public final void handleSendInvite() {
        Logger7.d(TAG, "handleSendInvite()", this.mParams.sourceType, this.mParams.isSendWechatC2CInvite, this.mParams.isPersonalProbableWorkmate, this.mParams.isWorkmateOut);
        if (mParams.isPersonalProbableWorkmate) {
            final Contact.PersonalCorpFirstInviteMemberReq req = new Contact.PersonalCorpFirstInviteMemberReq();
            // The union id is converted to bytes and wrapped as the single entry of the id array.
            req.unionIds = new byte[][]{StringUtil3.toBytes(this.mOperateUser.getInfo().unionid)};
            req.inviteType = 2;
            ContactService.getService().PersonModeCorpFirstInviteMembers(req, new ICommonResultDataCallback() {
                @Override
                public void onResult(int errCode, byte[] bytes) {
                    boolean visible = ViewUtil.isVisible(mAnimationView) && !isFinishing();

                    Logger7.d(TAG, "handleSendInvite()", "ContactService.PersonModeCorpFirstInviteMembers->onResult:", errCode, "b", visible);
                    onSendInviteResult(errCode, "");
                    // After the first-invite result, whatever its code, other screens are told
                    // that out-of-corp friends changed.
                    WwUtil.getNotificationCenter().postEvent("out_friend_changed", 0, 0, 0, null);
                }
            });
        } else {
            // The statistics report is made only for friend type 15, and it is labelled by which
            // page opened the screen; other pages report nothing.
            if (mParams.friendType == 15) {
                if (mParams.fromPage == 0) {
                    SS.report(79503252, "new_contacts_add_invite", 1);
                } else if (mParams.fromPage == 1) {
                    SS.report(79503252, "new_contacts_addtocontacts_invite", 1);
                }
            }


            // The last-but-one boolean is the inverse of isSendWechatC2CInvite, so the C2C mode
            // passes false there.
            ContactService.getService().OperateContact(14, getSendGreet(), this.mOperateUser, this.mParams.sourceType, true, !mParams.isSendWechatC2CInvite, mParams.recommendReason, new ICommonStringCallback() {
                @Override
                public void onResult(int errCode, final String errMsg) {
                    boolean visible = ViewUtil.isVisible(mAnimationView) && !isFinishing();
                    Logger7.d(TAG, "handleSendInvite()", "ContactService.OPERATE_TYPE_SEND_MSG->onResult:", errCode, "b", visible, errMsg);
                    onSendInviteResult(errCode, errMsg);
                }
            });
        }
    }

    /**
     * Code 0 shows a success toast, sets result 2 and finishes. 6101 offers binding WeChat and
     * sets result 4 at once. 219 and the generic branch show the server message and finish on OK,
     * but only the generic branch sets result 4. 207 hands over to the real-name check dialog.
     * 5105 closes silently. A failure with no message toasts, sets result 4 and finishes.
     */
    public void onSendInviteResult(final int errCode, final String errMsg) {
        if (errCode == 0) {
            ToastUtil2.showToastWithIcon(WwUtil.getString(ResourceIds28.send_success), DrawableRes15.app_icon_tips_success);
            setResult(2);
            finish();
        } else if (errCode == 6101) {
            DialogUtil.showDialog(WechatContactSendVerifyActivity.this, WwUtil.getString(ResourceIds28.bind_wechat_dialog_title), WwUtil.getString(ResourceIds28.bind_wechat_dialog_message), WwUtil.getString(ResourceIds28.bind_wechat_dialog_confirm), WwUtil.getString(ResourceIds28.bind_wechat_dialog_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    if (i == DialogInterface.BUTTON_POSITIVE){
                        // The bind flow is started and the activity finishes straight away without
                        // waiting for onLogin; on success the callback only toasts and refreshes
                        // the account's WeChat info.
                        EnterpriseMgrProvider.get().doBindWeixin(WechatContactSendVerifyActivity.this, false, new ILoginCallback() {
                            @Override
                            public void onLogin(int errCode, int hasFirstClient, int hasAuth) {
                                Logger3.log(TAG, "doBindWeixin()...", errCode, hasAuth);
                                if (errCode == 0) {
                                    ToastUtil2.showToast(WwUtil.getString(ResourceIds28.bind_wechat_success));
                                    MK.service(IAccount.class).updateWxInfo();
                                }
                            }
                        });
                        finish();
                    } else {
                        finish();
                    }
                }
            });
            setResult(4);
        } else if (errCode == 219) {
            DialogUtil.showDialog(WechatContactSendVerifyActivity.this, null, errMsg, WwUtil.getString(ResourceIds28.ok), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE){
                        finish();
                    }
                }
            });
        } else if (207 == errCode) {
            FriendsAddManager.showRealNameCheckDialog(this, errMsg, new ICommonResultCallback() {
                @Override
                public void onResult(int errCode) {
                    finish();
                }
            });
        } else if (5105 == errCode) {
            finish();
        } else if (!StringUtil3.isEmpty(errMsg)){
            DialogUtil.showDialog(WechatContactSendVerifyActivity.this, null, errMsg, WwUtil.getString(ResourceIds28.ok), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        setResult(4);
                        finish();
                    }
                }
            });
        } else {
            ToastUtil2.showToastWithIcon(WwUtil.getString(ResourceIds28.send_failed), DrawableRes15.app_icon_tips_fail);
            setResult(4);
            finish();
        }
    }

    /**
     * Only the card copy is cut. With 60 typed characters the card gets the first 49 and the
     * editor caret is moved to position 49, while the editor keeps all 60. A null text skips the
     * cut and caret move and is passed to the card as is.
     */
    public final void updateDescText(String textStr) {
        if (textStr != null){
            if (textStr.length() > 49) {
                textStr = textStr.substring(0, 49);
            }
            this.mEditText.setSelection(textStr.length());
        }

        this.mAnimationView.getBusinessCardView().setDescText(textStr);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        if (this.getIntent() != null) {
            // Replaces the default-built params; a missing extra yields null, which the next check
            // turns back into defaults.
            mParams = this.getIntent().getParcelableExtra(EXTRA_KEY_INTENT_DATA_PARAMS);
        }

        if (mParams == null) {
            mParams = new WechatContactSendVerifyActivity_Params();
        }

        // The user was stored by makeIntent; if the cache is empty, finish is requested, but this
        // method still returns normally.
        mOperateUser = BaseUser.getCacheUser();
        if (mOperateUser == null){
            finish();
        }
    }

    public final void initExtraViews() {

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set here directly, so null is returned instead of a root view.
        setContentView(LayoutRes14.activity_wechat_contact_send_verify);
        return null;
    }

    @Override
    public void initView() {
        // Loaded before initEditText because the default greeting reads the login user's names and
        // corp.
        mUserInfo = MK.service(IAccount.class).getLoginUserInfo(null);

        initEditText();
        initSendButton();
        initExtraViews();

        refreshView();

        // Registered last, after the view has been bound and shown, so send and finish callbacks
        // reach a fully set up screen.
        mAnimationView.setCallback(this);
    }

    public void refreshUserInfo() {
        this.mAnimationView.bindUserInfo(mUserInfo);
    }

    /**
     * Safe to call repeatedly from onReset and onResume: it rebinds the user and closes the edit
     * panel each time, but mInitShow lets show() run only on the first call.
     */
    public final void refreshView() {
        refreshUserInfo();

        this.mAnimationView.dismissEditPanel();

        if (!this.mInitShow) {
            this.mInitShow = true;
            this.mAnimationView.show();
        }
    }

    /**
     * Must be used to launch this screen, since initData reads the user only from the BaseUser
     * cache set here.
     */
    public static Intent makeIntent(Context context, WechatContactSendVerifyActivity_Params param, User user) {
        Intent intent = new Intent(context, WechatContactSendVerifyActivity.class);
        intent.putExtra(WechatContactSendVerifyActivity.EXTRA_KEY_INTENT_DATA_PARAMS, param);
        BaseUser.setCacheUser(user);
        return intent;
    }

    @Override
    public void onReset() {
        refreshView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Zero transitions before super.onCreate disable the window enter animation, leaving the
        // screen's own animation view to animate.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
        // Logs a fresh exception so the stack of whoever called finish is recorded.
        Logger7.log(4, TAG, "finish", new RuntimeException());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mAnimationView != null) {
            // Asks for fresh login info on each resume; the update is posted to the main looper so
            // refreshView touches views on the UI thread, whichever thread the listener runs on.
            MK.service(IAccount.class).getLoginUserInfo(new UserInfo.UserInfoUpdateListener() {
                @Override
                public void onUserInfoUpdate(User user, UserInfo info) {
                    mUserInfo = info;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            refreshView();
                        }
                    });
                }
            }, true);
        }
    }

}
