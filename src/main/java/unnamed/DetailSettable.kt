/*
 * Declares a single hook for handing detail text to an implementer.
 */
package unnamed

/**
 *  设置详情内容的接口
 */
interface DetailSettable{
    fun setDetail(detail: CharSequence)
}
