/*
 * Copies the forward list of a quoted forwarded message between two extension slots, either toward
 * the SaaS slot or back toward the local slot.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.foundation.model.pb.ForwardMessageProto
import com.tencent.wework.foundation.model.pb.WwMessage

/**
 * Nothing happens if there is no quote, no quoted message, or a quoted content type other than 4,
 * 36 or 123. An empty source slot leaves the target slot as it was.
 */
fun WwMessage.Message.handleExtraContent(toSaas: Boolean) {
    val quoteMessage = extraContent?.getExtension(WwMessage.qUOTEMESSAGE)
    if (quoteMessage != null) {
        val info = quoteMessage.message?.let {
            when (it.contenttype) {
                4, 36, 123 ->
                    it
                else -> null
            }
        }
        if (info != null) {
            if (toSaas) {
                val localForwardMessages =
                    info.getExtension(ForwardMessageProto.fORWARDMESSAGESLOCAL)
                if (localForwardMessages != null) {
                    info.setExtension(ForwardMessageProto.fORWARDMESSAGES, localForwardMessages)
                }
            } else {
                val forwardMessages = info.getExtension(ForwardMessageProto.fORWARDMESSAGES)
                if (forwardMessages != null) {
                    info.setExtension(ForwardMessageProto.fORWARDMESSAGESLOCAL, forwardMessages)
                }
            }
        }
    }
}
