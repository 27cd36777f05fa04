/*
 * Whether a receipt is requested and for which contact; the defaults are false and null.
 */
package unnamed

import com.tencent.qqmail.model.qmdomain.MailContact

data class ReceiptInfo(val needReceipt: Boolean = false, val toContact: MailContact? = null)
