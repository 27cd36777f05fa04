/*
 * Extension building a nullable User's label by delegating to buildUserDisplayName.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

// 构建用户label

fun User?.buildUserLabel(type: Int, queryTimeMills: Long = 0): CharSequence {
    return this.buildUserDisplayName(type, queryTimeMills)
}
