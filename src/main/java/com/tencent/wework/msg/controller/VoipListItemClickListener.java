/*
 * Handles the choice made in the VoIP select dialog. For a group selection it takes the VoIP lock
 * and opens the contact picker for a group call. Otherwise it collects the conversation's member
 * ids, takes the lock and places an outgoing call directly. If no conversation is found for the
 * remote id, the handler returns before either path.
 */
package com.tencent.wework.msg.controller;

import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.voip.api.VoipUtil_EmRemoteCtrl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import unnamed.ConversationMember;
import unnamed.ContactSelectRouter;
import unnamed.VoipMeetingJumpRouter;
import unnamed.DialogListItem;
import unnamed.VoipManager;
import unnamed.AccountProvider;

public class VoipListItemClickListener implements CustomListDialog.ListItemClickListener {
    public final VoipSelectCallback voipSelectCallback;
    public VoipListItemClickListener(VoipSelectCallback voipSelectCallback) {
        this.voipSelectCallback = voipSelectCallback;
    }
    @Override
    public void onListItemClick(DialogListItem item) {
        if (null == item) {
            return;
        }

        // Example: item.type 1 gives chatVideoMode false. Any other type, such as 0 or 2, gives
        // true.
        final boolean chatVideoMode = (item.type == 1 ? false : true);

        // memberList is read before the conversation lookup, but only the one-to-one branch uses
        // it.
        final Set<ConversationMember> memberList = ConversationEngine.getInstance().getConversationMembers(voipSelectCallback.fragment.conversationId);
        final ConversationItem conInfo = ConversationEngine.getInstance().findItemByRemoteId(voipSelectCallback.fragment.conversationId);
        if (null == conInfo) {
            return;
        }
        final long conId = conInfo.getRemoteId();

        if (voipSelectCallback.groupSelect) {
            final boolean isConvTencentMeeting = VoipMeetingJumpRouter.get().isConvTencentMeeting(voipSelectCallback.fragment.conversationId);
            // Video mode maps to invite type 10, and non-video mode to 11.
            final int inviteType = chatVideoMode ? 10 : 11;

            // The argument is 5 when the conversation counts as a meeting conversation and 1
            // otherwise. The picker is opened with request code 115.
            VoipManager.get().acquireLocked(isConvTencentMeeting ? 5 : 1);
            ContactSelectRouter.get().openSelectForGroupVoip(voipSelectCallback.fragment.getActivity(), 115,
                    voipSelectCallback.fragment.conversationId, chatVideoMode, false, isConvTencentMeeting, inviteType);

        } else {
            List<Object> users = new ArrayList<>();
            for (ConversationMember conversationMember : memberList) {
                if (conversationMember.getUid() != AccountProvider.get().getCurrentVid()) {
                    users.add(conversationMember.getUser());
                }
            }

            List<Long> uids = new ArrayList<Long>();
            boolean containsWeixinUser = false;
            // uids holds every member, including the current user. If any single member is a
            // Weixin user, the lock argument becomes 2 instead of 1.
            for (ConversationMember cmb : memberList) {
                uids.add(cmb.getUid());
                if (cmb.getUser().isWeixinXidUser()) {
                    containsWeixinUser = true;
                }
            }

            boolean ret = VoipManager.get().acquireLocked(containsWeixinUser ? 2 : 1);
            // If the lock cannot be taken, no call is placed.
            if (!ret) {
                return;
            }

            // The net dialog flag is set to true only for the duration of the outCall and is reset
            // right after it.
            VoipManager.get().setNetDialogNotified(true);
            VoipManager.get().outCall(voipSelectCallback.fragment.getActivity(), conId, VoipManager.get().genInviteType(false, chatVideoMode, VoipUtil_EmRemoteCtrl.NO), false, uids);
            VoipManager.get().setNetDialogNotified(false);
        }
    }
}
