/*
 * Interprets integer disk permission values in two forms. A value with the top bit set is custom,
 * and its flags are tested bitwise. Any other value is compared against fixed codes. The list
 * helpers check for a permission id and treat null as not granted. compareAuth first converts both
 * sides to custom form through the SystemAuthConfig table, then compares them by bit inclusion.
 */
package unnamed

import com.tencent.wework.qydisk.proto.QyDiskProto

object QyDiskAuthUtil {

    /// 所有者权限
    fun isOwnerAuth(auth: Int): Boolean {
        // Example: 0x80000008 is custom with bit 8 set, so it counts as owner. Plain 1, 2 and 3
        // also count as owner.
        return if (isCustomAuth(auth)) {
            (auth and 8) != 0
        } else {
            auth == 3 || auth == 2 || auth == 1
        }
    }

    /// 管理员权限
    fun isAdminAuth(auth: Int): Boolean {
        return if (isCustomAuth(auth)) {
            (auth and 0x400) != 0
        } else {
            auth == 3 || auth == 2
        }
    }

    /// 可编辑权限
    fun isMemberAuth(auth: Int): Boolean {
        return if (isCustomAuth(auth)) {
            (auth and 0x10) != 0
        } else {
            auth == 3 || auth == 2 || auth == 1
        }
    }

    /// 仅查看权限
    fun isGuestAuth(auth: Int): Boolean {
        return if (isCustomAuth(auth)) {
            (auth and 0x200) != 0
        } else {
            auth == 3 || auth == 2 || auth == 5
        }
    }

    /**
     * A null list returns false, as in every hasAuth helper below.
     */
    fun hasAuth20(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(20)
    }

    fun hasAuth36(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(36)
    }

    fun hasAuth100(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(100)
    }

    fun hasAuth103(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(103)
    }

    fun hasAuth104(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(104)
    }

    fun hasAuth113(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(113)
    }

    fun hasAuth112(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(112)
    }

    fun hasAuth120(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(120)
    }

    // 同时需要 27 和 115
    fun hasAuth27And115(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(27) && auth.contains(115)
    }

    fun hasAuth27(auth: List<Int>?): Boolean {
        return auth != null && auth.contains(27)
    }

    /**
     * 比较权限的大小：
     * -1  // 左边更小
     * 0   // 两边相等
     * 1   // 左边更大
     */
    fun compareAuth(authLeft: Int, authRight: Int, systemAuth: Array<QyDiskProto.SystemAuthConfig>?): Int {
        var left = mapCustomAuth(authLeft, systemAuth)
        var right = mapCustomAuth(authRight, systemAuth)
        // Example: left 0x80000018 and right 0x80000008 give (left and right) == right, so the
        // result is 1. With 0x80000010 against 0x80000008 the result is -1 in both argument
        // orders, because neither contains the other's bits.
        return when {
            left == right -> 0
            (left and right) == right -> 1
            else -> -1
        }
    }

    // 将同等的非自定义权限转成自定义权限
    fun mapCustomAuth(auth: Int, systemAuth: Array<QyDiskProto.SystemAuthConfig>?): Int {
        // Only non-custom values are converted, and the first config whose auth matches wins. A
        // null table or no match returns the value unchanged.
        if (!isCustomAuth(auth) && null != systemAuth) {
            for (config in systemAuth) {
                if (auth == config.auth) {
                    return config.equalCustomizeAuthNum
                }
            }
        }
        return auth
    }

    /**
     * 0x80000000 is a Long literal, and toInt gives Int.MIN_VALUE, the sign bit, so every negative
     * auth counts as custom. The infix and binds tighter than !=.
     */
    fun isCustomAuth(auth: Int) = auth and 0x80000000.toInt() != 0
}
