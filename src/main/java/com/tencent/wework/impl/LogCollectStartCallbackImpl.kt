/*
 * Adapts a nullable LogCollectStartCallback to LogUploadUtil.LogListener, holding it privately.
 */
package com.tencent.wework.impl

import unnamed.LogCollectStartCallback
import unnamed.LogUploadUtil

class LogCollectStartCallbackImpl(private val callback: LogCollectStartCallback?) : LogUploadUtil.LogListener {
}
