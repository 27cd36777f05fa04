/*
 * Runs the screen where the signed-in user writes a greeting and sends a friend application to
 * another user, plus the static entry points that open it. Each start path ends in
 * startVerifyActivity, which runs local gates and, for a result request when the feature switch is
 * on, a server check (operation 6) before the page opens. On the page, initData reads the intent
 * extras, bindView and initView build the views, and the text box feeds the greeting into the
 * business card of the animation view. The animation's start callback sends the application
 * through sendInvite. The server result and the animation's finish meet in handleInviteSendResult,
 * which sets the result code and closes the page.
 */
package com.tencent.wework.friends.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ClearableEditText;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.friends.views.FriendsAddSendApplicationAnimationView;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.FeatureSwitch;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.FriendsAddManager;
import unnamed.DrawableRes15;
import unnamed.IdRes11;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.LayoutRes14;
import unnamed.ResourceIds28;
import unnamed.ConversationManager2;

public class FriendAddVerifyActivity extends SuperActivity
        implements TopBarView.OnButtonClickListener, FriendsAddSendApplicationAnimationView.Callback4 {

    private static final String TAG = "FriendAddVerifyActivity";
    private TopBarView mTopBarView = null;
    private ClearableEditText mEditText = null;

    private FriendsAddSendApplicationAnimationView mAnimationView;
    /**
     * Result of the send operation held back while the animation is still on screen; null means no
     * result has arrived yet, and onAnimationFinish uses that to choose between handling the
     * result and closing.
     */
    private Integer mOnInviteSendResult = null;
    /**
     * Error message paired with mOnInviteSendResult, read only when a held-back result is handled.
     */
    private String mOnInviteSendErrMsg = null;
    // 是否被取消
    private boolean mIsApplicationCanceled = false;

    /**
     * Add type read from the intent; it supplies the source type and recommend reason for both
     * server operations and may be null, in which case sendInvite uses defaults.
     */
    public FriendAddType mFriendAddType;
    public UserInfo mUserInfo = null;
    /**
     * Guards the one-time show() of the animation view in refreshAnimationView.
     */
    public boolean mInitShow = false;
    private User mUser = null;
    /**
     * Copy of mFriendAddType.mType, or -1 when there is no add type; it picks the statistics
     * counter on success.
     */
    private int mFriendTypeCome = -1;

    private int mAddSearchType = 0; // 1: 手机号搜索, 2: 邮箱搜索
    /**
     * Entrance the page was opened from; handleInviteSendResult compares it with 2 when the add
     * type is 2.
     */
    private int mEnterType = 0;
    /**
     * Extra parameters passed to both server operations; they come from the serialized bytes under
     * "extra_key_operate_extra_param" and stay null if parsing fails.
     */
    private Contact.OperateExtraParam mOperateExtraParam = null;

    /**
     * Reads the user put in by createIntent and returns its id, or 0 when the intent or the user
     * is missing.
     */
    public static long getUserIdFromIntent(Intent intent) {
        if (intent != null) {
            User user = (User) intent.getParcelableExtra("extra_key_user_info");
            if (user != null) {
                return ConversationManager2.getInstance().getUserId(user);
            }
        }
        return 0;
    }

    /**
     * Defaults to 0 when the extra is absent, while parseVerifyResult defaults to -1 for the same
     * key, so callers can tell "absent" from a zero result only through the latter.
     */
    public static int getVerifyResultFromIntent(Intent intent) {

        if (intent != null) {
            return intent.getIntExtra("extra_key_verify_result", 0);
        }
        return 0;
    }

    public static String getVerifyErrorMsgFromIntent(Intent intent) {
        if (intent == null) return "";

        // Android returns null here when the extra was never set, so callers get "" only for a
        // null intent.
        return intent.getStringExtra("extra_key_verify_error_msg");

    }

    /**
     * Puts the user, add type and search type in the intent; the enter type and any extra bundle
     * are added afterwards by startVerifyActivity.
     */
    public static Intent createIntent(Context context, User user, FriendAddType friendAddType, int searchType,
                                      @NonNull Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra("extra_key_user_info", user);
        intent.putExtra("extra_key_friend_type_come", friendAddType);
        intent.putExtra("extra_key_search_type", searchType);
        return intent;
    }

    public static int parseVerifyResult(Intent intent) {
        if (intent == null) return -1;

        return intent.getIntExtra("extra_key_verify_result", -1);
    }

    public static String parseVerifyErrorMsg(Intent intent) {
        if (intent == null) return "";

        return intent.getStringExtra("extra_key_verify_error_msg");
    }

    /**
     * Loads the user with the given ids and, when the feature switch is on and the lookup returns
     * at least one user, opens the page through startForResult; otherwise nothing is started.
     */
    public static void startByUserId(Context context, long userId, long vid, int type, int requestCode) {
        if (FeatureSwitch.isEnabled()) {
            UserManagerProvider.getUserManager().getUserByIdWithConversation(userId, vid, new IGetUserByIdCallback() {
                @Override
                public void onResult(int err, User[] users) {
                    // Only the first user of the result is used; an empty or null array leaves the
                    // page unopened.
                    User user = WwUtil.firstOrNull(users);
                    if (user != null) {
                        startForResult(context, user, type, requestCode);
                    }
                }
            });
        }
    }

    public static void startForResult(Context context, User user, int type, int requestCode) {
        // Search type and enter type are both 0 on this path.
        startWithType(context, user, type, 0, requestCode, 0);
    }

    public static void startWithType(final Context context, final User user, int type, int searchType, final int requestCode,
                                     final int enterType) {
        // The plain integer type becomes the add type's only input here; the entrance variants
        // below also pass a source.
        FriendAddType friendAddType = new FriendAddType(type);
        startVerifyActivity(context, user, friendAddType, searchType, requestCode, enterType,null);
    }

    /**
     * The verify page for a user met through an entrance: corpFriendType and verifySource make
     * the add type, and the entrance is the page's enter type. The page keeps no scan schema.
     */
    public static void startWithEntrance(Context context, User user, int scanSchemaType, int entranceType, int corpFriendType, int verifySource) {
        // With requestCode -1 the check branch in startVerifyActivity is skipped and the page is
        // launched directly.
        startVerifyActivity(context, user, new FriendAddType(corpFriendType, verifySource, 0), 0, -1, entranceType, null);
    }

    /** As startWithEntrance for a ready add type, with extras for the page. */
    public static void startWithExtras(Context context, User user, FriendAddType addType, int verifySource, int corpFriendType, int entranceType, Bundle bundle) {
        startVerifyActivity(context, user, addType, 0, -1, entranceType, bundle);
    }

    /** The verify page for a user met by scanning; the page keeps no scan schema. */
    public static void startWithScanSchema(Context context, User user, int scanSchemaType, int corpFriendType) {
        startVerifyActivity(context, user, new FriendAddType(corpFriendType), 0, -1, 0, null);
    }

    /** The verify page for the user of vid, once loaded (startByUserId); the scan tickets are not kept by the page. */
    public static void startWithTicket(Context context, long vid, long qrScanFriendTicket, int scanFriendTicket, int corpFriendType) {
        // Goes through the user lookup, so the page opens later, from the lookup callback, and
        // only if a user comes back.
        startByUserId(context, vid, 0, corpFriendType, -1);
    }

    /**
     * Applies the gates in a fixed order and stops at the first that fails: a null user, no
     * network, failed real-name check, corp not allowing outside friends, invalid user (internal,
     * then external), or a blacklisted user. Each failing gate shows its own message or does
     * nothing.
     */
    public static void startVerifyActivity(final Context context, final User user, FriendAddType friendAddType, int searchType, final int requestCode,
                                           final int enterType,Bundle bundle) {
        if (user == null) return;

        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(ResourceIds28.networkErrorTip, Toast.LENGTH_SHORT);
            return;
        }

        // The real-name check needs an Activity, so a plain Context skips it and later uses
        // startActivitySafely instead of a launch for a result.
        boolean isActivity = context instanceof Activity;
        if (isActivity) {
            UserInfo userInfo = AccountProvider.getInstance().getLoginUserInfo(null);
            boolean ret = FriendsAddManager.realNameCheckForUser(
                    (Activity) context,
                    userInfo,
                    user,
                    0,
                    ResourceIds28.realNameCheckText,
                    ResourceIds28.realNameCheckButtonText);
            if (!ret) return;
        }
        // 验证企业是否允许加外部联系人
        if (!EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()) {
            FriendsAddManager.showWarningDialog(context);
            return;
        }
        if (!FriendsAddManager.checkUserValidityInternal(context, user, null)) {
            return;
        }
        if (!FriendsAddManager.checkUserValidityExternal(context, user, null)) return;

        if (!FriendsAddManager.checkNotInBlackList(context, user, null)) return;

        Intent intent = createIntent(context, user, friendAddType, searchType, FriendAddVerifyActivity.class);
        // Enter type is added here rather than in createIntent; initData reads it back with 0 as
        // the default.
        intent.putExtra("extra_key_enter_type", enterType);
        if (bundle != null) {
            // Bundle extras are merged into the intent, so initData can also read the operate
            // parameter bytes sent this way.
            intent.putExtras(bundle);
        }
        if (isActivity) {
            // Catches anything thrown while parsing the bundle bytes or launching, and only logs
            // it, so a failure here leaves the caller's screen as it was.
            try {
                // Only a non-negative request code runs the server check first; a negative one
                // launches at once, and Android delivers no result for a negative code.
                if (requestCode > -1) {
                    if (FeatureSwitch.isEnabled()) {
                        // context 不一定是 SuperActivity，加个判断和强转
                        if (context instanceof SuperActivity) {
                            SuperActivity superActivity = (SuperActivity) context;
                            // The progress indicator is shown with a delay of 800 and is dismissed
                            // in the callback whatever the result.
                            superActivity.showProgress(WwUtil.getString(ResourceIds28.loadingText),800);
                        }
                        Logger7.info(TAG, "ContactService.OPERATE_TYPE_CHECK_CONTACT");
                        Contact.OperateExtraParam operateExtraParam=null;
                        if (bundle!=null){
                            byte[] operateData= bundle.getByteArray("extra_key_operate_extra_param");
                            if (operateData!=null){
                                // A parse failure throws out of this block into the Throwable
                                // catch below, so the check is never sent and the page is not
                                // opened.
                                operateExtraParam=Contact.OperateExtraParam.parseFrom(operateData);
                            }
                        }
                        // 6: 校验联系人
                        ContactService.getService().OperateContact(
                                6,
                                "",
                                user,
                                friendAddType.mSourceType,
                                false,
                                true,
                                friendAddType.mRecommendReason,
                                operateExtraParam,
                                new ICommonStringCallback() {
                                    @Override
                                    public void onResult(int err, String errMsg) {
                                        // context 不一定是 SuperActivity，加个判断和强转
                                        if (context instanceof SuperActivity) {
                                            SuperActivity superActivity = (SuperActivity) context;
                                            superActivity.dismissProgress();
                                        }
                                        Logger7.info(TAG,
                                                "ContactService.OPERATE_TYPE_CHECK_CONTACT->onResult:",
                                                err, errMsg);
                                        // A passing check opens nothing on this path; the page is
                                        // started only from the final else branch.
                                        if (err == 0) {
                                            // 校验通过，不做处理
                                        } else if (err == 10506) {
                                            AccountProvider.getInstance().showTokenVerifyDialog_TokenVerifyJumper(context);
                                        } else if (err == 203) {
                                            String msg = WwUtil.getString(ResourceIds28.checkFailedTip);
                                            FriendsAddManager.showErrorDialog(context, msg);
                                        } else if (err == 204) {
                                            // The removed-user dialog uses the remote id of the
                                            // user being added.
                                            FriendsAddManager.showOtherSideRemovedDialog(context, user.getRemoteId());
                                        } else if (err == 206) {
                                            FriendsAddManager.showVirtualEnterpriseModifyDialog(context);
                                        } else if (err == 207) {
                                            DialogUtil.showDialog(context,
                                                    null,
                                                    errMsg,
                                                    WwUtil.getString(
                                                            ResourceIds28.confirmButtonText),
                                                    null);
                                        } else if (err == 208) {
                                            // For 208 the dialog text depends on the add type:
                                            // 101, 102 and 103 each have their own title, and any
                                            // other type gets a failure toast instead.
                                            if (101 == friendAddType.mType) {
                                                DialogUtil.showDialog(context,
                                                        WwUtil.getString(
                                                                ResourceIds28.verifyTipTitleProfileCard),
                                                        null,
                                                        WwUtil.getString(
                                                                ResourceIds28.verifyTipButtonText),
                                                        null);
                                            } else if (102 == friendAddType.mType) {
                                                DialogUtil.showDialog(context,
                                                        WwUtil.getString(
                                                                ResourceIds28.verifyTipTitleGroupMember),
                                                        null,
                                                        WwUtil.getString(
                                                                ResourceIds28.verifyTipButtonText),
                                                        null);
                                            } else if (103 == friendAddType.mType) {
                                                DialogUtil.showDialog(context,
                                                        WwUtil.getString(
                                                                ResourceIds28.verifyTipTitleScan),
                                                        null,
                                                        WwUtil.getString(
                                                                ResourceIds28.verifyTipButtonText),
                                                        null);
                                            } else {
                                                ToastUtil2.showWithIcon(WwUtil.getString(
                                                                ResourceIds28.addFailedTip),
                                                        DrawableRes15.toastFailIcon);
                                            }
                                        } else if (err != 202 && !StringUtils3.isBlankString(errMsg)) {
                                            FriendsAddManager.showErrorDialog(context, errMsg);
                                        } else {
                                            // The result and message are stored in the intent so
                                            // initData can act on them; it finishes at once only
                                            // for 0, 203 and 204, which never reach this branch.
                                            intent.putExtra("extra_key_enter_type", enterType);
                                            intent.putExtra("extra_key_verify_result", err);
                                            intent.putExtra("extra_key_verify_error_msg", errMsg);
                                            ((Activity) context).startActivityForResult(intent, requestCode);
                                        }
                                    }
                                });
                    }
                } else {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            } catch (Throwable t) {
                Logger7.d(TAG, "start error", t.getMessage());
            }
        } else {
            WwUtil.startActivitySafely(context, intent);
        }
    }

    public static void start(Context context, User user) {
        // Opens with type -1 and request code -1, so the add type carries -1 and no server check
        // runs before the page opens.
        FriendAddVerifyActivity.startForResult(context, user, -1, -1);
    }

    @Override
    public void bindView() {
        // Runs before initView, which uses all three views without null checks.
        mTopBarView = (TopBarView) findViewById(IdRes11.topBarView);
        mEditText = (ClearableEditText) findViewById(IdRes11.descEditText);
        mAnimationView = (FriendsAddSendApplicationAnimationView) findViewById(IdRes11.sendApplicationAnimationView);
    }

    /**
     * These static helpers let the anonymous callbacks reach private members and methods through
     * an explicit activity reference.
     */
    public static void refreshAnimationViewFor(FriendAddVerifyActivity activity) {
        activity.refreshAnimationView();
    }

    public static void updateDescText(FriendAddVerifyActivity activity, String text) {
        activity.applyDescText(text);
    }

    public static void notifyInviteSendResult(FriendAddVerifyActivity activity, int err, String errMsg) {
        activity.handleInviteSendResult(err, errMsg);
    }

    public static User getUser(FriendAddVerifyActivity activity) {
        return activity.mUser;
    }

    public static FriendsAddSendApplicationAnimationView getAnimationView(FriendAddVerifyActivity activity) {
        return activity.mAnimationView;
    }

    public static Contact.OperateExtraParam getOperateExtraParam(FriendAddVerifyActivity activity) {
        return activity.mOperateExtraParam;
    }

    public static boolean isApplicationCanceled(FriendAddVerifyActivity activity) {
        return activity.mIsApplicationCanceled;
    }

    /**
     * Returns the value just stored, so callers can use the assignment's result.
     */
    public static Integer setOnInviteSendResult(FriendAddVerifyActivity activity, Integer mOnInviteSendResult) {
        activity.mOnInviteSendResult = mOnInviteSendResult;
        return activity.mOnInviteSendResult;
    }

    public static String setOnInviteSendErrMsg(FriendAddVerifyActivity activity, String mOnInviteSendErrMsg) {
        activity.mOnInviteSendErrMsg = mOnInviteSendErrMsg;
        return activity.mOnInviteSendErrMsg;
    }

    @Override
    public void finish() {
        super.finish();

        // Turns off the exit transition, matching the zero transition set before super.onCreate.
        overridePendingTransition(0, 0);
    }

    /**
     * Runs the server check (operation 6) and, unless it returns a code handled here, sends the
     * application (operation 1) with the greeting shown on the business card. Only the send result
     * may be held back for the animation; check results are handled at once.
     */
    public final void sendInvite() {

        Logger7.d(TAG, "handleSendInvite()");
        // Hides the keyboard first so it does not stay open over the dialogs or the closing page.
        WwUtil.hideSoftInput(mEditText);
        // With the feature switch off nothing is sent and no result ever arrives, so
        // onAnimationFinish simply closes the page.
        if (FeatureSwitch.isEnabled()) {
            // 6: 校验联系人
            ContactService.getService().OperateContact(
                    6,
                    "",
                    mUser,
                    mFriendAddType == null ? 0 : mFriendAddType.mSourceType,
                    false,
                    true,
                    mFriendAddType == null ? 0 : mFriendAddType.mRecommendReason,
                    mOperateExtraParam,
                    new ICommonStringCallback() {
                        @Override
                        public void onResult(int err, String errMsg) {
                            Logger7.info(TAG,
                                    "ContactService.OPERATE_TYPE_CHECK_CONTACT->onResult:",
                                    err);
                            if (err == 0) {
                                // A check result of 0 counts as success at once, and no
                                // application is sent.
                                notifyInviteSendResult(FriendAddVerifyActivity.this, 0, "");
                            } else if (err == 206) {
                                FriendsAddManager.showVirtualEnterpriseModifyDialog(FriendAddVerifyActivity.this);
                            } else if (err == 203) {
                                String msg = WwUtil.getString(ResourceIds28.checkFailedTip);
                                // For 203 the server's message replaces the default text when it
                                // is not blank; the page stays open behind the dialog.
                                if (!StringUtils3.isBlankString(errMsg)) {
                                    msg = errMsg;
                                }
                                FriendsAddManager.showErrorDialog(FriendAddVerifyActivity.this, msg);
                            } else if (err == 204) {
                                FriendsAddManager.showOtherSideRemovedDialog(FriendAddVerifyActivity.this, getUser(FriendAddVerifyActivity.this).getRemoteId());
                            } else {
                                // 1: 发送添加申请
                                ContactService.getService().OperateContact(
                                        1,
                                        getAnimationView(FriendAddVerifyActivity.this).getBusinessCardView().getDesc(),
                                        getUser(FriendAddVerifyActivity.this),
                                        mFriendAddType == null ? -1 : mFriendAddType.mSourceType,
                                        false,
                                        true,
                                        mFriendAddType == null ? 0 : mFriendAddType.mRecommendReason,
                                        getOperateExtraParam(FriendAddVerifyActivity.this),
                                        new ICommonStringCallback() {
                                            @Override
                                            public void onResult(int err, String errMsg) {
                                                boolean b = ViewUtil.isVisible(getAnimationView(FriendAddVerifyActivity.this));
                                                Logger7.info(TAG,
                                                        "ContactService.OPERATE_TYPE_ADD->onResult:",
                                                        err,
                                                        "b",
                                                        b,
                                                        errMsg);
                                                // If the animation view is hidden or the animation
                                                // has already finished, the result is handled now;
                                                // otherwise it is stored, and onAnimationFinish
                                                // handles it when the animation ends.
                                                if (!b || isApplicationCanceled(FriendAddVerifyActivity.this)) {
                                                    notifyInviteSendResult(FriendAddVerifyActivity.this, err, errMsg);
                                                } else {
                                                    setOnInviteSendResult(FriendAddVerifyActivity.this, err);
                                                    setOnInviteSendErrMsg(FriendAddVerifyActivity.this, errMsg);
                                                }
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        Intent intent = getIntent();
        if (intent != null) {
            // Reads back the extras written by createIntent and startVerifyActivity; a missing
            // user leaves mUser null.
            mUser = (User) intent.getParcelableExtra("extra_key_user_info");
            mFriendAddType = intent.getParcelableExtra("extra_key_friend_type_come");
            mFriendTypeCome = mFriendAddType == null ? -1 : mFriendAddType.mType;
            mAddSearchType = intent.getIntExtra("extra_key_search_type",
                    0);
            // The current field value, 0, is the default when no enter type was given.
            mEnterType = intent.getIntExtra("extra_key_enter_type", mEnterType);
            try {
                // If the bytes are missing or malformed and parseFrom throws, the exception is
                // only logged and mOperateExtraParam stays null.
                mOperateExtraParam = Contact.OperateExtraParam.parseFrom(intent.getByteArrayExtra("extra_key_operate_extra_param"));
            } catch (Exception e) {
                Logger3.warn(TAG, "initData", e.getMessage());
            }
            // 校验结果为 0、203、204 时直接返回
            int err = intent.getIntExtra("extra_key_verify_result", -1);
            // Example: an intent carrying verify result 203 makes the page return RESULT_OK with
            // its own intent and finish before any view is built; a missing result reads as -1 and
            // the page opens.
            if (err == 0 || err == 203
                    || err == 204
            ) {
                setResult(Activity.RESULT_OK, getIntent());
                finish();
            }
        }

    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view directly and returns null.
        setContentView(LayoutRes14.friendAddVerifyLayout);

        return null;
    }

    public final void initTopBarView() {
        // Button ids 1 and 32 are the ones onTopBarViewButtonClicked acts on: close and send.
        mTopBarView.setButton(1, DrawableRes15.topBarCloseIcon, null);
        mTopBarView.setButton(2, 0, ResourceIds28.topBarTitle);
        mTopBarView.setButton(32, 0, WwUtil.getString(ResourceIds28.sendButtonText));
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        initTopBarView();

        // The login info must be loaded before initEditText and refreshAnimationView, which use it
        // for the greeting and the business card.
        mUserInfo = AccountProvider.getInstance().getLoginUserInfo(null);

        initEditText();

        refreshAnimationView();

        // The callback is set after the first refresh, so the animation's start and finish events
        // reach this activity only from then on.
        mAnimationView.setCallback(this);

        // The status bar is made transparent, so the top buttons and the card are pushed down by
        // its height below.
        adjustSystemStatusBar(true, Color.TRANSPARENT, true);

        //top button
        ViewUtil.setMargins(mAnimationView.getTopButtonContainerView(), 0,
                WwUtil.getStatusBarHeight(),
                0, 0);

        //card
        ViewUtil.setMargins(mAnimationView.getBusinessCardView(), 0,
                WwUtil.getStatusBarHeight() + WwUtil.dip2px(130.0F),
                0, 0);

    }

    /**
     * Uses the greeting from FriendsAddManager when it is not empty and otherwise builds one; any
     * Throwable is swallowed and whatever desc held at that point is returned, possibly "".
     */
    public CharSequence getInviteDescOrDefault(String recommendName) {
        String desc = "";
        try {
            desc = FriendsAddManager.getAddFriendApplyGreet();
            if (TextUtils.isEmpty(desc)) {
                desc = buildInviteDesc(recommendName);
            }

        } catch (Throwable t) {
        }
        return desc;
    }

    /**
     * Returns "" when there is no login info; otherwise it fills a format with the English name if
     * the nickname is available, or the real name, with a second format that adds the recommend
     * name when one is given.
     */
    public final String buildInviteDesc(String recommendName) {

        CharSequence text = "";
        if (mUserInfo != null && mUserInfo.user != null) {
            boolean isNickAvailable = mUserInfo.user.isNickAvailable();
            if (StringUtils3.isBlankString(recommendName)) {
                text = WwUtil.formatString(ResourceIds28.inviteDescFormat,
                        isNickAvailable ? mUserInfo.user.getEnglishName() : mUserInfo.user.getUserRealName());
            } else {
                text = WwUtil.formatString(ResourceIds28.inviteDescWithCorpFormat,
                        recommendName,
                        isNickAvailable ? mUserInfo.user.getEnglishName() : mUserInfo.user.getUserRealName());
            }
        }
        return text.toString();
    }

    // 开始发送申请的动画
    @Override
    public void onAnimationStart2() {
        // Called when the send animation starts; the stored result is cleared first so a result
        // from an earlier send is never mistaken for this one.
        Logger7.d(TAG, "onApplicationSend");
        // 重置发送结果
        mOnInviteSendResult = null;

        // 发送邀请
        sendInvite();
    }

    // 结束申请的动画
    @Override
    public void onAnimationFinish() {
        Logger7.d(TAG, "onApplicationCancel", "mOnInviteSendResult", mOnInviteSendResult);
        // Setting this first makes any send result that arrives later be handled at once by the
        // send callback instead of being stored.
        mIsApplicationCanceled = true;

        if (mOnInviteSendResult != null) {
            // A result that came in during the animation is handled now, and
            // handleInviteSendResult closes the page.
            handleInviteSendResult(mOnInviteSendResult, mOnInviteSendErrMsg);
        } else {
            // 还没有发送结果，直接关闭
            finish();
        }

        // Cleared after handling; the stored error message is left as it was.
        mOnInviteSendResult = null;
    }

    @Override
    public boolean canSend() {
        return true;
    }

    public final void initEditText() {
        // The short name comes from the enterprise manager using the login user, the current
        // corp's short name, and whether the target is an external contact; it is used as the
        // recommend name in the greeting.
        String shortName = EnterpriseMgrProvider.getInstance()
                .getExternalCorpShortName(mUserInfo == null ? null : mUserInfo.user,
                        EnterpriseMgrProvider.getInstance().getCurrentCorpShortName(),
                        EnterpriseMgrProvider.getInstance().isExternalContact(mUser));
        mEditText.setText(getInviteDescOrDefault(shortName));
        mEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Every edit is pushed to the business card, so the card text always follows the
                // box.
                updateDescText(FriendAddVerifyActivity.this, text);
            }
        });

        // Applies the initial greeting to the card once, since setText ran before the watcher was
        // added.
        applyDescText(mEditText.getText().toString());
    }

    /**
     * Keeps the card text to 49 characters: a 60-character input sends its first 49 to the card
     * and puts the cursor at 49, while the edit box keeps its own text.
     */
    public final void applyDescText(String s) {
        if (s != null) {
            if (s.length() > 49) {
                s = s.substring(0, 49);
            }
            mEditText.setSelection(s.length());
        }

        // A null string reaches the card unchanged.
        mAnimationView.getBusinessCardView().setDescText(s);
    }

    public final void refreshAnimationView() {
        // Rebinds the card to the current login info and target user, so a refresh after onResume
        // shows updated names.
        mAnimationView.bindBusinessCard(mUserInfo, mUser);

        mAnimationView.dismissEditPanel();

        // show() runs only once per activity. Later refreshes from onResume or onReset
        // only rebind the card and close the edit panel.
        if (!mInitShow) {
            mInitShow = true;
            mAnimationView.show();
        }
    }

    // 统一的发送申请的结果
    public final void handleInviteSendResult(int err, String errMsg) {
        // Turns the send result into a toast, a statistics count and a result code, then always
        // closes the page.
        Logger7.info(TAG, "onInviteSendResult", "errorCode", err, errMsg);
        if (err == 0) {
            ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds28.sendSuccessTip),
                    DrawableRes15.toastSuccessIcon);
            // Only a success is counted, and the counter depends on the add type: for example type
            // 4 with search type 2 counts the email search, while type 4 with search type 0, or an
            // unlisted type, counts nothing.
            switch (mFriendTypeCome) {
                case 1:
                    StatisticsUtil.reportCount(78502730,
                            "ExternalContact_add_new",
                            1);
                    break;
                case 2:
                    Logger7.info(TAG, "onInviteSendResult", "ADDFRIENDSOURCETYPE_WEIXIN", "mEnterType", mEnterType);
                    // For type 2, enter type 2 and all other enter types each have their own
                    // counter.
                    if (mEnterType != 2) {
                        StatisticsUtil.reportCount(78502730,
                                "ExternalContact_new_weixin_add",
                                1);
                    } else {
                        StatisticsUtil.reportCount(78502730,
                                "ExternalContact_add_wexin",
                                1);
                    }
                    break;
                case 3:
                    StatisticsUtil.reportCount(78502730,
                            "ExternalContact_add_mobile",
                            1);
                    break;
                case 4:
                    if (mAddSearchType == 1) {
                        StatisticsUtil.reportCount(78502730,
                                "ExternalContact_add_search_mobile",
                                1);
                    } else if (mAddSearchType == 2) {
                        StatisticsUtil.reportCount(78502730,
                                "ExternalContact_add_search_email",
                                1);
                    }
                    break;
                case 106:
                    StatisticsUtil.reportCount(78502870,
                            "card_mobile_view_add_send",
                            1);
                    break;
                case 101:
                    StatisticsUtil.reportCount(78502730,
                            "ExternalContact_add_search_profielCard",
                            1);
                    break;
                case 102:
                    StatisticsUtil.reportCount(78502730,
                            "ExternalContact_add_search_groupMemberList",
                            1);
                    break;
                case 103:
                    StatisticsUtil.reportCount(78502730,
                            "ExternalContact_add_scan",
                            1);
                    break;
                default:
                    break;
            }

            // Success and all failures except 208 return result code 2; 208 returns 3 with no
            // toast.
            setResult(2);
        } else if (err == 208) {
            setResult(3);
        } else if (err == 203) { // 服务器有返回错误信息时，直接使用服务器的错误信息
            if (!StringUtils3.isBlankString(errMsg)) {
                ToastUtil2.showWithIcon(errMsg, DrawableRes15.toastFailIcon);
            } else {
                ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds28.addFailedTip),
                        DrawableRes15.toastFailIcon);
            }
            setResult(2);
        } else {
            ToastUtil2.showWithIcon(WwUtil.getString(ResourceIds28.addFailedTip),
                    DrawableRes15.toastFailIcon);
            setResult(2);
        }

        finish();
    }

    @Override
    public void onReset() {
        // Rebinds the card and closes the edit panel; the one-time show does not run again.
        refreshAnimationView();
    }

    @Override
    public void onBackClick() {
        // Back closes the animation view instead of finishing at once.
        mAnimationView.close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the page opens without a transition.
        overridePendingTransition(0, 0);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skipped until the views are bound.
        if (mAnimationView != null) {
            AccountProvider.getInstance().getLoginUserInfo(new UserInfo.UserInfoUpdateListener() {
                @Override
                public void onUserInfoUpdate(User user, UserInfo userInfo) {
                    // The listener replaces the login info, and the refresh is posted to the main
                    // looper so the view work runs on the main thread whichever thread the
                    // listener runs on.
                    mUserInfo = userInfo;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            refreshAnimationViewFor(FriendAddVerifyActivity.this);
                        }
                    });
                }
            }, true);
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int button) {

        switch (button) {
            case 1: {
                // Closing hides the keyboard and finishes without waiting for the animation.
                WwUtil.hideSoftInput(mEditText);
                finish();
            }
            break;

            case 32: {
                // The send button calls sendInvite directly, without clearing the stored result
                // first as onAnimationStart2 does.
                sendInvite();
            }
            break;
        }
    }
}
