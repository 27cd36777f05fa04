package unnamed

/**
 * A callback that receives a single untyped result through onResult.
 */
interface ResultCallback22 {
    fun onResult(result: Any)
}
