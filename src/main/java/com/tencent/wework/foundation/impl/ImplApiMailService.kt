/*
 * Implements IMailService over the weworklocal MailService singleton. Each method forwards its
 * arguments unchanged; synchronous getters return the service's value directly, while callback
 * variants relay every value the service reports to the optional caller callback, dropping it when
 * that callback is null.
 */
package com.tencent.wework.foundation.impl

import com.tencent.wework.foundation.api.IMailService
import com.tencent.wework.foundation.api.callback.ICommonStringCallback
import com.tencent.wework.foundation.api.callback.ICommonThreeStringCallback
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.foundation.api.callback.ISearchMailContactHeatCallback
import com.tencent.weworklocal.foundation.logic.MailService
import com.tencent.wework.foundation.model.pb.MailConfig

class ImplApiMailService : IMailService {
  /**
   * Blocking overload that returns the mail directly; the callback overload further down instead
   * reports a result code alongside it.
   */
  override fun GetCorpDefaultMail(): String {
    return MailService.getService().GetCorpDefaultMail()
  }

  override fun GetProtocolInfo(): MailConfig.MailConfigInfo? {
    return MailService.getService().GetProtocolInfo()
  }

  override fun GetTickets(callback: ICommonThreeStringCallback?) {
    // Relays the ticket uid, avatar URL and ticket sign in the order the service supplies them.
    MailService.getService().GetTickets { result, ticket_uid, avatar_url, ticket_sign ->
      callback?.onResult(
        result,
        ticket_uid,
        avatar_url,
        ticket_sign
      )
    }
  }

  override fun ResetMailProfile() {
    MailService.getService().ResetMailProfile()
  }

  override fun ResetMailProfileUnBind() {
    MailService.getService().ResetMailProfileUnBind()
  }

  override fun SearchContacts(keyword: String?, callback: ISearchMailContactHeatCallback?) {
    MailService.getService().SearchContacts(
      keyword
    ) { result, heatList -> callback?.onResult(result, heatList) }
  }

  override fun getAvatarUrl(
    emailAddress: String?,
    size: Int,
    callback: ICommonTypedResultCallback<String>?
  ) {
    MailService.getService().getAvatarUrl(
      emailAddress,
      size
    ) { result, avatarUrl -> callback?.onResult(result, data = avatarUrl) }
  }

  override fun GetCorpDefaultMail(callback: ICommonStringCallback?) {
    MailService.getService().GetCorpDefaultMail { result, defaultMail ->
      callback?.onResult(
        result,
        defaultMail
      )
    }
  }

  /**
   * Overload of the no-argument ResetMailProfileUnBind that passes the caller's clearStorage flag
   * through to the service.
   */
  override fun ResetMailProfileUnBind(clearStorage: Boolean) {
    MailService.getService().ResetMailProfileUnBind(clearStorage)
  }
}
