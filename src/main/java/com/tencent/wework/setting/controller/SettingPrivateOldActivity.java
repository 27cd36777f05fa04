/*
 * Shows a privacy settings screen with switches for whether friend requests need approval, whether
 * outside contacts can find the user, and whether the user can be added from group chats or from a
 * personal card, plus an entry that opens the customer blacklist. bindView reads the four flags
 * from ProfileSettings into boolean fields and asks ContactService for the open corp id and name.
 * initView then sets up the top bar and calls refreshItems, which draws each switch from those
 * fields and attaches its click handler. Each handler first checks the network, then flips its
 * field, updates the switch and writes the new value back to ProfileSettings. onUserInfoUpdate
 * stores the new user info and runs refreshItems again on the main thread.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.protobuf.nano.Extension;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.logic.ProfileSettings;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IGetOpenCorpInfo;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.DrawableRes6;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.Logger7;
import unnamed.StringRes7;
import unnamed.StringUtil;
import unnamed.ToastUtil2;
import unnamed.AccountProvider;
import unnamed.ViewUtil;

public class SettingPrivateOldActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        UserInfo.UserInfoUpdateListener {
    private static final String TAG = "SettingPrivateOldActivity";
    private CommonItemView mApplyNeedAgreeItem = null;
    private CommonItemView mAllowSee = null;
    private TextView mAllowSeeTips = null;
    private ScrollView mScrollView = null;
    private TopBarView mTopBarView = null;
    /**
     * True means friend requests need approval. It holds the inverse of the stored
     * KEY_BOOL_ADD_FRIEND_NO_VERIFY flag.
     */
    private boolean mIsApplyNeedAgree = false;
    private boolean mIsAllowSee = false;
    /**
     * This field and the next one hold the inverse of the stored "close add friend" flags for
     * group chat and personal card, so true means adding is allowed.
     */
    private boolean mIsAllowAddFromGroupChat = false;
    private boolean mIsAllowAddFromPersonalCard = false;
    /**
     * Filled asynchronously by getOpenCorpInfo. It stays 0, and the name stays empty, until a
     * successful result arrives. A zero id or empty name lets handleAllSeeItemClick toggle without
     * asking for confirmation.
     */
    private long mOpenCorpId = 0;
    private String mOpenCorpName = "";
    private UserInfo mUserInfo = null;

    private CommonItemView mAddMeTypeGroupItem;
    private CommonItemView mAddMeTypeCardItem;
    private CommonItemView mBlackListView;

    /**
     * Opens the blacklist screen with a default Param. refreshItems attaches this method to
     * mBlackListView.
     */
    private void onBlackListClick(View v) {
        SettingCustomerBlackListFragment.Param param = new SettingCustomerBlackListFragment.Param();
        WwUtil.startActivity(this, SettingCustomerBlackListFragment.Launcher.createIntent(this, param));
    }

    public static Intent obtainIntent(Context context) {
        return new Intent(context, SettingPrivateOldActivity.class);
    }

    @Override
    public void bindView() {
        super.bindView();

        mScrollView = findViewById(IdRes5.scroll_view);
        mTopBarView = findViewById(IdRes5.top_bar_view);

        mApplyNeedAgreeItem = findViewById(IdRes5.apply_need_agree_item);
        mAllowSee = findViewById(IdRes5.allow_see_item);
        mAddMeTypeGroupItem = findViewById(IdRes5.add_me_type_group_item);
        mAddMeTypeCardItem = findViewById(IdRes5.add_me_type_card_item);
        mAllowSeeTips = findViewById(IdRes5.allow_see_tips);

        mBlackListView = findViewById(IdRes5.black_list_item);

        // The flags are read only when a profile exists. Otherwise every switch keeps its false
        // default.
        if (AccountProvider.getInstance().isProfileExist()) {
            // 用户是否需要验证
            this.mIsApplyNeedAgree = !ProfileSettings.getService().getBool("KEY_BOOL_ADD_FRIEND_NO_VERIFY");

            // 是否允许应用外联系人搜索到
            this.mIsAllowSee = ProfileSettings.getService().getBool("KEY_BOOL_OUT_CONTACT");

            // 是否允许群聊加我
            this.mIsAllowAddFromGroupChat = !ProfileSettings.getService().getValueBool(Common.cMDBOOLCLOSEADDFRIENDROOM, false);

            // 是否允许个人名片加我
            this.mIsAllowAddFromPersonalCard = !ProfileSettings.getService().getValueBool(Common.cMDBOOLCLOSEADDFRIENDCARD, false);
        }

        // A nonzero errorCode leaves the open corp fields unchanged, so the confirmation dialog is
        // then skipped.
        ContactService.getService().getOpenCorpInfo(false, new IGetOpenCorpInfo() {
            @Override
            public void onResult(int errorCode, long corpId, String corpName) {
                if (errorCode == 0) {
                    SettingPrivateOldActivity.this.mOpenCorpName = corpName;
                    SettingPrivateOldActivity.this.mOpenCorpId = corpId;
                }
            }
        });

        // The blacklist row is shown only when the feature config enables the contact blacklist.
        // Otherwise it is gone.
        ViewUtil.setVisibleOrGone(mBlackListView, WwUtil.featureConfig.isContactBlackListEnabled());
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // Cached here because handleAllSeeItemClick logs mUserInfo.hasRealName(). onUserInfoUpdate
        // replaces it.
        mUserInfo = AccountProvider.getInstance().getLoginUserInfo(null);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly on the activity, and the method returns null instead of the
        // inflated view.
        setContentView(LayoutRes6.setting_private_activity);
        return null;
    }

    public final void initTopBarView() {
        // Button slot 1 gets the back icon, which is why onTopBarViewButtonClicked finishes the
        // activity on code 1.
        mTopBarView.setButton(1, DrawableRes6.top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, StringRes7.setting_private_title);
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Keeps the content area at least as tall as the space below the top bar, and recomputes
        // this only when the root width changes.
        findViewById(IdRes5.content_root).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                final int newWidth = v.getWidth();
                // A zero width means the view is not laid out yet, so there is nothing to size.
                if (newWidth == 0) {
                    return;
                }

                final int oldWidth = oldRight - oldLeft;
                // Equal widths mean only the height or position moved, so the minimum height is
                // left alone.
                if (newWidth == oldWidth) {
                    return;
                }

                // 宽度变化时, 让内容区至少填满顶栏以下的高度
                findViewById(IdRes5.content_container).setMinimumHeight(bottom - top - mTopBarView.getMeasuredHeight());
            }
        });

        initTopBarView();

        // Runs after bindView has loaded the flags, so each switch starts in its stored state.
        refreshItems();
    }

    /**
     * Flips the allow-see flag, persists it under KEY_BOOL_OUT_CONTACT and publishes a forced root
     * refresh. It then reports a found or not-found statistic. Nothing changes when offline.
     */
    public final void toggleAllowSee() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(StringRes7.network_unavailable, 0);
            return;
        }
        this.mIsAllowSee = !this.mIsAllowSee;
        this.mAllowSee.setChecked(this.mIsAllowSee);
        ProfileSettings.getService().setBool("KEY_BOOL_OUT_CONTACT", this.mIsAllowSee);
        WwUtil.getTopicCenter().publish("topic_refresh_root_force", 0, 0, 0, null);
        if (this.mIsAllowSee) {
            StatisticsUtil.report(78502730, "ExternalContact_privacy_isfound", 1);
        } else {
            StatisticsUtil.report(78502730, "ExternalContact_privacy_isNotFound", 1);
        }
    }

    // 处理他人可见点击событие
    public final void handleAllSeeItemClick() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(StringRes7.network_unavailable, 0);
            return;
        }
        Logger7.v(TAG, "handleAllSeeItemClick()", this.mIsAllowSee, this.mOpenCorpName, this.mOpenCorpId,
                mUserInfo.hasRealName());
        // Asks first only when turning the switch on for a known open corp that differs from the
        // current corp. Example: if mIsAllowSee is false, mOpenCorpId is 5, the current corp id is
        // 3 and the name is non-empty, the dialog is shown. If mOpenCorpId is still 0 because the
        // lookup has not returned, the switch toggles at once.
        if (this.mIsAllowSee || this.mOpenCorpId <= 0 ||
                AccountProvider.getInstance().getCorpId() == this.mOpenCorpId || StringUtil.isEmpty(this.mOpenCorpName)) {
            this.toggleAllowSee();

        } else {
            // 开启时对外企业与当前企业不同, 需先确认
            DialogUtil.showConfirmDialog(this, null,
                    WwUtil.getFormatString(StringRes7.allow_see_open_corp_confirm, this.mOpenCorpName),
                    WwUtil.getString(StringRes7.confirm),
                    WwUtil.getString(StringRes7.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                SettingPrivateOldActivity.this.toggleAllowSee();
                                // Clearing the name makes later clicks go straight to
                                // toggleAllowSee, so the user confirms only once per screen
                                // instance.
                                SettingPrivateOldActivity.this.mOpenCorpName = "";
                            }
                        }
                    }
            );
        }
    }

    /**
     * Toggles the need-approval switch. Offline clicks only show a toast and change nothing.
     */
    public final void handleFriendNeedVerifyClick() {
        Logger7.v(TAG, "handleFriendNeedVerifyClick()", this.mIsApplyNeedAgree);
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.show(StringRes7.network_unavailable, 0);
            return;
        }
        this.mIsApplyNeedAgree = !this.mIsApplyNeedAgree;
        this.mApplyNeedAgreeItem.setChecked(this.mIsApplyNeedAgree);
        // Stored inverted. Needing approval (true) writes NO_VERIFY false.
        ProfileSettings.getService().setBool("KEY_BOOL_ADD_FRIEND_NO_VERIFY", !this.mIsApplyNeedAgree);
    }

    public final void refreshApplyNeedAgreeItem() {
        // Sets the checked state and replaces the click listener, so refreshItems can run
        // repeatedly without stacking handlers.
        mApplyNeedAgreeItem.setAccessoryChecked(this.mIsApplyNeedAgree, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingPrivateOldActivity.this.handleFriendNeedVerifyClick();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Passes this activity as the listener, which leads to onUserInfoUpdate and a redraw of
        // the switches.
        AccountProvider.getInstance().getLoginUserInfo(this, true);

    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonCode) {
        switch (buttonCode) {
            case 1:
                this.finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserInfoUpdate(User user, UserInfo userInfo) {
        Logger7.v(TAG, "onUserInfoUpdate", userInfo);
        mUserInfo = userInfo;
        // Posting to the main looper makes refreshItems touch the views on the UI thread,
        // whichever thread delivers the update.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                SettingPrivateOldActivity.this.refreshItems();
            }
        });
    }

    /**
     * Redraws all switches from the current fields and wires their handlers. It reads only fields,
     * so calling it again shows the latest in-memory state.
     */
    public final void refreshItems() {
        this.refreshApplyNeedAgreeItem();
        // Personal-mode corps get their own content text and tips text for the allow-see row.
        this.mAllowSee.setContentInfo(
                WwUtil.getString(EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()
                        ? StringRes7.allow_see_content_personal : StringRes7.allow_see_content));
        this.mAllowSee.setAccessoryChecked(this.mIsAllowSee, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingPrivateOldActivity.this.handleAllSeeItemClick();
            }
        });
        this.mAllowSeeTips.setText(
                WwUtil.getString(EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()
                        ? StringRes7.allow_see_tips_personal : StringRes7.allow_see_tips));

        // The group chat switch follows the same pattern: network check, flip, update the view,
        // persist, then report an open or close count.
        mAddMeTypeGroupItem.setAccessoryChecked(mIsAllowAddFromGroupChat, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.show(StringRes7.network_unavailable, 0);
                    return;
                }
                mIsAllowAddFromGroupChat = !mIsAllowAddFromGroupChat;
                mAddMeTypeGroupItem.setChecked(mIsAllowAddFromGroupChat);
                // The server flag means "closed", so allowing the add (true) sends false.
                updateValueToServer(Common.cMDBOOLCLOSEADDFRIENDROOM, !mIsAllowAddFromGroupChat);
                if (mIsAllowAddFromGroupChat) {
                    SS.reportCount(SS.EmCountReportItem.ADD_ME_TYPE_GROUP_OPEN, 1);
                } else {
                    SS.reportCount(SS.EmCountReportItem.ADD_ME_TYPE_GROUP_CLOSE, 1);
                }
            }
        });

        mAddMeTypeCardItem.setAccessoryChecked(mIsAllowAddFromPersonalCard, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.isNetworkConnected()) {
                    ToastUtil2.show(StringRes7.network_unavailable, 0);
                    return;
                }
                mIsAllowAddFromPersonalCard = !mIsAllowAddFromPersonalCard;
                mAddMeTypeCardItem.setChecked(mIsAllowAddFromPersonalCard);
                // Inverted as for group chat. Allowing adds from the personal card writes the
                // close flag as false.
                updateValueToServer(Common.cMDBOOLCLOSEADDFRIENDCARD, !mIsAllowAddFromPersonalCard);
                if (mIsAllowAddFromPersonalCard) {
                    SS.reportCount(SS.EmCountReportItem.ADD_ME_TYPE_CARD_OPEN, 1);
                } else {
                    SS.reportCount(SS.EmCountReportItem.ADD_ME_TYPE_CARD_CLOSE, 1);
                }
            }
        });

        // Four rows share the same 60dp right margin for their content text, converted to pixels
        // once here.
        int rightMargin = WwUtil.dip2px(60.0F);
        this.mApplyNeedAgreeItem.setContentInfoMarginRight(rightMargin);
        this.mAllowSee.setContentInfoMarginRight(rightMargin);
        this.mAddMeTypeGroupItem.setContentInfoMarginRight(rightMargin);
        this.mAddMeTypeCardItem.setContentInfoMarginRight(rightMargin);
        // Re-set on every refresh, and each call replaces the previous listener.
        mBlackListView.setOnClickListener(this::onBlackListClick);
    }

    /**
     * Reads the current GlobalBool for the extension, sets its value and writes it back. If the
     * read throws or returns null, a new GlobalBool is used. A failed write is only printed, and
     * the in-memory flag and switch keep the new state.
     */
    public final void updateValueToServer(Extension<Common.GlobalItem, Common.GlobalBool> item, boolean value) {
        Common.GlobalBool globalItem = null;
        try {
            globalItem = ProfileSettings.getService().getValue(item);
        } catch (Exception e) {
            Logger7.v(TAG, "updateValueToServer", e.getMessage());
        }

        // A new GlobalBool covers a missing entry and a failed read alike, so the write still
        // happens.
        if (globalItem == null) {
            globalItem = new Common.GlobalBool();
        }

        globalItem.value = value;
        try {
            ProfileSettings.getService().setValue(item, globalItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
