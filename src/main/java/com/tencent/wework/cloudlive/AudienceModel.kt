/*
 * Parcelable audience entry holding a serialized protobuf profile with ids and a type.
 * getDisplayName parses the profile on every call and picks the name to show.
 */
package com.tencent.wework.cloudlive

import android.os.Parcelable
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.Common
import kotlinx.android.parcel.Parcelize
import unnamed.AccountProvider
import unnamed.StringResCloudLive

@Parcelize
data class AudienceModel(
        val profileByteArray: ByteArray,
        val userId: String,
        val id: Long,
        val type: Int
) : Parcelable {

    /**
     * Order of choice: the self-name string when id equals the current vid, else realName when
     * non-empty, else name. Parsing runs first, so a profile that fails to parse returns null even
     * for the current user.
     */
    fun getDisplayName(): String? {
        return try {
            val userInfo = Common.UserInfo.parseFrom(profileByteArray)
            if (id == AccountProvider.get().currentVid) {
                WwUtil.getString(StringResCloudLive.audience_self_name)
            } else if (userInfo.realName.size != 0) {
                userInfo.realName.toUtf8String()
            } else {
                userInfo.name.toUtf8String()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
