/*
 * A contact detail screen that keeps the footer button locked and sets the footer auth text after
 * the base footer setup: empty when ContactService reports the contact as added for SaaS, the
 * external-contact auth string otherwise.
 */
package com.tencent.wework.contact.controller

import com.tencent.wework.common.utils.WwUtil
import com.tencent.weworklocal.foundation.logic.ContactService
import unnamed.StringRes13
import unnamed.TPFEvent
import unnamed.TpfEventHandler2

class ExternalWechatContactAddDetailActivity : ContactDetailActivity(), TpfEventHandler2 {


    override fun onTPFEvent(event: TPFEvent) {
        super<TpfEventHandler2>.onTPFEvent(event)
    }

    override fun configCrossDeployFooter() {
        super.configCrossDeployFooter()
        if (ContactService.getService().IsContactAddedForSaas(mUserId)) {
            mFooterView.setAuthText("")
        } else {
            mFooterView.setAuthText(WwUtil.getString(StringRes13.externalContactAuthText))
        }
    }

    override fun isFooterButtonLocked() = true

}
