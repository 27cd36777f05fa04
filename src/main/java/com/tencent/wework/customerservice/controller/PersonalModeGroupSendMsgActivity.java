/*
 * Lets the user compose a group-send message in personal mode, built on the base create-group-send
 * activity. The user picks customers in a select-list activity opened with request code 5.
 * handleActivityResultData then reads the chosen keys from ObjectCache and resolves them into
 * mSelectedCustomers. When a stored send list is loaded, refreshMsgPreview keeps only the pairs
 * that still match the user's current customer records, fetches those customers and refills the
 * selection. On confirm, the engine is asked which selected customers can be sent to at the
 * scheduled time. The selection is replaced with that set, and a confirm dialog whose positive
 * button calls doSendMessage is shown. mSelectedCustomers is the shared state that each of these
 * paths clears and refills before updating the summary and buttons.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer_keys;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Key;
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param;
import com.tencent.wework.customerservice.api.EnterpriseCustomerSelectListActivity_Param;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IFetchPersonalSendableCustomerCountCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.annotation.Nonnull;

import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.CustomerItem;
import unnamed.CustomerRecordListener;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger3;
import unnamed.ObjectCache;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.AccountProvider;

/**
 * 个人模式群发消息页面
 */
public class PersonalModeGroupSendMsgActivity extends CustomerServiceCreateGroupSendMsgActivity {

    private static final String TAG = "PersonalModeGroupSendMsgActivity";

    /**
     * Static forwarder used from the fetchCustomers callback in refreshMsgPreview to rebuild the
     * selected-customer summary.
     */
    public static void refreshSelectCustomerView(PersonalModeGroupSendMsgActivity pInst) {
        pInst.updateSelectCustomerView();
    }

    /**
     * Static forwarder used from the sendable-count callback in onConfirmClicked.
     */
    public static void showSendConfirmDialogWithCount(PersonalModeGroupSendMsgActivity pInst, int count) {
        pInst.showSendConfirmDialog(count);
    }

    /**
     * A null param is replaced with a new one, and type is set to 2 in both cases, overwriting
     * whatever the caller put there.
     */
    public static void startForResultWithParam(Context context, int requestCode, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        if (param == null) {
            param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        }
        param.type = 2;
        WwUtil.startActivityForResult(context, requestCode, CustomerServiceCreateGroupSendMsgActivity.obtainIntent(context, PersonalModeGroupSendMsgActivity.class, param));
    }

    /**
     * Delegates with request code -1 and otherwise builds the same intent as
     * startForResultWithParam.
     */
    public static void startWithParam(Context context, CustomerServiceCreateGroupSendMsgActivity_Param param) {
        startForResultWithParam(context, -1, param);
    }

    /**
     * The summary is empty when nothing is selected, the first customer's name for one, and a
     * template filled with the first name and the count for more than one. For example, three
     * customers whose first is "Lee" give the template with "Lee" and 3. The education check runs
     * first, so an education corp gets its template even in personal mode.
     */
    public final void updateSelectCustomerView() {
        final CustomerManageDefine_Customer vC = WwUtil.getFirst(this.mSelectedCustomers);

        String rightView;
        if (vC != null) {
            final String displayName = StringUtils3.toStringSafe(vC.getDisplayName());
            if (this.mSelectedCustomers.size() > 1) {
                int tplId = StringRes8.selected_customers_summary;
                if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                    tplId = StringRes8.selected_customers_summary_education;
                } else if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                    tplId = StringRes8.selected_customers_summary_personal_mode;
                }

                rightView = BaseStringUtil.getString(tplId, displayName,
                        this.mSelectedCustomers.size());
            } else {
                rightView = displayName;
            }
        } else {
            rightView = "";
        }

        this.mSelectCustomerView.setRightText(rightView);

        Logger3.debug(TAG, "updateSelectCustomerView mSelectedCustomers size", this.mSelectedCustomers.size());
    }

    @Override
    public void onSelectCustomerChanged() {
        // The selector is opened pre-filled with the keys already chosen, so returning from it
        // starts from the current selection.
        final Intent intent = MyEnterpriseCustomerListActivity.obtainIntent(this, MyEnterpriseCustomerSelectListActivity.class);
        EnterpriseCustomerSelectListActivity_Param param = new EnterpriseCustomerSelectListActivity_Param();
        param.setSelectedKeys(getSelectedCustomerKeys());
        intent.putExtra("extra_key_param", param);

        WwUtil.startActivityForResult(this, 5, intent);
    }

    @Override
    public byte[] getSelectRangeExtra(Intent data) {
        return null;
    }

    @Override
    public void refreshMsgPreview() {
        // Without a send model or send list there is nothing to preview, and the current selection
        // is left as is.
        final WwCustomer.GroupSendMode sendModel = this.mParam.listData.sendmodel;
        if (sendModel == null || sendModel.sendlist == null) {
            return;
        }

        fetchSendList(new SendListCallback() {
            @Override
            public void onResult(List<WwCustomer.CustomerPair> customerPairs) {
                // The same keys object is read again inside the fetchCustomers callback, so the
                // lookup covers exactly the keys that were requested.
                CustomerManageDefine_Customer_keys keys =
                        new CustomerManageDefine_Customer_keys((Collection) null);
                for (WwCustomer.CustomerPair pair : customerPairs) {
                    keys.add(new CustomerManageDefine_Key(pair.customerId, pair.vid));
                }
                EnterpriseCustomerManageEngine.getInstance().fetchCustomers(keys, new ICommonResultCallback() {
                    @Override
                    public void onResult(int result) {
                        // The result code is not checked. Keys the engine cannot resolve are
                        // skipped, so the selection can be smaller than the filtered send list.
                        mSelectedCustomers.clear();
                        for (CustomerManageDefine_Key key : keys.getKeys()) {
                            CustomerManageDefine_Customer vC =
                                    EnterpriseCustomerManageEngine.getInstance().
                                            findCustomerByKey(key);
                            if (vC != null) {
                                mSelectedCustomers.add(vC);
                            }
                        }
                        refreshSelectCustomerView(PersonalModeGroupSendMsgActivity.this);
                        updateConfirmBtnStatus();
                    }
                });
            }
        });
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    @Override
    public void onTopBarRightClicked() {
        // Records a count statistic, then opens the personal mass-message list with a default
        // Param.
        SS.reportCount(SS.EmCountReportItem.SEND_LIST_PRIVY_GM, 1);

        WwUtil.startActivity(this, CustomerServicePersonalMassMessageListActivity.createIntent(this, new CustomerServiceGroupSendListBaseActivity.Param()));
    }

    @Override
    public void onConfirmClicked() {
        // An existing list id is passed only when editing (createFromType 5); a new message passes
        // 0.
        final long listId = mParam.createFromType == 5 ? mParam.listData.id : 0;

        final List<Long> vids = new ArrayList<>();
        for (CustomerManageDefine_Customer item : mSelectedCustomers) {
            // Each selected customer's user remote id is collected and sent to the engine as the
            // vid array.
            vids.add(item.getUser().getRemoteId());
        }
        // The send time is held in milliseconds and passed as whole seconds, so 90500 ms becomes
        // 90.
        EnterpriseCustomerManageEngine.getInstance().fetchPersonalSendableCustomerCount(
                (int) (mSendTimeStamps / 1000),
                WwUtil.toLongArray(vids),
                listId,
                new IFetchPersonalSendableCustomerCountCallback() {
                    @Override
                    public void onResult(int errCode, WwCustomer.QueryCustomerCanGroupSendRsp rsp) {
                        if (errCode == 0) {
                            // On success with at least one sendable id, the selection is rebuilt
                            // from those ids, each keyed with the current account's vid. A later
                            // send then targets only the sendable customers.
                            if (rsp != null && rsp.customeridlist.length > 0) {
                                Logger3.info(TAG, "FetchPersonalSendableCustomerCount", rsp.customeridlist.length);

                                PersonalModeGroupSendMsgActivity.this.mSelectedCustomers.clear();
                                for (long customerId : rsp.customeridlist) {
                                    CustomerManageDefine_Key key = new CustomerManageDefine_Key(customerId
                                            , AccountProvider.get().getCurrentVid());
                                    CustomerManageDefine_Customer customer = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(key);
                                    PersonalModeGroupSendMsgActivity.this.mSelectedCustomers.add(customer);
                                }

                                // If the corp does not allow outside friends, only a notice dialog
                                // is shown and the send confirmation is skipped, although the
                                // selection has already been replaced.
                                if (!EnterpriseMgrProvider.get().isCorpAllowOutFriend()) {
                                    BaseDialogUtil.showMessageDialog(PersonalModeGroupSendMsgActivity.this
                                            , WwUtil.getString(StringRes8.out_friend_not_allowed), "", WwUtil.getString(StringRes8.got_it), null, null);
                                    return;
                                }

                                showSendConfirmDialogWithCount(PersonalModeGroupSendMsgActivity.this, rsp.customeridlist.length);
                                return;

                            }

                            // Reached when the request succeeds but returns no sendable ids. The
                            // personal-mode wording replaces the default text.
                            final int resId = StringRes8.no_sendable_customers;
                            String ret = BaseStringUtil.getString(resId);
                            if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                                ret = WwUtil.getString(StringRes8.no_sendable_customers_personal_mode);
                            }
                            BaseDialogUtil.showMessageDialog(PersonalModeGroupSendMsgActivity.this
                                    , ret, "", WwUtil.getString(StringRes8.ok), null, null);

                        } else {
                            // A nonzero error code only shows a toast and leaves the selection
                            // unchanged.
                            ToastUtil2.show(StringRes8.request_failed, 0);
                        }
                    }
                });
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // Requests filter label ids for scene 4, then counts a page view as an edit page when
        // createFromType is 5 and as a new page otherwise.
        CustomerServiceToolService.getService().FetchFilterLabelIdsByScene(4);

        if (mParam.createFromType == 5) { // 编辑群发单消息
            SS.reportCount(SS.EmCountReportItem.CUSTOMERCONTACT_MASSMSG_STAFF_EDITPAGE, 1);
        } else {
            SS.reportCount(SS.EmCountReportItem.CUSTOMERCONTACT_MASSMSG_STAFF_NEWPAGE, 1);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly on the activity, and null is returned instead of an inflated
        // view.
        setContentView(ResourceIds13.personal_mode_group_send_msg_activity);
        return null;
    }

    @Override
    public void initTopBar() {
        super.initTopBar();

        // Adds a text button in top-bar slot 2 labelled with the group-send list title.
        this.mTopbarView.setButton(2, 0, StringRes8.group_send_list);
    }

    @Override
    public void initUI() {
        super.initUI();

        // The empty view and sender tips are hidden and the tips text is replaced. The customer
        // list is then preloaded with a null listener so later lookups can find the customers.
        this.mEmptyView.setVisibility(View.GONE);
        this.mTipsText.setText(WwUtil.getString(StringRes8.personal_group_send_tips));

        this.mSenderTips.setVisibility(View.GONE);
        EnterpriseCustomerManageEngine.getInstance().getMyCustomerListWithHint(null);
    }

    @Override
    public void finishWithResult() {
        // Opens the sent-message list without finishing this activity, then clears the selection,
        // the text and the button states so a new message can be written.
        onTopBarRightClicked();

        mSelectedCustomers.clear();
        mSendMsgView.getContentEdit().setText("");
        refreshConfirmBtn();
        updateSelectCustomerView();
        updateConfirmBtnStatus();
    }

    @Override
    public void handleActivityResultData(@Nonnull Intent data) {
        // The selected keys come from ObjectCache under "select_result" rather than from the
        // intent extras.
        Parcelable oKeys = (Parcelable) ObjectCache.getInstance().remove("select_result");
        Logger3.debug(TAG, "onSelectCustomerResult data is null", oKeys == null);

        // The selection is cleared before the type check. A missing or wrongly typed cache entry
        // therefore leaves nothing selected, and the summary is not refreshed.
        this.mSelectedCustomers.clear();
        // 获取 KFMemInfo
        byte[] byteArr = getSelectRangeExtra(data);
        try {
            this.mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(byteArr);
        } catch (Exception ex) {
            this.mSelectedKFMemInfo = new WwCustomer.KFMemInfo();
            Logger3.debug(TAG, "onSelectCustomerResult e", ex);
        }

        if (oKeys instanceof CustomerManageDefine_Customer_keys) {
            WwUtil.checkNotNull(oKeys);
            CustomerManageDefine_Customer_keys keys = (CustomerManageDefine_Customer_keys) oKeys;
            for (CustomerManageDefine_Key key : keys.getKeys()) {
                CustomerManageDefine_Customer vC =
                        EnterpriseCustomerManageEngine.getInstance().
                                findCustomerByKey(key);
                if (vC != null) {
                    this.mSelectedCustomers.add(vC);
                }
            }
            this.updateSelectCustomerView();
        }
    }

    @Override
    public void onSendSuccess() {
        // Reports the number of selected customers as the value of the send-success statistic.
        SS.reportKeyValue(79503294, "self_send_success", mSelectedCustomers.size());
    }

    @Override
    public String getRightTextHint() {
        return WwUtil.getString(StringRes8.select_customers_hint);
    }

    /**
     * Keeps each stored pair whose customerId and vid both match a relation in the user's current
     * customer list. The inner break adds a pair at most once. For example, pairs (A,v1) and
     * (B,v1) against a list holding only A followed by v1 give [A]. On error or an empty customer
     * list, the stored send list is passed on unfiltered, or an empty list when there is no send
     * model. The success path reads sendmodel without a null check.
     */
    public final void fetchSendList(final SendListCallback d) {
        EnterpriseCustomerManageEngine.getInstance().getMyCustomerListWithHint(new CustomerRecordListener() {
            @Override
            public void onCustomerListResult(int errCode, int type, LocalJNI.CustomerSearchHint hint,
                                                  List<CustomerItem> customerItems, int searchType) {
                if (errCode == 0 && !WwUtil.isEmpty(customerItems)) {
                    List<WwCustomer.CustomerPair> sendList = new ArrayList<>();
                    for (WwCustomer.CustomerPair listItem : mParam.listData.sendmodel.sendlist) {
                        for (CustomerItem cItem : customerItems) {
                            WwCustomer.CustomerRelationInfo relation = cItem.getRelationInfo();
                            if (relation != null && relation.customerId == listItem.customerId && relation.followVid == listItem.vid) {
                                sendList.add(listItem);
                                break;
                            }
                        }
                    }
                    d.onResult(sendList);
                } else {
                    WwCustomer.GroupSendMode sendModel = mParam.listData.sendmodel;
                    if (sendModel != null) {
                        d.onResult(WwUtil.toList(sendModel.sendlist));
                    } else {
                        d.onResult(new ArrayList<WwCustomer.CustomerPair>());
                    }
                }
            }
        });
    }

    /**
     * The message shows the customer count, using the personal-mode text when that corp mode is
     * active. The title depends on whether timed send is on, whether a list is being edited, or
     * whether a timed message is being sent now.
     */
    public final void showSendConfirmDialog(int customerCount) {
        String countText = BaseStringUtil.getString(StringRes8.send_to_customer_count, customerCount);
        String message = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()
                ? WwUtil.formatString(StringRes8.send_to_customer_count_personal_mode, customerCount) : countText;
        String positiveBtn = WwUtil.getString(StringRes8.send);
        String title;
        if (isTimedSendEnabled()) {
            if (mParam.createFromType == 5) {
                title = BaseStringUtil.getString(StringRes8.confirm_edit_timed_send);
                if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                    title = WwUtil.getString(StringRes8.confirm_edit_timed_send_personal_mode);
                }
                positiveBtn = WwUtil.getString(StringRes8.confirm_edit);
            } else {
                title = BaseStringUtil.getString(StringRes8.confirm_timed_send);
                if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                    title = WwUtil.getString(StringRes8.confirm_timed_send_personal_mode);
                }
            }
        } else if (mEditMessageIsTimerMsg && mSendTimeStamps == 0) {
            title = BaseStringUtil.getString(StringRes8.confirm_send_now);
            if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {
                title = WwUtil.formatString(StringRes8.confirm_send_now_personal_mode, customerCount);
            }
        } else {
            title = WwUtil.getString(StringRes8.confirm_send);
        }
        // Only the positive button sends; cancel and any other button just close the dialog. The
        // message colour is set only when a dialog object is returned.
        final CustomDialog customDialog = BaseDialogUtil.showMessageDialog(PersonalModeGroupSendMsgActivity.this
                , title, message, positiveBtn, WwUtil.getString(StringRes8.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        doSendMessage();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
        );
        if (customDialog != null) customDialog.setMessageColor(WwUtil.getColor(ColorRes9.dialog_message_text));
    }

    /**
     * Receives the filtered customer pairs produced by fetchSendList.
     */
    public interface SendListCallback {
        void onResult(List<WwCustomer.CustomerPair> pairs);
    }
}
