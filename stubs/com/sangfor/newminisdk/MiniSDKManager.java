package com.sangfor.newminisdk;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.sangfor.newminisdk.interfaces.SFVpnResultCallBack;
import com.sangfor.newminisdk.interfaces.SFVpnStatusCallBack;

/**
 * Stand-in for the VPN vendor's mini SDK (not served by any registry). The VPN tunnel is a device
 * service of the vendor's VPN app and is not rebuilt here: this plain stand-in lets the app's code
 * run. startVPN hands the login request to the VPN app when it is installed (else answers 2, not
 * installed); the VPN app answers through the request's source scheme, which the app hands back to
 * processVpnResult; a result of 0 marks that address online for isVpnOnline.
 */
public class MiniSDKManager {

    /** The vendor's VPN app, which holds the tunnel. */
    public static final String VPN_APP_PACKAGE = "com.sangfor.ssl.miniconnect";

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_PENDING = -1;
    public static final int RESULT_NOT_INSTALLED = 2;

    private static final MiniSDKManager INSTANCE = new MiniSDKManager();

    /** The gateway address of the VPN that the VPN app last reported up; null while none is. */
    private String onlineAddress;
    private SFVpnAuthBuilder pendingRequest;
    private SFVpnResultCallBack pendingCallback;

    public static MiniSDKManager getInstance() {
        return INSTANCE;
    }

    /** Answers onLine when the VPN app last reported the request's gateway address up. */
    public void isVpnOnline(SFVpnAuthBuilder request, SFVpnStatusCallBack callback) {
        boolean online;
        synchronized (this) {
            online = onlineAddress != null && onlineAddress.equals(request.getVpnAddress());
        }
        if (online) {
            callback.onLine();
        } else {
            callback.offLine();
        }
    }

    /**
     * Starts the VPN app with the request; the callback gets the VPN app's answer through
     * processVpnResult. A later start replaces a pending one.
     */
    public void startVPN(Context context, SFVpnAuthBuilder request, SFVpnResultCallBack callback) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(VPN_APP_PACKAGE);
        if (launch == null) {
            callback.response(RESULT_NOT_INSTALLED, "vpn app not installed", null);
            return;
        }
        launch.putExtra("vpnAddress", request.getVpnAddress());
        launch.putExtra("sourceScheme", request.getSourceScheme());
        launch.putExtra("authType", request.getAuthType());
        launch.putExtra("authInfo", request.getAuthInfo());
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        synchronized (this) {
            pendingRequest = request;
            pendingCallback = callback;
        }
        try {
            context.startActivity(launch);
        } catch (ActivityNotFoundException e) {
            synchronized (this) {
                pendingRequest = null;
                pendingCallback = null;
            }
            callback.response(RESULT_NOT_INSTALLED, "vpn app not installed", null);
        }
    }

    /**
     * The VPN app's answer (resultCode, message and authMessage in the query) to the pending start.
     * An answer without a number in resultCode, or with no start pending, is dropped.
     */
    public void processVpnResult(Uri uri) {
        int resultCode;
        try {
            resultCode = Integer.parseInt(uri.getQueryParameter("resultCode"));
        } catch (NumberFormatException e) {
            return;
        }
        SFVpnResultCallBack callback;
        synchronized (this) {
            callback = pendingCallback;
            if (callback == null) {
                return;
            }
            if (resultCode == RESULT_SUCCESS) {
                onlineAddress = pendingRequest.getVpnAddress();
            } else if (resultCode != RESULT_PENDING && onlineAddress != null
                    && onlineAddress.equals(pendingRequest.getVpnAddress())) {
                onlineAddress = null;
            }
            if (resultCode != RESULT_PENDING) {
                pendingRequest = null;
                pendingCallback = null;
            }
        }
        callback.response(resultCode, uri.getQueryParameter("message"), uri.getQueryParameter("authMessage"));
    }
}
