/*
 * Builds the web addresses for the form collection pages by joining fixed paths to the doc base
 * address, each on first access, then kept for the process lifetime. A flag read once from the
 * office API tells callers whether to use the old or new address set. Values holding %s are format
 * patterns for a template or copy id.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect

import com.tencent.wework.office.api.ITencentOffice
import unnamed.ServerAddressProvider

/**
 * Read lazily, so office setting changes after the first call are not seen.
 */
private val newFormsURLEnabled: Boolean by lazy { ITencentOffice.instance.isTencentOfficeCollectEnabled() }

fun isNewFormsURLEnabled(): Boolean = newFormsURLEnabled

/**
 * Each address reads the base once; a later base change is not reflected.
 */
val FORMS_URL_OLD: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/formcol" }
val FORMS_URL_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms" }
val FORMS_VOTE_URL_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms/v" }
val FORMS_WORD_CHAIN_URL_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms/q" }

val EMPTY_COLLECT_URL: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/formcol/home#/create?type=new" }
val VOTE_URL: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/formcol/home#/create?type=new&form_type=vote" }
val WORD_CHAIN_URL: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/formcol/home#/create?type=new&form_type=solitaire" }
val MY_TEMPLATE_URL: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/formcol/home#/template" }
val SETTING_URL: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/formcol/home#/notificationManager" }
/**
 * %s takes the template id, for example through String.format.
 */
val TEMPLATE_URL_FORMAT: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/formcol/home#/create?type=template&templateId=%s&dataFrom=newcgi" }

val EMPTY_COLLECT_URL_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms/0?page=9" }
val VOTE_URL_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms/v/0?page=9" }
val WORD_CHAIN_URL_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms/q/0?page=9" }
val MY_TEMPLATE_URL_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/formcol/page?t=wwapp_template" }
val TEMPLATE_URL_FORMAT_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms/0?online_id=%s&page=2&data_from=newcgi" }
val TEMPLATE_URL_FORMAT_COPY_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms/0?copy_id=%s&page=3" }
val TEMPLATE_VOTE_URL_FORMAT_COPY_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms/v/0?copy_id=%s&page=3" }
val TEMPLATE_WORD_CHAIN_URL_FORMAT_COPY_NEW: String by lazy { ServerAddressProvider.getDocBaseUrl() + "/forms/q/0?copy_id=%s&page=3" }

/**
 * Example: ".../forms/v/0?page=9" becomes ".../forms/v/0?copy_id=%s&page=3". An address without
 * "?" keeps its whole path and gets the suffix appended.
 */
fun getTemplateCopyURL(originURL: String): String {
    var url = originURL
    // Drop the last path segment (and its query) before appending the copy suffix
    if (url.contains("?")) {
        url = url.substring(0, url.lastIndexOf("/"))
    }
    // The result still holds %s and must be formatted with a copy id.
    return "$url/0?copy_id=%s&page=3"
}
