/*
 * Reads feature switches for the current corporation, mostly from the profile manager's corp-info
 * store through Application.getInstance(). Nothing is cached here, so each getter queries the
 * store again on every call. Some getters pass a literal key name, while others take the key from
 * a field of one shared GraySwitchKeys instance. Each corp-info read passes a fallback of true or
 * false, which differs from getter to getter. isVpnEnable combines build flags with two
 * server-side switches.
 */
package com.tencent.weworklocal.foundation.model.pb;

import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.foundation.model.pb.WwLoginKeys.GraySwitchKeys;
import com.tencent.weworklocal.foundation.logic.Application;

/**
 * Holds static helpers only and no per-instance state.
 */
public class GraySwtichKeys {
    /**
     * Shared GraySwitchKeys instance, created lazily by get(). It is volatile so that
     * double-checked locking publishes it safely.
     */
    private static volatile GraySwitchKeys sGraySwithKeys;

    /**
     * Locks on the class only while the instance is still missing. After the first call, every
     * caller receives the same GraySwitchKeys object.
     */
    public static GraySwitchKeys get() {
        if (sGraySwithKeys == null) {
            synchronized (GraySwtichKeys.class) {
                if (sGraySwithKeys == null) {
                    sGraySwithKeys = new GraySwitchKeys();
                }
            }
        }
        return sGraySwithKeys;
    }

    /**
     * Either built-in VPN build flag forces true. Otherwise, if the server switch is off, the
     * result is also true, and only when the switch is on does the product-enable value decide.
     * For example, with both build flags false, the server switch true and product-enable false,
     * the result is false.
     */
    public static boolean isVpnEnable() {
        if (BuildConfig.BUILT_IN_VPN || BuildConfig.BUILT_IN_VPN_FOR_SD) {
            return true;
        }

        if (!isSXFvpnServerSwitch()) {
            return true;
        }

        return isSXFvpnProductEnable();
    }

    public static boolean isSXFvpnServerSwitch() {
        final String key = "ww2910_sxfvpn";
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault(key, false);
    }

    public static boolean isSXFvpnProductEnable() {
        final String key = "ww2910_sxfvpn_product_enable";
        return Application.getInstance().GetProfileManager().getCorpInfoBooleanValueByKeyDefault(key, false);
    }

    public static boolean getFileReaderLocalPluginOpenVal() {
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault("ww253_file_reader_local_plugin_open", false);
    }

    public static boolean getGetInfoFromFloatingWindowVal() {
        // The key name comes from the GraySwitchKeys field rather than a literal, and the fallback
        // is false.
        String ww253_show_floating_window = get().ww253ShowFloatingWindow;
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault(ww253_show_floating_window, false);
    }

    public static boolean isPadIndependDevice() {
        String TEMP_GRAYSWITCH_PAD_INDEPEND_DEVICE = "ww280_pad_independ_device";
        // Unlike the others, this getter reads the login config manager's local global features
        // and passes no fallback value.
        return Application.getInstance().GetLoginConfigManager().GetLocalGlobalFeaturesValueBoolByKey(TEMP_GRAYSWITCH_PAD_INDEPEND_DEVICE);
    }

    public static String getFilekey() {
        // Returns a string value, with an empty string as the fallback.
        return Application.getInstance().GetProfileManager().getCorpInfoStringValueByKeyDefault("ww2910w_wwlocal_filekey", "");
    }

    public static boolean getExternalRequestMobileVal() {
        String ww246_external_request_mobile = get().ww246ExternalRequestMobile;
        // The fallback here is true, so the feature reads as on unless the stored value says
        // otherwise.
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault(ww246_external_request_mobile, true);
    }

    public static boolean getInfoFromAddAgencyVal() {
        String ww254_useragent_add_agency = get().ww254UseragentAddAgency;
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault(ww254_useragent_add_agency, false);
    }

    public static boolean getUseFileReaderLocalPluginVal() {
        String ww246_use_file_reader_local_plugin = get().ww246UseFileReaderLocalPlugin;
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault(ww246_use_file_reader_local_plugin, true);
    }

    public static boolean getGetInfoFromSaasMobileVal() {
        String ww246_getinfo_from_saas_mobile = get().ww246GetInfoFromSaasMobile;
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault(ww246_getinfo_from_saas_mobile, true);
    }

    public static boolean getExceptionReportMobileVal() {
        String ww246_exception_report_mobile = get().ww246ExceptionReportMobile;
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault(ww246_exception_report_mobile, true);
    }

    public static boolean isGroupNoticeEnable() {
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault("ww3020000_group_notice_enable", false);
    }

    public static boolean getHideCopyright() {
        return Application.getInstance().GetProfileManager().
               getCorpInfoBooleanValueByKeyDefault("ww260_hide_copyright", false);
    }

    public static boolean getExpireFileReupload() {
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault("ww280_expire_file_reupload", false);
    }

    public static boolean getBlockMonitorSwitchNewVal() {
        // The fallback is true, unlike most literal-key getters here, which fall back to false.
        return Application.getInstance().GetProfileManager().
                getCorpInfoBooleanValueByKeyDefault("ww256_android_block_monitor_switch", true);
    }
}
