/*
 * Shows the detail page for an external WeChat contact and handles what happens around adding that
 * contact. startByFriendType either hands off to a view-model screen when a feature flag is on, or
 * checks the user, context and offline state and then launches this activity with the user and
 * launch options as intent extras. A second User does not travel in the intent: it is parked in a
 * static slot by setCachedWechatInfoUser and read-and-cleared by initData when the activity
 * starts. The overrides disable friend-request and add-friend actions, re-run configLeftUnit after
 * corp, unit or user refreshes, and send the More button to the matching setting activity.
 */
package com.tencent.wework.contact.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.controller.contactDetail.viewModel.ExternalWechatContactDetailViewModelV0;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwNewHomeSchool;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtil;
import unnamed.ActivityStackManager2;
import unnamed.FriendsProvider;
import unnamed.Logger3;
import unnamed.ContactDetailAdapter;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.DrawableRes14;
import unnamed.ToastUtil2;
import unnamed.StringRes13;
import unnamed.Logger7;
import unnamed.FeatureFlags4;
import unnamed.WeixinContactAdapter;

public class ExternalWechatContactDetailActivity extends CustomerServiceContactDetailCommonActivity {
    private static final String TAG = "ExternalWechatContactDetailActivity";

    /**
     * Process-wide hand-off slot between startByFriendType and the next initData. It holds one
     * value at a time, so a second launch before the first activity reaches initData replaces the
     * pending user.
     */
    private static User sCacheHasWechatInfoUser = null;
    /**
     * This instance's copy of the hand-off user, taken out of the static slot in initData.
     */
    private User mHasWechatInfoUser;

    public static void startByFriendType(Context context, User user, User hasWechatInfoUser, int friendAddType,
            int requestCode, UserSceneType userSceneType, String searchKey, ContactDetailActivity_Params params) {
        // With the flag on, the view-model screen gets every argument unchanged and none of the
        // null, validity or offline checks below run here.
        if (FeatureFlags4.USE_VIEW_MODEL_DETAIL.get().booleanValue()) {
            ExternalWechatContactDetailViewModelV0.startByFriendType(context, user, hasWechatInfoUser, friendAddType,
                    requestCode, userSceneType, searchKey, params);
            return;
        }
        // A null user makes the call do nothing. No activity starts and the cached slot is left
        // untouched.
        if (user == null) {
            return;
        }
        // A null context falls back to the application context. The validity check runs only for
        // an Activity context whose user has info and a corp that is not an external contact; if
        // checkUserValidity fails, the launch stops.
        if (context == null) {
            context = WwUtil.sContext;
        } else if (context instanceof Activity && user.getInfo() != null
                && !EnterpriseMgrProvider.get().isExternalContact(user.getInfo().corpid)
                && !FriendsProvider.get().checkUserValidity(context, user, null)) {
            return;
        }
        // When checkOffline reports offline, the launch stops before any intent is built.
        if (ActivityStackManager2.get().checkOffline(context, StringRes13.offline_tip)) {
            return;
        }
        Intent intent = new Intent(context, ExternalWechatContactDetailActivity.class);
        Logger7.d(TAG, "startByFriendType class name", intent.getComponent().getClassName());
        ContactDetailActivity.putUserExtra(intent, user);
        // The slot is written only after every early return, so an aborted launch leaves any
        // earlier cached user in place.
        setCachedWechatInfoUser(hasWechatInfoUser);
        intent.putExtra("extra_key_add_friend_type", new FriendAddType(friendAddType));
        intent.putExtra("extra_scheme_jump_host", userSceneType);
        intent.putExtra("extra_user_search_key", searchKey);
        intent.putExtra("extra_key_intent_data_params", params);
        // Launches for a result so the caller's onActivityResult receives the outcome under
        // requestCode.
        WwUtil.startActivityForResult(context, requestCode, intent);
    }

    /**
     * Read-and-clear. A second call returns null until setCachedWechatInfoUser runs again.
     */
    public static User takeCachedWechatInfoUser() {
        final User ret = sCacheHasWechatInfoUser;
        sCacheHasWechatInfoUser = null;
        return ret;
    }

    // Drops pairs whose party and member duplicate an earlier entry.
    public static WwNewHomeSchool.SchoolPartyUserInfoPairList parseInfoPairData(
            WwNewHomeSchool.SchoolPartyUserInfoPair[] pairs) {
        // Keeps the first occurrence of each pair in input order and compares every later pair
        // against all kept pairs. For example, inputs A(staff 1, xid 5, "father"), B(staff 1, xid
        // 5, "father"), C(staff 2, xid 5, "father") give [A, C].
        List<WwNewHomeSchool.SchoolPartyUserInfoPair> list = new ArrayList<>();
        try {
            for (WwNewHomeSchool.SchoolPartyUserInfoPair pair : pairs) {
                Logger3.log(TAG, new Object[] {"parseInfoPairData", pair.party});
                boolean duplicated = false;
                for (WwNewHomeSchool.SchoolPartyUserInfoPair existing : list) {
                    // Only kept pairs with the same party staffid are compared further. A
                    // differing staffid never counts as a duplicate.
                    if (existing.party.staffid != pair.party.staffid) {
                        continue;
                    }
                    Common.UserInfo member = existing.member;
                    // Relations are compared after safeString on both sides, so the comparison
                    // does not call equals on a raw null field.
                    if (member.schoolParentXid == pair.member.schoolParentXid
                            && StringUtil.safeString(member.schoolStaffRelation)
                                    .equals(StringUtil.safeString(pair.member.schoolStaffRelation))) {
                        duplicated = true;
                        break;
                    }
                }
                if (!duplicated) {
                    list.add(pair);
                }
            }
        } catch (Exception e) {}
        WwNewHomeSchool.SchoolPartyUserInfoPairList result = new WwNewHomeSchool.SchoolPartyUserInfoPairList();
        result.list = list.toArray(new WwNewHomeSchool.SchoolPartyUserInfoPair[list.size()]);
        return result;
    }

    public static void setCachedWechatInfoUser(final User user) {
        sCacheHasWechatInfoUser = user;
    }

    @Override
    public void initData(final Context context, final AttributeSet attrs) {
        super.initData(context, attrs);
        // Runs after super.initData and takes the user cached by startByFriendType, clearing the
        // static slot.
        mHasWechatInfoUser = takeCachedWechatInfoUser();
    }

    @Override
    public ContactDetailAdapter createDetailAdapter() {
        // Built once per activity and returned on every later call.
        if (this.mDetailListAdapter == null) {
            this.mDetailListAdapter = new WeixinContactAdapter(this, hasWaterMask());
        }

        return this.mDetailListAdapter;
    }

    @Override
    public void startFriendAddVerify(final User user) {
        FriendsProvider.get().startWechatFriendAddVerifyActivity(
                this, null, user,
                mFriendAddType, mSearchType,
                1,
                (mIsFromWechatRecommemdation ? 2 : 0), mFromConvID, 1,
                mOperateExtraParam);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 3 gives feedback. Add types 101 and 103 each show
        // their own alert, and every other type shows a success toast.
        if (1 == requestCode) {
            if (3 == resultCode) {
                final int type = mFriendAddType.mType;
                if (101 == type) {
                    DialogUtil.showAlert(this, WwUtil.getString(StringRes13.friend_request_sent_101), null,
                            WwUtil.getString(StringRes13.dialog_confirm), null);
                } else if (103 == type) {
                    DialogUtil.showAlert(this, WwUtil.getString(StringRes13.friend_request_sent_103), null,
                            WwUtil.getString(StringRes13.dialog_confirm), null);
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes13.friend_request_sent), DrawableRes14.toast_success_icon);
                }
            }
        }
    }

    @Override
    public void configCorpName() {
        super.configCorpName();
        configLeftUnit();
    }

    @Override
    public void configFooterVisibility() {
        super.configFooterVisibility();
        if (null == mUserInfo) {
            return;
        }

        final UserInfo userInfo = mUserInfo;
        // The second button-state argument is true only when the user's gender field equals 2.
        mFooterView.setButtonState(false, (2 == userInfo.gender));
    }

    @Override
    public boolean canSendFriendRequest() {
        // Fixed to false for this screen, whatever the user.
        return false;
    }

    @Override
    public boolean canAddFriend() {
        // Fixed to false, like canSendFriendRequest.
        return false;
    }

    @Override
    public void configUnitInfo() {
        super.configUnitInfo();
        configLeftUnit();
    }

    @Override
    public void refreshUserInfo() {
        super.refreshUserInfo();
        configLeftUnit();
    }

    @Override
    public boolean isStrangerUser() {
        // This screen never treats the contact as a stranger.
        return false;
    }

    @Override
    public void doMore(final View view) {
        final ContactDetailSettingActivity.Param param = new ContactDetailSettingActivity.Param();
        // Each display flag is on if the launch params ask for it, or if the user is a
        // customer-service contact, an education WeChat user, or in the blacklist.
        param.isNeedToDisplayBanJoinCustomerGroup = mParams.isNeedToDisplayBanJoinCustomerGroup || isCustomerServerContact() || isEducationWxUser() || isInBlackList();
        param.isNeedToDisplayWhiteListSwitch = mParams.isNeedToDisplayWhiteListSwitch || isCustomerServerContact() || isEducationWxUser() || isInBlackList();
        applyLimitMobileParam(param);
        // Complaint source is 1 when the contact attribute is 100, and 2 for every other value.
        if (100 != mUserContactAttribute) {
            param.mComplaintSource = 2;
        } else {
            param.mComplaintSource = 1;
        }
        // Request code 4 routes the setting screen's result back to this activity's
        // onActivityResult.
        ExternalWechatContactDetailSettingActivity.startActivityForResult2(this, mDeptId, mUserInfo.user,
                mDataHolder, 4, mUserSceneType, param);
    }

    @Override
    public void refreshAllViews() {
        super.refreshAllViews();
    }
}
