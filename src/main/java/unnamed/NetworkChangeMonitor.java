/*
 * Detects changes in the device's active network and in VPN connectivity by comparing each new
 * reading from ConnectivityManager with the snapshot stored by the previous call.
 * checkNetworkChanged classifies the active network as not connected (1), Wi-Fi (2) or another
 * connected type (3), compares it with the stored type and details, then stores the new reading.
 * checkVpnChanged does the same for the VPN network, with 1 for not connected and 2 for connected.
 * A stored -1 means there is no reading yet, so the first successful reading is recorded without
 * being reported as a change. Both checks are synchronized on the instance, so each
 * read-compare-store runs as one step.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;

public class NetworkChangeMonitor {
    private static final String TAG = "NetworkChangeMgr";
    /**
     * Snapshot from the last checkNetworkChanged; null before the first call and after any failed
     * reading.
     */
    public NetworkInfo lastNetworkInfo = null;
    public WifiInfo lastWifiInfo = null;
    /**
     * 1, 2 or 3 as classified in checkNetworkChanged, or -1 before the first call.
     */
    public int lastNetType = -1;
    /**
     * 1 when the VPN is absent or disconnected, 2 when it is connected, -1 before the first check.
     */
    public int lastVpnType = -1;

    /**
     * Builds a log fragment from the Wi-Fi details. Tx and Rx speeds are added only on API 29 and
     * later, where those getters exist. A null argument yields the text null.
     */
    public final String describeWifiInfo(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        builder.append(", Supplicant state: ");
        builder.append(wifiInfo.getSupplicantState());
        builder.append(", Link speed: ");
        builder.append(wifiInfo.getLinkSpeed());
        if (Build.VERSION.SDK_INT >= 29) {
            builder.append(", Tx Link speed: ");
            builder.append(wifiInfo.getTxLinkSpeedMbps());
        }
        if (Build.VERSION.SDK_INT >= 29) {
            builder.append(", Rx Link speed: ");
            builder.append(wifiInfo.getRxLinkSpeedMbps());
        }
        builder.append(", Frequency:  ");
        builder.append(wifiInfo.getFrequency());
        builder.append(", Net ID: ");
        builder.append(wifiInfo.getNetworkId());
        return builder.toString();
    }

    /**
     * Answers from the last stored classification, not from a live query, so it is current only
     * after checkNetworkChanged has run.
     */
    public boolean isWifiType() {
        return this.lastNetType == 2;
    }

    /**
     * Returns true when the network differs from the previous call's snapshot; when checkBSSID is
     * true, a change of access point within the same SSID also counts. Readings that cannot be
     * taken (no ConnectivityManager, no active network, or any exception) reset the snapshot to
     * not connected and report a change.
     */
    public synchronized boolean checkNetworkChanged(boolean checkBSSID) {
        try {
            // connectivity is the Context.CONNECTIVITY_SERVICE name.
            ConnectivityManager conn = (ConnectivityManager) WwUtil.context.getSystemService("connectivity");
            if (conn == null) {
                Logger7.error(TAG, "can't get ConnectivityManager");
                this.lastNetType = 1;
                this.lastWifiInfo = null;
                this.lastNetworkInfo = null;
                return true;
            }
            NetworkInfo currNetworkInfo = conn.getActiveNetworkInfo();
            if (currNetworkInfo == null) {
                Logger7.error(TAG, "currNetworkInfo is null");
                this.lastNetType = 1;
                this.lastWifiInfo = null;
                this.lastNetworkInfo = null;
                return true;
            }
            // 1: not connected, 2: wifi, 3: other connected network
            WifiInfo currWifiInfo;
            int currNetType;
            if (!currNetworkInfo.isConnected()) {
                currWifiInfo = null;
                currNetType = 1;
            } else if (currNetworkInfo.getType() == 1) {
                currWifiInfo = WifiAddressUtil.getWifiInfo((WifiManager) WwUtil.context.getSystemService("wifi"));
                currNetType = 2;
            } else {
                currNetType = 3;
                currWifiInfo = null;
            }
            Logger7.log(4, TAG, "NetworkChangeMgr currNetType: " + currNetType + ", lastNetType: " + this.lastNetType + ", currNetworkInfo: " + currNetworkInfo + ", currWifiInfo: " + describeWifiInfo(currWifiInfo) + ", lastWifiInfo: " + describeWifiInfo(this.lastWifiInfo) + ", lastActiveNetworkInfo: " + this.lastNetworkInfo);
            int lastType = this.lastNetType;
            boolean isChanged;
            // A type change is reported, except on the first reading, when lastNetType is still
            // -1.
            if (currNetType != lastType) {
                isChanged = lastType != -1;
            } else if (currNetType == 1) {
                NetworkInfo lastInfo = this.lastNetworkInfo;
                boolean changed = lastInfo != null && lastInfo.getType() != currNetworkInfo.getType();
                isChanged = this.lastNetworkInfo == null || changed;
            } else if (currNetType == 2) {
                // Missing Wi-Fi details on either side cannot be compared, so they count as a
                // change.
                if (currWifiInfo == null) {
                    isChanged = true;
                } else if (this.lastWifiInfo == null) {
                    isChanged = true;
                } else {
                    // With checkBSSID false, both BSSIDs are empty strings and the test below
                    // skips them.
                    String lastWifiInfoBSSID = checkBSSID ? WifiAddressUtil.getBssid(this.lastWifiInfo) : "";
                    String currWifiInfoBSSID = checkBSSID ? WifiAddressUtil.getBssid(currWifiInfo) : "";
                    String lastWifiInfoSSID = WifiAddressUtil.getSsid(this.lastWifiInfo);
                    String currWifiInfoSSID = WifiAddressUtil.getSsid(currWifiInfo);
                    int lastWifiInfoNetId = this.lastWifiInfo.getNetworkId();
                    int currWifiInfoNetId = currWifiInfo.getNetworkId();
                    // Any empty or differing BSSID (when checked) or SSID, or a different network
                    // id, counts as a change.
                    if ((checkBSSID && (TextUtils.isEmpty(lastWifiInfoBSSID) || TextUtils.isEmpty(currWifiInfoBSSID) || !lastWifiInfoBSSID.equals(currWifiInfoBSSID))) || TextUtils.isEmpty(lastWifiInfoSSID) || TextUtils.isEmpty(currWifiInfoSSID) || !lastWifiInfoSSID.equals(currWifiInfoSSID) || lastWifiInfoNetId != currWifiInfoNetId) {
                        Logger7.log(4, TAG, "lastWifiInfoBSSID: " + lastWifiInfoBSSID + ", currWifiInfoBSSID: " + currWifiInfoBSSID + ", lastWifiInfoSSID: " + lastWifiInfoSSID + ", currWifiInfoSSID: " + currWifiInfoSSID);
                        isChanged = true;
                    } else {
                        Logger7.debug(TAG, "NetworkChangeMgr currWifiInfo is same");
                        isChanged = false;
                    }
                }
            } else {
                NetworkInfo lastInfo = this.lastNetworkInfo;
                if (lastInfo != null && lastInfo.getExtraInfo() != null && currNetworkInfo.getExtraInfo() != null && this.lastNetworkInfo.getExtraInfo().equals(currNetworkInfo.getExtraInfo()) && this.lastNetworkInfo.getSubtype() == currNetworkInfo.getSubtype() && this.lastNetworkInfo.getType() == currNetworkInfo.getType()) {
                    Logger7.info(TAG, "NetworkChangeMgr currNetworkInfo has getExtraInfo is same");
                    isChanged = false;
                } else if (lastInfo != null && lastInfo.getExtraInfo() == null && currNetworkInfo.getExtraInfo() == null && this.lastNetworkInfo.getSubtype() == currNetworkInfo.getSubtype() && this.lastNetworkInfo.getType() == currNetworkInfo.getType()) {
                    Logger7.info(TAG, "NetworkChangeMgr currNetworkInfo no has getExtraInfo is same");
                    isChanged = false;
                } else {
                    Logger7.log(4, TAG, "last extraInfo: " + this.lastNetworkInfo.getExtraInfo() + ", cur extraInfo: " + currNetworkInfo.getExtraInfo() + ", last subtype: " + this.lastNetworkInfo.getSubtype() + ", cur subtype: " + currNetworkInfo.getSubtype() + ", last type: " + this.lastNetworkInfo.getType() + ", cur type: " + currNetworkInfo.getType());
                    isChanged = true;
                }
            }
            // The snapshot is replaced only after the comparison, so the next call compares
            // against this reading.
            this.lastNetType = currNetType;
            this.lastWifiInfo = currWifiInfo;
            this.lastNetworkInfo = currNetworkInfo;
            return isChanged;
        } catch (Exception ex) {
            Logger7.error(TAG, ex);
            this.lastNetType = 1;
            this.lastWifiInfo = null;
            this.lastNetworkInfo = null;
            return true;
        }
    }

    /**
     * Returns true only when the VPN state has moved between disconnected and connected since the
     * last known reading. Unlike checkNetworkChanged, a missing ConnectivityManager or VPN
     * NetworkInfo returns false while still storing 1. A later connected reading is then reported
     * as a change.
     */
    public synchronized boolean checkVpnChanged() {
        boolean isChange = false;
        ConnectivityManager conn = (ConnectivityManager) WwUtil.context.getSystemService("connectivity");
        if (conn == null) {
            Logger7.error(TAG, "isVpnChange can't get ConnectivityManager");
            this.lastVpnType = 1;
            return false;
        }
        // 17 is ConnectivityManager.TYPE_VPN
        NetworkInfo curVpnNetworkInfo = conn.getNetworkInfo(17);
        if (curVpnNetworkInfo == null) {
            Logger7.error(TAG, "isVpnChange curVpnNetworkInfo is null");
            this.lastVpnType = 1;
            return false;
        }
        int currVpnType = 1;
        if (curVpnNetworkInfo.isConnected()) {
            currVpnType = 2;
        }
        Object[] logArgs = new Object[4];
        logArgs[0] = "isVpnChange currVpnType:";
        logArgs[1] = Integer.valueOf(currVpnType);
        logArgs[2] = "lastVpnType:";
        logArgs[3] = Integer.valueOf(this.lastVpnType);
        Logger7.debug(TAG, logArgs);
        int lastVpnState = this.lastVpnType;
        // A first reading (stored value -1) is recorded without being reported; a stored 1 and a
        // current 2, for example, report true.
        if (!(currVpnType == lastVpnState || lastVpnState == -1)) {
            isChange = true;
        }
        this.lastVpnType = currVpnType;
        return isChange;
    }
}
