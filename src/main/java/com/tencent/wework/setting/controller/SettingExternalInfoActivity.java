/*
 * An Android settings screen where the signed-in user picks what external contacts can see: the
 * corp name, the shown name, toggles for phone, mail and job verification, a moments row, and a
 * list of extra profile attributes. A caller builds the launch intent with createIntent, passing
 * Params and a result callback. initData reads them back, creates the PrivacySettingHelper and
 * starts a user-info request. bindView finds the views, and initView then styles the top bar,
 * attaches the list adapter and fills every row. User-info callbacks and activity results feed
 * back into refreshAllItems and bindDetailInfoList. Leaving through back or the top-bar right
 * button calls saveSettings, which reports a visibility bitmask or -1 to the callback.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatusBarHelper;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WxtimelineModel;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.setting.views.SimpleItemView;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.WxTimelineService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacySettingHelper;
import unnamed.ActivityStackManager;
import unnamed.AnimRes;
import unnamed.ColorRes;
import unnamed.ViewUtil;
import unnamed.DimenRes;
import unnamed.ExternalInfoAdapter;
import unnamed.StringUtils;
import unnamed.ResultCallback6;
import unnamed.DrawableRes;
import unnamed.Logger;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.CallbackHolder;
import unnamed.StyleRes;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.ConfigItem;
import unnamed.ActivityIntentFactory;
import unnamed.ThreadUtil;
import unnamed.AppConfig;
import unnamed.ToastUtil;
import unnamed.EnterpriseEntity;
import unnamed.AccountProvider;
import unnamed.LogUtil;
import unnamed.ConfigManager;

/**
 * Top-bar buttons arrive in onTopBarViewButtonClicked, clicks on the corp-name and name rows
 * arrive in onClick, and user-info requests that pass this activity as listener arrive in
 * onUserInfoUpdate.
 */
public class SettingExternalInfoActivity extends SuperActivity implements TopBarView.OnButtonClickListener, UserInfo.UserInfoUpdateListener, View.OnClickListener {
    private static final String TAG = "SettingExternalInfoActivity";

    /**
     * Launch arguments, parcelled into the intent under "extra_key_intent_data_params". A pageType
     * of 1 selects the profile styling, enter and exit animations and a right-hand button; any
     * other value gets the plain styling.
     */
    public static class Params implements Parcelable {
        public String title = "";
        public int pageType = 0;

        /**
         * Bitmask of the initially visible items; a negative value means the current settings are read instead.
         */
        public int displayItem = -1;

        public int scene = 0;

        public Params() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeInt(this.pageType);
            dest.writeInt(this.displayItem);
            dest.writeInt(this.scene);
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them.
         */
        public Params(Parcel in) {
            this.title = in.readString();
            this.pageType = in.readInt();
            this.displayItem = in.readInt();
            this.scene = in.readInt();
        }

        /**
         * Required by Parcelable so that getParcelableExtra in initData can rebuild a Params from
         * the intent.
         */
        public static final Parcelable.Creator<Params> CREATOR = new Parcelable.Creator<Params>() {
            public SettingExternalInfoActivity.Params createFromParcel(Parcel source) {
                return new SettingExternalInfoActivity.Params(source);
            }

            public SettingExternalInfoActivity.Params[] newArray(int size) {
                return new SettingExternalInfoActivity.Params[size];
            }
        };
    }

    /** 基本信息标题 */
    public TextView mDisplayItemLayoutTitleTv = null;
    public TextView mDetailInfoLayoutTitleTv = null;
    private TopBarView mTopBarView = null;

    public CommonItemView mCorpSimpleNameItem = null;
    private SimpleItemView mNameShowItem = null;
    public SimpleItemView mMomentsItem = null;
    private SimpleItemView mPhone = null;
    public SimpleItemView mMail = null;
    public SimpleItemView mJob = null;

    private SimpleItemView mWxFinderItem = null;
    private SimpleItemView mWxFinderDetailItem = null;

    public View mListTopDividerView = null;
    public View mListBottomDividerView = null;
    private View mRootView;

    /**
     * Snapshot of the four visibility states as they were on entry, filled by
     * initDisplayItemStates from the displayItem bitmask or from the helper.
     */
    private boolean mIsAllowSeePhoneOld = false;
    private boolean mIsAllowSeeJobOld = false;
    private boolean mIsAllowSeeMailOld = false;
    private boolean mIsAllowSeeAddressOld = false;

    private boolean mWxFinderHighlighted = false;

    /**
     * Starts as a default instance so pageType checks work before initData replaces it. initData
     * falls back to a new instance again when the intent carries no Params.
     */
    private Params mParams = new Params();
    public PrivacySettingHelper mPrivacySettingHelper;
    /**
     * Receives the result of saveSettings: a bitmask of enabled items for the right-button path,
     * or -1 otherwise.
     */
    public ResultCallback6<Integer> mIntentCallback = null;
    /**
     * Current user info. It is replaced by several callbacks (login info, scene requests,
     * onUserInfoUpdate) and read by every bind method.
     */
    private UserInfo mUserInfo = null;
    private RecyclerView mRecyclerView;
    private ExternalInfoAdapter mListAdapter;

    /**
     * Evaluated once per instance when it is constructed: true when the configured option value is
     * zero or more.
     */
    private final boolean isWxFinderOpen = ConfigManager.getInstance().getSaasConfigOptionIntValue("is_open_finder_profile_new") >= 0;

    private final ConfigItem<Boolean> wxFinderRedPointShowed;

    /**
     * The red-point flag key ends with the account's vid, so each account keeps its own flag,
     * which defaults to false.
     */
    public SettingExternalInfoActivity() {
        String key = "wxfinder_red_point_showed_scene_3_" + MK.service(IAccount.class).getVid();
        wxFinderRedPointShowed = new ConfigItem<>(key, Boolean.FALSE, false);
    }

    /**
     * Shows the English name when the name is editable, otherwise the real name,
     * the name under verification or the plain name.
     */
    public static void updateNameShowItemView(final PrivacySettingHelper privacySettingHelper,
                                              final SimpleItemView nameShowItemView,
                                              final UserInfo userInfo,
                                              final View.OnClickListener onClickListener, boolean isShowWxId) {
        // Returns before touching the view when either input is null, so the row keeps whatever
        // text and listener it had before.
        if (userInfo == null || privacySettingHelper == null) {
            Logger.error(TAG, "updateNameShowItemView null");
            return;
        }

        // In the editable case the row shows the English name and always becomes clickable with a
        // right icon, with no further checks on the user.
        if (privacySettingHelper.isNameEditable()) {
            nameShowItemView.setRightText(userInfo.user.getEnglishName());
            nameShowItemView.setOnClickListener(onClickListener);
            nameShowItemView.setRightIconType(1);
            nameShowItemView.setClickable(true);
        } else {
            // In the non-editable case the row only gets text, a listener and the right icon when
            // the user and its info are present. The priority is real name, then the name under
            // verification with a styled marker appended, then the plain name.
            if (userInfo != null && userInfo.user != null && userInfo.user.getInfo() != null) {
                if (userInfo.user.isHasRealName()) {
                    nameShowItemView.setRightText(userInfo.user.getRealName());
                } else if (!TextUtils.isEmpty(userInfo.user.getUnderVerifyName())) {
                    String name = userInfo.user.getUnderVerifyName();
                    nameShowItemView.setRightText(TextUtils.concat(name, StringUtils.withTextAppearance(WwUtil.getString(StringRes.under_verify), StyleRes.under_verify_text)));
                } else {
                    String name = userInfo.user.getName();
                    // With isShowWxId the plain name is shown with the name icon; getNameShowText
                    // called from getDisplayName passes false, so that text carries no icon.
                    if (isShowWxId) {
                        nameShowItemView.setRightTextWithIcon(DrawableRes.name_icon, name, true);
                    } else {
                        nameShowItemView.setRightText(name);
                    }
                }
                nameShowItemView.setOnClickListener(onClickListener);
                nameShowItemView.setRightIconType(1);
                nameShowItemView.setClickable(true);
            }
        }
        // Applied on every path past the null guard, so long names are cut with an ellipsis at the
        // end.
        nameShowItemView.setRightTextMaxWidth(WwUtil.getDimensionPixelSize(DimenRes.name_max_width), TextUtils.TruncateAt.END);
    }

    /**
     * Only attribute rows with fieldType 0, 1 or 2 open the editor; rows without attrInfo or with
     * other field types ignore the click.
     */
    public ExternalInfoAdapter.OnItemClickListener mOnItemClickListener = new ExternalInfoAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int i, int type, View itemView, View view1, ExternalInfoAdapter.Item item) {
            if (item != null && item.attrInfo != null) {
                final AppletAttrProto.AttrInfo attrInfo = item.attrInfo;

                int fieldType = attrInfo.fieldType;
                if (fieldType == 0 || fieldType == 1 || fieldType == 2) {
                    SettingExternalInfoActivity.editExternalInfo(SettingExternalInfoActivity.this, attrInfo);
                }
            }
        }
    };

    /**
     * Reads the Params and callback written by createIntent, creates the helper, derives the entry
     * visibility states, then asks for the login user's info with scene 32. The answer only feeds
     * the helper's wx finder data through forceRefreshUserInfo; it does not refresh any views.
     */
    @Override
    public void initData(final Context context, final AttributeSet attrs) {
        super.initData(context, attrs);

        if (getIntent() != null) {
            mParams = getIntent().getParcelableExtra("extra_key_intent_data_params");
            // The callback was wrapped by CallbackHolder.wrap in createIntent and is read back
            // here under the same key.
            mIntentCallback = (ResultCallback6<Integer>) PendingMethod.getFromIntent(getIntent(), "extra_key_intent_callback");
        }

        if (mParams == null) {
            mParams = new Params();
        }

        mPrivacySettingHelper = new PrivacySettingHelper();

        // Must come after the helper is created, because the negative-displayItem branch reads the
        // current settings from it.
        initDisplayItemStates();

        mUserInfo = AccountProvider.getInstance().getLoginUserInfo(null);
        if (mUserInfo != null) {
            LogUtil.debug(TAG, "start getUserInfoFromUser for wxfinder");
            UserInfo.getUserInfoWithScene(mUserInfo.user, (user, userInfo) -> forceRefreshUserInfo(user, userInfo), new UserSceneType(32, 0L));
        } else {
            LogUtil.debug(TAG, "initData userInfo is null");
        }
    }

    @Override
    public View initLayout(final LayoutInflater inflater) {
        // The layout is set through setContentView here, and null is returned instead of a view.
        setContentView(LayoutRes.setting_external_info);

        return null;
    }

    /**
     * Relies on bindView having found the views, since mRootView, mTopBarView and mRecyclerView
     * are used directly. The adapter is created before bindDetailInfoList so the list items reach
     * it.
     */
    @Override
    public void initView() {
        super.initView();

        // Profile pages (pageType 1) use the profile background colour; every other page type uses
        // the normal page background.
        if (mParams.pageType == 1) {
            mRootView.setBackgroundResource(ColorRes.profile_background);
        } else {
            mRootView.setBackgroundResource(ColorRes.page_background);
        }
        initTopBarView();
        initListView();
        refreshAllItems();
        bindDetailInfoList();
    }

    /**
     * The adapter must exist before bindDetailInfoList runs, otherwise that method skips handing
     * the rows to the list.
     */
    public final void initListView() {
        mListAdapter = new ExternalInfoAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mListAdapter);

        mListAdapter.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Button 1 is back, 2 is the title and 128 is the right-hand button, matching the ids handled
     * in onTopBarViewButtonClicked. Profile pages hide the back icon and show a right text button;
     * other pages show the back icon and no right button.
     */
    public final void initTopBarView() {
        if (mParams.pageType == 1) {
            // 沉浸式顶部btn设置
            mTopBarView.setButton(1, 0, 0);
            mTopBarView.setBackgroundColor(getResources().getColor(ColorRes.profile_background));
            mTopBarView.setButton(2, 0, getTopBarTitle());
            mTopBarView.getButton(2).setTextColor(WwUtil.getColor(ColorRes.profile_top_bar_title));
            mTopBarView.setButton(128, 0, WwUtil.getString(StringRes.top_bar_right_text));
            mTopBarView.getButton(128).setTextColor(WwUtil.getColor(ColorRes.profile_top_bar_right));

            // Tints the status bar with the same profile background colour as the top bar.
            adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.profile_background), Boolean.TRUE);
        } else {
            mTopBarView.setBackgroundColor(WwUtil.getColor(ColorRes.top_bar_background));
            mTopBarView.setButton(1, DrawableRes.top_bar_back, 0);
            mTopBarView.setButton(2, 0, getTopBarTitle());
            mTopBarView.getButton(2).setTextColor(WwUtil.getColor(ColorRes.top_bar_title));
            mTopBarView.setButton(128, 0, 0);
        }
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checks mParams.pageType, which reflects the intent only once initData has run; the
        // default Params has pageType 0, so no animation is applied then.
        if (mParams.pageType == 1) {
            overridePendingTransition(AnimRes.enter, AnimRes.hold);
            StatusBarHelper.init(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the login user info with this activity as listener each time the page
        // resumes, so edits made elsewhere come back through onUserInfoUpdate.
        AccountProvider.getInstance().getLoginUserInfo(this, true);
    }

    @Override
    public void bindView() {
        super.bindView();

        mRootView = findViewById(IdRes.root_view);

        mTopBarView = (TopBarView) findViewById(IdRes.top_bar);

        mDisplayItemLayoutTitleTv = (TextView) findViewById(IdRes.display_item_title);

        mCorpSimpleNameItem = (CommonItemView) findViewById(IdRes.corp_simple_name_item);

        mNameShowItem = (SimpleItemView) findViewById(IdRes.name_show_item);

        mMomentsItem = (SimpleItemView) findViewById(IdRes.moments_item);

        mPhone = (SimpleItemView) findViewById(IdRes.phone_item);
        mMail = (SimpleItemView) findViewById(IdRes.mail_item);

        mJob = (SimpleItemView) findViewById(IdRes.job_item);

        // 微信视频号设置项
        mWxFinderItem = (SimpleItemView) findViewById(IdRes.wx_finder_item);
        mWxFinderDetailItem = (SimpleItemView) findViewById(IdRes.wx_finder_detail_item);

        mDetailInfoLayoutTitleTv = (TextView) findViewById(IdRes.detail_info_title);
        mListTopDividerView = findViewById(IdRes.list_top_divider);
        mListBottomDividerView = findViewById(IdRes.list_bottom_divider);

        mRecyclerView = (RecyclerView) findViewById(IdRes.recycler_view);
    }

    /**
     * A non-blank Params.title always wins. A blank title gives the page title string for page
     * types 0 and 1, and null for any other type; for example, pageType 2 with an empty title
     * returns null.
     */
    public final String getTopBarTitle() {
        String topTitle = null;
        if (StringUtils.isBlankString(mParams.title)) {

            switch (mParams.pageType) {
                case 1:
                    topTitle = WwUtil.getString(StringRes.page_title);
                    break;

                case 0:
                    topTitle = WwUtil.getString(StringRes.page_title);
                    break;

                default:
            }
        } else {
            topTitle = mParams.title;
        }

        return topTitle;
    }

    /**
     * Sends the attribute to the editor as serialized protobuf bytes with edit type 8. It also
     * passes whether the corp lists this field name as non-editable. The result returns under
     * request code 1000.
     */
    public final void startEditExternalInfo(final AppletAttrProto.AttrInfo externalInfo) {
        if (externalInfo == null) {
            return;
        }
        final Intent intent = new Intent(this, UserInfoEditActivity.class);
        intent.putExtra("extra_key_edit_type", 8);
        intent.putExtra("extra_key_edit_external_info", MessageNano.toByteArray(externalInfo));
        intent.putExtra("extra_key_edit_external_field_non_modifiable", isNonModifiableField(StringUtils.bytesToUtf8String(externalInfo.fieldName)));

        startActivityForResult(intent, 1000);
    }

    @Override
    public void onBackClick() {
        // Saving with code 0 reports -1 to the callback and clears the helper cache only when
        // pageType is 0.
        saveSettings(0);

        super.onBackClick();
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish, pairing with the enter animation set in
        // onCreate for profile pages.
        super.finish();

        if (mParams.pageType == 1) {
            overridePendingTransition(AnimRes.hold, AnimRes.exit);
        }
    }

    /**
     * Bit 1 is phone, 2 is mail, 4 is job verification and 8 is the address state, which is read
     * from the wx finder setting. For example, displayItem 5 (binary 101) sets phone and job to
     * true and leaves mail and address false. A negative value reads the live settings instead.
     */
    public final void initDisplayItemStates() {
        if (mParams.displayItem >= 0) {
            mIsAllowSeeMailOld = (mParams.displayItem & 2) > 0 ? true : false;
            mIsAllowSeePhoneOld = (mParams.displayItem & 1) > 0 ? true : false;
            mIsAllowSeeJobOld = (mParams.displayItem & 4) > 0 ? true : false;
            mIsAllowSeeAddressOld = (mParams.displayItem & 8) > 0 ? true : false;
        } else {
            // 如果账号没有profile信息，则不进行赋值，继续使用默认false
            if (AccountProvider.getInstance().isProfileExist()) {
                mIsAllowSeeMailOld = mPrivacySettingHelper.isMailAvailable();
                mIsAllowSeePhoneOld = mPrivacySettingHelper.isMobilePhoneAvailable();
                mIsAllowSeeJobOld = mPrivacySettingHelper.isVerified();
                mIsAllowSeeAddressOld = mPrivacySettingHelper.isWxFinderOpen();
            }
        }
    }

    /**
     * The cache is cleared for normal pages or when the user confirmed with the right button
     * (resultCode 1). A profile page left with code 0 keeps its cache.
     */
    public void saveSettings(int resultCode) {
        boolean isForceSetting = (mParams.pageType == 0) || (resultCode == 1);
        if (isForceSetting) {
            mPrivacySettingHelper.clearCache();
        }

        if (null != mIntentCallback) {
            // Builds the same bit layout as initDisplayItemStates. For example, phone, mail and wx
            // finder on with verification off gives 1 | 2 | 8 = 11. Any resultCode other than 1
            // reports -1.
            if (resultCode == 1) {
                int suspendFormResult = mPrivacySettingHelper.isMobilePhoneAvailable() ? 1 : 0;

                if (mPrivacySettingHelper.isMailAvailable()) {
                    suspendFormResult |= 2;
                }
                if (mPrivacySettingHelper.isVerified()) {
                    suspendFormResult |= 4;
                }
                if (mPrivacySettingHelper.isWxFinderOpen()) {
                    suspendFormResult |= 8;
                }
                mIntentCallback.onResult(suspendFormResult);
            } else {
                mIntentCallback.onResult(-1);
            }
        }
    }

    public final void handleNoOp() {
    }

    /**
     * Reached after the name picker returns under request code 1004; the reload runs 200 ms later
     * through ThreadUtil.
     */
    public final void scheduleNameRefresh() {
        ThreadUtil.postDelayed(() -> {
            reloadUserInfo();
        }, 200L);
    }

    /**
     * Keeps the UserInfo returned right away, then replaces it when refreshSelectNameShow receives
     * the scene-32 answer.
     */
    public final void reloadUserInfo() {
        if (mUserInfo != null && mUserInfo.user != null) {
            this.mUserInfo = UserInfo.getUserInfoWithScene(this.mUserInfo.user, (user, userInfo) -> refreshSelectNameShow(user, userInfo), new UserSceneType(32, 0L));
        }
    }

    /**
     * Only passes the wx finder data of the fetched info to the helper; mUserInfo and the views
     * stay as they are.
     */
    private void forceRefreshUserInfo(final User user, UserInfo userInfoFromUser) {
        LogUtil.verbose(TAG, "forceRefreshUserInfo()", userInfoFromUser);
        mPrivacySettingHelper.initWxFinder(userInfoFromUser.getWxFinder());
    }

    /**
     * Stores the fresh info and refreshes the helper's extra attributes before rebinding, so the
     * rows read the updated state.
     */
    private void refreshSelectNameShow(final User user, final UserInfo userInfo) {
        this.mUserInfo = userInfo;
        LogUtil.verbose(TAG, "refreshSelectNameShow()", userInfo);
        mPrivacySettingHelper.refreshExtraAttr();

        refreshAllItems();
    }

    /**
     * Blank job names are ignored. A non-zero error code shows a failure toast, while success
     * shows nothing and triggers no refresh here.
     */
    public final void modifyExternalJob(final String newJobName) {
        if (StringUtils.isBlankString(newJobName)) {
            return;
        }
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().ModifyUserExternJob(newJobName, new ICommonResultCallback() {
            @Override
            public void onResult(final int errorcode) {
                if (errorcode != 0) {
                    ToastUtil.showText(WwUtil.getString(StringRes.modify_job_failed), 1);
                }
            }
        });
    }

    /**
     * resultCode is not checked, so any result that carries data is processed.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1000: {
                if (data != null) {
                    // Edit type 6 writes the returned value into the custom attribute at the given
                    // index; an index of -1 means no entry was reported. Other edit types reload
                    // the login user info with this activity as listener.
                    if (data.getIntExtra("extra_key_edit_type", 0) == 6) {
                        final int index = data.getIntExtra("result_key_custom_info_index", -1);
                        if (index > -1) {
                            mUserInfo.customAttrInfo.attrs[index].fieldValue = data.getByteArrayExtra("result_key_custom_info_value");
                        }
                    } else {
                        mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
                    }
                }
            }
            break;
            case 1001: {
                if (data != null) {
                    final String newJobName = data.getStringExtra("extra_key_intent_resule_key");
                    modifyExternalJob(newJobName);
                }
            }
            break;
            // Request 1002 re-fetches the user info with scene 7 and rebinds the rows.
            case 1002: {
                refreshUserInfo();
            }
            break;
            case 1003: {
                handleNoOp();
            }
            break;
            // Request 1004 is the one started by openNameShowPicker.
            case 1004: {
                scheduleNameRefresh();
            }
            break;
            default:

        }
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {
        // Back runs onBackClick, which saves with code 0. The right button saves with code 1, so
        // the callback gets the bitmask, and then closes the page.
        switch (buttonId) {
            case 1: {
                onBackClick();
            }
            break;

            case 128: {
                saveSettings(1);
                finish();
            }
            break;
        }
    }

    /**
     * The text comes from AccountProvider's external corp name for the current user. A click goes
     * through onClick to openCorpNameEditor.
     */
    public void bindCorpNameItem() {
        String corpName = AccountProvider.getInstance().getExternalCorpName(mUserInfo);

        mCorpSimpleNameItem.setRightText((CharSequence) corpName);

        mCorpSimpleNameItem.setOnClickListener(this);
    }

    /**
     * Uses the user's corp name and falls back to the current enterprise's name when it is blank.
     * A null userInfo returns an empty string.
     */
    public static CharSequence getCorpDisplayName(UserInfo userInfo) {
        if (userInfo == null) {
            return "";
        }

        String corpName = "";

        if (userInfo != null && userInfo.user != null && userInfo.user.getInfo() != null) {
            corpName = userInfo.user.getCorpName();
        }

        if (StringUtils.isBlankString(corpName)) {
            EnterpriseEntity info = EnterpriseMgrProvider.getInstance().getCurrentEnterpriseEntity();
            if (info != null) {
                corpName = info.getName();
            }
        }

        return StringUtils.nonNullSequence(corpName);
    }

    /**
     * Toggle for job verification. It does nothing but show a toast when offline. Turning it on is
     * blocked with a dialog when the corp has closed the verify group field, while turning it off
     * is always allowed when online. The switch then shows whatever the helper reports right after
     * startVerify.
     */
    public void bindJobItem() {
        mJob.setVisibility(View.VISIBLE);

        mJob.setContentInfo(WwUtil.getString(StringRes.job_content_info));

        mJob.setAccessoryChecked(mPrivacySettingHelper.isVerified(), new View.OnClickListener() {
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.show(StringRes.network_unavailable, Toast.LENGTH_SHORT);
                    return;
                }
                if ((!mPrivacySettingHelper.isVerified()) && EnterpriseMgrProvider.getInstance().isExternalFieldClosed(FIELD_TYPE_VERIFY_GROUP)) {
                    showFieldClosedDialog();
                    return;
                }

                mPrivacySettingHelper.startVerify(SettingExternalInfoActivity.this, !mPrivacySettingHelper.isVerified());

                mJob.setChecked(mPrivacySettingHelper.isVerified());
            }
        });
    }

    /**
     * Both branches show the same title text; only the text colour and bottom margin differ
     * between profile and normal pages.
     */
    public void updateDisplayItemTitle() {
        if (mParams.pageType == 1) {
            mDisplayItemLayoutTitleTv.setText(StringRes.display_item_title);
            mDisplayItemLayoutTitleTv.setTextColor(WwUtil.getColor(ColorRes.profile_title_text));
            ((ViewGroup.MarginLayoutParams) mDisplayItemLayoutTitleTv.getLayoutParams()).bottomMargin = WwUtil.getDimensionPixelSize(DimenRes.profile_title_bottom_margin);
        } else {
            mDisplayItemLayoutTitleTv.setText(StringRes.display_item_title);
            mDisplayItemLayoutTitleTv.setTextColor(WwUtil.getColor(ColorRes.title_text));
            ((ViewGroup.MarginLayoutParams) mDisplayItemLayoutTitleTv.getLayoutParams()).bottomMargin = WwUtil.getDimensionPixelSize(DimenRes.title_bottom_margin);
        }
    }

    /**
     * Rebinds the fixed rows and the moments item but not the attribute list, which
     * bindDetailInfoList handles separately.
     */
    public final void refreshAllItems() {
        updateDisplayItemTitle();
        bindCorpNameItem();
        bindNameShowItem();

        bindPhoneItem();
        bindMailItem();
        bindJobItem();

        // 根据公私类型显示基本信息标题
        bindDetailInfoTitle();

        loadMomentsItem();
    }

    /**
     * Shows the dialog on the current top activity with a single button whose listener does
     * nothing further.
     */
    public void showFieldClosedDialog() {
        DialogUtil.show(ActivityStackManager.getInstance().getTopActivity(),
                WwUtil.getString(StringRes.field_closed_dialog_title),
                WwUtil.getString(StringRes.field_closed_dialog_message),
                WwUtil.getString(StringRes.field_closed_dialog_button),
                null,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
    }

    /**
     * Same flow as the job toggle, checked against FIELD_TYPE_EMAIL and applied through
     * bindAccount.
     */
    public void bindMailItem() {
        mMail.setContentInfo(WwUtil.getString(StringRes.mail_content_info));
        mMail.setAccessoryChecked(mPrivacySettingHelper.isMailAvailable(), new View.OnClickListener() {
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.show(StringRes.network_unavailable, Toast.LENGTH_SHORT);
                    return;
                }

                // Turning the item on is blocked when the corp has closed this field
                if ((!mPrivacySettingHelper.isMailAvailable()) && EnterpriseMgrProvider.getInstance().isExternalFieldClosed(FIELD_TYPE_EMAIL)) {
                    showFieldClosedDialog();

                    return;
                }

                mPrivacySettingHelper.bindAccount(SettingExternalInfoActivity.this, !mPrivacySettingHelper.isMailAvailable());

                mMail.setChecked(mPrivacySettingHelper.isMailAvailable());
            }
        });
    }

    /**
     * Same flow as the job toggle, checked against FIELD_TYPE_MOBILE and applied through
     * startBinding. The switch is reached through getPhoneItem.
     */
    public final void bindPhoneItem() {
        mPhone.setContentInfo(WwUtil.getString(StringRes.phone_content_info));
        mPhone.setAccessoryChecked(mPrivacySettingHelper.isMobilePhoneAvailable(), new View.OnClickListener() {
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil.show(StringRes.network_unavailable, Toast.LENGTH_SHORT);
                    return;
                }
                // Turning the item on is blocked when the corp has closed this field
                if ((!mPrivacySettingHelper.isMobilePhoneAvailable()) && EnterpriseMgrProvider.getInstance().isExternalFieldClosed(FIELD_TYPE_MOBILE)) {
                    showFieldClosedDialog();

                    return;
                }

                mPrivacySettingHelper.startBinding(SettingExternalInfoActivity.this, !mPrivacySettingHelper.isMobilePhoneAvailable());

                getPhoneItem(SettingExternalInfoActivity.this).setChecked(mPrivacySettingHelper.isMobilePhoneAvailable());
            }
        });
    }

    /**
     * When moments are hidden by config the row is gone. Otherwise the timeline list is fetched
     * only if both permission checks pass; if not, the row's visibility is left as it is.
     */
    public void loadMomentsItem() {
        if (AppConfig.isMomentsHidden()) {
            ViewUtil.setVisibleOrGone(mMomentsItem, false);
            return;
        }

        if (ActivityIntentFactory.getInstance().MomentsUtil_checkMomentsPermitAuth() && ActivityIntentFactory.getInstance().MomentUtils_enableCoverAndSign()) {
            WxTimelineService.getWxTimelineService().GetAllTimelineList(-1L, (errCode, errMsg, resp, isHideSomeMoments) ->
                    SettingExternalInfoActivity.this.updateMomentsItem(errCode, errMsg, resp, isHideSomeMoments));
        }
    }

    /**
     * The row is visible only when the parsed list has at least one entry. A parse exception
     * leaves the row as it was.
     */
    private void updateMomentsItem(int errCode, String errMsg, byte[] resp, boolean isHideSomeMoments) {
        // On a failed request the item is left unchanged
        if (errCode != 0 || resp == null) {
            return;
        }
        try {
            WxtimelineModel.SnsInfoLList snsInfoList = WxtimelineModel.SnsInfoLList.parseFrom(resp);

            if (snsInfoList != null) {
                ViewUtil.setVisibleOrGone(mMomentsItem, snsInfoList.infos.length > 0);
                mMomentsItem.setRightText(WwUtil.getString(StringRes.moments_item_text));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes this activity as the click listener, so taps reach onClick with the name row's id. It
     * also passes true, so the plain name gets its icon.
     */
    public void bindNameShowItem() {
        SettingExternalInfoActivity.updateNameShowItemView(mPrivacySettingHelper, mNameShowItem, mUserInfo, this, true);
    }

    /**
     * Field type codes passed to isExternalFieldClosed by the phone, mail and job toggles.
     */
    public final static int FIELD_TYPE_MOBILE = 1;
    public final static int FIELD_TYPE_EMAIL = 2;
    public final static int FIELD_TYPE_VERIFY_GROUP = 3;

    /**
     * Profile pages use the profile title text and profile margins; other pages use the normal
     * title and margins.
     */
    public final void bindDetailInfoTitle() {
        if (mParams.pageType == 1) {
            mDetailInfoLayoutTitleTv.setText(StringRes.detail_info_title_profile);
            mDetailInfoLayoutTitleTv.setTextColor(WwUtil.getColor(ColorRes.profile_title_text));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mDetailInfoLayoutTitleTv.getLayoutParams();
            params.topMargin = WwUtil.getDimensionPixelSize(DimenRes.profile_detail_title_top_margin);
            params.bottomMargin = WwUtil.getDimensionPixelSize(DimenRes.profile_title_bottom_margin);
        } else {
            mDetailInfoLayoutTitleTv.setText(StringRes.detail_info_title);
            mDetailInfoLayoutTitleTv.setTextColor(WwUtil.getColor(ColorRes.title_text));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mDetailInfoLayoutTitleTv.getLayoutParams();
            params.topMargin = WwUtil.getDimensionPixelSize(DimenRes.detail_title_top_margin);
            params.bottomMargin = WwUtil.getDimensionPixelSize(DimenRes.title_bottom_margin);
        }
    }

    /**
     * Compares the name against each entry of the corp's non-editable list and returns true on the
     * first match. An empty list gives false.
     */
    public final boolean isNonModifiableField(String fieldName) {
        ArrayList<String> nonEditableExternalFields = getNonEditableExternalFields();
        if (nonEditableExternalFields != null && nonEditableExternalFields.size() > 0) {
            for (String nonField : nonEditableExternalFields) {
                if (StringUtils.isEqual(nonField, fieldName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Decodes each corp-config entry as UTF-8. With no corp config or no entries, the list is
     * empty rather than null.
     */
    public static ArrayList<String> getNonEditableExternalFields() {
        ArrayList<String> nonFields = new ArrayList<>();
        Corpinfo.CorpConfig corpConfig = EnterpriseMgrProvider.getInstance().getCurrentCorpInfo();
        if (corpConfig != null && corpConfig.nonEditableExternalField != null && corpConfig.nonEditableExternalField.length > 0) {
            for (byte[] item : corpConfig.nonEditableExternalField) {
                nonFields.add(StringUtils.bytesToUtf8String(item));
            }
        }
        return nonFields;
    }

    /**
     * Static helpers that route calls from listener classes back to this instance.
     */
    public static void editExternalInfo(SettingExternalInfoActivity activity, final AppletAttrProto.AttrInfo item) {
        activity.startEditExternalInfo(item);
    }

    public static SimpleItemView getPhoneItem(SettingExternalInfoActivity activity) {
        return activity.mPhone;
    }

    public static void refreshAllItems(SettingExternalInfoActivity activity) {
        activity.refreshAllItems();
    }

    public static UserInfo setUserInfo(SettingExternalInfoActivity activity, UserInfo userInfo) {
        activity.mUserInfo = userInfo;
        return userInfo;
    }


    /**
     * Builds one adapter row per merged attribute from PrivacySettingHelper. With no user info or
     * no attributes, the title and both dividers are hidden and the adapter receives an empty
     * list, which clears its rows.
     */
    public void bindDetailInfoList() {
        List<ExternalInfoAdapter.Item> items = new ArrayList<>();

        if (mUserInfo != null) {
            mUserInfo.user.getSelfAttrInfo();

            List<AppletAttrProto.AttrInfo> mergedAttrs = PrivacySettingHelper.getMergedAttrs(mUserInfo);

            if (mergedAttrs.size() > 0) {
                for (int i = 0; i < mergedAttrs.size(); i++) {
                    final AppletAttrProto.AttrInfo item = mergedAttrs.get(i);
                    items.add(new ExternalInfoAdapter.Item(item));
                }
            }
        }

        if (WwUtil.isEmpty(items)) {
            mDetailInfoLayoutTitleTv.setVisibility(View.GONE);
            mListTopDividerView.setVisibility(View.GONE);
            mListBottomDividerView.setVisibility(View.GONE);
        } else {
            mDetailInfoLayoutTitleTv.setVisibility(View.VISIBLE);

            // Profile pages drop the top divider and indent the bottom divider; other pages show
            // the top divider and keep the bottom divider flush.
            if (mParams.pageType == 1) {
                mListTopDividerView.setVisibility(View.GONE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) (mListBottomDividerView.getLayoutParams());
                layoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes.divider_left_margin);

                mListBottomDividerView.setVisibility(View.VISIBLE);
            } else {
                mListTopDividerView.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) (mListBottomDividerView.getLayoutParams());
                layoutParams.leftMargin = 0;

                mListBottomDividerView.setVisibility(View.VISIBLE);
            }
        }

        if (mListAdapter != null) {
            mListAdapter.bindData(items);
        }
    }

    /**
     * The scene-7 answer replaces mUserInfo and rebinds the fixed rows through the static helpers,
     * but does not rebuild the attribute list.
     */
    public final void refreshUserInfo() {
        if (mUserInfo != null && mUserInfo.user != null) {
            mUserInfo = UserInfo.getUserInfoWithScene(mUserInfo.user, new UserInfo.UserInfoUpdateListener() {
                @Override
                public void onUserInfoUpdate(User user, UserInfo userInfo) {
                    setUserInfo(SettingExternalInfoActivity.this, userInfo);
                    refreshAllItems(SettingExternalInfoActivity.this);
                }
            }, new UserSceneType(7, 0L));
        }
    }


    // 前往修改公司全称/简称
    public final void openCorpNameEditor() {
        Logger.info(TAG, "onClickCorpSimpleNameItem");

        startActivity(new Intent(this, UserCorNameInfoEditActivity.class));
    }

    /**
     * The name the user shows outside the corp (the name item's text, without the chat app id),
     * followed by the separator and the corp's display name when withCorpName and there is one.
     */
    public static CharSequence getDisplayName(Context context, UserInfo userInfo, boolean withCorpName) {
        // For example, with name text N and corp name C the result is N, then the separator
        // string, then C. An empty corp name, or withCorpName false, returns N alone.
        CharSequence name = getNameShowText(context, userInfo, false);
        CharSequence corpName = withCorpName ? getCorpDisplayName(userInfo) : "";
        if (TextUtils.isEmpty(corpName)) {
            return name;
        }
        return TextUtils.concat(name, WwUtil.getString(com.tencent.wework.R.string.display_name_corp_separator), corpName);
    }

    /**
     * Reuses the name-row logic by filling a throwaway SimpleItemView with a fresh helper and
     * returning its right text. If userInfo is null, that text is whatever the new view starts
     * with.
     */
    public static CharSequence getNameShowText(Context context, UserInfo userInfo, boolean isShowWxId) {
        SimpleItemView item = new SimpleItemView(context);
        updateNameShowItemView(new PrivacySettingHelper(), item, userInfo, null, isShowWxId);

        return item.getRightText();
    }

    // 前往选择显示名称
    public void openNameShowPicker() {
        Logger.info(TAG, "onClickNameShowItem");

        // Reports -1 to the callback before the picker opens; the picker's result comes back under
        // request code 1004.
        saveSettings(0);

        NickOrRealNamePickerActivity.start(this, 0, 1004);
    }

    /**
     * The keys written here are the ones initData reads back.
     */
    public static Intent createIntent(Context context, Params params, ResultCallback6<Integer> resultCallback) {
        Intent intent = new Intent(context, SettingExternalInfoActivity.class);
        intent.putExtra("extra_key_intent_data_params", params);
        intent.putExtra("extra_key_intent_callback", CallbackHolder.wrap(resultCallback));
        return intent;
    }

    @Override
    public void onClick(View view) {
        final int viewId = view.getId();

        if (viewId == IdRes.corp_simple_name_item) {
            openCorpNameEditor();
        } else if (viewId == IdRes.name_show_item) {
            openNameShowPicker();
        }
    }

    /**
     * mUserInfo is set on the calling thread, while the view work is posted to the main looper, so
     * the views are only touched on the main thread.
     */
    @Override
    public void onUserInfoUpdate(User user, UserInfo userInfo) {
        mUserInfo = userInfo;

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                SettingExternalInfoActivity.this.refreshAllItems();
                bindDetailInfoList();
            }
        };
        mainHandler.post(myRunnable);
    }
}
