/*
 * Receives an error code and a nullable list of CorpAppDetailModel items.
 */
package unnamed

interface ResultCallback7 {
    fun onResult(errorCode: Int, list: List<CorpAppDetailModel?>?)
}
