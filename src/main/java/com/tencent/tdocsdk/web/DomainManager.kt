/*
 * Extracts a document URL, type and id from a link by matching it against a regex rule. The rule
 * is chosen in this order: a rule pushed through onConfigUpdated and cached in docURLRegexMap,
 * then the "doc_url_rule" entry of the "Offline" config, then DEFAULT_WEWORK_DOCS_REGEX. The
 * UrlParser companion reaches the rule through OfflineSDK.getManager(DomainManager::class.java),
 * so a DomainManager instance must be registered with the SDK before parsing. An optional
 * parseDocTypeFromUrl hook can supply the type that goes into the result in place of the regex
 * group.
 */
package com.tencent.tdocsdk.web

import android.content.Context
import android.net.Uri
import androidx.annotation.Keep
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.config.ConfigManager
import com.tencent.tdocsdk.core.Manager
import org.json.JSONObject
import unnamed.BaseConfigManager
import unnamed.DocumentUrlMeta
import unnamed.getClassTag

@Keep
class DomainManager(context: Context) : Manager(context), BaseConfigManager.ConfigListener {


    override fun destroy() {

    }

    var mainDomain: String = "docs.qq.com"


    /**
     * Holds the rule from the latest pushed config. Once it is set, getDocURLRegexMap returns it
     * without reading ConfigManager again.
     */
    private var docURLRegexMap: Regex? = null

    // Rule from the local "Offline" config if present, otherwise the built-in default; the local rule is not cached
    private fun getDocURLRegexMap(): Regex {
        if (docURLRegexMap != null) {
            return docURLRegexMap!!
        }
        try {
            // The entry must be a JSON object with a string "pattern". Malformed JSON, a missing
            // key or an invalid pattern throws, and the catch below then falls through to the
            // default rule.
            OfflineSDK.getManager(ConfigManager::class.java).configProvider.getConfig("Offline")["doc_url_rule"].let {
                val local = it?.takeIf { it.isNotEmpty() }
                if  (local != null) {
                    OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), "getDocURLRegexMap from local config")
                    val pattern = JSONObject(local)?.getString("pattern")
                    return Regex(pattern!!)
                }
            }
        } catch (e: Throwable) {
            // If logging itself fails, the stack trace is printed to stderr instead, so the
            // failure is never rethrown.
            kotlin.runCatching {
                OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + getClassTag(), e, "getDocURLRegexMap error")
            }.onFailure {
                e.printStackTrace()
            }
        }
        OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), "getDocURLRegexMap from default")
        // In the fallback rule, group 1 is the document type and group 2 is the id.
        return DEFAULT_WEWORK_DOCS_REGEX
    }

    private fun handleConfig(value: String?) {

        // A null value means the update carried no rule, so the current cached rule stays in
        // place.
        if (value == null) {
            return
        }

        // Invalid JSON, a missing "pattern" or a bad regex throws before the assignment, so
        // docURLRegexMap keeps its previous value.
        JSONObject(value).getString("pattern").let {
            docURLRegexMap = Regex(it)
        }

    }

    override fun onConfigUpdated(configuration: Map<String, String>) {
        handleConfigProtected("doc_url_rule") {
            handleConfig(configuration[it])
        }
        OfflineSDK.logger.d("tdocOfflineSdk_" + getClassTag(), "config updated ")
    }
    companion object UrlParser {

        /**
         * When this hook is set and returns non-null, its result is used as the type by getDocType
         * and getDocumentMeta.
         */
        var parseDocTypeFromUrl: ((String) -> String?)? = null

        private val DEFAULT_DOCS_REGEX =
            "^(?:(?:https|http)://)docs.qq.com/(desktop|doc|sheet|slide|form/edit|form/fill|form/page|pdf|flowchart|mind|aio|mall|document)/((?!.*\\.html|.*\\.js|.*\\.css|.*/)\\w+)(?:\\?.*)*".toRegex()

        // weworkdoc

        // group1 = doc类型, group2 = docid
        private val DEFAULT_WEWORK_DOCS_REGEX =
            "^https?://(?:doc\\.weixin\\.qq\\.com(?:/txdoc)?|docs\\.qq\\.com)/(doc|smartsheet/history|smartsheet|sheet/history|sheet|slide|flowchart|mind|wiki|forms/v|forms/q|forms)(?:/|\\?docid=)([ewpsDfm][\\d][^=&\\?]*|[\\w\\-]{30,}|w\\.[\\w\\.\\*]*)".toRegex()

        fun getDocId(urlString: String?): String? {
            // The id is the last capture group of the matched rule.
            return getDocumentMeta(urlString)?.secretID
        }

        fun getDocType(urlString: String?): String? {
            // A URL that no rule matches still gets a type from parseDocType.
            return getDocumentMeta(urlString)?.documentType ?: parseDocType(urlString)
        }

        fun parseDocType(url: String?) : String? {
            return try {
                url?.let { parseDocTypeFromUrl?.invoke(it) } ?: kotlin.run {
                    Uri.parse(url).pathSegments.first()
                }
            } catch (ex: Throwable) {
                OfflineSDK.logger.w("tdocOfflineSdk_" + url?.getClassTag(), "parse url failed, url: $url, exception:$ex" )
                null
            }
        }

        fun getDocumentMeta(urlString: String?): DocumentUrlMeta? {
            if (urlString == null || urlString.isEmpty()) {
                return null
            }

            return try {
                OfflineSDK.getManager(DomainManager::class.java).getDocURLRegexMap().find(urlString)?.groupValues?.let {
                    // groupValues includes the whole match at index 0, so the rule needs at least
                    // two capture groups. Otherwise the result is null.
                    if (it.size > 2) {
                        val url = it[0]
                        val type = parseDocType(urlString) ?: it[1]
                        val id = it[it.size - 1]
                        return DocumentUrlMeta(url, type, id).apply {
                            OfflineSDK.logger.d("tdocOfflineSdk_" + urlString.getClassTag(), "getDocumentURLMeta: url:${url}, type:${type}, docid:${id}")
                        }
                    }
                    null
                }
            } catch (e: Throwable) {
                kotlin.runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_" + urlString.getClassTag(), e, "无法解析文档url $urlString")
                }.onFailure { e.printStackTrace() }
                null
            }
        }

    }

}
