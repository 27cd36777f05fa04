package unnamed

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Read-only delegate that yields a SuspendDataSource<kt> for a Context receiver; name is lateinit
 * and must be assigned before it is read.
 */
class ServiceNameProperty : ReadOnlyProperty<Context, SuspendDataSource<kt>> {
    lateinit var name: String

    override fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): SuspendDataSource<kt> {
        TODO()
    }
}
