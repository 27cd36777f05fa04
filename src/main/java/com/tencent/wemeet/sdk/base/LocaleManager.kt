/*
 * Keeps one short language id in currentLocaleId, such as "en-us" or "zh-cn", and pushes the
 * matching Locale into a Context's resource configuration. initLocale fills the id from the saved
 * "selected_language" preference, or from the system language when nothing is saved.
 * switchLanguage saves a new choice and applies it to the application context. applyLocale does
 * nothing until one of those two has set the id. System locales are matched to ids by
 * isLocaleEqual, first strictly and then by language only.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.TMKV
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.LinkedHashMap
import java.util.Locale
import unnamed.SharedPreferencesProvider

object LocaleManager {
    const val LANG_ID_ENGLISH = "en-us"
    const val LANG_ID_SIMPLIFIED_CHINESE = "zh-cn"
    const val LANG_ID_TRADITIONAL_CHINESE = "zh-tc"
    const val LANG_ID_JAPANESE = "ja"
    const val LANG_ID_KOREAN = "ko"
    const val LANG_ID_MALAYSIA = "ms"
    const val LANG_ID_RUSSIAN = "ru"

    private const val LANGUAGE_EVENT_CODE = "logopage_null_null_null_null_null_explore"
    private const val LANGUAGE_EVENT_CODE_KEY = "languageedition"
    private const val LANGUAGE_EVENT_CODE_VALUE_CHINESE = "Chinese"
    private const val LANGUAGE_EVENT_CODE_VALUE_ENGLISH = "English"

    /**
     * mapOf keeps insertion order, so the first-match loops below try zh-cn before zh-tc and the
     * others; "ru" has no entry here.
     */
    private val localeMap = mapOf<String, Locale>(
        LANG_ID_SIMPLIFIED_CHINESE to Locale.SIMPLIFIED_CHINESE,
        LANG_ID_TRADITIONAL_CHINESE to Locale.TRADITIONAL_CHINESE,
        LANG_ID_JAPANESE to Locale.JAPANESE,
        LANG_ID_KOREAN to Locale.KOREAN,
        LANG_ID_ENGLISH to Locale.US,
        LANG_ID_MALAYSIA to Locale("ms")
    )

    //tw -> 台湾 hk -> 香港 mo -> 澳门
    private val TRADITIONAL_CHINESE_LOCAL = arrayListOf("TW", "HK", "MO")

    /**
     * Stays null until initLocale or switchLanguage runs, and applyLocale returns early while it
     * is null.
     */
    var currentLocaleId: String? = null

    /**
     * force reapplies even when the context's locale already equals the expected one under the
     * strict comparison.
     */
    fun applyLocale(context: Context, force: Boolean = false) {
        val expectedLocaleId = this.currentLocaleId
        if (expectedLocaleId == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "$context apply null locale", null, "unknown_file", "unknown_method", 0)
            return
        }
        // An id with no map entry, such as "ru", leaves the resources untouched.
        val expectedLocale: Locale? = this.localeMap[expectedLocaleId]
        if (expectedLocale != null) {
            val resources = context.resources
            val conf = resources.configuration
            val actualLocale: Locale? = conf.locale
            if (force || !isLocaleEqual(actualLocale, expectedLocale)) {
                doApplyLocale(context, expectedLocale)
            }
        }
    }

    /**
     * Reads the process default, which doApplyLocale overwrites, so after applyLocale this returns
     * the applied locale rather than the device's.
     */
    fun getAppLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
    }

    fun getMainlandSwitchLocaleLanguage(context: Context): Boolean {
        return SharedPreferencesProvider.getSharedPreferences(context).getBoolean(
            "enable_mainland_switch_locale_language",
            false,
        )
    }

    /**
     * An empty saved value, which is also what getSelectedLanguage returns when nothing is saved,
     * means following the system.
     */
    fun initLocale(context: Context) {
        val s = getSelectedLanguage(context)
        currentLocaleId = if ("" == s) querySystemLocale() else s
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initLocale: $s, result=$currentLocaleId", null, "unknown_file", "unknown_method", 0)
    }

    val isChinese: Boolean
        get() = LANG_ID_SIMPLIFIED_CHINESE == currentLocaleId || LANG_ID_TRADITIONAL_CHINESE == currentLocaleId

    fun isJapanese(): Boolean {
        return LANG_ID_JAPANESE == currentLocaleId
    }

    /**
     * querySystemLocale(newConfig) goes through getLanguage, so it only ever yields zh-cn or
     * en-us; any other currentLocaleId, such as ja, is reported as changed.
     */
    fun isLocaleChanged(newConfig: Configuration): Boolean {
        val expected = this.querySystemLocale(newConfig)
        return expected != this.currentLocaleId
    }

    fun isSimplifiedChinese(): Boolean {
        return LANG_ID_SIMPLIFIED_CHINESE == currentLocaleId
    }

    /**
     * Resources.getSystem() holds the device configuration, which doApplyLocale does not touch.
     * Unlike querySystemLocale, this skips getLanguage and can return ja, ko, ms or zh-tc.
     */
    fun queryRealSystemLanguage(): String {
        val sel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }

        // The strict pass runs first so that zh-TW maps to zh-tc rather than to the first zh
        // entry, zh-cn.
        localeMap.forEach {
            if (isLocaleEqual(it.value, sel, true)) {
                return it.key
            }
        }
        localeMap.forEach {
            if (isLocaleEqual(it.value, sel, false)) {
                return it.key
            }
        }

        return LANG_ID_ENGLISH
    }

    /**
     * A stored MMKV value of en-us or zh-cn wins; a missing, empty or other value falls back to
     * the system language passed through getLanguage.
     */
    fun querySystemLocale(): String {
        val kv = TMKV.getMMKVWithIDSafely("TM_LANGUAGE_CONFIG")
        val wwLanguageCfg = kv?.getString("ww_language_cfg", "")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "querySystemLocale ww_language_cfg: $wwLanguageCfg", null, "unknown_file", "unknown_method", 0)
        return if (wwLanguageCfg != null && wwLanguageCfg in arrayOf(LANG_ID_ENGLISH, LANG_ID_SIMPLIFIED_CHINESE)) {
            wwLanguageCfg
        } else {
            getLanguage(querySystemLocaleLanguage())
        }
    }

    private fun querySystemLocale(newConfig: Configuration): String {
        return getLanguage(querySystemLocaleLanguage(newConfig))
    }

    // 已经对系统语言只管支持粒度 zh-hk,zh-mo 统一成了 zh-tc
    fun querySystemLocaleLanguage(newConfig: Configuration? = null): String {
        val sel = if (newConfig == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList.getDefault()[0]
            } else {
                Locale.getDefault()
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newConfig.locales[0]
            } else {
                newConfig.locale
            }
        }
        localeMap.forEach {
            if (isLocaleEqual(it.value, sel, true)) {
                return it.key
            }
        }
        localeMap.forEach {
            if (isLocaleEqual(it.value, sel, false)) {
                return it.key
            }
        }
        return LANG_ID_ENGLISH
    }

    /**
     * Nothing is reported while the id is null, and every non-Chinese id is reported as English.
     */
    fun reportStatisticsCurrentLanguage() {
        currentLocaleId?.let {
            val languageValue = if (it == LANG_ID_SIMPLIFIED_CHINESE || it == LANG_ID_TRADITIONAL_CHINESE) {
                LANGUAGE_EVENT_CODE_VALUE_CHINESE
            } else {
                LANGUAGE_EVENT_CODE_VALUE_ENGLISH
            }
            LogTag.DEFAULT
            val values = LinkedHashMap<String, String>()
            values[LANGUAGE_EVENT_CODE_KEY] = languageValue
            Statistics.statSticky(LANGUAGE_EVENT_CODE, values)
        }
    }

    fun restartOnLocaleUpdate(context: Context) {
        ProcessUtil.killAllProcess(context)
    }

    /**
     * Sets both the process default and this context's configuration. On N and later the list
     * holds only this one locale.
     */
    private fun doApplyLocale(context: Context, locale: Locale) {
        val resources = context.resources
        val configuration = resources.configuration
        val metrics = resources.displayMetrics
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val wrapper = LocaleList(locale)
            LocaleList.setDefault(wrapper)
            configuration.setLocales(wrapper)
        } else {
            Locale.setDefault(locale)
            configuration.locale = locale
        }
        resources.updateConfiguration(configuration, metrics)
    }

    /**
     * 开启切换且非繁体中文时：zh-cn 保持不变，其他语言统一处理为 en-us
     * 其余情况（未开启切换或繁体中文）统一处理为 zh-cn
     */
    private fun getLanguage(key: String): String {
        // The flag is read through AppGlobals.application, not a caller's context. Example: with
        // the switch on, ja becomes en-us and zh-cn stays zh-cn; with it off, both become zh-cn.
        return if (getMainlandSwitchLocaleLanguage(AppGlobals.application) && LANG_ID_TRADITIONAL_CHINESE != key) {
            if (LANG_ID_SIMPLIFIED_CHINESE == key) {
                key
            } else {
                LANG_ID_ENGLISH
            }
        } else {
            LANG_ID_SIMPLIFIED_CHINESE
        }
    }

    /**
     * Returns "" when no choice has been saved, and initLocale reads that as following the system.
     */
    private fun getSelectedLanguage(context: Context): String? {
        return SharedPreferencesProvider.getSharedPreferences(context)
            .getString("selected_language", "")
    }

    /***
     * 不能简单判定A和B语言相同的条件是返回 A.language==B.language
     * 而是要处理国内使用TW/HK/MO中文语言和其他国内其他中文语言等价的case
     */
    private fun isLocaleEqual(left: Locale?, right: Locale?, isNeedWellCompare: Boolean = true): Boolean {
        if (left == null || right == null) {
            return false
        }

        if (!(left.language.equals(right.language, false))) {
            return false
        }

        // The loose mode compares languages only, so ja-JP equals Locale.JAPANESE here although
        // their countries differ.
        if (!isNeedWellCompare) {
            return true
        }

        // TW/HK/MO权重相等
        if (isTraditionalChinese(left) || isTraditionalChinese(right)) {
            return isTraditionalChinese(left) && isTraditionalChinese(right)
        }

        // The country must match exactly, so a locale without a country, such as Locale.JAPANESE,
        // only matches in the loose pass.
        return left.country.equals(right.country)
    }

    /**
     * True for a zh locale whose string carries the Hant script tag, or whose country is TW, HK or
     * MO; Locale.TRADITIONAL_CHINESE (zh_TW) itself qualifies.
     */
    private fun isTraditionalChinese(locale: Locale): Boolean {
        return (TextUtils.equals(Locale.TRADITIONAL_CHINESE.language, locale.language)
            && (locale.toString().contains("#Hant", true)
            || TRADITIONAL_CHINESE_LOCAL.contains(locale.country)))
    }

    fun saveMainlandSwitchLocaleLanguage(context: Context, state: Boolean) {
        SharedPreferencesProvider.getSharedPreferences(context).apply {
            // apply() writes asynchronously, whereas updateSelectedLanguage uses commit().
            edit().putBoolean("enable_mainland_switch_locale_language", state).apply()
        }
    }

    /**
     * The locale is applied to the application context, not to the passed context, so other
     * contexts need their own applyLocale call.
     */
    fun switchLanguage(context: Context, language: String, selectSystemLanguage: Boolean) {
        updateSelectedLanguage(context, language, selectSystemLanguage)
        applyLocale(AppGlobals.application)
    }

    private fun updateSelectedLanguage(
        context: Context,
        language: String,
        selectSystemLanguage: Boolean
    ) {
        // When following the system, the id comes from queryRealSystemLanguage and "" is saved,
        // while initLocale later derives the id through querySystemLocale.
        this.currentLocaleId = if (selectSystemLanguage) queryRealSystemLanguage() else language
        // commit() writes synchronously before applyLocale runs in switchLanguage.
        SharedPreferencesProvider.getSharedPreferences(context).edit().putString(
            "selected_language",
            if (selectSystemLanguage) "" else language
        ).commit()
    }
}
