package com.sangfor.newminisdk.interfaces;

/**
 * Stand-in for the VPN vendor's mini SDK (not served by any registry): the answer to
 * MiniSDKManager.isVpnOnline, whether the VPN for the asked address is up.
 */
public interface SFVpnStatusCallBack {
    void onLine();

    void offLine();
}
