/*
 * Sends the converted openChatId back to the web page as "chatId", using the JS interface and
 * callback id of the OpenChatCallback that started the room-id-to-chat-id conversion.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ICommonCallback3;

import java.util.HashMap;
import java.util.Map;

public class ChatIdCallback implements ICommonCallback3 {

  public final OpenChatCallback outer;

  public ChatIdCallback(OpenChatCallback openChatCallback) {
    this.outer = openChatCallback;
  }

  @Override
  public void call(int errCode, long chatId, long requestId, String openChatId, byte[][] retData) {
    Map<String, Object> data = new HashMap<>();
    data.put("chatId", openChatId);
    outer.jsApi.notifySuccess(outer.callbackId, data);
  }
}
