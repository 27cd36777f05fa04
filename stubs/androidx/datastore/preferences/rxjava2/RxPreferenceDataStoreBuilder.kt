// Stand-in for androidx.datastore:datastore-preferences-rxjava2's builder (the registry here does
// not serve that package; 1.0.0 and 1.1.1 were asked for by name): a preferences DataStore of the
// served datastore-preferences-core in the app's files/datastore/<name>.preferences_pb, as
// RxDataStore.
package androidx.datastore.preferences.rxjava2

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava2.RxDataStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class RxPreferenceDataStoreBuilder(private val context: Context, private val name: String) {

    fun build(): RxDataStore<Preferences> {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
        }
        return RxDataStore.create(store)
    }
}
