/*
 * Fixed table of built-in app entries, each pairing a username and an appid with a version type, a
 * version and a private plugin flag. Static sets built from selected entries, plus some literal
 * appids, serve as lookup tables for per-app rules; they are LinkedHashSets, so iteration follows
 * insertion order. Lookups match an entry when either its username or its appid equals the given
 * one.
 */
package com.tencent.mm.api;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.StringUtil;

/**
 * 内置的应用Id
 */
public enum AppBrandPreInstall {
    WWBIZ_APPROVAL                  ("gh_placeholder_01@app",   "wx_appid_placeholder_01",      0, 0,   true),
    WXBIZ_PAYBILL                   ("gh_placeholder_02@app",   "wx_appid_placeholder_02",      0, 0,   false),
    WWBIZ_HONGBAO                   ("gh_placeholder_03@app",   "wx_appid_placeholder_03",      0, 0,   false),
    WWBIZ_FULI                      ("gh_placeholder_04@app",   "wx_appid_placeholder_04",      0, 0,   true),

    WXBIZ_DEMO                      ("gh_placeholder_05@app",   "wx_appid_placeholder_05",      0, 0,   false),

    WXBIZ_WEIXIN_HONGBAO_COVER      ("gh_placeholder_06@app",   "wx_appid_placeholder_06",      0, 0,   false),

    WWBIZ_TESTCASE_CORP_WX_WORK     ("gh_placeholder_07@app",   "wx_appid_placeholder_07",      0, 0,   false),
    WXBIZ_TESTCASE_JONYQIN          ("gh_placeholder_08@app",   "wx_appid_placeholder_08",      0, 0,   false),
    WXBIZ_TESTCASE_WEIQI            ("gh_placeholder_09@app",   "wx_appid_placeholder_09",      0, 0,   false),
    /**
     * Shares both ids with WXBIZ_DEMO, so any id matching one of the two also matches the other in
     * equalsId and isAppPlugin.
     */
    WXBIZ_TESTCASE_DEMO             ("gh_placeholder_05@app",   "wx_appid_placeholder_05",      0, 0,   false),
    WXBIZ_TESTCASE_XYYL             ("gh_placeholder_10@app",   "wx_appid_placeholder_10",      0, 0,   false),
    ;

    /**
     * 使用WwCgi的应用
     */
    public static final HashSet<String> hardcodeUseWwCgi = new LinkedHashSet<>();
    static {
        hardcodeUseWwCgi.add(WWBIZ_APPROVAL.username);
        hardcodeUseWwCgi.add(WWBIZ_APPROVAL.appid);
        hardcodeUseWwCgi.add(WXBIZ_PAYBILL.username);
        hardcodeUseWwCgi.add(WXBIZ_PAYBILL.appid);
    }

    /**
     * 此处确定哪些appid的登录流程使用换session接口
     */
    public static final HashSet<String> hardcodeQyLoginUseExchangeSt = new LinkedHashSet<>();
    static {
        hardcodeQyLoginUseExchangeSt.add(WWBIZ_APPROVAL.appid);
        hardcodeQyLoginUseExchangeSt.add(WXBIZ_PAYBILL.appid);
    }

    /**
     * 这些应用分享的AppMsg不应该发送到微信
     */
    public static final HashSet<String> hardcodeDisallowShareAppMsgToWx = new LinkedHashSet<>();
    static {
        hardcodeDisallowShareAppMsgToWx.add(WWBIZ_APPROVAL.appid);
        hardcodeDisallowShareAppMsgToWx.add(WXBIZ_PAYBILL.appid);
        hardcodeDisallowShareAppMsgToWx.add(WWBIZ_HONGBAO.appid);
    }

    /**
     * 以下appid使用原生风格的UI界面
     */
    public final static Set<String> hardcodeUseNativeStyleUI = new LinkedHashSet<>();
    static {
        hardcodeUseNativeStyleUI.add(WWBIZ_APPROVAL.appid);
        // Literal appids that belong to no entry can sit in these sets too.
        hardcodeUseNativeStyleUI.add("wx_appid_placeholder_11");
        hardcodeUseNativeStyleUI.add("wx_appid_placeholder_12");
    }

    /**
     * 以下appid需要强制拉取最新包
     */
    public final static Set<String> hardcodeForceUpgrade = new LinkedHashSet<>();
    static {
        hardcodeForceUpgrade.add(WWBIZ_APPROVAL.appid);
        hardcodeForceUpgrade.add("wx_appid_placeholder_11");
    }

    public final String username;
    public final String appid;
    public final int versionType;
    public final int version;
    private final boolean plugin;

    /**
     * The typeOfApp argument is stored as versionType.
     */
    AppBrandPreInstall(String username, String appid, int typeOfApp, int version, boolean plugin) {
        this.username = username;
        this.appid = appid;
        this.versionType = typeOfApp;
        this.version = version;
        this.plugin = plugin;
    }

    /**
     * Either id is enough: a matching username with a different appid still returns true.
     */
    public boolean equalsId(String username, String appid) {
        return StringUtil.equals(username, this.username)
                || StringUtil.equals(appid, this.appid);
    }

    /**
     * Returns the plugin flag only for a matching entry, so a non-plugin entry and a non-matching
     * one both give false; e.g. WWBIZ_APPROVAL asked with its own appid gives true.
     */
    public boolean isAppPlugin(String username, String appid) {
        if (StringUtil.equals(this.username, username)
        || StringUtil.equals(this.appid, appid)) {
            return this.plugin;
        } else {
            return false;
        }
    }
}
