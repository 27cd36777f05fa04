package unnamed

import kotlinx.coroutines.Job

/**
 * Registers this job with ActivityScopeTracker; the job itself is unchanged here.
 */
fun Job.attachToLife() {
    ActivityScopeTracker.addScope(this)
}
