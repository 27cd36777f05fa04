/*
 * Customer variant of the external group contact detail screen. It hides all three footer buttons,
 * uses CustomerContactDetailAdapter, sets the customer title and always answers that info is
 * visible, the user is a conversation user and is not the current user. The more menu opens the
 * external info settings screen; picking an entry there turns off privacy sync and forces a user
 * refresh. buildIntent does not target this class: it returns the view-model intent when the
 * feature flag is on, or a ContactDetailActivity intent after its checks.
 */
package com.tencent.wework.contact.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.controller.contactDetail.viewModel.CustomerContactDetailViewModelV0;
import com.tencent.wework.contact.views.ContactDetailListFooterView;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ActivityStackManager2;
import unnamed.ConfigManager;
import unnamed.ContactDetailAdapter;
import unnamed.CustomerContactDetailAdapter;
import unnamed.FeatureFlags;
import unnamed.FriendsProvider;
import unnamed.LogHelper;
import unnamed.ResultCallback6;
import unnamed.StringRes;

public class CustomerContactDetailActivity extends ExternalGroupContactDetailActivity {
    public static final String TAG = "CustomerContactDetailActivity";

    /**
     * With the flag off, returns null for a null user, for a current-corp user failing the
     * validity check from an Activity context, or when offline. A null context falls back to the
     * app context. With the flag on none of these checks run.
     */
    public static Intent buildIntent(Context context, User user, FriendAddType addType, Class<?> intentDataClass, UserSceneType hostType, ContactDetailActivity_Params intentParams) {
        if (FeatureFlags.CUSTOMER_DETAIL_VIEW_MODEL.getValue().booleanValue()) {
            return CustomerContactDetailViewModelV0.createIntent(context, user, addType, CustomerContactDetailViewModelV0.class, hostType, intentParams);
        }
        if (user == null) {
            return null;
        }
        if (context == null) {
            context = WwUtil.appContext;
        } else if ((context instanceof Activity) && user.getInfo() != null && !UserInfo.isNotCurrentUser(user.getInfo().corpid) && !FriendsProvider.getInstance().checkUserValidity(context, user, null)) {
            return null;
        }
        // When checkOffline reports offline, no intent is returned.
        if (ActivityStackManager2.getInstance().checkOffline(context, StringRes.offline_tip)) {
            return null;
        }
        Intent intent = new Intent(context, ContactDetailActivity.class);
        // The default class adjustment is skipped only when fromPage is 1 and a data class is
        // given. For example fromPage 1 with a class keeps the plain ContactDetailActivity
        // component, while fromPage 0 lets modifyIntentClassDefault choose.
        if (intentParams == null || intentParams.fromPage != 1 || intentDataClass == null) {
            ContactDetailActivity.modifyIntentClassDefault(context, intent, user, intentDataClass);
        }
        // Logs the component class finally chosen, or an empty string if the intent has none.
        LogHelper.info(TAG, "startByFriendType class name", intent.getComponent() != null ? intent.getComponent().getClassName() : "");
        ContactDetailActivity.putUserExtra(intent, user);
        intent.putExtra("extra_key_add_friend_type", addType);
        intent.putExtra("extra_scheme_jump_host", hostType);
        intent.putExtra("extra_key_intent_data_params", intentParams);
        return intent;
    }

    @Override
    public void configThirdButton() {
        ContactDetailListFooterView contactDetailListFooterView = this.mFooterView;
        if (contactDetailListFooterView != null) {
            // The last argument 8 is View.GONE, so this button is hidden with empty text; the same
            // is done for the other two footer buttons below.
            contactDetailListFooterView.setButtonText(768, "", 8);
        }
    }

    @Override
    public void configFooterButtonText() {
        ContactDetailListFooterView contactDetailListFooterView = this.mFooterView;
        if (contactDetailListFooterView != null) {
            contactDetailListFooterView.setButtonText(256, "", 8);
        }
    }

    @Override
    public void configSecondButton() {
        ContactDetailListFooterView contactDetailListFooterView = this.mFooterView;
        if (contactDetailListFooterView != null) {
            contactDetailListFooterView.setButtonText(512, "", 8);
        }
    }

    @Override
    public ContactDetailAdapter createDetailAdapter() {
        return new CustomerContactDetailAdapter(this, hasWaterMask(), this.mPrivacySettingHelper);
    }

    @Override
    public void onBeforeBack() {
        // 0 is Activity.RESULT_CANCELED, reported to the caller before going back.
        setResult(0);
    }

    @Override
    public void onTopBarReady(TopBarView topBarView) {
        super.onTopBarReady(topBarView);
        topBarView.setButton(2, 0, WwUtil.getString(StringRes.customer_detail_title));
    }

    @Override
    public void showMoreMenu(View anchorView) {
        ResultCallback6<Integer> resultCallback = new ResultCallback6<Integer>() {
            @Override
            public void onResult(Integer index) {
                // A negative index means nothing was picked and changes nothing. Any picked entry
                // disables privacy sync first, then reloads the user so the new setting shows.
                if (index.intValue() >= 0) {
                    CustomerContactDetailActivity.this.mPrivacySettingHelper.setSyncEnabled(false);
                    CustomerContactDetailActivity.this.forceRefreshUserInfo();
                }
            }

            @Override
            public void onCancel() {
            }
        };
        // The callback travels with the intent built by ConfigManager, so it runs when the
        // settings screen reports a choice.
        startActivity(ConfigManager.getInstance().obtainIntent_SettingExternalInfoActivity(this, resultCallback));
    }

    @Override
    public boolean isInfoVisible() {
        return true;
    }

    @Override
    public boolean isConversationUser() {
        return true;
    }

    @Override
    public boolean isSelfUser() {
        return false;
    }
}
