/*
 * Extends MailListSelectable for a mail list row that shows a bitmap and holds its
 * MailListItemData. setSearchMail does nothing unless an implementation overrides it.
 */
package unnamed

import android.graphics.Bitmap

import com.tencent.qqmail.maillist.view.MailListItemView
import com.tencent.qqmail.model.qmdomain.Mail

interface MailListItemBinder: MailListSelectable {
    fun setImage(bitmap: Bitmap?)
    fun setItemData(data: MailListItemView.MailListItemData)
    fun getItemData(): MailListItemView.MailListItemData?

    fun setSearchMail(keyword: String, mailListItemData: MailListItemView.MailListItemData, mail: Mail?) {
    }
}
