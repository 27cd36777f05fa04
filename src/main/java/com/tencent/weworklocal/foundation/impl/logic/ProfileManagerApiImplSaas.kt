/*
 * Forwards both ISaasProfileManager calls to the profile manager of the weworklocal Application,
 * not the wework one used by the other adapters, and looks it up again on every call.
 */
package com.tencent.weworklocal.foundation.impl.logic

import com.tencent.weworklocal.foundation.api.logic.ISaasProfileManager
import com.tencent.weworklocal.foundation.logic.Application

class ProfileManagerApiImplSaas : ISaasProfileManager {

    override fun RefreshCurrentProfile() {
        Application.getInstance().GetProfileManager().RefreshCurrentProfile()
    }

    override fun checkCurrentProfileExist(): Boolean {
        return Application.getInstance().GetProfileManager().checkCurrentProfileExist()
    }
}
