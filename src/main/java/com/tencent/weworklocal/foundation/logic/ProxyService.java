/*
 * Wraps a native proxy handle. Many queries are forwarded directly to native, while others are
 * derived from a systemconfig cached from the current profile's GetSystemInfo.
 * checkOrRefreshSystemConfig loads that config once unless forced, and proxyForH5AppIsOpen forces
 * a reload on each call. The whitelist and proxy-address getters flatten parts of the mobile proxy
 * config into comma-separated strings.
 */
package com.tencent.weworklocal.foundation.logic;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwAllconfig;
import com.tencent.weworklocal.foundation.common.Check;
import com.tencent.weworklocal.foundation.common.NativeHandleHolder;

import unnamed.Logger7;
import unnamed.StringUtil3;
import unnamed.StringUtils3;

public class ProxyService extends NativeHandleHolder {
    private static final String TAG = "ProxyService";

    /**
     * Appended as the last entry of getProxyServiceStr whenever at least one proxy URL is present.
     */
    private static final String KEY_DIRECT = "direct://";

    /**
     * Stays 0 in the code shown; getLocalProxyPort simply returns it.
     */
    private int mLocalProxyPort = 0;

    /**
     * Null until first loaded; every config-based getter triggers a load when it is still null.
     */
    private WwAllconfig.systemconfig systemconfig = null;

    public ProxyService(long nativeHandle) {
        // Rejects a zero native handle at construction through Check.checkTrue.
        Check.checkTrue(nativeHandle != 0, "");
        this.mNativeHandle = nativeHandle;
    }

    public boolean checkUseSmartProxyByAgentDomain(String agentDomain) {
        return nativeCheckUseSmartProxyByAgentDomain(this.mNativeHandle, agentDomain);
    }

    public boolean checkUseSmartProxyForSettingServer() {
        return nativeCheckUseSmartProxyForSettingServer(this.mNativeHandle);
    }

    public String getProxyDebugInfo() {
        return nativeGetProxyDebugInfo(this.mNativeHandle);
    }

    public boolean isUseProxyServer(String url) {
        return nativeIsUseProxyServer(this.mNativeHandle, url);
    }

    public boolean proxyForAllWebIsOpen() {
        return nativeIsWebProxyOpen(this.mNativeHandle);
    }

    public boolean proxyMailIsOpen() {
        return nativeIsMailProxyOpen(this.mNativeHandle);
    }

    
    public boolean proxyForH5AppIsOpen() {
        // The debug setting is checked first and overrides the server config.
        if (WwUtil.debugSettings.isLocalAgentClosed()) {
            Logger7.debug(TAG, "close local agent by debug .");
            return false;
        }
        // Forced reload, so each call reads the current profile's latest system info rather than
        // the cache.
        checkOrRefreshSystemConfig(true);
        WwAllconfig.ProxyConfigMobile proxyConfigMobile = getProxyConfigMobile();
        if (proxyConfigMobile == null) {
            return false;
        }
        return proxyConfigMobile.isopen;
    }

    
    /**
     * Joins the whitelist with commas and no trailing comma; for example, ["a.com", "b.com"] gives
     * "a.com,b.com". A missing config or an empty list gives "".
     */
    public String getWhitelistDomains() {
        WwAllconfig.ProxyConfigMobile proxyConfigMobile = getProxyConfigMobile();
        if (proxyConfigMobile == null) {
            return "";
        }
        String[] addressWhiteList = proxyConfigMobile.addressWhiteList;
        if ((addressWhiteList == null) || (addressWhiteList.length < 1)) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        for (int index = 0; index < addressWhiteList.length; index++) {
            String domain = addressWhiteList[index];
            sb.append(domain);
            if (index != addressWhiteList.length - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    
    /**
     * extConf is stored as bytes and converted to a UTF-8 string; a missing config or field gives
     * "".
     */
    public String getProxyConfigExtConf() {
        checkOrRefreshSystemConfig(false);
        WwAllconfig.systemconfig curSystemConfig = systemconfig;
        if (curSystemConfig == null) {
            Logger7.trace(TAG, "no getProxyConfigExtConf.");
            return "";
        }

        WwAllconfig.ProxyConfig proxyConfig = curSystemConfig.proxyConfig;
        if ((proxyConfig == null) || (proxyConfig.extConf == null)) {
            Logger7.trace(TAG, "no getProxyConfigExtConf.");
            return "";
        }
        return StringUtil3.toUtf8String(proxyConfig.extConf);
    }

    
    public String getProxyServiceStr() {
        String intranetUrl = "";
        String extranetUrl = "";

        WwAllconfig.ProxyConfigMobile proxyConfigMobile = getProxyConfigMobile();
        if (proxyConfigMobile == null) {
            return "";
        }
        WwAllconfig.ProxyInfo proxyInfoIntranet = proxyConfigMobile.proxyInfoIntranet;
        WwAllconfig.ProxyInfo proxyInfoExtranet = proxyConfigMobile.proxyInfoExtranet;

        extranetUrl = getProxyServiceByProxyInfo(proxyInfoExtranet);
        intranetUrl = getProxyServiceByProxyInfo(proxyInfoIntranet);

        StringBuffer sb = new StringBuffer("");
        if (!StringUtils3.isBlankString(extranetUrl)) {
            sb.append(extranetUrl);
        }
        if (!StringUtils3.isBlankString(intranetUrl)) {
            if (sb.length() > 1) {
                sb.append(",");
            }
            sb.append(intranetUrl);
        }
        if (sb.length() > 1) {
            sb.append(",");
            sb.append(KEY_DIRECT);
        }
        return sb.toString();
    }

    private String getProxyServiceByProxyInfo(WwAllconfig.ProxyInfo info) {
        String resultStr = "";
        if (info == null) {
            return resultStr;
        }
        String address = StringUtil3.toUtf8String(info.address);
        if (StringUtils3.isBlankString(address)) {
            return resultStr;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append(address);
        sb.append(":");
        sb.append(info.port);
        resultStr = sb.toString();
        return resultStr;
    }

    private WwAllconfig.ProxyConfigMobile getProxyConfigMobile() {
        checkOrRefreshSystemConfig(false);
        // The field is read once into a local, so the following null checks and the return all use
        // the same object. A null at any level of systemconfig, proxyConfig or proxyConfigMobile
        // logs a warning and returns null.
        WwAllconfig.systemconfig curSystemConfig = systemconfig;
        if (curSystemConfig == null) {
            Logger7.warn(TAG, "no proxyConfigMobile.");
            return null;
        }
        WwAllconfig.ProxyConfig proxyConfig = curSystemConfig.proxyConfig;
        if (proxyConfig == null) {
            Logger7.warn(TAG, "no proxyConfigMobile.");
            return null;
        }
        WwAllconfig.ProxyConfigMobile proxyConfigMobile = proxyConfig.proxyConfigMobile;
        if (proxyConfigMobile == null) {
            Logger7.warn(TAG, "no proxyConfigMobile.");
            return null;
        }

        return proxyConfigMobile;
    }

    public void checkOrRefreshSystemConfig(boolean isForce) {
        // A non-forced call does nothing when a config is already cached. A missing manager or
        // current profile leaves the existing cache untouched.
        if (!isForce && (systemconfig != null)) {
            return;
        }

        if (Application.getInstance().GetProfileManager() == null) {
            return;
        }

        if (Application.getInstance().GetProfileManager().GetCurrentProfile() == null) {
            return;
        }
        systemconfig = Application.getInstance().GetProfileManager().GetCurrentProfile().GetSystemInfo();
    }

    public void getWebLocalProxyPort(final GetWebLocalProxyPortCallback callback) {
        // The callback is handed to native, which reports the port through onResult.
        nativeGetWebLocalProxyPort(this.mNativeHandle, callback);
    }

    public interface GetWebLocalProxyPortCallback {
        void onResult(int port);
    }

    /**
     * 获取本地代理服务器端口
     */
    public int getLocalProxyPort() {
        return mLocalProxyPort;
    }

    private native void nativeGetWebLocalProxyPort(long nativeHandle, GetWebLocalProxyPortCallback callback);

    private native boolean nativeCheckUseSmartProxyByAgentDomain(long nativeHandle, String agentDomain);

    private native boolean nativeCheckUseSmartProxyForSettingServer(long nativeHandle);

    private native boolean nativeIsUseProxyServer(long nativeHandle, String url);

    private native boolean nativeIsWebProxyOpen(long nativeHandle);

    private native boolean nativeIsMailProxyOpen(long nativeHandle);

    private native String nativeGetProxyDebugInfo(long nativeHandle);
}
