/*
 * Bundles a live sign-in statistic, a sequence number, a sign-in task response and a list size,
 * compared by value across all four.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.GroupliveCgi

class SignInTaskInfo(
    var signInStat: GroupliveCgi.LiveSignInStat?,
    var seq: Int,
    var signInTaskInfo: GroupliveCgi.GetLivingSignInTaskInfoRsp?,
    var signInListSize: Int
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is SignInTaskInfo -> signInStat == other.signInStat &&
                    seq == other.seq &&
                    signInTaskInfo == other.signInTaskInfo &&
                    signInListSize == other.signInListSize
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        // Null protobuf fields hash to 0 through Kotlin's nullable hashCode; every field is a var,
        // so changing one changes the hash of an instance already stored in a hash set.
        var result = signInStat.hashCode()
        result = 31 * result + seq
        result = 31 * result + signInTaskInfo.hashCode()
        result = 31 * result + signInListSize
        return result
    }

    override fun toString(): String {
        return "SignInTaskInfo(signInStat=$signInStat, seq=$seq, signInTaskInfo=$signInTaskInfo, signInListSize=$signInListSize)"
    }
}
