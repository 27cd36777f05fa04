package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.logic.Util;

/**
 * CompareVersion is called as (required version, installed version). Each isVersionXSupported is
 * true unless the result is exactly 1, so any other value, including other positives, counts as
 * supported. isVersionNewer instead tests for any positive result.
 */
public class VersionCheck {
    public static boolean isVersionNewer(String key, String val) {
        return Util.CompareVersion(key, val) > 0;
    }

    public static boolean isVersion1350Supported() {
        return Util.CompareVersion("1.3.5.0", WwUtil.getVersionName()) != 1;
    }

    public static boolean isVersion130Supported() {
        return Util.CompareVersion("1.3.0.0", WwUtil.getVersionName()) != 1;
    }

    public static boolean isVersion210Supported() {
        return Util.CompareVersion("2.1.0.0", WwUtil.getVersionName()) != 1;
    }

    public static boolean isVersion290Supported() {
        return Util.CompareVersion("2.9.0.0", WwUtil.getVersionName()) != 1;
    }

    public static boolean isVersion210FeatureSupported() {
        return Util.CompareVersion("2.1.0.0", WwUtil.getVersionName()) != 1;
    }

    public static boolean isVersion210ModeSupported() {
        return Util.CompareVersion("2.1.0.0", WwUtil.getVersionName()) != 1;
    }

    public static boolean isVersion2505Supported() {
        // The required version string here has three parts, not four like the others.
        return Util.CompareVersion("2.5.50000", WwUtil.getVersionName()) != 1;
    }

    /**
     * Whether an automatic upgrade prompt also needs the server's isUpgradeDialog: the login
     * config's global feature switch, off while the server sets none.
     */
    public static boolean isDialogSwitchEnabled() {
        return FeatureSwitch.feature("upgrade_dialog_switch");
    }

    /**
     * Whether a colleague's page shows the corp-name row (with its "none" hint when the corp has
     * no name): the login config's global feature "enable_corp_name", off while the server sets none.
     */
    public static boolean isCorpNameFeatureEnabled() {
        return FeatureSwitch.feature("enable_corp_name");
    }

    /**
     * Whether the account page opens the built-in password page (else only the configured web page
     * or tip): the login config's global feature "enable_password_modify", off while the server sets none.
     */
    public static boolean isPasswordModifyEnabled() {
        return FeatureSwitch.feature("enable_password_modify");
    }

    /**
     * Whether a bound messenger account may be unbound from the account page: the login config's global
     * feature "enable_wechat_unbind", off while the server sets none.
     */
    public static boolean isWechatUnbindEnabled() {
        return FeatureSwitch.feature("enable_wechat_unbind");
    }
}
