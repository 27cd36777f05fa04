/*
 * Detail screen for external contacts that inserts a profile card under the top bar. For the
 * user's own profile it feeds Weixin Finder feeds and the Moments timeline into a
 * FriendContactAdapter. initData sets up the privacy helper, runs base init and starts the
 * timeline load. initLayout inserts the card, and initView reports Moments and starts the Finder
 * load. Results arrive in callbacks and pass through setFinderFeeds or setTimelineList, which
 * refresh the list only when the adapter is a FriendContactAdapter. createDetailAdapter makes sure
 * the adapter is one.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.contact.views.ContactProfileCardView;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Team;
import com.tencent.wework.foundation.model.pb.WxtimelineModel;
import com.tencent.wework.ilink.IlinkHelper;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.IGetAllTimelineListCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.WxTimelineService;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ExternalContactDetailHost;
import unnamed.StringUtils3;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.ContactDetailAdapter;
import unnamed.LiveObjectClient;
import unnamed.EnterpriseMgrProvider;
import unnamed.ActivityIntentFactory;
import unnamed.AppConfig;
import unnamed.StringRes13;
import unnamed.SwitchConfigProvider;
import unnamed.AccountProvider;
import unnamed.FriendContactAdapter;
import unnamed.ContactBindingGate;
import unnamed.FinderFeedCallback;
import unnamed.AppServiceProvider;
import unnamed.ConversationManager2;
import unnamed.LiveServiceCallback;

public class ExternalContactDetailActivity extends ContactDetailActivity implements ExternalContactDetailHost {
    /**
     * Read from the anonymous callback through getTag.
     */
    private static String TAG = "ExternalContactDetailActivity";
    /**
     * getDeptPath calls applyFlag on this for the own profile, so it is assigned in initData
     * before the base init runs.
     */
    public ContactBindingGate mPrivacySettingHelper;
    /** The profile card under the top bar; updateSummaryView2 shows the own external name in it. */
    public ContactProfileCardView mBriefInfoCardView;

    /**
     * Every check must pass for a true result, in this order: Finder supported, Finder switch on,
     * user info and its WxFinder present, external field 7 open, the close switch unset, the
     * new-profile gate, own profile, and finally the finder id and status.
     */
    public static boolean shouldShowWxFinder(UserInfo userInfo) {
        if (!isFinderSupported()) {
            return false;
        }
        if (!AppConfig.WX_FINDER_SWITCH.getValue().booleanValue()) {
            return false;
        }
        if (userInfo == null) {
            return false;
        }
        Common.AccountWxFinder wxFinder = userInfo.getWxFinder();
        if (wxFinder == null) {
            Logger3.log(TAG, "showILinkFeeds accountWxFinder null");
            return false;
        } else if (EnterpriseMgrProvider.get().isExternalFieldClosed(7)) {
            Logger3.log(TAG, "showILinkFeeds accountWxFinder DISPLAY_WX_FINDER closed");
            return false;
        }
        Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings();
        if (SwitchConfigProvider.get().getBool("CMD_BOOL_CLOSE_VISITTINGCARD_FINDER")) {
            return false;
        } else {
            // The gate fails only when both are off. For example, an option value of -1 with the
            // switch off returns false, while a value of 0 passes even with the switch off.
            if (AppServiceProvider.get().getSaasConfigOptionIntValue("is_open_finder_profile_new") < 0 && !AppConfig.FINDER_PROFILE_NEW_SWITCH.getValue().booleanValue()) {
                Logger3.log(TAG, "showILinkFeeds accountWxFinder is_open_finder_profile_new closed");
                return false;
            } else if (userInfo.getRemoteId() != AccountProvider.get().getVid()) {
                Logger3.log(TAG, "showILinkFeeds accountWxFinder not self");
                return false;
            } else {
                byte[] bArr = wxFinder.finderId;
                // True only for a non-null, non-empty finderId whose status is not 1. An empty
                // byte array gives false.
                boolean z = (bArr == null || bArr.length <= 0 || wxFinder.status == 1) ? false : true;
                Logger3.log(TAG, "showILinkFeeds accountWxFinder ", bArr, wxFinder.nickName, wxFinder.status);
                return z;
            }
        }
    }

    public final void loadIlinkFeeds() {
        if (shouldShowWxFinder(this.mUserInfo)) {
            // The cached list from ContactManager is shown at once. The live fetch below then
            // replaces it through FinderFeedCallback.
            setFinderFeeds(ContactManager.getFinderFeedList());
            IlinkHelper.INSTANCE.getLiveService(new LiveServiceCallback() {
                @Override
                public void onResult(@Nullable LiveObjectClient liveObjectClient) {
                    // Without a client only a warning is logged, and the cached feeds stay on
                    // screen.
                    if (liveObjectClient == null) {
                        Logger3.warn(ExternalContactDetailActivity.getTag(), "ilink live service can not auto login");
                    } else {
                        // The finderId bytes are decoded as UTF-8 and used as the topic key for
                        // the fetch.
                        liveObjectClient.fetchTopicBuffer(StringUtils3.bytesToUtf8String(ExternalContactDetailActivity.this.mUserInfo.getWxFinder().finderId), "", "", new FinderFeedCallback(ExternalContactDetailActivity.this));
                    }
                }
            });
        }
    }

    public final void loadTimeline() {
        if (canShowMoments()) {
            // Loads in two stages: first the stored list from the DB call, then a full list
            // request.
            WxTimelineService.getWxTimelineService().GetAllTimelineListFromDB(new ICommonPbDataCallback() {
                @Override
                public void onResult(int i, String str, byte[] bArr) {
                    // A non-zero code or null bytes skip applying the stored list. A parse failure
                    // is only printed. Either way the second request below still runs.
                    if (i == 0 && bArr != null) {
                        try {
                            ExternalContactDetailActivity.applyTimelineList(ExternalContactDetailActivity.this, WxtimelineModel.SnsInfoLList.parseFrom(bArr));
                        } catch (InvalidProtocolBufferNanoException e) {
                            e.printStackTrace();
                        }
                    }
                    // Issued inside the first callback, so the full list is always applied after
                    // the stored one and overwrites it.
                    WxTimelineService.getWxTimelineService().GetAllTimelineList(-1, new IGetAllTimelineListCallback() {
                        @Override
                        public void onResult(int i, String str, byte[] bArr, boolean z) {
                            if (i == 0 && bArr != null) {
                                try {
                                    WxtimelineModel.SnsInfoLList parseFrom = WxtimelineModel.SnsInfoLList.parseFrom(bArr);
                                    // The hook fires only when at least one info is present. The
                                    // list is applied even when empty, so an empty reply clears
                                    // the stored timeline.
                                    if (!(parseFrom == null || parseFrom.infos.length <= 0)) {
                                        ExternalContactDetailActivity.this.onTimelineAvailable();
                                    }
                                    ExternalContactDetailActivity.applyTimelineList(ExternalContactDetailActivity.this, parseFrom);
                                } catch (InvalidProtocolBufferNanoException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Empty hook that subclasses can override to react when a non-empty timeline arrives.
     */
    public void onTimelineAvailable() {
    }

    /**
     * Constant true, so the first check in shouldShowWxFinder always passes.
     */
    public static boolean isFinderSupported() {
        return true;
    }

    public final void reportMomentsHistory() {
        if (canShowMoments()) {
            // Counted only when Moments can show, which uses the same gate as loadTimeline.
            SS.reportCount(79505857, "ww_profile_moments_history_see", 1);
        }
    }

    public final void loadExtraInfo() {
        UserInfo userInfo = this.mUserInfo;
        if (userInfo != null && userInfo.isWeixinXidUser()) {
            // Runs only for Weixin xid users. The super call uses the parent implementation even
            // if a subclass overrides configLeftUnit.
            super.configLeftUnit();
        }
    }

    public final boolean canShowMoments() {
        // Requires the own profile (remote id equals the account vid) plus both Moments checks. A
        // null mUserInfo gives false.
        return this.mUserInfo != null && this.mUserInfo.getRemoteId() == AccountProvider.get().getVid() && ActivityIntentFactory.get().MomentsUtil_checkMomentsPermitAuth() && ActivityIntentFactory.get().MomentUtils_enableCoverAndSign();
    }

    /**
     * Static helper that takes the activity explicitly, so the nested callbacks can apply a parsed
     * list.
     */
    public static void applyTimelineList(ExternalContactDetailActivity externalContactDetailActivity, WxtimelineModel.SnsInfoLList snsInfoLList) {
        externalContactDetailActivity.setTimelineList(snsInfoLList);
    }

    public final void setFinderFeeds(Team.WxFinderFeedList wxFinderFeedList) {
        // Data is dropped silently for other adapter types. After storing it, the whole list is
        // rebuilt from mUserInfo, the search-add mode and the inverse of isRemoteIdHidden.
        if (this.mDetailListAdapter instanceof FriendContactAdapter) {
            ((FriendContactAdapter) this.mDetailListAdapter).setFinderFeedList(wxFinderFeedList);
            this.mDetailListAdapter.updateData(this.mUserInfo, isSearchAddMode(), !isRemoteIdHidden());
        }
    }

    public final void setTimelineList(WxtimelineModel.SnsInfoLList snsInfoLList) {
        // Same refresh rule as setFinderFeeds, applied to the timeline.
        if (this.mDetailListAdapter instanceof FriendContactAdapter) {
            ((FriendContactAdapter) this.mDetailListAdapter).setTimelineList(snsInfoLList);
            this.mDetailListAdapter.updateData(this.mUserInfo, isSearchAddMode(), !isRemoteIdHidden());
        }
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        this.mPrivacySettingHelper = AppServiceProvider.get().initPrivacySettingHelper();
        super.initData(context, attributeSet);
        // Runs after base init because canShowMoments reads mUserInfo. If mUserInfo is still null,
        // nothing loads.
        loadTimeline();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        View root = super.initLayout(inflater);
        this.mBriefInfoCardView = new ContactProfileCardView(this);
        ((ViewGroup) root).addView(this.mBriefInfoCardView, 1);
        return root;
    }

    @Override
    public void initView() {
        super.initView();
        reportMomentsHistory();
        // Runs after the base initView, so the cached and live feeds go into the adapter that
        // createDetailAdapter produced.
        loadIlinkFeeds();
    }

    @Override
    public ContactDetailAdapter createDetailAdapter() {
        // A base adapter that is already a FriendContactAdapter is kept. Otherwise it is replaced
        // by a new one that gets the dept path, so the Finder and timeline setters always have a
        // target.
        ContactDetailAdapter createDetailAdapter = super.createDetailAdapter();
        if (!(createDetailAdapter instanceof FriendContactAdapter)) {
            FriendContactAdapter friendContactAdapter = new FriendContactAdapter(this, hasWaterMask());
            createDetailAdapter = friendContactAdapter;
            friendContactAdapter.setDeptPath(getDeptPath());
        }
        return createDetailAdapter;
    }

    @Override
    public String getDisplayName() {
        // Delegates to getEncodedDisplayName, so subclasses change the title by overriding that
        // method.
        return getEncodedDisplayName();
    }

    @Override
    public String getPhotoUrl() {
        // Only the Tencent enterprise, viewing its current user with a non-empty head URL ignoring
        // RTX, uses that URL. Every other case falls back to the base photo.
        if (EnterpriseMgrProvider.get().isTencent()) {
            UserInfo userInfo = this.mUserInfo;
            if (userInfo != null && userInfo.isCurrentUser()) {
                User user = this.mUserInfo.user;
                if (user != null && !TextUtils.isEmpty(user.getHeadUrlIgnoreRTX())) {
                    return this.mUserInfo.user.getHeadUrlIgnoreRTX();
                }
            }
        }
        return super.getPhotoUrl();
    }

    @Override
    public boolean isCalendarEnabled() {
        return false;
    }

    @Override
    public void updateSummaryView2() {
        super.updateSummaryView2();
        loadExtraInfo();
        // Only the own profile updates the card. It gets the external display name with an empty
        // default, refreshed icons and a title photo margin of 32.
        if (ConversationManager2.get().isSelf(this.mUserInfo.user)) {
            String externalDisplayName = this.mUserInfo.user.getExternalDisplayName("", false);
            this.mBriefInfoCardView.setName(externalDisplayName);
            this.mBriefInfoCardView.updateNameWithIcons();
            this.mBriefInfoCardView.setTitlePhotoMargin(32);
        }
    }

    @Override
    public String getDeptPath() {
        String str;
        if (this.mUserInfo != null && ConversationManager2.get().isSelf(this.mUserInfo.user)) {
            User user = this.mUserInfo.user;
            // For the own profile the position is blank when the user is null, has attribute
            // 2097152, or applyFlag(false) returns false. Other profiles always use the visible
            // extern position.
            if (user == null || user.hasAttr(2097152) || !this.mPrivacySettingHelper.applyFlag(false)) {
                str = "";
            } else {
                str = this.mUserInfo.getVisibleExternPosition();
            }
        } else if (this.mUserInfo != null) {
            str = this.mUserInfo.getVisibleExternPosition();
        } else {
            str = "";
        }
        // Every branch, including the empty ones, passes through StringUtil3.normalize.
        return StringUtil3.normalize(str);
    }

    @Override
    public String getSubtitle() {
        // Other users, or missing info, get the base subtitle. The own profile shows the wrapped
        // real name when a non-blank nickname exists, and the raw real name otherwise.
        if (!ConversationManager2.get().isSelf(this.mUserId) || this.mUserInfo == null) {
            return super.getSubtitle();
        }
        if (this.mUserInfo.user.isNickAvailable() && !this.mUserInfo.user.isNickNameBlank()) {
            return WwUtil.wrapRealName(this.mUserInfo.user.getRealName());
        }
        return this.mUserInfo.user.getRealName();
    }

    @Override
    public void onTopBarReady(TopBarView topBarView) {
        super.onTopBarReady(topBarView);
        if (this.mUserInfo != null && ConversationManager2.get().isSelf(this.mUserInfo.userId)) {
            // Only the own profile gets the extra top bar button labelled with the self-profile
            // string.
            topBarView.setButton(2, 0, WwUtil.getString(StringRes13.self_profile_topbar_button));
        }
    }
}
