package unnamed

import android.content.Context

object TombstoneReporter {

    fun setupTombstones(context: Context?) {
        TombstoneConfig.install(context, TombstoneConfig.Builder().apply {
            // Tombstones are written to a subfolder of the app's external files directory.
            this.setDirectory(
                context?.getExternalFilesDir(null)?.absolutePath + "/tombstones"
            )
        })
    }
}
