/*
 * Shows one mail as a row with the sender name, date, subject, preview text and sender avatar,
 * using a layout inflated when the view is built. bindMail can be called again on the same view:
 * it looks up every child view and overwrites each one from the given mail.
 */
package com.tencent.qqmail.account.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.tencent.qqmail.kotlin.extension.setAvatar
import com.tencent.qqmail.model.contact.QMContactManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.BitmapUtils
import unnamed.DateFormatUtil
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.StringResourceIds

class RecentMailItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        inflate(context, LayoutIds.recentMailItem, this)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row fills its parent's
        // width and is as tall as its content.
        layoutParams = LayoutParams(-1, -2)
    }

    /**
     * The sender name is resolved through QMContactManager from the account id, the from-address,
     * the from-name and the mail itself, so it need not be the raw from-name.
     */
    fun bindMail(accountId: Int, mail: Mail) {
        val senderNameView = findViewById<ConfigurableTextView>(IdRes.senderName)
        senderNameView.text = QMContactManager.sharedInstance().getPossibleNickname(
            accountId,
            mail.information.from.address,
            mail.information.from.name,
            mail
        )

        val dateView = findViewById<ConfigurableTextView>(IdRes.dateText)
        dateView.text = DateFormatUtil.formatDateTime(mail.information.date)

        // Null and empty subjects are handled the same way and show a string resource. The preview
        // text below follows the same rule.
        val subjectText = if (mail.information.subject.isNullOrEmpty()) {
            WwUtil.appContext.resources.getString(StringResourceIds.stringResEmptySubject)
        } else {
            mail.information.subject
        }
        findViewById<ConfigurableTextView>(IdRes.subjectText).text = subjectText

        val abstractText = if (mail.information.abstractContent.isNullOrEmpty()) {
            WwUtil.appContext.resources.getString(StringResourceIds.stringResEmptyAbstract)
        } else {
            mail.information.abstractContent
        }
        findViewById<ConfigurableTextView>(IdRes.abstractText).text = abstractText

        val senderIconView = findViewById<ImageView>(IdRes.senderIcon)
        // The default avatar is set first so the icon never keeps the previous mail's bitmap
        // before setAvatar runs.
        senderIconView.setImageBitmap(BitmapUtils.defaultAvatar)

        // A null sender name or address is passed as an empty string, because setAvatar takes
        // non-null values.
        findViewById<ImageView>(IdRes.senderIcon).setAvatar(
            mail.information.from.name ?: "",
            mail.information.from.address ?: "",
            1
        )
    }
}
