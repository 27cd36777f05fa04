/*
 * Adapts ISaasProfile onto the wework Profile: each method fetches Profile.getInstance() at call
 * time and forwards to the member of the same name, so no profile data is cached in this class.
 * Nullable keys reach the lookups unchecked.
 */
package com.tencent.weworklocal.foundation.impl.logic

import com.tencent.wework.foundation.logic.Profile
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.Corpinfo
import com.tencent.wework.foundation.model.pb.WwAllconfig
import com.tencent.weworklocal.foundation.api.logic.ISaasProfile

class ProfileApiImplSaas : ISaasProfile {

    override fun GetCorpInfoIntValueByKey(key: String?): Int {
        return Profile.getInstance().GetCorpInfoIntValueByKey(key)
    }

    override fun GetSystemInfo(): WwAllconfig.systemconfig {
        return Profile.getInstance().GetSystemInfo()
    }

    override fun GetSystemInfoIntValueByKey(key: String?): Int {
        return Profile.getInstance().GetSystemInfoIntValueByKey(key)
    }

    override fun GetSystemInfoStringValueByKey(key: String?): String {
        return Profile.getInstance().GetSystemInfoStringValueByKey(key)
    }

    override fun getCorpInfo(): Corpinfo.CorpConfig {
        // corpInfo and userInfo are plain property reads that return the current value without
        // refreshing it, unlike refreshCorpInfo, which returns the config from its refresh.
        return Profile.getInstance().corpInfo
    }

    override fun getUserInfo(): Common.UserInfo {
        return Profile.getInstance().userInfo
    }

    override fun refreshCorpInfo(): Corpinfo.CorpConfig {
        return Profile.getInstance().refreshCorpInfo()
    }

    /**
     * Nothing is returned, so the refreshed data can only be read back through getUserInfo.
     */
    override fun refreshUserInfo() {
        Profile.getInstance().refreshUserInfo()
    }

    override fun resetCorpInfo() {
        Profile.getInstance().resetCorpInfo()
    }
}
