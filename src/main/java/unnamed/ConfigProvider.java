package unnamed;

public interface ConfigProvider {
    AppConfig getConfig();

    int getId();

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
    }
}
