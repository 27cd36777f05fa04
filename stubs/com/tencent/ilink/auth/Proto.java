// Stand-in for the maker's network/sign-in SDK (a sign-in service, not rebuilt): the login messages.
package com.tencent.ilink.auth;

public final class Proto {
    private Proto() {
    }

    public enum IlinkLoginStatus {
        /** No user is signed in, and none can be: the stand-in reaches no server. */
        kIlinkNotLogin,
        kIlinkRequireAutoLogin
    }

    public enum IlinkLoginType {
        kIlinkLoginTypeAuto,
        kIlinkLoginTypeThirdApp
    }

    public static final class IlinkLoginRequest {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public IlinkLoginRequest build() {
                return new IlinkLoginRequest();
            }
        }
    }

    /** The signed-in user: status, uin and user name. */
    public static final class IlinkUserInfo {
        private final IlinkLoginStatus loginStatus;
        private final long uin;
        private final String username;

        public IlinkUserInfo(IlinkLoginStatus loginStatus, long uin, String username) {
            this.loginStatus = loginStatus;
            this.uin = uin;
            this.username = username;
        }

        public IlinkLoginStatus getLoginStatus() {
            return loginStatus;
        }

        public long getUin() {
            return uin;
        }

        public String getUsername() {
            return username;
        }
    }
}
