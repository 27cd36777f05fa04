/*
 * Settles a jdeferred promise from a result code. retCode 0 resolves it with the bundle, which may
 * be null, and any other code rejects it with a generic Exception.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.os.Bundle
import org.jdeferred.impl.DeferredObject
import unnamed.ResultCallbackRegistry

class PromiseBundleCallback(val deferred: DeferredObject<Bundle, Exception, Void>): ResultCallbackRegistry.ResultListener {
    override fun onResult(retCode: Int, result: Bundle?) {
        if (retCode == 0) {
            if (!deferred.isResolved()) {
                deferred.resolve(result);
            }
        } else {
            deferred.reject(Exception("error"));
        }
    }
}
