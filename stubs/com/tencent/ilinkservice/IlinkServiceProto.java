// Stand-in for the maker's device-login SDK (not rebuilt): its start parameters.
package com.tencent.ilinkservice;

public final class IlinkServiceProto {
    private IlinkServiceProto() {
    }

    public static final class InitParameter {
        private int productId;
        private String deviceId = "";
        private String deviceSignature = "";
        private int signatureVersion;
        private int debugNet;
        private int runningMode;

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final InitParameter value = new InitParameter();

            public Builder setProductId(int productId) {
                value.productId = productId;
                return this;
            }

            public Builder setDeviceId(String deviceId) {
                value.deviceId = deviceId;
                return this;
            }

            public Builder setDeviceSignature(String deviceSignature) {
                value.deviceSignature = deviceSignature;
                return this;
            }

            public Builder setSignatureVersion(int signatureVersion) {
                value.signatureVersion = signatureVersion;
                return this;
            }

            public Builder setDebugNet(int debugNet) {
                value.debugNet = debugNet;
                return this;
            }

            public Builder setRunningMode(int runningMode) {
                value.runningMode = runningMode;
                return this;
            }

            public InitParameter build() {
                return value;
            }
        }
    }
}
