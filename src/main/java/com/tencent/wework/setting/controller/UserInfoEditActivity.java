/*
 * Edits one field of the logged-in user's profile, chosen by an integer edit type from the launch
 * intent: email, mobile, phone, gender, name, English name, job, a custom attribute by index, a
 * read-only superior value, or an external or custom attribute that holds text, a titled URL or a
 * selected app. initData reads the intent extras and the corp's non-editable field lists, and
 * initTitleAndValue picks the title and the starting value. initView then builds the top bar and
 * the editor for that type. A shared TextWatcher keeps mHasModification and the confirm button
 * current. Confirm runs validateInput and then submitEdit, which hands off to a per-type submit
 * method that calls DepartmentService; on success the screen sets result code 1 and usually
 * finishes. The static get/set/call helpers let the anonymous callbacks reach private state.
 */
package com.tencent.wework.setting.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.mm.api.FutureCallback;
import com.tencent.mm.api.IdKey_78503230;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.VerifyInputView;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.OpenapiDef;
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.login.util.LoginModeUtil;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.setting.api.ExternalAppSelectItem;
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback;
import com.tencent.weworklocal.foundation.callback.IGetIDCardInfoCallback;
import com.tencent.weworklocal.foundation.callback.IModifyMobileNumberCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.MobileVerifyDialog;
import unnamed.Logger2;
import unnamed.Callbacks;
import unnamed.MailManager;
import unnamed.StringUtil;
import unnamed.PrivacySettingHelper;
import unnamed.MailVerifyFlags;
import unnamed.SettingEngine;
import unnamed.UserManagerProvider;
import unnamed.ColorRes8;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.WebNavigator;
import unnamed.BaseAppItem;
import unnamed.StringRes7;
import unnamed.StyleRes;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.SaasLoginManager;
import unnamed.AppItem;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.AppVisibilityFilter;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.AppletNavigator;
import unnamed.WxAppProvider;
import unnamed.EnterpriseProvider;
import unnamed.EmailChecker;
import unnamed.Pair3;
import unnamed.ConfigManager2;
import unnamed.LengthInputFilter;

/**
 * Implements four listener interfaces, so the activity itself receives top bar clicks, gender row
 * clicks, verify-code dialog events and user info updates; each is registered by passing this in
 * the code below.
 */
public class UserInfoEditActivity extends SuperActivity implements
        TopBarView.OnButtonClickListener, View.OnClickListener, VerifyInputView.VerifyListener,
        UserInfo.UserInfoUpdateListener {
    /**
     * Set only by startEditActivityByValue, which launches from the application context.
     */
    private static final String LAUNCH_ACTION = "com.tencent.wework.userInfoEdit";
    public static final String EXTRA_KEY_EDIT_MOBILE = "extra_key_edit_mobile";
    public static final String EXTRA_KEY_EDIT_PHONE = "extra_key_edit_phone";
    public static final String EXTRA_KEY_EDIT_EMAIL = "extra_key_edit_email";
    /**
     * Negative flag: initData stores its inverse in mExternalInfoModifiable, so when the extra is
     * absent the external field counts as modifiable, as long as parsing
     * EXTRA_KEY_EDIT_EXTERNAL_INFO succeeded.
     */
    public static final String EXTRA_KEY_EDIT_EXTERNAL_FIELD_NON_MODIFIABLE = "extra_key_edit_external_field_non_modifiable";
    public static final String EXTRA_KEY_EDIT_GENDER = "extra_key_edit_gender";
    public static final String EXTRA_KEY_EDIT_SUPERIOR = "extra_key_edit_superior";
    /**
     * Carries a serialized AppletAttrProto.AttrInfo, which initData parses with parseFrom.
     */
    public static final String EXTRA_KEY_EDIT_EXTERNAL_INFO = "extra_key_edit_external_info";
    /**
     * Drives every branch in this class. Values handled: 1 email, 2 mobile, 3 phone, 4 gender, 5
     * name, 6 custom field at EXTRA_KEY_EDIT_CUSTOM_INDEX, 7 job, 8 external attribute, 10 English
     * name, 106 custom attribute edited through the external-attribute views, 107 superior.
     */
    public static final String EXTRA_KEY_EDIT_TYPE = "extra_key_edit_type";
    public static final String EXTRA_KEY_EDIT_VALUE = "extra_key_edit_value";
    public static final String EXTRA_KEY_EDIT_NAME = "extra_key_edit_name";
    public static final String EXTRA_KEY_EDIT_JOB = "extra_key_edit_job";
    /**
     * Index into mUserInfo.customAttrInfo.attrs; refreshCustomTitle checks that it is in range
     * before reading.
     */
    public static final String EXTRA_KEY_EDIT_CUSTOM_INDEX = "extra_key_edit_custom_index";
    public static final String TAG = "UserInfoEditActivity";
    /**
     * The result keys are filled by submitNormalEdit only for edit type 6, alongside
     * EXTRA_KEY_EDIT_TYPE.
     */
    public static final String RESULT_KEY_CUSTOM_INFO_INDEX = "result_key_custom_info_index";
    public static final String RESULT_KEY_CUSTOM_INFO_VALUE = "result_key_custom_info_value";
    public static final String RESULT_KEY_EXTERNAL_ATTR_INFO = "result_key_external_attr_info";
    /**
     * Not final: initData overwrites it from ConfigManager2 on every launch, and being static it
     * is shared by every instance. The name input filter and the name length check both read it.
     */
    private static int NAME_LIMIT;
    /**
     * The limits below are handed to LengthInputFilter or InputFilter.LengthFilter, or compared
     * with StringUtils3 character counts in validateInput.
     */
    private static final int ALIAS_LIMIT = 64;
    private static final int CUSTOM_CONTENT_LIMIT = 128;
    private static final int CUSTOM_WEB_TITLE_LIMIT = 32;
    private static final int CUSTOM_WXAPP_TITLE_LIMIT = 32;
    private static final int EMAIL_LIMIT = 64;
    private static final int EXTERNAL_INFO_LIMIT = 12;
    private static final int LENGTH_CUSTOM_LIMIT = 128;
    /**
     * Caps the phone number in validateInput and the superior input filter in initPhoneEdit2.
     */
    public static final int LENGTH_LIMIT = 32;
    /**
     * Replaced whenever reloadUserInfo or onUserInfoUpdate delivers fresher data, so never cache a
     * reference to its nested objects across those calls.
     */
    public UserInfo mUserInfo = null;
    public TopBarView mTopBarView = null;
    private TextView mEditTextHeader = null;
    public ClearableEditText mEditText = null;
    private TextView mDisableText = null;
    private View mWarnIcon = null;
    private TextView mTextInfoTips = null;
    private CommonItemView mRealNameView = null;
    private LinearLayout mEditContainer = null;
    private CommonItemView mGenderMale = null;
    private CommonItemView mGenderFemale = null;
    private LinearLayout mGenderContainer = null;
    private TextView mDisableExternalAppTips = null;
    private TextView mDisableExternalUrlTips = null;
    private View mEditInputContainer2 = null;
    private TextView mEditInputTips2 = null;
    private View mEditViewInputContainer2 = null;
    private ClearableEditText mEditInputView2 = null;
    private CommonItemView mEditInputItem = null;
    /**
     * Second value for URL-type external attributes: the URL itself, while mEditValue holds its
     * title.
     */
    private String mEditValue2 = null;
    private View mAppInputContainer = null;
    private TextView mAppSelectTips = null;
    private CommonItemView mAppCurItem = null;
    private TextView mAppClearItem = null;
    private TextView mUrlClearItem = null;
    private View mAppClearContainer = null;
    private View mUrlClearContainer = null;
    /**
     * Only first is written, with the field id whose modification warning was last produced.
     */
    private Pair3<Integer, Integer> mDispField;

    private LinearLayout mNameSelectContainer;
    private CommonItemView mNameSelectReal;
    private CommonItemView mNameSelectNick;
    private boolean mCurNickSelect;

    private Context mContext;
    private Handler mHandler;
    public View.OnClickListener mOnRealNameWaitClickListener;
    public View.OnClickListener mOnRealNameApplyClickListener;
    private Dialog mProgress;
    /**
     * Recomputed by mTextWatcher on each text change; updateConfirmBtnStatus turns it into the
     * enabled state of the confirm button.
     */
    private boolean mHasModification;
    /**
     * Baseline value: it seeds the input and isModified compares the current text against it. For
     * gender it stays unset.
     */
    public String mEditValue;
    private View mRootView;
    public String mTitle;

    private int mEditType;
    private String mMobileValue;
    private String mPhoneValue;
    private String mEmailValue;
    private String mNameValue;
    private String mEnNameValue;
    private int mGenderValue;
    private String mSuperiorValue;
    private String mCustomFieldValue;
    private String wording;
    private String mJobValue;
    private AppletAttrProto.AttrInfo mExternalInfo;
    /**
     * Snapshot taken in initData after the extras are read; isModified compares mGenderValue
     * against it to skip a no-op gender submit.
     */
    private int mInitGenderValue;

    private int mCustomIndex;

    private boolean mExternalInfoModifiable;

    /**
     * Snapshots of the external attribute's name and value, taken once in initData before any
     * edit; hasExternalInfoChanged compares the inputs against them.
     */
    private String mOriginalExternalEditName;
    private String mOriginalExternalEditValue;
    /**
     * True shows editable inputs and confirm; false shows read-only rows and an edit button in top
     * bar slot 128. For external types setEditMode toggles it, and determineEditMode picks the
     * starting value.
     */
    public boolean mIsEditMode;

    /**
     * Keyed by the app id as a UTF-8 string. It stays null until setExternalAppList runs, and
     * loadExternalAppDetail does nothing while it is null.
     */
    private HashMap<String, BaseAppItem> mExternalAppHashMap;

	/**
	 * Corp lists of locked custom field names and locked system field ids; getNotEditableReason
	 * checks both, and onTPFEvent reloads them when corp info changes.
	 */
	private String[] mNotEditableCustomField;
	private int[] mNotEditableSystemField;
	/**
	 * Holds the starting edit mode until the first setEditMode call clears it. While it is true,
	 * the clear-app and clear-URL links stay hidden and the back button closes the screen.
	 */
	private boolean mInitEditMode;

    /**
     * The constructor builds the shared text watcher and both real-name click listeners, so they
     * exist before any view is bound.
     */
    public UserInfoEditActivity() {
        mDispField = new Pair3<>(0, 0);
        mNameSelectContainer = null;
        mNameSelectReal = null;
        mNameSelectNick = null;
        mCurNickSelect = false;
        mProgress = null;
        mEditValue = null;
        mRootView = null;
        mTitle = null;

        mEditType = 0;
        mMobileValue = null;
        mPhoneValue = null;
        mEmailValue = null;
        mNameValue = null;
        mEnNameValue = null;
        mGenderValue = 0;
        mSuperiorValue = null;
        mCustomFieldValue = null;
        this.wording = null;
        mJobValue = null;
        mExternalInfo = null;
        mInitGenderValue = 0;
        mCustomIndex = 0;
        mExternalInfoModifiable = false;
        mOriginalExternalEditName = "";
        mOriginalExternalEditValue = "";
        mIsEditMode = true;
        mExternalAppHashMap = null;
        mInitEditMode = true;
        mIdCardInfo = null;

        // Also attached to mEditInputView2 for URL attributes, so for external types it must look
        // at both inputs rather than only the Editable it receives.
        mTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if ( mEditType == 8
                            || mEditType == 106 ) {
                        // External types compare both inputs and the selected app id against the
                        // stored originals, not only this Editable.
                        mHasModification = callIsExternalInfoChanged(UserInfoEditActivity.this);
                    } else {
                        // Exact string comparison: adding a single space counts as a change, and
                        // retyping the original value clears the flag.
                        mHasModification = !StringUtils3.isEqual(s.toString(),
                                mEditValue);
                    }
                    updateConfirmBtnStatus();
                } catch (Throwable thr) {

                }
            }
        };

        // Opens the waiting screen for a real name that is still under verification;
        // refreshRealName attaches it only in that state.
        mOnRealNameWaitClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WwUtil.hideSoftInput(v);
                startActivity(UserRealNameWaitingApplyActivity
                        .createIntent(UserInfoEditActivity.this, null));
            }
        };

        // Routes to real-name entry. In SaaS mode, a user who already has a real name, or who is
        // logged in with a real SaaS login, goes straight to the check screen; anyone else is
        // first asked to log in. Outside SaaS mode the check screen is used when the TYPE_WEIXIN
        // login type is enabled, otherwise the ID card check.
        mOnRealNameApplyClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WwUtil.hideSoftInput(v);
                if (WwUtil.env.isSaasMode()) {
                    // 有实名
                    if (mUserInfo.user.isHasRealName()) {
                        startActivity(UserRealNameCheckActivity
                                .obtainIntent(UserInfoEditActivity.this));

                    } else {
                        // 真实用户登录中
                        if (SaasLoginManager.getInstance().isSaasRealLogin()) {
                            startActivity(UserRealNameCheckActivity
                                    .obtainIntent(UserInfoEditActivity.this));
                        } else {
                            // 没有的话，要它登录
                            SaasLoginManager.getInstance().checkSaasLoginWithSence(
                                    getActivityContext(UserInfoEditActivity.this),
                                    1000,
                                    new SaasLoginCallback() {
                                        @Override
                                        public void onLoginResult(int code, int type,
                                                String msg, LoginSaasParm parm) {
                                            // code 0: success
                                            if (code == 0) {
                                                // 成功后，更新下用户信息
                                                ThreadUtil.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        AccountProvider
                                                                .getInstance()
                                                                .updateLoginUserInfo(
                                                                        new UserInfo.UserInfoUpdateListener() {
                                                                            @Override
                                                                            public void onUserInfoUpdate(
                                                                                    User user,
                                                                                    UserInfo userInfo) {
                                                                                // Stores the refreshed User as the SaaS user on the
                                                                                // current mUserInfo.user before redrawing, so
                                                                                // refreshRealName reads the new state.
                                                                                mUserInfo.user.setSaasUser(user);
                                                                                callRefreshRealName(UserInfoEditActivity.this);
                                                                            }
                                                                        }, true);
                                                    }
                                                }, 300L);
                                            }
                                            // Logs every login result, including failures; the
                                            // toast appears only in debug builds.
                                            String err = "type: " + type
                                                    + " code: " + code + " msg: "
                                                    + msg;
                                            Logger7.info(TAG, err);
                                            if (WwUtil.isDebug) {
                                                ToastUtil2.show(err, 1);
                                            }
                                        }

                                    });
                        }
                    }

                } else {
                	if (LoginModeUtil.isLoginTypeEnabled(LoginModeUtil.LoginType.TYPE_WEIXIN)) {
                		startActivity(UserRealNameCheckActivity
                                .obtainIntent(UserInfoEditActivity.this));
					}
					else {
                        UserRealNameCardIdCheckActivity.launch(UserInfoEditActivity.this, null);
                    }
                }
            }

        };
    }

    /**
     * Looks up every view this screen uses; all later init and refresh methods assume these fields
     * are set, including mDisableEditTipsTv, which is declared further down.
     */
    @Override
    public void bindView() {
        super.bindView();
        mRootView = findViewById(IdRes5.root_view);
        mTopBarView = (TopBarView) findViewById(IdRes5.top_bar);
        mEditTextHeader = (TextView) findViewById(IdRes5.edit_text_header);
        mEditText = (ClearableEditText) findViewById(IdRes5.edit_text);
        mDisableText = (TextView) findViewById(IdRes5.disable_text);
        mEditContainer = (LinearLayout) findViewById(IdRes5.edit_container);
        mGenderContainer = (LinearLayout) findViewById(IdRes5.gender_container);
        mGenderMale = (CommonItemView) findViewById(IdRes5.gender_male);
        mGenderFemale = (CommonItemView) findViewById(IdRes5.gender_female);
        mWarnIcon = findViewById(IdRes5.warn_icon);
        mTextInfoTips = (TextView) findViewById(IdRes5.info_tips);
        mRealNameView = (CommonItemView) findViewById(IdRes5.real_name_item);
        mDisableEditTipsTv = (TextView) findViewById(IdRes5.disable_edit_tips);
        mNameSelectContainer = (LinearLayout) findViewById(IdRes5.name_select_container);
        mNameSelectReal = (CommonItemView) findViewById(IdRes5.name_select_real);
        mNameSelectNick = (CommonItemView) findViewById(IdRes5.name_select_nick);

        mEditInputContainer2 = findViewById(IdRes5.edit_input_container2);
        mEditInputTips2 = (TextView) findViewById(IdRes5.edit_input_tips2);
        mEditInputView2 = (ClearableEditText) findViewById(IdRes5.edit_input_view2);
        mEditViewInputContainer2 = findViewById(IdRes5.edit_view_input_container2);
        mEditInputItem = (CommonItemView) findViewById(IdRes5.edit_input_item);

        mAppInputContainer = findViewById(IdRes5.app_input_container);
        mAppSelectTips = (TextView) findViewById(IdRes5.app_select_tips);
        mAppCurItem = (CommonItemView) findViewById(IdRes5.app_cur_item);
        mAppClearItem = (TextView) findViewById(IdRes5.app_clear_item);
        mAppClearContainer = findViewById(IdRes5.app_clear_container);
        mUrlClearContainer = findViewById(IdRes5.url_clear_container);
        mUrlClearItem = (TextView) findViewById(IdRes5.url_clear_item);
        mDisableExternalAppTips = (TextView) findViewById(IdRes5.disable_external_app_tips);
        mDisableExternalUrlTips = (TextView) findViewById(IdRes5.disable_external_url_tips);
    }

    public final void determineEditMode() {
        if (mExternalInfo != null) {
            switch (mExternalInfo.fieldType) {
                case 0:
                    mIsEditMode = mExternalInfoModifiable;
                    break;
                case 1:
                    mIsEditMode = (mExternalInfo.urlInfo == null
                            || mExternalInfo.urlInfo.url == null || StringUtils3
                            .isBlankString(StringUtils3
                                    .bytesToUtf8String(mExternalInfo.urlInfo.url)))
                            && (mExternalInfo.urlInfo == null
                                    || mExternalInfo.urlInfo.name == null || StringUtils3
                                    .isBlankString(StringUtils3
                                            .bytesToUtf8String(mExternalInfo.urlInfo.name)))
                            && mExternalInfoModifiable;
                    break;
                case 2:
                    mIsEditMode = (mExternalInfo.appInfo == null
                            || mExternalInfo.appInfo.appId == null || StringUtils3
                            .isBlankString(StringUtils3
                                    .bytesToUtf8String(mExternalInfo.appInfo.appId)))
                            && (mExternalInfo.appInfo == null
                                    || mExternalInfo.appInfo.name == null || StringUtils3
                                    .isBlankString(StringUtils3
                                            .bytesToUtf8String(mExternalInfo.appInfo.name)))
                            && mExternalInfoModifiable;
                    break;
            }
            mInitEditMode = mIsEditMode;
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the layout directly and returns null instead of a view.
        setContentView(LayoutRes6.user_info_edit);
        return null;
    }

    /**
     * Hides the soft keyboard on any touch of the background; returning false lets the touch still
     * reach the views.
     */
    public final void initRootView() {
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                WwUtil.hideSoftInput(v);

                return false;
            }
        });
    }

    /**
     * Slot 1 is back, slot 2 the title, slot 32 confirm or edit, and slot 128 a separate edit
     * button. Gender gets no slot 32, because picking a row submits at once. An editable external
     * field in edit mode shows confirm and swaps back for a close icon when it already has a
     * value; in view mode it shows edit in 128. A locked URL or app field gets neither button; a
     * locked text field keeps a confirm that updateConfirmBtnStatus disables.
     */
    public final void initTopView() {
        mTopBarView.setButton(1, DrawableRes6.icon_topbar_back, 0);
        mTopBarView.setButton(2, 0, mTitle);

        if (mEditType != 8 && mEditType != 106) {
            if (mEditType != 4) {
                mTopBarView.setButton(32, 0,
                        mIsEditMode ? StringRes7.confirm : StringRes7.edit);
            }
        } else if (isExternalEditable()) {
            if (mIsEditMode) {
                mTopBarView.setButton(32, 0, StringRes7.confirm);
                if (!isExternalFieldEmpty())
                    mTopBarView.setButton(1, DrawableRes6.icon_topbar_close, 0);
                mTopBarView.setButton(128, 0, 0);
            } else {
                mTopBarView.setButton(32, 0, 0);
                mTopBarView.setButton(128, 0, StringRes7.edit);
            }
        } else if (mExternalInfo.fieldType != 0) {
            mTopBarView.setButton(128, 0, 0);
            mTopBarView.setButton(32, 0, 0);

        } else {
            mTopBarView.setButton(32, 0, StringRes7.confirm);
        }
        mTopBarView.setOnButtonClickedListener(this);
        updateConfirmBtnStatus();
    }

    /**
     * initTopView reads mTitle and mIsEditMode and refreshEditState reads mEditValue, so this
     * relies on initData having filled them.
     */
    @Override
    public void initView() {
        super.initView();
        initRootView();
        initTopView();
        refreshEditState();
        refreshRealName();
    }

    /**
     * Lazily creates a handler on the main looper; postRefreshAppItem does nothing until it
     * exists.
     */
    public final void ensureHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Registers for "even_corp_info_changed", which onDestroy unregisters. It then copies the
     * corp's locked-field lists and reads the extras. The external attribute is parsed inside a
     * try: any exception there is logged, and the modifiable flag, the original-value snapshots
     * and the edit mode keep their defaults. The gender snapshot, title/value setup and app list
     * load follow, and each depends on mEditType being read first.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        WwUtil.getEventCenter().register(this, new String[] { "even_corp_info_changed" });
        mContext = context;
        mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
        
        Corpinfo.CorpConfig corpConfig = Application.getInstance().
        		GetProfileManager().GetCurrentProfile().getCorpInfo();
        
        mNotEditableCustomField = corpConfig.nonEditableField;
        mNotEditableSystemField = corpConfig.nonEditableId;
        
        Logger7.log(4, TAG, "initData, notEditableSystemField: " + Arrays.toString(mNotEditableSystemField)
        		+ ", notEditableCustomField: " + Arrays.toString(mNotEditableCustomField));
        
        if (getIntent() != null) {
            mMobileValue = getIntent().getStringExtra(EXTRA_KEY_EDIT_MOBILE);
            mPhoneValue = getIntent().getStringExtra(EXTRA_KEY_EDIT_PHONE);
            mEmailValue = getIntent().getStringExtra(EXTRA_KEY_EDIT_EMAIL);
            mGenderValue = getIntent().getIntExtra(EXTRA_KEY_EDIT_GENDER, 0);
            mSuperiorValue = getIntent().getStringExtra(
                    EXTRA_KEY_EDIT_SUPERIOR);
            mEditType = getIntent().getIntExtra(EXTRA_KEY_EDIT_TYPE, 0);
            mCustomIndex = getIntent().getIntExtra(EXTRA_KEY_EDIT_CUSTOM_INDEX,
                    0);
            mJobValue = getIntent().getStringExtra(EXTRA_KEY_EDIT_JOB);
            try {

                mExternalInfo = AppletAttrProto.AttrInfo.parseFrom(getIntent()
                        .getByteArrayExtra(EXTRA_KEY_EDIT_EXTERNAL_INFO));
                mExternalInfoModifiable = !getIntent()
                        .getBooleanExtra(EXTRA_KEY_EDIT_EXTERNAL_FIELD_NON_MODIFIABLE, false);
                // The snapshots must be taken here, before any input exists, so later comparisons
                // see the values from the intent.
                loadOriginalExternalValues();
                determineEditMode();


            } catch (Exception e) {
                Log.e(TAG, "exception:" + e);
            }
            Logger7.info(TAG, "initData mEditType=" + mEditType + ",mExternalInfo=" + mExternalInfo +",mExternalInfoModifiable="+mExternalInfoModifiable);
        }
        mInitGenderValue = mGenderValue;
        ensureHandler();
        initTitleAndValue();
        loadExternalApps();

        // Read last, so the name limit reflects the current config on each launch.
        NAME_LIMIT = ConfigManager2.getInstance().getMaxNameLen();
    }

    /**
     * Shows the text editor and dispatches by edit type. Gender (4) never reaches here because
     * refreshEditState sends it to initGenderView. Types 8 and 106 share the external-attribute
     * views.
     */
    public void initEditText() {
        mEditContainer.setVisibility(View.VISIBLE);

        mEditText.addTextChangedListener(mTextWatcher);
        switch (mEditType) {
            case 7:
                initJobEdit();
                break;
            case 1:
                initEmailEdit();
                break;
            case 2:
                initMobileEdit();
                break;
            case 3:
                initPhoneEdit();
                break;
            case 5:
                initNameEdit();
                break;
            case 6:
                initCustomFieldEdit();
                break;
            case 10:
                initEnNameEdit();
                break;
            case 107:
                initPhoneEdit2();
                break;
            case 8:
                initExternalViews();
                break;
            case 106:
                initExternalViews();
                break;
        }
    }

    /**
     * Leaves without saving and without setting a result.
     */
    public final void doBackClicked() {
        finish();
    }

    /**
     * Only a value of exactly 2 marks the female row; any other value, including 0 for unset,
     * marks the male row. refreshFieldEditable(2) then wires the row click listeners only if
     * gender is editable.
     */
    public final void initGenderView() {
        mGenderContainer.setVisibility(View.VISIBLE);
        mGenderMale.setContentInfo(WwUtil.getString(StringRes7.male));
        mGenderMale.setClickStyleEnabled(true);
        mGenderMale.setChecked(false);

        mGenderFemale.setContentInfo(WwUtil.getString(StringRes7.female));

        if (mGenderValue != 2) {
            mGenderMale.setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_list_choose));
        } else {
            mGenderFemale.setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_list_choose));
        }
        refreshFieldEditable(2);
    }

    // 提交验证
    public final boolean validateInput() {

        final String value = mEditText.getText().toString();

        switch (mEditType) {
            case 1:
                if (!isEmailValidOrEmpty(value)) {
                    ToastUtil2.showRes(StringRes7.email_invalid, 3);
                    return false;
                }
                break;
            case 2:
                if (!isMobileValid(value)) {
                    ToastUtil2.showRes(StringRes7.mobile_invalid, 3);
                    return false;
                }
                break;
            case 3:
                if (TextUtils.isEmpty(value)) {
                    break;
                }

                if (StringUtils3.safeLength(value) > LENGTH_LIMIT
                        || !StringUtils3.isValidPhone(value)) {
                    ToastUtil2.showRes(StringRes7.phone_invalid, 3);
                    return false;
                }
                break;
            case 5:
                if (StringUtils3.countCharacters(value) > NAME_LIMIT) {
                    ToastUtil2.show(WwUtil.formatString(StringRes7.name_too_long, NAME_LIMIT), 3);
                    return false;
                }
                break;
            case 6:
                if (StringUtils3.countCharacters(value) > CUSTOM_CONTENT_LIMIT) {
                    ToastUtil2.show(
                            WwUtil.formatString(StringRes7.custom_field_too_long, mTitle), 3);
                    return false;
                }
                break;
            case 8:
                boolean valid = isExternalFieldValid();
                if (!valid) {
                    ToastUtil2.showRes(StringRes7.url_invalid, 3);
                }
                return valid;
            case 106:
                valid = isExternalFieldValid();
                if (!valid) {
                    ToastUtil2.showRes(StringRes7.url_invalid, 1);
                }
                return valid;
        }
        return true;
    }

    /**
     * Empty counts as valid so the user can clear the email; otherwise EmailChecker decides.
     */
    public static boolean isEmailValidOrEmpty(String email) {
        return TextUtils.isEmpty(email) || EmailChecker.isValid(email);
    }

    public static boolean isMobileValid(String mobile) {
        return StringUtils3.isValidMobile(mobile);
    }

    /**
     * Sets mTitle and the baseline mEditValue for the current type. Name, English name and custom
     * values come from mUserInfo, and the rest from the launch extras. reloadUserInfo also calls
     * it after a refresh, which moves the baseline to the server's new values. Email and phone
     * enable slot 32 here, so mTopBarView must already be bound.
     */
    public final void initTitleAndValue() {
        switch (mEditType) {
            case 1:
                mTitle = WwUtil.getString(StringRes7.email);
                mEditValue = mEmailValue;
                mTopBarView.setButtonEnabled(32, true);
                break;
            case 2:
                mTitle = WwUtil.getString(StringRes7.mobile);
                mEditValue = mMobileValue;
                break;
            case 3:
                mTitle = WwUtil.getString(StringRes7.phone);
                mEditValue = mPhoneValue;
                mTopBarView.setButtonEnabled(32, true);
                break;
            case 4:
                mTitle = WwUtil.getString(StringRes7.gender);
                break;
            case 5:
                mTitle = WwUtil.getString(StringRes7.name);
                mEditValue = mUserInfo.user.getName();
                break;
            case 10:
                mTitle = WwUtil.getString(StringRes7.english_name);
                mEditValue = mUserInfo.englishName;
                break;
            case 7:
                mTitle = WwUtil.getString(StringRes7.job);
                mEditValue = mJobValue;
                break;
            case 6:
                refreshCustomTitle();
                break;
            case 107:
                mTitle = WwUtil.getString(StringRes7.superior);
                mEditValue = mSuperiorValue;
                break;
            case 8:
            case 106:
                loadExternalInfoFields();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the department service to send a code to mMobileValue, which submitEdit set to the
     * number being entered. It returns true without waiting. On failure it resets the dialog's
     * countdown and toasts, with a separate message for error 101.
     */
    @Override
    public boolean onRequestVerifyCode(final VerifyInputView view) {

        ICommonResultWithMessageCallback callback = new ICommonResultWithMessageCallback() {
            @Override
            public void onResult(int errcode, String errmsg) {

                Logger7.debug(TAG, "GetCaptcha error:" + errcode
                        + " errorMessage:" + errmsg);
                if (errcode != 0) {
                    view.resetCountdown();
                    String errkey = WwUtil.getString(StringRes7.verify_code_failed);
                    if (101 == errcode) {
                        errkey = WwUtil.getString(StringRes7.verify_code_too_frequent);
                    }
                    ToastUtil2.show(errkey, 2);
                }
            }
        };
        PhoneItemProtocol.PhoneItem phoneItem = new PhoneItemProtocol.PhoneItem();
        phoneItem.phoneNumber = mMobileValue.getBytes();
        Application
                .getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService()
                .GetVerifyCode(phoneItem, callback);

        return true;
    }

    /**
     * A cancelled dialog does nothing; otherwise the code is checked against the same number.
     */
    @Override
    public void onVerifyInputDone(VerifyInputView view, String code, boolean cancelled) {
        if (!cancelled) {
            checkCaptcha(mMobileValue, code);
        }
    }

    /**
     * Submits the new mobile number together with the entered code. The progress dialog is
     * dismissed first in every case. Error codes 0 and 10 both count as success, setting result 1
     * and finishing. Error 103 with payload data opens the login mobile verify screen with that
     * data. Any other error reopens the verify dialog with the server message, or a default when
     * that message is blank.
     */
    public final void checkCaptcha(final String mobile, String code) {
        Logger7.debug(TAG, "CheckCaptcha", mobile);
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showRes(StringRes7.network_unavailable, 2);
            return;
        }
        showProgress3();
        IModifyMobileNumberCallback callback = new IModifyMobileNumberCallback() {
            @Override
            public void onResult(int errorCode, String errorMessage, byte[] data) {
                callDismissProgress(UserInfoEditActivity.this);
                if (errorCode != 0 && errorCode != 10) {
                    if (errorCode == 103 && data != null) {
                        Intent intent = AccountProvider.getInstance()
                                .obtainIntent_LoginMobileVerifyActivity(1, 0, "", mobile, "", data, 0);
                        startActivity(intent);
                    } else {
                        String message = StringUtils3.isBlankString(errorMessage)
                                ? WwUtil.getString(StringRes7.mobile_modify_failed) : errorMessage;
                        MobileVerifyDialog.show(UserInfoEditActivity.this,
                                WwUtil.getString(StringRes7.mobile_verify_title),
                                message, true, UserInfoEditActivity.this);
                    }
                } else {
                    Intent rstIntent = new Intent();
                    setResult(1, rstIntent);
                    finish();
                }
            }
        };
        PhoneItemProtocol.PhoneItem phoneItem = new PhoneItemProtocol.PhoneItem();
        phoneItem.phoneNumber = mobile.getBytes();
        Application
                .getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager()
                .GetDepartmentService()
                .ModifyMobileNumber(phoneItem, code, callback);
    }

    /**
     * Only external types need the app list. The cached list is requested with false; when it is
     * empty the map stays null and app rows later get no name or icon from it.
     */
    public final void loadExternalApps() {

        if (this.mEditType != 8
                && this.mEditType != 106)
            return;
        List<WwOpenapi.WSNewCorpAppDetail> appDetailList = OpenApiManager.getInstance().GetCachedWeappAppList(false);
        if (appDetailList == null || appDetailList.size() <= 0) {
            Logger7.warn(TAG, "initExternalAppsData no appDetailList");
        } else {
            setExternalAppList(AppVisibilityFilter.getInstance().transformDataForExternalAppSelect(appDetailList));
        }

    }

    /**
     * Creates the map even for a null list, which lets loadExternalAppDetail fetch single apps by
     * id. Items are keyed by their wxaInfo appid; a later duplicate replaces the earlier one, and
     * an exception stops the loop but keeps the items already added.
     */
    public final void setExternalAppList(List<BaseAppItem> appList) {
        if (mExternalAppHashMap == null)
            mExternalAppHashMap = new HashMap<String, BaseAppItem>();
        if (appList == null)
            return;
        try {
            for (BaseAppItem itemApp : appList) {
                mExternalAppHashMap.put(StringUtils3
                        .bytesToUtf8String(itemApp.getAppDetail().wxaInfo.appid), itemApp);
            }
        } catch (Throwable thr) {

        }

        // The current attribute's app may now be in the map, so its row is refreshed.
        loadExternalAppDetail();

    }

    /**
     * The title is always the field name; the value depends on field type: text uses fieldValue,
     * URL puts the title in mEditValue and the link in mEditValue2, app uses the app name. If
     * urlInfo or appInfo is null the access throws after mTitle is set, and the catch leaves the
     * earlier values in place.
     */
    public final void loadExternalInfoFields() {
        if (mExternalInfo == null)
            return;
        try {
            switch (mExternalInfo.fieldType) {
                case 0:

                    mTitle = StringUtils3.bytesToString(mExternalInfo.fieldName);
                    mEditValue = StringUtils3.bytesToString(mExternalInfo.fieldValue);
                    break;
                case 1:
                    mTitle = StringUtils3.bytesToString(mExternalInfo.fieldName);
                    mEditValue = StringUtils3.bytesToString(mExternalInfo.urlInfo.name);
                    mEditValue2 = StringUtils3.bytesToString(mExternalInfo.urlInfo.url);
                    break;
                case 2:
                    mTitle = StringUtils3.bytesToString(mExternalInfo.fieldName);
                    mEditValue = StringUtils3.bytesToString(mExternalInfo.appInfo.name);
                    break;
                default:
                    mTitle = StringUtils3.bytesToString(mExternalInfo.fieldName);
                    mEditValue = StringUtils3.bytesToString(mExternalInfo.fieldValue);
                    break;
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Launches only types 1 and 2 (email and mobile) from the application context;
     * FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
     * Failures are logged, not rethrown.
     */
    public static void startEditActivityByValue(String mobile, String phone,
                                                String email, int gender, int type) {
        if (type < 1 || type > 2) {
            return;
        }

        try {
            final Context context = WwUtil.appContext;
            Intent intent = new Intent(context, UserInfoEditActivity.class);
            intent.putExtra(EXTRA_KEY_EDIT_TYPE, type);
            intent.putExtra(EXTRA_KEY_EDIT_MOBILE, mobile);
            intent.putExtra(EXTRA_KEY_EDIT_PHONE, phone);
            intent.putExtra(EXTRA_KEY_EDIT_EMAIL, email);
            intent.putExtra(EXTRA_KEY_EDIT_GENDER, gender);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(LAUNCH_ACTION);
            context.startActivity(intent);
            Logger7.debug(TAG, "startActivityByValueType: ", mobile, phone, email,
                    gender, type);
        } catch (Exception ex) {
            Logger7.warn(TAG, "startActivityByValueType: ", ex);
        }
    }

    /**
     * Request 1 passes result 1 upward and finishes. Request 100 comes from openExternalAppSelect:
     * the chosen app replaces mExternalInfo.appInfo, including a username looked up for it, and
     * the app row is redrawn. With null data the call throws and the catch skips the redraw.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            Intent intent = new Intent();
            setResult(1, intent);
            finish();
        } else if (100 == requestCode) {
            try {
                ExternalAppSelectItem appSelected = (ExternalAppSelectItem) data
                        .getParcelableExtra("selectedapp");
                if (null != appSelected) {
                    AppletAttrProto.AppletInfo info = new AppletAttrProto.AppletInfo();
                    info.appId = StringUtils3.toUtf8BytesOrNull(appSelected.appId);
                    info.pagePath = StringUtils3.toUtf8BytesOrNull(appSelected.path);
                    info.name = StringUtils3.toUtf8BytesOrNull(appSelected.name);
                    info.username = EnterpriseProvider.getInstance().getUsernameByAppid_EnterpriseAppBrandListActivity(info);

                    // Replacing appInfo changes the app id that hasExternalInfoChanged compares
                    // with mOriginalExternalEditValue.
                    mExternalInfo.appInfo = info;
                    updateTopBarButtonEnabled();
                }
                initAppView();
            } catch (Throwable thr) {

            }
        }
    }

    /**
     * Single tips line under the editor: it shows why a field is locked, or the phone edit tips.
     */
    public TextView mDisableEditTipsTv;

    /**
     * The static accessors from here on read, write or call private members for the anonymous
     * callbacks; setHasModification and setIdCardInfo return the value they assigned.
     */
    public static int getEditType(UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mEditType;
    }

    public static String getEmailValue(UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mEmailValue;
    }

    public static boolean setHasModification(
            UserInfoEditActivity userInfoEditActivity, boolean hasModification) {
        return userInfoEditActivity.mHasModification = hasModification;
    }

    public static String getPhoneValue(UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mPhoneValue;
    }

    public static int getGenderValue(UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mGenderValue;
    }

    public static String getNameValue(UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mNameValue;
    }

    public static String getEnNameValue(
            UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mEnNameValue;
    }

    public static void callShowEmailChangeDialog(
            UserInfoEditActivity userInfoEditActivity, boolean isQQMail,
            String userQQMail, int i) {
        userInfoEditActivity.showEmailChangeDialog(isQQMail, userQQMail, i);
    }

    public static int getCustomIndex(UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mCustomIndex;
    }

    public static String getCustomFieldValue(
            UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mCustomFieldValue;
    }

    public static byte[] callEncodeCustomFieldValue(
            UserInfoEditActivity userInfoEditActivity, String s) {
        return userInfoEditActivity.encodeCustomFieldValue(s);
    }

    public static void callOpenExternalAppSelect(
            UserInfoEditActivity userInfoEditActivity) {
        userInfoEditActivity.openExternalAppSelect();
    }

    public static boolean callIsExternalInfoChanged(
            UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.hasExternalInfoChanged();
    }

    public static void callShowClearConfirmDialog(
            UserInfoEditActivity userInfoEditActivity, boolean b) {
        userInfoEditActivity.showClearConfirmDialog(b);
    }

    public static void callLaunchExternalApp(
            UserInfoEditActivity userInfoEditActivity) {
        userInfoEditActivity.launchExternalApp();
    }

    public static void callSaveExternalAppInfo(
            UserInfoEditActivity userInfoEditActivity, boolean b) {
        userInfoEditActivity.saveExternalAppInfo(b);
    }

    public static ClearableEditText getEditInputView2(
            UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mEditInputView2;
    }

    public static void callRefreshAppCurItem(
            UserInfoEditActivity userInfoEditActivity, boolean b) {
        userInfoEditActivity.refreshAppCurItem(b);
    }

    public static Common.IDCardInfo setIdCardInfo(
            UserInfoEditActivity userInfoEditActivity, Common.IDCardInfo idCardInfo) {
        return userInfoEditActivity.mIdCardInfo = idCardInfo;
    }

    public static Context getActivityContext(
            UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mContext;
    }

    public static void callRefreshRealName(
            UserInfoEditActivity userInfoEditActivity) {
        userInfoEditActivity.refreshRealName();
    }

    public static void callRefreshEditTitle(
            UserInfoEditActivity userInfoEditActivity) {
        userInfoEditActivity.initTitleAndValue();
    }

    public static void callRefreshEditState(
            UserInfoEditActivity userInfoEditActivity) {
        userInfoEditActivity.refreshEditState();
    }

    public static void callDismissProgress(
            UserInfoEditActivity userInfoEditActivity) {
        userInfoEditActivity.dismissProgress3();
    }

    public static void callRefreshCustomTitle(
            UserInfoEditActivity userInfoEditActivity) {
        userInfoEditActivity.refreshCustomTitle();
    }

    public static void callRefreshFieldEditable(
            UserInfoEditActivity userInfoEditActivity, int editinfoField) {
        userInfoEditActivity.refreshFieldEditable(editinfoField);
    }

    public static void callReloadUserInfo(
            UserInfoEditActivity userInfoEditActivity, boolean force) {
        userInfoEditActivity.reloadUserInfo(force);
    }

    public static void callSetEditMode(
            UserInfoEditActivity userInfoEditActivity, boolean b) {
        userInfoEditActivity.setEditMode(b);
    }

    public static AppletAttrProto.AttrInfo getExternalInfo(
            UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mExternalInfo;
    }

    public static void callSetUserEmail(
            UserInfoEditActivity userInfoEditActivity, int verify) {
        userInfoEditActivity.setUserEmail(verify);
    }

    public static String getMobileValue(
            UserInfoEditActivity userInfoEditActivity) {
        return userInfoEditActivity.mMobileValue;
    }

    private Common.IDCardInfo mIdCardInfo;

    /**
     * Only for the corp's own main app, and only when the corp brief info carries corpAppWxainfo.
     * An empty path is replaced by the corp enter path, and a path without '?' gets corp
     * parameters added: "pages/index" becomes "pages/index?scorpid=<scorpId>&from=qy_manage". A
     * path that already has a query is left as is. On an exception the path built so far is
     * returned.
     */
    public final String appendCorpParamsToEnterPath(String username, String appid,
                                               String path) {
        try {
            if (WxAppProvider.getWxApp().isMyCorpMainApp(username, appid)) {
                GrandLogin.CorpBriefInfo corpInfo = EnterpriseMgrProvider.getInstance().getBriefCorpInfo(AccountProvider.getInstance().getCorpId());
                if (null != corpInfo.corpAppWxainfo) {
                    Logger7.warn(TAG, "fxck appid, old enterpath:", path);
                    if (StringUtil.isEmpty(path))
                        path = StringUtils3.bytesToUtf8StringNonNull(corpInfo.corpAppWxainfo.enterPath);
                    Logger7.warn(TAG, "fxck appid, change enterpath:", path);
                    String scorpid = StringUtils3.bytesToUtf8StringNonNull(corpInfo.scorpId);
                    if (!StringUtil.isEmpty(path) && !path.contains("?")) {
                        path = path
                                + String.format("?scorpid=%1$s&from=%2$s", scorpid, "qy_manage");
                    }
                    Logger7.warn(TAG, "fxck appid, final enterpath:", path);
                }
            }
        } catch (Exception e) {
        }
        return path;
    }

    public final void submitEdit() {
        if (!isModified()) {
            finish();
        } else if (NetworkUtil.isNetworkConnected()) {
            switch (mEditType) {
                case 1:
                    mMobileValue = "";
                    mPhoneValue = "";
                    mEmailValue = mEditText.getText().toString().toLowerCase();
                    mNameValue = "";
                    mEnNameValue = "";
                    break;
                case 2:
                    mMobileValue = mEditText.getText().toString();
                    mPhoneValue = "";
                    mEmailValue = "";
                    mNameValue = "";
                    mEnNameValue = "";
                    break;
                case 3:
                    mMobileValue = "";
                    mPhoneValue = mEditText.getText().toString();
                    mEmailValue = "";
                    mNameValue = "";
                    mEnNameValue = "";
                    break;
                case 4:
                case 7:
                case 8:
                case 106:
                case 107:
                    break;
                case 5:
                    mMobileValue = "";
                    mPhoneValue = "";
                    mEmailValue = "";
                    mNameValue = mEditText.getText().toString();
                    mEnNameValue = "";
                    break;
                case 6:
                    mMobileValue = "";
                    mPhoneValue = "";
                    mEmailValue = "";
                    mNameValue = "";
                    mEnNameValue = "";
                    mCustomFieldValue = mEditText.getText().toString();
                    break;
                case 10:
                    mMobileValue = "";
                    mPhoneValue = "";
                    mEmailValue = "";
                    mNameValue = "";
                    mEnNameValue = mEditText.getText().toString();
                    break;

                default:
                    return;
            }
            if (mEditType == 2) {
                submitMobile();
            } else if (mEditType == 1) {
                submitEmail();
            } else if (mEditType == 7) {
                submitJob();
            } else if (mEditType == 8) {
                saveExternalAppInfo(false);
            } else if (mEditType == 106) {
                saveCustomAttrs(false);
            } else {
                submitNormalEdit();
            }
        } else {
            ToastUtil2.showRes(StringRes7.network_unavailable, 2);
        }
    }

    /**
     * Saves a custom attribute (type 106). It copies the user's custom attribute list and
     * overwrites the entry whose fieldId matches the edited one, then sends the whole array with
     * type 6. The progress dialog opens after the request is issued, and the callback closes it.
     * On success it reloads, leaves edit mode and sets a result. It finishes on a clear or for a
     * text field; URL and app fields stay open read-only. On failure only the progress closes.
     */
    public void saveCustomAttrs(final boolean unset) {
        DepartmentService departmentService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService();
        List<AppletAttrProto.AttrInfo> externalList = PrivacySettingHelper
                .getCustomAttrList(mUserInfo);
        AppletAttrProto.AttrInfo[] newValue = new AppletAttrProto.AttrInfo[externalList.size()];
        if (externalList.size() > 0) {
            for (int i = 0; i < externalList.size(); i++) {
                AppletAttrProto.AttrInfo item = externalList.get(i);
                if (StringUtils3
                        .isEqual(
                                StringUtils3.bytesToUtf8String(item.fieldId),
                                StringUtils3
                                        .bytesToUtf8String(mExternalInfo.fieldId))) {
                    applyEditToExternalInfo(item);
                }
                newValue[i] = item;
            }
        }
        AppletAttrProto.CustomAttrInfo customAttrInfo = new AppletAttrProto.CustomAttrInfo();
        customAttrInfo.attrs = newValue;
        departmentService.ModifyUserInfo(
                "",
                null,
                "",
                0,
                "",
                "",
                customAttrInfo,
                6,
                new ICommonResultWithMessageCallback() {

                    @Override
                    public void onResult(int errorCode, String errorMessage) {
                        callDismissProgress(UserInfoEditActivity.this);
                        if (errorCode == 0) {
                            // 成功了要刷新下
                            callReloadUserInfo(UserInfoEditActivity.this, false);
                            callSetEditMode(UserInfoEditActivity.this, false);
                            Intent rstIntent = new Intent();
                            rstIntent
                                    .putExtra(
                                            UserInfoEditActivity.EXTRA_KEY_EDIT_TYPE,
                                            getEditType(UserInfoEditActivity.this));
                            setResult(1, rstIntent);
                            if (unset) {
                                ToastUtil2.showWithIcon(WwUtil
                                        .getString(StringRes7.clear_success), DrawableRes6.icon_toast_success);
                            }
                            // URL and app attributes stay open in view mode after a normal save;
                            // clearing, or saving a plain text attribute, closes the screen.
                            if (unset == true || getExternalInfo(UserInfoEditActivity.this).fieldType == 0)

                                finish();
                        }
                    }
                });
        showProgress3();
    }

    /**
     * Same flow as saveCustomAttrs, but it works on the external attribute list and sends request
     * type 8. On success it moves mEditValue to the saved text and sets no activity result.
     */
    public final void saveExternalAppInfo(final boolean unset) {
        DepartmentService departmentService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService();
        List<AppletAttrProto.AttrInfo> externalList = PrivacySettingHelper
                .getExternalAttrList(mUserInfo);
        AppletAttrProto.AttrInfo[] newValue = new AppletAttrProto.AttrInfo[externalList.size()];
        if (externalList.size() > 0) {
            for (int i = 0; i < externalList.size(); i++) {
                AppletAttrProto.AttrInfo item = externalList.get(i);
                if (StringUtils3
                        .isEqual(
                                StringUtils3.bytesToUtf8String(item.fieldId),
                                StringUtils3
                                        .bytesToUtf8String(mExternalInfo.fieldId))) {
                    applyEditToExternalInfo(item);
                }
                newValue[i] = item;
            }
        }
        AppletAttrProto.CustomAttrInfo customAttrInfo = new AppletAttrProto.CustomAttrInfo();
        customAttrInfo.attrs = newValue;
        departmentService.ModifyUserInfo(
                "",
                null,
                "",
                0,
                "",
                "",
                customAttrInfo,
                8,
                new ICommonResultWithMessageCallback() {

                    @Override
                    public void onResult(int errorCode, String errorMessage) {
                        callDismissProgress(UserInfoEditActivity.this);
                        if (errorCode == 0) {
                            // 成功了要刷新下
                            callReloadUserInfo(UserInfoEditActivity.this, false);
                            mEditValue = mEditText.getText().toString();
                            callSetEditMode(UserInfoEditActivity.this, false);

                            if (unset) {
                                ToastUtil2.showWithIcon(WwUtil
                                        .getString(StringRes7.clear_success), DrawableRes6.icon_toast_success);
                            }
                            if (unset == true || getExternalInfo(UserInfoEditActivity.this).fieldType == 0)

                                finish();
                        }
                    }
                });
        showProgress3();
    }

    /**
     * Asks for fresh user info for the current user. The value returned at once becomes mUserInfo,
     * and the update callback replaces it again and redraws the title, editor and real-name row;
     * for custom fields it also re-reads the title and locked state. Does nothing without a user.
     */
    public final void reloadUserInfo(boolean force) {

        if (this.mUserInfo == null)
            return;
        if (this.mUserInfo.user == null)
            return;
        this.mUserInfo = UserInfo.getUserInfoWithScene(this.mUserInfo.user,
                new UserInfo.UserInfoUpdateListener() {
                    @Override
                    public void onUserInfoUpdate(User user, UserInfo userInfo) {
                        UserInfoEditActivity.this.mUserInfo = userInfo;
                        Logger7.warn(TAG, "forceRefreshUserInfo()", userInfo);
                        callRefreshEditTitle(UserInfoEditActivity.this);
                        callRefreshEditState(UserInfoEditActivity.this);
                        callRefreshRealName(UserInfoEditActivity.this);
                        if (6 == getEditType(UserInfoEditActivity.this)) {
                            callRefreshCustomTitle(UserInfoEditActivity.this);
                            callRefreshFieldEditable(UserInfoEditActivity.this, -1);
                        }
                    }
                }, new UserSceneType(7, 0L));
    }

    /**
     * For external types it rebuilds the external views and top bar in the new mode, and in edit
     * mode focuses the input with the cursor at the end. The first call clears mInitEditMode for
     * good, which shows the clear links and lets back return to view mode. Other types only store
     * the flag.
     */
    public final void setEditMode(boolean isEditMode) {
        this.mIsEditMode = isEditMode;
        if (mEditType == 8 || mEditType == 106) {
            initExternalViews();
            initTopView();
            if (this.mIsEditMode) {
                mEditText.setSelection(mEditText.getText().length());
                mEditText.requestFocus();
                mEditText.setEnabled(true);
                mEditText.setClearIconVisible(true);
            }
            if (mInitEditMode) {
                mInitEditMode = false;
            }
        }
    }

    /**
     * Reads the title and baseline value of the custom attribute at mCustomIndex, leaving both
     * unchanged when the data is missing. With index 2, attrs must have at least 3 entries, since
     * the check is length < index + 1.
     */
    public final void refreshCustomTitle() {

        if (mUserInfo == null) {
            Logger7.error(TAG, "setEditCustomTitle mUserInfo is null");
            return;
        }
        if (mUserInfo.customAttrInfo == null) {
            Logger7.error(TAG, "setEditCustomTitle mCustomAttrInfo is null");
            return;
        }
        if (mUserInfo.customAttrInfo.attrs == null
                || mUserInfo.customAttrInfo.attrs.length < mCustomIndex + 1) {
            Logger7.error(TAG,
                    "setEditCustomTitle mCustomAttrInfo.attrs is null or empty");
            return;
        }
        mTitle = StringUtils3.bytesToString(mUserInfo.customAttrInfo.attrs[mCustomIndex].fieldName);
        mEditValue = StringUtils3
                .bytesToString(mUserInfo.customAttrInfo.attrs[mCustomIndex].fieldValue);
        Logger7.info(TAG, "refreshEditCustomTitle:" + mTitle);
    }

    /**
     * Writes the current inputs into mExternalInfo and into the matching list item. Text stores
     * the input as UTF-8 fieldValue. URL stores the first input as the title and the second as the
     * link. App stores only the name, keeping the appId chosen in onActivityResult. The URL and
     * app cases make both objects share one nested info object. Other field types update only
     * mExternalInfo.
     */
    public final void applyEditToExternalInfo(final AppletAttrProto.AttrInfo itemRef) {
        if (itemRef == null)
            return;
        switch (mExternalInfo.fieldType) {
            case 0:
                mExternalInfo.fieldValue = StringUtils3.toUtf8Bytes(mEditText
                        .getText().toString());
                itemRef.fieldValue = mExternalInfo.fieldValue;
                break;
            case 1:
                if (mExternalInfo.urlInfo == null)
                    mExternalInfo.urlInfo = new AppletAttrProto.UrlInfo();
                mExternalInfo.urlInfo.name = StringUtils3.toUtf8Bytes(mEditText
                        .getText().toString());
                mExternalInfo.urlInfo.url = StringUtils3
                        .toUtf8Bytes(mEditInputView2.getText().toString());
                itemRef.urlInfo = mExternalInfo.urlInfo;
                break;
            case 2:
                if (mExternalInfo.appInfo == null)
                    mExternalInfo.appInfo = new AppletAttrProto.AppletInfo();
                mExternalInfo.appInfo.name = StringUtils3
                        .toUtf8BytesOrNull(mEditText.getText().toString());
                itemRef.appInfo = mExternalInfo.appInfo;
                break;
            default:
                mExternalInfo.fieldValue = StringUtils3.toUtf8Bytes(mEditText
                        .getText().toString());
                break;

        }
        return;
    }

    /**
     * Copies the user's custom attributes by serializing and re-parsing them, so the edit does not
     * touch the cached user info. For type 6 only the edited entry is sent, as a one-element
     * array; other types send an empty CustomAttrInfo. If the copy fails it is logged and the
     * empty set is sent.
     */
    public final void submitNormalEdit() {
        final DepartmentService departmentService = Application
                .getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetDepartmentService();

        PhoneItemProtocol.PhoneItem phoneItem = new PhoneItemProtocol.PhoneItem();
        phoneItem.phoneNumber = mMobileValue.getBytes();

        AppletAttrProto.CustomAttrInfo customAttrInfo = new AppletAttrProto.CustomAttrInfo();

        try {
            AppletAttrProto.CustomAttrInfo infoTmp = AppletAttrProto.CustomAttrInfo
                    .parseFrom(MessageNano.toByteArray(mUserInfo.customAttrInfo));
            if (mEditType == 6) {
                infoTmp.attrs[mCustomIndex].fieldValue = encodeCustomFieldValue(mCustomFieldValue);
                AppletAttrProto.AttrInfo[] attrInfos = new AppletAttrProto.AttrInfo[1];
                attrInfos[0] = infoTmp.attrs[mCustomIndex];

                customAttrInfo.attrs = attrInfos;
            }
        } catch (Exception e) {
            Logger7.error(TAG, "parse from CustomAttrInfo bytes error", e);
        }

        departmentService.ModifyUserInfo(mEmailValue, phoneItem, mPhoneValue,
                mGenderValue, mNameValue, mEnNameValue, customAttrInfo,
                mEditType, new ICommonResultWithMessageCallback() {

                    @Override
                    public void onResult(int errorCode, String errorMessage) {
                        // Logged at level 4 on success and 5 otherwise.
                        Logger7.log(errorCode == 0 ? 4 : 5, TAG,
                                "ModifyUserInfo onResult, errorCode: "
                                        + errorCode + " errorMessage：" + errorMessage);
                        callDismissProgress(UserInfoEditActivity.this);
                        // On success it returns the custom index and encoded value for type 6,
                        // forces a reload and finishes. Error 101 also finishes with result 1 but
                        // without reloading. Error 102 uses the "mobile already bound" default and
                        // any other error the "modify failed" default, and both leave the screen
                        // open.
                        if (errorCode == 0) {
                            Intent rstIntent = new Intent();
                            if (getEditType(UserInfoEditActivity.this) == 6) {
                                rstIntent.putExtra(EXTRA_KEY_EDIT_TYPE,
                                        getEditType(UserInfoEditActivity.this));
                                rstIntent.putExtra(RESULT_KEY_CUSTOM_INFO_INDEX,
                                        getCustomIndex(UserInfoEditActivity.this));
                                rstIntent.putExtra(
                                        RESULT_KEY_CUSTOM_INFO_VALUE,
                                        callEncodeCustomFieldValue(UserInfoEditActivity.this,
                                                getCustomFieldValue(UserInfoEditActivity.this)));
                                setResult(1, rstIntent);
                            } else {
                                setResult(1, rstIntent);
                            }
                            callReloadUserInfo(UserInfoEditActivity.this, true);
                            finish();

                        } else if (errorCode == 101) {
                            Intent rstIntent = new Intent();
                            setResult(1, rstIntent);
                            finish();

                        } else if (errorCode == 102) {
                            ToastUtil2.showOrDefault(
                                    errorMessage,
                                    WwUtil.getString(StringRes7.mobile_already_bound),
                                    1);

                        } else {
                            ToastUtil2.showOrDefault(
                                    errorMessage,
                                    WwUtil.getString(StringRes7.modify_failed),
                                    1);

                        }
                    }
                });
        showProgress3();
    }

    /**
     * Starts mobile change verification: the dialog shows the new number and calls this activity
     * back through onRequestVerifyCode and onVerifyInputDone, which finish the flow.
     */
    public final void submitMobile() {

        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showRes(StringRes7.network_unavailable, 2);
            return;
        }
        final String msg = WwUtil.formatString(StringRes7.mobile_verify_message,
                mMobileValue);

        MobileVerifyDialog.show(this,
                WwUtil.getString(StringRes7.mobile_verify_title),
                msg, false, this);
    }

    /**
     * An empty email is saved at once with verified 0. When MailManager.isQQMail() holds,
     * isDifferntEmail is asked first and its callback passes verified 1 on errCode 0, else 0.
     * Every path ends in setUserEmail, which calls showProgress3 again and so reuses the dialog
     * opened here.
     */
    public final void submitEmail() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showRes(StringRes7.network_unavailable, 2);
            return;
        }
        if (TextUtils.isEmpty(mEmailValue)) {
            setUserEmail(0);
            return;
        }
        showProgress3();
        if (MailManager.getInstance().isQQMail()) {
            MailManager.getInstance().isDifferntEmail(
                    mEmailValue, new Callbacks.CommonCallback() {
                        @Override
                        public void commonCallback(int errCode,
                                                   int actionType, int mailType, String failStr,
                                                   Object param) {
                            setUserEmail(errCode == 0 ? 1 : 0);
                        }
                    });
        } else {
            setUserEmail(0);
        }
    }

    /**
     * Job uses its own ModifyUserJob request with the raw input text; success finishes without
     * setting a result, and failure toasts the server message or a default.
     */
    public final void submitJob() {

        final DepartmentService departmentService = Application
                .getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetDepartmentService();

        departmentService.ModifyUserJob(mEditText.getText().toString(),
                new ICommonResultWithMessageCallback() {
                    @Override
                    public void onResult(int errorCode, String errorMessage) {
                        callDismissProgress(UserInfoEditActivity.this);
                        if (errorCode == 0) {
                            finish();
                        } else {
                            if (TextUtils.isEmpty(errorMessage)) {
                                ToastUtil2.show(
                                        WwUtil.getString(StringRes7.modify_failed), 1);
                            } else {
                                ToastUtil2.show(errorMessage, 1);
                            }
                        }
                    }
                });
        showProgress3();
    }

    /**
     * After the user confirms, it clears either the app (isApp true, only when an app id is set)
     * or the URL. The info object is swapped for an empty one and the text inputs are emptied, so
     * applyEditToExternalInfo then writes empty values. The save runs with unset true, through
     * saveCustomAttrs for type 106 and saveExternalAppInfo otherwise. Cancel does nothing.
     */
    public final void showClearConfirmDialog(final boolean isApp) {
        DialogUtil.showConfirmDialog(
                this,
                null,
                WwUtil.getString(StringRes7.clear_confirm),
                WwUtil.getString(StringRes7.confirm),
                WwUtil.getString(StringRes7.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            if (isApp) {
                                if (getExternalInfo(UserInfoEditActivity.this) != null && getExternalInfo(UserInfoEditActivity.this).appInfo != null && getExternalInfo(UserInfoEditActivity.this).appInfo.appId != null) {
                                    getExternalInfo(UserInfoEditActivity.this).appInfo = new AppletAttrProto.AppletInfo();
                                    mEditText.setText("");
                                    if (getEditType(UserInfoEditActivity.this) == 106) {
                                        saveCustomAttrs(true);
                                    } else {
                                        callSaveExternalAppInfo(UserInfoEditActivity.this, true);
                                    }
                                }
                            } else {
                                if (getExternalInfo(UserInfoEditActivity.this) != null && getExternalInfo(UserInfoEditActivity.this).urlInfo != null) {
                                    getExternalInfo(UserInfoEditActivity.this).urlInfo = new AppletAttrProto.UrlInfo();
                                    mEditText.setText("");
                                    getEditInputView2(UserInfoEditActivity.this).setText("");
                                    if (getEditType(UserInfoEditActivity.this) == 106) {
                                        saveCustomAttrs(true);
                                    } else {
                                        callSaveExternalAppInfo(UserInfoEditActivity.this, true);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Writes the new email into the cached login user info before the dialog opens. Cancel sets
     * result 1 and finishes. On confirm, when isQQMail is set and userQQMail is non-empty and
     * differs from the new email, a second dialog asks to confirm first. Mail verification starts
     * when mailVerifyType is 1 or MailVerifyFlags.alwaysVerify is set; otherwise confirming leaves
     * the screen open.
     */
    public final void showEmailChangeDialog(final boolean isQQMail,
                                       final String userQQMail, final int mailVerifyType) {
        if (AccountProvider.getInstance().getLoginUserInfo(null).email == null) {
            Logger7.debug(TAG, "change singlemail null to", mEmailValue);
        } else {
            Logger7.debug(TAG, "change singlemail ", AccountProvider.getInstance()
                    .getLoginUserInfo(null).email, " to", mEmailValue);
        }
        AccountProvider.getInstance().getLoginUserInfo(null).email = mEmailValue;
        final String message = WwUtil.getString(StringRes7.email_changed_message);
        final String title = WwUtil.getString(StringRes7.email_changed_title);
        DialogUtil.showTitledConfirmDialog(this, title, message,
                WwUtil.getString(StringRes7.email_verify),
                WwUtil.getString(StringRes7.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which != DialogInterface.BUTTON_POSITIVE) {
                            Intent rstIntent = new Intent();
                            setResult(1, rstIntent);
                            finish();
                        } else if (isQQMail && !TextUtils.isEmpty(userQQMail)
                                && !userQQMail.equals(getEmailValue(UserInfoEditActivity.this))) {
                            String message = WwUtil.formatString(StringRes7.email_different_message, userQQMail);
                            DialogUtil.showTitledConfirmDialog(UserInfoEditActivity.this, WwUtil.getString(StringRes7.email_different_title),
                                    message, WwUtil.getString(StringRes7.confirm),
                                    WwUtil.getString(StringRes7.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                if (mailVerifyType == 1 || MailVerifyFlags.alwaysVerify) {
                                                    MailManager.getInstance().startMailVerifyActivity(UserInfoEditActivity.this, 3, 1);
                                                }
                                            } else {
                                                Intent rstIntent = new Intent();
                                                setResult(1, rstIntent);
                                                finish();
                                            }
                                        }
                                    });
                        } else {
                            if (mailVerifyType == 1 || MailVerifyFlags.alwaysVerify) {
                                MailManager.getInstance().startMailVerifyActivity(UserInfoEditActivity.this, 3, 1);
                            }
                        }
                    }
                });
    }

    /**
     * Builds the dialog once and keeps it until dismissProgress3 clears it; touching outside does
     * not close it. An exception from show is logged.
     */
    public final void showProgress3() {
        if (mProgress == null) {
            mProgress = DialogUtil.createProgressDialog(mContext);
            mProgress.setCanceledOnTouchOutside(false);
        }

        try {
            mProgress.show();
        } catch (Exception e) {
            Logger7.warn(TAG, "checkAndShowProgress ", e);
        }
    }

    /**
     * Always clears the field, even if dismiss throws, so the next showProgress3 builds a new
     * dialog.
     */
    public final void dismissProgress3() {
        if (mProgress != null) {
            try {
                mProgress.dismiss();
            } catch (Exception e) {

            } finally {
                mProgress = null;
            }
        }
    }

    /**
     * Only ever enables a button, never disables one: slot 32 in edit mode or 128 in view mode,
     * and only while the main input is not blank.
     */
    public final void updateTopBarButtonEnabled() {
        if (mEditText != null) {
            if (!StringUtils3.isBlankString(mEditText.getText().toString())) {
                mTopBarView.setButtonEnabled(
                        mIsEditMode ? 32 : 128, true);
            }
        }
    }

    /**
     * Fills the main input for external attributes. Edit mode shows the raw value with a
     * 128-character filter, which initUrlView and initAppView then tighten for their types. View
     * mode writes the "not set" text into the disabled input when the value is blank. A locked
     * text attribute then shows the locked tip and disables the input in either mode.
     */
    public final void setEditTextForValue(final String disableEdit) {
        if (mIsEditMode) {
            if (mEditValue != null) {
                mEditText.setText(mEditValue);
                mEditText.setSelection(mEditText.getText().length()); // 将光标移至文字末尾
            }
            mEditText.setEnabled(true);
            mDisableEditTipsTv.setVisibility(View.GONE);
            WwUtil.showSoftInput(mEditText);
            mEditText
                    .setFilters(new InputFilter[] { new LengthInputFilter(
                            CUSTOM_CONTENT_LIMIT) });
        } else {
            if (StringUtils3.isBlankString(mEditValue)) {
                mEditText.setText(WwUtil.getString(StringRes7.not_set));
            } else {
                mEditText.setText(mEditValue);
            }

            mEditText.setEnabled(false);
            mEditText.setTextColor(WwUtil.getColor(ColorRes8.text_secondary));
        }
        if (mExternalInfo.fieldType == 0
                && !mExternalInfoModifiable) {
            final String disableTips = WwUtil.formatString(StringRes7.external_field_not_modifiable,
                    StringUtils3.bytesToUtf8String(mExternalInfo.fieldName));
            mDisableEditTipsTv.setVisibility(View.VISIBLE);
            mDisableEditTipsTv.setText(disableTips);
            mEditText.setEnabled(false);
            mEditText.setTextColor(WwUtil.getColor(ColorRes8.text_secondary));
        }
    }

    /**
     * Order matters: setEditTextForValue installs the generic filter and text first, and the URL
     * and app builders then override the filter, header and hints for their field type.
     */
    public final void initExternalViews() {
        setEditTextForValue(mExternalInfoModifiable ? "" : WwUtil
                .getString(StringRes7.external_not_modifiable));
        initUrlView();
        initAppView();
    }

    /**
     * Id 18 always returns the generic warning. Otherwise a corp-specific warning wins. Failing
     * that, email (id 4) gets the corp mail warning when shouldShowCorpMailWarning holds, and any
     * id SettingEngine reports as locked gets the generic one, recording the id in mDispField
     * unless it is 0. An editable field returns an empty or null result.
     */
    public final String getModificationWarning(final int id) {
        if (18 == id) {
            return WwUtil.formatString(StringRes7.modification_warning,
                    mTitle);
        }

        String specialInfoWarning = UserManagerProvider.getUserManager()
                .getSpecialCorpUserInfoModificationWarning(id, mTitle);
        if (TextUtils.isEmpty(specialInfoWarning)) {
            if (id == 4 && shouldShowCorpMailWarning()) {
                specialInfoWarning = WwUtil.getString(StringRes7.corp_mail_warning);
            } else if (!SettingEngine.getInstance().isIdEditable(id)) {
                if (id != 0) {
                    this.mDispField.first = id;
                }

                specialInfoWarning = WwUtil.formatString(StringRes7.modification_warning,
                        mTitle);
            }
        }

        return specialInfoWarning;
    }

    /**
     * The field ids passed to getNotEditableReason here (8 job, 6 mobile, 7 phone, 1 name, 5
     * English name, 4 email, -1 custom) must match those in onTPFEvent and updateConfirmBtnStatus,
     * or the locked state would disagree between them.
     */
    public final void initJobEdit() {
        mEditText.setHint(StringRes7.job_hint);
        String warning = getNotEditableReason(8);
        setEditDisplay(warning);
    }

    public final void initMobileEdit() {

        mEditText.setHint(StringRes7.mobile_hint);
        mEditText.setInputType(InputType.TYPE_CLASS_PHONE);

        String warning = getNotEditableReason(6);

        setEditDisplay(warning);
    }

    public final void initPhoneEdit() {

        mEditText.setHint(StringRes7.phone_hint);
        mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
        String warning = getNotEditableReason(7);
        setEditDisplay(warning);
    }

    /**
     * The superior field is always read-only: id 18 always yields a warning, so setEditDisplay
     * hides the input and shows the value as disabled text.
     */
    public final void initPhoneEdit2() {
        mEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
                LENGTH_LIMIT) });
        mDispField.first = 18;
        setEditDisplay(getModificationWarning(18));
        mEditText.setEnabled(false);
    }

    public final void initNameEdit() {

        // The filter stops input past NAME_LIMIT, and validateInput checks the count again before
        // submitting.
        mEditText.setFilters(new InputFilter[] { new LengthInputFilter(
                NAME_LIMIT) });
        String warning = getNotEditableReason(1);

        setEditDisplay(warning);
    }

    public final void initEnNameEdit() {

        mEditText.setHint(StringRes7.english_name_hint);
        mEditText.setFilters(new InputFilter[] { new LengthInputFilter(
                ALIAS_LIMIT) });
        String warning = getNotEditableReason(5);

        setEditDisplay(warning);
    }

    public final void initCustomFieldEdit() {

        mEditText.setHint(String.format(WwUtil.getString(StringRes7.custom_field_hint),
                mTitle));

        mEditText
                .setFilters(new InputFilter[] { new LengthInputFilter(
                        CUSTOM_CONTENT_LIMIT) });

        // Id -1 matches the corp list by mTitle, so refreshCustomTitle must have set the title
        // before this runs.
        setEditDisplay(getNotEditableReason(-1));
    }

    /**
     * Gender (2) toggles the row click listeners and the selected icon and shows or hides the
     * reason. Any other id goes through setEditDisplay, which also resets the input to mEditValue,
     * so text typed before a corp config change is replaced.
     */
    public final void refreshFieldEditable(int f) {
        String warning = getNotEditableReason(f);
        if (!TextUtils.isEmpty(warning)) {
            if (f == 2) {
                mGenderMale.setOnClickListener(null);
                mGenderFemale.setOnClickListener(null);
                if (mGenderValue != 2) {
                    mGenderMale.setButtonTwoImageEnable(false);
                } else {
                    mGenderFemale.setButtonTwoImageEnable(false);
                }
                mDisableEditTipsTv.setVisibility(View.VISIBLE);
                mDisableEditTipsTv.setText(warning);
            } else {
                setEditDisplay(warning);
            }
        } else {
            if (f == 2) {
                mGenderMale.setOnClickListener(this);
                mGenderFemale.setOnClickListener(this);
                if (mGenderValue != 2) {
                    mGenderMale.setButtonTwoImageEnable(true);
                } else {
                    mGenderFemale.setButtonTwoImageEnable(true);
                }
                mDisableEditTipsTv.setVisibility(View.GONE);
            } else {
                setEditDisplay(warning);
            }
        }
    }

    /**
     * A blank reason shows the editable input filled with mEditValue, the cursor at the end and
     * the keyboard open, with the phone tips for type 3. Otherwise the input is hidden, and a
     * disabled label shows the value, or "not set" when it is blank, with the reason below.
     */
    public void setEditDisplay(final String disableTips) {
        if (StringUtils3.isBlankString(disableTips)) {
            // 可以编辑
            mDisableText.setVisibility(View.GONE);
            mEditText.setVisibility(View.VISIBLE);
            if (mEditValue != null) {
                mEditText.setText(mEditValue);
                mEditText.setSelection(mEditText.getText().length()); // 将光标移至文字末尾
            }
            mEditText.setEnabled(true);
            if (mEditType == 3) {
                mDisableEditTipsTv.setVisibility(View.VISIBLE);
                mDisableEditTipsTv.setText(StringRes7.phone_edit_tips);
            } else {
                mDisableEditTipsTv.setVisibility(View.GONE);
            }
            WwUtil.showSoftInput(mEditText);
        } else {
            // 不能编辑
            mDisableText.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.GONE);

            if (StringUtils3.isBlankString(mEditValue)) {
                mDisableText.setText(WwUtil.getString(
                        StringRes7.not_set));
            } else {
                mDisableText.setText(mEditValue);
            }
            mDisableText.setEnabled(false);
            mDisableEditTipsTv.setVisibility(View.VISIBLE);
            mDisableEditTipsTv.setText(disableTips);
        }
    }

    /**
     * Builds the URL parts for field type 1. In editable edit mode the second input holds the link
     * and gets the shared watcher; its clear link appears only after a switch into edit mode and
     * only when a link exists. A locked field in edit mode shows the link, or "not set", disabled.
     * View mode shows the link as a row that opens it in a web page titled with the URL title.
     */
    public final void initUrlView() {
        if (mExternalInfo != null
                && mExternalInfo.fieldType == 1) {
            mEditTextHeader.setText(StringRes7.url_header);
            mEditTextHeader.setVisibility(View.VISIBLE);
            mEditText
                    .setFilters(new InputFilter[] { new LengthInputFilter(
                            CUSTOM_WEB_TITLE_LIMIT) });
            mEditText.setHint(WwUtil
                            .getString(StringRes7.title_hint));
            if (mEditInputContainer2 != null) {
                mEditInputContainer2.setVisibility(View.VISIBLE);
            }
            if (mEditInputTips2 != null) {
                mEditInputTips2.setText(WwUtil
                        .getString(StringRes7.url_tips));
            }

            mUrlClearContainer.setVisibility(View.GONE);
            if (mEditInputView2 != null) {
                if (mIsEditMode) {
                    if (isExternalEditable()) {
                        mEditViewInputContainer2.setVisibility(View.VISIBLE);
                        mEditInputView2.setVisibility(View.VISIBLE);
                        mEditInputView2.addTextChangedListener(mTextWatcher);
                        mEditInputView2.setHint(WwUtil
                                .getString(StringRes7.url_hint));
                        mEditInputView2.setText(mEditValue2);
                        mEditInputView2.setSelection(mEditInputView2
                                .getText().length()); // 将光标移至文字末尾
                        mEditInputView2.setEnabled(true);
                        if (!mInitEditMode
                                && !StringUtils3
                                .isBlankString(mEditValue2)) {
                            mUrlClearContainer.setVisibility(View.VISIBLE);
                            mUrlClearItem.setVisibility(View.VISIBLE);
                            mUrlClearItem
                                    .setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            callShowClearConfirmDialog(
                                                    UserInfoEditActivity.this,
                                                    false);

                                        }
                                    });
                        }
                    } else {
                        if (StringUtils3.isBlankString(mEditValue2)) {
                            mEditInputView2.setText(WwUtil.getString(StringRes7.not_set));
                        } else {
                            mEditInputView2.setText(mEditValue2);
                        }
                        mEditInputView2.setEnabled(false);
                    }
                    mEditInputItem.setVisibility(View.GONE);
                } else {
                    mEditViewInputContainer2.setVisibility(View.GONE);
                    mEditInputItem.setVisibility(View.VISIBLE);
                    mEditInputItem.setTitle(mEditValue2);
                    mEditInputItem.setTitleSingleLine();
                    mEditInputItem.setTitleMaxWidth(WwUtil.dip2px(210.0F));
                    mEditInputItem.setTitleColor(WwUtil
                            .getColor(ColorRes8.text_secondary));
                    mEditInputItem
                            .setRightIconType(1);
                    mEditInputItem.setClickStyleEnabled(true);
                    mEditInputItem.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (getExternalInfo(UserInfoEditActivity.this).urlInfo != null
                                    && getExternalInfo(UserInfoEditActivity.this).urlInfo.url != null
                                    && getExternalInfo(UserInfoEditActivity.this).urlInfo.url.length > 0) {
                                WebNavigator
                                        .getWeb()
                                        .startWebActivityForCommon_JsWebActivity(
                                                UserInfoEditActivity.this,
                                                StringUtils3.bytesToUtf8String(getExternalInfo(UserInfoEditActivity.this).urlInfo.name),
                                                StringUtils3.bytesToUtf8String(getExternalInfo(UserInfoEditActivity.this).urlInfo.url)
                                        );
                            }
                        }
                    });
                    // In view mode the edit button works only when the field is modifiable.
                    mTopBarView.setButtonEnabled(128, mExternalInfoModifiable);
                }
                // A locked URL with neither title nor link shows hint-coloured placeholders and no
                // arrow instead of empty inputs.
                if (mExternalInfo.fieldType == 1
                        && !mExternalInfoModifiable) {
                    final String disableTips = WwUtil.formatString(
                            StringRes7.external_field_not_modifiable,
                            StringUtils3.bytesToUtf8String(mExternalInfo.fieldName));
                    mDisableExternalUrlTips.setVisibility(View.VISIBLE);
                    mDisableExternalUrlTips.setText(disableTips);
                    if (mExternalInfo.urlInfo == null
                            || mExternalInfo.urlInfo.name == null
                            || mExternalInfo.urlInfo.name.length <= 0) {

                        if (mExternalInfo.urlInfo == null
                                || mExternalInfo.urlInfo.url == null
                                || mExternalInfo.urlInfo.url.length <= 0) {
                            mEditViewInputContainer2.setVisibility(View.GONE);
                            mEditText.setText(WwUtil.getString(
                                            StringRes7.title_hint));

                            mEditInputItem.setTitle(WwUtil
                                    .getString(StringRes7.url_hint));
                            mEditText.setEnabled(false);
                            mEditText.setTextColor(WwUtil
                                    .getColor(ColorRes8.text_hint));
                            mEditInputItem.setTitleColor(WwUtil
                                    .getColor(ColorRes8.text_hint));
                            mEditInputItem
                                    .setRightIconType(0);
                        }
                    }
                } else {
                    mDisableExternalUrlTips.setVisibility(View.GONE);
                }
            }
        }
    }



    /**
     * Builds the app parts for field type 2. In edit mode with an app chosen, the row shows the
     * app and a "change" link that opens the selector, plus the clear link after a switch into
     * edit mode. With no app, the row itself opens the selector. View mode shows the app with an
     * arrow that launches it.
     */
    public final void initAppView() {
        if (mExternalInfo != null
                && mExternalInfo.fieldType == 2) {
            mEditTextHeader.setText(StringRes7.app_header);
            mEditTextHeader.setVisibility(View.VISIBLE);
            mEditText
                    .setFilters(new InputFilter[] { new LengthInputFilter(
                            CUSTOM_WXAPP_TITLE_LIMIT) });
            mEditText.setHint(WwUtil
                    .getString(StringRes7.app_name_hint));

            if (mAppInputContainer != null) {
                mAppInputContainer.setVisibility(View.VISIBLE);
            }

            if (mAppSelectTips != null) {
                mAppSelectTips
                        .setText(WwUtil
                                .getString(StringRes7.app_select_tips));
            }

            mAppCurItem.setVisibility(View.VISIBLE);
            mAppCurItem.setBottomDividerType(0);
            mAppCurItem.setTopDividerType(0);
            mAppCurItem.setClickStyleEnabled(true);
            if (mIsEditMode) {
                if (mExternalInfo.appInfo != null
                        && mExternalInfo.appInfo.appId != null
                        && mExternalInfo.appInfo.appId.length > 0) {
                    // Fills the row's name and icon later, on the main thread, once the app is
                    // found.
                    loadExternalAppDetail();
                    mAppCurItem.setRightText(WwUtil
                            .getString(StringRes7.app_change));
                    mAppCurItem.setRightIconType(0);
                    mAppCurItem.setRightTextColor(WwUtil
                            .getColor(ColorRes8.text_link));
                    mAppCurItem.setRightTextClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callOpenExternalAppSelect(UserInfoEditActivity.this);
                                }
                            }, 0);
                    if (!mInitEditMode) {
                        mAppClearContainer.setVisibility(View.VISIBLE);
                        mAppClearItem.setVisibility(View.VISIBLE);
                        mAppClearItem
                                .setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        callShowClearConfirmDialog(
                                                UserInfoEditActivity.this, true);

                                    }
                                });

                    }
                } else {
                    mAppCurItem
                            .setTitle(WwUtil
                                    .getString(StringRes7.app_select));

                    mAppCurItem.setTitleColor(WwUtil
                            .getColor(ColorRes8.text_link));
                    mAppCurItem.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    callOpenExternalAppSelect(UserInfoEditActivity.this);
                                }
                            });
                    mAppCurItem
                            .setRightIconType(0);
                    mAppClearContainer.setVisibility(View.GONE);
                }
            } else {
                loadExternalAppDetail();
                mAppCurItem.setRightText("");
                mAppCurItem.setRightTextClickListener(null, 0);
                mAppCurItem
                        .setRightIconType(1);
                mAppCurItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callLaunchExternalApp(UserInfoEditActivity.this);
                    }
                });
                // As with URLs, the view-mode edit button follows the modifiable flag.
                mTopBarView.setButtonEnabled(128, mExternalInfoModifiable);
                mAppClearContainer.setVisibility(View.GONE);
            }
            if (mExternalInfo.fieldType == 2
                    && !mExternalInfoModifiable) {
                final String disableTips = WwUtil.formatString(
                        StringRes7.external_field_not_modifiable,
                        StringUtils3.bytesToUtf8String(mExternalInfo.fieldName));
                mDisableExternalAppTips.setVisibility(View.VISIBLE);
                mDisableExternalAppTips.setText(disableTips);

                // A locked app field with neither app id nor name gets placeholder text in hint
                // colour and no arrow.
                if (mExternalInfo.appInfo == null
                        || mExternalInfo.appInfo.appId == null
                        || mExternalInfo.appInfo.appId.length <= 0) {
                    if (mExternalInfo.appInfo == null
                            || mExternalInfo.appInfo.name == null
                            || mExternalInfo.appInfo.name.length <= 0) {
                        mEditText.setText(WwUtil.getString(
                                StringRes7.title_hint));
                        mAppCurItem
                                .setTitle(WwUtil
                                        .getString(StringRes7.url_hint));
                        mEditText.setEnabled(false);
                        mEditText.setTextColor(WwUtil
                                .getColor(ColorRes8.text_hint));
                        mAppCurItem.setTitleColor(WwUtil
                                .getColor(ColorRes8.text_hint));
                        mAppCurItem.setRightIconType(0);
                    }
                }
            } else {
                mDisableExternalAppTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With false it shows the "app unavailable" title and no icon. With true it looks up the
     * chosen app by id and shows its name with an icon, using the icon URL when present and the
     * bundled icon otherwise. An app missing from the map leaves the row unchanged.
     */
    public final void refreshAppCurItem(boolean hasInfo) {

        try {
            if (!hasInfo) {
                mAppCurItem
                        .setItemIconVisibility(View.GONE);
                mAppCurItem.setRightIconType(0);
                mAppCurItem.setBlackTitle(WwUtil
                        .getString(StringRes7.app_unavailable));

            } else {
                if (mExternalAppHashMap != null && mAppCurItem != null) {
                    if (mExternalInfo.appInfo != null
                            && mExternalInfo.appInfo.appId != null
                            && mExternalInfo.appInfo.appId.length > 0) {
                        BaseAppItem itemApp = mExternalAppHashMap
                                .get(StringUtils3
                                        .bytesToUtf8String(mExternalInfo.appInfo.appId));
                        if (itemApp != null) {
                            if (StringUtils3.isBlankString(itemApp.getIconUrl()))
                                mAppCurItem.setBlackTitleWithItemIcon(
                                        itemApp.getName(), itemApp.getIconRes());
                            else
                                mAppCurItem.setBlackTitleWithItemIcon(
                                        itemApp.getName(), itemApp.getIconUrl(), true);
                        }
                    }
                }
            }
        } catch (Throwable thr) {

        }
    }

    /**
     * Posts the refresh onto the main looper handler so it can be called from any thread; before
     * ensureHandler runs it does nothing.
     */
    public final void postRefreshAppItem(final boolean hasInfo) {
        if (mHandler != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callRefreshAppCurItem(UserInfoEditActivity.this, hasInfo);
                }
            });
        }

    }

    /**
     * The same encoding is used for the value sent to the server and for the value put into the
     * result intent, so both match.
     */
    public final byte[] encodeCustomFieldValue(String raw) {
        return StringUtils3.toUtf8BytesOrNull(raw);
    }

    /**
     * Launches the chosen app only when it is in the map, using the version, user name and app id
     * from its wxaInfo and the attribute's page path with corp parameters added. Launch results
     * are only logged, and exceptions are caught.
     */
    public final void launchExternalApp() {
        try {
            if (mExternalAppHashMap != null
                    && mExternalAppHashMap.get(StringUtils3
                    .bytesToUtf8String(mExternalInfo.appInfo.appId)) != null) {
                OpenapiDef.CorpAppWxaInfo detail = mExternalAppHashMap
                        .get(StringUtils3
                                .bytesToUtf8String(mExternalInfo.appInfo.appId))
                        .getAppDetail().wxaInfo;
                final int vertype = detail.versionType;
                final int version = detail.version;
                String username = StringUtils3.bytesToUtf8String(detail.userName);
                final String appid = StringUtils3.bytesToUtf8String(detail.appid);

                String path = StringUtils3.bytesToUtf8String(mExternalInfo.appInfo.pagePath);
                path = appendCorpParamsToEnterPath(username, appid, path);

                AppletNavigator
                        .getInstance().obtain(username, appid)
                        .version(version)
                        .enterPath(path)
                        .visitScene(1120)
                        .fromScene(IdKey_78503230.FromScene.WORKSPACE)
                        .observeOn(new FutureCallback() {

                            @Override
                            public void onComplete() {
                                Logger2.info(TAG,
                                        "onItemClick launch onComplete, appid=",
                                        appid);
                            }

                            @Override
                            public void onError(int resultCode, String errmsg) {
                                Logger2.info(TAG, "onItemClick launch err:",
                                        resultCode, errmsg);
                            }
                        }).launch(this);
            }
        } catch (Throwable thr) {

        }
    }

    /**
     * The result comes back as request code 100 in onActivityResult.
     */
    public final void openExternalAppSelect() {
        WwUtil.startActivityForResult(
                this,
                100,
                EnterpriseProvider.getInstance()
                        .obtainIntent_EnterpriseExternalAppSelectActivity(this));
    }

    /**
     * Builds the editor, or the gender rows for type 4, then sets the tips line. A name or email
     * that mUserInfo says is locked shows no tip. A locked mobile shows the warning tip with the
     * icon, and an editable mobile shows the edit tip. Every other case hides the tip.
     */
    public final void refreshEditState() {
        if (mEditType != 4) {
            initEditText();
        } else {
            initGenderView();
        }
        UserInfo info = mUserInfo;
        if (null != info) {
            if (mEditType == 5 && !mUserInfo.isNameEditable()) {
                showTipsText(0, false);
                return;
            }
            else if (mEditType == 2 && !mUserInfo.isMobileEditable()) {
                showTipsText(StringRes7.mobile_not_editable_tips, true);
                return;
            } else if (mEditType == 1 && !mUserInfo.isEmailEditable()) {
                showTipsText(0, false);
                return;
            }

        }
        if (mEditType == 2) {
            showTipsText(StringRes7.mobile_edit_tips, false);
        } else if (mEditType == 1
                && StringUtil.isEmpty(mEditValue)) {
            showTipsText(0, false);
        } else {
            showTipsText(0, false);
        }
    }

    /**
     * A text id of 0 hides and empties the tips line; the warn icon follows isWarn on its own.
     */
    public final void showTipsText(final int text_id, boolean isWarn) {
        if (text_id == 0) {

            mTextInfoTips.setVisibility(View.GONE);
            mTextInfoTips.setText("");
        } else {
            mTextInfoTips.setVisibility(View.VISIBLE);
            mTextInfoTips.setText(text_id);
        }
        if (isWarn) {
            mWarnIcon.setVisibility(View.VISIBLE);
        } else {
            mWarnIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Open API mode with editing disabled locks every field. Custom fields (-1) are locked when
     * mTitle is in the corp's locked names, and other ids when they are in the locked id list:
     * with nonEditableId {6}, the mobile field gets field_not_editable with its title. Returns
     * null when the field is editable.
     */
    public final String getNotEditableReason(final int type) {
        if (AccountProvider.getInstance().isEnterpriseOpenApiModeAndDisableEdit()) {
            return WwUtil.getString(StringRes7.open_api_not_editable);
        } else if ((type == -1 && WwUtil.containsString(mNotEditableCustomField, mTitle)) ||
        		WwUtil.containsInt(mNotEditableSystemField, type)) {
            return WwUtil.formatString(StringRes7.field_not_editable, mTitle);
        }
        return null;
    }

    /**
     * On a corp info change it reloads the locked-field lists and reapplies the locked state with
     * the same field ids the init methods use. Gender, external and superior types are not
     * refreshed. The confirm button is recomputed last.
     */
    @Override
    public void onTPFEvent(String even, int i, int i2, int i3, Object obj) {
        if ("even_corp_info_changed".equals(even)) {
            final Corpinfo.CorpConfig config = Application
                    .getInstance().GetProfileManager().GetCurrentProfile().getCorpInfo();
            mNotEditableCustomField = config.nonEditableField;
            mNotEditableSystemField = config.nonEditableId;
            
            Logger7.log(4, TAG, "update corpinfo, notEditableSystemField: "
            		+ Arrays.toString(mNotEditableSystemField)
            		+ ", notEditableCustomField: "
            		+ Arrays.toString(mNotEditableCustomField));

            switch (mEditType) {
                case 5:
                    refreshFieldEditable(1);
                    break;
                case 1:
                    refreshFieldEditable(4);
                    break;
                case 2:
                    refreshFieldEditable(6);
                    break;
                case 3:
                    refreshFieldEditable(7);
                    break;
                case 7:
                    refreshFieldEditable(8);
                    break;
                case 10:
                    refreshFieldEditable(5);
                    break;
                case 6:
                    refreshFieldEditable(-1);
                    break;
            }
            updateConfirmBtnStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must unregister the same event name that initData registered.
        WwUtil.getEventCenter().unregister(new String[] { "even_corp_info_changed" }, this);
    }

    /**
     * For the name screen, each resume fetches the ID card info and reloads user info, so the
     * real-name row reflects any change made on the real-name screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mEditType == 5) {
            fetchIdCardInfo();
            reloadUserInfo(false);
        }
    }

    /**
     * Stores the ID card info only when status is 0.
     */
    public final void fetchIdCardInfo() {
        DepartmentService.getDepartmentService().GetIDCardInfo(new IGetIDCardInfoCallback() {
            @Override
            public void onResult(int status, Common.IDCardInfo info) {
                Logger7.debug(TAG, "updateIdCardData()->onResult:", status, info == null);
                if (status == 0) {
                    setIdCardInfo(UserInfoEditActivity.this, info);
                }
            }

        });
    }

    /**
     * Gender has no confirm step: the icons move to the chosen row and the edit is submitted at
     * once. isModified returns false when the choice equals the starting value, so submitEdit just
     * closes the screen.
     */
    public void onGenderSelected(final int type) {
        if (type == 1) {
            mGenderMale
                    .setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_list_choose));
            mGenderFemale
                    .setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_list_unchoose));
        } else {
            mGenderFemale
                    .setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_list_choose));
            mGenderMale
                    .setButtonTwo(WwUtil.getDrawable(DrawableRes6.icon_list_unchoose));
        }
        submitEdit();
    }

    /**
     * mGenderValue is set before onGenderSelected because submitEdit sends that field. The rows
     * get this listener only when gender is editable.
     */
    @Override
    public void onClick(View v) {
        Logger7.debug(TAG, "click", v);
        int id = v.getId();
        if (id == IdRes5.gender_male) {
            mGenderValue = 1;
            onGenderSelected(1);
        } else if (id == IdRes5.gender_female) {
            mGenderValue = 2;
            onGenderSelected(2);
        }
    }

    /**
     * True for a corp mail account whose email field (id 4) SettingEngine reports as not editable.
     */
    public final boolean shouldShowCorpMailWarning() {
        return !SettingEngine.getInstance().isIdEditable(4)
                && MailManager.getInstance().isCorpMail();
    }

    /**
     * Back (1) returns to view mode instead of closing once an external URL or app field has been
     * switched into edit mode. Confirm (32) submits only when validateInput passes. Edit (128)
     * switches into edit mode.
     */
    @Override
    public void onTopBarViewButtonClicked(View v, int clickType) {
        WwUtil.hideSoftInput(v);
        switch (clickType) {
            case 1:
                if (shouldShowEditToggle()) {
                    setEditMode(false);
                } else {
                    doBackClicked();
                }
                break;
            case 32:
                if (validateInput()) {
                    submitEdit();
                }
                break;
            case 128:
                if (!mIsEditMode) {
                    setEditMode(true);
                }
                break;
        }
    }

    /**
     * Same redraw as the reloadUserInfo callback, but without re-reading the title and baseline
     * value.
     */
    @Override
    public void onUserInfoUpdate(User user, UserInfo userInfo) {
        Logger7.warn(TAG, "update", userInfo);
        this.mUserInfo = userInfo;
        Logger7.warn(TAG, "onUserInfoUpdate", userInfo.isNameEditable());
        refreshEditState();
        refreshRealName();
        if (6 == mEditType) {
            refreshCustomTitle();
            refreshFieldEditable(-1);
        }
    }

    /**
     * Reports whether the stored attribute, not the inputs, holds nothing: a text attribute needs
     * a blank value, and a URL or app attribute a missing info object or both parts blank. Other
     * field types count as not empty, and no attribute counts as empty. initTopView uses it to
     * choose between back and close.
     */
    public final boolean isExternalFieldEmpty() {
        if (mExternalInfo == null)
            return true;
        boolean empty = false;
        try {
            switch (mExternalInfo.fieldType) {
                case 0:
                    empty = (StringUtils3
                            .isBlankString(StringUtils3.bytesToString(mExternalInfo.fieldValue)));
                    break;
                case 1:
                    empty = mExternalInfo.urlInfo == null
                            || (StringUtils3
                            .isBlankString(StringUtils3.bytesToString(mExternalInfo.urlInfo.name)) &&
                            StringUtils3
                                    .isBlankString(StringUtils3.bytesToUtf8String(
                                            mExternalInfo.urlInfo.url)));
                    break;
                case 2:
                    empty = mExternalInfo.appInfo == null
                            || (StringUtils3
                            .isBlankString(StringUtils3.bytesToString(mExternalInfo.appInfo.name)) &&
                            StringUtils3
                                    .isBlankString(StringUtils3.bytesToUtf8String(
                                            mExternalInfo.appInfo.appId)));
                    break;
            }
        } catch (Throwable thr) {

        }

        return empty;
    }

    /**
     * The mExternalInfo access is reached only for types 8 and 106, because of short-circuit
     * evaluation.
     */
    public final boolean shouldShowEditToggle() {
        return (mEditType == 8 || mEditType == 106) && mIsEditMode && mExternalInfo.fieldType != 0
                && !mInitEditMode;
    }

    /**
     * Gender compares against the starting choice, and external types delegate to
     * hasExternalInfoChanged. Everything else is an exact comparison with mEditValue, so a null
     * baseline always counts as modified: "".equals(null) is false.
     */
    public final boolean isModified() {
        final int info_type = this.mEditType;
        if (info_type == 4) {
            // 修改性别时，值和原先一致，就不提交
            if (mInitGenderValue == mGenderValue) {
                return false;
            }
        } else if (info_type == 8) {
            return hasExternalInfoChanged();
        } else if (info_type == 106) {
            return hasExternalInfoChanged();
        } else {
            return !mEditText.getText().toString().equals(mEditValue);
        }

        return true;
    }

    /**
     * Snapshots the attribute for change detection. URL and app fields store their title or name
     * and their link or app id, using "" when missing. Text fields store the name and value. Other
     * field types keep the "" defaults from the constructor.
     */
    public final void loadOriginalExternalValues() {

        if (mExternalInfo == null)
            return;
        switch (mExternalInfo.fieldType) {
            case 0:
                mOriginalExternalEditName = StringUtils3
                        .bytesToUtf8String(mExternalInfo.fieldName);
                mOriginalExternalEditValue = StringUtils3
                        .bytesToUtf8String(mExternalInfo.fieldValue);
                break;
            case 1:
                mOriginalExternalEditName = (mExternalInfo.urlInfo != null
                        && mExternalInfo.urlInfo.name != null
                        && mExternalInfo.urlInfo.name.length > 0 ? StringUtils3
                        .bytesToUtf8String(mExternalInfo.urlInfo.name) : "");

                mOriginalExternalEditValue = (mExternalInfo.urlInfo != null
                        && mExternalInfo.urlInfo.url != null
                        && mExternalInfo.urlInfo.url.length > 0 ? StringUtils3
                        .bytesToUtf8String(mExternalInfo.urlInfo.url) : "");
                break;
            case 2:
                mOriginalExternalEditName = (mExternalInfo.appInfo != null
                        && mExternalInfo.appInfo.name != null
                        && mExternalInfo.appInfo.name.length > 0 ? StringUtils3
                        .bytesToUtf8String(mExternalInfo.appInfo.name) : "");

                mOriginalExternalEditValue = (mExternalInfo.appInfo != null
                        && mExternalInfo.appInfo.appId != null
                        && mExternalInfo.appInfo.appId.length > 0 ? StringUtils3
                        .bytesToUtf8String(mExternalInfo.appInfo.appId) : "");
                break;
        }
    }

    /**
     * A locked attribute never counts as changed. URL and app fields are changed when either part
     * differs from its snapshot; the app id comes from mExternalInfo, which onActivityResult
     * updates. Both parts must also be filled, or both blank, or no change is reported: title
     * "Docs" with an empty link returns false, so confirm stays disabled.
     */
    public final boolean hasExternalInfoChanged() {
        if (mExternalInfo == null)
            return false;

        if (!mExternalInfoModifiable)
            return false;

        boolean hasModified = false;
        boolean canConfirm = true;
        switch (mExternalInfo.fieldType) {
            case 0:
                if (!mEditText.getText().toString().equals(mOriginalExternalEditValue))
                    hasModified = true;
                break;
            case 1:
                if (!StringUtils3.isEqual(mOriginalExternalEditName,
                        mEditText.getText().toString()))
                    hasModified = true;
                if (!StringUtils3.isEqual(mOriginalExternalEditValue,
                        mEditInputView2.getText().toString()))
                    hasModified = true;
                canConfirm = isSameEmptiness(
                        mEditText.getText().toString(),
                        mEditInputView2.getText().toString());
                break;
            case 2:
                if (!StringUtils3.isEqual(mOriginalExternalEditName,
                        mEditText.getText().toString()))
                    hasModified = true;
                if (!StringUtils3.isEqual(mOriginalExternalEditValue,
                        StringUtils3.bytesToUtf8String(mExternalInfo.appInfo.appId)))
                    hasModified = true;
                canConfirm = isSameEmptiness(
                        mEditText.getText().toString(),
                        StringUtils3.bytesToUtf8String(mExternalInfo.appInfo.appId));
                break;
        }

        if (!canConfirm)
            hasModified = false;

        return hasModified;
    }

    /**
     * True when both strings are blank or both are non-blank; ("a", "") gives false.
     */
    public final boolean isSameEmptiness(String a, String b) {
        boolean allEmpty = (StringUtils3.isEmptyOrBlank(a) && StringUtils3.isEmptyOrBlank(b)) ? true
                : false;
        boolean noneEmpty = (!StringUtils3.isEmptyOrBlank(a) && !StringUtils3.isEmptyOrBlank(b)) ? true
                : false;
        return (allEmpty || noneEmpty);
    }

    public final boolean isExternalFieldValid() {
        if (mExternalInfo == null)
            return false;
        if (mExternalInfo.fieldType != 1)
            return true;
        final String url = mEditInputView2.getText().toString();
        final String text = mEditText.getText().toString();
        if (!StringUtils3.isBlankString(url)
                && !StringUtils3.isBlankString(text)) {
            if (!(url.startsWith("https://") || url.startsWith("http://"))) {
                return false;
            }
        } else if (StringUtils3.isBlankString(url)
                && StringUtils3.isBlankString(text)) {
            // Do nothing
        } else {
            return false;
        }
        return true;
    }

    /**
     * The filter caps input at EMAIL_LIMIT characters, and the email input type brings up an email
     * keyboard.
     */
    public final void initEmailEdit() {
        mEditText.setHint(StringRes7.email_hint);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        mEditText.setFilters(new InputFilter[] { new LengthInputFilter(
                EMAIL_LIMIT) });

        String warning = getNotEditableReason(4);
        setEditDisplay(warning);
    }

    /**
     * External types enable confirm only when editable and changed while in edit mode; in view
     * mode they show edit, or remove or disable the buttons for a locked field, and return early.
     * Superior also needs non-empty text and a blank id 18 warning. Then a locked field disables
     * confirm, and so does empty text for types that cannot be empty: clearing the name disables
     * confirm even though it changed.
     */
    public void updateConfirmBtnStatus() {
        boolean isEnable = mHasModification;
        int noEmptyFieldId = -1;
        // false: the confirm button stays disabled while the input is empty
        boolean canBeEmpty = true;
        if (mEditType == 8 || mEditType == 106) {
            isEnable = isExternalEditable() && isEnable;
            if (mIsEditMode)
                mTopBarView.setButtonEnabled(32, isEnable);
            else {
                if (!isExternalEditable()) {
                    if (mExternalInfo.fieldType != 0)
                        mTopBarView.setButton(128, 0, -1);
                    else
                        mTopBarView.setButtonEnabled(32, false);
                } else
                    mTopBarView.setButton(128, 0, StringRes7.edit);
            }
            return;
        } else if (mEditType == 107) {

            isEnable &= mEditText.getText().length() != 0
                    && StringUtils3
                    .isBlankString(getModificationWarning(18));
        }

        switch (mEditType) {
            case 1:
                noEmptyFieldId = 4;
                break;
            case 2:
                noEmptyFieldId = 6;
                canBeEmpty = false;
                break;
            case 3:
                noEmptyFieldId = 7;
                break;
            case 5:
                noEmptyFieldId = 1;
                canBeEmpty = false;
                break;
            case 10:
                noEmptyFieldId = 5;
                break;
            case 6:
                noEmptyFieldId = -1;
                break;
            case 7:
                noEmptyFieldId = 8;
                canBeEmpty = false;
                break;
            default:
                // Gender and superior land here with field id 0 and must not be empty.
                noEmptyFieldId = 0;
                canBeEmpty = false;
                break;
        }
        String info = getNotEditableReason(noEmptyFieldId);
        if (!TextUtils.isEmpty(info))
            mTopBarView.setButtonEnabled(32,
                    false);
        else if (!canBeEmpty && StringUtil.isEmpty(mEditText.getText().toString()))
            mTopBarView.setButtonEnabled(32,
                    false);
        else
            mTopBarView.setButtonEnabled(32,
                    isEnable);
    }

    /**
     * Final and assigned in the constructor, before any view can attach it.
     */
    private final TextWatcher mTextWatcher;

    /**
     * Captures the email before the change and the corp mail availability, then sends the new
     * email with the verified flag and hands the result to UserEmailSaveCallback together with
     * those values.
     */
    public final void setUserEmail(final int verified) {

        Logger7.debug(TAG, "setUserEmail", verified);
        showProgress3();
        final String orignMail = AccountProvider.getInstance().getLoginUserInfo(null).email;
        final DepartmentService departmentService = Application
                .getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetDepartmentService();
        final boolean isQQMail = AccountProvider.getInstance().isCorpMailAvailabel();
        departmentService.SetUserEmail(mEmailValue, false, verified,
                new UserEmailSaveCallback(this, isQQMail, verified, orignMail));
    }

    /**
     * Hidden unless cloud service for outside contacts is open, and only shown on the name screen.
     * There are three states. A confirmed real name is shown and is not clickable. A name still
     * under review is shown with a styled suffix and opens the waiting screen. Otherwise an apply
     * button opens real-name entry. Exceptions are logged.
     */
    public final void refreshRealName() {
        try {
            if (!EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact()) {
                ViewUtil.hide(mRealNameView);
                return;
            }
            if (mEditType == 5 && this.mRealNameView != null) {
                mWarnIcon.setVisibility(View.GONE);
                mTextInfoTips.setVisibility(View.INVISIBLE);
                ViewUtil.setVisible(this.mRealNameView, SettingEngine.isSupportWw160RealName());

                this.mRealNameView
                        .setContentInfo(WwUtil
                                .getString(StringRes7.real_name));
                mRealNameView.setRightArrowVisible(true);

                boolean hasRealName = false;

                if (null != mUserInfo) {
                    if (mUserInfo != null && mUserInfo.user != null
                            && mUserInfo.user.getInfo() != null) {
                        hasRealName = mUserInfo.user.isHasRealName();
                        if (hasRealName) {
                            String str = mUserInfo.user
                                    .getRealName();
                            this.mRealNameView.setButtonTwo(str);
                            mRealNameView
                                    .setRightIconResource(DrawableRes6.icon_next);
                            mRealNameView.setOnClickListener(null);
                            mRealNameView.setClickable(false);
                            return;

                        } else {

                            if (!TextUtils.isEmpty(mUserInfo.user
                                    .getUnderVerifyName())) {
                                CharSequence waitingVerify = TextUtils.concat(
                                        UserInfoEditActivity.this.mUserInfo.user
                                                .getUnderVerifyName(),
                                        StringUtils3.applyTextStyle(WwUtil.getString(StringRes7.real_name_under_verify),
                                                StyleRes.under_verify_text));
                                this.mRealNameView.setButtonTwo(
                                        waitingVerify);
                                mRealNameView.setRightArrowVisible(true);
                                mRealNameView
                                        .setOnClickListener(mOnRealNameWaitClickListener);
                                mRealNameView.setClickable(true);
                                return;
                            }
                        }
                    }

                }
                // didn't get real name
                this.mRealNameView.setButtonTwo(DrawableRes6.icon_real_name_apply, WwUtil.getString(StringRes7.real_name_apply), true);
                mRealNameView.setOnClickListener(mOnRealNameApplyClickListener);
                mRealNameView.setClickable(true);
            }
        } catch (Throwable thr) {
            Logger7.warn(TAG, "refreshRealName: ", thr);
        }
    }

    /**
     * An app already in the map refreshes the row straight away; an unknown id is fetched from
     * OpenApiManager and its result handled in onWeAppDetailLoaded. Does nothing while the map is
     * null or no app id is set.
     */
    public final void loadExternalAppDetail() {
        if (mExternalAppHashMap == null)
            return;
        if (mExternalInfo.appInfo != null
                && mExternalInfo.appInfo.appId != null
                && mExternalInfo.appInfo.appId.length > 0) {
            final String appId = StringUtils3
                    .bytesToUtf8String(mExternalInfo.appInfo.appId);
            BaseAppItem appItem = mExternalAppHashMap.get(appId);
            if (appItem == null) {
                OpenApiManager.getInstance().GetWeAppByAppId(appId,
                        response -> onWeAppDetailLoaded(appId, response));
            } else
                postRefreshAppItem(true);

        }
    }

    /**
     * Parses the fetched app detail, caches it under the requested id so later lookups skip the
     * fetch, and redraws the row. A parse failure marks the app unavailable.
     */
    private void onWeAppDetailLoaded(String appid, byte[] rawData) {
        if (rawData == null)
            onExternalAppLoadFailed();
        try {
            WwOpenapi.WSNewCorpAppDetail detail = WwOpenapi.WSNewCorpAppDetail
                    .parseFrom(rawData);
            AppItem appItem = new AppItem();
            appItem.bindDetail(detail);
            mExternalAppHashMap.put(appid, appItem);
            postRefreshAppItem(true);

        } catch (Throwable thr) {
            Logger7.warn(TAG, "refreshExternalAppMainInfo GetWeAppByAppId",
                    thr.getMessage());
            onExternalAppLoadFailed();
        }
    }

    /**
     * Redraws the app row as unavailable, again through the main looper.
     */
    public final void onExternalAppLoadFailed() {
        postRefreshAppItem(false);
    }

    /**
     * True only for the external-attribute types 8 and 106 when the modifiable flag is set; every
     * other type is false regardless of that flag.
     */
    public final boolean isExternalEditable() {
        return (mEditType == 8 || mEditType == 106)
                && mExternalInfoModifiable;
    }
}
