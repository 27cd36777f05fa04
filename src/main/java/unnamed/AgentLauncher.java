/*
 * Declares one hook that launches an agent from an activity, its host and a config manager.
 */
package unnamed;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.web.api.IAgentConfigManager;

public interface AgentLauncher {
    void launchAgent(SuperActivity superActivity, ActivityHost activityHost, IAgentConfigManager agentConfigManagerImpl);
}
