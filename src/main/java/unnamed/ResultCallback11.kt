/*
 * Callback that receives an error code and a CorpAppDetailModel list.
 */
package unnamed

fun interface ResultCallback11 {

    fun onResult(errorCode: Int, list: List<CorpAppDetailModel>)
}
