/*
 * Contract with two actions, dismiss and removeSelf, left to implementers.
 */
package unnamed

interface Dismissible {

    fun dismiss()

    fun removeSelf()
}
