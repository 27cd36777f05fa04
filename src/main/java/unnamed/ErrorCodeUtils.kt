/*
 * Tells whether a code is one of eight fixed values: 105, 110, 116, 118, 119, 120, 2001 or 2002.
 */
package unnamed

object ErrorCodeUtils {
    @JvmStatic
    fun isSpecialCode(code: Int): Boolean {
        return code == 2001
                || code == 2002
                || code == 116
                || code == 110
                || code == 105
                || code == 118
                || code == 119
                || code == 120
    }
}
