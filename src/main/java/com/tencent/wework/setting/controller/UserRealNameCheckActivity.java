/*
 * Collects a name on one screen, runs a real-name check on it and closes the screen once the check
 * succeeds. A tap on the check button compares the entered name with the login user's zhName and
 * asks for confirmation if they differ. submitRealNameCheck then picks a path. When SaaS real-name
 * is off, it checks directly, binds WeChat first, or falls back to the ID-card entry page. When it
 * is on, it either starts identity recognition or calls CheckUserRealName and hands the result to
 * onCheckResult. The ID pages are started for a result, and onActivityResult closes this screen
 * when either returns RESULT_OK.
 */
package com.tencent.wework.setting.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.setting.views.CommonEditTextItemView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.IDVerifyServiceDispatcher;
import com.tencent.weworklocal.foundation.utils.RealNameUtil;

import unnamed.ActivityPresenter;
import unnamed.ActivityStackManager2;
import unnamed.AccountProvider;
import unnamed.ConfigManager2;
import unnamed.DialogUtil;
import unnamed.DrawableRes6;
import unnamed.EnterpriseMgrProvider;
import unnamed.FaceVerifyState;
import unnamed.IdRes5;
import unnamed.IdentityRecognitionManager;
import unnamed.LayoutRes6;
import unnamed.Logger7;
import unnamed.StringRes7;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.WebNavigator;

//SUPPRESS CHECKSTYLE
public class UserRealNameCheckActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    /**
     * Maximum name length, applied by the LengthFilter in initEditText, so input longer than 20
     * characters is cut at the filter.
     */
    private static final int NAME_LIMIT = 20;
    /**
     * Passed as the tag to every Logger7 call in this class.
     */
    public static final String TAG = "UserInfoEditActivity";
    private Context mContext = null;
    private TopBarView mTopBarView = null;
    private Dialog mProgress = null;

    /**
     * Stays null when there is no current enterprise entity; submitRealNameCheck treats null as
     * not bound and offers WeChat binding.
     */
    private GrandLogin.CorpBriefInfo corpBriefInfo;
    /**
     * When non-null, initEditText prefills the name field with it and puts the cursor at the end.
     */
    private String mEditValue = null;
    private View mRootView = null;
    private String mTitle = null;
    private WWIconButton mCheckButton = null;
    private CommonEditTextItemView mEditText = null;
    /**
     * On the SaaS path, true sends submission to identity recognition with the card id instead of
     * the server name check.
     */
    private boolean mHasUseNameCheck = false;
    private CommonEditTextItemView mCardIdEditText = null;

    /**
     * The extra key must match the one initData reads, or the screen falls back to default Params.
     */
    public static Intent createIntent(Context context, Params params) {
        Intent intent = new Intent(context, UserRealNameCheckActivity.class);
        intent.putExtra("extra_key_intent_data_params", (Parcelable)params);
        return intent;
    }

    /**
     * Starts as a default instance, so mParams is non-null even before initData runs.
     */
    private Params mParams = new Params();

    @Override
    public void bindView() {
        super.bindView();

        this.mRootView = findViewById(IdRes5.root_view);
        this.mTopBarView = (TopBarView) findViewById(IdRes5.top_bar_view);
        this.mEditText = (CommonEditTextItemView) findViewById(IdRes5.name_edit_text);
        this.mCardIdEditText = (CommonEditTextItemView) findViewById(IdRes5.card_id_edit_text);
        this.mEditText.setBottomDividerVisible(false);
        this.mCheckButton = (WWIconButton) findViewById(IdRes5.check_button);
        // Stays disabled until mTextWatcher sees a non-empty name.
        this.mCheckButton.setEnabled(false);
        this.mCheckButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A missing login user counts as a mismatch, so the confirmation dialog is shown
                // in that case too.
                if (UserRealNameCheckActivity.this.isSameAsLoginUserName(UserRealNameCheckActivity.this.mEditText.getContentEditText())) {
                    submitRealNameCheck();
                } else {
                    DialogUtil.showConfirmDialog(UserRealNameCheckActivity.this, "", WwUtil.getString(StringRes7.realname_name_not_same_tip), WwUtil.getString(StringRes7.confirm), WwUtil.getString(StringRes7.cancel), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button submits; the dialog is dismissed on either
                            // choice.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                submitRealNameCheck();
                            }
                            dialog.dismiss();
                        }
                    });
                }
            }

        });
    }

    /**
     * 先绑定微信，绑定成功后再校验实名
     */
    public final void bindWxAndCheckUserRealName() {
        // Binds WeChat first. On errCode 0 it re-reads the corp brief info so later checks see the
        // current state, then runs checkUserRealName. Any other code shows a dialog whose positive
        // button opens the ID-card page.
        EnterpriseMgrProvider.get().localDoBindWeixin(UserRealNameCheckActivity.this, new ICommonLoginCallback() {
            @Override
            public void onLogin(int errCode, int justGoWebVerify, int hasFetchWeiXinCode, String wxUserName) {
                Logger7.log(4, TAG, "localDoBindWeixin errorCode:" + errCode + ",localCode:" + justGoWebVerify + ",step:" + hasFetchWeiXinCode);
                switch (errCode) {
                    case 0:
                        // 绑定成功
                        if (EnterpriseMgrProvider.get().getCurrentEnterpriseEntity() != null) {
                            corpBriefInfo = EnterpriseMgrProvider.get().getCurrentEnterpriseEntity().getCorpBriefInfo();
                        } else {
                            Logger7.error(TAG, "UserRealNameCheckActivity bindWxAndCheckUserRealName getCurrentEnterpriseEntity is null");
                        }
                        // 进入实名认证流程
                        checkUserRealName();
                        break;
                    default:
                        String str;
                        // The message resource is chosen by whether wxUserName is blank; both are
                        // formatted with wxUserName.
                        if (StringUtils3.isBlankString(wxUserName)) {
                            str = WwUtil.formatString(StringRes7.realname_check_failed_tip, wxUserName);
                        } else {
                            str = WwUtil.formatString(StringRes7.bind_weixin_failed_tip, wxUserName);
                        }
                        DialogUtil.showConfirmDialog(UserRealNameCheckActivity.this, null, str, WwUtil.getString(StringRes7.confirm), WwUtil.getString(StringRes7.cancel), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    goUserRealNameCardIdCheckPage2();
                                }
                            }

                        });
                        break;
                }
            }
        });
    }

    public final void doBackClicked() {
        finish();
    }
    
    /**
     * Uses the top activity of the stack as the dialog host instead of this instance. The positive
     * button leads to the ID-card page.
     */
    public final void showCheckFailedDialog() {
        DialogUtil.showConfirmDialog(ActivityStackManager2.get().getTopActivity(), null, WwUtil.getString(StringRes7.realname_check_failed_tip), WwUtil.getString(StringRes7.go_card_id_check),
                WwUtil.getString(StringRes7.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            goUserRealNameCardIdCheckPage2();
                        }
                    }
                });
    }
    
    /**
     * Returns true only when a login user exists and its zhName equals the given name;
     * TextUtils.equals also treats two nulls as equal.
     */
    public final boolean isSameAsLoginUserName(String userName) {
        UserInfo loginUserInfo = AccountProvider.get().getLoginUserInfo(null);
        if (loginUserInfo == null) {
            return false;
        }
        String loginUserName = loginUserInfo.zhName;
        return TextUtils.equals(userName, loginUserName);
    }

    /**
     * Sends only the name, with three empty strings for the other fields. Progress is shown before
     * the call and dismissed in the callback. On success it refreshes the login user info and
     * finishes without setting a result, unlike onCheckResult.
     */
    public final void checkUserRealName() {
        String name = mEditText.getContentEditText();
        DialogUtil.showProgress(this, WwUtil.getString(StringRes7.checking));
        
        DepartmentService.getDepartmentService().CheckUserRealName(name, "", "", "", new ICommonResultCallback() {
            
            @Override
            public void onResult(int errorCode) {
                Logger7.debug(TAG, "CheckUserRealName onResult", errorCode, name);
                DialogUtil.dismissProgress(UserRealNameCheckActivity.this);
                if (errorCode == 0) {
                    AccountProvider.get().updateLoginUserInfo(null, true);
                    UserRealNameCheckActivity.this.finish();
                } else {
                    showCheckFailedDialog();
                }
            }
        });
    }
    
    /**
     * Configures the shared IdentityRecognitionManager singleton and then hands control to the
     * agreement activity, where recognition continues. Because the manager is shared, each call
     * replaces any earlier callback and input.
     */
    public final void startIdentityRecognition(String name, String cardId) {
        final IdentityRecognitionManager manager = IdentityRecognitionManager.getManagerInstance();
        manager.setVerifyType(IDVerifyServiceDispatcher.IDVerifyType.SAAS);
        // Stops any recognition already running before the new configuration is applied.
        manager.stopRecognition();
        manager.setVerifyFlag(false);

        FaceVerifyState state = new FaceVerifyState();
        state.state = 3;
        state.checkOpenEyes = false;
        // Two statements share this line: liveFace is cleared, then the finished state is passed
        // to the manager.
        state.liveFace = false;        manager.setLiveState(state);

        manager.setResultCallback(new IdentityRecognitionManager.ResultCallback() {

            @Override
            public void onSequence(String serviceType) {
            }

            @Override
            public void onPin(String pin) {
            }

            @Override
            public void onFail() {
                // The error code is read from the manager at failure time. It is shown as a toast
                // first, then either opens the upload-ID page with a banner for one code or shows
                // a generic failure toast.
                int errorCode = manager.getErrorCode();
                ToastUtil2.showToast(IdentityRecognitionManager.getErrorMessageWithDefault(errorCode,
                        true));
                if (errorCode == 191328006) {
                    Intent intent = UserRealNameUploadIdActivity.newIntentWithBanner(UserRealNameCheckActivity.this,
                            mEditText.getContentEditText(), true);
                    startActivity(intent);
                } else {
                    ToastUtil2.showFailToast(WwUtil.getString(StringRes7.realname_verify_failed));
                }
            }

            @Override
            public void onDone() {
                ToastUtil2.showSuccessToast(WwUtil.getString(StringRes7.realname_verify_success));
                AccountProvider.get().updateLoginUserInfo(null, true);
            }
        });


        // Input is set after the callback and live state, just before the agreement screen is
        // launched.
        manager.setInputInfo(name, cardId);
        Intent intent = ConfigManager2.get().obtainIntent_IdentityRecognitionAgreementActivity(this);
        startActivity(intent);
    }

    /**
     * 进入实名认证身份证输入流程
     */
    public void goUserRealNameCardIdCheckPage2() {
        // A foreign corp whose login user is not from a special country goes to the international
        // page with request 10002; all others go to the ID-card page with 10003. onActivityResult
        // handles both codes.
        Logger7.info(TAG, "goUserRealNameCardIdCheckPage()", EnterpriseMgrProvider.get().isForeignCorp());
        if (EnterpriseMgrProvider.get().isForeignCorp() && !UserRealNameCardIdCheckActivity.isLoginUserFromSpecialCountry()) {
            InternationalIdentityActivity.Param param = new InternationalIdentityActivity.Param();
            param.name = mEditText.getContentEditText();
            InternationalIdentityActivity.launchForResult(this, 10002, param);
        } else {
            UserRealNameCardIdCheckActivity.Param param = new UserRealNameCardIdCheckActivity.Param();
            param.name = mEditText.getContentEditText();
            UserRealNameCardIdCheckActivity.launchForResult(this, 10003, param);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        this.mContext = context;

        if (EnterpriseMgrProvider.get().getCurrentEnterpriseEntity() != null) {
            corpBriefInfo = EnterpriseMgrProvider.get().getCurrentEnterpriseEntity().getCorpBriefInfo();
        } else {
            Logger7.error(TAG, "UserRealNameCheckActivity init data bug getCurrentEnterpriseEntity is null");
        }

        if (getIntent() != null) {
            mParams = getIntent().getParcelableExtra("extra_key_intent_data_params");
        }
        if (mParams == null) {
            mParams = new Params();
        }

    }

    /**
     * Only afterTextChanged acts: the button is enabled exactly when the name field holds at least
     * one character.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mEditText.getContentEditText().length() > 0) {
                mCheckButton.setEnabled(true);
            } else {
                mCheckButton.setEnabled(false);
            }
        }
    };

    /**
     * Attaches the watcher and length filter before any prefill, sets the cursor after the
     * prefilled text, then opens the soft keyboard on the field.
     */
    public final void initEditText() {
        mEditText.getContentEditTextView().addTextChangedListener(mTextWatcher);
        mEditText.getContentEditTextView().setFilters(new InputFilter[] { new InputFilter.LengthFilter(NAME_LIMIT) });
        if (mEditValue != null) {
            mEditText.setContentEditText(mEditValue);
            mEditText.getContentEditTextView().setSelection(mEditText.getContentEditText().length());
        }
        WwUtil.showSoftInput(mEditText.getContentEditTextView());
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes6.user_real_name_check_activity);
        return null;
    }

    public final void initRootView() {
        mRootView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                WwUtil.hideSoftInputFromView(v);
                // Returning false leaves the touch unconsumed, so the keyboard hides without
                // blocking other handling.
                return false;
            }
        });
    }

    public final void initTopView() {
        // Index 1 is the back button; onTopBarViewButtonClicked reacts only to that index.
        mTopBarView.setButton(1, DrawableRes6.icon_back, 0);
        mTopBarView.setButton(2, 0, WwUtil.getString(StringRes7.realname_check_title));
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        initRootView();
        initTopView();
        initEditText();
    }

    /**
     * The single entry point for submission, reached directly or after the name-mismatch
     * confirmation.
     */
    public final void submitRealNameCheck() {
        if (!RealNameUtil.INSTANCE.useSaasRealName()) {
            WwUtil.hideSoftInput(this);
            // When resetAddAccountState returns false, neither WeChat binding nor a direct check
            // is tried and the user goes to the ID-card page.
            if (LoginModeUtil.getWeixinLogin().resetAddAccountState()) {
                // A direct check needs corp info that reports isLocalBindWx; otherwise the user is
                // asked to bind WeChat first.
                if (corpBriefInfo != null && corpBriefInfo.isLocalBindWx) {
                    checkUserRealName();
                } else {
                    DialogUtil.showConfirmDialog(UserRealNameCheckActivity.this, null, WwUtil.getString(StringRes7.bind_weixin_tip),
                            WwUtil.getString(StringRes7.bind_weixin),
                            WwUtil.getString(StringRes7.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        bindWxAndCheckUserRealName();
                                    }
                                    dialog.dismiss();
                                }
                            });
                }

            } else {
                // 如果都不能走实名认证，引导用户输入身份证验证
                goUserRealNameCardIdCheckPage2();
            }
        } else {
            if (mHasUseNameCheck) {
                String cardId = mCardIdEditText.getContentEditText();
                String name = mEditText.getContentEditText();
                // Both fields must be non-empty; otherwise the tap does nothing and shows no
                // message.
                if (cardId .length()> 0 && name.length() > 0) {
                    startIdentityRecognition(name, cardId);
                }

            } else {
                // Returns without hiding the keyboard or showing progress when checkAvailable
                // fails.
                if (!ActivityPresenter.checkAvailable(this)) {
                    return;
                }
                WwUtil.hideSoftInput(this);
                final String name = mEditText.getContentEditText();
                DialogUtil.showProgress(this, WwUtil.getString(StringRes7.checking));
                // The lambda captures the final name, so the logged and checked name is the one
                // submitted even if the field changes before the callback.
                DepartmentService.getDepartmentService().CheckUserRealName(name, "", "", "", errorCode ->
                        this.onCheckResult(name, errorCode)
                );
            }
        }
    }

    /**
     * Handles the SaaS-path check result. Code 0 reports, refreshes the login user, sets
     * RESULT_OK, finishes and then refreshes the top JS web page. Code 5100 only shows an alert
     * and keeps the user here. Any other code opens the ID-card page.
     */
    private void onCheckResult(String name, int errorCode) {
        Logger7.info(TAG, "CheckUserRealName onResult", errorCode, name);
        DialogUtil.dismissProgress(UserRealNameCheckActivity.this);
        if (errorCode == 0) {
            SS.report(78502798, "realname_realname_change_real", 1);
            AccountProvider.get().updateLoginUserInfo(null, true);
            setResult(RESULT_OK);
            finish();
            refreshJsWebAfterIdCheck();
        } else if (errorCode == 5100) {
            DialogUtil.showAlertDialog(this, null, WwUtil.getString(StringRes7.realname_cert_from_saas_tip), WwUtil.getString(StringRes7.i_know), null);
        } else {
            goUserRealNameCardIdCheckPage2();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
            case 10002:
            case 10003:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the show event once for each creation of the activity.
        StatisticsUtil.report(78502798, "realname_realname_show", 1);
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int index) {
        WwUtil.hideSoftInputFromView(v);
        if (index == 1) {
            doBackClicked();
        }
    }

    /**
     * 刷新JsWeb页面在身份验证成功后。
     */
    public static void refreshJsWebAfterIdCheck() {
        if (WebNavigator.get().getTopActivityIsJsWebActivity()) {
            WebNavigator.get().refreshTopJsWebActivity();
            Logger7.info(TAG, "refreshJsWebAfterIdCheck \u5b9e\u540d\u8ba4\u8bc1\u5b8c\uff0c\u5237\u65b0 jsweb \u9875\u9762");
        } else {
            Logger7.error(TAG, "refreshJsWebAfterIdCheck \u5b9e\u540d\u8ba4\u8bc1\u5b8c\uff0c\u5237\u65b0 jsweb \u9875\u9762\u5931\u8d25\uff0c\u6808\u9876\u4e0d\u662f JsWebActivity");
        }
    }

    /**
     * Intent payload for this screen; only pageType is parceled, so any new field must be written
     * and read in the same order.
     */
    public static class Params implements Parcelable {
        public int pageType = 0;

        @Override
        public int describeContents() {
            // No file descriptors are parceled, so the flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.pageType);
        }

        public Params() {
        }

        public Params(Parcel in) {
            this.pageType = in.readInt();
        }

        /**
         * Required by Parcelable, and used when initData reads the extra back from the intent.
         */
        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel source) {
                return new Params(source);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };
    }

    /**
     * 启动实名认证修改的页面
     */
    public static Intent obtainIntent(Context context) {
        Params param = new Params();
        Intent intent = createIntent(context, param);
        return intent;
    }
}
