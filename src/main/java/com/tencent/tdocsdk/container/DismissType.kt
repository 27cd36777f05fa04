/*
 * Enumerates three dismissal kinds: default, JavaScript-initiated and timeout.
 */
package com.tencent.tdocsdk.container

enum class DismissType {
    DISMISS_DEFAULT,
    DISMISS_JS,
    DISMISS_TIMEOUT
}
