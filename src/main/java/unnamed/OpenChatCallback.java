/*
 * Serves two flows, each set up by its own constructor; the other flow's fields stay unset. Built
 * with a JS interface, it reports conversation opening to the web page. onStartUI arms the
 * interface's failTask, onCompleteUI cancels it, and onDone answers with the chat id, converting
 * the room id through OpenApiService when the page gave none. Built with another ConvCallback, it
 * receives a chat-id lookup result in call, checks the conversation and then runs OpenChatTask.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.weworklocal.foundation.logic.OpenApiService;

import java.util.HashMap;
import java.util.Map;
import android.content.Context;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.weworklocal.foundation.callback.ICommonCallback3;

public class OpenChatCallback implements ConvCallback, ICommonCallback3 {

  public OpenEnterpriseChatJsInterface jsApi;
  public String callbackId;
  public String chatId;
  public long agentId;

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
    // If onCompleteUI doesn't cancel it within 20 000 ms, failTask reports "open fail" to the
    // page.
    ThreadUtil.postDelayed(jsApi.failTask, 20000L);
  }

  @Override
  public void onCompleteUI() {
    ThreadUtil.removeCallbacks(jsApi.failTask);
  }

  @Override
  public void onDone(long convId) {
    boolean isSaasCoversation = ConversationManager2.getInstance().isSaasConversation(convId);
    long remoteId = ConversationManager2.getInstance().localIdToRemoteId(convId);

    // A chat id is reported only when both the conversation's remote id and the page's corp app id
    // are positive. Otherwise the page gets success with null data.
    if (remoteId > 0 && jsApi.api.getcorpappid() > 0) {
      // A chatId the page passed in is returned as is, with no conversion request.
      if (!TextUtils.isEmpty(chatId)) {
        Map<String, Object> data = new HashMap<>();
        data.put("chatId", chatId);
        jsApi.notifySuccess(callbackId, data);
        return;
      }
      WwOpenapi.RoomIdToChatIdReq req = new WwOpenapi.RoomIdToChatIdReq();
      req.roomid = remoteId;
      req.corpappid = jsApi.api.getcorpappid();
      // ChatIdCallback later sends the converted id to the page with this object's callbackId.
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

  public ConvCallback callback;

  public Context context;

  public LinkMessageProto.LinkMessage message;

  public OpenChatCallback(ConvCallback callback, Context context, LinkMessageProto.LinkMessage message) {
      this.callback = callback;
      this.context = context;
      this.message = message;
  }

  @Override // com.tencent.weworklocal.foundation.callback.ICommonCallback3
  public void call(int result, long chatId, long extra, String errMsg, byte[][] bytes) {
      Logger3.info("OpenApiJsUtil", "openEnterpriseChatId call", Integer.valueOf(result), Long.valueOf(chatId), errMsg);
      if (result != 0 || chatId == 0) {
          callback.onError(-100, "invalid chatId");
          return;
      }
      ConversationItem2 item = ConversationManager2.get().getConversationItemByRemoteId(chatId);
      if (item == null) {
          callback.onError(-100, "chatId not found");
          return;
      }
      String err = callback.checkConv(item);
      if (!TextUtils.isEmpty(err)) {
          callback.onError(-100, err);
      } else {
          // The task runs synchronously on the thread that delivered this callback.
          Runnable openTask = new OpenChatTask(this, item);
          openTask.run();
      }
  }
}
