package unnamed;

import android.text.TextUtils;

import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.logic.OpenApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports chat-opening progress and its result to the JS callback of one openEnterpriseChat call.
 */
public class OpenChatCallback implements ConvCallback {

  public final OpenEnterpriseChatJsInterface jsApi;
  public final String callbackId;
  public final String chatId;
  public final long agentId;

  public OpenChatCallback(OpenEnterpriseChatJsInterface jsApi, String callbackId, String chatId,
                          long agentId) {
    this.jsApi = jsApi;
    this.callbackId = callbackId;
    this.chatId = chatId;
    this.agentId = agentId;
  }


  @Override
  public String checkConv(Object p1) {
    return null;
  }

  @Override
  public void onStartUI() {
    // Arms a 20-second timeout that reports "open fail" unless onCompleteUI cancels it first.
    ThreadUtil.postDelayed(jsApi.failTask, 20000L);
  }

  @Override
  public void onCompleteUI() {
    ThreadUtil.removeCallbacks(jsApi.failTask);
  }

  /**
   * With a remote room and a positive corp app ID, a given chatId is returned as is. Otherwise the
   * room ID is translated asynchronously. In all other cases the call succeeds with no data.
   */
  @Override
  public void onDone(long convId) {
    boolean isSaasCoversation = ConversationManager2.getInstance().isSaasConversation(convId);
    long remoteId = ConversationManager2.getInstance().localIdToRemoteId(convId);

    if (remoteId > 0 && jsApi.api.getcorpappid() > 0) {
      if (!TextUtils.isEmpty(chatId)) {
        Map<String, Object> data = new HashMap<>();
        data.put("chatId", chatId);
        jsApi.notifySuccess(callbackId, data);
        return;
      }
      WwOpenapi.RoomIdToChatIdReq req = new WwOpenapi.RoomIdToChatIdReq();
      req.roomid = remoteId;
      req.corpappid = jsApi.api.getcorpappid();
      OpenApiService.getService()
          .TransferRoomIdToChatId(req, agentId, isSaasCoversation, new ChatIdCallback(this));
    } else {
      jsApi.notifySuccess(callbackId, null);
    }
  }

  @Override
  public void onError(int errCode, String msg) {
    jsApi.notifyFail(callbackId, msg);
  }
}
