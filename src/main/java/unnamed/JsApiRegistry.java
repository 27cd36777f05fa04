package unnamed;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.web.api.IAgentConfigManager;

public class JsApiRegistry {

    /**
     * Each call hands WebJsApiManager a new JsApiRegisterCallback through setJsApiRegister2.
     */
    public static void registerJsApi() {
        WebJsApiManager.getInstance().setJsApiRegister2(new JsApiRegisterCallback());
    }

    public static class JsApiRegisterCallback implements AgentLauncher {

        public JsApiRegisterCallback() {
        }

        @Override
        public void launchAgent(SuperActivity superActivity, ActivityHost activityHost, IAgentConfigManager iAgentConfigManager) {
            // The agent-config interface is added first, then the extra one, so the host receives
            // them in that order.
            activityHost.addJsInterface(new AgentConfigJsInterface(activityHost, superActivity, iAgentConfigManager));
            addSecondaryJsInterface(superActivity, activityHost);
        }

        /**
         * Adds the extra js interface that needs no agent config.
         */
        public void addSecondaryJsInterface(SuperActivity superActivity, ActivityHost activityHost) {
            activityHost.addJsInterface(new ExtraJsInterface(activityHost, superActivity));
        }

    }

}
