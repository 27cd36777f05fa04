/*
 * Provides shared helpers for the mail compose screen: attachment bookkeeping, conversion of
 * calendar events to and from schedule objects and editor intents, HTML link snippets, and
 * signature loading. updateAttachProtocolTypes reads the editor body through getFilteredContent,
 * matches it against each attachment, and labels the attachment through getOrCreateAttach.
 * buildEditEventIntent and buildCalendarIntent both start from buildCalOccurrence.
 * parseEventFromIntent reverses that conversion, scaling times between milliseconds and seconds
 * and days of the month between lists and bit masks. getSignature picks the account and delegates
 * to getSignatureByProfile, which returns the signature HTML as an RxJava Maybe.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import com.tencent.qqmail.activity.compose.QMComposeMailView
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.attachment.model.AttachContentType
import com.tencent.qqmail.attachment.model.AttachType
import com.tencent.qqmail.calendar.data.Attendee
import com.tencent.qqmail.calendar.data.QMCalendarEvent
import com.tencent.qqmail.model.qmdomain.AttachInfo
import com.tencent.qqmail.model.sendmail.SendMailHelper
import com.tencent.qqmail.model.uidomain.ComposeMailUI
import com.tencent.qqmail.utilities.fileextention.FileTypeHelper
import com.tencent.qqmail.utilities.fileextention.FileTypeHelper.FileType
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprise.api.CalendarRoomInfo
import com.tencent.wework.enterprise.api.IcsCreateActivity_Params
import com.tencent.wework.enterprise.api.IcsCreateFragment_Params
import com.tencent.wework.foundation.api.callback.ICommonResultCallback
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.office.api.ITencentOffice

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.Date
import java.util.concurrent.Callable

object ComposeHelper {
    /**
     * Returns a marker comment for a null or empty signature, and otherwise prepends a short
     * horizontal rule. For example, "Bob" becomes the hr element followed by "Bob".
     * getSignatureByProfile uses it only for custom signatures.
     */
    private fun wrapSignature(signature: String): String {
        var fixedSignature = signature
        if (TextUtils.isEmpty(fixedSignature)) {
            fixedSignature = "<!--emptysign-->"
        } else {
            fixedSignature =
                "<hr style=\"margin: 0 0 10px 0;border: 0;border-bottom:1px solid #E6E8EB;height:0;line-height:0;font-size:0;padding: 20px 0 0 0;width: 50px;\"/>$fixedSignature"
        }
        return fixedSignature
    }

    /**
     * Returns true on the first entry whose hashId equals attachHashId, after showing a short
     * toast built from the string resource and that entry's name. A null list or a null hash id
     * returns false with no toast, and later duplicates are not examined.
     */
    @JvmStatic
    fun isAttachAlreadyAdded(attachInfoList: ArrayList<AttachInfo>?, attachHashId: Long?): Boolean {
        if (attachInfoList != null) {
            for (attachInfo in attachInfoList) {
                val hashId = attachInfo.hashId
                if (attachHashId == null || hashId != attachHashId) continue
                val s = String.format(
                    WwUtil.APPLICATION_CONTEXT.getString(StringResourceIds.stringResAttachAlreadyAdd),
                    attachInfo.attachName
                )
                Toast.makeText(WwUtil.APPLICATION_CONTEXT, s, Toast.LENGTH_SHORT).show()
                return true
            }
        }
        return false
    }

    /**
     * Sums the sizes that count toward the mail body. Big attachments and edit attachments are
     * skipped. Images are measured through AttachUtil.getImageAttachSize with the compose mail,
     * and every other entry adds its realSize narrowed to Int. For example, a 1000-byte file plus
     * a big attachment totals 1000, and a null list gives 0.
     */
    @JvmStatic
    fun getAttachTotalSize(list: List<AttachInfo>?, composeMail: ComposeMailUI): Int {
        var totalSize = 0
        if (list != null) {
            for (attachInfo in list) {
                if (attachInfo.isBigAttach || attachInfo.isEditAttach) continue
                if (attachInfo.isImage) {
                    totalSize += AttachUtil.getImageAttachSize(attachInfo, composeMail)
                    continue
                }
                totalSize += attachInfo.realSize.toInt()
            }
        }
        return totalSize
    }

    /**
     * Keeps only the text before the first case-sensitive occurrence of the marker. For example,
     * "hi<div class=mailplugin_quote>old" becomes "hi<div class=". Content without the marker is
     * returned unchanged.
     */
    @JvmStatic
    fun stripQuotedContent(content: String): String {
        var stripedContent = content
        if (stripedContent.contains("mailplugin_quote")) {
            stripedContent = stripedContent.substring(
                0,
                stripedContent.indexOf("mailplugin_quote", 0, false)
            )
        }
        return stripedContent
    }

    /**
     * Packs the entity id, url and listener into one DownloadInfo and hands it to the shared
     * DownloadManager instance. The listener is passed through unchanged, so result handling
     * belongs to it.
     */
    @JvmStatic
    fun sendRequest(entityId: Int, url: String, listener: ImageLoadListener) {
        val downloadManager = DownloadManager.getInstance()
        val downloadInfo = DownloadInfo()
        downloadInfo.setEntityId(entityId)
        downloadInfo.setUrl(url)
        downloadInfo.setListener(listener)
        downloadManager.download(downloadInfo)
    }

    /**
     * Labels each ordinary attachment by whether the filtered editor body references it as an
     * image src. Shown and referenced becomes "inlineandattachment", and shown but unreferenced
     * becomes "attachment". Hidden but referenced becomes "inline", and hidden and unreferenced is
     * removed from the list. Big attachments and edit attachments are left untouched.
     */
    @JvmStatic
    fun updateAttachProtocolTypes(composeMail: ComposeMailUI, composeView: SettingsStore) {
        val attachInfoList2 = composeMail.totalAttachInfoList

        val filteredBody =
            getFilteredContent(composeView)
        val inlineAttachs = ListHelper.extractImageSrcs(filteredBody)
        val needDeleteAttachs = ArrayList<AttachInfo>()

        if (attachInfoList2 != null) {
            for (attachInfo in attachInfoList2) {
                val attachSrc: String? = when {
                    attachInfo.uploadDataPath != null && attachInfo.uploadDataPath != "" -> attachInfo.uploadDataPath
                    else -> "file://localhost" + attachInfo.attachPath
                }

                if (!attachInfo.isBigAttach && !attachInfo.isEditAttach) {
                    val hit = inlineAttachs.contains(attachSrc)
                    if (attachInfo.isShow) {
                        val attach = getOrCreateAttach(attachInfo)
                        if (hit) {
                            attach.protocol.type = "inlineandattachment"
                        } else {
                            attach.protocol.type = "attachment"
                        }
                    } else {
                        if (hit) {
                            val attach = getOrCreateAttach(attachInfo)
                            attach.protocol.type = "inline"
                        } else {
                            needDeleteAttachs.add(attachInfo)
                        }
                    }
                }
            }
        }

        // Removal waits until the loop ends, because removing from the list while iterating it
        // with for-each would throw ConcurrentModificationException.
        attachInfoList2?.removeAll(needDeleteAttachs)
    }

    /**
     * attachList holds untyped entries, so only Attach instances with a matching hashId qualify. A
     * null mail, information or list returns null.
     */
    @JvmStatic
    fun findAttachById(hashId: Long, composeMailUI: ComposeMailUI?): Attach? {
        if (composeMailUI != null && composeMailUI.information != null && composeMailUI.information.attachList != null) {
            for (o in composeMailUI.information.attachList) {
                if (o is Attach && o.hashId == hashId) {
                    return o
                }
            }
        }
        return null
    }

    /**
     * Creates the Attach lazily on first use and stores it back on the info. Later calls return
     * the same object, so protocol types set by updateAttachProtocolTypes persist. Creation also
     * marks the info as a local attach and copies its name, size as text and bytes, and hash id.
     */
    @JvmStatic
    fun getOrCreateAttach(info: AttachInfo): Attach {
        var attach = info.attach
        if (attach == null) {
            attach = Attach()
            info.localAttach = true
            info.attach = attach
            attach.displayName = info.attachName
            attach.name = info.attachName
            attach.size = "" + info.realSize.toString()
            attach.bytes = info.realSize
            attach.hashId = info.hashId
        }
        return attach
    }

    /**
     * Searches only addAttachInfoList, unlike findAttachById, which scans information.attachList.
     * It returns null when the mail or the list is null or nothing matches.
     */
    @JvmStatic
    fun findAddAttachInfoById(handleId: Long, composeMailUI: ComposeMailUI?): AttachInfo? {
        if (composeMailUI != null) {
            val attachInfoList = composeMailUI.addAttachInfoList
            if (attachInfoList != null) {
                for (attachInfo in attachInfoList) {
                    if (attachInfo.hashId == handleId) {
                        return attachInfo
                    }
                }
            }
        }
        return null
    }

    /**
     * Converts a calendar event into a schedule occurrence. Times go from milliseconds to seconds,
     * and the flag collects bits: 1 for all-day, 4 for a reminder, 8 for a repeat and 262144 for a
     * meeting. For example, an all-day meeting with a reminder has flag 1|4|262144. The attachment
     * list is optional, and a null or empty list leaves the attachment field unset.
     */
    @JvmStatic
    fun buildCalOccurrence(
        event: QMCalendarEvent,
        list: List<AttachInfo>? = null
    ): WwCalendar.CalOccurrence {
        val ocurrence = WwCalendar.CalOccurrence()
        val calevent = CalendarCgi.ScheduleDetail()
        // 编辑日程的id
        if (!TextUtils.isEmpty(event.uid)) {
            // The schedule id is set only when the event already has a uid, so a new event goes
            // out without one.
            calevent.scheduleId = BytesUtil.toBytes(event.uid)
        }
        // 全天
        calevent.flag = if (event.isAllDay) 1L else 0L
        //日程概要
        val ididx = CalendarCgi.ScheduleIndex()
        calevent.subject = BytesUtil.toBytes(event.subject ?: "")
        // 日程开始和结束时间，单位秒
        ididx.starttime = event.startTime / 1000
        // Integer division drops sub-second milliseconds. For example, 1500 ms becomes 1 s.
        ididx.endtime = event.endTime / 1000
        // All-day end times are pulled back 60 seconds. For example, an end of 86,400,000 ms
        // becomes 86400 s and then 86340 s. parseEventFromIntent adds the 60000 ms back.
        if (event.isAllDay) {
            ididx.endtime = ididx.endtime - 60
        }
        // 日程地点
        calevent.location = BytesUtil.toBytes(event.location ?: "")
        //日程内容
        calevent.content = BytesUtil.toBytes(event.body ?: "")
        //提醒时间数组
        calevent.remindertime =
            if (event.reminder != -1) intArrayOf(-event.reminder * 60) else IntArray(
                0
            )
        //概要信息
        calevent.idxinfo = ididx
        // Bit 4 is set under the same condition that fills remindertime. A reminder of 15 is
        // stored as the single value -900, and -1 means no reminder and an empty array.
        if (event.reminder != -1) {
            calevent.flag = calevent.flag or 4L
        }
        if (event.isMeeting) {
            calevent.flag = calevent.flag or 262144L
        }
        calevent.sourceInfo = event.sourceInfo
        val scheduleExtra = CalendarCgi.ScheduleExtra()
        calevent.extrainfo = scheduleExtra
        //重复模式
        val repeatInfo = CalendarCgi.ScheduleRepeat()
        repeatInfo.repeattype = event.recurrenceType
        // A recurrenceType of -1 means no repeat, and in that case only the type is sent.
        // Otherwise bit 8 is set and the repeat fields are copied. repeatflag becomes 16 when
        // until is 0, which the inline comment describes as repeating forever, and until is
        // converted to seconds.
        if (repeatInfo.repeattype != -1) {
            calevent.flag = calevent.flag or 8L
            repeatInfo.isCustom = event.isCustomRepeatInfo
            repeatInfo.repeatmonthofyear = event.monthOfYear
            // Days of the month travel as a mask. For example, [1, 3] becomes 5 through
            // daysToBitmask.
            repeatInfo.repeatdayofmonth = daysToBitmask(event.daysOfMonth)
            repeatInfo.repeatdayofweek = event.dayOfWeek
            repeatInfo.repeatweekofmonth = event.weekOfMonth
            // 永远重复0， 0 0001 0000
            repeatInfo.repeatflag = if (event.until == 0L) 16 else 0
            repeatInfo.repeatuntil = event.until / 1000
            repeatInfo.repeatinterval = event.interval
        }
        scheduleExtra.repeatinfo = repeatInfo
        //日程附件
        val scheduleAttachment = CalendarCgi.ScheduleAttachment()
        var attachs: MutableList<WwOpenapi.RichTextMsgAttach?>? = null
        if (list != null && !list.isEmpty()) {
            attachs = ArrayList<WwOpenapi.RichTextMsgAttach?>()
            for (attachInfo in list) {
                // Each attachment becomes one rich-text item, chosen by content type. FTN items
                // get type 29 with file id, name, size and an optional thumbnail path. MailRemote
                // and local items both get type 55 with localFileType 100 for images, 101 for
                // videos and 102 otherwise. The two differ only in the path they send.
                if (attachInfo.contentType == AttachContentType.FTN) {
                    //Ftn type
                    val ret = WwOpenapi.RichTextMsgAttach()
                    ret.type = 29
                    val ftnMsg = WwOpenapi.FtnFileMsg()
                    ftnMsg.fileId = BytesUtil.toBytes(attachInfo.fid)
                    ftnMsg.fileName = BytesUtil.toBytes(attachInfo.attachName)
                    ftnMsg.size = attachInfo.realSize
                    ret.ftnfile = ftnMsg
                    if (attachInfo.thumbnailPath != null) {
                        ret.localFilePath = BytesUtil.toBytes(attachInfo.thumbnailPath)
                    }
                    attachs.add(ret)
                } else if (attachInfo.contentType == AttachContentType.MailRemote) {
                    val mailRet = WwOpenapi.RichTextMsgAttach()
                    mailRet.type = 55
                    if (attachInfo.fileType === AttachType.IMAGE) {
                        mailRet.localFileType = 100
                    } else if (attachInfo.fileType === AttachType.VIDEO) {
                        mailRet.localFileType = 101
                    } else {
                        mailRet.localFileType = 102
                    }
                    // MailRemote entries must carry an Attach in attachInfo.attach, because its
                    // preview path is what gets sent rather than attachPath.
                    val previewPath = (attachInfo.attach as Attach).preview.getPreviewPath()
                    mailRet.localFilePath = BytesUtil.toBytes(previewPath)
                    attachs.add(mailRet)
                } else {
                    //Local Attach
                    val ret = WwOpenapi.RichTextMsgAttach()
                    ret.type = 55
                    if (attachInfo.fileType === AttachType.IMAGE) {
                        ret.localFileType = 100
                    } else if (attachInfo.fileType === AttachType.VIDEO) {
                        ret.localFileType = 101
                    } else {
                        ret.localFileType = 102
                    }
                    ret.localFilePath = BytesUtil.toBytes(attachInfo.attachPath)
                    attachs.add(ret)
                }
            }
            scheduleAttachment.items = attachs.toTypedArray<WwOpenapi.RichTextMsgAttach?>()
            calevent.attach = scheduleAttachment
        }
        // eventScheduleDetail is set by parseEventFromIntent, so an event parsed from the editor
        // keeps its rich content when it is converted again.
        if (event.eventScheduleDetail != null) {
            calevent.richContent = event.eventScheduleDetail.richContent
        }
        ocurrence.event = calevent
        QMLog.log(
            Log.INFO,
            "ComposeHelper",
            "getCalendarOcurrence ocurrence = $ocurrence"
        )
        return ocurrence
    }

    /**
     * Titles longer than 15 characters are cut to 15 and followed by "...". For example, a
     * 20-character name shows its first 15 characters plus "...". The jump link and the name are
     * HTML-encoded before the non-editable table is inserted as a block through insertHtml.
     */
    @JvmStatic
    fun insertLocationLink(composeView: QMComposeMailView, title: String, jump: String) {
        var poiName = title
        if (poiName.length > 15) {
            poiName = poiName.substring(0, 15) + "..."
        }
        composeView.insertHtml("<div><table id=\"position_url\" contenteditable=\"false\" style=\"margin:16px 0;padding-right: 20px;\" cellpadding=\"0\" cellspacing=\"0\"><tbody><tr><td>\n" +
                "<a style=\"display:inline-block;text-decoration:none;padding-right:10px;background:#F8F8F8;color:#8E8E93;white-space: nowrap;overflow: hidden;\" href=\"" + TextUtils.htmlEncode(jump) + "\" rel=\"noopener\" target=\"_blank\">\n" +
                "    <img style=\"height:26px;width:26px;vertical-align: middle;padding-right:6px;margin-bottom:3px\" src=\"file:///android_asset/editor/image/compose_location_logo.png\">" + TextUtils.htmlEncode(poiName) + "</a></td></tr></tbody></table><div>")
    }

    /**
     * The icon is chosen from the file type detected from the title, and any unlisted type gets
     * the generic icon. The title is not shortened here; the inline style relies on max-width and
     * ellipsis instead. The url and the title are HTML-encoded before insertInlineHtml.
     */
    @JvmStatic
    fun insertFileLink(composeView: QMComposeMailView, title: String, url: String) {
        val resUrl: String = when (FileTypeHelper.detectFileType(title)) {
            FileType.AUDIO -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailaudio3x.png"
            FileType.COMPRESS -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailzip3x.png"
            FileType.EXCEL -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailexcel3x.png"
            FileType.HTML -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailcode3x.png"
            FileType.IMAGE -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailimage3x.png"
            FileType.KEYNOTE -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailkeynote3x.png"
            FileType.NUMBERS -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailnumbers3x.png"
            FileType.PAGES -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailpages3x.png"
            FileType.PDF -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailpdf3x.png"
            FileType.PPT -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailppt3x.png"
            FileType.PSD -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailps3x.png"
            FileType.TXT -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailtext3x.png"
            FileType.VIDEO -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailvideo3x.png"
            FileType.WORD -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailword3x.png"
            FileType.SKETCH -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailsketch3x.png"
            FileType.ANDROID -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailandroid3x.png"
            FileType.CAD -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailcad3x.png"
            FileType.CDR -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailcdr3x.png"
            FileType.EXE -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailexe3x.png"
            else -> "https://static.example/node/wwqy/qymng/style/images/sass/independent/mailappcomposemailothers3x.png"
        }
        composeView.insertInlineHtml("<a contenteditable=\"false\" style=\"display:inline-block;text-decoration:none;padding-right:10px;white-space: nowrap;max-width: 90vw;text-overflow:ellipsis;overflow: hidden;color:#267EF0\" href=\"" + TextUtils.htmlEncode(url) + "\" rel=\"noopener\" target=\"_blank\">\n" +
                "    <img class='mail-plugin-scale-element' style=\"height:22px;width:22px;vertical-align: middle;padding-right:10px;margin-bottom:3px\" src=\"" + resUrl + "\">" + TextUtils.htmlEncode(title) + "</a>")
    }

    /**
     * Replaces the whole editor value with the given HTML rather than inserting at the cursor.
     * Only the length is logged, not the content.
     */
    @JvmStatic
    fun insertWedocOrigin(composeView: SettingsStore, originHtml: String) {
        QMLog.log(Log.INFO, "ComposeHelper", "insertWedocOrigin \n" + originHtml.length)
        composeView.setValue(originHtml)
    }

    /**
     * Shortens the title the same way as insertLocationLink. The icon comes from the doc type code
     * returned for the url: codes 0 to 9 map to specific icons, with 6, 7 and 8 sharing one, and
     * any other code gets the unknown icon.
     */
    @JvmStatic
    fun insertOfficeLink(composeView: QMComposeMailView, title: String, url: String) {
        var poiName = title
        if (title.length > 15) {
            poiName = poiName.substring(0, 15) + "..."
        }

        val resUrl: String = when (ITencentOffice.get().getDocTypeByUrl(url)) {
            1 -> "https://cdn.example/node/images/excel182.png"
            0 -> "https://cdn.example/node/images/word182.png"
            2 -> "https://cdn.example/node/images/form182.png"
            3 -> "https://cdn.example/node/images/slide18.png"
            4 -> "https://cdn.example/node/images/mindmap18.png"
            5 -> "https://cdn.example/node/images/flowchart18.png"
            6, 7, 8 -> "https://cdn.example/node/images/wedrive-file-journal-18.png"
            else -> if (ITencentOffice.get().getDocTypeByUrl(url) == 9) {
                "https://cdn.example/node/images/file-tsmartsheet-18.png"
            } else {
                "https://cdn.example/node/images/unknown.png"
            }
        }
        composeView.insertInlineHtml("<a contenteditable=\"false\" style=\"display:inline-block;text-decoration:none;padding-right:10px;white-space: nowrap;max-width: 90vw;text-overflow:ellipsis;overflow: hidden;color:#267EF0\" href=\"" + TextUtils.htmlEncode(url) + "\" rel=\"noopener\" target=\"_blank\">\n" +
                "    <img class='mail-plugin-scale-element' style=\"height:22px;width:22px;vertical-align: middle;padding-right:10px;margin-bottom:3px\" src=\"" + resUrl + "\">" + TextUtils.htmlEncode(poiName) + "</a>")
    }

    /**
     * 构建编辑日程的Intent
     */
    @JvmStatic
    fun buildEditEventIntent(
        context: Context,
        event: QMCalendarEvent,
        list: List<AttachInfo>?
    ): Intent {
        // Builds the editor intent for an existing event. It converts the event with its
        // attachments, then adds the attendees twice: as plain names for the page and as schedule
        // attendees carrying email bytes, name and vid. It also sets mode 2, the start and end in
        // milliseconds, and the selected room. The page type is 2 for meetings and 1 otherwise.
        QMLog.log(
            Log.INFO,
            "ComposeHelper",
            "getEditEventIntent attachList = $list"
        )

        // 打开日程编辑
        val calendarParams = IcsCreateActivity_Params()
        val occurrence = buildCalOccurrence(event, list)
        val attendNameList: ArrayList<String> = ArrayList<String>()
        val attendeeForCgiList = ArrayList<CalendarCgi.Attendees>()
        for (attendee in event.attendees) {
            attendNameList.add(attendee.name)
            val attendeeForCgi = CalendarCgi.Attendees()
            attendeeForCgi.email = BytesUtil.toBytes(attendee.email)
            attendeeForCgi.name = (attendee.name)
            attendeeForCgi.vid = (attendee.vid)
            attendeeForCgiList.add(attendeeForCgi)
        }
        // buildCalOccurrence does not fill attendees, so they are set here on the occurrence it
        // returned.
        occurrence.event.attendees = attendeeForCgiList.toTypedArray<CalendarCgi.Attendees>()
        calendarParams.calendarParams =
            IcsCreateFragment_Params(occurrence, Date().time, true, "", 2)
        calendarParams.calendarParams.selectedDateStamp = event.startTime
        calendarParams.calendarParams.selectedEndDateStamp = event.endTime
        calendarParams.calendarParams.mailAttendNameList = attendNameList
        calendarParams.calendarParams.selectRoomInfo = event.selectRoomInfo
        if (event.isMeeting) {
            calendarParams.calendarParams.pageType = 2
        } else {
            calendarParams.calendarParams.pageType = 1
        }
        val intent = EnterpriseProvider.get().obtainIntent_IcsCreateActivity(context, calendarParams)
        return intent
    }

    /**
     * Reverses buildCalOccurrence for the editor's result intent. It returns null when the
     * deleteevent extra is true. Otherwise it parses the eventInfo bytes, converts seconds back to
     * milliseconds, and rebuilds attendees, repeat settings and the meeting flag. The reminder
     * comes from the remindtime extra, defaulting to -1, rather than from the parsed remindertime
     * array.
     */
    @JvmStatic
    fun parseEventFromIntent(data: Intent, accountId: Int): QMCalendarEvent? {
        //删除日程时返回空
        if (data.getBooleanExtra("deleteevent", false)) {
            return null
        }
        val eventByteInfo = data.getByteArrayExtra("eventInfo")
        val event = CalendarCgi.ScheduleDetail.parseFrom(eventByteInfo)
        val selectRoomInfo = data.getParcelableExtra<CalendarRoomInfo?>("selectRoomInfo")
        val idxinfo = event.idxinfo
        val repeatinfo = event.extrainfo.repeatinfo
        val calendarEvent = QMCalendarEvent()
        calendarEvent.subject = event.subject.toString(Charsets.UTF_8)
        calendarEvent.location = event.location.toString(Charsets.UTF_8)
        calendarEvent.body = event.content.toString(Charsets.UTF_8)
        calendarEvent.startTime = idxinfo.starttime * 1000
        calendarEvent.endTime = idxinfo.endtime * 1000
        calendarEvent.accountId = accountId
        // A fresh uid is generated on every parse, so the returned event never carries the
        // schedule id from the bytes.
        calendarEvent.uid = QMCalendarEvent.generateUid()

        calendarEvent.setIsAllDay(WwUtil.isFlagSet(event.flag, 1L))
        // Adds back the 60000 ms that buildCalOccurrence removed from all-day end times. For
        // example, 86340 s becomes 86,340,000 ms and then 86,400,000 ms.
        if (calendarEvent.isAllDay) {
            calendarEvent.endTime =
                calendarEvent.endTime + 60000
        }
        calendarEvent.reminder = data.getIntExtra("remindtime", -1)
        val attendeesEmails = data.getStringArrayListExtra("attendeesEmails")
        val attendeesNames = data.getStringArrayListExtra("attendeesNames")
        val attendees = ArrayList<Attendee>()
        if (attendeesEmails != null) {
            // Emails and names are paired by index. A null name list gives every attendee an empty
            // name, and a null email list gives no attendees.
            for (i in attendeesEmails.indices) {
                val attendee = Attendee()
                attendee.email = (attendeesEmails[i])
                attendee.name = attendeesNames?.get(i) ?: ""
                attendees.add(attendee)
            }
        }
        calendarEvent.attendees = attendees
        if (repeatinfo != null) {
            calendarEvent.isCustomRepeatInfo = repeatinfo.isCustom
            calendarEvent.recurrenceType = repeatinfo.repeattype
            calendarEvent.monthOfYear = repeatinfo.repeatmonthofyear
            // Turns the mask back into 1-based days. For example, 5 becomes [1, 3].
            calendarEvent.daysOfMonth = bitmaskToDays(repeatinfo.repeatdayofmonth)
            calendarEvent.dayOfWeek = repeatinfo.repeatdayofweek
            calendarEvent.weekOfMonth = repeatinfo.repeatweekofmonth
            calendarEvent.interval = repeatinfo.repeatinterval
            calendarEvent.until = repeatinfo.repeatuntil * 1000
            CalendarRepeatUtils.normalizeRecurrence(calendarEvent)
        } else {
            calendarEvent.recurrenceType = -1
        }
        CalendarRepeatUtils.normalizeRecurrence(calendarEvent)
        calendarEvent.sourceInfo = event.sourceInfo
        calendarEvent.selectRoomInfo = selectRoomInfo
        // Bit 262144 is the same meeting bit that buildCalOccurrence sets. The flag is only ever
        // set to true here, never cleared.
        if (WwUtil.isFlagSet(event.flag, 262144)) {
            calendarEvent.isMeeting = true
        }

        // 保存日程原始信息
        calendarEvent.eventScheduleDetail = event
        return calendarEvent
    }

    /**
     * Describes an image file that still needs copying (isNeedCopy true) and uses the caller's
     * name rather than the file's own name.
     */
    @JvmStatic
    fun createImageAttachInfo(file: File, attachName: String): AttachInfo {
        val attachInfo = AttachInfo()
        attachInfo.attachPath = file.absolutePath
        attachInfo.absAttachPath = file.absolutePath
        attachInfo.attachName = attachName
        attachInfo.realSize = file.length()
        attachInfo.fileType = AttachType.IMAGE
        attachInfo.isNeedCopy = true
        attachInfo.isImgAttach = true
        return attachInfo
    }

    /**
     * Same as createImageAttachInfo except that it uses the file's own name, marks no copy needed,
     * and also queues the file for the system gallery.
     */
    @JvmStatic
    fun createSavedImageAttachInfo(context: Context, file: File): AttachInfo {
        val attachInfo = AttachInfo()
        attachInfo.attachPath = file.absolutePath
        attachInfo.absAttachPath = file.absolutePath
        attachInfo.attachName = file.name
        attachInfo.realSize = file.length()
        attachInfo.fileType = AttachType.IMAGE
        attachInfo.isNeedCopy = false
        attachInfo.isImgAttach = true
        addImageToGallery(context, file)
        return attachInfo
    }


    /**
     * Inserts the image into MediaStore and, when an uri comes back, broadcasts a media-scanner
     * request for it. Any exception is printed and swallowed, and the Callable always returns
     * null.
     */
    private class MediaInsertTask(
        private val context: Context,
        private val absolutePath: String,
        private val name: String
    ) : Callable<Void?> {
        override fun call(): Void? {
            try {
                val url = MediaStore.Images.Media.insertImage(context.contentResolver, absolutePath, name, null)
                if (url != null) {
                    context.sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse(url)
                        )
                    )
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }
    }

    /**
     * Hands the insertion task to ThreadUtil2 and does not wait for its result.
     */
    private fun addImageToGallery(context: Context, f: File) {
        val fullPath = f.absolutePath
        val imageName = f.name
        ThreadUtil2.submit(MediaInsertTask(context, fullPath, imageName))
    }

    /**
     * Builds the editor intent for a new event in mode 3, with no attachments, room or page type.
     * Attendee names are appended to the mailAttendNameList already present on the params, whereas
     * buildEditEventIntent replaces that list.
     */
    @JvmStatic
    fun buildCalendarIntent(context: Context, event: QMCalendarEvent): Intent {
        // 打开日程创建
        val calendarParams = IcsCreateActivity_Params()
        val occurrence = ComposeHelper.buildCalOccurrence(event)
        calendarParams.calendarParams =
            IcsCreateFragment_Params(occurrence, Date().time, true, "", 3)
        calendarParams.calendarParams.selectedDateStamp = event.startTime
        calendarParams.calendarParams.selectedEndDateStamp = event.endTime

        val attendNameList = mutableListOf<String>()
        for (attendee in event.attendees) {
            attendNameList.add(attendee.name)
        }

        calendarParams.calendarParams.mailAttendNameList.addAll(attendNameList)

        return EnterpriseProvider.get().obtainIntent_IcsCreateActivity(context, calendarParams)
    }

    /**
     * Returns a new list of attachments that are shown and not images, in their original order,
     * and leaves the input untouched.
     */
    @JvmStatic
    fun filterShowNonImageAttach(allAttachList: ArrayList<AttachInfo>): ArrayList<AttachInfo> {
        val nonShowImageAttachList = ArrayList<AttachInfo>()
        val normalAttachList = ArrayList<AttachInfo>()
        for (attachInfo in allAttachList) {
            if (attachInfo.isShow && !attachInfo.isImgAttach) {
                normalAttachList.add(attachInfo)
            }
        }
        nonShowImageAttachList.addAll(normalAttachList)
        return nonShowImageAttachList
    }

    /**
     * Reads the editor value with the true argument and passes it through
     * SendMailHelper.filterCGIRequest. updateAttachProtocolTypes matches image srcs against this
     * result.
     */
    @JvmStatic
    fun getFilteredContent(composeView: SettingsStore): String {
        var body = composeView.getValue(true)
        body = SendMailHelper.filterCGIRequest(body)
        return body
    }

    /**
     * Counterpart of filterShowNonImageAttach: keeps shown image attachments in order in a new
     * list.
     */
    @JvmStatic
    fun filterShowImageAttach(allAttachList: ArrayList<AttachInfo>): ArrayList<AttachInfo> {
        val showImageAttachList = ArrayList<AttachInfo>()
        val normalAttachList = ArrayList<AttachInfo>()
        for (attachInfo in allAttachList) {
            if (attachInfo.isShow && attachInfo.isImgAttach) {
                normalAttachList.add(attachInfo)
            }
        }
        showImageAttachList.addAll(normalAttachList)
        return showImageAttachList
    }

    /**
     * When multiple accounts are enabled and the account is not simple-protocol, the main
     * multi-account's profile supplies the signature, if one exists. Every emitted value,
     * including an empty one, is wrapped in a div and a sign element. If the inner Maybe completes
     * empty, map does not run and nothing is emitted.
     */
    @JvmStatic
    fun getSignature(account: Account): Maybe<String> {
        var realAccount = account
        if (AccountManager2.shareInstance().accountList.isMultiAccountEnabled
            && !account.isSimpleProtocol
        ) {
            if (AccountManager2.shareInstance().accountList.multiAccountMain != null) {
                realAccount = AccountManager2.shareInstance().accountList.multiAccountMain!!
            }
        }

        return getSignatureByProfile(realAccount).map<String> {
            return@map "<div><sign class=\"qqmail_sign\">$it</sign></div>"
        }
    }

    /**
     * Fetches the profile, switches to the Android main thread, and branches on signType. Type 1
     * builds a card link asynchronously from the user's vcode. Type 2 wraps the custom signature
     * with wrapSignature. Any other type emits an empty string.
     */
    @JvmStatic
    fun getSignatureByProfile(account: Account): Maybe<String> {
        return ProfileInfoManager.getInstance(account.getId()).fetchProfile(account.getEmail())
            .observeOn(AndroidSchedulers.mainThread()).flatMap<String> { profileInfo: ProfileInfo ->
                if (profileInfo.getSignType() == 1) {
                    // Maybe.create defers the vcode request until subscription, and the callback
                    // completes the emitter exactly once with either the card HTML or "".
                    val signature = Maybe.create<String> { emitter ->
                        ContactNavigator.get().getMyVcode(object : ICommonResultCallback { override fun onResult(err_code: Int, vcode: String?) {
                            QMLog.logFormat(
                                Log.INFO,
                                "ComposeHelper",
                                " getMyVcode error code %d vcode %s",
                                err_code,
                                vcode
                            )
                            // Error code 0 fills the template: the two text placeholders become
                            // localized strings and the url placeholder becomes the vcode. Any
                            // other code emits "" so the chain still succeeds.
                            if (err_code == 0) {
                                //先设置默认
                                var finalSig =
                                    "<hr class=\"default_wemail_sig_line\" width=\"100\" style=\"margin: 0 0 10px 0;border: 0;border-bottom:1px solid #E6E8EB;height:0;line-height:0;font-size:0;padding: 20px 0 0 0;width: 40px !important;\" align=\"left\" />\n                                                    <div id=\"wemailsigcontent\">\n                                                        <a style=\"text-decoration:none; outline:none; color:#267EF0\" class=\"cursor-pointer\"\n                                                            contenteditable=\"false\"\n                                                            href=\"https://work.example/admin/user/h5/user_card/&&&vcodeplaceholder&&&\"\n                                                            target=\"_blank\">&&&from&&&&&&mywework&&&</a>\n                                                            <br><br>\n                                                    </div>\n                                                    "
                                finalSig = finalSig.replace(
                                    "&&&from&&&",
                                    WwUtil.getString(StringResourceIds.stringResFrom)
                                )
                                finalSig = finalSig.replace(
                                    "&&&mywework&&&",
                                    WwUtil.getString(StringResourceIds.stringResMyWework)
                                )
                                val vcodePlaceholder = "&&&vcodeplaceholder&&&"
                                finalSig = finalSig.replace(vcodePlaceholder, vcode!!)
                                QMLog.log(
                                    Log.INFO,
                                    "ComposeHelper",
                                    " get from wework signature $finalSig"
                                )
                                emitter.onSuccess(finalSig)
                            } else {
                                //获取不到名片, 置空数据
                                emitter.onSuccess("")
                            }
                        } })
                    }
                    return@flatMap signature
                } else if (profileInfo.getSignType() == 2) {
                    val signature = wrapSignature(profileInfo.getSignature())
                    QMLog.log(
                        Log.INFO,
                        "ComposeHelper",
                        " get custom signature $signature"
                    )
                    return@flatMap Maybe.just(signature)
                } else {
                    QMLog.log(
                        Log.INFO,
                        "ComposeHelper",
                        "get profile info success"
                    )
                    return@flatMap Maybe.just("")
                }
            }
    }

    /**
     * Returns the indexes of the set bits of bitMask, lowest bit first.
     */
    fun getSetBitIndexes(bitMask: Int): ArrayList<Int> {
        // Checks only bits 0 to 30 and stops once the shifted mask is no longer positive. For
        // example, 5 (binary 101) gives [0, 2], and 0 gives an empty list. A negative mask also
        // gives an empty list, because % 2 is never 1 for it and the arithmetic shift keeps it
        // negative.
        var bitMask = bitMask
        val result = ArrayList<Int>()
        for (i in 0..30) {
            if (bitMask % 2 == 1) {
                result.add(i)
            }
            bitMask = bitMask shr 1
            if (bitMask <= 0) break
        }
        return result
    }

    /**
     * mask -> List of selected elements 都加一
     */
    @JvmStatic
    fun bitmaskToDays(bitMask: Int): ArrayList<Int> {
        // Adds 1 to each bit index so that bit 0 means day 1. For example, 5 gives [1, 3].
        val result = getSetBitIndexes(bitMask)
        val daysOfMonth = ArrayList<Int>()
        for (dayOfMonth in result) {
            // Since selected index is 0 based, add 1 to get the actual day
            daysOfMonth.add(dayOfMonth + 1)
        }
        return daysOfMonth
    }

    /**
     * list -> mask
     */
    @JvmStatic
    fun daysToBitmask(daysOfMonth: ArrayList<Int>?): Int {
        // A null list gives 0. Day d sets bit d - 1. For example, [1, 3] gives 1 + 4 = 5, and day
        // 31 sets bit 30, the highest bit getSetBitIndexes reads back.
        if (daysOfMonth == null) {
            return 0
        }
        val minus = ArrayList<Int>()
        for (day in daysOfMonth) {
            minus.add(day - 1)
        }
        var bitMask = 0
        for (dayOfMonth in minus) {
            bitMask += 1 shl dayOfMonth
        }
        return bitMask
    }

    /**
     * Sorts every account into one of three groups, testing the conditions in order so each
     * account counts only for the first group it matches. The first group needs supported protocol
     * plus IMAP, the second needs POP or an AccountFragment, and the third needs a local device.
     * It returns true when at least two groups are present; accounts matching none are ignored.
     */
    @JvmStatic
    fun hasMultipleAccountTypes(): Boolean {
        val accountList = AccountManager2.shareInstance().accountList
        var hasQQAccount = false
        var hasPopAccount = false
        var hasWwAccount = false
        for (account in accountList) {
            if (account.isSupportedProtocol && account.isImapAccount) {
                hasQQAccount = true
            } else if (account.isPopAccount
                || account is AccountFragment
            ) {
                hasPopAccount = true
            } else if (account.isLocalDevice) {
                hasWwAccount = true
            }
        }

        return ((hasQQAccount && hasPopAccount)
                || (hasQQAccount && hasWwAccount)
                || (hasPopAccount && hasWwAccount))
    }
}
