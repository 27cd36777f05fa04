/*
 * Handles the chat permission check made before a VoIP call. Error code 1 shows the apply dialog
 * and code 2 shows the deny dialog for the fragment's conversation. Any other code goes on to call
 * setup with a VoipListItemClickListener. When cloud service is enabled, a SaaS login check runs
 * first, and SaasLoginCallback shows the select dialog on success. Otherwise the select dialog is
 * shown at once.
 */
package com.tencent.wework.msg.controller;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.SaasLoginManager;
import unnamed.ChatPermissionChecker;
import unnamed.Logger;
import unnamed.ChatRightCheckCallback;

public class VoipSelectCallback implements ChatRightCheckCallback {
    public final MessageListFragment fragment;
    public final boolean groupSelect;
    public final boolean videoMode;
    public VoipSelectCallback(MessageListFragment fragment, boolean groupSelect, boolean videoMode) {
        this.fragment = fragment;
        this.groupSelect = groupSelect;
        this.videoMode = videoMode;
    }

    @Override
    public void onResult(int errCode) {
        if (errCode == 1) {
            ChatPermissionChecker.get().showMessageApplyDialogByCid(fragment.getActivity(), fragment.conversationId);
        } else if (errCode == 2) {
            ChatPermissionChecker.get().showMessageDenyDialogByCid(fragment.getActivity(), fragment.conversationId);
        } else {
            // The listener is built once and shared by both paths. It holds this callback so that
            // it can later read the fragment and the group flag.
            VoipListItemClickListener listItemClickListener = new VoipListItemClickListener(this);
            if (WwUtil.config.isCloudServiceEnabled()) {
                // The scene passed to the login check is derived from videoMode and groupSelect.
                SaasLoginManager.get().checkSaasLoginWithSence(fragment.getContext(), SaasLoginManager.get().getSenceForCreateVoip(videoMode, groupSelect), new SaasLoginCallback(this, listItemClickListener));
            } else {
                Logger.v("MessageListFragment", "onSelectVoip ", "没有打开云服务开关");
                MessageListFragment.showVoipSelectDialog(fragment, groupSelect, listItemClickListener);
            }
        }
    }
}
