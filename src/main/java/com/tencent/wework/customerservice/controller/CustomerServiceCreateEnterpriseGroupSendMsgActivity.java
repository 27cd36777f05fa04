/*
 * Enterprise-edition screen for writing a customer group-send message, built on the base
 * group-send activity. The recipient range lives in mSelectedKFMemInfo and mIsSelectAll. It is
 * filled either from an existing send mode in refreshMsgPreview or from the customer picker's
 * result in handleActivityResultData. A send-mode range runs through resolveKFMemInfo:
 * loadServiceGroupData narrows its staff and departments to a service group, filterLabelsByTags
 * drops tag ids the corp tag list no longer holds, and loadLabelInfo turns the remaining ids into
 * tag items. On confirm, the sendable customer count is fetched first, and that count chooses
 * which dialog appears before doSendMessage can run.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwUserLabel;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.UserLabelService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;

import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.ContextMenus;
import unnamed.CorpGroupListCallback;
import unnamed.CustomerTagManageHelper;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.Logger3;
import unnamed.PersonManager;
import unnamed.ServiceGroupRefreshCallback;
import unnamed.StringRes8;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ThreadUtil;
import unnamed.UserManagerProvider;

public class CustomerServiceCreateEnterpriseGroupSendMsgActivity extends CustomerServiceCreateGroupSendMsgActivity {
    /**
     * The two callback classes log under this same literal string rather than through this
     * constant.
     */
    private static final String TAG = "CustomerServiceCreateEnterpriseGroupSendMsgActivity";
    /**
     * Tag items for the current range, set by loadLabelInfo or by the picker result; in debug mode
     * they are handed back to the filter picker as select_label_range.
     */
    private ArrayList<CustomerTagItem> mTagSelectResult;
    /**
     * Stays true until the first picker result arrives, and is sent to the filter picker as
     * init_select.
     */
    private boolean isInitState = true;
    /**
     * Created in initData; onConfirmClicked posts it with a 2000 ms delay and removes it when the
     * count returns, so the spinner appears only for requests slower than that.
     */
    private Runnable mShowProgressRunable;

    private void showProgressDefault() {
        showProgress("");
    }

    /**
     * The tip is replaced only when the config call succeeded and its new group-send limit is
     * switched on; otherwise the tip set in initUI stays.
     */
    private void onCrmConfigResult(int errorCode, String errMsg, WwCustomer.GetCrmConfigRsp msg) {
        if (errorCode == 0 && msg != null && msg.newGroupSendLimit != null && msg.newGroupSendLimit.bOpen) {
            showTipsText(StringUtil.toText(msg.newGroupSendLimit.singleGroupSendCreateWording));
        }
    }

    // 企业版 群发助手 首页
    public static void startForResult(Context context, int requestCode, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        // A null param is swapped for an empty one so that type can still be set on it.
        if (param == null) {
            param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        }
        // Type 1 selects the enterprise edition of the shared base screen.
        param.type = 1; // 企业版参数
        Intent intent = CustomerServiceCreateGroupSendMsgActivity.obtainIntent(context, CustomerServiceCreateEnterpriseGroupSendMsgActivity.class, param);
        WwUtil.startActivityForResult(context, requestCode, intent);
    }

    // 企业版 群发助手 首页
    public static void start(Context context, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        startForResult(context, Activity.RESULT_OK, param);
    }

    /**
     * 返回群发发送范围
     */
    @Override
    public byte[] getSelectRangeExtra(Intent data) {
        // The range comes back as serialized KFMemInfo bytes under select_follower_range, the same
        // key onSelectCustomerChanged writes.
        if (data == null) {
            return null;
        }
        return data.getByteArrayExtra("select_follower_range");
    }

    @Override
    public void onTopBarRightClicked() {
        // The top-bar right button opens the enterprise mass-message list with a default param.
        Intent intent = CustomerServiceEnterpriseMassMessageListActivity.buildIntent(this, new CustomerServiceGroupSendListBaseActivity.Param());
        WwUtil.startActivity(this, intent);
    }

    @Override
    public void onSelectCustomerChanged() {
        // Request code 5 below marks this pick when the result returns.
        Intent intent = AllEnterpriseCustomerListActivity.newIntent(this, AllEnterpriseCustomerSelectListActivity.class);

        // Only when the debug flag is set is the target swapped to the filter activity and given
        // the current range, init state, select-all flag and tags; a null range is sent as an
        // empty byte array.
        if (EnterpriseCustomerManageEngine.sDebugEnabled) {
            intent.setClass(this, AllEnterpriseCustomeFilterActivity.class);
            byte[] tmpBytes = mSelectedKFMemInfo == null ? new byte[0] : MessageNano.toByteArray(mSelectedKFMemInfo);
            intent.putExtra("select_follower_range", tmpBytes);
            intent.putExtra("init_select", isInitState);
            intent.putExtra("select_all", mIsSelectAll);
            intent.putParcelableArrayListExtra("select_label_range", mTagSelectResult);
        }

        // The selected customer keys are passed in both modes.
        EnterpriseCustomerSelectListActivity_Param param = new EnterpriseCustomerSelectListActivity_Param();
        param.setSelectedCustomerKeys(getSelectedCustomerKeys());
        intent.putExtra("extra_key_param", param);

        WwUtil.startActivityForResult(this, 5, intent);
    }

    /**
     * 查询当前 KFMemInfo 对应的标签信息
     */
    public final void loadLabelInfo(final WwCustomer.KFMemInfo kfMemInfo, final ICommonResultCallback callback) {
        // 遍历所有标签id，存入一个 Set
        final Set<Long> idSet = new HashSet<>();
        // Collects distinct label ids across all label items; duplicates collapse in the set, e.g.
        // items {1,2} and {2,3} give ids 1, 2 and 3.
        for (WwCustomer.labelItem item : kfMemInfo.itemlist) {
            for (long id : item.labelid) {
                idSet.add(id);
            }
        }
        long[] labelIDs = WwUtil.toLongArray(idSet);

        // The lookup answers asynchronously; the caller's callback fires only from inside it.
        UserLabelService.getService().GetCacheLabelFullInfoById(labelIDs, new ICommonCallback() {
            @Override
            public void call(int errorCode, long seq, long lParam, byte[] bytes) {
                Logger3.log(TAG, "GetCacheLabelFullInfoById", errorCode);
                // On an error code or empty bytes mTagSelectResult keeps its earlier value; if
                // parsing fails it becomes an empty list, since parseFrom throws before anything
                // is added.
                if (errorCode == 0 && !WwUtil.isEmptyBytes(bytes)) {
                    ArrayList<CustomerTagItem> list = new ArrayList<>();
                    try {
                        WwUserLabel.WWContactCustomerLabelFullInfoList fullInfoList = WwUserLabel.WWContactCustomerLabelFullInfoList.parseFrom(bytes);
                        if (fullInfoList != null && fullInfoList.fullinfoList != null) {
                            for (WwUserLabel.WWContactCustomerLabelFullInfo tmpInfo : fullInfoList.fullinfoList) {
                                list.add(CustomerTagManageHelper.toTagItemFromFullInfo(tmpInfo));
                            }
                        }
                    } catch (InvalidProtocolBufferNanoException e) {
                    }
                    mTagSelectResult = list;
                }
                // The callback receives 0 on every path, so refreshMsgPreview carries on whether
                // or not the lookup worked.
                callback.onResult(0);
            }
        });
    }

    @Override
    public boolean hasSelectedCustomers() {
        // Anything in the range, or select-all, counts as having customers.
        return !EnterpriseCustomerManageEngine.isKfMemInfoEmpty(mSelectedKFMemInfo) || mIsSelectAll;
    }

    /**
     * Continuation that chains the asynchronous steps narrowing a KFMemInfo; each step edits the
     * object it receives and passes that same object on.
     */
    public interface InfoCallback {
        void onInfoReady(WwCustomer.KFMemInfo info);
    }

    /**
     * Runs loadServiceGroupData first and then filterLabelsByTags; a null info goes straight to
     * the callback.
     */
    public final void resolveKFMemInfo(final WwCustomer.KFMemInfo info, final InfoCallback callback) {
        if (info == null) {
            callback.onInfoReady(info);
            return;
        }
        loadServiceGroupData(info, new InfoCallback() {
            @Override
            public void onInfoReady(WwCustomer.KFMemInfo info) {
                //处理标签筛选数据
                filterLabelsByTags(info, new InfoCallback() {
                    @Override
                    public void onInfoReady(WwCustomer.KFMemInfo info) {
                        callback.onInfoReady(info);
                    }
                });
            }
        });
    }

    public final void filterLabelsByTags(final WwCustomer.KFMemInfo info, final InfoCallback callback) {
        // With no label items there is nothing to check against the corp tags, so the callback
        // fires at once.
        if (WwUtil.isEmptyArray(info.itemlist))
            callback.onInfoReady(info);
        else
            CustomerTagManageHelper.getInstance().getCorpTagGroupListAsync(new CorpGroupListCallback() {
                @Override
                public void onGroupListLoaded(ArrayList<CustomerCorpTagGroupItem> list) {
                    // Rebuilds itemlist, keeping only ids found in the corp tag groups and
                    // dropping items left empty. E.g. item {7,9} with only 9 known becomes {9},
                    // and item {8} with 8 unknown disappears.
                    List<WwCustomer.labelItem> itemList = new ArrayList<>();
                    for (WwCustomer.labelItem tmpItem : info.itemlist) {
                        List<Long> labelIds = new ArrayList<>();
                        for (long id : tmpItem.labelid) {
                            if (containsTagId(id, list))
                                labelIds.add(id);
                        }
                        if (!WwUtil.isEmptyList(labelIds)) {
                            WwCustomer.labelItem labelItem = new WwCustomer.labelItem();
                            labelItem.labelid = WwUtil.toLongArray(labelIds);
                            itemList.add(labelItem);
                        }
                    }
                    // itemlist is replaced in place on the info that was passed in.
                    info.itemlist = itemList.toArray(new WwCustomer.labelItem[itemList.size()]);
                    callback.onInfoReady(info);
                }
            });
    }

    public final void loadServiceGroupData(final WwCustomer.KFMemInfo info, final InfoCallback callback) {
        // A range that names no staff and no departments gives the service group nothing to
        // narrow.
        if (WwUtil.isEmptyLongArray(info.vids) && WwUtil.isEmptyLongArray(info.partyids)) {//未按员工搜索，不会影响员工数据
            callback.onInfoReady(info);
            return;
        }
        // A default owner-admin group with a positive id is tried first; after its refresh, the
        // intersection reads eitherOwnerData, the object passed to the refresh, not newData.
        final WwCustomer.ServiceGroupData eitherOwnerData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
        if (eitherOwnerData != null && eitherOwnerData.groupId > 0) {
            WwCustomer.ServiceGroupData groupData = eitherOwnerData;
            PersonManager.getInstance().refreshServiceGroupData(groupData, new ServiceGroupRefreshCallback() {
                @Override
                public void onRefreshed(WwCustomer.ServiceGroupData newData) {
                    Logger3.log(TAG, "loadDataList()-->refreshServiceGroupData():", eitherOwnerData.groupId, eitherOwnerData.groupName);
                    intersectWithServiceGroup(info, eitherOwnerData, callback);
                }
            });
            return;
        }
        // Otherwise ServerListCallback builds a group from the returned staff and departments and
        // runs the same refresh and intersection.
        CustomerServiceToolService.getService().GetCustomerServerList(new ServerListCallback(this, info, callback));
    }

    public final void intersectWithServiceGroup(WwCustomer.KFMemInfo info, WwCustomer.ServiceGroupData groupData, final InfoCallback callback) {
        // Without servicePeople the info passes through unchanged.
        if (groupData.servicePeople != null) {
            Set<Long> vids = new HashSet<>();
            // The allowed staff are the group's own vids plus every user of each of its
            // departments, merged in a set.
            for (long partyId : groupData.servicePeople.partyIds) {
                vids.addAll(WwUtil.toLongList(UserInfo.getFullUserIds(partyId)));
            }

            vids.addAll(WwUtil.toLongList(groupData.servicePeople.vids));
            List<Long> tmpVids = new ArrayList<>();
            // Keeps the info.vids entries found in the allowed set, in their original order; id2
            // is unboxed, so values are compared. E.g. vids {1,4} against allowed {1,2,3} gives
            // {1}.
            for (long id : info.vids) {
                for (Long id2 : vids) {
                    if (id == id2) {
                        tmpVids.add(id);
                        break;
                    }
                }
            }

            List<Long> tmpPartyIds = new ArrayList<>();
            // A department in the range survives only if it appears itself in
            // servicePeople.partyIds.
            for (long id : info.partyids) {
                for (long id2 : groupData.servicePeople.partyIds) {
                    if (id == id2) {
                        tmpPartyIds.add(id);
                        break;
                    }
                }
            }

            // Both arrays are replaced in place; if nothing matches, they become empty arrays.
            info.vids = WwUtil.toLongArray(tmpVids);
            info.partyids = WwUtil.toLongArray(tmpPartyIds);

            callback.onInfoReady(info);
        } else {
            callback.onInfoReady(info);
        }
    }

    /**
     * Linear scan over every tag in every group, returning at the first match.
     */
    public final boolean containsTagId(long id, ArrayList<CustomerCorpTagGroupItem> list) {
        for (CustomerCorpTagGroupItem tmpGroupItem : list) {
            for (CustomerTagItem tmpTagItem : tmpGroupItem.mTagItemList) {
                if (id == tmpTagItem.id) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void refreshMsgPreview() {
        // Without a send mode there is no range to show.
        WwCustomer.GroupSendMode sendMode = mParam.listData.sendmodel; //群发模式
        if (sendMode == null) {
            return;
        }
        // An empty range means all customers, so nothing is loaded and only the select-all flag is
        // set.
        if (EnterpriseCustomerManageEngine.isKfMemInfoEmpty(sendMode.range)) {//选中全部成员
            mIsSelectAll = true;
        } else {
            // Otherwise the range is resolved, users for the remaining vids are fetched (their
            // result is not read), then tag info loads before the progress is dismissed and the
            // confirm button updated.
            showProgress("");
            mIsSelectAll = false;
            resolveKFMemInfo(sendMode.range, new InfoCallback() {
                @Override
                public void onInfoReady(final WwCustomer.KFMemInfo info) {
                    mSelectedKFMemInfo = info;
                    if (info != null) {
                        UserManagerProvider.getUserManager().getUserByIdWithScene(mSelectedKFMemInfo.vids, 4, 0, new IGetUserByIdCallback() {
                            @Override
                            public void onResult(int errCode, User[] users) {
                                loadLabelInfo(info, new ICommonResultCallback() {
                                    @Override
                                    public void onResult(int errorCode) {
                                        CustomerServiceCreateEnterpriseGroupSendMsgActivity.this.dismissProgress();
                                        updateConfirmBtnStatus();
                                    }
                                });
                            }
                        });
                    } else {
                        CustomerServiceCreateEnterpriseGroupSendMsgActivity.this.dismissProgress();
                        updateConfirmBtnStatus();
                    }
                }
            });
        }

        // This runs at once, before the asynchronous chain above finishes, using only the
        // mIsSelectAll set above.
        if (mIsSelectAll) {
            mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.all_customers));
        } else {
            mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.selected_customers));
        }
    }

    /**
     * 弹出发送确认dialog
     *
     * @param tipsText msg 非空时，在消息内容中提示接收消息的客户数量
     */
    public final void showConfirmDialog(String tipsText) {
        String okBtnText = WwUtil.getString(StringRes8.confirm_send);
        String msgTitle = "";
        // Title order: timed send first, then an edited timer message now set to send immediately
        // (mSendTimeStamps 0), otherwise a plain send; createFromType 5, which initData reports as
        // the edit page, also relabels the button.
        if (isTimedSendEnabled()) {
            msgTitle = BaseStringUtil.getString(StringRes8.timed_send_confirm_title);
            if (mParam.createFromType == 5) {
                okBtnText = WwUtil.getString(StringRes8.edit_confirm_button);
            }
        } else if (mEditMessageIsTimerMsg && mSendTimeStamps == 0) {
            msgTitle = BaseStringUtil.getString(StringRes8.send_now_confirm_title);
        } else {
            msgTitle = BaseStringUtil.getString(StringRes8.send_confirm_title);
        }

        CustomDialog dialog = BaseDialogUtil.showMessageDialog(this,
                msgTitle,
                tipsText, okBtnText,
                WwUtil.getString(StringRes8.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sends; cancel just closes the dialog.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            doSendMessage();
                        }
                    }
                });
        // The helper may return no dialog, so the colour is set only when one exists.
        if (dialog != null) {
            dialog.setMessageColor(WwUtil.getColor(ColorRes9.dialog_message_color));
        }
    }

    public final void showTipsText(String text) {
        String displayTipsText;
        // Blank text falls back to a limit tip formatted with the official person group limit.
        if (StringUtils3.isBlankString(text)) {
            displayTipsText = BaseStringUtil.getString(StringRes8.group_send_limit_tips, EnterpriseCustomerManageEngine.getInstance().getOfficialPersonGroupLimit());
        } else {
            displayTipsText = text;
        }
        mTipsText.setText(displayTipsText);
    }

    /**
     * 显示发送结果
     */
    public final void showSendResultDialog(int userNumber) {
        final String content;
        // Zero receivers gives an info dialog with no way to send; a positive count is shown in
        // the confirm dialog, and a negative one gives a confirm dialog without a count.
        if (userNumber == 0) {
            SS.countReport(SS.EmCountReportItem.GROUPSENDING_SENDINGPAGE_CLIENT_NONE, 1);
            content = "";
            BaseDialogUtil.showMessageDialog(this,
                    BaseStringUtil.getString(StringRes8.no_receivable_customer),
                    content,
                    WwUtil.getString(StringRes8.dialog_ok),
                    null, null);
        } else {
            if (userNumber > 0) {
                SS.countReport(SS.EmCountReportItem.GROUPSENDING_SENDINGPAGE_CLIENTDISPLAY_YES, 1);
                content = BaseStringUtil.getString(StringRes8.receiver_count_tips, userNumber);
            } else {
                SS.countReport(SS.EmCountReportItem.GROUPSENDING_SENDINGPAGE_CLIENTDISPLAY_NO, 1);
                content = "";
            }
            showConfirmDialog(content);
        }
    }

    @Override
    public void onConfirmClicked() {
        // 延迟显示进度弹窗
        ThreadUtil.postDelayed(mShowProgressRunable, 2000);
        // The group id of the edited message is sent only when editing (createFromType 5);
        // otherwise it is 0.
        long groupId = mParam.createFromType == 5 ? mParam.listData.id : 0;
        // The send time is converted from milliseconds to seconds for the request.
        EnterpriseCustomerManageEngine.getInstance().fetchMassSendableCustomerCount(mSelectedKFMemInfo, (int) (mSendTimeStamps / 1000), groupId, new ICommonCallback2() {
            @Override
            public void onResult(int errorCode, int number) {
                dismissProgress();

                // 取消延迟的进度弹窗
                ThreadUtil.removeCallbacks(mShowProgressRunable);

                // Error -24001037 still lets the user confirm, without a count; any other error is
                // treated as zero receivers and blocks sending.
                if (errorCode == 0) {
                    showSendResultDialog(number);
                } else if (errorCode == -24001037) {
                    showConfirmDialog("");
                } else {
                    showSendResultDialog(0);
                }
            }
        });
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // This must exist before onConfirmClicked posts it.
        mShowProgressRunable = new Runnable() {
            @Override
            public void run() {
                showProgressDefault();
            }
        };

        // The department cache refresh runs with its result ignored.
        UserInfo.updateFullDepartmentCache2(null, new UserInfo.DepartmentMapCallback() {
            @Override
            public void onComplete(int errorCode) {

            }
        });
        //预加载标签筛选数据
        CustomerServiceToolService.getService().FetchFilterLabelIdsByScene(2);

        // Reports the edit page for createFromType 5, otherwise the new page.
        if (mParam.createFromType == 5) {
            SS.countReport(SS.EmCountReportItem.CUSTOMERCONTACT_MASSMSG_CORP_EDITPAGE, 1);
        } else {
            SS.countReport(SS.EmCountReportItem.CUSTOMERCONTACT_MASSMSG_CORP_NEW_PAGE, 1);
        }
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        mTopbarView.setButton(2, 0, BaseStringUtil.getString(StringRes8.group_send_title));
    }

    @Override
    public void initUI() {
        super.initUI();
        String title = BaseStringUtil.getString(StringRes8.no_permission_title);

        EmptyViewStub mEmptyView = this.mEmptyView;
        mEmptyView.inflateNow();
        mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.empty_no_permission);
        mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, title);
        mEmptyView.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false); // 隐藏二级标题

        mEmptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.no_permission_action));

        //无权限时显示异常页面
        boolean isHasPermission = MK.service(IAccount.class).isCurrentUserEnterpriseAdmin() || EnterpriseCustomerManageEngine.hasOwnerRight(64);
        if (!isHasPermission) {
            this.mEmptyView.setVisibility(View.VISIBLE);
            this.mEmptyView.show();
            this.mTopbarView.setButton(16, 0, 0);
        } else {
            this.mEmptyView.setVisibility(View.GONE);
        }

        // The cached wording shows at once; the fetch may replace it later through
        // onCrmConfigResult.
        showTipsText(EnterpriseCustomerManageEngine.getInstance().getSingleGroupCreateWording());
        EnterpriseCustomerManageEngine.getInstance().fetchGroupSendConfigWording((errorCode, errMsg, msg) -> onCrmConfigResult(errorCode, errMsg, msg));

        mSenderTips.setVisibility(View.VISIBLE);
        mConfirmBtn.setText(WwUtil.getString(StringRes8.confirm_button));
    }

    @Override
    public void onSendSuccess() {
    }

    @Override
    public void handleActivityResultData(@Nonnull Intent data) {
        // After a pick returns, later picker launches send init_select as false.
        isInitState = false;                    //此时不是初始状态了
        mSelectCustomerView.setRightText("");   //选择完员工，需要去掉right text

        byte[] rangeBytes = getSelectRangeExtra(data);
        try {
            // A parse failure leaves an empty range, which hasSelectedCustomers treats as no
            // selection unless select-all is set.
            mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(rangeBytes);
        } catch (Exception e) {
            mSelectedKFMemInfo = new WwCustomer.KFMemInfo(); //失败，设为空
            Logger3.log(TAG, "onSelectCustomerResult e", e);
        }

        // With null data, select-all and the tags keep their earlier values.
        if (data != null) {
            mIsSelectAll = data.getBooleanExtra("select_all", false);
            mTagSelectResult = data.getParcelableArrayListExtra("select_label_range");
        }

        if (mIsSelectAll) {
            mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.all_customers));
        } else {
            mSelectCustomerView.setRightText(BaseStringUtil.getString(StringRes8.selected_customers));
        }
    }

    @Override
    public String getInnerMenuReportKey(int refer) {
        // Maps a menu id to a report key; two ids share the wedisk key, and an unknown id gives
        // "".
        if (ContextMenus.jdbMenu.id == refer) {
            return "send2_person_file_from_local";
        }
        if (ContextMenus.menuSlotB.id == refer) {
            return "send2_person_file_from_favor";
        }
        if (ContextMenus.menuSlotD.id == refer || ContextMenus.menuSlotC.id == refer) {
            return "send2_person_file_from_wedisk";
        }

        return "";
    }
}
