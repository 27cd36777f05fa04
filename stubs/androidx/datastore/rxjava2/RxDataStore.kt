// Stand-in for androidx.datastore:datastore-rxjava2's RxDataStore (the registry here does not serve
// that package; 1.0.0 and 1.1.1 were asked for by name): the RxJava 2 face of a served DataStore
// (datastore-core), bridged with the served kotlinx-coroutines-rx2.
package androidx.datastore.rxjava2

import androidx.datastore.core.DataStore
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.asFlowable
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle

class RxDataStore<T : Any> private constructor(private val delegate: DataStore<T>) {
    /** The stored value, the current one first and then each one written. */
    fun data(): Flowable<T> = delegate.data.asFlowable(Dispatchers.IO)

    /** Stores what transform makes of the current value; answers the value stored. */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(Dispatchers.IO) { delegate.updateData { transform.apply(it).await() } }

    companion object {
        @JvmStatic
        fun <T : Any> create(delegate: DataStore<T>): RxDataStore<T> = RxDataStore(delegate)
    }
}
