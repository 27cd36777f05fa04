package unnamed;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.web.AgentConfigManager;
import com.tencent.wework.common.web.api.IAgentConfigManager;

public class JsApiRegistry {

    /** The register that the web component (IWeb.setJsApiRegister) was given. */
    public static JsApiRegister register;

    /** The agent launcher that the web component (IWeb.setJsApiRegister2) was given. */
    public static AgentLauncher register2;

    /**
     * Each call hands the web component a new JsApiRegisterCallback through setJsApiRegister2.
     */
    public static void registerJsApi() {
        WebNavigator.get().setJsApiRegister2(new JsApiRegisterCallback());
    }

    public static void setRegister(JsApiRegister jsApiRegister) {
        register = jsApiRegister;
    }

    public static void setRegister2(AgentLauncher launcher) {
        register2 = launcher;
    }

    /**
     * Called by a web page as it sets up its JS APIs: each part that was handed in adds its own.
     */
    public static void register(SuperActivity superActivity, ActivityHost activityHost, IAgentConfigManager agentConfigManager) {
        if (register != null) {
            register.register(superActivity, activityHost, agentConfigManager);
        }
        if (register2 != null) {
            register2.launchAgent(superActivity, activityHost, agentConfigManager);
        }
    }

    public static class JsApiRegisterCallback implements AgentLauncher {

        public JsApiRegisterCallback() {
        }

        @Override
        public void launchAgent(SuperActivity superActivity, ActivityHost activityHost, IAgentConfigManager iAgentConfigManager) {
            // The agent-config interface is added first, then the extra one, so the host receives
            // them in that order. The agent-config interface is openEnterpriseChat in its agent
            // config form (the one the web page itself adds with its AgentConfigManager).
            activityHost.addJsInterface(new OpenEnterpriseChatJsInterface(activityHost, superActivity,
                    (AgentConfigManager) iAgentConfigManager));
            addSecondaryJsInterface(superActivity, activityHost);
        }

        /**
         * Adds the extra js interface that needs no agent config.
         */
        public void addSecondaryJsInterface(SuperActivity superActivity, ActivityHost activityHost) {
            activityHost.addJsInterface(new EnterMeetingJsApi(activityHost, superActivity));
        }

    }

}
