/*
 * Holds the supported translation target languages and reads and writes the chosen target language
 * in the profile setting transDestLanguageType. The saved value is cached in memory after the
 * first load, even when nothing was saved; setTargetLanguage clears that cache after a change so
 * the next read reloads it. When no language is saved, getTargetLanguage falls back to the system
 * locale, mapped onto a listed code where possible.
 */
package unnamed

import android.text.TextUtils
import com.tencent.wework.foundation.model.pb.Common
import java.util.Locale

object AutoTranslateHelper {
    private val TAG = "AutoTranslateHelper"

    data class LanguageInfo(val type: String, val desc: String)
    private val LANGUAGES = arrayListOf(
            LanguageInfo("zh_CN", "简体中文"),
            LanguageInfo("zh_TW", "繁體中文(臺灣)"),
            LanguageInfo("zh_HK", "繁體中文(香港)"),
            LanguageInfo("en", "English"),
            LanguageInfo("id", "Bahasa Indonesia"),
            LanguageInfo("ms", "Bahasa Melayu"),
            LanguageInfo("es", "Español"),
            LanguageInfo("ko", "한국어"),
            LanguageInfo("it", "Italiano"),
            LanguageInfo("ja", "日本語"),
            LanguageInfo("pt", "Português"),
            LanguageInfo("ru", "Py\u0441\u0441\u043a\u0438\u0439"),
            LanguageInfo("th", "ภาษาไทย"),
            LanguageInfo("vi", "Ti\u1ebfng Vi\u00eat"),
            LanguageInfo("ar", "العربية"),
            LanguageInfo("tr", "Türkçe"),
            LanguageInfo("de", "Deutsch"),
            LanguageInfo("fr", "Français")
    )

    fun getLanguageDesc(type: String): String {
        /**
         * Returns the description of the first entry whose code matches exactly, or an empty
         * string for an unknown code; for example "en" gives "English".
         */
        return LANGUAGES.filter { it.type == type }.getOrNull(0)?.desc ?: ""
    }

    fun getLanguages(): List<LanguageInfo> {
        // Returns the shared backing list, not a copy.
        return LANGUAGES
    }

    /**
     * Null means not loaded yet; an empty string means loaded with nothing saved, and that is
     * cached too.
     */
    private var cachedTargetLanguage: String? = null

    /**
     * 目标语言：首先读取设置，然后查看系统语言
     */
    fun getTargetLanguage(): String {
        var language = cachedTargetLanguage ?: loadTargetLanguage()
        if (StringUtil.isEmpty(language)) {
            val locale = LocaleUtil2.currentLocale()
            // Locales are compared with equals, so only these three exact locales match here;
            // Java's TRADITIONAL_CHINESE is zh_TW and is mapped to zh_HK.
            language = when (locale) {
                Locale.ENGLISH -> "en"
                Locale.TRADITIONAL_CHINESE -> "zh_HK"
                Locale.SIMPLIFIED_CHINESE -> "zh_CN"
                else -> {
                    // Only the bare language code is checked: en_US reaches this branch and yields
                    // "en", while zh_SG yields "zh", which is not listed, so the empty value
                    // stays.
                    if (LANGUAGES.map { it.type }.contains(locale.language)) {
                        locale.language
                    } else {
                        language
                    }
                }
            }
        }
        // The locale fallback is never written to the cache, so it is recomputed on each call.
        return language
    }

    fun loadTargetLanguage(): String {
        val globalStr = ConfigManager.getSetting().profileSetting
                .getValueNoThrow(Common.transDestLanguageType, null as Common.GlobalStr?)
        cachedTargetLanguage =
                if (globalStr != null) StringUtil.utf8String(globalStr.svalue).trim { it <= ' ' } else ""
        return cachedTargetLanguage?: ""
    }

    fun setTargetLanguage(type: String) {
        val ps = ConfigManager.getSetting().profileSetting

        val valueNoThrow = ps.getValueNoThrow(Common.transDestLanguageType, null as Common.GlobalStr?)
                ?: Common.GlobalStr()
        val currentType = StringUtil.trimmed(StringUtil.utf8String(valueNoThrow.svalue))
        // Only a value that differs after StringUtil.trimmed is written and uploaded.
        if(!TextUtils.equals(currentType, StringUtil.trimmed(type))) {
            Logger.info(TAG, "setTranslateDesLanguageType ", type)
            valueNoThrow.svalue = StringUtil.encodeUtf8(StringUtils.normalize(type))
            ps.setValueNoThrow(Common.transDestLanguageType, valueNoThrow)
            // Clearing the cache makes the next getTargetLanguage reload the newly saved value.
            cachedTargetLanguage = null
            ps.UploadToServer()
        }
    }
}
