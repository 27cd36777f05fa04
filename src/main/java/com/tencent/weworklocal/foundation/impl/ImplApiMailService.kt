/*
 * Implements the shared mail API by delegating to the local MailService singleton, wrapping each
 * shared callback in an adapter from this package. The corporate default mail is read from the
 * current profile's bizMail, both as a return value and through a callback. The three
 * profile-reset methods do nothing.
 */
package com.tencent.weworklocal.foundation.impl

import com.tencent.wework.foundation.api.IMailService
import com.tencent.wework.foundation.api.callback.ICommonStringCallback
import com.tencent.wework.foundation.api.callback.ICommonThreeStringCallback
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.foundation.api.callback.ISearchMailContactHeatCallback
import com.tencent.wework.foundation.api.logic.IProfile
import com.tencent.wework.foundation.model.pb.MailConfig

class ImplApiMailService : IMailService {

    override fun GetCorpDefaultMail(): String {
        // A new String is built from bizMail on each call, so the result follows the current
        // profile at call time.
        return String(IProfile.get().userInfo.bizMail)
    }

    override fun GetTickets(callback: ICommonThreeStringCallback?) {
        com.tencent.weworklocal.foundation.logic.MailService.getService().GetTickets(TicketsCallback(callback))
    }

    override fun SearchContacts(keyword: String?, callback: ISearchMailContactHeatCallback?) {
        com.tencent.weworklocal.foundation.logic.MailService.getService().SearchContacts(keyword, SearchContactsCallback(callback))
    }

    override fun getAvatarUrl(emailAddress: String?, size: Int, callback: ICommonTypedResultCallback<String>?) {
        com.tencent.weworklocal.foundation.logic.MailService.getService().getAvatarUrl(emailAddress, size, AvatarUrlCallback(callback))
    }

    override fun GetCorpDefaultMail(callback: ICommonStringCallback?) {
        // Always reports code 0 and returns the same value as the overload without arguments.
        callback?.onResult(0, String(IProfile.get().userInfo.bizMail))
    }

    override fun GetProtocolInfo(): MailConfig.MailConfigInfo? {
        return com.tencent.weworklocal.foundation.logic.MailService.getService().GetProtocolInfo()
    }

    /**
     * All three reset variants return Unit and leave the mail profile untouched.
     */
    override fun ResetMailProfile() = Unit

    override fun ResetMailProfileUnBind() = Unit

    override fun ResetMailProfileUnBind(clearStorage: Boolean) = Unit

}
