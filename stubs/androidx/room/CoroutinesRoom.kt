// Stand-in for Room's coroutine bridge (androidx.room:room-ktx, which no registry here serves at 2.3.0):
// the class Room's annotation processor asks for before it generates the suspend methods of DAOs, with
// the members the generated code calls. A statement runs on the database's query executor (on its
// transaction executor when it writes) and the caller resumes with its result; cancelling the caller
// cancels a query's signal. Called inside a transaction, it runs at once on the caller's thread.
package androidx.room

import android.os.CancellationSignal
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Callable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object CoroutinesRoom {

    @JvmStatic
    suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R =
        execute(db, inTransaction, null, callable)

    @JvmStatic
    suspend fun <R> execute(
        db: RoomDatabase, inTransaction: Boolean, cancellationSignal: CancellationSignal?, callable: Callable<R>
    ): R {
        if (db.isOpen && db.inTransaction()) {
            return callable.call()
        }
        val executor = if (inTransaction) db.transactionExecutor else db.queryExecutor
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { cancellationSignal?.cancel() }
            executor.execute {
                try {
                    continuation.resume(callable.call())
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }
}
