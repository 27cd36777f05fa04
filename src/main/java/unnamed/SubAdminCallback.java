/*
 * Handles the result of setSubAdmin's request. On success with a conversation it updates
 * ConversationEngine's copy, then, when the caller gave a callback, passes the error code to it on
 * the main thread after 5 ms.
 */
package unnamed;

import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.model.Conversation;

public class SubAdminCallback implements ICommonConversationOperateCallback {
    public final ICommonResultCallback callback;

    /**
     * Only the caller's callback is kept; the engine argument is not stored.
     */
    public SubAdminCallback(GroupSettingEngine eng, ICommonResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, Conversation conv, String errMsg) {
        Logger3.debug("GroupSettingEngine", "setSubAdmin errorCode", errorCode, "errMsg", errMsg);
        // Failed results, and success without a conversation, skip the engine update.
        if (errorCode == 0 && conv != null) {
            ConversationEngine.getInstance().updateConversations2(new Conversation[]{conv});
        }
        ICommonResultCallback iCommonResultCallback = this.callback;
        if (iCommonResultCallback != null) {
            ThreadUtil.runOnMainThreadDelayed(new SubAdminCallbackRunnable(this, errorCode), 5L);
        }
    }
}
