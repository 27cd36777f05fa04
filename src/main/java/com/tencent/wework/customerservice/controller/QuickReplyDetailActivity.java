/*
 * Shows one quick reply for viewing or editing, with its text in an emoji-capable input and its
 * group in a selectable row, and sends changes to the customer service tool service. Launch
 * parameters arrive as a parcelled QuickReplyParams; initData reads them and decides edit mode,
 * and initView then builds the top bar, text input and group row from that mode, so initData must
 * run first. The current text and the group held in mReplyGroupInfo are compared with the original
 * item and group to enable the save button and, on back, to decide whether to ask before
 * discarding. Saving first moves the item if its group changed, then writes the content if it
 * changed, and closes the page only when the content step resolves with 0.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import org.jdeferred.Promise;

import unnamed.BaseDialogUtil;
import org.jdeferred.Deferred;
import unnamed.DrawableRes7;
import org.jdeferred.AlwaysCallback;
import unnamed.ViewUtil;
import org.jdeferred.DoneCallback;
import unnamed.StringUtils3;
import org.jdeferred.impl.DeferredObject;
import unnamed.Logger3;
import unnamed.IdRes6;
import unnamed.StringRes8;
import unnamed.EnterpriseMgrProvider;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.AccountProvider;
import unnamed.ParcelHelper;
import unnamed.ResourceIds13;
import unnamed.StringUtil;
import unnamed.EnterpriseCustomerManageEngine;

/**
 * 快捷回复详情页面
 */
public class QuickReplyDetailActivity extends SuperActivity implements TopBarView.OnButtonClickListener {

    private TopBarView mTopBarView;
    private WwEmojiconEditText mEmojiconEditText;
    private RelativeLayout mInputContainer;
    private CommonItemView mGroupItemView;

    /**
     * Group currently chosen for the item; readParamsFromIntent replaces it with the intent's
     * group and onActivityResult with the picked group, and its id is compared with the original
     * group's id to detect a group change.
     */
    private WwCustomer.RapidReplyGroupInfo mReplyGroupInfo = new WwCustomer.RapidReplyGroupInfo();

    /**
     * 是否处于编辑模式
     */
    private boolean isEditMode = false;
    /**
     * Launch parameters from the intent; the item and group held here are never reassigned by this
     * class and serve as the baseline for every change check.
     */
    private QuickReplyParams mParams;
    private TextView mTipsText;

    @Override
    public void bindView() {
        super.bindView();
        mTopBarView = findViewById(IdRes6.top_bar);
        mEmojiconEditText = findViewById(IdRes6.emojicon_edit_text);
        mInputContainer = findViewById(IdRes6.input_container);
        mGroupItemView = findViewById(IdRes6.group_item_view);
        mTipsText = findViewById(IdRes6.tips_text);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(ResourceIds13.quick_reply_detail_activity);
        return null;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        readParamsFromIntent();

        // For replyType 1, edit rights depend on the viewer: an enterprise admin can edit; a
        // rule-group owner can edit only items of replyType 3 whose business group is the default
        // owner-admin group; otherwise, when members may manage the mini service, only the item's
        // creator can edit. Any other case leaves edit mode false.
        if (mParams.replyType == 1) {
            if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                isEditMode = true;
            } else {
                boolean isSelfRuleGroupOwner = EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3();
                if (isSelfRuleGroupOwner) {
//        判断item是否为当前企业管理员的共享记录
                    if (mParams.replyItem.replyType == 3
                            && mParams.replyItem.businessGroupid == EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId()) {
                        isEditMode = true;
                    } else {
                        isEditMode = false;
                    }
                } else if (MessageManager.get().isMiniServiceManagableForMember()) {
                    if (mParams.replyItem.creatorVid == AccountProvider.get().getVid()) {
                        isEditMode = true;
                    }
                }
            }
        } else {
            // For any other replyType, the item is editable only when the item's own replyType is
            // 1.
            isEditMode = mParams.replyItem.replyType == 1;
        }

        SS.reportCount(SS.EmCountReportItem.FASTREPLY_ALTER_ADMIN, 1);
    }

    @Override
    public void initView() {
        super.initView();

        initTopBarView();
        initEditText();
        initGroupItemView();

        // The save button state is computed last, after initEditText has filled in the stored
        // text, so with an unchanged text and group the button starts disabled.
        updateGroupName();

        // 不可编辑时显示提示
        ViewUtil.setVisibleOrGone(mTipsText, !isEditMode);

        updateSaveButtonState();
    }

    private void initGroupItemView() {
        // Only in edit mode does the row open the group picker and get right icon type 1;
        // otherwise it gets type 0 and has no click listener. The picker receives the current
        // group, the replyType (0 if params are missing) and the class from getGroupFragmentClass,
        // and answers through onActivityResult with REQUEST_CODE_SELECT_GROUP.
        mGroupItemView.setBlackTitle(WwUtil.getString(StringRes8.quick_reply_group));
        if (isEditMode) {
            mGroupItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QuickReplyGroupFragment.Companion.launchSelect(QuickReplyDetailActivity.this, mReplyGroupInfo,
                            mParams == null ? 0 : mParams.replyType, REQUEST_CODE_SELECT_GROUP, getGroupFragmentClass());
                }
            });
            mGroupItemView.setRightIconType(1);
        } else {
            mGroupItemView.setRightIconType(0);
        }
    }

    /**
     * Fragment class handed to the group picker; null here, and since the method is public and not
     * final, a subclass can return its own class.
     */
    public Class<? extends SuperFragment> getGroupFragmentClass() {
        return null;
    }

    private void initEditText() {
        WwCustomer.RapidReplyItem replyItem = mParams.replyItem;
        // An item with a replyid above 0 already exists, so its stored bytes are shown and the
        // cursor is placed after the last character; an item with id 0 or below starts with an
        // empty field.
        if (replyItem.replyid > 0) {
            String content = StringUtil.bytesToString(replyItem.content);
            mEmojiconEditText.setText(content);
            mEmojiconEditText.setSelection(content.length());
        }

        // 非编辑模式时，不可编辑
        if (!isEditMode) {
            mEmojiconEditText.setEnabled(false);
        }

        // Each text change shows the keyboard again and re-evaluates the save button, so the
        // button follows edits as they happen.
        mEmojiconEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSoftKeyboard();

                updateSaveButtonState();
            }
        });

        // 当有焦点时，显示软键盘
        mEmojiconEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger3.debug(TAG, "onFocusChange", hasFocus);
                if (hasFocus) {
                    showSoftKeyboard();
                }
            }
        });

    }

    private void initTopBarView() {
        mTopBarView.setButton(1, DrawableRes7.icon_back, 0);
        mTopBarView.setButton(2, 0, StringRes8.quick_reply_title);
        mTopBarView.setOnButtonClickedListener(this);
        // Button 8 gets the save text only in edit mode; outside edit mode it is given 0 instead
        // of a string resource.
        mTopBarView.setButton(8, 0, isEditMode == true ? StringRes8.save : 0);
    }

    /**
     * Returns an empty string before bindView has set the field, so a change check run that early
     * compares the stored content against empty text.
     */
    private CharSequence getInputText() {
        if (mEmojiconEditText == null) {
            return "";
        }
        return mEmojiconEditText.getText().toString();
    }

    private void showSoftKeyboard() {
        if (mEmojiconEditText != null) {
            WwUtil.showSoftInput(mEmojiconEditText);
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int which) {
        // Button 8 saves; button 1 (back) asks for confirmation only when the text or the group
        // differs from the originals, and otherwise leaves at once.
        switch (which) {
            case 8: {
                onSaveClicked();
                break;
            }
            case 1: {
                if (isContentChanged() || isGroupChanged()) {
                    showDiscardDialog();
                } else {
                    onBackClick();
                }
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the group picker that carries data is used; the group
        // arrives as serialized protobuf bytes under group_info. A parse failure is logged and the
        // previous group is kept, since mReplyGroupInfo is assigned only after parseFrom returns.
        if (requestCode == REQUEST_CODE_SELECT_GROUP && resultCode == Activity.RESULT_OK && data != null) {
            try {
                mReplyGroupInfo = WwCustomer.RapidReplyGroupInfo.parseFrom(data.getByteArrayExtra("group_info"));
                updateGroupName();
                updateSaveButtonState();
            } catch (Throwable t) {
                Logger3.error(TAG, "onActivityResult ", t);
            }
        }
    }

    private void readParamsFromIntent() {
        if (getIntent() != null) {
            mParams = getIntent().getParcelableExtra("extra_key_intent_data_params");
            // The working group starts as the same object as the original in the params; the two
            // differ only after onActivityResult assigns a newly parsed group.
            mReplyGroupInfo = mParams.replyGroupInfo;
        }
    }

    private boolean isContentChanged() {
        // The input is trimmed before it is compared with the stored bytes decoded as a string, so
        // adding only surrounding spaces is not a change, e.g. stored "hi" against input " hi "
        // compares equal.
        return !StringUtils3.trim(getInputText()).toString()
                .equals(StringUtil.bytesToString(mParams.replyItem.content));
    }

    private boolean isGroupChanged() {
        // Compares group ids only; a null working group counts as unchanged.
        return mReplyGroupInfo != null && (mReplyGroupInfo.replyGroupid != mParams.replyGroupInfo.replyGroupid);
    }

    private void updateGroupName() {
        // A group id of 0 or below means no group is chosen, and the row's right text is then left
        // as it was.
        if (null != mReplyGroupInfo && mReplyGroupInfo.replyGroupid > 0) {
            mGroupItemView.setRightText(StringUtil.bytesToString(mReplyGroupInfo.replyGroupname));
        }
    }

    /**
     * 刷新标题栏状态
     */
    private void updateSaveButtonState() {
        //是否有输入内容
        boolean isInputTextEmpty = StringUtils3.isEmptyOrBlank(getInputText().toString());
        // 是否选了分组
        boolean isSelectedGroup = mReplyGroupInfo != null && mReplyGroupInfo.replyGroupid > 0;
        // 是否修改了内容、所选的分组
        boolean isChanged = isContentChanged() || isGroupChanged();

        // Save is enabled only when the text is not blank, a group with a positive id is chosen
        // and something changed; e.g. moving an item to group 7 without touching its text enables
        // save, while clearing the text disables it even though the content changed.
        boolean canEdit = !isInputTextEmpty && isSelectedGroup && isChanged;
        // 设置按钮enabled状态和颜色
        mTopBarView.setButtonEnabled(8, canEdit);
        mTopBarView.setButtonEnableStyle(8, canEdit);
    }

    private void onSaveClicked() {
        // With nothing changed, the click only hides the keyboard and the page stays open.
        if (!isContentChanged() && !isGroupChanged()) {
            hideKeyboardAndClearFocus();
            return;
        }

        // Without a network connection the save stops here with a short toast, before any progress
        // dialog is shown.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToastWithDuration(StringRes8.network_unavailable, Toast.LENGTH_SHORT);
            return;
        }

        SS.reportCount(SS.EmCountReportItem.FASTREPLY_ALTER, 1);
        showProgress("");

        // 先移动分组，再保存内容
        moveReplyItem().always(new AlwaysCallback<Integer, String>() {
            @Override
            public void onAlways(Promise.State state, Integer resolved, String rejected) {
                // 无论移动结果如何，都继续保存内容，保存成功后关闭页面
                saveReplyItem().done(new DoneCallback<Integer>() {
                    @Override
                    public void onDone(Integer resolved) {
                        switch (resolved) {
                            case 0: {
                                // 保存成功，正常退出
                                finish();
                                break;
                            }
                            default: {
                                // 保存失败，不处理
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 保存快捷回复内容
     */
    private Promise<Integer, String, Void> saveReplyItem() {
        final Deferred<Integer, String, Void> deferred = new DeferredObject<>();
        // Unchanged content resolves 0 without a request, so a group-only edit closes the page
        // after the move.
        if (!isContentChanged()) {
            deferred.resolve(0);
            return deferred.promise();
        }

        WwCustomer.OpRapidReplyItemReq req = new WwCustomer.OpRapidReplyItemReq();
        req.item = new WwCustomer.RapidReplyItem[]{buildReplyItem()};
        // The request carries one item built from the trimmed current text and the original item's
        // ids, with opType 2.
        req.opType = 2;
        Logger3.info(TAG, "OpRapidReplyItem", req);
        showProgress("");
        callOpRapidReplyItem(req, new CustomerServiceToolService.OpRapidReplyItemCallback() {
            @Override
            public void onResult(int errCode, String errMsg, WwCustomer.OpRapidReplyItemRsp response) {
                dismissProgress();
                switch (errCode) {
                    case 0: {
                        //save success
                        WwUtil.getMessageCenter().sendMessage("quick_reply", 101, 0, 0, mReplyGroupInfo);
                        hideKeyboardAndClearFocus();
                        deferred.resolve(0);
                        break;
                    }
                    default: {
                        //save failed
                        if (StringUtils3.isBlankString(errMsg)) {
                            ToastUtil2.showToastRes(StringRes8.operation_failed);
                        } else {
                            ToastUtil2.showToastText(errMsg);
                        }
                        deferred.reject(errMsg);
                        break;
                    }

                }
            }
        });
        return deferred;
    }

    /**
     * 将快捷回复移动到所选分组
     */
    private Promise<Integer, String, Void> moveReplyItem() {
        final Deferred<Integer, String, Void> deferred = new DeferredObject<>();
        // An unchanged group resolves 0 at once, so the chain in onSaveClicked goes straight to
        // the content save.
        if (!isGroupChanged()) {
            deferred.resolve(0);
            return deferred.promise();
        }

        WwCustomer.MoveRapidReplyItemReq req = new WwCustomer.MoveRapidReplyItemReq();

        // The destination is the newly picked group; the source item is built from the current
        // input and still carries the original item's group id.
        req.destGroup = mReplyGroupInfo;
        req.srcItemList = new WwCustomer.RapidReplyItem[]{buildReplyItem()};

        Logger3.info(TAG, "MoveRapidReplyItem", req);
        showProgress("");
        callMoveRapidReplyItem(req, new CustomerServiceToolService.MoveRapidReplyItemCallback() {
            @Override
            public void onResult(int errCode, String errMsg, WwCustomer.MoveRapidReplyItemRsp response) {
                dismissProgress();

                // Handles the result like saveReplyItem: on success it sends the current group
                // under quick_reply with code 101 and resolves 0; on failure it toasts and
                // rejects.
                switch (errCode) {
                    case 0: {
                        //MoveRapidReplyItem success
                        WwUtil.getMessageCenter().sendMessage("quick_reply", 101, 0, 0, mReplyGroupInfo);
                        hideKeyboardAndClearFocus();
                        deferred.resolve(0);
                        break;
                    }
                    default: {
                        //MoveRapidReplyItem failed
                        if (StringUtils3.isBlankString(errMsg)) {
                            ToastUtil2.showToastRes(StringRes8.operation_failed);
                        } else {
                            ToastUtil2.showToastText(errMsg);
                        }
                        deferred.reject(errMsg);
                        break;
                    }
                }
            }
        });
        return deferred.promise();
    }

    /**
     * Copies the id fields from the original item and replaces only the content with the trimmed
     * input; replyGroupid stays the original, since a group change goes separately through the
     * move request.
     */
    private WwCustomer.RapidReplyItem buildReplyItem() {
        String newContent = getInputText().toString().trim();

        WwCustomer.RapidReplyItem rapidReplyItem = new WwCustomer.RapidReplyItem();
        rapidReplyItem.businessGroupid = mParams.replyItem.businessGroupid;
        rapidReplyItem.replyid = mParams.replyItem.replyid;
        rapidReplyItem.createTime = mParams.replyItem.createTime;
        rapidReplyItem.replyType = mParams.replyItem.replyType;
        rapidReplyItem.content = StringUtil.stringToBytes(newContent);
        rapidReplyItem.replyGroupid = mParams.replyItem.replyGroupid;
        return rapidReplyItem;
    }

    /**
     * Public and not final, so a subclass can route both requests elsewhere; the callbacks passed
     * in dismiss the progress dialog themselves.
     */
    public void callMoveRapidReplyItem(WwCustomer.MoveRapidReplyItemReq req,
                                       CustomerServiceToolService.MoveRapidReplyItemCallback callback) {
        CustomerServiceToolService.getService().MoveRapidReplyItem(req, callback);
    }

    public void callOpRapidReplyItem(final WwCustomer.OpRapidReplyItemReq req,
                                     CustomerServiceToolService.OpRapidReplyItemCallback callback) {
        CustomerServiceToolService.getService().OpRapidReplyItem(req, callback);
    }

    /**
     * Focus moves to the input container, so the edit text loses focus and its focus listener,
     * which acts only on gaining focus, does not show the keyboard again.
     */
    private void hideKeyboardAndClearFocus() {
        WwUtil.hideSoftInput(this);
        if (mEmojiconEditText != null) {
            mEmojiconEditText.clearFocus();
            mInputContainer.requestFocus();
        }
    }

    /**
     * Only the positive button leaves the page; any other button keeps the page and the edits.
     */
    private void showDiscardDialog() {
        BaseDialogUtil.showConfirmDialog(this, null,
                WwUtil.getString(StringRes8.quick_reply_discard_message),
                WwUtil.getString(StringRes8.quick_reply_discard_confirm),
                WwUtil.getString(StringRes8.quick_reply_discard_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                onBackClick();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboardAndClearFocus();
    }

    private static final String TAG = "QuickReplyDetailActivity";

    /**
     * 选择分组的请求码
     */
    private static final int REQUEST_CODE_SELECT_GROUP = 100;

    /**
     * 最大输入长度
     */
    private static final int MAX_CONTENT_LENGTH = 500;

    /**
     * The params extra is added only when params is non-null.
     */
    public static Intent createIntent(Context context, QuickReplyParams params) {
        Intent intent = new Intent();
        intent.setClass(context, QuickReplyDetailActivity.class);
        if (params != null) {
            intent.putExtra("extra_key_intent_data_params", params);
        }
        return intent;
    }

    /**
     * 用于传递的参数
     */
    public static class QuickReplyParams implements Parcelable {

        /**
         * 回复类型
         */
        public int replyType;

        /**
         * 快捷回复内容
         */
        public WwCustomer.RapidReplyItem replyItem = new WwCustomer.RapidReplyItem();

        /**
         * 快捷回复所属分组
         */
        public WwCustomer.RapidReplyGroupInfo replyGroupInfo = new WwCustomer.RapidReplyGroupInfo();

        public QuickReplyParams(int replyType) {
            this.replyType = replyType;
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            // Writes the item, then the group, then replyType; the Parcel constructor reads them
            // back in that same order.
            ParcelHelper.writeMessage(out, replyItem);
            ParcelHelper.writeMessage(out, replyGroupInfo);
            out.writeInt(replyType);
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

        public QuickReplyParams(Parcel in) {
            replyItem = ParcelHelper.readMessage(in, WwCustomer.RapidReplyItem.class);
            replyGroupInfo = ParcelHelper.readMessage(in, WwCustomer.RapidReplyGroupInfo.class);
            replyType = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
