/*
 * Receives a gRPC call's code, typed response, message and Status.
 */
package unnamed

import io.grpc.Status

interface GrpcCallback<T> {
    fun onResult(code: Int, rsp: T, msg: String, status: Status)
}
