/*
 * Wraps a special integer id in a ConversationID built on 0L, so it equals that raw Int as well as
 * anything ConversationID's own equality accepts.
 */
package com.tencent.wework.msg.model

import com.tencent.wework.msg.api.ConversationID

class SpecialConversationItem {
    companion object {
        class SpecialConversationID(val specialId: Int) : ConversationID(0L) {

            // Also equal to the raw special id
            override fun equals(other: Any?): Boolean {
                return if (other is Int && other == specialId) {
                    true
                } else {
                    super.equals(other)
                }
            }

            /**
             * A constant, so every instance hashes alike whatever its id.
             */
            override fun hashCode(): Int {
                return 0
            }
        }
    }
}
