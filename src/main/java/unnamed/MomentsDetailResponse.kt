/*
 * Carries an optional SnsInfoL payload together with an error code and message, all held in
 * mutable properties.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WxtimelineModel

data class MomentsDetailResponse(var snsInfoL: WxtimelineModel.SnsInfoL?, var errorCode: Int, var errorMsg: String?) {
    override fun toString(): String {
        return "MomentsDetailResponnse(snsInfoL=$snsInfoL, errorCode=$errorCode, errorMsg=$errorMsg)"
    }
}
