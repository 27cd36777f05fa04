/*
 * Accepts a scheme only if it exactly equals one of four fixed values, two of them from
 * AuthConstants; null and every other value are rejected.
 */
package com.tencent.wemeet.sdk.base.scheme

import com.tencent.wemeet.sdk.auth.AuthConstants

class DefaultExternalLinkSchemeChecker : ExternalLinkSchemeChecker {

    override fun checkExternalLinkScheme(scheme: String?): Boolean {
        if (null == scheme) {
            return false
        }
        return when (scheme) {
            "wemeet", AuthConstants.AUTH_WEWORK_SCHEMA, "wemeet2", AuthConstants.AUTH_WEWORK_SCHEME_PRE_ENV -> true
            else -> false
        }
    }

}
