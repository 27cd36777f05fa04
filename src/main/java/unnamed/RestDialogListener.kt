/*
 * Dialog click handler: on the positive button only, it reports the event and starts rest for the
 * configured rest time.
 */
package unnamed

import android.content.DialogInterface
import com.tencent.wework.statistics.SS

object RestDialogListener : DialogInterface.OnClickListener {
	override fun onClick(dialogInterface: DialogInterface?, which: Int) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			SS.report(78503211, "pull_to_rest", 1)
			RelaxModeFactory.get().setRelaxTime(ConfigManager2.get().restTime.toLong(), 2, null)
		}
	}
}
