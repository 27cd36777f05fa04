/*
 * Callback contract for reporting one picked attachment or a cancelled pick.
 */
package unnamed

import com.tencent.qqmail.attachment.model.Attach

interface AttachPickListener {
    fun onAttachSelected(attach: Attach)
    fun onCancel()
}
