/*
 * Supplies the web addresses of the privacy and service-agreement pages, plus a highlight colour.
 * Some addresses are fixed, and the domestic policy and service pages are picked by whether
 * LocaleManager reports Chinese. The overseas pages are built on each call from the web language
 * code of getWebLanguage, followed by the "&district=1" argument. Every address constant is
 * private and reached only through these getters.
 */
package com.tencent.wemeet.sdk.privacy

import com.tencent.wemeet.sdk.base.LocaleManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Centralized privacy policy URLs
 */
object WemeetPrivacyData {
    /**
     * privacy protocol summary url
     */
    fun getPrivacyProtocolSummary(): String {
        return PrivacyProtocolSummary
    }

    /**
     * overseas privacy policy url
     */
    fun getOverseasPrivatePolicyUrl(): String {
        // With a current locale id of "ja", this yields "...&lang=ja&district=1", because
        // kOverseasDistrictArgs is appended straight after the language code.
        return "https://voovmeeting.com/df/redirect.html?page=privacy&region=df&lang=${getWebLanguage()}$kOverseasDistrictArgs"
    }

    /**
     * privacy policy url, chosen by the current language
     */
    fun getPrivatePolicyUrl(): String {
        // A Chinese locale gets the fixed preview address; any other locale gets the English page
        // on the office website with district 0.
        return if (LocaleManager.isChinese) WemeetPrivatePolicyUrl else PrivatePolicyUrlEn
    }

    /**
     * software service url, chosen by the current language
     */
    fun getSoftwareUrl(): String {
        return if (LocaleManager.isChinese) SoftwareServiceUrl else SoftwareServiceUrlEn
    }

    /**
     * overseas software service url
     */
    fun getOverseasSoftwareUrl(): String {
        return "https://voovmeeting.com/df/redirect.html?page=service&region=df&lang=${getWebLanguage()}$kOverseasDistrictArgs"
    }

    /**
     * personal protocol url
     */
    fun getPersonalProtocol(): String {
        return PersonalProtocol
    }

    /**
     * children privacy policy protocol
     */
    fun getChildrenPrivacyUrl(): String {
        return ChildrenPrivacyUrl
    }

    /**
     * third sdk list
     */
    fun getThirdSdkList(): String {
        return ThirdSdkList
    }

    /**
     * get web language
     */
    fun getWebLanguage(): String {
        val androidLanguage = LocaleManager.currentLocaleId
        // Maps the app locale id onto the language code the web pages expect, for example "zh-tc"
        // to "zh-TW". Any id not listed, including an empty one, falls back to "zh-CN".
        return when (androidLanguage) {
            "en-us" -> "en"
            "zh-cn" -> "zh-CN"
            "zh-tc" -> "zh-TW"
            "ja" -> "ja"
            "ko" -> "ko"
            "ms" -> "ms"
            else -> "zh-CN"
        }.also {
            // Runs inside also, so both the raw id and the mapped code are logged on every call
            // without changing the returned value.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "androidLanguage=$androidLanguage", null, "unknown_file", "unknown_method", 0)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webLanguage=$it", null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * partial text color
     */
    const val HighLightColor = "#006FFF"

    private const val WemeetPrivatePolicyUrl =
        "https://privacy.qq.com/document/preview/4467add90f9d4baaabd790cb1cb08b26"

    private const val PrivacyProtocolSummary =
        "https://privacy.qq.com/document/preview/7c31b216b59841e6ba31e05c93b353ee"
    /** Compile-time constants inlined where used; declared before the URLs that use them. */
    private const val kWemeetOfficeWebsite = "https://meeting.tencent.com"
    private const val kDistrictArgs = "&district=0"
    private const val PrivatePolicyUrl =
        kWemeetOfficeWebsite + "/" + "privacy-policy.html" + "?" + kDistrictArgs
    private const val PrivatePolicyUrlEn =
        kWemeetOfficeWebsite + "/" + "privacy-policy-en.html" + "?" + kDistrictArgs
    private const val SoftwareServiceUrl =
        kWemeetOfficeWebsite + "/" + "declare.html" + "?" + kDistrictArgs
    private const val SoftwareServiceUrlEn =
        kWemeetOfficeWebsite + "/" + "declare-en.html" + "?" + kDistrictArgs
    private const val PersonalProtocol =
        "https://privacy.qq.com/document/preview/2dafe02ea68c4c0b8d9b428a36c6f7eb"

    private const val ChildrenPrivacyUrl = "https://privacy.qq.com/mb/policy/kids-privacypolicy"
    private const val ThirdSdkList =
        "https://privacy.qq.com/document/preview/8f04105d68304fc8b7fa0adcd4b991ea"

    private const val kOverseasDistrictArgs = "&district=1"
}
