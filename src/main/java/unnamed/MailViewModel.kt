/*
 * Holds the current mail account and passes a width to the mail manager's modifyAbsLine for that
 * account's id, doing nothing while no account is set.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.tencent.qqmail.model.mail.QMMailManager

class MailViewModel(app: Application) : AndroidViewModel(app) {
    var mail: Account? = null

    fun updateAbsLine(width: Int) {
        mail?.apply {
            QMMailManager.sharedInstance().modifyAbsLine(id, width)
        }
    }
}
