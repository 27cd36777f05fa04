/*
 * Replaces every occurrence of the WeWork scheme with "wemeet", or, only if that scheme is absent,
 * every occurrence of the pre-environment scheme. Text containing neither is returned unchanged.
 */
package com.tencent.wemeet.sdk.base.scheme

import com.tencent.wemeet.sdk.auth.AuthConstants

class WeWorkExternalLinkProcessor : ExternalLinkProcessor {

    override fun processExternalLinkScheme(content: String): String {
        return if (content.indexOf(AuthConstants.AUTH_WEWORK_SCHEMA) != -1) {
            content.replace(AuthConstants.AUTH_WEWORK_SCHEMA, "wemeet")
        } else if (content.indexOf(AuthConstants.AUTH_WEWORK_SCHEME_PRE_ENV) != -1) {
            content.replace(AuthConstants.AUTH_WEWORK_SCHEME_PRE_ENV, "wemeet")
        } else {
            content
        }
    }

}
