/*
 * Holds a union card parsed from FunViewData, with content type 145. doRefreshContent counts the
 * @-mentions the same way the template item does and uses the raw title as its text. Forwarding of
 * the original message depends on a flag bit, while merge-forwarding of the original is always
 * refused.
 */
package com.tencent.wework.msg.model

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.WwRichmessage
import unnamed.AccountProvider
import unnamed.ContentResult

class FunViewUnionCardItem : MessageItem<WwRichmessage.FunViewData> {

    constructor() {
        setContentType(145)
    }

    override fun getViewType(isOutgoing: Boolean): Int {
        // 247 for outgoing and 246 for incoming.
        return if (isOutgoing) {
            247
        } else {
            246
        }
    }

    override fun parseMessage(originalData: ByteArray?): MessageNano? {
        // Malformed bytes give null instead of throwing.
        return try {
            WwRichmessage.FunViewData.parseFrom(originalData)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * These are reset on each refresh and valid only after doRefreshContent.
     */
    private var atMeCount3 = 0
    private var atAllCount3 = 0
    override fun getAtAllCount(): Int = atAllCount3
    override fun getAtMeCount(): Int = atMeCount3

    override fun doRefreshContent(): ContentResult {
        atMeCount3 = 0
        atAllCount3 = 0
        val ac = AccountProvider.get()
        val vid = ac.currentVid
        val entity = messageEntity
        if (entity != null) {
            entity.atMessages?.forEach {
                // A uin of 0 adds to @all and the current vid adds to @me; for example, [vid, 0,
                // vid] gives atMe 2 and atAll 1.
                when (it.uin) {
                    0L -> atAllCount3 += 1

                    vid -> atMeCount3 += 1
                }
            }
        }

        return ContentResult().apply {
            setText(
                messageEntity?.title.let {
                    if (!it.isNullOrEmpty()) {
                        return@let it
                    } else {
                        ""
                    }
                }
            )
        }
    }

    override fun isSupportMultiSelect(): Boolean {
        return true
    }


    override fun getQuoteSummary(): CharSequence {
        return summary ?: ""
    }

    override fun isSupportOriginalForward(): Boolean {
        // Tests bit 0 of funViewFlag. A flag of 5 (binary 101) gives true, 4 gives false, and a
        // missing entity counts as 0 and gives false.
        return (messageEntity?.funViewFlag ?: 0L) and 0x01L == 0x01L
    }

    override fun isSupportOriginalMergeForward(): Boolean {
        return false
    }
}
