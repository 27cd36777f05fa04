package com.sangfor.newminisdk.interfaces;

/**
 * Stand-in for the VPN vendor's mini SDK (not served by any registry): the answer to
 * MiniSDKManager.startVPN. resultCode 0 is a VPN that came up, 2 a VPN app that is not installed,
 * -1 a start still under way; any other code is a failed login.
 */
public interface SFVpnResultCallBack {
    void response(int resultCode, String message, String authMessage);
}
