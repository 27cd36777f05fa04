package com.sangfor.newminisdk;

/**
 * Stand-in for the VPN vendor's mini SDK (not served by any registry): one VPN login request, the
 * gateway address, the scheme the VPN app answers to, and the kind and proof of the login.
 */
public class SFVpnAuthBuilder {
    private final String vpnAddress;
    private final String sourceScheme;
    private final String authType;
    private final String authInfo;

    private SFVpnAuthBuilder(Builder builder) {
        this.vpnAddress = builder.vpnAddress;
        this.sourceScheme = builder.sourceScheme;
        this.authType = builder.authType;
        this.authInfo = builder.authInfo;
    }

    public String getVpnAddress() {
        return vpnAddress;
    }

    public String getSourceScheme() {
        return sourceScheme;
    }

    public String getAuthType() {
        return authType;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public static class Builder {
        private String vpnAddress;
        private String sourceScheme;
        private String authType;
        private String authInfo;

        public Builder vpnAddress(String vpnAddress) {
            this.vpnAddress = vpnAddress;
            return this;
        }

        public Builder sourceScheme(String sourceScheme) {
            this.sourceScheme = sourceScheme;
            return this;
        }

        public Builder authType(String authType) {
            this.authType = authType;
            return this;
        }

        public Builder authInfo(String authInfo) {
            this.authInfo = authInfo;
            return this;
        }

        public SFVpnAuthBuilder build() {
            return new SFVpnAuthBuilder(this);
        }
    }
}
