/*
 * Select fragment for removing group members. It uses a removal adapter and blocks the owner and
 * sub-admins of a live conversation from being selected, before applying the parent's own
 * selectable check.
 */
package com.tencent.wework.contact.controller;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.model.ContactItem;

import unnamed.ConversationItem2;
import unnamed.CommonSelectAdapter;
import unnamed.GroupMemberRemoveAdapter;
import unnamed.ConversationManager2;

public class GroupMemberRemoveFragment extends CommonSelectFragment {

    /**
     * Public no-argument constructor kept for framework recreation.
     */
    public GroupMemberRemoveFragment() {
    }

    public GroupMemberRemoveFragment(SuperActivity superActivity, CommonSelectFragment_CommonSelectParams commonSelectParams) {
        super(superActivity, commonSelectParams);
    }

    @Override
    public CommonSelectAdapter createAdapter() {
        return new GroupMemberRemoveAdapter(getActivity());
    }

    @Override
    public boolean isItemSelectable(ContactItem contactItem, boolean shouldCheckAttribute) {

        boolean canRemove = true;

        // Null params look up conversation id 0.
        ConversationItem2 conv = ConversationManager2.get().getConversationItem(
                this.params == null ? 0L : this.params.conversationId);
        // The owner and sub-admin block applies only when the conversation is found and not
        // dismissed. Otherwise canRemove stays true from this check.
        if (conv != null && !conv.isDismissed()) {
            if (contactItem != null && contactItem.getUser() != null && (conv.getOwnerId() == contactItem.getUser().getRemoteId() || conv.isGroupSubAdmin(contactItem.getUser().getRemoteId()))) {
                canRemove = false;
            } else {
                canRemove = true;
            }
        }

        // Even a removable member must also pass the parent's selectable check.
        return canRemove && super.isItemSelectable(contactItem, shouldCheckAttribute);
    }
}
