/*
 * Hands every ViewModel the same file-level repository instance and logs it on each access.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.ViewModel

private val qyDiskHomePageRepo = QyDiskHomePageRepositoryImpl()

fun ViewModel.getQyDiskHomePageRepo(): QyDiskHomePageRepository {
    val r = qyDiskHomePageRepo
    Log.d("ViewModelFactory", "qyDiskHomePageRepo: $r")
    return r
}
