/*
 * Lets a staff member pick group conversations and mass-send one composed message to them, on top
 * of the base create-send-message screen. The selection goes out to the sendable-conversation
 * picker and comes back through handleActivityResultData. That method rebuilds
 * mConversationItemList and the room ids in mSelectedKFMemInfo, then refreshes the summary text.
 * Confirming runs a keyword filter, then a dialog showing the selected count, and only its
 * positive button calls doSendMessage. After a successful send, onSendSuccess reports each
 * attachment kind once, plus counts by conversation type.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import unnamed.AttachItem;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.ContextMenus;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.MsgAttachments;
import unnamed.StringRes8;
import unnamed.StringUtil;
import unnamed.StringUtils3;

/**
 * 个人客户群群发
 */
public class GroupManagementPersonalGroupSendMsgActivity extends CustomerServiceCreateGroupSendMsgActivity {
    private static final String TAG = "GroupManagementPersonalGroupSendMsgActivity";

    // 已选会话
    private List<ConversationItem2> mConversationItemList = new ArrayList<>();

    /**
     * A null param is replaced with a fresh one so type can be set; type is forced to 2 whatever
     * the caller passed.
     */
    public static void launchForResult(Context context, int requestCode, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        if (param == null) {
            param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        }
        param.type = 2;
        WwUtil.startActivityForResult(context, requestCode, obtainIntent(context, GroupManagementPersonalGroupSendMsgActivity.class, param));
    }

    public static void launch(Context context, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        // Reuses the result path with request code -1 for a plain launch.
        launchForResult(context, -1, param);
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    /**
     * Callback for fetchGroupSendConfigWording. On a nonzero error code, a null response or a
     * missing roomGroupSend, it returns without touching the tips, so the cached wording set in
     * initUI stays on screen.
     */
    private void onGroupSendConfigLoaded(int errCode, String messageToUser, WwCustomer.GetCrmConfigRsp rsp) {
        if (errCode == 0 && rsp != null) {
            WwCustomer.GroupSendConfig groupSendConfig = rsp.roomGroupSend;
            if (groupSendConfig != null) {
                setTipsText(StringUtil.toText(groupSendConfig.groupsendWording));
            }
        }
    }

    // 配置的wording为空时用默认提示
    public final void setTipsText(String text) {
        if (StringUtils3.isBlankString(text)) {
            text = BaseStringUtil.getString(StringRes8.groupSendDefaultTips);
        }
        // Any blank text has already been replaced by the default tip above, so the tips view
        // never ends up empty.
        mTipsText.setText(text);
    }

    @Override
    public void onConfirmClicked() {

        // 过滤敏感词
        MessageManager.getInstance().check_KeyWordsFilterHelper(
                null, mSendMsgView.getContentEdit().getText().toString(), 4,
                new ICommonStringsCallback() {
                    @Override
                    public void onResult(int ret, String[] strings) {
                        // Only a zero result opens the confirm dialog; any other code ends here
                        // and nothing is sent. The count is read from mConversationItemList when
                        // the callback runs, not when the button was tapped.
                        if (ret == 0) {
                            showSendConfirmDialog(mConversationItemList.size());
                        }
                    }
                }, "", ""
        );
    }

    public final void showSendConfirmDialog(int selectedCustomerCount) {

        // The selected count is formatted into the message, e.g. three chosen groups give a
        // message built with 3.
        String msg = WwUtil.getFormattedString(StringRes8.groupSendConfirmMessage, selectedCustomerCount);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel or any other button does nothing; only the positive button sends.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    doSendMessage();
                }
            }
        };

        String title = WwUtil.getString(StringRes8.groupSendConfirmTitle);
        String buttonNegative = WwUtil.getString(StringRes8.cancel);
        String buttonPositive = WwUtil.getString(StringRes8.send);
        // The positive label is passed before the negative one. The dialog may come back null, so
        // the colour change is guarded.
        CustomDialog dialog = BaseDialogUtil.showMessageDialog(this, title, msg, buttonPositive, buttonNegative, listener);
        if (dialog != null) {
            dialog.setMessageColor(WwUtil.getColor(ColorRes9.dialogMessage));
        }
    }

    @Override
    public void onTopBarRightClicked() {
        // Opens the sent-history list with an empty param.
        CustomerServiceGroupSendListBaseActivity.Param extra = new CustomerServiceGroupSendListBaseActivity.Param();
        Intent intent = GroupManagementPersonalMassMessageListActivity.createIntent(this, extra);
        WwUtil.startActivity(this, intent);
    }

    @Override
    public void onSelectCustomerChanged() {
        // The current selection's remote ids are handed to the picker so it can start from them.
        List<Long> ids = new ArrayList<>();
        for (ConversationItem2 conversationItem : mConversationItemList) {
            ids.add(conversationItem.getRemoteId());
        }

        GroupManagementMySendableConvListSelectFragment.Companion.startForResult(
                this,
                5,
                ids,
                false,
                "",
                0,
                "",
                "",
                "",
                new ArrayList<>(),
                1,
                null
        );
    }

    public final void updateSelectCustomerView() {
        // With an empty list the right text is cleared. Otherwise the first item names the
        // summary, using the default group name when that item is unnamed. With more than one
        // item, the summary string gets that name and the total, e.g. "A" and 3 for three groups.
        ConversationItem2 firstConvItem = WwUtil.getFirst(mConversationItemList);
        if (firstConvItem != null) {
            String name;
            if (firstConvItem.isUnnamed()) {
                name = WwUtil.getString(StringRes8.defaultGroupName);
            } else {
                name = firstConvItem.getName();
            }

            if (mConversationItemList.size() > 1) {
                name = BaseStringUtil.getString(StringRes8.selectedGroupsSummary, name, mConversationItemList.size());
            }
            mSelectCustomerView.setRightText(name);
        } else {
            mSelectCustomerView.setRightText("");
        }
        Logger3.log(TAG, "updateSelectCustomerView mSelectedCustomers size", mConversationItemList.size());
    }

    @Override
    public boolean hasSelectedCustomers() {
        // Selection is judged from mSelectedKFMemInfo, not from mConversationItemList;
        // handleActivityResultData keeps the two in step.
        WwCustomer.KFMemInfo kfMemInfo = mSelectedKFMemInfo;
        return !EnterpriseCustomerManageEngine.isKfMemInfoEmpty(kfMemInfo);
    }

    @Override
    public boolean isAtAllEnabled() {
        IEnterpriseMgr enterpriseMgrProvider = EnterpriseMgrProvider.getInstance();
        // @all is only offered to education/training corps.
        boolean isEduCorp = enterpriseMgrProvider.isEduTrainCorp();
        return isEduCorp;
    }

    @Override
    public void initUI() {
        super.initUI();

        final String emptyTip = BaseStringUtil.getString(StringRes8.emptyViewTip);
        final EmptyViewStub emptyViewStub = mEmptyView;
        // The empty view is inflated and filled in before visibility is chosen, so it is ready
        // whichever branch runs.
        emptyViewStub.inflateNow();
        emptyViewStub.setImageResourceById(com.tencent.wework.common.views.EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.emptyViewIcon);
        emptyViewStub.setTextById(com.tencent.wework.common.views.EmptyViewStub.TEXT_VIEW_ID, emptyTip);
        emptyViewStub.setViewInvisibleOrVisible(com.tencent.wework.common.views.EmptyViewStub.SUB_TEXT_VIEW_ID, false);
        emptyViewStub.setTextById(com.tencent.wework.common.views.EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.emptyViewAction));

        // Non-staff users get the empty view shown and top bar button 16 reset; staff get the
        // empty view hidden and the normal editor.
        if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.show();
            mTopbarView.setButton(16, 0, 0);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        mSenderTips.setVisibility(View.GONE);
        // The cached wording is shown at once. The fetch below may later overwrite it through
        // onGroupSendConfigLoaded.
        setTipsText(EnterpriseCustomerManageEngine.getInstance().getRoomGroupSendWording());
        EnterpriseCustomerManageEngine.getInstance().fetchGroupSendConfigWording(this::onGroupSendConfigLoaded);

    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        SS.report(79503294, "group_mass_send_edit_staff", 1);

        // Writes sort state on the picker fragment's companion (descending, sort type 1). This is
        // shared static state, so it also holds for later opens of that fragment.
        GroupManagementMySendableConvListFragment.Companion.setSortAsc(false);
        GroupManagementMySendableConvListFragment.Companion.setSortType(1);
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        mTopbarView.setButton(2, 0, BaseStringUtil.getString(StringRes8.groupSendHistory));
    }

    @Override
    public void handleActivityResultData(@Nonnull Intent data) {
        // The picked ids arrive as a long array under key_select_ids_done.
        List<Long> mutableList = WwUtil.toLongList(data.getLongArrayExtra("key_select_ids_done"));

        // Clearing first makes each result replace the selection rather than add to it. Each id is
        // looked up, and the lookup result is added as returned.
        mConversationItemList.clear();
        for (Long customerId : mutableList) {
            mConversationItemList.add(ConversationManager2.getInstance().getConversationItemByRemoteId(customerId));
        }

        // The member info is created on first use. Its roomids are overwritten with the same ids
        // as the list, so hasSelectedCustomers agrees with the summary.
        if (mSelectedKFMemInfo == null) {
            mSelectedKFMemInfo = new WwCustomer.KFMemInfo();
        }
        mSelectedKFMemInfo.roomids = WwUtil.toLongArray(mutableList);
        updateSelectCustomerView();
    }

    /**
     * 每种附件类型只上报一次，再按会话类型统计上报
     */
    @Override
    public void onSendSuccess() {

        List<AttachItem> attachItemList = mSendMsgView.getMultiAttachList();

        // One flag per attachment kind caps each report at once per send. For example, two images
        // and a link give one pic report and one h5 report. Kinds not matched below are not
        // reported.
        boolean isLinkReport = true;
        boolean isImageReport = true;
        boolean isVideoReport = true;
        boolean isAppMsgReport = true;

        for (AttachItem item : attachItemList) {
            if (item instanceof MsgAttachments.LinkAttachment) {
                if (isLinkReport) {
                    int key = 79503294;
                    SS.report(key, "corp_mass_send_h5", 1);
                    isLinkReport = false;
                }
            } else if (item instanceof MsgAttachments.ImageAttachment) {
                if (isImageReport) {
                    int key = 79503294;
                    SS.report(key, "corp_mass_send_pic", 1);
                    isImageReport = false;
                }
            } else if (item instanceof MsgAttachments.VideoAttachment) {
                if (isVideoReport) {
                    int key = 79503294;
                    SS.report(key, "corp_mass_send_video", 1);
                    isVideoReport = false;
                }
            } else if (item instanceof MsgAttachments.AppMsgAttachment) {
                if (isAppMsgReport) {
                    int key = 79503294;
                    SS.report(key, "corp_mass_send_miniprg", 1);
                    isAppMsgReport = false;
                }
            }
        }

        int contactsCnt = 0;
        int conversationsCnt = 0;
        // Single chats count as contacts; every other item counts as a conversation.
        for (ConversationItem2 item : mConversationItemList) {
            if (item.isSingleChat()) {
                contactsCnt++;
            } else {
                conversationsCnt++;
            }
        }
        // Argument order is total, then non-contact (conversations), then contact.
        reportBusiness(WwUtil.getSize(mConversationItemList), conversationsCnt, contactsCnt);
    }

    @Override
    public String getRightTextHint() {
        return BaseStringUtil.getString(StringRes8.selectGroupsHint);
    }

    public final void reportBusiness(int totalCount, int nonContactCount, int contactCount) {
        int from = mParam.fromScene;
        // Only fromScene 3 reports anything: contactCount is sent with report type 8 against
        // mParam.livingId. Every other scene only returns.
        if (from == 3) {
            Logger3.log(TAG, "doBusinessReport()", totalCount, nonContactCount, contactCount);

            // 埋点-上报成员点击回传
            GroupliveCgi.NativeSalesReportClickCntReq req = new GroupliveCgi.NativeSalesReportClickCntReq();
            req.livingid = mParam.livingId;
            req.reporttype = 8;
            req.reportCnt = contactCount;
            GroupLiveService.getGroupLiveService().ReportGroupLiveClick(req);
        }
    }

    @Override
    public void refreshMsgPreview() {
        // do nothing
    }

    @Override
    public String getInnerMenuReportKey(int menuId) {

        // Maps file-source menus to report keys. Both wedisk menus share one key, and an unmatched
        // menu id gives an empty string.
        if (ContextMenus.localFile.id == menuId) {
            return "send2_group_file_from_local";
        } else if (ContextMenus.favorite.id == menuId) {
            return "send2_group_file_from_favor";
        } else if (ContextMenus.wediskFile.id == menuId || ContextMenus.wediskSpace.id == menuId) {
            return "send2_group_file_from_wedisk";
        }
        return "";
    }

    @Override
    public int getConversationType() {
        return 1;
    }


}
