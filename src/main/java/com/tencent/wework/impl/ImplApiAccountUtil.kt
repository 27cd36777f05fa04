/*
 * Implements ApiAccountUtil by forwarding each of its four calls, unchanged and with no caching,
 * to the matching static method on FeatureSwitch, so every result is exactly what FeatureSwitch
 * returns.
 */
package com.tencent.wework.impl

import com.tencent.wework.common.utils.ApiAccountUtil
import com.tencent.wework.foundation.model.pb.Corpinfo
import unnamed.FeatureSwitch

class ImplApiAccountUtil : ApiAccountUtil {
    override fun getCurrentCorpInfo(): Corpinfo.CorpConfig? {
        return FeatureSwitch.getCurrentCorpInfo()
    }

    override fun getCorpId(): Long {
        return FeatureSwitch.getCorpId()
    }

    override fun isProfileExist(): Boolean {
        return FeatureSwitch.isProfileExist()
    }

    override fun getVid(): Long {
        return FeatureSwitch.getVid()
    }
}
