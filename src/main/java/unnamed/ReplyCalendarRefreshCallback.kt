/*
 * After the cursor refreshes, this callback builds a calendar reply for the first mail in the list
 * and posts it to the calendar CGI with fun=reply. The account's name and email fill the attendee,
 * with status 3. The network callbacks turn the outcome into the emitter's value: true only when
 * errcode is "0", and false otherwise. onComplete comes from the complete callback. An empty list
 * emits false and completes at once.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.model.MailManagerDefines
import com.tencent.qqmail.model.mail.QMMailListCursor
import com.tencent.qqmail.model.mail.callback.QMRefreshCallback
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse
import com.tencent.qqmail.xmail.datasource.net.model.calendar.CalendarIdInfo
import com.tencent.qqmail.xmail.datasource.net.model.calendar.ReplyReq
import com.tencent.qqmail.xmail.datasource.net.model.xmcalcomm.Attendee

class ReplyCalendarRefreshCallback(
    private val cursor: QMMailListCursor,
    private val account: AccountFragment,
    private val emitter: Emitter<Boolean>
) : QMRefreshCallback() {
    override fun onRefreshComplete() {
        if (cursor.getCount() > 0) {
            val mail = cursor.getItem(0)
            val reqMsg = ReplyReq()
            val idInfo = CalendarIdInfo()
            idInfo.setRelative_id(mail.getInformation().getRemoteId())
            // When the mail has no ICS event, the uid falls back to the literal "abc".
            idInfo.setUid(mail.getIcsEvent()?.getUid() ?: "abc")
            reqMsg.setCal_id(idInfo)
            val attendee = Attendee()
            attendee.setName(account.name)
            attendee.setEmail(account.email)
            attendee.setStatus(3)
            reqMsg.setAttendee(attendee)
            reqMsg.setNo_response(false)
            val callbacks = NetworkCallbacks()
            callbacks.setOnSuccess(object : NetworkCallbacks.SuccessCallback {
                override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?) {
                    try {
                        val json = response!!.getResponseJson() as JSONObject
                        AppLog.log(4, MailTestHelper.TAG, "reply calender response: ${json}")
                        // errcode is compared as a string, so a missing key, for which getString
                        // returns null, emits false.
                        if ("0" == json.getString("errcode")) {
                            emitter.onNext(true)
                        } else {
                            emitter.onNext(false)
                        }
                    } catch (e: Exception) {
                        // Any exception here, such as a null response or a body that is not a
                        // JSONObject, emits false. Completion still comes from the complete
                        // callback.
                        emitter.onNext(false)
                    }
                }
            })
            callbacks.setOnError(object : NetworkCallbacks.ErrorCallback {
                override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, error: QMNetworkError?) {
                    // A network error emits false only, and completion is left to the complete
                    // callback below.
                    emitter.onNext(false)
                }
            })
            callbacks.setOnComplete(object : NetworkCallbacks.CompleteCallback {
                override fun run(request: QMNetworkRequest?, response: QMNetworkResponse?, error: QMNetworkError?) {
                    // Completion is signalled only here, not in the success or error callbacks.
                    emitter.onComplete()
                }
            })
            // The request body is ReplyReq's toString() output, sent under the account's id.
            CgiRequestSender.send(account.getId(), MailManagerDefines.CGI_CALENDAR + "?fun=reply", reqMsg.toString(), callbacks)
        } else {
            emitter.onNext(false)
            emitter.onComplete()
        }
        // The cursor is closed right after the send is started. The request holds only values
        // already read from the mail.
        cursor.close()
    }
}
