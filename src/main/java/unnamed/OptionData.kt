/*
 * Immutable option values in which only content has no default.
 */
package unnamed

data class OptionData(
    val content: String,
    val marginTop: Int = 0,
    val subDesc:String? = null,
    val rightText:String? = null,
    val itemEnable:Boolean = true,
    val errMsg:String? = null,
)
