/*
 * Detail screen for a combined group send that lists the members who have confirmed it, fetched in
 * pages of 2000. loadData requests the page at mPageId; on success it appends the rows to
 * mConfirmListData and hands off to resolveConfirmUsers, which looks up users for every
 * accumulated row, pairs them up, sorts them by pinyin and rebuilds the adapter's rows. mLoading
 * is set by loadData and cleared either on a fetch error or after user resolution, so the base
 * scroll listener can't start the next page before the current one is shown. loadMore just calls
 * loadData, since the page index advances on each successful fetch.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.customerservice.model.CustomerManageDefine.GroupSendListCommonItem;
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.weworklocal.foundation.callback.IFetchRoomSendStateListByMsgIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EnterpriseMgrProvider;
import unnamed.SendDetailItems;
import unnamed.IdRes6;
import unnamed.ListItem;
import unnamed.Logger3;
import unnamed.StringRes8;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;

public class GroupManagementCombineGroupSendDetailActivity extends GroupManagementBaseGroupSendDetailActivity {

    /**
     * Raw status rows from every page fetched so far, in fetch order.
     */
    private List<WwCustomer.RoomGroupSendStatusData> mConfirmListData;
    /**
     * The same rows paired with their users and sorted; rebuilt in full after each page.
     */
    private List<SendStatusItem> mConfirmSendStatusData;

    /**
     * Index of the next page to fetch; advanced only after a successful fetch, so a failed page is
     * retried on the next load.
     */
    private int mPageId = 0;
    private static final int SEND_DATA_PAGE_LIMIT = 2000;

    @Override
    public void onItemClick(int position, View view, View fromView) {
        // Type 10 rows are the per-member SendStatusEntry rows cast below; only a click on their
        // count view does anything.
        if (this.mDataSource.get(position).type == 10) {
            if (view.getId() == IdRes6.group_send_count) {
                // click count
                WwCustomer.RoomGroupSendStatusData item = ((SendDetailItems.SendStatusEntry) mDataSource.get(position))
                        .statusItem.sendStatus;
                // The group list is opened only when this member has sent at least once.
                if (item != null && item.sendedNum > 0) {
                    openGroupList(item.vid);
                }
            }
        }
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public boolean shouldShowExportButton() {
        // The export button appears only when the current corp is in the government industry.
        return EnterpriseMgrProvider.getEnterpriseMgr().isCurrentCorpGovIndustry();
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        this.mConfirmListData = new ArrayList<>();
        this.mConfirmSendStatusData = new ArrayList<>();
    }

    /**
     * Rebuilds every row: a message header without an arrow, a confirmed-section header holding
     * the confirmed count, then one entry per member, so 3 confirmed members give 5 rows. If the
     * message data reads back as null, an empty list is bound.
     */
    public final void rebuildDataSource() {
        GroupSendListCommonItem dataItem = new GroupSendListCommonItem(
                this.mParam.groupMsgListData, 2);
        this.mDataSource.clear();
        WwCustomer.GroupMsgListData data = (WwCustomer.GroupMsgListData) dataItem.getData();
        if (data != null) {
            ListItem headerItem = new GroupSendListCommonItem(data,
                    1);
            ((GroupSendListCommonItem) headerItem).setShowArrow(false);
            mDataSource.add(headerItem);

            SendDetailItems.HeaderEntry sectionItem = new SendDetailItems.HeaderEntry(
                    mConfirmSendStatusData.size(), false, 0
            );
            sectionItem.titleRes = StringRes8.group_send_confirmed_header;
            mDataSource.add(sectionItem);

            for (SendStatusItem item : mConfirmSendStatusData) {
                this.mDataSource.add(new SendDetailItems.SendStatusEntry(
                        item, 1, 2));
            }
        }

        this.mAdapter.bindData(this.mDataSource);
        this.mAdapter.notifyDataSetChanged();
    }

    public final void resolveConfirmUsers() {
        // All accumulated vids are collected, not just the latest page, because the sorted list is
        // rebuilt from scratch each time.
        List<Long> vids = new ArrayList<>();
        for (WwCustomer.RoomGroupSendStatusData data : this.mConfirmListData) {
            vids.add(data.vid);
        }

        UserManagerProvider.getUserManager().getUserByIdWithScene(
                WwUtil.toLongArray(vids),
                4,
                0L,
                new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int i, User[] userArr) {
                        if (i == 0 && !WwUtil.isEmpty(userArr)) {
                            GroupManagementCombineGroupSendDetailActivity.this.mConfirmSendStatusData.clear();
                            Map<Long, User> userMap = new HashMap<>();
                            for (User user : userArr) {
                                // Users are keyed by remote id so each status row can find its
                                // user by vid; a row with no matching user gets a null user and is
                                // sorted as having a blank key.
                                userMap.put(user.getRemoteId(), user);
                            }
                            // On a failed or empty lookup this block is skipped, so the previous
                            // pairing stays in place, but it is still sorted and shown below.
                            for (int i2 = 0; i2 < GroupManagementCombineGroupSendDetailActivity.this.mConfirmListData.size(); i2++) {
                                SendStatusItem item = new SendStatusItem();
                                item.user = userMap.get(((WwCustomer.RoomGroupSendStatusData)
                                        GroupManagementCombineGroupSendDetailActivity.this.mConfirmListData.get(i2)).vid);
                                item.sendStatus = (WwCustomer.RoomGroupSendStatusData)
                                        GroupManagementCombineGroupSendDetailActivity.this.mConfirmListData.get(i2);
                                GroupManagementCombineGroupSendDetailActivity.this.mConfirmSendStatusData.add(item);
                            }
                        }
                        // On success the flag is cleared here rather than in the fetch callback. That
                        // way the next page can only be requested after users are resolved and the rows
                        // are rebuilt.
                        GroupManagementCombineGroupSendDetailActivity.this.mLoading = false;
                        Collections.sort(GroupManagementCombineGroupSendDetailActivity.this.mConfirmSendStatusData,
                                new PinyinComparator());
                        rebuildDataSource();
                    }
                });
    }

    @Override
    public void loadData() {
        // Set here as well as in the scroll listener so the first load from initView is also
        // guarded.
        this.mLoading = true;
        long roomGroupMsgId = this.mParam.groupMsgListData.id;

        CustomerServiceToolService.getService().FetchRoomSendStateListByMsgId(
                roomGroupMsgId,
                1,
                this.mParam.groupMsgListData.sendtype,
                1,
                this.mPageId,
                2000,
                new IFetchRoomSendStateListByMsgIdCallback() {
                    @Override
                    public void onResult(int i,
                                         List<WwCustomer.RoomGroupSendStatusData> listArr,
                                         boolean isEnd, int total) {
                        Logger3.info(TAG,
                                "FetchRoomSendStateListByMsgId", i, listArr.size(),
                                isEnd, total);

                        if (i == 0) {
                            // Advanced before user resolution, so the next loadMore asks for the
                            // following page even though this one is still being processed.
                            GroupManagementCombineGroupSendDetailActivity.this.mPageId++;
                            GroupManagementCombineGroupSendDetailActivity.this.mConfirmListData.addAll(listArr);
                            GroupManagementCombineGroupSendDetailActivity.this.mEnd = isEnd;

                            GroupManagementCombineGroupSendDetailActivity.this.resolveConfirmUsers();
                        } else {
                            // On failure the flag is cleared here because resolveConfirmUsers
                            // won't run, and the toast appends the error code to the failure text.
                            GroupManagementCombineGroupSendDetailActivity.this.mLoading = false;
                            ToastUtil2.show(WwUtil.getString(StringRes8.group_send_load_failed) + i);
                        }
                    }
                });
    }

    @Override
    public String logTag() {
        return "GroupManagementEnterpriseGroupSendDetailActivity";
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    public static void launchForResult(Context ctx, int requestCode,
                                       GroupManagementGroupSendDetail_Param param) {
        // A null param is replaced with an empty one so the activity always receives a param
        // object.
        if (param == null) {
            param = new GroupManagementGroupSendDetail_Param();
        }

        WwUtil.startActivityForResult(ctx, requestCode, obtainIntent(ctx,
                GroupManagementCombineGroupSendDetailActivity.class, param));
    }

    public static void launch(Context ctx,
                              GroupManagementGroupSendDetail_Param param) {
        // Launches with request code 0.
        launchForResult(ctx, 0, param);
    }
}
