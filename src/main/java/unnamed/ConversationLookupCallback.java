/*
 * Receives the lookup of a chat by its id. If the chat exists and passes the caller's checks, it
 * starts converting ids1 and ids2 through OpenApiManager, with an ArchNodeTransferCallback for
 * that chat taking the reply. Each failure here ends in callback.onError with code -100.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.weworklocal.foundation.callback.ICommonCallback3;

class ConversationLookupCallback implements ICommonCallback3 {
  final ConvCallback callback;
  final String[] ids1;
  final String[] ids2;
  final AppArchNode archNode;
  final Context context;

  public ConversationLookupCallback(ConvCallback callback, String[] ids1, String[] ids2,
      AppArchNode archNode, Context context) {
    this.callback = callback;
    this.ids1 = ids1;
    this.ids2 = ids2;
    this.archNode = archNode;
    this.context = context;
  }

  @Override
  public void call(int errorCode, long errorMessage, long extra, String errorData, byte[][] data) {
    Logger3.info("OpenApiJsUtil","updateEnterpriseChat call",  errorCode, errorMessage, errorData);
    // The second argument, named errorMessage, carries the chat's remote id; a zero id counts as
    // invalid even when errorCode is 0.
    if (errorCode == 0 && errorMessage != 0) {
      ConversationItem2 item =
          ConversationManager2.get().getConversationItemByRemoteId(errorMessage);
      if (item == null) {
        callback.onError(-100, "chatId not found");
      } else {
        String error = callback.checkConv(item);
        // checkConv returns an empty or null string when the chat is acceptable, otherwise the
        // message passed to onError.
        if (TextUtils.isEmpty(error)) {

          OpenApiManager.get().TransferQYHArchNodes2AppArchNodes(ids1, ids2, null, archNode,
              new ArchNodeTransferCallback(this, item));
        } else {
          callback.onError(-100, error);
        }
      }
    } else {
      callback.onError(-100, "invalid chatId");
    }
  }
}
