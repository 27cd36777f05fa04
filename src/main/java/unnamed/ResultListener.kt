/*
 * Callback that receives the chosen password item and its list position.
 */
package unnamed

interface ResultListener {
    fun onResult(position: Int, item: SpecializedPasswordItem)
}
