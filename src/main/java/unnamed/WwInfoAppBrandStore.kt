/*
 * Passes getCorpAgencyName()'s result, under a fixed key, to E on the MMKV instance opened by id
 * with mode 2.
 */
package unnamed

import com.tencent.mmkv.MMKV
import unnamed.LoginDomainUtil.getCorpAgencyName

object WwInfoAppBrandStore {

    /**
     * 存储 organization 信息
     */
    fun saveAppBrandOrganization(){
        MMKV.mmkvWithID("id_wwinfo_app_brand", 2).E("key_wwinfo_app_brand_organization",
                getCorpAgencyName() )
    }

}
