/*
 * Runs a favorite-file cleanup after a conversation is cleared: onResult logs the clear code, then
 * queries the conversation's favorite files with a ClearFileListCallback.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

/**
 * 清空会话消息后，再删除该会话对应的收藏文件
 */
public class ClearConversationCallback implements ICommonResultCallback {
    public final ICommonResultCallback callback;

    public final LocalJNI.ConversationKey key;

    public ClearConversationCallback(MessageManager2 manager, LocalJNI.ConversationKey key, ICommonResultCallback callback1) {
        this.key = key;
        callback = callback1;
    }

    @Override
    public void onResult(int errorCode1) {
        Logger7.logInfo(MessageManager2.getTag(), "clearConversationMessage", "onResult", "errorCode1", errorCode1);
        // errorCode1 is carried inside ClearFileListCallback, so the caller hears the clear result
        // only after the file query returns.
        FavoriteManager.getInstance().GetMyFileDataNextList2(key, 0, 0L, 32767, new ClearFileListCallback(this, errorCode1), 1073741823);
    }
}
