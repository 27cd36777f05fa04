/*
 * List item carrying a mutable title plus read-only enable and no-edit flags.
 */
package unnamed

class TitleItem(private val noEdit: Boolean, var title: String?, private val enable: Boolean) : ListItem<Any?>(0) {

    fun isEnable(): Boolean {
        return enable
    }

    fun isNoEdit(): Boolean {
        return noEdit
    }
}
