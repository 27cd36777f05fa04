/*
 * Maps the JVM default locale onto one of three supported locales: simplified Chinese, zh_TW
 * traditional Chinese and en_US. The checks and the tag string are built on that mapping.
 * resolveLocale is re-evaluated and logged on every call, so results follow runtime locale
 * changes. Anything it cannot match falls back to simplified Chinese.
 */
package unnamed

import android.util.Log

import com.tencent.qqmail.utilities.log.QMLog

import java.util.Locale

class LocaleUtils {
    companion object {
        val simplifiedChinese = Locale.SIMPLIFIED_CHINESE
        val traditionalChinese = Locale("zh", "TW")
        val english = Locale("en", "US")

        private val supportedLocales = listOf(
            simplifiedChinese,
            traditionalChinese,
            english
        )

        @JvmStatic
        fun resolveLocale(): Locale {
            val type = Locale.getDefault()

            QMLog.log(Log.INFO, "LocaleManager", "current context locale:${type.toString()}")

            // When the default locale is equal to one of the three supported locales, it is
            // returned unchanged.
            if (supportedLocales.contains(type)) {
                return type
            }

            // Any other English locale, e.g. en_GB, collapses to en_US.
            if (type.language == "en") {
                return english
            }

            if (type.language == "zh") {
                // A country or variant of "hant" or "tw", in any letter case, selects traditional
                // Chinese. zh_HK matches neither, so without a Hant script it resolves to
                // simplified Chinese.
                if (type.country.lowercase() == "hant" || type.country.lowercase() == "tw" ||
                    type.variant.lowercase() == "hant" || type.variant.lowercase() == "tw") {

                    return traditionalChinese
                }

                // The script is read only when ScriptSupport.isAvailable() is true. Otherwise a zh
                // locale with a Hant script still resolves to simplified Chinese.
                if (ScriptSupport.isAvailable()) {
                    if (type.script.lowercase() == "hant" || type.script.lowercase() == "tw") {
                        return traditionalChinese
                    }
                }

                return simplifiedChinese
            }

            QMLog.log(Log.INFO, "LocaleManager", "other language")
            return simplifiedChinese
        }

        @JvmStatic
        fun getLocaleTag(): String {
            val resolveLocale = resolveLocale()
            // Traditional Chinese is resolved as zh_TW but reported as "zh_HK". The else branch
            // gives the same tag as simplified Chinese.
            return when (resolveLocale) {
                simplifiedChinese -> {
                    "zh_CN"
                }
                traditionalChinese -> {
                    "zh_HK"
                }
                english -> {
                    "en_US"
                }
                else -> {
                    "zh_CN"
                }
            }
        }

        @JvmStatic
        fun isSimplifiedChinese(): Boolean {
            return resolveLocale() == simplifiedChinese
        }

        @JvmStatic
        fun isTraditionalChinese(): Boolean {
            return resolveLocale() == traditionalChinese
        }

        @JvmStatic
        fun isEnglish(): Boolean {
            return resolveLocale() == english
        }

        @JvmStatic
        fun isChineseLanguage(): Boolean {
            // Reads the raw default locale rather than resolveLocale, so any zh locale counts
            // here, including ones resolveLocale maps differently.
            return getDefaultLocale().language == "zh"
        }

        @JvmStatic
        fun getDefaultLocale(): Locale {
            return Locale.getDefault()
        }
    }
}
