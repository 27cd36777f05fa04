/*
 * Pairs the integer flag under open_specail_pwd with the nested connection settings under
 * connect_info.
 */
package com.tencent.qqmail.activity.setting.specializedPwd.model

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class SpecializedPasswordData(@JSONField(name = "open_specail_pwd")
                                   val openSpecailPwd: Int?,
                                   @JSONField(name = "connect_info")
                                   val connectInfo: SpecializedPasswordConnectInfo?
): Serializable {
    companion object {
        /**
         * The nested info is also Serializable, which Java serialization of this class requires.
         */
        private const val serialVersionUID = 1L
    }
}
