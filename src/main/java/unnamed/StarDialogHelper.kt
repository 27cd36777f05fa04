/*
 * Shows a bottom dialog that asks the user to confirm starring or unstarring, then runs the
 * matching callback. showStarDialog adds a single confirm item and picks a title by action and by
 * whether the sender email is shown. It then attaches StarDialogListener. That listener closes the
 * dialog on any item click and runs onStar when isStar is true, else unStar, but only if the
 * clicked text equals the confirm string.
 */
package unnamed

import android.content.Context
import android.view.View
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.wework.common.utils.WwUtil

object StarDialogHelper {

    class StarDialogListener(private val context: Context, private val isStar: Boolean, private val starRunnable: Runnable, private val unStarRunnable: Runnable) : QMBottomDialog.Builder.OnItemClickListener {
        override fun onItemClick(dialog: QMBottomDialog?, contentView: View?, position: Int, itemText: String?) {
            dialog!!.dismiss()
            // Items are matched by their text against the confirm string, so clicking any other
            // item only closes the dialog.
            if (itemText == context.getString(R.string.dialog_confirm_action)) {
                if (isStar) {
                    starRunnable.run()
                } else {
                    unStarRunnable.run()
                }
            }
        }

    }

    fun showStarDialog(context: Context, isStar: Boolean, senderShown: Boolean,
                       email: String, onStar: Runnable, unStar: Runnable) {
        val dBuilder = QMBottomDialog.Builder(context)

        if (isStar) {
            dBuilder.addItem(context.getString(R.string.dialog_confirm_action))

            if (senderShown) {
                // With senderShown, the email is formatted into the title; otherwise a generic
                // title without it is used.
                dBuilder.setTitleWithFlag(context.getString(R.string.star_dialog_title_with_email, email), false)
            } else {
                dBuilder.setTitle(WwUtil.getString(R.string.star_dialog_title))
            }

        } else {
            dBuilder.addItem(context.getString(R.string.dialog_confirm_action))

            if (senderShown) {
                dBuilder.setTitleWithFlag(context.getString(R.string.unstar_dialog_title_with_email, email), false)
            } else {
                dBuilder.setTitle(WwUtil.getString(R.string.unstar_dialog_title))
            }
        }

        dBuilder.setOnItemClickListener(StarDialogListener(context, isStar, onStar, unStar))
        dBuilder.build().show()
    }
}
