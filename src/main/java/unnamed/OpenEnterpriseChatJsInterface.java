/*
 * JS API handler that opens an enterprise chat for a web page. execute checks agent config (only
 * for the instance built with an AgentConfigManager) and the SaaS login. It then merges the member
 * lists from the request bundle and first tries to open a chat by chatId. If that doesn't happen,
 * it opens one from agent id, name and members. Results reach the page through OpenChatCallback,
 * which arms and cancels failTask.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.web.AgentConfigManager;
import com.tencent.wework.common.web.api.FusionJsInterface;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;

public class OpenEnterpriseChatJsInterface extends FusionJsInterface {

  /**
   * Set by execute so that failTask, which fires later, can address the request. A new execute
   * overwrites it, so a pending failTask then answers the newer request.
   */
  public String callbackId;
  public Context context = null;
  public AgentConfigManager agentConfigManager;
  public boolean useAgentConfig = false;

  /**
   * Registers under the name "openEnterpriseChat" and turns on the agent-config check.
   */
  public OpenEnterpriseChatJsInterface(ActivityHost host, Context context,
      AgentConfigManager agentConfigManager) {
    this(host, "openEnterpriseChat");
    this.context = context;
    this.agentConfigManager = agentConfigManager;
    useAgentConfig = true;
  }

  public OpenEnterpriseChatJsInterface(ActivityHost host, String name) {
    super(host, name);
    useAgentConfig = false;
  }

  public Runnable failTask = new Runnable() {
    @Override
    public void run() {
      notifyFail(callbackId, "open fail");
      // Progress is dismissed only when context is a SuperActivity. context stays null for
      // instances built with the two-argument constructor.
      if (context instanceof SuperActivity) {
        ((SuperActivity) context).dismissProgress();
      }
    }
  };

  @Override
  public void execute(@Nullable final JsApiContext host, @Nullable final String callbackId,
      @Nullable Bundle data) {
    long start = System.currentTimeMillis();
    int agentId = 0;
    if (useAgentConfig) {
      if (null != agentConfigManager) {
        agentId = agentConfigManager.getConfigAgentId();
      }
      // The agent id stays 0 when there is no config manager. The call fails only if
      // needAgentConfig also demands an id, and it then reports the outcome with the start time.
      if (needAgentConfig() && agentId == 0) {
        notifyFail(callbackId, "need_agent_config");
        report(configAppId, start, 1);
        return;
      }
    }

    // Without a real SaaS login, this starts the login check and fails the request at once. The
    // request is not resumed after the login.
    if (!SaasLoginManager.getInstance().isSaasRealLogin()) {
      SaasLoginManager.getInstance().checkSaasLoginWithSence(api.getUI(), 1600, null);
      notifyFail(callbackId, "need_saas_login");
      return;
    }

    // Stored only after both checks pass, so early failures answer through the parameter and leave
    // the previous id in place.
    this.callbackId = callbackId;

    String userIds = data.getString("userIds");
    if (null == userIds) {
      // "userIds" takes precedence over "useridlist". If both are absent, the empty string is
      // used.
      userIds = data.getString("useridlist");
    }
    if (null == userIds) {
      userIds = "";
    }
    String outer1 = data.getString("openIds");
    if (null == outer1) {
      outer1 = "";
    }
    String outer2 = data.getString("externalUserIds");
    if (null == outer2) {
      outer2 = "";
    }
    // Joins openIds and externalUserIds with ';'. For example, "a;b" and "c" give "a;b;c", while
    // "a;" and "c" give "a;c" without doubling the separator. If either is empty, the other is
    // used unchanged.
    if (!TextUtils.isEmpty(outer2) && !TextUtils.isEmpty(outer1) && !outer1.endsWith(";")) {
      outer1 = outer1 + ";";
    }
    String outer = outer1 + outer2;
    Logger7.debug("JsWebActivity", "openEnterpriseChat", "run", callbackId);

    String chatName = data.getString("groupName");
    // "groupName" takes precedence over "chatname", and an empty result becomes "".
    if (StringUtil.isEmpty(chatName)) {
      chatName = data.getString("chatname");
    }
    if (StringUtil.isEmpty(chatName)) {
      chatName = "";
    }
    Logger7.info("JsWebActivity", "agent id ", agentId);

    String chatId = data.getString("chatId");
    String finalUserIds = userIds;
    String finalOuter = outer;
    OpenChatCallback openChatCallback = new OpenChatCallback(this, callbackId, chatId, agentId);
    // Tries the page's chatId first. When that call returns false, the chat is opened by agent id,
    // name and members instead. The agent-config instance uses the longer overload with fixed
    // extra arguments.
    if (!ActivityStackManager2.getInstance().openEnterpriseChatId(host.getUI(), chatId, userIds, outer, api.getcorpappid(), null, openChatCallback)) {
      if (useAgentConfig) {
        long finalAgentId = agentId;
        ActivityStackManager2.getInstance().openEnterpriseChat(host.getUI(), finalAgentId, chatName,
            finalUserIds, finalOuter, AppArchNode.of(((JsWebHandler) api).getThirdWebAppid(), api.getBind_corpid()),
            null, null, false, false, 0, "", openChatCallback);
      } else {
        ActivityStackManager2.getInstance().openEnterpriseChat(host.getUI(), agentId, chatName,
            finalUserIds, finalOuter, AppArchNode.of(((JsWebHandler) api).getThirdWebAppid(), api.getBind_corpid()),
            openChatCallback);
      }
    }
  }

  @Override
  public boolean needAsyncPrepare() {
    return true;
  }
}
