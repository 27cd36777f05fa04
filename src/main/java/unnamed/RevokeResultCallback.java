/*
 * Second step of a revoke: logs the revoke result and message id, then passes the error code and
 * message unchanged to the callback held by RevokePickCallback, when that callback is not null.
 */
package unnamed;

import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.IRevokeMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;

public class RevokeResultCallback implements IRevokeMessageCallback {
    public RevokeResultCallback(RevokePickCallback revokePickCallback) {
        outer = revokePickCallback;
    }

    @Override
    public void onResult(int errorCode, Message message) {
        Logger7.logInfo(MessageManager2.getTag(),
                "doRevoke", "onResult", errorCode, MessageItem.getMessageId(message));

        IRevokeMessageCallback callback = outer.callback;
        if (callback != null) {
            callback.onResult(errorCode, message);
        }
    }

    public final RevokePickCallback outer;

}
