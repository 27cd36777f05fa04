/*
 * Chooses which JS APIs a web view page may call, based on its URL. There are two static
 * permission sets shared by all instances, defaultPermission and restrictedPermission, and one
 * per-instance webViewDefaultPermission that can also hold a whitelist. updatePermission stores a
 * per-URL record with the fragment removed, and getJsPermissionForUrl looks it up under the same
 * stripped URL. A URL without a record gets restrictedPermission when its host is the local server
 * domain or ends in ".qq.com" (test.work.weixin.qq.com hosts excepted), and the instance default
 * otherwise.
 */
package unnamed;

import android.net.Uri;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsApiPermissionWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 为webview设置jsapi权限
 */

public class WebViewPermissionManager {

    /**
     * Read only by getJsPermission to get the current URL; may be null.
     */
    public WebViewWrapper webView;

    //默认的jsapi权限，以及本地服务域名和qq域名页面使用的jsapi权限
    public static final JsApiPermissionWrapper defaultPermission = new JsApiPermissionWrapper(
            1);
    /**
     * Filled with webJsApis and returned for local-server or qq.com pages that have no per-URL
     * record.
     */
    public static final JsApiPermissionWrapper restrictedPermission = new JsApiPermissionWrapper(
            1);

    /**
     * Keys are URLs with the fragment already stripped.
     */
    public Map<String, JsApiPermissionRecord> urlPermissionMap;

    /**
     * Returned for empty URLs and for pages that have no record and are outside the local and
     * qq.com domains.
     */
    private final JsApiPermissionWrapper webViewDefaultPermission = new JsApiPermissionWrapper(
            1);

    /**
     * 默认的jsapi
     */
    public static String[] defaultJsApis = new String[] { "checkJsApi",
            "preVerifyJSAPI", "wwapp.checkJsAPIPrivate",
            "log", "getInstallState", "closeWindow",
            "openEnterpriseApp", "openUrl", "certSdkInit",
            "certSdkRelease", "certIssue", "removeCert",
            "alterCert", "getCert",
            "certAuth", "alterPin", "createCertTask",
            "getCertCode", "getUnLockCode",
            "unLock" };
    /**
     * 本地服务域名和qq域名页面可用的jsapi
     */
    public static String[] webJsApis = new String[] { "checkJsApi",
            "preVerifyJSAPI","log","getInstallState","closeWindow","getNetworkType",
            "hideAllNonBaseMenuItem","showAllNonBaseMenuItem","hideMenuItems","showMenuItems",
            "hideOptionMenu","showOptionMenu","imagePreview","previewImage",
            "sendAppMessage","shareWechat","shareTimeline","showWatermark",
            "hideWatermark","request3rdApp","openEnterpriseApp", "onGetWifiList",
            "onWifiConnected","onNetworkStatusChange","onLocationChange",
            "auto:location:report","translateVoice","onHistoryBack",
            "onUserCaptureScreen","startDLNA","hiddeTab",
            "showTab","startDLNA","ocr","startRecordVoiceBuffer",
            "stopRecordVoiceBuffer","onCompassChange","auto:compass:report",
            "wwapp.showWebviewRightMenu","wwapp.hideOptionMenu"
    };

    /**
     * 聊天和联系人相关的jsapi
     */
    public static String[] chatJsApis = new String[] {
            "getCurChat", "openUserVoip",
            "openChatWithMsg", "openUserProfile",
            "selectEnterpriseContact" };

    /**
     * 日历、步数和通讯录相关的jsapi
     */
    public static String[] calendarJsApis = new String[] {
            "addCalendarEvent", "getStepCount",
            "getAllPhoneContacts" };

    public WebViewPermissionManager(WebViewWrapper webView, String jsApiWhiteList) {
        this.urlPermissionMap = new HashMap<>();
        this.webView = webView;
        if (jsApiWhiteList != null) {
            // The whitelist is parsed by dropping brackets and splitting on exactly ", ": "[a, b]"
            // gives "a" and "b", but "[a,b]" gives the single name "a,b".
            String[] jsApis = jsApiWhiteList.replace("[", "").replace("]", "")
                    .split(", ");
            webViewDefaultPermission.addJsApis(jsApis);
        }
        // The shared static sets get their API names here, so every new instance adds the current
        // arrays to them again.
        defaultPermission.addJsApis(defaultJsApis);
        webViewDefaultPermission.addJsApis(defaultJsApis);
        restrictedPermission.addJsApis(webJsApis);
    }

    /**
     * Replaces the array instead of updating the permission objects, so the new names reach
     * restrictedPermission only when a later instance is constructed; duplicates are kept.
     */
    public static void addWebJsApis(List<String> lstJsApis) {
        List<String> nCurJsApis = new ArrayList<>(Arrays.asList(webJsApis));
        nCurJsApis.addAll(lstJsApis);
        webJsApis = nCurJsApis.toArray(new String[0]);
    }

    /**
     * As with addWebJsApis, the new names affect only permissions built or updated after this
     * call.
     */
    public static void addDefaultJsApis(List<String> lstJsApis) {
        List<String> nCurJsApis = new ArrayList<>(Arrays.asList(defaultJsApis));
        nCurJsApis.addAll(lstJsApis);
        defaultJsApis = nCurJsApis.toArray(new String[0]);
    }

    /**
     * 截取掉#之后的url
     * @param url url
     * @return 没有#号之后的url
     */
    public final String stripFragment(String url) {

        // Example: "a/b#top" becomes "a/b"; url must not be null.
        int n = url.indexOf("#");
        if (n < 0) {
            return url;
        }
        return url.substring(0, n);
    }

    /**
     * With no web view the URL is null, which falls back to webViewDefaultPermission.
     */
    public JsApiPermissionWrapper getJsPermission() {
        String url = null;
        if (webView != null) {
            url = webView.getUrl();
        }
        return getJsPermissionForUrl(url);
    }

    /**
     * 获取jsAPi权限
     * @param url url
     * @return Jsapi权限包装类
     */
    public JsApiPermissionWrapper getJsPermissionForUrl(String url) {
        // Empty URLs are logged and get the per-instance default.
        if (TextUtil.isEmpty(url)) {
            Logger6.warn("MicroMsg.WebViewPermission",
                    "getJsPerm fail, url = " + url);
            return webViewDefaultPermission;
        }
        url = stripFragment(url);
        boolean isLocalServerDomain = false;

        try {
            // Any failure, such as a URL with no host, counts as not local; the lowercased host
            // must match the local server domain exactly.
            String domain = Uri.parse(url).getHost().toLowerCase();
            if (domain.equals(WwUtil.getLocalServerDomain())) {
                isLocalServerDomain = true;
            }
        } catch (Throwable e) {
            isLocalServerDomain = false;
        }
        Logger6.warn("MicroMsg.WebViewPermission",
                "getJsPerm isLocalServerDomain" ,isLocalServerDomain);
        boolean isQQDomain = false;
        try {
            String domain = Uri.parse(url).getHost().toLowerCase();
            // "open.work.weixin.qq.com" counts as qq, while "x.test.work.weixin.qq.com" and the
            // bare "qq.com" do not.
            if ((!domain.endsWith("test.work.weixin.qq.com"))
                    && domain.endsWith(".qq.com")) {
                isQQDomain = true;
            }
        } catch (Throwable e) {
            isQQDomain = false;
        }
        Logger6.warn("MicroMsg.WebViewPermission",
                "getJsPerm isqq" ,isQQDomain);


        //url权限表为空
        if (this.urlPermissionMap == null) {
            // Falls back in the same way as a URL that has no record.
            Logger6.warn("MicroMsg.WebViewPermission",
                    "getJsPerm fail, url2permMap is null");
            if ((!isLocalServerDomain) && (!isQQDomain)) {
                return webViewDefaultPermission;
            } else {
                return restrictedPermission;
            }
        }
        // The match is exact on the stripped URL, so a different query string finds no record.
        JsApiPermissionRecord permTp = urlPermissionMap.get(url);
        if (permTp == null) {
            if ((!isLocalServerDomain) && (!isQQDomain)) {
                return webViewDefaultPermission;
            } else {
                return restrictedPermission;
            }
        }
        // Returns the stored wrapper object itself, the same one later updates change.
        JsApiPermissionWrapper resultPerm = permTp.permission;
        return resultPerm;
    }

    /**
     * 更新jsapi权限
     * @param url url
     * @param jsPerm 权限
     * @param genCtrl 随权限一起保存的genCtrl值
     */
    public void updatePermission(String url, JsApiPermissionWrapper jsPerm,
            int genCtrl) {
        Logger6.debug("MicroMsg.WebViewPermission", "update", url,jsPerm);

        // Null or empty input is logged and nothing is stored.
        if (TextUtil.isEmpty(url) || null == jsPerm) {
            Logger6.warn("MicroMsg.WebViewPermission",
                    "update fail, url is null");
            return;
        }
        url = stripFragment(url);
        // The caller's jsPerm is changed in place to include the default APIs.
        jsPerm.addJsApis(defaultJsApis);
        Logger6.info("MicroMsg.WebViewPermission",
                "edw update, jsPerm = " + jsPerm + ", genCtrl = " + genCtrl
                        + ", url = " + url);

        JsApiPermissionRecord permPp = urlPermissionMap.get(url);

        // An existing permission is merged with the new one and re-stored with the new genCtrl;
        // otherwise the caller's object becomes the stored permission.
        if ((null != permPp) && (null != permPp.permission)) {
            permPp.permission.update(jsPerm);
            urlPermissionMap.put(url, new JsApiPermissionRecord(permPp.permission, genCtrl));
        } else {
            urlPermissionMap.put(url, new JsApiPermissionRecord(jsPerm, genCtrl));
        }
    }

}
