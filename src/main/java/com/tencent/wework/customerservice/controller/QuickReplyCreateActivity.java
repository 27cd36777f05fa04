/*
 * Shows a floating form where the user writes a quick-reply text and chooses the group it belongs
 * to, then submits it through the customer-service tool service. Launch params (reply type,
 * starting group, default-group flag) travel parceled in the intent, are unpacked in initData and
 * then drive initView, which wires the top bar, text watcher and group row and fills in the tip
 * and group labels. The chosen group lives in mReplyGroupInfo; the group picker's result replaces
 * it, and the finish-button check and the submit path read it. Submitting either adds the item to
 * that group directly or, in default-group mode, first creates a group named after the text shown
 * on the group row and then adds the item to the returned group id. The finish button's click
 * listener is removed while a request runs and restored on failure, while success returns
 * RESULT_OK and closes.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.wework.common.controller.CommonFloatActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.foundation.model.pb.WwCustomer.OpRapidReplyGroupReq;
import com.tencent.wework.foundation.model.pb.WwCustomer.OpRapidReplyGroupRsp;
import com.tencent.wework.foundation.model.pb.WwCustomer.OpRapidReplyItemReq;
import com.tencent.wework.foundation.model.pb.WwCustomer.OpRapidReplyItemRsp;
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyGroupInfo;
import com.tencent.wework.foundation.model.pb.WwCustomer.RapidReplyItem;
import com.tencent.wework.foundation.model.pb.WwCustomer.ServiceGroupData;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.ui.tools.InputTextLengthFilter;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import unnamed.StringUtil;
import unnamed.BaseDialogUtil;
import unnamed.ParcelHelper;
import unnamed.ViewUtil;
import unnamed.ColorRes;
import unnamed.StringUtils;
import unnamed.Logger;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.StringRes;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil;
import unnamed.RapidReplyManager;

public class QuickReplyCreateActivity extends CommonFloatActivity implements View.OnClickListener {

    private static final String TAG = "QuickReplyCreateActivity";

    private static final int LIST_UP_ANIM_DURATION = 200;
    private static final int LIST_DOWN_ANIM_DURATION = LIST_UP_ANIM_DURATION;
    /**
     * Compared against the trimmed text's Java string length, so it counts UTF-16 units rather
     * than characters as displayed.
     */
    private static final int MAX_CONTENT_LENGTH = 500;
    /**
     * Tags the group-picker launch so onActivityResult can recognise its reply.
     */
    private static final int REQUEST_CODE_SELECT_GROUP = 100;

    /**
     * Params are optional. Without them mReplyType stays 1, and mParams falls back to a default
     * built with that type, since several methods here read it.
     */
    public static Intent createStartIntent(Context context, QuickReplyParams params) {
        Intent intent = new Intent();
        intent.setClass(context, QuickReplyCreateActivity.class);
        if (params != null) {
            intent.putExtra("extra_key_intent_data_params", params);
        }
        return intent;
    }

    /**
     * Carries the launch options through the intent extra written by createStartIntent.
     */
    public static class QuickReplyParams implements Parcelable {
        public int replyType;

        public QuickReplyParams(int replyType) {
            this.replyType = replyType;
        }

        /**
         * Field initializers run before each constructor body, so the parcel constructor
         * overwrites this default with the proto it reads.
         */
        public RapidReplyGroupInfo replyGroupInfo = new RapidReplyGroupInfo();
        public boolean isCreateDefaultGroup = false;
        public boolean isWxkf = false;

        /**
         * Reads fields in exactly the order writeToParcel writes them: int, proto, then two flag
         * bytes; changing one side without the other misreads every later field.
         */
        public QuickReplyParams(Parcel in) {
            this.replyType = in.readInt();
            this.replyGroupInfo = ParcelHelper.readProto(in, RapidReplyGroupInfo.class);
            this.isCreateDefaultGroup = in.readByte() != 0;
            this.isWxkf = in.readByte() != 0;
        }

        public static final Creator<QuickReplyParams> CREATOR = new Creator<QuickReplyParams>() {
            @Override
            public QuickReplyParams createFromParcel(Parcel in) {
                return new QuickReplyParams(in);
            }

            @Override
            public QuickReplyParams[] newArray(int size) {
                return new QuickReplyParams[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.replyType);
            ParcelHelper.writeProto(dest, this.replyGroupInfo);
            dest.writeByte((byte) (this.isCreateDefaultGroup ? 1 : 0));
            dest.writeByte((byte) (this.isWxkf ? 1 : 0));
        }
    }

    /**
     * Type used to build a default QuickReplyParams when none is passed; 0 enables the group tip
     * in updateTipsView and 1 enables the admin/owner naming in updateDefaultGroupName.
     */
    private int mReplyType = 1;
    /**
     * Group the new reply will be added to; an id above 0 means a real group is chosen.
     */
    private RapidReplyGroupInfo mReplyGroupInfo = new RapidReplyGroupInfo();

    private RelativeLayout mRoot;
    private RelativeLayout mContainer;
    private RelativeLayout mTopBarView;
    private TextView mCancelTextView;
    private TextView mFinishTextView;
    private WwEmojiconEditText mContentEditText;
    private CommonItemView mGroupItemView;
    private TextView mTipsText;
    private QuickReplyParams mParams;

    @Override
    public int getDecorationLayoutId() {
        return LayoutRes.activity_quick_reply_create;
    }

    @Override
    public void bindView() {
        super.bindView();

        this.mRoot = this.findViewById(IdRes.root);
        this.mContainer = this.findViewById(IdRes.container);
        this.mTopBarView = this.findViewById(IdRes.top_bar);
        this.mCancelTextView = this.findViewById(IdRes.cancel_button);
        this.mFinishTextView = this.findViewById(IdRes.finish_button);
        this.mContentEditText = this.findViewById(IdRes.content_edit_text);
        this.mGroupItemView = this.findViewById(IdRes.group_item_view);
        this.mTipsText = this.findViewById(IdRes.tips_text);
    }

    public final String getContentText() {
        // Returns an empty string before bindView has run, so callers never get null.
        return this.mContentEditText == null ? "" : this.mContentEditText.getText().toString();
    }

    /**
     * The text must not be null because its length is read to put the cursor at the end; the hint
     * is shown only while the text is blank.
     */
    public final void setContentText(String content) {
        Logger.d(TAG, "updateContentView", content);

        String text = content;
        if (this.mContentEditText == null) {
            return;
        }
        this.mContentEditText.setText(text);
        this.mContentEditText.setSelection(text.length());
        this.mContentEditText.setHint(StringUtils.isBlankString(text) ? WwUtil.getString(StringRes.content_hint) : "");
    }

    public final void refreshGroupName() {
        // Ids of 0 or less leave the row text untouched, so a hint or default-group label set
        // earlier stays visible.
        if (this.mReplyGroupInfo.replyGroupid > 0) {
            this.mGroupItemView.setRightText(StringUtil.bytesToString(this.mReplyGroupInfo.replyGroupname));
        }
    }

    /**
     * Enabled when the content is not blank and either a group is chosen or a default group will
     * be created; for example, text "hi" with group id 0 and no default-group flag stays disabled.
     */
    public final void updateFinishButton() {
        boolean enableFinish = !StringUtils.isEmptyOrBlank(this.getContentText())
            && (this.mReplyGroupInfo.replyGroupid > 0 || this.mParams.isCreateDefaultGroup);
        this.mFinishTextView.setEnabled(enableFinish);
        this.mFinishTextView.setTextColor(WwUtil.getColor(ColorRes.finish_button_text_color));
    }

    public final void setupContentWatcher() {
        // Re-checks the finish button after every edit, including the initial setText from
        // initView.
        this.mContentEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateFinishButton();
                WwUtil.refreshEditText(mContentEditText);
            }
        });
    }

    public final void setupGroupItemView() {
        this.mGroupItemView.setBlackTitle(WwUtil.getString(StringRes.group_title));

        this.mGroupItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker's answer arrives in onActivityResult under REQUEST_CODE_SELECT_GROUP;
                // getFragmentClass returns null here and can be overridden.
                QuickReplyGroupFragment.Companion.launchSelect(
                    QuickReplyCreateActivity.this, mReplyGroupInfo, mReplyType,
                    REQUEST_CODE_SELECT_GROUP, getFragmentClass()
                );
            }
        });

        this.mGroupItemView.setContentHint(WwUtil.getString(StringRes.group_select_hint));
    }

    public final void updateDefaultGroupName() {
        // In default-group mode the group cannot be picked, so the row loses its click listener
        // and arrow and shows the name the group will be created with.
        if (this.mParams.isCreateDefaultGroup) {
            this.mGroupItemView.setOnClickListener(null);
            this.mGroupItemView.setRightIconType(0);

            // Type 1 names the group after the admin or the owner group; other types use the
            // enterprise label.
            if (this.mReplyType == 1) {
                if (EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin()) {
                    this.mGroupItemView.setRightText(WwUtil.getString(StringRes.default_group_name_admin));
                } else {
                    ServiceGroupData data = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
                    if (data != null) {
                        String groupName = data.groupName;
                        try {
                            String des = WwUtil.formatString(StringRes.default_group_name_format, groupName);
                            // If the formatted label exceeds 24 in InputTextLengthFilter units,
                            // the group name is shortened by the overflow: a label of 30 with a
                            // name of 10 leaves the name 10 - (30 - 24) = 4.
                            int len = InputTextLengthFilter.getTextLength(des);
                            // 整体文字过长时截短分组名
                            if (len > 24) {
                                int maxGroupLen = InputTextLengthFilter.getTextLength(groupName) - (len - 24);
                                groupName = StringUtils.ellipsize(groupName, maxGroupLen);
                            }
                        } catch (Exception e) {
                        }

                        // submitReply reads this row text back as the name of the group it
                        // creates, so the label and the created group name stay the same.
                        this.mGroupItemView.setRightText(WwUtil.formatString(StringRes.default_group_name_format, groupName));
                    }
                }
            } else {
                this.mGroupItemView.setRightText(WwUtil.getString(StringRes.default_group_name_enterprise));
            }
        }
    }

    public final void updateTipsView() {
        // Only type 0 can show the tip; every other path hides it.
        if (this.mReplyType == 0) {
            RapidReplyGroupInfo groupInfo = this.mParams.replyGroupInfo;
            // A starting group of type 2 or 3 is not used as the target: the tip names it, while
            // the target switches to the first personal group, or an empty group if there is none.
            if (groupInfo.replyGroupid > 0 &&
                (groupInfo.replyType == 2 || groupInfo.replyType == 3)) {
                ViewUtil.setVisibleOrGone(this.mTipsText, true);

                this.mReplyGroupInfo = this.loadReplyGroupInfo();
                if (this.mReplyGroupInfo == null) {
                    this.mReplyGroupInfo = new RapidReplyGroupInfo();
                }

                this.mTipsText.setText(WwUtil.formatString(StringRes.tips_group_format,
                    StringUtil.bytesToString(this.mParams.replyGroupInfo.replyGroupname)));

                // refreshGroupName runs right after this in initView and replaces this hint with
                // the personal group's name when one was found.
                this.mGroupItemView.setRightText(WwUtil.getString(StringRes.group_select_hint));

                return;
            }

            ViewUtil.setVisibleOrGone(this.mTipsText, false);
        } else {
            ViewUtil.setVisibleOrGone(this.mTipsText, false);
        }
    }

    public RapidReplyGroupInfo loadReplyGroupInfo() {
        // Returns null when there are no personal groups; the caller substitutes an empty group.
        return WwUtil.firstOf(RapidReplyManager.getPersonalRapidReplyGroups());
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Params are loaded here because initView reads mParams, so this must have run first.
        this.loadParams();

        SS.countReport(SS.EmCountReportItem.FASTREPLY_ADD_ADMIN, 1);
    }

    public final void loadParams() {
        if (this.getIntent() != null) {
            this.mParams = this.getIntent().getParcelableExtra("extra_key_intent_data_params");
        }

        if (this.mParams != null) {
            this.mReplyType = this.mParams.replyType;
            // mReplyGroupInfo and mParams.replyGroupInfo become the same object until something
            // assigns a new group.
            this.mReplyGroupInfo = this.mParams.replyGroupInfo;
        } else {
            this.mParams = new QuickReplyParams(this.mReplyType);
        }
    }

    public final void initTopBarView() {
        this.mCancelTextView.setOnClickListener(this);
        this.mFinishTextView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Container clicks come to onClick but match neither id, so they only consume the tap.
        this.mContainer.setOnClickListener(this);

        this.initTopBarView();
        this.setupContentWatcher();
        this.setupGroupItemView();

        // Order matters: the tip may replace the target group, refreshGroupName then shows it, and
        // the default-group label finally overrides the row text.
        this.updateTipsView();
        this.refreshGroupName();
        this.updateDefaultGroupName();

        // Setting the text also fires the watcher added above, which gives the finish button its
        // first state.
        this.setContentText("");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_GROUP
            && resultCode == Activity.RESULT_OK && data != null) {
            try {
                // The group comes back as serialized proto bytes; if reading or parsing throws,
                // the error is logged and the previous group is kept because the assignment below
                // is skipped.
                byte[] bytes = data.getByteArrayExtra("group_info");
                RapidReplyGroupInfo info = RapidReplyGroupInfo.parseFrom(bytes);
                if (info != null && info.replyGroupid > 0) {
                    // A real group chosen by the user makes the default-group tip no longer
                    // relevant.
                    ViewUtil.setVisibleOrGone(this.mTipsText, false);
                }

                this.mReplyGroupInfo = info;
                this.refreshGroupName();

                this.updateFinishButton();
            } catch (Throwable e) {
                Logger.e(TAG, "onActivityResult ", e);
            }
        }
    }

    @Override
    public void onBackClick() {
        // Back closes without setting a result, unlike a successful submit.
        this.handleFinish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes.cancel_button) {
            this.cancelAndClose();
            return;
        }

        if (id == IdRes.finish_button) {
            this.submitReply();
            return;
        }
    }

    public final void cancelAndClose() {
        // Unlike back, cancel also reports the cancellation through WwUtil before closing.
        WwUtil.onActivityCancel(this);
        this.handleFinish();
    }

    public final void submitReply() {
        // Checks run in order network, blank text, length; each failure shows a message and leaves
        // the form open with the button active.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.show(StringRes.network_unavailable, Toast.LENGTH_SHORT);
            return;
        }

        final String content = this.getContentText().trim();
        if (StringUtils.isBlankString(content)) {
            ToastUtil.show(StringRes.content_empty);
            return;
        }

        // For example, 501 units after trimming shows an alert naming the 500 limit instead of
        // submitting.
        if (content.length() > MAX_CONTENT_LENGTH) {
            String title = null;
            String msg = WwUtil.formatString(StringRes.content_too_long_format, MAX_CONTENT_LENGTH);
            String confirmBtn = WwUtil.getString(StringRes.confirm);
            BaseDialogUtil.showAlert(this, title, msg, confirmBtn, null, null);
            return;
        }

        if (this.mFinishTextView != null) {
            // 提交期间禁止重复点击
            this.mFinishTextView.setOnClickListener(null);
        }

        // The progress indicator is dismissed in the callbacks: on group-creation failure, or when
        // the item request answers.
        this.showProgress("");

        // 如果是创建默认分组的情况，那么要先创建分组再添加快复
        if (this.mParams.isCreateDefaultGroup) {
            // opType 1 with flags 1 creates a single group; its name is the default-group label
            // currently shown on the group row.
            OpRapidReplyGroupReq req = new OpRapidReplyGroupReq();
            req.opType = 1;
            RapidReplyGroupInfo info = new RapidReplyGroupInfo();
            info.businessGroupid = RapidReplyManager.Companion.resolveRapidReplyGroupId(this.mReplyType, this.mParams.isWxkf);
            info.replyGroupname = StringUtils.toBytes(this.mGroupItemView.getRightTextView().getText().toString());
            info.replyType = RapidReplyManager.Companion.getMemberRoleCode(this.mReplyType);
            info.flags = 1;
            req.info = new RapidReplyGroupInfo[]{info};

            this.opRapidReplyGroup(req, new CustomerServiceToolService.OpRapidReplyGroupCallback() {

                @Override
                public void onResult(int errCode, String errMsg, OpRapidReplyGroupRsp rsp) {
                    // Only a successful answer that holds at least one group moves on; the item
                    // goes to the first returned group id.
                    if (errCode == 0 && rsp != null && rsp.info.length > 0) {
                        addQuickReplyItem(content, rsp.info[0].replyGroupid);
                    } else {
                        QuickReplyCreateActivity.this.dismissProgress();

                        if (StringUtils.isBlankString(errMsg)) {
                            ToastUtil.show(StringRes.quick_reply_op_failed);
                        } else {
                            ToastUtil.show(errMsg);
                        }

                        // Re-attaching the listener lets the user retry after the failure message.
                        mFinishTextView.setOnClickListener(QuickReplyCreateActivity.this);
                    }
                }
            });
        } else {
            // Uses the chosen group id, which updateFinishButton required to be above 0 before the
            // button could be enabled.
            this.addQuickReplyItem(content, this.mReplyGroupInfo.replyGroupid);
        }
    }

    public Class<? extends SuperFragment> getFragmentClass() {
        return null;
    }

    public final void addQuickReplyItem(final String content, long replyGroupid) {
        RapidReplyItem item = new RapidReplyItem();
        // The business group id is derived the same way as when creating the default group, from
        // the reply type and the isWxkf flag.
        item.businessGroupid = RapidReplyManager.Companion.resolveRapidReplyGroupId(this.mReplyType, this.mParams.isWxkf);
        item.replyGroupid = replyGroupid;
        item.content = StringUtil.stringToBytes(content);

        OpRapidReplyItemReq req = new OpRapidReplyItemReq();
        req.item = new RapidReplyItem[]{item};
        // opType 1 adds the single item in the request.
        req.opType = 1;
        Logger.dump(TAG, "OpRapidReplyItem", req);

        this.opRapidReplyItem(req, new CustomerServiceToolService.OpRapidReplyItemCallback() {

            @Override
            public void onResult(int errCode, String errMsg, OpRapidReplyItemRsp rsp) {
                // Progress is dismissed before either branch so it never stays on screen after an
                // answer.
                QuickReplyCreateActivity.this.dismissProgress();

                if (errCode == 0) {
                    // 成功
                    SS.countReport(SS.EmCountReportItem.FASTREPLY_ADD, 1);
                    WwUtil.getReporter().report("quick_reply", 101, 0, 0, QuickReplyCreateActivity.this.mReplyGroupInfo);

                    // RESULT_OK tells the launching screen a reply was added.
                    QuickReplyCreateActivity.this.setResult(Activity.RESULT_OK);
                    QuickReplyCreateActivity.this.handleFinish();
                } else {
                    if (StringUtils.isBlankString(errMsg)) {
                        ToastUtil.show(StringRes.quick_reply_op_failed);
                    } else {
                        ToastUtil.show(errMsg);
                    }

                    // As in the group path, failure restores the finish listener so the user can
                    // resubmit.
                    mFinishTextView.setOnClickListener(QuickReplyCreateActivity.this);
                }
            }
        });
    }

    /**
     * Public and non-final so a subclass can route the request elsewhere; this version passes it
     * to the tool service unchanged.
     */
    public void opRapidReplyItem(OpRapidReplyItemReq req, CustomerServiceToolService.OpRapidReplyItemCallback callback) {
        CustomerServiceToolService.getService().OpRapidReplyItem(req, callback);
    }

    public void opRapidReplyGroup(OpRapidReplyGroupReq req, CustomerServiceToolService.OpRapidReplyGroupCallback callback) {
        CustomerServiceToolService.getService().OpRapidReplyGroup(req, callback);
    }

    public final void handleFinish() {
        // Hides the keyboard before closing so it does not linger over the previous screen.
        WwUtil.hideSoftInput(this);
        this.finish();
    }

    @Override
    public void finish() {
        super.finish();

        // Dismisses any dialog shown through BaseDialogUtil, such as the length alert, once the
        // activity closes.
        BaseDialogUtil.dismiss();
    }
}
