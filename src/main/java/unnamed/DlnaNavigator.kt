/*
 * Launches the DLNA control and device-search activities, each given a JumperParam parcelled under
 * the "param" extra. openWithDefaults builds that JumperParam for the search page and replaces any
 * null argument, and a negative size, with values from SessionStateHolder.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.tencent.weworklocal.dlna.core.JumperParam
import com.tencent.weworklocal.dlna.views.DMCControlActivity
import com.tencent.weworklocal.dlna.views.DMRSearchListActivity

object DlnaNavigator {
    fun openControlPage(from: Context, jumperParam: JumperParam) {
        val b = Bundle()
        // The target activity must read the parcel back under this same "param" key.
        b.putParcelable("param", jumperParam)
        val intent = Intent(from, DMCControlActivity::class.java)
        intent.putExtras(b)
        from.startActivity(intent)
    }

    fun openSearchListPage(from: Context, jumperParam: JumperParam) {
        val intent = Bundle()
        intent.putParcelable("param", jumperParam)
        val intentFor = Intent(from, DMRSearchListActivity::class.java)
        intentFor.putExtras(intent)
        from.startActivity(intentFor)
    }

    fun openWithDefaults(
        from: Context,
        fileId: String?, aesKey: ByteArray?, fileSize: Long, fileName: String?
    ) {
        // A negative fileSize, e.g. -1, is replaced by SessionStateHolder.sessionTime. Zero and
        // positive sizes pass through unchanged.
        val duration = if (fileSize < 0) SessionStateHolder.sessionTime else fileSize
        // The first JumperParam argument is always 0 on this path.
        openSearchListPage(
            from, JumperParam(
                0, fileId ?: SessionStateHolder.sessionName,
                aesKey ?: SessionStateHolder.sessionData,
                duration, fileName ?: SessionStateHolder.sessionToken
            )
        )
    }
}
