/*
 * First step of a revoke: receives the message looked up with its app info and logs that info. It
 * then revokes the message and routes the result through RevokeResultCallback to the stored
 * callback.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.callback.IRevokeMessageCallback;
import com.tencent.weworklocal.foundation.model.Message;

public class RevokePickCallback implements IPickMessageCallback {
    public RevokePickCallback(MessageManager2 manager, IRevokeMessageCallback revokeMessageCallback) {
        callback = revokeMessageCallback;
    }

    @Override
    public void onResult(int errorCode, Message message) {
        Logger7.logDebug(MessageManager2.getTag(), "doRevoke()-->GetMessageWithAppInfo():", errorCode,
                ((message == null) || (message.getInfo() == null)) ? "null" : StringUtils3.bytesToString(message.getInfo().appinfo));

        // The lookup's errorCode does not stop the revoke; the message is passed on as received.
        MessageManager2.getConversationService().RevokeMessage(message, new RevokeResultCallback(this));
    }

    public final IRevokeMessageCallback callback;
}
