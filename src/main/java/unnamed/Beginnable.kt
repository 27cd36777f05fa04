/*
 * Declares a callback for page status and visibility changes; its companion holds a flag that
 * begin() always sets true.
 */
package unnamed

/**
 * 使用此接口来实现告知页面的状态
 */
interface Beginnable {
    fun onStatusChanged(status: Int, visible: Boolean)

    companion object{
        val begin = begin()
        private object Holder
        private fun begin():Boolean{
            val hodler = Holder
            return true
        }
    }
}
