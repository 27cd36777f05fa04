/*
 * Group management screen for external groups: it hides most inherited rows, adds a row that marks
 * the group as a CRM group, and manages the group name together with its "forbid name changes"
 * switch. The mark row's visibility comes from CrmGroupMarkBlock through ItemBlock.refresh.
 * Clicking the row leads to a confirm dialog, then markCRMRooms, and on success
 * refreshCrmGroupMark recomputes the row. Renaming runs from showModifyGroupNameDialog to
 * GroupNameEditActivity with request code 2, then through onActivityResult to
 * modifyConversationName and onModifyGroupNameResult, which then switches name editing to
 * forbidden. The mark views come from bindView and the entrance flag from initData; without them,
 * a block has no views to toggle and treats the screen as not opened from the entrance.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.setting.views.CommonItemTextView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonStringWithReturnCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import java.util.Arrays;

import unnamed.BaseDialogUtil;
import unnamed.BaseStringUtil;
import unnamed.CustomerServiceProvider;
import unnamed.DialogUtil;
import unnamed.GroupSettingEngine;
import unnamed.Logger3;
import unnamed.ResourceIds11;
import unnamed.ToastUtil2;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class ExternalGroupManagerActivity extends GroupManagerActivity {
    private static final String TAG = "ExternalGroupManagerActivity";
    /**
     * Conversation looked up once in initItemView and read by the name paths; null when the lookup
     * fails, and each of those paths checks for that.
     */
    private ConversationItem conversationItem;
    private CommonItemView mCrmGroupMarkItemView;
    private View mCrmGroupMarkTipsItemView;
    /**
     * Read from the intent in initData, false when the extra is absent; when true, the CRM mark
     * row always stays hidden.
     */
    private boolean mIsFromGrpManageEntrance;

    /**
     * Drives the CRM mark row and its tips row as one block: both show or hide together, and a
     * visible row gets a click handler that asks for confirmation before marking.
     */
    public class CrmGroupMarkBlock extends ItemBlock<CommonItemView, View> {
        /**
         * Built once per block and handed to every confirm dialog the block shows, so onConfirm
         * always sees this block's conversation.
         */
        public final DialogInterface.OnClickListener confirmListener;
        public final boolean fromGrpManageEntrance;

        public CrmGroupMarkBlock(CommonItemView commonItemView, View view, boolean fromGrpManageEntrance) {
            super(commonItemView, view);
            this.confirmListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int i) {
                    ExternalGroupManagerActivity.CrmGroupMarkBlock.this.onConfirm(dialogInterface, i);
                }
            };
            this.fromGrpManageEntrance = fromGrpManageEntrance;
        }

        /**
         * -1 is the dialog's positive button, so cancelling, or having no conversation set, does
         * nothing; marking sends just this one conversation.
         */
        private void onConfirm(DialogInterface dialogInterface, int i) {
            if (i == -1 && this.conversation != null) {
                ExternalGroupManagerActivity.this.showProgress("");
                SS.report(79503205, "ex_group_mark_a_sure", 1);
                // The progress shown just before is dismissed first in the callback, whatever the
                // result code.
                CustomerServiceProvider.getCustomerService().markCRMRooms(WwUtil.asList(this.conversation.getConversation()), new ICommonStringWithReturnCallback() {
                    @Override
                    public boolean handleResult(int code, String message) {
                        ExternalGroupManagerActivity.this.dismissProgress();
                        // Two specific error codes show the external room limit dialog or the
                        // limit tip with the server message. Code 0 refreshes the row and shows a
                        // toast. Any other code returns false without showing anything from here.
                        if (code == -24001048) {
                            ConversationEngine.showExternalRoomLimitDialog(ExternalGroupManagerActivity.this, message);
                            return true;
                        } else if (code != -24001045) {
                            if (code != 0) {
                                return false;
                            }
                            // Re-reads the conversation and recomputes the row's visibility after
                            // a successful mark.
                            ExternalGroupManagerActivity.refreshCrmGroupMark(ExternalGroupManagerActivity.this);
                            ToastUtil2.show(WwUtil.getString(ResourceIds11.mark_crm_group_success));
                            return true;
                        } else {
                            ConversationEngine.showExternalRoomLimitTip(ExternalGroupManagerActivity.this, message);
                            return true;
                        }
                    }
                });
            }
        }

        /**
         * When checkAndShowGrpExceedDialog returns true, the limit tip is shown with an empty
         * message and no confirm dialog opens; otherwise the confirm dialog's buttons go to
         * onConfirm through confirmListener.
         */
        private void onClick(View view) {
            Logger3.debug(ExternalGroupManagerActivity.TAG, "CrmGroupMarkBlock onClick");
            if (CustomerServiceProvider.getCustomerService().checkAndShowGrpExceedDialog(ExternalGroupManagerActivity.this)) {
                ConversationEngine.showExternalRoomLimitTip(ExternalGroupManagerActivity.this, "");
                Logger3.debug(ExternalGroupManagerActivity.TAG, "CrmGroupMarkBlock checkAndShowGrpExceedDialog true");
                return;
            }
            BaseDialogUtil.showConfirm(view.getContext(), null, BaseStringUtil.getString(ResourceIds11.mark_crm_group_confirm_message), WwUtil.getString(ResourceIds11.confirm), WwUtil.getString(ResourceIds11.cancel), this.confirmListener);
        }

        /**
         * Visible only when the screen was not opened from the group manage entrance, a
         * conversation is set, it can be marked, and the group is manageable by its local id. For
         * example, opened from the entrance gives false whatever the other three checks return.
         * All four inputs are logged first, with "null" standing in for the mark check when there
         * is no conversation.
         */
        @Override
        public boolean isVisible() {
            Object[] objArr = new Object[5];
            objArr[0] = "CrmGroupMarkBlock visible()";
            boolean visible = false;
            objArr[1] = !this.fromGrpManageEntrance;
            objArr[2] = this.conversation != null;
            ConversationItem conversationItem = this.conversation;
            objArr[3] = conversationItem != null ? Boolean.valueOf(conversationItem.canMarkCrmGroup()) : "null";
            objArr[4] = ExternalGroupManagerEntranceSettingActivity.isGroupManageableById(ExternalGroupManagerActivity.this.getConversationId().getLocalId());
            Logger3.debug(ExternalGroupManagerActivity.TAG, objArr);
            if (!this.fromGrpManageEntrance && this.conversation != null && this.conversation.canMarkCrmGroup()) {
                if (ExternalGroupManagerEntranceSettingActivity.isGroupManageableById(ExternalGroupManagerActivity.this.getConversationId().getLocalId())) {
                    visible = true;
                }
            }
            return visible;
        }

        @Override
        public void onViewCreated(@NonNull CommonItemView commonItemView) {
            Logger3.debug(ExternalGroupManagerActivity.TAG, "CrmGroupMarkBlock onViewCreated");
            commonItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ExternalGroupManagerActivity.CrmGroupMarkBlock.this.onClick(view);
                }
            });
            SS.report(79503205, "ex_group_qr_code", 1);
        }
    }

    /**
     * Static entry point so the marking callback can refresh the row of the activity it belongs
     * to.
     */
    public static boolean refreshCrmGroupMark(ExternalGroupManagerActivity externalGroupManagerActivity) {
        return externalGroupManagerActivity.refreshCrmGroupMarkItemView();
    }

    /**
     * Acts only on the positive button (-1) and only with a cached conversation. If
     * isConversationAvailable refuses, it stops there and passes the restricted-name tip. The
     * editor starts with an empty name, and request code 2 is the one onActivityResult waits for.
     */
    private void onGroupNameEditConfirmed(Context context, DialogInterface dialogInterface, int i) {
        if (i != -1 || this.conversationItem == null) {
            return;
        }
        ConversationItem conversationItem = this.conversationItem;
        if (!ConversationEngine.isConversationAvailable(context, conversationItem.getId(), WwUtil.getString(ResourceIds11.group_name_restricted_tip))) {
            return;
        }
        Intent intent = new Intent(context, GroupNameEditActivity.class);
        intent.putExtra("popupAnimation", true);
        intent.putExtra("extra_key_group_name", "");
        startActivityForResult(intent, 2);
    }

    /**
     * Returns at once when checkNetworkAndToast reports a problem. The new state is the opposite
     * of the switch's current state. When GroupSettingEngine reports isMuted, the rename dialog is
     * shown instead and the switch is not touched.
     */
    private void onModifyForbiddenClicked(View view) {
        if (checkNetworkAndToast()) {
            return;
        }
        boolean forbidden = !mGroupNameModifyForbiddenView.isChecked();
        if (GroupSettingEngine.getInstance().isMuted()) {
            showModifyGroupNameDialog();
        } else {
            mGroupNameModifyForbiddenView.setChecked(forbidden);
            setGroupNameModifyForbidden(mGroupNameModifyForbiddenView, forbidden);
        }
    }

    /**
     * Visibility follows CrmGroupMarkBlock.isVisible, and a visible item gets its click listener.
     * The tips view always follows the mark item. If the conversation is not found, both views are
     * left as they are and false is returned.
     */
    public final boolean refreshCrmGroupMarkItemView() {
        // Looks the conversation up again instead of using the cached field, so it reflects data
        // refreshed since initItemView.
        ConversationItem item = ConversationEngine.getInstance().findConversationItem2(getConversationId());
        boolean visible = false;
        if (item != null) {
            boolean canMark = item.canMarkCrmGroup();
            Logger3.debug(TAG, "refreshCrmGroupMarkItemView", canMark);
            // A fresh block on each call, built from the same views and entrance flag as the one
            // in initItemView.
            CrmGroupMarkBlock block = new CrmGroupMarkBlock(this.mCrmGroupMarkItemView, this.mCrmGroupMarkTipsItemView, this.mIsFromGrpManageEntrance);
            block.setConversation(item);
            block.refresh();
            visible = block.isVisible();
        }
        return visible;
    }

    /**
     * The accessory is checked only when a conversation is cached and its name is forbidden from
     * changes, and false when no conversation is cached; clicks go to onModifyForbiddenClicked.
     */
    public final void updateGroupNameForbiddenAccessory() {
        ConversationItem conversationItem = this.conversationItem;
        mGroupNameModifyForbiddenView.setAccessoryChecked(conversationItem != null && conversationItem.isGroupNameModifyForbidden(), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExternalGroupManagerActivity.this.onModifyForbiddenClicked(view);
            }
        });
    }

    /**
     * The switch has already been moved by the caller before this request; result code 0 keeps it.
     */
    public final void setGroupNameModifyForbidden(@NonNull final CommonItemView commonItemView, final boolean forbidden) {
        GroupSettingEngine.getInstance().setGroupNameModificationForbidden(forbidden, (code, conversation) -> {
            if (code == 0) {
                return;
            }
            // Revert the switch when the change fails
            commonItemView.setChecked(!forbidden);
            // The switch is restored before the failure toast appears.
            ToastUtil2.showTextRes(ResourceIds11.set_modify_forbidden_failed, 0);
        });
    }

    /**
     * On success (code 0), the switch that forbids name changes is turned on and the matching
     * request is sent, so a failed request there flips the switch back. Code 5101 and code 48 each
     * show an alert that prefers the server message and falls back to a resource string when it is
     * empty. Any other code shows a generic failure toast.
     */
    private void onModifyGroupNameResult(Context context, int code, Conversation conversation, String message) {
        Logger3.info(TAG, "modify group name code:", code);
        if (code == 0) {
            ToastUtil2.showText(WwUtil.getString(ResourceIds11.group_name_modify_success), 0);
            CommonItemView commonItemView = this.mGroupNameModifyForbiddenView;
            if (commonItemView != null) {
                commonItemView.setChecked(true);
                setGroupNameModifyForbidden(this.mGroupNameModifyForbiddenView, true);
            }
            return;
        }
        if (5101 == code) {
            DialogUtil.showAlert(context, null, TextUtils.isEmpty(message) ? WwUtil.getString(ResourceIds11.group_name_modify_failed_tip) : message, WwUtil.getString(ResourceIds11.got_it), null);
        } else if (48 == code) {
            DialogUtil.showAlert(context, null, TextUtils.isEmpty(message) ? WwUtil.getString(ResourceIds11.group_name_restricted_tip) : message, WwUtil.getString(ResourceIds11.confirm), null);
        } else {
            ToastUtil2.showTextRes(ResourceIds11.operation_failed, 1);
        }
    }

    public final void showModifyGroupNameDialog() {
        // The positive button leads to onGroupNameEditConfirmed, which checks the button itself.
        DialogUtil.showConfirm(this, "", getString(ResourceIds11.set_group_name_dialog_message), getString(ResourceIds11.set_group_name_dialog_confirm), getString(ResourceIds11.set_group_name_dialog_cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                ExternalGroupManagerActivity.this.onGroupNameEditConfirmed(ExternalGroupManagerActivity.this, dialogInterface, i);
            }
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        // The mark row and tips row must be bound here before any CrmGroupMarkBlock is built from
        // these fields.
        this.mCrmGroupMarkItemView = (CommonItemView) findViewById(ViewIds4.crm_group_mark_item);
        this.mCrmGroupMarkTipsItemView = findViewById(ViewIds4.crm_group_mark_tips_item);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        // Defaults to false, which leaves the mark row eligible to show.
        this.mIsFromGrpManageEntrance = getIntent().getBooleanExtra("isfrom_group_manage_entrance", false);
    }

    @Override
    public void initItemView() {
        super.initItemView();
        // Every CommonItemView and CommonItemTextView in the container is hidden first, and the
        // lines below show the few rows this screen keeps.
        ViewUtil.hideChildrenOfClass((ViewGroup) findViewById(ViewIds4.group_manage_item_container), CommonItemView.class);
        ViewUtil.hideChildrenOfClass((ViewGroup) findViewById(ViewIds4.group_manage_item_container), CommonItemTextView.class);
        ViewUtil.setGone(findViewById(ViewIds4.group_manage_extra_item));
        ViewUtil.setVisible(this.mInviteConfirmSwitchItemView);
        ViewUtil.setVisible(findViewById(ViewIds4.group_manage_text_item));
        // Cached for the name paths; when it is null, the transfer-admin row keeps whatever
        // visibility it had.
        this.conversationItem = ConversationEngine.getInstance().findConversationItem2(getConversationId());
        ConversationItem conversationItem = this.conversationItem;
        if (conversationItem != null) {
            ViewUtil.setVisibleOrGone(this.mGroupMgrTransferAdminItemView, conversationItem.canTransferAdmin());
        }
        CommonItemTextView commonItemTextView = (CommonItemTextView) findViewById(ViewIds4.group_manage_text_item);
        commonItemTextView.setText(getString(ResourceIds11.group_manage_text_item_title));
        // Sub-admin, SaaS name and name-forbid accessory updates run only when this cloud service
        // check passes.
        if (CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin()) {
            updateSubAdminItem(this.conversationItem);
            ConversationItem conversationItem2 = this.conversationItem;
            // Needs a SaaS conversation that is not IsExternalCRMRoomWX; every object in the chain
            // is null-checked before the calls below.
            if (conversationItem2 != null && conversationItem2.getConversation() != null && this.conversationItem.getConversation().hasSaasConversation() && !this.conversationItem.getConversation().IsExternalCRMRoomWX()) {
                updateSaasNameVisibility();
                updateGroupNameForbiddenAccessory();
            }
        }
        // A list with a single block; it gets the cached conversation and applies its visibility
        // once at setup.
        for (ItemBlock<?, ?> itemBlock : Arrays.asList(new CrmGroupMarkBlock(this.mCrmGroupMarkItemView, this.mCrmGroupMarkTipsItemView, this.mIsFromGrpManageEntrance))) {
            itemBlock.setConversation(this.conversationItem);
            itemBlock.refresh();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only the name editor's result (request code 2) with a non-null intent is handled; the
        // "name" extra is sent as the new group name.
        if (i != 2 || intent == null) {
            return;
        }
        GroupSettingEngine.getInstance().modifyConversationName(intent.getStringExtra("name"),
                (code, conversation, message) -> onModifyGroupNameResult(this, code, conversation, message));
    }

    @Override
    public boolean canDissolveGroup() {
        // Dissolving needs both the cloud service check and every condition of the parent class.
        return CloudServiceUtil.isCouldServiceOpenAndSaasHasLogin() && super.canDissolveGroup();
    }

    @Override
    public void onConversationRefreshed() {
        super.onConversationRefreshed();
        // Keeps the mark row in step with the latest conversation data.
        refreshCrmGroupMarkItemView();
    }

    /**
     * Pairs a primary and an optional secondary view whose visibility follows isVisible;
     * setConversation should be called before refresh, since subclasses read the conversation
     * there.
     */
    public abstract class ItemBlock<T extends View, H extends View> {
        @Nullable
        public ConversationItem conversation;
        @Nullable
        public final T primaryView;
        @Nullable
        public final H secondaryView;

        public ItemBlock(@Nullable T primaryView, @Nullable H secondaryView) {
            this.primaryView = primaryView;
            this.secondaryView = secondaryView;
        }

        public abstract boolean isVisible();

        public void onViewCreated(@NonNull T view) {
        }

        public void setConversation(ConversationItem conversationItem) {
            this.conversation = conversationItem;
        }

        /**
         * isVisible is evaluated once and applied to both views, with null views skipped;
         * onViewCreated runs only for a non-null primary view when visible.
         */
        public void refresh() {
            boolean isVisible = isVisible();
            T primary = this.primaryView;
            if (primary != null) {
                ViewUtil.setVisibleOrGone(primary, isVisible);
            }
            H secondary = this.secondaryView;
            if (secondary != null) {
                ViewUtil.setVisibleOrGone(secondary, isVisible);
            }
            if (this instanceof CrmGroupMarkBlock) {
                Logger3.debug(ExternalGroupManagerActivity.TAG, "CrmGroupMarkBlock visibility", isVisible);
                Logger3.debug(ExternalGroupManagerActivity.TAG, "CrmGroupMarkBlock", this.primaryView != null, this.secondaryView != null);
            }
            if (this.primaryView != null && isVisible) {
                onViewCreated(this.primaryView);
            }
        }
    }
}
