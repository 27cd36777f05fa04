/*
 * Installs TombstoneConfig with its directory set to tombstones under the external files dir; a
 * null context or dir leaves it unset.
 */
package unnamed

import android.content.Context

object TombstoneReporter {

    fun setupTombstones(context: Context?) {
        TombstoneConfig.install(context, TombstoneConfig.Builder().apply {
            context?.getExternalFilesDir(null)?.let { externalDir ->
                this.setDirectory(
                    externalDir.absolutePath + "/tombstones"
                )
            }
        })
    }
}
