/*
 * Holds the gRPC Context key for a coroutine context; when nothing is attached, the key yields
 * EmptyCoroutineContext.
 */
package unnamed

import io.grpc.Context
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class GrpcCoroutineContext {
    companion object {
        val coroutineContextKey: Context.Key<CoroutineContext> =
            Context.keyWithDefault(
                "grpc-kotlin-coroutine-context",
                EmptyCoroutineContext as CoroutineContext
            )
    }
}
