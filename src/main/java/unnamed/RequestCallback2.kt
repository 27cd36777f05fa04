package unnamed

/**
 * Sends a request and reports either the response or an error code with extra data
 * through the given callbacks.
 */
interface RequestCallback2<REQ, RSP> {
    /**
     * onFailure gets an error code plus optional, possibly null, data.
     */
    fun sendRequest(
        request: REQ,
        onSuccess: (RSP) -> Unit,
        onFailure: (Int, Any?) -> Unit
    )
}
