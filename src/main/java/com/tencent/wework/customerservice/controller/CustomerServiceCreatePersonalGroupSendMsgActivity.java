/*
 * Runs the personal group-send page on top of the shared group-send activity. launchForResult
 * forces the parameter type to 2. initUI fills the tips and the empty state, and refreshMsgPreview
 * rebuilds the selected customers from the stored send list. On confirm, the text goes through the
 * keyword filter and then fetchSendableCustomers asks the engine which selected customers can
 * receive it; the selection is replaced with that answer, and showConfirmDialogFor's positive
 * button calls doSendMessage. Several asynchronous callbacks clear and refill mSelectedCustomers,
 * so whichever of them runs last sets the final selection.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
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
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback;
import com.tencent.weworklocal.foundation.callback.IFetchPersonalSendableCustomerCountCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nonnull;

import unnamed.AttachItem;
import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.ColorRes9;
import unnamed.ContextMenus;
import unnamed.CustomerItem;
import unnamed.CustomerRecordListener;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.DrawableRes7;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.MessageManager;
import unnamed.Logger3;
import unnamed.MsgAttachments;
import unnamed.ObjectCache;
import unnamed.StringRes8;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;

/**
 * Uses mParam, mSelectedCustomers, mSendTimeStamps, the views and doSendMessage from the base
 * activity, and overrides its hooks to add the send-list and sendable-customer lookups.
 */
public class CustomerServiceCreatePersonalGroupSendMsgActivity extends CustomerServiceCreateGroupSendMsgActivity {
    private static final String TAG = "CustomerServiceCreatePersonalGroupSendMsgActivity";

    /**
     * A null param is replaced with a fresh one. In both cases type is overwritten with 2 before
     * the intent is built, so a caller cannot pick another type through this entry point.
     */
    public static void launchForResult(Context context, int requestCode, CustomerServiceCreateGroupSendMsgActivity_Param customerServiceCreateGroupSendMsgActivity_Param) {
        if (customerServiceCreateGroupSendMsgActivity_Param == null) {
            customerServiceCreateGroupSendMsgActivity_Param = new CustomerServiceCreateGroupSendMsgActivity_Param();
        }
        customerServiceCreateGroupSendMsgActivity_Param.type = 2;
        WwUtil.startActivityForResult(context, requestCode, CustomerServiceCreateGroupSendMsgActivity.obtainIntent(context, CustomerServiceCreatePersonalGroupSendMsgActivity.class, customerServiceCreateGroupSendMsgActivity_Param));
    }

    /**
     * Passes -1 as the request code, so launch and launchForResult build the same intent.
     */
    public static void launch(Context context, CustomerServiceCreateGroupSendMsgActivity_Param customerServiceCreateGroupSendMsgActivity_Param) {
        launchForResult(context, -1, customerServiceCreateGroupSendMsgActivity_Param);
    }

    /**
     * Shows the server wording only when the code i is 0 and both the response and its
     * personGroupSend config are present. Otherwise the tip set in initUI from the engine's cached
     * wording stays on screen.
     */
    private void handleCrmConfig(int i, String str, WwCustomer.GetCrmConfigRsp getCrmConfigRsp) {
        WwCustomer.GroupSendConfig groupSendConfig;
        if (i != 0 || getCrmConfigRsp == null || (groupSendConfig = getCrmConfigRsp.personGroupSend) == null) {
            return;
        }
        showTips(StringUtil.bytesToString(groupSendConfig.groupsendWording));
    }

    public interface CustomerPairsCallback {
        void onResult(List<WwCustomer.CustomerPair> list);
    }

    /**
     * Loads the current customer list and hands back, through the callback, the stored send-list
     * pairs that are still valid. On a nonzero code or an empty list it falls back to the whole
     * stored send list, or to an empty list when no send mode is stored. Otherwise a pair is kept
     * only if some customer's relation info matches both customerId and followVid. For example,
     * pairs (1,A) and (2,B) checked against relations (1,A) and (2,C) give only (1,A).
     */
    public final void resolveSendListPairs(final CustomerPairsCallback customerPairsCallback) {
        EnterpriseCustomerManageEngine.getInstance().getMyCustomerListWithHint(new CustomerRecordListener() {
            @Override
            public void onCustomerListResult(int i, int i2, LocalJNI.CustomerSearchHint customerSearchHint, List<CustomerItem> list, int i3) {
                if (i != 0 || WwUtil.isEmpty(list)) {
                    WwCustomer.GroupSendMode groupSendMode = CustomerServiceCreatePersonalGroupSendMsgActivity.this.mParam.listData.sendmodel;
                    if (groupSendMode != null) {
                        customerPairsCallback.onResult(WwUtil.arrayToList(groupSendMode.sendlist));
                    } else {
                        customerPairsCallback.onResult(new ArrayList<>());
                    }
                } else {
                    // Keep only the send-list pairs that still match a customer relation in the list.
                    List<WwCustomer.CustomerPair> arrayList = new ArrayList<>();
                    // The outer loop keeps the stored pair order, and each pair is added at most
                    // once because the inner scan breaks on its first match.
                    for (WwCustomer.CustomerPair customerPair : CustomerServiceCreatePersonalGroupSendMsgActivity.this.mParam.listData.sendmodel.sendlist) {
                        Iterator<CustomerItem> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            CustomerItem next = it.next();
                            WwCustomer.CustomerRelationInfo relationInfo = next.getRelationInfo();
                            if (relationInfo != null && relationInfo.customerId == customerPair.customerId && relationInfo.followVid == customerPair.vid) {
                                arrayList.add(customerPair);
                                break;
                            }
                        }
                    }
                    customerPairsCallback.onResult(arrayList);
                }
            }
        });
    }

    /**
     * A nonzero send-list id goes to the server only when createFromType is 5; in every other case
     * 0 is sent.
     */
    public final void fetchSendableCustomers() {
        long sendListId;
        if (this.mParam.createFromType == 5) {
            sendListId = this.mParam.listData.id;
        } else {
            sendListId = 0;
        }
        // Collects the remote ids of selected customers that have a user. Customers without one
        // are left out of the request.
        List<Long> arrayList = new ArrayList<>();
        for (CustomerManageDefine_Customer customerManageDefine_Customer : this.mSelectedCustomers) {
            if (customerManageDefine_Customer.getUser() != null) {
                arrayList.add(Long.valueOf(customerManageDefine_Customer.getUser().getRemoteId()));
            }
        }
        // The timestamp is divided by 1000 before the int cast, so 5000 becomes 5.
        EnterpriseCustomerManageEngine.getInstance().fetchPersonalSendableCustomerCount((int) (this.mSendTimeStamps / 1000), WwUtil.toLongArray(arrayList), sendListId, new IFetchPersonalSendableCustomerCountCallback() {
            @Override
            public void onResult(int i, WwCustomer.QueryCustomerCanGroupSendRsp queryCustomerCanGroupSendRsp) {
                // A nonzero code only shows a failure toast and leaves the selection unchanged.
                if (i != 0) {
                    ToastUtil2.show(StringRes8.request_failed_toast, 0);
                } else if (queryCustomerCanGroupSendRsp == null || queryCustomerCanGroupSendRsp.customeridlist.length <= 0) {
                    BaseDialogUtil.showDialog(CustomerServiceCreatePersonalGroupSendMsgActivity.this, BaseStringUtil.getString(StringRes8.no_sendable_customer_tip), "", WwUtil.getString(StringRes8.no_sendable_customer_confirm), null, null);
                } else {
                    Logger3.warn(CustomerServiceCreatePersonalGroupSendMsgActivity.TAG, "FetchPersonalSendableCustomerCount", queryCustomerCanGroupSendRsp.customeridlist.length);
                    // The selection is replaced by the returned ids, each looked up with the
                    // current vid. Ids the engine cannot resolve are dropped, so
                    // mSelectedCustomers can be smaller than the count shown in the confirm
                    // dialog, which uses the length of the id list.
                    CustomerServiceCreatePersonalGroupSendMsgActivity.this.mSelectedCustomers.clear();
                    for (long customerId : queryCustomerCanGroupSendRsp.customeridlist) {
                        CustomerManageDefine_Customer findCustomerByKey = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(new CustomerManageDefine_Key(customerId, FeatureSwitch.getCurrentVid()));
                        if (findCustomerByKey != null) {
                            CustomerServiceCreatePersonalGroupSendMsgActivity.this.mSelectedCustomers.add(findCustomerByKey);
                        }
                    }
                    // Even when there are sendable customers, a corp that disallows outside
                    // friends gets only a notice, and the send confirmation is not offered.
                    if (!EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()) {
                        BaseDialogUtil.showDialog(CustomerServiceCreatePersonalGroupSendMsgActivity.this, WwUtil.getString(StringRes8.corp_not_allow_out_friend_tip), "", WwUtil.getString(StringRes8.not_allow_out_friend_confirm), null, null);
                    } else {
                        CustomerServiceCreatePersonalGroupSendMsgActivity.this.showConfirmDialogFor(queryCustomerCanGroupSendRsp.customeridlist.length);
                    }
                }
            }
        });
    }

    /**
     * Reports the tap, then opens the personal mass message list with a default Param.
     */
    @Override
    public void onTopBarRightClicked() {
        SS.reportCount(SS.EmCountReportItem.SEND_LIST_PRIVY_GM, 1);
        Intent createIntent = CustomerServicePersonalMassMessageListActivity.createIntent(this, new CustomerServiceGroupSendListBaseActivity.Param());
        WwUtil.startActivity(this, createIntent);
    }

    /**
     * Starts the customer selection list for result with request code 5, preselecting the keys
     * from getSelectedCustomerKeys.
     */
    @Override
    public void onSelectCustomerChanged() {
        Intent intent = MyEnterpriseCustomerListActivity.obtainIntent(this, MyEnterpriseCustomerSelectListActivity.class);
        EnterpriseCustomerSelectListActivity_Param enterpriseCustomerSelectListActivity_Param = new EnterpriseCustomerSelectListActivity_Param();
        enterpriseCustomerSelectListActivity_Param.setSelectedKeys(getSelectedCustomerKeys());
        intent.putExtra("extra_key_param", enterpriseCustomerSelectListActivity_Param);
        WwUtil.startActivityForResult(this, 5, intent);
    }

    /**
     * After the base setup, asks the tool service for the filter label ids of scene 4. It then
     * reports the edit-page counter when createFromType is 5 and the new-page counter otherwise.
     */
    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        CustomerServiceToolService.getService().FetchFilterLabelIdsByScene(4);
        if (this.mParam.createFromType == 5) {
            SS.reportCount(SS.EmCountReportItem.CUSTOMERCONTACT_MASSMSG_STAFF_EDITPAGE, 1);
        } else {
            SS.reportCount(SS.EmCountReportItem.CUSTOMERCONTACT_MASSMSG_STAFF_NEWPAGE, 1);
        }
    }

    @Override
    public void initTopBar() {
        super.initTopBar();
        // Sets button slot 2 of the top bar to the personal group-send title text.
        this.mTopbarView.setButton(2, 0, BaseStringUtil.getString(StringRes8.personal_group_send_title));
    }

    /**
     * Builds the empty view, using the education wording for education-industry corps. When the
     * user is not a customer-service staff member, the empty view is shown and button slot 16 is
     * cleared; otherwise the empty view is hidden with GONE.
     */
    @Override
    public void initUI() {
        super.initUI();
        String emptyText = BaseStringUtil.getString(StringRes8.not_customer_service_staff_tip);
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            emptyText = WwUtil.getString(StringRes8.not_customer_service_staff_tip_education);
        }
        EmptyViewStub emptyViewStub = this.mEmptyView;
        emptyViewStub.inflateNow();
        emptyViewStub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.customer_service_empty_icon);
        emptyViewStub.setTextById(EmptyViewStub.TEXT_VIEW_ID, emptyText);
        emptyViewStub.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false);
        emptyViewStub.setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.not_customer_service_staff_action));
        if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
            this.mEmptyView.setVisibility(0);
            this.mEmptyView.show();
            this.mTopbarView.setButton(16, 0, 0);
        } else {
            this.mEmptyView.setVisibility(8);
        }
        this.mSenderTips.setVisibility(8);
        // Called with no listener, so its result is not handled here.
        EnterpriseCustomerManageEngine.getInstance().getMyCustomerListWithHint(null);
        // The cached wording is shown right away, and the asynchronous config fetch may replace it
        // later through handleCrmConfig.
        showTips(EnterpriseCustomerManageEngine.getInstance().getPersonGroupSendWording());
        EnterpriseCustomerManageEngine.getInstance().fetchGroupSendConfigWording((i, str, getCrmConfigRsp) -> handleCrmConfig(i, str, getCrmConfigRsp));
    }

    /**
     * Runs the edit text through the keyword filter. Only a zero result code moves on to
     * fetchSendableCustomers; any other code ends the flow here, and this method shows nothing.
     */
    @Override
    public void onConfirmClicked() {
        MessageManager.getInstance().check_KeyWordsFilterHelper(null, this.mSendMsgView.getContentEdit().getText().toString(), 3, new ICommonStringsCallback() {
            @Override
            public void onResult(int i, String[] strings) {
                if (i == 0) {
                    CustomerServiceCreatePersonalGroupSendMsgActivity.this.fetchSendableCustomers();
                }
            }
        }, "", "");
    }

    @Override
    public void bindView() {
        super.bindView();
    }

    /**
     * Falls back to the default tip string whenever isBlankString reports the text as blank.
     */
    public final void showTips(String str) {
        if (StringUtils3.isBlankString(str)) {
            str = BaseStringUtil.getString(StringRes8.personal_group_send_default_tips);
        }
        this.mTipsText.setText(str);
    }

    /**
     * i is the customer count shown in the message. When timed send is enabled, the timed titles
     * are used, with the edit title and edit button when createFromType is 5. Otherwise the
     * send-now timer title appears only when the edited message was a timer message and
     * mSendTimeStamps is 0; every other case uses the plain send title.
     */
    public final void showConfirmDialogFor(int i) {
        String message = BaseStringUtil.getString(StringRes8.send_confirm_customer_count, Integer.valueOf(i));
        String positiveText = WwUtil.getString(StringRes8.send_confirm_button);
        String title;
        if (isTimedSendEnabled()) {
            if (this.mParam.createFromType == 5) {
                title = BaseStringUtil.getString(StringRes8.timed_send_edit_confirm_title);
                positiveText = WwUtil.getString(StringRes8.timed_send_edit_confirm_button);
            } else {
                title = BaseStringUtil.getString(StringRes8.timed_send_confirm_title);
            }
        } else if (!this.mEditMessageIsTimerMsg || this.mSendTimeStamps != 0) {
            title = WwUtil.getString(StringRes8.send_confirm_title);
        } else {
            title = BaseStringUtil.getString(StringRes8.timer_msg_send_now_confirm_title);
        }
        CustomDialog confirmDialog = BaseDialogUtil.showDialog(this, title, message, positiveText, WwUtil.getString(StringRes8.send_confirm_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button sends; the
                // cancel button does nothing here.
                if (which == -1) {
                    CustomerServiceCreatePersonalGroupSendMsgActivity.this.doSendMessage();
                }
            }
        });
        // The null check lets a null dialog through, and the message color is applied only when a
        // dialog was returned.
        if (confirmDialog != null) {
            confirmDialog.setMessageColor(WwUtil.getColor(ColorRes9.dialog_message_color));
        }
    }

    /**
     * Shows the first selected customer's name. With more than one customer it shows a summary
     * holding that name and the total, so three customers starting with name N fill the summary
     * format with N and 3; education corps get the education format. An empty selection clears the
     * text.
     */
    public final void updateSelectCustomerView() {
        boolean multiple;
        CustomerManageDefine_Customer firstCustomer = WwUtil.getFirst(this.mSelectedCustomers);
        String str = null;
        if (firstCustomer != null) {
            StringBuilder sb = new StringBuilder();
            if (this.mSelectedCustomers.size() > 1) {
                multiple = true;
            } else {
                multiple = false;
            }
            if (multiple) {
                if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                    str = BaseStringUtil.getString(StringRes8.selected_customers_summary_education, StringUtils3.nullToEmpty(firstCustomer.getName()), Integer.valueOf(this.mSelectedCustomers.size()));
                } else {
                    str = BaseStringUtil.getString(StringRes8.selected_customers_summary, StringUtils3.nullToEmpty(firstCustomer.getName()), Integer.valueOf(this.mSelectedCustomers.size()));
                }
            } else {
                str = StringUtils3.nullToEmpty(firstCustomer.getName());
            }
            sb.append(str);
            this.mSelectCustomerView.setRightText(sb.toString());
        } else {
            this.mSelectCustomerView.setRightText("");
        }
        Logger3.info(TAG, "updateSelectCustomerView mSelectedCustomers size", Integer.valueOf(this.mSelectedCustomers.size()));
    }

    /**
     * Runs only when a stored send list exists. The still-valid pairs become keys and the engine
     * fetches those customers. The callback then rebuilds mSelectedCustomers from what
     * findCustomerByKey resolves and refreshes the selection text and the confirm button.
     */
    @Override
    public void refreshMsgPreview() {
        WwCustomer.GroupSendMode groupSendMode = this.mParam.listData.sendmodel;
        if (groupSendMode != null && groupSendMode.sendlist != null) {
            resolveSendListPairs(new CustomerPairsCallback() {
                @Override
                public void onResult(List<WwCustomer.CustomerPair> list) {
                    // Starts from an empty key set, which is filled from the pairs in their order.
                    CustomerManageDefine_Customer_keys customerManageDefine_Customer_keys = new CustomerManageDefine_Customer_keys((Collection) null);
                    for (WwCustomer.CustomerPair customerPair : list) {
                        customerManageDefine_Customer_keys.addKey(new CustomerManageDefine_Key(customerPair.customerId, customerPair.vid));
                    }
                    EnterpriseCustomerManageEngine.getInstance().fetchCustomers(customerManageDefine_Customer_keys, new ICommonResultCallback() {
                        @Override
                        public void onResult(int i) {
                            // This runs whatever code i carries, and keys missing from the cache
                            // are skipped.
                            CustomerServiceCreatePersonalGroupSendMsgActivity.this.mSelectedCustomers.clear();
                            for (CustomerManageDefine_Key customerManageDefine_Key : customerManageDefine_Customer_keys.getKeys()) {
                                CustomerManageDefine_Customer findCustomerByKey = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(customerManageDefine_Key);
                                if (findCustomerByKey != null) {
                                    CustomerServiceCreatePersonalGroupSendMsgActivity.this.mSelectedCustomers.add(findCustomerByKey);
                                }
                            }
                            CustomerServiceCreatePersonalGroupSendMsgActivity.this.updateSelectCustomerView();
                            CustomerServiceCreatePersonalGroupSendMsgActivity.this.updateConfirmBtnStatus();
                        }
                    });
                }
            });
        }
    }

    /**
     * Reports each attachment kind at most once per send, however many attachments of that kind
     * there are. For example, two images and one link give one pic report and one h5 report. Kinds
     * other than the four checked are not reported.
     */
    @Override
    public void onSendSuccess() {
        boolean reportH5 = true;
        boolean reportPic = true;
        boolean reportVideo = true;
        boolean reportMiniProgram = true;
        for (AttachItem attachItem : this.mSendMsgView.getMultiAttachList()) {
            if ((attachItem instanceof MsgAttachments.LinkAttachment) && reportH5) {
                SS.reportKv(79503294, "staff_mass_send_h5", 1);
                reportH5 = false;
            } else if ((attachItem instanceof MsgAttachments.ImageAttachment) && reportPic) {
                SS.reportKv(79503294, "staff_mass_send_pic", 1);
                reportPic = false;
            } else if ((attachItem instanceof MsgAttachments.VideoAttachment) && reportVideo) {
                SS.reportKv(79503294, "staff_mass_send_video", 1);
                reportVideo = false;
            } else if ((attachItem instanceof MsgAttachments.AppMsgAttachment) && reportMiniProgram) {
                SS.reportKv(79503294, "staff_mass_send_miniprg", 1);
                reportMiniProgram = false;
            }
        }
        applyFromScene(WwUtil.sizeOf(this.mSelectedCustomers));
    }

    /**
     * Maps inner attach menu ids to report keys. Slots C and D share one key, and any other id
     * gives an empty string.
     */
    @Override
    public String getInnerMenuReportKey(int i) {
        if (ContextMenus.documentPickMenu.id == i) {
            return "send2_person_file_from_local";
        }
        if (ContextMenus.menuSlotB.id == i) {
            return "send2_person_file_from_favor";
        }
        if (ContextMenus.menuSlotD.id == i || ContextMenus.menuSlotC.id == i) {
            return "send2_person_file_from_wedisk";
        }
        return "";
    }

    public final void applyFromScene(int i) {
        int fromScene = this.mParam.fromScene;
    }

    /**
     * Takes the picked result from ObjectCache under "select_result". The selection is cleared
     * before the type check, so a missing result or one that is not a key set leaves the selection
     * empty and the view unrefreshed. If parsing the select-range bytes throws, an empty KFMemInfo
     * is stored instead.
     */
    @Override
    public void handleActivityResultData(@Nonnull Intent intent) {
        Parcelable result = (Parcelable) ObjectCache.getInstance().remove("select_result");
        Logger3.info(TAG, "onSelectCustomerResult data is null", result == null);
        this.mSelectedCustomers.clear();
        byte[] selectRangeExtra = getSelectRangeExtra(intent);
        try {
            this.mSelectedKFMemInfo = WwCustomer.KFMemInfo.parseFrom(selectRangeExtra);
        } catch (Exception e) {
            this.mSelectedKFMemInfo = new WwCustomer.KFMemInfo();
            Logger3.info(TAG, "onSelectCustomerResult e", e);
        }
        if (result instanceof CustomerManageDefine_Customer_keys) {
            WwUtil.checkNotNull(result);
            for (CustomerManageDefine_Key customerManageDefine_Key : ((CustomerManageDefine_Customer_keys) result).getKeys()) {
                CustomerManageDefine_Customer findCustomerByKey = EnterpriseCustomerManageEngine.getInstance().findCustomerByKey(customerManageDefine_Key);
                if (findCustomerByKey != null) {
                    this.mSelectedCustomers.add(findCustomerByKey);
                }
            }
            updateSelectCustomerView();
        }
    }

    @Override
    public byte[] getSelectRangeExtra(Intent intent) {
        return null;
    }
}
