/*
 * Single-method callback that receives a ChatStatEvent.
 */
package unnamed

interface OnDataReadyListener {

    fun onDataReady(event: ChatStatEvent)

}
