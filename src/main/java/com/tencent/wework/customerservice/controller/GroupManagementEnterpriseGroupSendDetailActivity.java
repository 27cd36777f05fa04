/*
 * Shows, for one enterprise group message, which recipients have not yet received it and which
 * already have, and offers reminding, stopping and exporting actions. loadData pages through the
 * server's room send-state lists: the unconfirmed list first, then the confirmed list, or only the
 * confirmed list once the message counts as finished. Each page is appended to a raw list, and
 * loadSendStatusUsers then resolves the users for every accumulated id, rebuilds the
 * SendStatusItem lists, sorts them and calls rebuildDataSource to redraw the adapter. The page
 * counter, the hasMore flags and mLoading are shared by the whole fetch chain, and initTopBar is
 * re-run after each page so the more button follows the loaded data.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param;
import com.tencent.wework.foundation.model.pb.CustomerCgi;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IFetchGroupMessageByIdCallback;
import com.tencent.weworklocal.foundation.callback.IFetchRoomSendStateListByMsgIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseDialogUtil;
import unnamed.ListItem;
import unnamed.UserManagerProvider;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.SendDetailItems;
import unnamed.StringRes8;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.EnterpriseCustomerManageEngine;

public class GroupManagementEnterpriseGroupSendDetailActivity extends GroupManagementBaseGroupSendDetailActivity {
    /**
     * Page size passed to every FetchRoomSendStateListByMsgId call, for both list types.
     */
    private static final int SEND_DATA_PAGE_LIMIT = 2000;
    
    /**
     * Raw send-state rows for the unconfirmed list, appended page by page; the matching
     * SendStatusItem list is rebuilt from this whole list, not only from the newest page.
     */
    private List<WwCustomer.RoomGroupSendStatusData> mUnConfirmListData;
    private List<SendStatusItem> mUnConfirmSendStatusData;
    /**
     * Raw send-state rows for the confirmed list; these are the rows loaded with listType 1.
     */
    private List<WwCustomer.RoomGroupSendStatusData> mConfirmListData;
    private List<SendStatusItem> mConfirmSendStatusData;
    /**
     * Whether the confirmed entries are expanded under the unconfirmed ones; only read when the
     * unconfirmed section is shown.
     */
    private boolean mShowHasSend = false;
    /**
     * Both hasMore flags start true so the first loadData always fetches; each is cleared once its
     * list reports completion.
     */
    private boolean confirmHasMore = true;
    private boolean unconfirmHasMore = true;
    
    /**
     * Page index shared by both list types; it is reset to 0 when the unconfirmed list completes
     * so the confirmed list starts at its first page.
     */
    private int mPageId = 0;
    
    public static void start(Context activity, int requestCode, GroupManagementGroupSendDetail_Param param) {
        // A null param is replaced with an empty one so the intent always carries a param object.
        if (param == null) {
            param = new GroupManagementGroupSendDetail_Param();
        }
        Intent intent = CommonActivity.obtainIntent(activity, GroupManagementEnterpriseGroupSendDetailActivity.class, param);
        WwUtil.startActivityForResult(activity, requestCode, intent);
    }

    /**
     * Convenience overload that starts the screen with request code 0.
     */
    public static void start(Context activity, GroupManagementGroupSendDetail_Param param) {
        start(activity, 0, param);
    }

    @Override
    public void initData(Context activity, AttributeSet set) {
        super.initData(activity, set);

        // The four lists are created after super.initData so the fetch callbacks and
        // rebuildDataSource can always add to them without null checks.
        mUnConfirmListData = new ArrayList<WwCustomer.RoomGroupSendStatusData>();
        mConfirmListData = new ArrayList<WwCustomer.RoomGroupSendStatusData>();
        mConfirmSendStatusData = new ArrayList<SendStatusItem>();
        mUnConfirmSendStatusData = new ArrayList<SendStatusItem>();
    }

    @Override
    public void initTopBar() {
        getTopBar().setButton(1, DrawableRes7.topBarBackIcon, 0);
        getTopBar().setButton(2, -1, StringRes8.groupSendDetailTitle);

        // The more button is shown when either menu action would be offered; showMoreActions
        // recomputes the same two conditions when it is tapped.
        boolean showExportBtn = shouldShowExportButton();
        boolean showStopBtn = false;
        // Stopping needs both a sendable message and at least one unconfirmed row, so before the
        // first page arrives the stop action is never offered.
        if (EnterpriseCustomerManageEngine.isGroupSendable(mParam.groupMsgListData) && mUnConfirmListData.size() > 0) {
            showStopBtn = true;
        }
        
        if (showExportBtn || showStopBtn) {
            getTopBar().setButton(8, DrawableRes7.topBarMoreIcon, 0);
        } else {
            getTopBar().setButton(8, 0, 0);
        }

        getTopBar().setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {

            @Override
            public void onTopBarViewButtonClicked(View topBarView, int buttonId) {
                if (buttonId == 1) {
                    onFinish();
                    return;
                }

                if (buttonId == 8) {
                    showMoreActions();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadData() {
        // Nothing left on either list, so repeated loadMore calls become no-ops.
        if (!confirmHasMore && !unconfirmHasMore) {
            return;
        }

        // When the message counts as finished, the unconfirmed list is skipped entirely and only
        // the confirmed list is paged.
        boolean needExport = isSendFinished(mParam.groupMsgListData);
        if (unconfirmHasMore && !needExport) {
            this.fetchSendStateList(0);
        } else if (confirmHasMore) {
            this.fetchSendStateList(1);
        }
    }

    /**
     * @param listType 0 - 待接待群发
     *                 1 - 已发送群发
     */
    public final void fetchSendStateList(final int listType) {
        // mLoading stays true through the user lookup and is cleared only in loadSendStatusUsers
        // or on a fetch error.
        mLoading = true;
        long msgId = mParam.groupMsgListData.id;
        // The arguments after the list type are the message's send type, a fixed 1, the shared
        // page index and the page size.
        CustomerServiceToolService.getService().FetchRoomSendStateListByMsgId(msgId,
                listType, mParam.groupMsgListData.sendtype, 1, mPageId, SEND_DATA_PAGE_LIMIT,
                new IFetchRoomSendStateListByMsgIdCallback() {

                    @Override
                    public void onResult(int errorCode,
                            List<WwCustomer.RoomGroupSendStatusData> vecListData,
                            boolean isComplate, int totalSize) {
                        Logger3.info(TAG,
                                "FetchRoomSendStateListByMsgId",
                                listType, errorCode,
                                vecListData.size(), isComplate, totalSize);
                        if (errorCode == 0) {
                            // Unconfirmed page: advance the page, append rows and, when the list
                            // is complete, reset the page and chain straight into the first
                            // confirmed page.
                            if (listType == 0) {
                                mPageId++;
                                mUnConfirmListData.addAll(vecListData);
                                unconfirmHasMore = !isComplate;
                                mEnd = isComplate;
                                
                                // Example: an unconfirmed list of 4500 rows takes pages 0, 1 and
                                // 2; the third reports complete, mPageId goes back to 0 and
                                // fetchSendStateList(1) starts at page 0.
                                if (isComplate) {
                                    mPageId = 0;
                                    fetchSendStateList(1);
                                }
                            } else {
                                mPageId++;
                                // Confirmed rows are appended; mEnd follows whichever list
                                // answered last.
                                mConfirmListData.addAll(vecListData);
                                confirmHasMore = !isComplate;
                                mEnd = isComplate;
                            }

                            // Runs after every successful page, including the one that starts the
                            // confirmed fetch, so the user lookup may run again when the next page
                            // arrives.
                            loadSendStatusUsers();
                        } else {
                            mLoading = false;
                            // The numeric error code is appended directly after the prefix text.
                            ToastUtil2.showErrorMessage(WwUtil.getString(StringRes8.loadFailedPrefix) + errorCode);
                        }
                        // Re-run on success and on failure so the more button reflects the rows
                        // now loaded.
                        initTopBar();
                    }
                });
    }

    public final void rebuildDataSource() {
        // The current message is wrapped in a type-2 list item and read back through getData; the
        // null check below guards that result.
        ListItem<WwCustomer.GroupMsgListData> item = new CustomerManageDefine.GroupSendListCommonItem(mParam.groupMsgListData, 2);
        mDataSource.clear();
        
        WwCustomer.GroupMsgListData data = item.getData();
        boolean needExport = false;
        if (data != null) {
            needExport = isSendFinished(data);
            // Title row type 1 normally, type 15 with sendFinished set when the message counts as
            // finished; it also records whether any unconfirmed items exist.
            CustomerManageDefine.GroupSendListCommonItem titleItem = new CustomerManageDefine.GroupSendListCommonItem(data,
                    1);
            if (needExport) {
                titleItem = new CustomerManageDefine.GroupSendListCommonItem(data,
                        15);
                titleItem.sendFinished = needExport;
            }
            titleItem.setHasUnconfirmed(mUnConfirmSendStatusData.size() > 0);
            mDataSource.add(titleItem);

            addStatusItems(data);
        }

        // The whole list is rebuilt and rebound each time, so toggling or refreshing never patches
        // rows in place.
        mAdapter.bindData(mDataSource);
        mAdapter.notifyDataSetChanged();
    }

    public final void addStatusItems(WwCustomer.GroupMsgListData data) {
        // Two layouts: an unfinished message with unconfirmed items gets a header, the unconfirmed
        // rows and an optional collapsible confirmed section; otherwise only an empty or hint row
        // followed by every confirmed row.
        if (mUnConfirmSendStatusData.size() > 0 && !isSendFinished(data)) {
            // 未接待客户数据显示
            SendDetailItems.HeaderEntry unconfirmHeader = new SendDetailItems.HeaderEntry(mUnConfirmSendStatusData.size(), false, 0);
            unconfirmHeader.showDivider = true;
            mDataSource.add(unconfirmHeader);

            // 未接待客户列表
            for (SendStatusItem item : mUnConfirmSendStatusData) {
                mDataSource.add(new SendDetailItems.SendStatusEntry(item, 0, 0));
            }

            // 展开/收起
            if (mConfirmSendStatusData.size() > 0) {
                // The toggle carries the confirmed count and the current expand state;
                // onItemChildClick flips mShowHasSend from it.
                SendDetailItems.ToggleEntry toggleEntry = new SendDetailItems.ToggleEntry(mConfirmSendStatusData.size(),
                        mShowHasSend, false);
                toggleEntry.showDivider = true;
                mDataSource.add(toggleEntry);
            }

            if (mShowHasSend) {
                // 已发送客户列表
                for (SendStatusItem item : mConfirmSendStatusData) {
                    mDataSource.add(new SendDetailItems.SendStatusEntry(item, 1, 0));
                }
            }
        } else {
            // The empty entry carries the confirmed count, and its hint depends on whether an
            // unfinished message simply has no unconfirmed rows left.
            SendDetailItems.EmptyEntry emptyEntry = new SendDetailItems.EmptyEntry(mConfirmSendStatusData.size());
            if (mUnConfirmSendStatusData.size() == 0 && !isSendFinished(data)) {
                emptyEntry.hintResId = StringRes8.allConfirmedHint;
            } else {
                emptyEntry.hintResId = StringRes8.confirmedListHint;
            }
            mDataSource.add(emptyEntry);

            // 已发送客户列表
            for (SendStatusItem item : mConfirmSendStatusData) {
                mDataSource.add(new SendDetailItems.SendStatusEntry(item, 1, 0));
            }
        }
    }

    public final boolean isSendFinished(WwCustomer.GroupMsgListData data) {
        // Status 5 is the one value this screen treats as finished; it decides which list is
        // fetched, which title row is used and which layout addStatusItems builds.
        return data.status == 5;
    }

    /**
     * Resolves users for both raw lists in sequence, the confirmed lookup nested inside the
     * unconfirmed one's callback, and redraws only after both have answered.
     */
    public final void loadSendStatusUsers() {
        List<Long> unconfirmVids = new ArrayList<Long>();
        for (WwCustomer.RoomGroupSendStatusData unconfirmData : mUnConfirmListData) {
            unconfirmVids.add(unconfirmData.vid);
        }

        // Final so the nested callback can read it.
        final List<Long> confirmVids = new ArrayList<Long>();
        for (WwCustomer.RoomGroupSendStatusData confirmData : mConfirmListData) {
            confirmVids.add(confirmData.vid);
        }

        UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(unconfirmVids), 4, 0L, new IGetUserByIdCallback() {

            @Override
            public void onResult(int errCode, User[] users) {
                // On an error or an empty result the previous unconfirmed items are kept
                // unchanged, and the confirmed lookup still runs.
                if (errCode == 0 && !WwUtil.isEmptyArray(users)) {
                    mUnConfirmSendStatusData.clear();
                    Map<Long, User> usersMap = new HashMap<Long, User>();
                    for (User user : users) {
                        // Users are keyed by their SaaS vid and matched against each row's vid; a
                        // row whose user is not returned gets a null user but still appears.
                        usersMap.put(user.getSaasVid(), user);
                    }

                    // Items are rebuilt from the full accumulated raw list, which is why the list
                    // is cleared first: clearing avoids duplicating rows from earlier pages.
                    for (int i = 0; i < mUnConfirmListData.size(); i++) {
                        SendStatusItem item = new SendStatusItem();
                        item.user = usersMap.get(mUnConfirmListData.get(i).vid);
                        item.sendStatus = mUnConfirmListData.get(i);
                        mUnConfirmSendStatusData.add(item);
                    }
                }

                UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(confirmVids), 4, 0L, new IGetUserByIdCallback() {

                    @Override
                    public void onResult(int errCode, User[] users) {
                        if (errCode == 0 && !WwUtil.isEmptyArray(users)) {
                            mConfirmSendStatusData.clear();
                            Map<Long, User> usersMap = new HashMap<Long, User>();
                            for (User user : users) {
                                usersMap.put(user.getSaasVid(), user);
                            }

                            for (int i = 0; i < mConfirmListData.size(); i++) {
                                SendStatusItem item = new SendStatusItem();
                                item.user = usersMap.get(mConfirmListData.get(i).vid);
                                item.sendStatus = mConfirmListData.get(i);
                                mConfirmSendStatusData.add(item);
                            }
                        }

                        // Both lists are sorted on every pass, even when a lookup failed and the
                        // old items were kept.
                        Collections.sort(mUnConfirmSendStatusData, new PinyinComparator());
                        Collections.sort(mConfirmSendStatusData, new PinyinComparator());

                        mLoading = false;
                        // Loading ends here, after both lookups, so loadMore cannot start another
                        // page while users are still being resolved.
                        rebuildDataSource();
                    }
                });
            }
        });
    }

    @Override
    public void loadMore() {
        loadData();
    }

    @Override
    public boolean shouldShowExportButton() {
        // The export action is offered only for corporations in the government industry.
        return EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry();
    }

    public final void showMoreActions() {
        boolean showExportBtn = shouldShowExportButton();
        boolean showStopBtn = false;
        if (EnterpriseCustomerManageEngine.isGroupSendable(mParam.groupMsgListData) && mUnConfirmListData.size() > 0) {
            showStopBtn = true;
        }
        
        CustomDialog.ActionList actionList = new CustomDialog.ActionList();
        if (showStopBtn) {
            // Stopping asks for confirmation first; only the positive button calls stopGroupSend.
            actionList.addAction(WwUtil.getString(StringRes8.stopGroupSendAction), new Runnable() {

                @Override
                public void run() {
                    BaseDialogUtil.showMessageDialog(GroupManagementEnterpriseGroupSendDetailActivity.this, null, WwUtil.getString(StringRes8.stopGroupSendMessage),
                        WwUtil.getString(StringRes8.stopGroupSendConfirm), WwUtil.getString(StringRes8.stopGroupSendCancel),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    stopGroupSend();
                                }
                            }
                        });
                }
            });
        }

        if (showExportBtn) {
            actionList.addAction(WwUtil.getString(StringRes8.exportAction), new Runnable() {

                @Override
                public void run() {
                    exportData();
                }
            });
        }

        BaseDialogUtil.showSingleChoiceDialog(this, null, actionList);
    }

    @Override
    public void onItemChildClick(int position, View view, View item) {
        // Dispatch uses the type of the row at the clicked position, plus the id of the clicked
        // child view inside that row.
        switch (mDataSource.get(position).type) {
            case 4:
                if (view.getId() == IdRes6.toggleButton) {
                    SendDetailItems.ToggleEntry checkEntry = (SendDetailItems.ToggleEntry) mDataSource.get(position);
                    // The new state is the inverse of the toggle's current check state, then the
                    // list is rebuilt so the confirmed rows appear or disappear.
                    mShowHasSend = !checkEntry.isChecked();
                    rebuildDataSource();
                }
                break;

            case 10:
                if (view.getId() == IdRes6.sendStatusItem) {
                    SendDetailItems.SendStatusEntry entry = (SendDetailItems.SendStatusEntry) mDataSource.get(position);
                    // Only confirmed rows with at least one sent item open the group list;
                    // unconfirmed rows and rows with nothing sent ignore the click.
                    if (entry.listType == 1 && entry.statusItem.sendStatus != null
                            && entry.statusItem.sendStatus.sendedNum > 0) {
                        openGroupList(entry.statusItem.sendStatus.vid);
                    }
                }
                break;

            case 2:
                if (view.getId() == IdRes6.remindButton) {
                    // The remind tap is counted in statistics before the request is sent.
                    SS.reportCount(79503294, "group_mass_send_alert_pushstaff", 1);
                    remindSend();
                }
                break;
        }
    }

    public final void remindSend() {
        CustomerServiceToolService.getService().RemindMassSend(mParam.groupMsgListData.id, new ICommonStringCallback() {
            
            @Override
            public void onResult(int errorCode, String errorMsg) {
                Logger3.debug(TAG, "doRemindSend onResult", errorCode, "data", errorMsg);
                // Error 7703 is shown as a blocking dialog using the server message or a fallback
                // text; other failures toast the server message or a generic failure text.
                switch (errorCode) {
                    case 0:
                        ToastUtil2.showSuccess(WwUtil.getString(StringRes8.remindSucceeded));
                        break;
                    case 7703:
                        String content = errorMsg;
                        if (TextUtils.isEmpty(content)) {
                            content = WwUtil.getString(StringRes8.remindNotAllowed);
                        }
                        BaseDialogUtil.showConfirmDialog(GroupManagementEnterpriseGroupSendDetailActivity.this, null, content,
                                WwUtil.getString(StringRes8.confirmButton), null,
                                null, null);
                        break;

                    default:
                        if (TextUtils.isEmpty(errorMsg)) {
                            ToastUtil2.showFailure(WwUtil.getString(StringRes8.remindFailed));
                        } else {
                            ToastUtil2.showMessage(errorMsg);
                        }
                        break;
                }
            }
        });
        
    }
    
    /**
     * Reloads the message itself, replaces it in mParam, redraws the top bar and list, and
     * broadcasts it so other screens can update.
     */
    public final void refreshGroupMessage() {
        long msgId = mParam.groupMsgListData.id;
        EnterpriseCustomerManageEngine.getInstance().fetchGroupMessageById(msgId, 0, new IFetchGroupMessageByIdCallback() {

            @Override
            public void onResult(int errCode, WwCustomer.GroupMsgListData data) {
                if (errCode == 0) {
                    mParam.groupMsgListData = data;
                    initTopBar();
                    rebuildDataSource();
                    
                    WwUtil.getEventCenter().notifyEvent("REFRESH_LIST", 1, 0, 0, data);
                } else {
                    // A failed reload only shows a debug message and leaves the old message data
                    // in place.
                    ToastUtil2.showDebugMessage("FetchGroupMessageById error rrorCode", errCode);
                }
            }
        });
    }

    public final void stopGroupSend() {
        CustomerCgi.StopOfficalGroupSendReq req = new CustomerCgi.StopOfficalGroupSendReq();
        req.msgid = mParam.groupMsgListData.id;
        // A non-positive message id sends no request and shows nothing.
        if (req.msgid > 0L) {
            CustomerServiceToolService.getService().StopOfficialGroupSend(req,
                    new CustomerServiceToolService.StopOfficialGroupSendCallback() {

                        @Override
                        public void onResult(int errorCode, String errorMsg,
                                CustomerCgi.StopOfficalGroupSendRsp result) {
                            if (errorCode == 0) {
                                // On success the screen either closes or reloads the message.
                                exitOrRefresh();
                            } else {
                                ToastUtil2.showText(StringUtils3.isBlankString(errorMsg) ? WwUtil
                                        .getString(StringRes8.stopFailed) : errorMsg);
                            }
                        }
                    });
        }
    }
    
    public final void exitOrRefresh() {
        // Opened from page 2 the screen closes; otherwise it stays and reloads the message so the
        // stopped state shows.
        if (mParam.mFromPage == 2) {
            finish();
        } else {
            refreshGroupMessage();
        }
        // The success toast appears right away in both branches, before any reload completes.
        ToastUtil2.showSuccess(WwUtil.getString(StringRes8.stopSucceeded));
    }

    @Override
    public String logTag() {
        // Fixed tag string returned for this screen.
        return "GroupManagementEnterpriseGroupSendDetailActivity";
    }
}
