/*
 * Turns a calendar notice card message into display text. It parses the nano protobuf payload, and
 * each content refresh derives a title, summary, notice description, address, remark, attachment
 * label and repeat text from the message's event, or from its calendar for type 7. The title is
 * built from the operator's user item, with a coloured corp suffix when that operator is not an
 * inner user. The title is built again when the suffix callback or this item's own
 * IGetUserByIdCallback result arrives. updateMembers formats member names separately, sized to a
 * TextView's width, and formats them again when the view's size changes.
 */
package com.tencent.wework.msg.model

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.Colors
import unnamed.ContentResult
import unnamed.EnterpriseMgrProvider
import unnamed.EnterpriseProvider
import unnamed.Logger
import unnamed.MeetingManager
import unnamed.SchedulePriseUtil
import unnamed.StringCallback
import unnamed.Strings
import unnamed.UserItem
import unnamed.ViewUtil
import unnamed.getCreateVid
import unnamed.toUtf8String

class CalEventNoticeCardMessageItem : MessageItem<WwCalendar.CalEventNoticeCardMessage>(),
    IGetUserByIdCallback {

  /**
   * Set from getOpVid at the start of each refresh, before updateCalendarTitle reads it. It is 0
   * when no operator or creator vid is found, and in the cross-corp case that means the creator
   * name is used instead of a user lookup.
   */
  var mInvitor: Long = 0L
    private set

  var isVoipEvent: Boolean = false
    private set

  /**
   * Shared by every size listener that updateMembers registers on this item, and only incremented
   * here. Above 10 it logs a warning, and above 50 re-formatting stops.
   */
  var refreshTimes: Int = 0

  /**
   * The styled title. mCalendarSummary holds the same name and action text without spans or
   * suffix. Both are cleared and rebuilt together by updateCalendarTitle and updateDisplayName.
   */
  var mCanlendarTitle: SpannableStringBuilder = SpannableStringBuilder()
    private set

  var mCalendarSummary: StringBuilder = StringBuilder()
    private set

  var mNoticeDesc: String = ""
    private set

  var mAddress: String = ""
    private set

  var mRemark: String = ""
    private set

  var mAttach: String = ""
    private set

  var repeatInfo: String = ""
    private set

  @Throws(InvalidProtocolBufferNanoException::class)
  override fun parseMessage(originalData: ByteArray?): MessageNano? {
    return WwCalendar.CalEventNoticeCardMessage.parseFrom(originalData)
  }

  fun getOpVid(): Long {
    // The event's creator vid is used only when the left side of the elvis is null.
    val vid: Long? = messageEntity?.operVid ?: messageEntity?.event?.let { getCreateVid(it) }
    return vid ?: 0L
  }

  private fun getCorpId(): Long {
    val entity = messageEntity
    // When an entity exists, its operCorpId is used as is. Otherwise the empty detail from
    // getCalDetail gives 0 when nothing is found.
    val corpId: Long? = if (entity != null) entity.operCorpId else getCalDetail().extrainfo?.createCorpId
    return corpId ?: 0L
  }

  private fun getCreateName(): String {
    val name: String? = messageEntity?.operName?.let { toUtf8String(it) }
        ?: getCalDetail().extrainfo?.createName?.let { toUtf8String(it) }
    return name ?: ""
  }

  /**
   * Returns a fresh empty ScheduleDetail when there is no event, so callers can read its fields
   * without checking the detail for null.
   */
  private fun getCalDetail(): CalendarCgi.ScheduleDetail {
    return messageEntity?.event ?: CalendarCgi.ScheduleDetail()
  }

  /**
   * The same view type is used for incoming and outgoing messages.
   */
  override fun getViewType(isOutgoing: Boolean): Int {
    return 253
  }

  /**
   * Order matters here: mInvitor must be set before the title is built. loadUsers later calls back
   * onResult to rebuild the title. The summary is copied into the result as a String right after
   * the first build, so later async rebuilds do not change this result.
   */
  override fun doRefreshContent(): ContentResult {
    val result = ContentResult()
    mInvitor = getOpVid()
    updateCalendarTitle()
    ConversationEngine.getInstance().loadUsers(longArrayOf(mInvitor), getConversationId(), this)
    result.setSummary(updateCalendarSummary())
    updateContent()
    updateNoticeDesc()
    updateIsVoipEvent()
    updateRepeatType()

    mAddress = messageEntity?.event?.location?.let { toUtf8String(it) } ?: ""

    mRemark = messageEntity?.event?.content?.let { toUtf8String(it) } ?: ""
    val attachDatas = messageEntity?.event?.attach?.items
    // With a null or empty list, mAttach keeps whatever it already held. With, say, 3 items, the
    // label combines the first attachment's name with the count 3.
    if (attachDatas != null && attachDatas.isNotEmpty()) {
      if (attachDatas.size > 1) {
        mAttach = WwUtil.getString(Strings.calendar_notice_card_attach_count,
            EnterpriseProvider.get().getFirstAttachName_RichTextMsgAttachDataHelper(attachDatas), attachDatas.size)
      } else {
        mAttach = EnterpriseProvider.get().getFirstAttachName_RichTextMsgAttachDataHelper(attachDatas)
      }
    }

    return result
  }

  private fun updateCalTitle() {
    // Maps the notice type to action text, and types 2 and 5 share a string. Type 7 joins a prefix
    // with the event subject, and unknown types add nothing.
    val calTitle: String = when (messageEntity.type) {
      1 -> WwUtil.getString(Strings.calendar_notice_card_title)
      2, 5 -> WwUtil.getString(Strings.calendar_notice_card_modify_time)
      3 -> WwUtil.getString(Strings.calendar_notice_card_modify_addr)
      4 -> WwUtil.getString(Strings.calendar_notice_card_modify_subject)
      6 -> WwUtil.getString(Strings.calendar_notice_card_modify_event)
      7 -> WwUtil.getString(Strings.calendar_notice_card_subject_prefix) +
          getCalDetail().subject?.let { toUtf8String(it) }
      8 -> WwUtil.getString(Strings.calendar_notice_card_add_attach)
      9 -> WwUtil.getString(Strings.calendar_notice_card_remove_attach)
      10 -> WwUtil.getString(Strings.calendar_notice_card_modify_meetroom)
      else -> ""
    }
    // Appended after whatever name is already in both builders, so the text reads as name followed
    // by action.
    mCanlendarTitle.append(calTitle)
    mCalendarSummary.append(calTitle)
  }

  /**
   * Formats names once at the given width, then registers a listener that formats them again with
   * each new width reported for the view.
   */
  fun updateMembers(maxWidth: Int, textView: TextView, callback: SchedulePriseUtil.NamesCallback?) {
    val isLocal = isLocalMessage()
    SchedulePriseUtil.formatMemberNames(
        textView.paint,
        maxWidth,
        SchedulePriseUtil.MODE_WIDE,
        messageEntity?.event, callback, isLocal)

    ViewUtil.addOnSizeChangeListener(textView, true, object : ViewUtil.SizeChangeListener {
      override fun onSizeChanged(width: Int, height: Int) {
        refreshTimes = refreshTimes + 1
        if (refreshTimes > 10) {
          Logger.warn("CalEventNoticeCardMessageItem", "updateMembers 回调执行次数太多！", refreshTimes)
        }
        if (refreshTimes > 50) {
          return
        }
        SchedulePriseUtil.formatMemberNames(textView.paint, width, SchedulePriseUtil.MODE_WIDE,
            messageEntity?.event, callback, isLocal)
      }
    })
  }

  fun isLocalMessage(): Boolean {
    // A message counts as local only when the msgSource extension is present and equals 1.
    val msgSource = messageEntity?.getExtension(WwCalendar.msgSource) as Int?
    return msgSource != null && msgSource == 1
  }

  private fun updateIsVoipEvent() {
    isVoipEvent = SchedulePriseUtil.isVoipEvent(messageEntity?.event)
  }

  private fun updateNoticeDesc() {
    // type 7 notices describe a calendar rather than a single event
    if (messageEntity.type == 7) {
      mNoticeDesc = messageEntity?.cal?.describe?.let { toUtf8String(it) } ?: ""
    } else {
      val tmpTime: String? = messageEntity?.time?.let { toUtf8String(it) }
      // When the time text is missing or blank, the description falls back to a start–end range
      // built from the event's index info.
      mNoticeDesc = if (tmpTime == null || tmpTime.isBlank()) buildTimeDesc() else tmpTime
    }
  }

  /**
   * Returns an empty string when there is no event or no index info.
   */
  private fun buildTimeDesc(): String {
    val event = messageEntity?.event ?: return ""
    val idxinfo = event.idxinfo ?: return ""
    return EnterpriseProvider.get().formatImCardDateAndTimeInRangeWithNoRepeatInfo(idxinfo.starttime,
        idxinfo.endtime, event.flag)
  }

  private fun updateRepeatType() {
    val event = messageEntity?.event ?: return
    val idxinfo = event.idxinfo ?: return
    val scheduleExtraInfo = event.extrainfo
    // Without extra info or its repeat info, an error is logged and repeatInfo keeps its previous
    // value. A missing event or missing index info returns without logging.
    if (scheduleExtraInfo == null || scheduleExtraInfo.repeatinfo == null) {
      Logger.error("CalEventNoticeCardMessageItem", "updateRepeatType",
          "extrainfo or extrainfo.repeatinfo is null !")
      return
    }
    repeatInfo = EnterpriseProvider.get().formatCalendarRepeatInfo(idxinfo.starttime, event.flag,
        scheduleExtraInfo.repeatinfo)
  }

  /**
   * Mirrors updateNoticeDesc: type 7 takes the calendar title, and every other type takes the
   * event subject.
   */
  private fun updateContent() {
    val type = messageEntity.type
    if (type == 7) {
      content = messageEntity?.cal?.title?.let { toUtf8String(it) } ?: ""
    } else {
      content = messageEntity?.event?.subject?.let { toUtf8String(it) } ?: ""
    }
  }

  /**
   * The first branch runs for a creator from another corp: the name is non-empty, the corp id is
   * positive and differs from the account's corp id. The else branch shows a non-empty message
   * title verbatim, with no action text. In either branch, if the user item is not cached yet, the
   * title stays empty until onResult rebuilds it.
   */
  private fun updateCalendarTitle() {
    mCanlendarTitle.clear()
    mCalendarSummary.clear()

    if (!TextUtils.isEmpty(getCreateName()) && getCorpId() > 0L
        && AccountProvider.get().getCorpId() != getCorpId()) {
      if (mInvitor != 0L) {
        val userItem = ConversationEngine.getInstance()?.getUserItem(mInvitor)
        if (userItem != null) {
          // The suffix returned now is used at once. A later non-empty corp name from the callback
          // rebuilds the title through updateDisplayName.
          val suffix = MeetingManager.get().getSuffixOfUser(userItem.getUser(), object : StringCallback {
            override fun onResult(corpName: String?) {
              if (!corpName.isNullOrEmpty()) {
                updateDisplayName(userItem, corpName)
              }
            }
          })
          updateDisplayName(userItem, suffix)
        }
      } else {
        mCanlendarTitle.append(getCreateName())
        mCalendarSummary.append(mCanlendarTitle)
        updateCalTitle()
      }
    } else {
      if (!TextUtils.isEmpty(messageEntity?.title?.let { toUtf8String(it) })) {
        mCanlendarTitle.append(messageEntity?.title?.let { toUtf8String(it) })
        mCalendarSummary.append(mCanlendarTitle.toString())
      } else {
        val userItem = ConversationEngine.getInstance()?.getUserItem(mInvitor)
        if (userItem != null) {
          val suffix = MeetingManager.get().getSuffixOfUser(userItem.getUser(), object : StringCallback {
            override fun onResult(corpName: String?) {
              if (!corpName.isNullOrEmpty()) {
                updateDisplayName(userItem, corpName)
              }
            }
          })
          updateDisplayName(userItem, suffix)
        }
      }
    }
  }

  /**
   * Falls back to the creator name when the user item has no display name. For inner users the
   * second argument depends on whether the current corp is in personal mode.
   */
  private fun updateDisplayName(userItem: UserItem, suffix: String) {
    val displayName: String?

    if (TextUtils.isEmpty(userItem.getDisplayName(getConversationID(), false))) {
      displayName = getCreateName()
    } else {
      if (userItem.isInnerUser()) {
        displayName = userItem.getDisplayName(getConversationID(),
            !EnterpriseMgrProvider.get().isCurrentPersonalModeCorp())
      } else {
        displayName = userItem.getDisplayName(getConversationID(), false)
      }
    }

    // Clearing here keeps the immediate call and the later suffix callback from appending the name
    // twice.
    mCanlendarTitle.clear()
    mCalendarSummary.clear()

    if (userItem.isInnerUser()) {
      // An inner user with an empty name falls back to the message title, without action text.
      if (TextUtils.isEmpty(displayName)) {
        mCanlendarTitle.append(messageEntity?.title?.let { toUtf8String(it) })
        mCalendarSummary.append(mCanlendarTitle.toString())
      } else {
        mCanlendarTitle.append(displayName)
        mCalendarSummary.append(mCanlendarTitle)
        updateCalTitle()
      }
    } else {
      mCanlendarTitle.append(displayName)
      mCalendarSummary.append(mCanlendarTitle)

      // The span starts before the space, so it covers " suffix". For example, name "AB" gives len
      // 2, and suffix "Co" makes the title "AB Co", spanning 2 to 5. The summary was copied before
      // this, so it has no suffix.
      val len = mCanlendarTitle.length
      mCanlendarTitle.append(" $suffix")

      if (userItem.isSuffixHighlighted()) {
        mCanlendarTitle.setSpan(ForegroundColorSpan(WwUtil.getColor(Colors.corp_suffix_highlight)), len,
            mCanlendarTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      } else {
        mCanlendarTitle.setSpan(ForegroundColorSpan(WwUtil.getColor(Colors.corp_suffix_normal)), len,
            mCanlendarTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }

      updateCalTitle()
    }
  }

  private fun updateCalendarSummary(): String {
    return mCalendarSummary.toString()
  }

  /**
   * Only result 0 rebuilds the title, and the returned users are not read. The summary string
   * built here is discarded, so an earlier ContentResult keeps its old summary.
   */
  override fun onResult(result: Int, users: Array<User>?) {
    if (result == 0) {
      updateCalendarTitle()
      updateCalendarSummary()
    }
  }
}
