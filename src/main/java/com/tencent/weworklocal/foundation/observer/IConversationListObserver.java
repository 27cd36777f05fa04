/*
 * Callbacks for changes to the conversation list, using the sync state codes below as the old and
 * new state in OnSyncStateChanged.
 */
package com.tencent.weworklocal.foundation.observer;

import com.tencent.weworklocal.foundation.model.Conversation;

public interface IConversationListObserver {
    /**
     * STATE_INVALID is the only negative code, and the others count up from 0.
     */
    public int STATE_INVALID                = -1;
    public int STATE_INIT                   = 0;
    public int STATE_OK                     = 1;
    public int STATE_SYNCING                = 2;
    public int STATE_FIRST_SYNCING          = 3;
    public int STATE_FIRST_SYNC_FAILED      = 4;

    void OnReconvergeConversation();
    void OnReloadConvsProperty();
    void OnSyncStateChanged(int old_state, int new_state);
    public void onAddConversations(Conversation[] conversations);

    public void onExitConversation(Conversation exitedConversation);
}
