/*
 * Holds one debug condition with Gson field names, and orders conditions so that a higher type
 * comes first and, within a type, a higher priority comes first.
 */
package com.tencent.wework.msg.utils

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DebugConditionConfig(
    @SerializedName("action")
    var mAction: String,
    @SerializedName("name")
    var mName: String,
    @SerializedName("priority")
    var mPriority: Int,
    @SerializedName("type")
    var mType: Int
) : Serializable, Comparable<DebugConditionConfig> {

    override fun compareTo(target: DebugConditionConfig): Int {
        // Equal actions compare as 0 whatever their type and priority. Example: type 3 against
        // type 1 gives -1, so the type-3 config sorts earlier.
        return if (TextUtils.equals(mAction, target.mAction)) {
            0
        } else {
            if (mType > target.mType) {
                -1
            } else if (mType < target.mType) {
                1
            } else if (mPriority > target.mPriority) {
                -1
            } else if (mPriority == target.mPriority) {
                0
            } else 1
        }
    }
}
