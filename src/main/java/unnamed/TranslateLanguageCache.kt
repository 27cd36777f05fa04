/*
 * Caches translation languages per account, with one instance per account id kept in a companion
 * map. saveLanguages rewrites the account's preference file, storing each language's string form
 * under its key, and then empties the in-memory list. loadLanguages rebuilds that list from the
 * preferences on first use, sets rank -1 on one entry chosen by the LanguageRepository keys, sorts
 * the list by sortOrder and keeps it until the next save.
 */
package unnamed

import androidx.annotation.MainThread
import com.tencent.qqmail.xmail.datasource.net.model.appconfig.TranslateLang

class TranslateLanguageCache(private val accountId: Int) {

    private var languages: MutableList<Language2> = ArrayList()

    companion object {
        private val instances = HashMap<Int, TranslateLanguageCache>()

        @JvmStatic
        fun getInstance(accountId: Int): TranslateLanguageCache {
            // The instance for an id is created on the first request and the same one is returned
            // after that.
            var instance = instances[accountId]
            if (instance == null) {
                instance = TranslateLanguageCache(accountId)
                instances[accountId] = instance
            }
            return instance
        }
    }

    /**
     * Load languages from preference.
     */
    @MainThread
    fun loadLanguages(): List<Language2> {
        // A non-empty cache is returned as is; an empty result means the preferences are read
        // again on every call.
        if (languages.size > 0) {
            return languages
        }
        val languageList = mutableListOf<Language2>()

        val sp = SpManager.getPrefs("translate_language_$accountId")
        val map = sp.all
        for (key in map.keys) {
            // Each value is cast to String, and only values that split into exactly five
            // comma-separated parts are kept; the fifth part must parse as Int.
            val lang = map[key] as String
            val items = lang.split(",")
            if (items.size == 5) {
                languageList.add(
                    Language2(
                        items[0], items[1], items[2], items[3], items[4].toInt()
                    )
                )
            }
        }

        // The fallback-key entry gets rank -1 when that key is valid, otherwise the primary-key
        // entry does; if no entry matches, nothing is changed.
        if (!LanguageRepository.isKeyValid(
                accountId,
                LanguageRepository.fallbackLanguageKey(),
                languageList
            )
        ) {
            languageList.filter { it.key == LanguageRepository.primaryLanguageKey() }
                .firstOrNull()?.apply { rank = -1 }
        } else {
            languageList.filter { it.key == LanguageRepository.fallbackLanguageKey() }
                .firstOrNull()?.apply { rank = -1 }
        }

        if (languageList.size > 1) {
            languageList.sortWith(compareBy { it.sortOrder })
        }
        languages = languageList
        return languageList
    }

    /**
     * Save languages to preference.
     */
    fun saveLanguages(languages: List<TranslateLang>?) {
        // A null or empty list leaves the stored preferences untouched, but the cache is still
        // cleared below.
        if (!languages.isNullOrEmpty()) {
            val sp = SpManager.edit2("translate_language_$accountId")
            sp.clear()
            languages.forEachIndexed { index, lang ->
                val language = Language2(
                    lang.en_name ?: "",
                    lang.ch_sname ?: "",
                    lang.ch_tname ?: "",
                    lang.en_fname ?: "",
                    index
                )
                // The list index is passed as the fifth value of each entry.
                sp.putString(language.key, language.toString())
            }
            sp.apply()
        }
        this.languages = ArrayList()
    }
}
