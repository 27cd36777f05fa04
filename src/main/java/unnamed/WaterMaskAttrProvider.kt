/*
 * Supplies account values to a watermark consumer: ids and profile state come from FeatureSwitch,
 * the login user from AccountProvider, and extras from the login user's custom attributes.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

class WaterMaskAttrProvider : AccountInfo2 {

    override fun getCorpId(): Long {
        return FeatureSwitch.getCorpId()
    }

    override fun getCurrentVid(): Long {
        return FeatureSwitch.getCurrentVid()
    }

    /**
     * Builds a fresh map on each call from the login user's custom attributes, decoding id and
     * value as UTF-8. A null user, or a missing or empty attribute list, yields an empty map, and
     * a repeated field id keeps its last value.
     */
    override fun getExtras(): MutableMap<String, String> {
        var existMap1 = HashMap<String, String>()
        val weworkSession = AccountProvider.get()
        val userInfo = weworkSession.getLoginUserInfo(null)
        if (userInfo == null) {
            Logger7.v("WaterMaskProcesser", "parseCorpExternAttrList,userInfo=null")
            return existMap1
        }
        val attrInfoList = userInfo.customAttrInfo?.attrs
        if (attrInfoList != null && attrInfoList.isNotEmpty()) {
            for (attrInfo in attrInfoList) {
                val fieldName: String = StringUtil.utf8String(attrInfo.fieldId)
                val fieldValue: String = StringUtil.utf8String(attrInfo.fieldValue)
                existMap1[fieldName] = fieldValue
            }
        }
        Logger7.d("WaterMaskProcesser", "parseCorpExternAttrList,existMap=$existMap1")
        return existMap1
    }

    override fun getLoginUser(): User {
        return AccountProvider.get().loginUser
    }

    override fun getLoginUserId(): Long {
        return AccountProvider.get().loginUserId
    }

    override fun getVid(): Long {
        return FeatureSwitch.getVid()
    }

    override fun isProfileExist(): Boolean {
        return FeatureSwitch.isProfileExist()
    }

}
