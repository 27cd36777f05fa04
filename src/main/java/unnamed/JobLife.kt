// The file's class takes the name JobLife: JobLifeKt is the job tracker object that SettingStorageHelper2 calls.
@file:JvmName("JobLife")

package unnamed

import kotlinx.coroutines.Job

/**
 * Registers this job with ActivityScopeTracker; the job itself is unchanged here.
 */
fun Job.attachToLife() {
    ActivityScopeTracker.addScope(this)
}
