package unnamed;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.web.api.IAgentConfigManager;

public class JsApiRegistry {

    /** The agent launcher that the web component (IWeb.setJsApiRegister2) was given. */
    public static AgentLauncher register2;

    /**
     * Each call hands the web component a new JsApiRegisterCallback through setJsApiRegister2.
     */
    public static void registerJsApi() {
        WebNavigator.get().setJsApiRegister2(new JsApiRegisterCallback());
    }

    public static void setRegister2(AgentLauncher launcher) {
        register2 = launcher;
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
