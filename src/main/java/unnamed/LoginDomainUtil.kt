/*
 * Reads login domain settings from the application's managers. The agency name comes from the
 * login config's local login info, with fallbacks. The domain type comes from the current profile
 * when one is logged in, and from the login config otherwise. Saving writes to the temporary
 * profile.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwLoginKeys
import com.tencent.weworklocal.foundation.logic.Application
import kotlin.jvm.JvmStatic

object LoginDomainUtil {

    @JvmStatic
    fun getCorpAgencyName(): String? {
        val localLoginInfo = Application.getInstance().GetLoginConfigManager().localLoginInfo
        var agencyName: String? = localLoginInfo?.domainsInfo?.corpAgencyName
        // The fallback order is the domainsInfo name, then the UTF-8 local search agency name,
        // then WwUtil.defaultAgencyName. Blank counts as missing.
        if (StringUtils3.isBlankString(agencyName)) {
            agencyName =
                StringUtils3.bytesToUtf8(localLoginInfo?.localSearchRsp?.agencyname)
        }
        if (StringUtils3.isBlankString(agencyName)) {
            agencyName = WwUtil.defaultAgencyName
        }
        return agencyName
    }

    @JvmStatic
    fun getDomainType(): Int {
        var localLoginInfo: WwLoginKeys.LocalLoginInfo?
        if (Application.getInstance().GetProfileManager().isCurrentProfileLogin()) {
            val currentProfile = Application.getInstance()
                .GetProfileManager()
                .GetCurrentProfile()
            localLoginInfo = currentProfile.localLoginInfo
        } else {
            localLoginInfo = Application.getInstance()
                .GetLoginConfigManager()
                .localLoginInfo
        }
        // Returns 0 when the chosen source has no local login info.
        return localLoginInfo?.domainType ?: 0
    }

    @JvmStatic
    fun saveDomainType(domainType: Int) {
        // This writes to the temporary profile. It is neither the current profile nor the login
        // config that getDomainType reads.
        Application.getInstance().GetProfileManager().GetTemporaryProfile()
            .SaveLoginDomainType(domainType)
    }
}
