package unnamed;

import java.util.Map;

public interface ConfigProvider {
    AppConfig getConfig();

    int getId();

    /** The talk room's group and session (TalkRoomContext logs them). */
    long getGroupId();

    long getSessionId();

    /** Registers for the app commands the server syncs to the talk-room engine. */
    void registerCallback(ConfigCallback callback);

    boolean isOpusEnabled();

    /** The engine's howling-suppression mode. */
    int getHowlSuprMode();

    /** The engine features this client has. */
    int getAbility();

    int getClientId();

    interface ConfigCallback {
        void onAppCmdUpdate(int synctype, Map<String, Long> appcmd);
    }

    /**
     * Returns one shared default AppConfig on every call, with id 0.
     */
    final class DefaultConfigProvider implements ConfigProvider {
        public final AppConfig config = new AppConfig.Builder().build();

        @Override
        public AppConfig getConfig() {
            return this.config;
        }

        @Override
        public int getId() {
            return 0;
        }

        /** No talk room: group and session 0. */
        @Override
        public long getGroupId() {
            return 0L;
        }

        @Override
        public long getSessionId() {
            return 0L;
        }

        /** No server syncs app commands to the default config, so none is ever delivered. */
        @Override
        public void registerCallback(ConfigCallback callback) {
        }

        @Override
        public boolean isOpusEnabled() {
            return false;
        }

        @Override
        public int getHowlSuprMode() {
            return 0;
        }

        @Override
        public int getAbility() {
            return 0;
        }

        @Override
        public int getClientId() {
            return 0;
        }
    }
}
