// Stand-in for the maker's network/sign-in SDK (not served, not rebuilt): the network messages that
// the mini-program host hands on. Nothing is sent; the messages carry no fields that the host reads.
package com.tencent.ilink.network;

public final class Proto {
    private Proto() {
    }

    public enum IlinkLogLevel {
        kIlinkLogLevelVerbose,
        kIlinkLogLevelDebug,
        kIlinkLogLevelInfo,
        kIlinkLogLevelError,
        kIlinkLogLevelFatal
    }

    /** Where the SDK keeps its files, and the debug network settings. */
    public static final class IlinkStartConfig {
        private String fileDir;
        private int debugNet;
        private String debugIp;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final IlinkStartConfig value = new IlinkStartConfig();

            public Builder setFileDir(String fileDir) {
                value.fileDir = fileDir;
                return this;
            }

            public Builder setDebugNet(int debugNet) {
                value.debugNet = debugNet;
                return this;
            }

            public Builder setDebugIp(String debugIp) {
                value.debugIp = debugIp;
                return this;
            }

            public IlinkStartConfig build() {
                return value;
            }
        }
    }

    public static final class IlinkRequestInfo {
    }

    public static final class IlinkC2CUpload {
    }

    public static final class IlinkSmcBaseInfo {
    }

    public static final class IlinkKvReportInfo {
    }

    public static final class IlinkKvVersionInfo {
    }

    public static final class IlinkKvLogStrategyInfo {
    }

    public static final class IlinkKvTaskStrategyInfo {
    }

    public static final class IlinkKvCmdStrategyInfo {
    }

    public static final class IlinkStatisticsInfo {
    }

    public static final class IlinkUploadLog {
    }
}
