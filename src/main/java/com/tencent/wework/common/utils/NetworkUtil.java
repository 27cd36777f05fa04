/*
 * Answers questions about the device's current network for the rest of the app. It reports whether
 * the device is on Wi-Fi, connected, validated or on a given mobile generation. It also reads the
 * IP, gateway, MAC, BSSID and SSID, and tests whether a TCP connect to a fixed host succeeds. Most
 * methods fetch system services through WwUtil.appContext, some through a caller's Context, and
 * each call queries the system afresh with nothing cached. Failures are mostly absorbed: methods
 * log and return false, -1, null or an empty string rather than throw, and integer IPv4 addresses
 * from the Wi-Fi APIs are read low byte first.
 */
package com.tencent.wework.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MeetingPatterns;
import unnamed.Logger5;
import unnamed.ValueCallback2;
import unnamed.Logger;
import unnamed.WifiAddressUtil;
import unnamed.Pair3;
import unnamed.StringUtil;

public final class NetworkUtil {
    /**
     * Shared process-wide state of the logical long link, starting as NOT_CONNECTED; no method in
     * this class reads or sets it.
     */
    public static LogicLongLinkState longLinkState = LogicLongLinkState.NOT_CONNECTED;

    public enum LogicLongLinkState {
        // 1.未连接
        NOT_CONNECTED,
        // 2.已连接
        CONNECTED,
        // 3.连接中
        CONNECTING
    }

    /**
     * type为NetworkUtil.getNetworkType()的结果
     */
    public static boolean isWifiType(int type) {
        // Only 0, the Wi-Fi code from getNetworkType, counts; -1 for no active network or an error
        // gives false.
        return type == 0;
    }

    public static boolean isWifi(Context context) {
        // Looks only at the active network, so it is false when Wi-Fi is connected but another
        // network is active, unlike isWifiConnected.
        return isWifiType(getNetworkType(context));
    }

    /** A fast network: Wi-Fi, or 4G on mobile (2G and 3G are slow). */
    public static boolean isFastNetwork() {
        // Because isWifiConnected checks the Wi-Fi network itself rather than the active one, a
        // connected Wi-Fi makes this true even while mobile data is active; the 4G test uses the
        // app-wide context.
        return isWifiConnected() || is4G(WwUtil.appContext);
    }

    public static boolean isWifiConnected() {
        try {
            // A null manager or a null Wi-Fi NetworkInfo throws inside the try and ends as false.
            final ConnectivityManager cm = (ConnectivityManager) WwUtil.appContext
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo wifiNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wifiNetInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    public static String intToIpAddress(int ipAddress) {
        return new StringBuffer().append(ipAddress & 0xff).append('.')
                .append(ipAddress >> 8 & 0xff).append('.').append(ipAddress >> 16 & 0xff).append('.')
                .append(ipAddress >> 24 & 0xff).toString();
    }

    /**
     * 检查Wifi是否打开（且已获取到IP地址）
     */
    public static boolean isWifiOn() {
        boolean isWifiOn = false;
        try {
            WifiManager wifiManager = (WifiManager) WwUtil.appContext.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return isWifiOn;
            }
            WifiInfo wifiinfo = WifiAddressUtil.getConnectionInfo(wifiManager);
            // Stays 0 when there is no connection info, which makes the check below report Wi-Fi
            // off.
            int ipInt = 0;
            if (wifiinfo != null) {
                // 获取32位整型IP地址
                ipInt = WifiAddressUtil.getIpAddress(wifiinfo);
            }
            // Both conditions are needed because Wi-Fi can be enabled while not associated, in
            // which case the address is still 0.
            if (wifiManager.isWifiEnabled() && ipInt != 0) {
                Logger.d("WwLog", "**** WIFI is on");
                isWifiOn = true;
            } else {
                isWifiOn = false;
            }
        } catch (SecurityException e) {
            isWifiOn = false;
            e.printStackTrace();
        } catch (Throwable e) {
            isWifiOn = false;
            e.printStackTrace();
        }

        return isWifiOn;
    }

    /**
     * 通过wlan0网络接口获取mac地址
     */
    public static String getMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the first interface named wlan0, in any letter case, is used; with none,
                // the loop ends and an empty string is returned.
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    byte[] mac = WifiAddressUtil.getMacAddress(intf);
                    if (mac == null) {
                        return "";
                    }

                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        // Formatting a byte with %02X gives two hex digits even for negative
                        // bytes, e.g. bytes 0A and FF build 0A:FF:, which becomes 0a:ff after the
                        // trailing colon is cut and the text lowercased.
                        buf.append(String.format("%02X:", aMac));
                    }
                    // An empty address array leaves the buffer empty, so the cut is skipped and
                    // the result is an empty string.
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString().toLowerCase();
                }
            }
        } catch (Exception e) {
            Logger5.m("NetworkUtil", "getAdressMacByInterface", e);
        }
        return "";
    }

    public static
    @NonNull
    String getBssid() {
        // Starts empty and a null BSSID is replaced below, so the result is never null, even when
        // the lookup throws.
        String bssid = "";
        try {
            Object object = WwUtil.appContext.getSystemService(Context.WIFI_SERVICE);
            bssid = WifiAddressUtil.getBssid(WifiAddressUtil.getConnectionInfo((WifiManager) object));
            if (bssid == null) {
                bssid = "";
            }
        } catch (Throwable e) {
            Logger.j("NetworkUtil", "NetworkUtil.getBSSID exception: " + e);
        }
        Logger.j("NetworkUtil", "NetworkUtil.getBSSID " + bssid);
        return bssid;
    }

    /**
     * 获取不到时，返回null
     */
    public static ConnectivityManager getConnectivityManager() {
        // Only logs a null manager and still returns it; callers must handle null.
        ConnectivityManager connectivityManager = (ConnectivityManager) WwUtil.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Logger.v("getSystemService(Context.CONNECTIVITY_SERVICE) null");
        }
        return connectivityManager;
    }

    /**
     * 通过WifiManager获取DhcpInfo
     */
    public static DhcpInfo getDhcpInfo2() {
        // No null check or catch here, so any failure propagates to the caller.
        return WwUtil.getWifiManager().getDhcpInfo();
    }

    public static String getGatewayIp() {
        DhcpInfo dhcpInfo = getDhcpInfo2();
        if (dhcpInfo != null) {
            return intToIpAddress(dhcpInfo.gateway);
        }
        return "";
    }

    /**
     * 读取/proc/net/arp，按网关IP查找对应行，取出网关的mac地址。
     * 遇到空行或文件结束时停止查找。
     */
    public static String getGatewayMacAddress() {
        String macAddress = "";
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader("/proc/net/arp"));
            // Fetched once so every table line is compared against the same gateway string.
            String gatewayIp = getGatewayIp();
            String line;
            // readLine returns null at end of file and TextUtils.isEmpty treats null and an empty
            // line alike, so either ends the scan; a blank line before the gateway's row leaves
            // the result empty.
            while (!TextUtils.isEmpty(line = br.readLine())) {
                String ip = MeetingPatterns.extractIp(line);
                // Only the first line whose extracted address equals the gateway is used.
                if (TextUtils.equals(WwUtil.trimmed(ip), gatewayIp)) {
                    macAddress = MeetingPatterns.extractMac(line);
                    macAddress = WwUtil.trimmed(macAddress);
                    break;
                }
            }
            // The log puts the table value beside the address the Wi-Fi API reports; it does not
            // change the return value.
            Logger.j("NetworkUtil", "NetworkUtil.getGatewayMacAddress " + macAddress + " api get: "
                                    + WifiAddressUtil.getWifiMacAddress(WifiAddressUtil.getConnectionInfo(WwUtil.getWifiManager())));
        } catch (Exception e) {
            Logger.v("NetworkUtil", "getGatewayMacAddress", "open", e);
        } finally {
            // Closing in finally releases the file even when reading or the gateway lookup throws;
            // a failed close is only logged.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    Logger.v("NetworkUtil", "getGatewayMacAddress", "close", e);
                }
            }
        }
        return macAddress;
    }

    /**
     * 当前连接wifi的DHCP的ip地址
     * 其他场景（移动、以太网）默认所有接口的ip地址
     */
    public static String getIpAddress(Context context, Boolean wifiZeroIpSoTryOther, ValueCallback2<String> onError) {
        try {
            String ip = "";

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager.isWifiEnabled()) {
                WifiInfo wifiinfo = WifiAddressUtil.getConnectionInfo(wifiManager);
                int ipAdress = 0;
                if (wifiinfo != null) {
                    ipAdress = WifiAddressUtil.getIpAddress(wifiinfo);
                }
                // A zero Wi-Fi address, meaning none assigned yet, or the caller's request to look
                // past Wi-Fi both lead to the interface scan.
                if (ipAdress == 0 || wifiZeroIpSoTryOther) {
                    ip = getLocalIpAddress(new ValueCallback2<String>() {
                        @Override
                        public void onValue(String msg) {
                            // Scan error codes pass through unchanged when the caller asked for
                            // the scan, and get the wifi_ip_is_0_ prefix when a zero address
                            // forced it, e.g. get_ip_address_none becomes
                            // wifi_ip_is_0_get_ip_address_none.
                            if (onError != null) {
                                if (wifiZeroIpSoTryOther) {
                                    onError.onValue(msg);
                                } else {
                                    onError.onValue("wifi_ip_is_0_" + StringUtil.toStringSafe(msg));
                                }
                            }
                        }
                    });
                } else {
                    // A nonzero address is formatted low byte first, e.g. 0x6401A8C0 gives
                    // 192.168.1.100.
                    ip = StringUtil.toStringSafe(formatIpAddress(ipAdress));
                }
                return ip;
            }
            // With Wi-Fi disabled, as on mobile or ethernet, the scan runs directly and its error
            // codes reach the caller unprefixed.
            return getLocalIpAddress(onError);
        } catch (Throwable e) {
            Logger5.E("NetworkUtil", "getIpAddress", e);
            // Any throw above, such as a null Wi-Fi manager, is reported as get_ip_address_crash1
            // and yields an empty string.
            if (onError != null) {
                onError.onValue("get_ip_address_crash1");
            }
        }
        return "";
    }

    public static String getLocalIpAddress(ValueCallback2<String> onError) {
        // first holds the preferred wlan0 address and second the fallback from other interfaces;
        // both start empty so the final choice can test for emptiness.
        Pair3<String, String> ipAddressPair = new Pair3<>("", "");
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // 记录所有网络地址，取不到ip时写入日志
            List<String> allHostAddress = new ArrayList<>();
            for (NetworkInterface intf : interfaces) {
                if (intf == null) {
                    continue;
                }
                List<InetAddress> addresses = Collections.list(intf.getInetAddresses());
                for (InetAddress inetAddress : addresses) {
                    if (inetAddress == null) {
                        continue;
                    }
                    String hostAddress = StringUtil.toStringSafe(inetAddress.getHostAddress());
                    // Loopback and link-local addresses are never candidates and only IPv4 is
                    // kept, so a device with only IPv6 global addresses gets an empty result.
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                        if (inetAddress instanceof Inet4Address) {
                            // Only the first qualifying IPv4 address on an interface whose display
                            // name starts with wlan0 fills first; any later one, even from wlan0,
                            // goes to second, which also keeps only its first value.
                            if (StringUtil.startsWithIgnoreCase(intf.getDisplayName(), "wlan0")
                                    && TextUtils.isEmpty(ipAddressPair.first)) {
                                ipAddressPair.first = hostAddress;
                            } else {
                                if (TextUtils.isEmpty(ipAddressPair.second)) {
                                    ipAddressPair.second = hostAddress;
                                }
                            }
                        }
                    }
                    // Every address, skipped or not, is collected so the failure log shows what
                    // the device had.
                    allHostAddress.add(hostAddress);
                }
            }
            // The error code and the address log are both emitted only when a callback is given.
            if (StringUtil.isBlankOrWhitespace(ipAddressPair.first) && StringUtil.isBlankOrWhitespace(ipAddressPair.second)) {
                if (onError != null) {
                    onError.onValue("get_ip_address_none");
                    Logger5.E("NetworkUtil", "getIpAddress", allHostAddress);
                }
            }
        } catch (Exception e) {
            Logger5.E("NetworkUtil", "getIpAddress", e);
            if (onError != null) {
                // After an exception, whatever was collected before it is still returned below.
                onError.onValue("get_ip_address_crash2");
            }
        }
        // Prefers the wlan0 address, otherwise the other-interface address, which may be empty.
        return TextUtils.isEmpty(ipAddressPair.first) ? ipAddressPair.second : ipAddressPair.first;
    }

    /**
     * 获取网络类型，区分wifi和移动网络
     *
     * @return 0: wifi / 1: uninet / 2: uniwap / 3: 3gwap / 4: 3gnet /
     * 5: cmwap / 6: cmnet / 7: ctwap / 8: ctnet /
     * 9: 未识别 / 10: LTE / -1: 未知 (error)
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }

        ConnectivityManager conMan = null;
        try {
            conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Throwable e) {
            return -1;
        }

        if (conMan == null) {
            return -1;
        }
        // Only the active network is classified; with none active the result is -1.
        NetworkInfo activeNetInfo = conMan.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return -1;
        }
        if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return 0;
        }
        Logger.d("NetworkUtil", "activeNetInfo extra=%s, type=%d",
                activeNetInfo.getExtraInfo(), activeNetInfo.getType());
        // For non-Wi-Fi networks the extra info, matched case-insensitively against fixed labels,
        // picks the code; a null extra info or an unmatched label gives 9.
        if (activeNetInfo.getExtraInfo() == null) {
            return 9;
        }
        if (activeNetInfo.getExtraInfo().equalsIgnoreCase("uninet")) {
            return 1;
        } else if (activeNetInfo.getExtraInfo().equalsIgnoreCase("uniwap")) {
            return 2;
        } else if (activeNetInfo.getExtraInfo().equalsIgnoreCase("3gwap")) {
            return 3;
        } else if (activeNetInfo.getExtraInfo().equalsIgnoreCase("3gnet")) {
            return 4;
        } else if (activeNetInfo.getExtraInfo().equalsIgnoreCase("cmwap")) {
            return 5;
        } else if (activeNetInfo.getExtraInfo().equalsIgnoreCase("cmnet")) {
            return 6;
        } else if (activeNetInfo.getExtraInfo().equalsIgnoreCase("ctwap")) {
            return 7;
        } else if (activeNetInfo.getExtraInfo().equalsIgnoreCase("ctnet")) {
            return 8;
        } else if (activeNetInfo.getExtraInfo().equalsIgnoreCase("LTE")) {
            return 10;
        }
        return 9;
    }

    public static String getNetworkTypeName(Context context) {
        // Checks run in order: not connected first, then Wi-Fi, then generations; each helper
        // queries the active network again on its own.
        if (!isNetworkConnected()) {
            return "NO_CONNECT";
        }
        if (isWifi(context)) {
            return "WIFI";
        }
        // The 2G, 3G and 4G subtype sets do not overlap, so at most one matches; any other mobile
        // subtype ends as UNKNOWN.
        if (is2G(context)) {
            return "2G";
        }
        if (is3G(context)) {
            return "3G";
        }
        if (is4G(context)) {
            return "4G";
        }
        return "UNKNOWN";
    }

    public static NetworkCapabilities getNetworkCapabilities() {
        ConnectivityManager connectivityManager = getConnectivityManager();
        NetworkCapabilities capabilities;
        try {
            // getActiveNetwork exists from API 23; a null manager or an older platform throws here
            // and yields null, and isNetworkAvailable calls this only on M and above.
            capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        } catch (Throwable e) {
            Logger.v("getNetworkCapabilities exception:", e);
            capabilities = null;
        }
        return capabilities;
    }

    public static String getActiveNetworkExtraInfo() {
        NetworkInfo networkInfo = getActiveNetworkInfo2();
        if (networkInfo == null) {
            return null;
        }
        // Null both when no network is active and when the active network has no extra info.
        return networkInfo.getExtraInfo();
    }

    /** The active network's description, for logs ("null" with none). */
    public static String getNetworkInfoString() {
        return String.valueOf(getActiveNetworkInfo2());
    }

    public static NetworkInfo getActiveNetworkInfo2() {
        ConnectivityManager connectivityManager = (ConnectivityManager) WwUtil.appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Logger.v("getSystemService(Context.CONNECTIVITY_SERVICE) null");
            return null;
        }
        NetworkInfo firstNetworkInfo;
        try {
            // A throw from the platform is logged and treated like no active network.
            firstNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Throwable e) {
            firstNetworkInfo = null;
            Logger.v("getActiveNetworkInfo exception:", e);
        }
        return firstNetworkInfo;
    }

    /**
     * 获取wifi的mac地址，取不到或为系统默认值时通过wlan0接口获取
     */
    public static String getWifiMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = WifiAddressUtil.getConnectionInfo(wifiManager);
        // Falls back to the wlan0 interface when the API gives no info or no address, or gives the
        // all-zero-but-02 system default value.
        if (info == null || WifiAddressUtil.getWifiMacAddress(info) == null) {
            return getMacAddress();
        } else if ("02:00:00:00:00:00".equals(WifiAddressUtil.getWifiMacAddress(info).trim())) {
            return getMacAddress();
        }
        // Otherwise the API value is returned trimmed in whatever letter case it has, whereas the
        // wlan0 fallback is lowercase.
        return WifiAddressUtil.getWifiMacAddress(info).trim();
    }

    public static String getWifiSsid() {
        String ssid = "";
        WifiManager wifiManager = WwUtil.getWifiManager();
        WifiInfo wifiInfo = WifiAddressUtil.getConnectionInfo(wifiManager);
        if (wifiInfo != null) {
            ssid = StringUtil.toStringSafe(WifiAddressUtil.getSsid(wifiInfo));
            // The placeholder <unknown ssid> is treated as having no name.
            if (TextUtils.equals(ssid, "<unknown ssid>")) {
                ssid = "";
            }
        }
        // Removes every double quote, which strips the quotes the platform puts around UTF-8
        // names, e.g. "Office" becomes Office, and also any quote inside the name.
        ssid = ssid.replaceAll("\"", "");
        return ssid;
    }

    public static String getWifiName() {
        return getWifiSsid();
    }

    public static String getSsidOrDefault(String defaultSsid) {
        String wifiSsid = getWifiSsid();
        // An empty SSID, including the unknown-placeholder case, selects the given default.
        if (wifiSsid != null && !wifiSsid.equals("")) {
            return wifiSsid;
        } else {
            return defaultSsid;
        }
    }

    /**
     * ip地址转成字符串形式
     */
    public static String formatIpAddress(int i) {
        // Same low-byte-first conversion as intToIpAddress, e.g. 0x0101A8C0 gives 192.168.1.1.
        return (i & 0xff) + "." + (i >> 8 & 0xff) + "."
                + (i >> 16 & 0xff) + "." + (i >> 24 & 0xff);
    }

    /**
     * 2G
     */
    public static boolean is2G(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // A missing manager or active network throws inside the try and gives false; Wi-Fi is
            // ruled out before the subtype test.
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return false;
            }
            // Only the EDGE, GPRS and CDMA subtypes count as 2G.
            return activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_EDGE
                    || activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_GPRS
                    || activeNetInfo.getSubtype() == TelephonyManager.NETWORK_TYPE_CDMA;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 3G
     */
    public static boolean is3G(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return false;
            }

            // UMTS, plus the range from EVDO_0 up to but excluding LTE, so it never overlaps the 4G
            // check.
            int subtype = activeNetInfo.getSubtype();
            if (subtype == TelephonyManager.NETWORK_TYPE_UMTS
                    || (subtype >= TelephonyManager.NETWORK_TYPE_EVDO_0 && subtype < TelephonyManager.NETWORK_TYPE_LTE)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 4G
     */
    public static boolean is4G(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return false;
            }

            // Any subtype numbered at or above LTE counts, so subtypes with higher constant values
            // also count as 4G.
            if (activeNetInfo.getSubtype() >= TelephonyManager.NETWORK_TYPE_LTE) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断当前网络是否为非wifi网络
     */
    public static boolean isMobile(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // Any non-Wi-Fi active network counts, including ethernet or VPN types; with no active
            // network the null dereference is caught and the result is false.
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 判断网络是否可用：M及以上看当前网络是否已验证，否则看是否已连接
     */
    public static boolean isNetworkAvailable() {
        // VALIDATED means the system confirmed internet reachability on the active network, a
        // stricter test than merely connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities networkCapabilities = getNetworkCapabilities();
            if (networkCapabilities == null) {
                return false;
            }
            return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            NetworkInfo networkInfo = getActiveNetworkInfo2();
            if (networkInfo == null) {
                return false;
            }
            return networkInfo.isConnected();
        }
    }

    public static boolean isNetworkConnected() {
        // Unlike isNetworkAvailable, only the connected state matters, on every API level.
        NetworkInfo networkInfo = getActiveNetworkInfo2();
        if (networkInfo == null) {
            return false;
        }
        return networkInfo.isConnected();
    }

    public static boolean pingServer() {
        // Created outside the try so the finally block can close it on every path.
        Socket socket = new Socket();
        long begin = System.currentTimeMillis();
        try {
            InetAddress ia = InetAddress.getByName("www.qq.com");
            // Port 80 with a 1500 ms connect timeout; the name lookup before it is not limited by
            // that timeout, and no data is sent, so success only means a TCP connection was
            // established.
            socket.connect(new InetSocketAddress(ia, 80), 1500);
            return true;
        } catch (Throwable e) {
            Logger.d("NetworkUtil", e.getMessage(), "jdoe  pingtimedout!!!!!!!");
            return false;
        } finally {
            // Logs the elapsed milliseconds for both success and failure.
            Logger.d("NetworkUtil", "jdoeping begin - end = " + (System.currentTimeMillis() - begin));
            try {
                socket.close();
            } catch (Throwable e) {
                // 关闭失败时忽略
            }
        }
    }
}
