/*
 * Builds, styles and shows a cancelable bottom sheet with a title and one tappable item.
 * showBottomDialog wires a tap on the item to run itemCallback and then dismiss, and wires
 * cancelling to run cancelCallback. configureDialog turns the builder into a dialog and sets its
 * colors, title margins and scrolling. It runs before show(), so the styling is in place when the
 * sheet appears.
 */
package unnamed

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.JvmStatic

class BottomDialogHelper {
    companion object {
        @JvmStatic
        fun showBottomDialog(
            context: Context,
            title: String,
            item: String,
            itemCallback: Runnable,
            cancelCallback: Runnable
        ): QMBottomDialog {
            val builder = QMBottomDialog.Builder(context)
            builder.setTitle(title, false)
            builder.addItem(item, ColorRes18.itemText)
            // The listener ignores position, so a tap anywhere in the item list runs itemCallback
            // and then dismisses.
            builder.setOnItemClickListener(object : QMBottomDialog.Builder.OnItemClickListener {
                override fun onItemClick(dialog: QMBottomDialog, view: View?, position: Int, text: String?) {
                    itemCallback.run()
                    dialog.dismiss()
                }
            })
            builder.setCancelable(true)
            builder.setOnCancelListener(object : QMBottomDialog.CancelCallback {
                override fun onCancel() {
                    cancelCallback.run()
                }
            })
            val dialog = configureDialog(builder)
            dialog.show()
            return dialog
        }

        fun configureDialog(builder: QMBottomDialog.Builder): QMBottomDialog {
            val dialog = builder.build()
            val tvContent: TextView = dialog.getTitleView()
            dialog.getContainerView().setBackgroundColor(WwUtil.getColor(ColorRes18.dialogBackground))
            // Long titles scroll inside the title view, capped at eight lines
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance())
            tvContent.setBackgroundColor(WwUtil.getColor(ColorRes18.titleBackground))
            // The cast requires the title view's parent to be a LinearLayout; any other params
            // type throws ClassCastException.
            val lp = tvContent.getLayoutParams() as LinearLayout.LayoutParams
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT
            // Adds 16 dp above and below the title, converted to pixels for the screen density.
            lp.setMargins(0, WwUtil.dip2px(16f), 0, WwUtil.dip2px(16f))
            tvContent.setMaxLines(8)
            // Setting the params back makes the view apply the changed height and margins.
            tvContent.setLayoutParams(lp)
            return dialog
        }
    }
}
