// Stand-in for the maker's network/sign-in SDK (not served, not rebuilt): the auth and log settings.
package com.tencent.ilink.base;

import com.tencent.ilink.network.Proto.IlinkLogLevel;

public final class Proto {
    private Proto() {
    }

    public static final class IlinkAuthConfig {
        private int sessionType;
        private int sessionModuleType;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final IlinkAuthConfig value = new IlinkAuthConfig();

            public Builder setSessionType(int sessionType) {
                value.sessionType = sessionType;
                return this;
            }

            public Builder setSessionModuleType(int sessionModuleType) {
                value.sessionModuleType = sessionModuleType;
                return this;
            }

            public IlinkAuthConfig build() {
                return value;
            }
        }
    }

    public static final class IlinkLogConfig {
        private IlinkLogLevel level;
        private boolean customLog;
        private boolean enableConsole;
        private boolean enableFilter;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final IlinkLogConfig value = new IlinkLogConfig();

            public Builder setLevel(IlinkLogLevel level) {
                value.level = level;
                return this;
            }

            public Builder setCustomLog(boolean customLog) {
                value.customLog = customLog;
                return this;
            }

            public Builder setEnableConsole(boolean enableConsole) {
                value.enableConsole = enableConsole;
                return this;
            }

            public Builder setEnableFilter(boolean enableFilter) {
                value.enableFilter = enableFilter;
                return this;
            }

            public IlinkLogConfig build() {
                return value;
            }
        }
    }
}
