/*
 * Implements IConversationService by forwarding each call to the ConversationService singleton;
 * asynchronous calls wrap the caller's optional callback in a lambda that relays the result
 * unchanged, so a null callback still lets the request run but drops its answer.
 */
package com.tencent.wework.foundation.impl

import com.tencent.wework.foundation.api.IConversationService
import com.tencent.wework.foundation.api.callback.IConversationListCallback
import com.tencent.wework.foundation.api.callback.ISetShieldCallback
import com.tencent.wework.foundation.api.model.IConversation
import com.tencent.wework.foundation.logic.ConversationService
import com.tencent.wework.foundation.model.Conversation
import com.tencent.wework.foundation.model.pb.LocalJNI

class ImplApiConversationService : IConversationService {
  override fun GetConversationListByKey(
    conversationKeys: LocalJNI.ConversationKeyList?,
    callback: IConversationListCallback?
  ) {
    ConversationService.getService().GetConversationListByKey(
      conversationKeys
    ) { result, conversationList ->
      callback?.onResult(
        result,
        conversationList
      )
    }
  }

  override fun IncrementHotByEmails(emailAddrs: Array<out String>?) {
    ConversationService.getService().IncrementHotByEmails(emailAddrs)
  }

  override fun SetShield(conversation: IConversation?, shield: Boolean, callback: ISetShieldCallback?) {
    // Only a concrete Conversation is forwarded; any other IConversation, or null, is silently
    // ignored and the callback is then never invoked.
    if (conversation is Conversation) {

      ConversationService.getService().SetShield(
        conversation,
        shield
      ) { result, conversation ->
        callback?.onResult(
          result,
          conversation
        )
      }
    }
  }

  override fun getTemp(): IConversation {
    return Conversation.getTemp()
  }

  override fun isThirdEncryptEnable(): Boolean {
    // Reads the service's isThirdEncryptEnable property on every call, so nothing is cached here.
    return ConversationService.getService().isThirdEncryptEnable
  }
}
