/*
 * Request holder with one mutable flag; toString prints that flag's value.
 */
package unnamed

data class MomentsDatasReq(var hasAuth: Boolean) {
    override fun toString(): String {
        return "MomentsDatasReq(hasAuth=$hasAuth)"
    }
}
