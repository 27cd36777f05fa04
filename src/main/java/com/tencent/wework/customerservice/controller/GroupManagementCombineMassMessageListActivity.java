/*
 * Mass-message list screen that shows only group sends with a positive nowCnt, with tabs and its
 * own title. Before loading, shouldLoadOnCreate checks that the user is an enterprise admin or
 * holds owner right 65536; if neither holds, it shows an inflated empty view, hides the list and
 * tabs, and returns false so nothing loads. Tapping an item opens the personal detail screen when
 * its sendtype is 1, and the combined detail screen otherwise, each launched with a param carrying
 * the item's data. createIntent builds the launch intent with the param under "extra_key_param".
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.customerservice.model.CustomerManageDefine.GroupSendListCommonItem;
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.IdRes6;
import unnamed.StringRes8;
import unnamed.ViewUtil;

public class GroupManagementCombineMassMessageListActivity extends GroupManagementGroupSendListBaseActivity {

    @Override
    public boolean shouldLoadOnCreate() {
        boolean isEnterpriseAdmin = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin();
        // Either check passing is enough; the owner-right check runs only when the user is not an
        // admin.
        isEnterpriseAdmin = isEnterpriseAdmin || EnterpriseCustomerManageEngine.hasOwnerRight(
                65536);

        if (!isEnterpriseAdmin) {
            EmptyViewStub empty = initEmptyView();
            ViewUtil.setVisibleOrGone(empty, true);
            ViewUtil.setVisibleOrGone(this.mRecyclerView, false);
            ViewUtil.setVisibleOrGone(this.mSwitchTab, false);
            return false;
        }

        return true;
    }

    /**
     * The stub is inflated at once so its icon and texts can be set right away; the sub-text is
     * hidden and an action text is shown.
     */
    public final EmptyViewStub initEmptyView() {
        this.mEmptyView = (EmptyViewStub) findViewById(IdRes6.empty_view);
        EmptyViewStub empty = this.mEmptyView;
        empty.trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES);
        empty.inflateNow();
        empty.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.empty_view_icon);
        empty.setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getString(StringRes8.empty_view_text));
        empty.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false);
        empty.setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.empty_view_action_text));
        return this.mEmptyView;
    }

    @Override
    public List<GroupSendListCommonItem> filterGroupSendItems(List<GroupSendListCommonItem> originalList) {
        List<GroupSendListCommonItem> list = new ArrayList<>();
        for (GroupSendListCommonItem item : originalList) {
            if (item.getData() != null && ((WwCustomer.GroupMsgListData) item.getData()).nowCnt > 0) {
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        // Set after super.initTopBar so this title replaces whatever the base sets.
        getTopBar().setDefaultStyle(StringRes8.combine_mass_message_title);
    }

    @Override
    public boolean shouldShowTabs() {
        return true;
    }

    @Override
    public int getFilterType() {
        return 2;
    }

    @Override
    public void openCorpDetail(@NonNull GroupSendListCommonItem item) {
        // sendtype 1 goes to the personal detail screen; any other value goes to the combined
        // detail screen.
        if (((WwCustomer.GroupMsgListData) item.getData()).sendtype == 1) {
            GroupManagementGroupSendDetail_Param param =
                    new GroupManagementGroupSendDetail_Param();
            param.setData(item.getData());
            GroupManagementPersonalGroupSendDetailActivity.start(this, param);
        } else {
            GroupManagementGroupSendDetail_Param param =
                    new GroupManagementGroupSendDetail_Param();
            param.setData(item.getData());
            GroupManagementCombineGroupSendDetailActivity.launch(this, param);
        }

    }

    @NonNull
    @Override
    public String logTag() {
        return "CustomerServiceCombineMassMessageListActivity";
    }

    /**
     * Builds an explicit intent for this activity with the param stored under "extra_key_param".
     */
    public static Intent createIntent(Context context, Parcelable param) {
        Intent intent = new Intent();
        intent.setClass(context, GroupManagementCombineMassMessageListActivity.class);
        intent.putExtra("extra_key_param", param);
        return intent;
    }
}
