/*
 * Drives the enterprise group mass-send screen on top of the shared create-send-message activity.
 * The user picks group owners in a filter screen, and confirming first asks the service how many
 * groups can receive the message before anything is sent. openOwnerFilter starts the filter with
 * request code 5. handleActivityResultData stores the returned owner filter and owner type in
 * mSelectedKFMemInfo and mOwnerType, and hasSelectedCustomers, buildGroupSendMode and the count
 * query all read those two fields. onConfirmClicked routes the count result to showSendableCount
 * or showErrorDialog, and only that dialog's positive button calls the parent's doSendMessage.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.api.EnterpriseCustomerGrpConvFilterActivity_Param;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonThreeIntCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import unnamed.AttachItem;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ColorRes7;
import unnamed.ColorRes9;
import unnamed.ContextMenus;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.MsgAttachments;
import unnamed.StringRes8;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;

public class GroupManagementEnterpriseGroupSendMsgActivity extends CustomerServiceCreateGroupSendMsgActivity {
    private static final String TAG = "ClassGrpEnterpriseCreateGroupSendMsgActivity";
    // 上次选择结果ContactItem列表
    public List<IContactItem> mSelectContactItems;
    /**
     * Created in initData. onConfirmClicked posts it with a 2000 ms delay and the count callback
     * removes it, so the empty progress appears only when the query takes longer than two seconds.
     */
    private Runnable mShowProgressRunable;
    // 上次选择的群主筛选_标签筛选
    private ArrayList<CustomerTagItem> mTagSelectResult;
    // 上次选择的群主筛选_群主分类
    private int mOwnerType = 0;
    private boolean isInitState = true;

    /**
     * Opens the filter preloaded with the current owner selection. The result comes back under
     * request code 5.
     */
    public void openOwnerFilter() {
        SS.report(79503294, "group_mass_send_select_group_by_staff_name", 1);

        EnterpriseCustomerGrpConvFilterActivity_Param param = new EnterpriseCustomerGrpConvFilterActivity_Param();
        param.hideOwnerMyFilter = true;
        param.selectResult = this.mSelectedKFMemInfo;
        param.showOwnerFilter = true;
        param.fromScene = 2;
        // Before any choice is made (0), the filter opens on type 1. Afterwards it reopens on the
        // previously returned type.
        if (this.mOwnerType == 0) {
            param.ownerType = 1;
        } else {
            param.ownerType = this.mOwnerType;
        }
        WwUtil.startActivityForResult(this, 5, EnterpriseCustomerGrpConvFilterActivity.buildIntent(this, param));
    }

    private void showEmptyProgress() {
        showProgress("");
    }

    /**
     * Confirm dialog before sending. The positive button calls the parent's doSendMessage through
     * super, and any other button just closes the dialog. Callers in this class always pass empty
     * content. The button colour is set only when a dialog object comes back.
     */
    public final void showErrorDialog(String content) {
        String sureBtnTxt = WwUtil.getString(StringRes8.send_confirm_ok);
        String cancelBtnTxt = WwUtil.getString(StringRes8.send_confirm_cancel);
        String title = BaseStringUtil.getString(StringRes8.send_confirm_title);
        CustomDialog dialog = BaseDialogUtil.showDialog(this, title, content, sureBtnTxt, cancelBtnTxt, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog2, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    GroupManagementEnterpriseGroupSendMsgActivity.super.doSendMessage();
                }
            }
        });
        if (dialog != null) {
            dialog.setPositiveButtonColor(WwUtil.getColor(ColorRes7.dialog_positive_color));
        }
    }

    @Override
    public boolean hasSelectedCustomers() {
        // The selection counts as empty only when the filter is empty and the owner type is 0. For
        // example, owner type 1 with an empty filter still counts as selected.
        return (EnterpriseCustomerManageEngine.isKfMemInfoEmpty(this.mSelectedKFMemInfo) && this.mOwnerType == 0) ? false : true;
    }

    public final void showTips(String tipsString) {
        String normalTipsString;
        // Blank text falls back to the limit tip, formatted with the official room group limit
        // from the engine.
        if (StringUtils3.isBlankString(tipsString)) {
            normalTipsString = BaseStringUtil.getString(StringRes8.group_send_limit_tips, Integer.valueOf(EnterpriseCustomerManageEngine.getInstance().getOfficialRoomGroupLimit()));
        } else {
            normalTipsString = tipsString;
        }
        this.mTipsText.setText(normalTipsString);
    }

    public final void showSendableCount(int count) {
        // Zero sendable groups shows a one-button notice with no listener, so nothing is sent. Any
        // other count, negatives included, goes to the confirm dialog.
        if (count == 0) {
            String message = BaseStringUtil.getString(StringRes8.no_sendable_group_tips);
            String btnTxt = WwUtil.getString(StringRes8.no_sendable_group_ok);
            BaseDialogUtil.showDialog(this, message, "", btnTxt, null, null);
            return;
        }
        showErrorDialog("");
    }

    @Override
    public boolean isAtAllEnabled() {
        return EnterpriseMgrProvider.get().isEduTrainCorp();
    }

    @Override
    public void handleActivityResultData(@Nonnull Intent intent) {
        byte[] kfMemInfoByte = intent.getByteArrayExtra("extra_key_filter_result");
        // A result without this extra is read as owner type 1, not 0.
        this.mOwnerType = intent.getIntExtra("extra_key_owner_type", 1);
        // If parsing fails, the previous filter stays unchanged. The null check below then
        // guarantees a non-null filter for later reads.
        if (kfMemInfoByte != null) {
            try {
                this.mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(kfMemInfoByte);
            } catch (Exception e) {
            }
        }
        if (this.mSelectedKFMemInfo == null) {
            this.mSelectedKFMemInfo = new WwCustomer.KFMemInfo();
        }
        // The right text reflects the returned type: the hint for 0, the "selected" wording for
        // any other value. The confirm button state is refreshed afterwards.
        if (this.mOwnerType == 0) {
            this.mSelectCustomerView.setRightText(WwUtil.getString(StringRes8.select_group_hint));
            this.mSelectCustomerView.setRightTextColor(WwUtil.getColor(ColorRes7.hint_text_color));
        } else {
            this.mSelectCustomerView.setRightText(WwUtil.getString(StringRes8.select_group_selected));
            this.mSelectCustomerView.setRightTextColor(WwUtil.getContextColor(this, ColorRes9.selected_text_color));
        }
        updateConfirmBtnStatus();
    }

    @Override
    public WwCustomer.GroupSendMode buildGroupSendMode() {
        WwCustomer.GroupSendMode sendMode = super.buildGroupSendMode();
        // Only owner type 1 selects all conversations. Every other value, including 0, clears the
        // flag that the parent's send mode may have set.
        if (this.mOwnerType == 1) {
            sendMode.convAllSelect = true;
        } else {
            sendMode.convAllSelect = false;
        }
        return sendMode;
    }

    @Override
    public void onSendSuccess() {
        if (this.mSelectedKFMemInfo != null) {
            // Reports how many keywords the owner filter held at send time.
            SS.report(79503294, "group_mass_send_contain_select_name", this.mSelectedKFMemInfo.keywords.length);
        }

        // 每种附件类型只上报一次
        boolean enableLogH5 = true;
        boolean enableLogPic = true;
        boolean enableLogVideo = true;
        boolean enableLogMiniApp = true;
        Iterator<AttachItem> it = this.mSendMsgView.getMultiAttachList().iterator();
        while (it.hasNext()) {
            AttachItem attachItem = it.next();
            if ((attachItem instanceof MsgAttachments.LinkAttachment) && enableLogH5) {
                SS.report(79503294, "corp_group_mass_send_h5", 1);
                enableLogH5 = false;
            } else if ((attachItem instanceof MsgAttachments.ImageAttachment) && enableLogPic) {
                SS.report(79503294, "corp_group_mass_send_pic", 1);
                enableLogPic = false;
            } else if ((attachItem instanceof MsgAttachments.VideoAttachment) && enableLogVideo) {
                SS.report(79503294, "corp_group_mass_send_video", 1);
                enableLogVideo = false;
            } else if ((attachItem instanceof MsgAttachments.AppMsgAttachment) && enableLogMiniApp) {
                SS.report(79503294, "corp_group_mass_send_miniprg", 1);
                enableLogMiniApp = false;
            }
        }
    }

    @Override
    public int getConversationType() {
        // The same conversation type, 1, that GroupManagementGroupSendListBaseActivity puts into
        // its empty list data.
        return 1;
    }

    public static void launchForResult(Context context, int requestCode, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        // A null param is replaced with a fresh one. The type is then forced to 1, overriding
        // whatever the caller set.
        if (param == null) {
            param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        }
        param.type = 1;
        WwUtil.startActivityForResult(context, requestCode, CustomerServiceCreateGroupSendMsgActivity.obtainIntent(context, GroupManagementEnterpriseGroupSendMsgActivity.class, param));
    }

    public static void launch(Context context, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        // Passes -1 as the request code.
        launchForResult(context, -1, param);
    }

    @Override
    public String getLeftTitle() {
        return WwUtil.getString(StringRes8.group_send_left_title);
    }

    @Override
    public String getRightTextHint() {
        return BaseStringUtil.getString(StringRes8.select_group_hint);
    }

    private void onCrmConfigResult(int errorCode, String errorMsg, WwCustomer.GetCrmConfigRsp rsp) {
        // The tip shown in initUI is replaced only when the request succeeded, a response exists
        // and the new send limit config is open. Otherwise the earlier tip stays.
        if (errorCode == 0 && rsp != null) {
            WwCustomer.NewGroupSendConfig newGroupSendConfig = rsp.newGroupSendLimit;
            if (newGroupSendConfig != null && newGroupSendConfig.bOpen) {
                showTips(StringUtil.asString(rsp.newGroupSendLimit.roomGroupSendCreateWording));
            }
        }
    }

    @Override
    public void onTopBarRightClicked() {
        WwUtil.startActivity(this, GroupManagementEnterpriseMassMessageListActivity.createIntent(this, new CustomerServiceGroupSendListBaseActivity.Param()));
    }

    @Override
    public void onConfirmClicked() {
        long corpId;
        // Posted before the request starts, so a fast callback can remove it before it runs.
        ThreadUtil.postDelayed(this.mShowProgressRunable, 2000L);

        // Admins query with the current corp id. Everyone else queries with the engine's default
        // owner admin group id.
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
            corpId = EnterpriseMgrProvider.get().getCurrentCorpId();
        } else {
            corpId = EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId();
        }
        CustomerServiceToolService.getService().FetchMassSendableCustomerGroupCount(corpId, this.mSelectedKFMemInfo, 0, 0L, new ICommonThreeIntCallback() {
            @Override
            public void onResult(int errorCode, int count, int convCount) {
                GroupManagementEnterpriseGroupSendMsgActivity.this.dismissProgress();
                ThreadUtil.removeCallbacks(GroupManagementEnterpriseGroupSendMsgActivity.this.mShowProgressRunable);
                if (errorCode == 0) {
                    GroupManagementEnterpriseGroupSendMsgActivity.this.showSendableCount(count);
                    return;
                }
                // This error code leads straight to the confirm dialog, as a nonzero count would.
                // Every other error is treated as zero sendable groups, which blocks the send.
                if (errorCode == -24001037) {
                    GroupManagementEnterpriseGroupSendMsgActivity.this.showErrorDialog("");
                } else {
                    GroupManagementEnterpriseGroupSendMsgActivity.this.showSendableCount(0);
                }
            }
        });
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        SS.report(79503294, "group_mass_send_edit_corp", 1);
        this.mSelectedKFMemInfo = new WwCustomer.KFMemInfo();
        this.mSelectContactItems = new ArrayList<>();
        this.mShowProgressRunable = () -> showEmptyProgress();
        // The completion code of this department cache refresh is not used.
        UserInfo.updateFullDepartmentCache2(null, new UserInfo.DepartmentMapCallback() {
            @Override
            public void onComplete(int errCode) {
            }
        });
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        this.mTopbarView.setButton(2, 0, BaseStringUtil.getString(StringRes8.group_send_record));
    }

    @Override
    public void initUI() {
        super.initUI();

        // The no-permission empty view is always inflated and filled in. Only its visibility
        // depends on the checks below.
        String emptyTip = BaseStringUtil.getString(StringRes8.no_permission_tips);
        this.mEmptyView.inflateNow();
        this.mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.empty_no_permission_icon);
        this.mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, emptyTip);
        this.mEmptyView.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false);
        this.mEmptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.empty_action_text));

        IAccount account = MK.service(IAccount.class);

        // The editor is usable for enterprise admins or holders of owner right 65536. Anyone else
        // sees the empty view.
        if (account.isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.hasOwnerRight(65536)) {
            this.mEmptyView.setVisibility(View.GONE);
        } else {
            this.mEmptyView.setVisibility(View.VISIBLE);
            this.mEmptyView.show();
            // 隐藏topbar右边按钮（此处当前状态为无权限，不需要显示群发记录）
            this.mTopbarView.setButton(16, 0, 0);
        }
        // Shows the cached wording immediately. The asynchronous fetch can later replace it
        // through onCrmConfigResult.
        showTips(EnterpriseCustomerManageEngine.getInstance().getNewRoomCreateWording());
        EnterpriseCustomerManageEngine.getInstance().fetchGroupSendConfigWording((i, s, getCrmConfigRsp) -> onCrmConfigResult(i, s, getCrmConfigRsp));
        this.mSenderTips.setVisibility(View.VISIBLE);
        this.mSenderTips.setText(BaseStringUtil.getString(StringRes8.sender_tips));
        this.mConfirmBtn.setText(WwUtil.getString(StringRes8.confirm_send_button));
    }

    @Override
    public String getInnerMenuReportKey(int menuId) {
        // Maps attachment menu ids to report keys. Both wedisk menus share one key, and any other
        // id gives an empty string.
        if (ContextMenus.localFile.menuId == menuId) {
            return "send2_group_file_from_local";
        } else if (ContextMenus.favorite.menuId == menuId) {
            return "send2_group_file_from_favor";
        } else {
            return (ContextMenus.wediskFile.menuId == menuId || ContextMenus.wediskSpace.menuId == menuId) ? "send2_group_file_from_wedisk" : "";
        }
    }

    @Override
    public void onSelectCustomerChanged() {
        openOwnerFilter();
    }

    @Override
    public void refreshMsgPreview() {
    }
}
