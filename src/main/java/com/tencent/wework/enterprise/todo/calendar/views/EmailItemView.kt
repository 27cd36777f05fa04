/*
 * A list row that shows an email participant's name and then refines it with cached user details.
 * setData shows the name at once from the nickname and email. It then launches a coroutine on a
 * main-thread scope that looks up details by vid when the raw email is empty, or by email
 * otherwise. When details are found, the name is shown again and the label colour from the details
 * is applied. A missing result leaves the first name shown.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.LinearLayout
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.enterprise.todo.calendar.repo.EmailUserDetailCacheRepository
import com.tencent.wework.foundation.model.pb.CalendarCgi
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ViewIds
import unnamed.setGone
import unnamed.toUtf8StringAlt

class EmailItemView : LinearLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    private fun initView() {
        layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context, LayoutIds.email_item_view, this)
    }

    /**
     * With both values present the format string combines them; otherwise whichever is non-empty
     * is shown. When both are empty the name text is not touched. The subtitle is hidden in every
     * case.
     */
    private fun showName(nickname: String, email: String) {
        if ((nickname.isNotEmpty()) && (email.isNotEmpty())) {
             findViewById<CommonExternalContactDisplayView>(ViewIds.nameTxt).setText(WwUtil.getFormatString(StringIds.name_with_email, nickname,email))
        } else if (nickname.isNotEmpty()) {
            findViewById<CommonExternalContactDisplayView>(ViewIds.nameTxt).setText(nickname)
        } else if (email.isNotEmpty()) {
            findViewById<CommonExternalContactDisplayView>(ViewIds.nameTxt).setText(email)
        }
        findViewById<EmojiconTextView>(ViewIds.subTitleTxt).setGone()
    }

    /**
     * MainScope runs on the main thread, so the launched blocks can update views directly.
     */
    val scope = MainScope() + CoroutineName("EmailItemView")

    fun setData(emailParam: CalendarCgi.ScheduleSourceInfo.EmailParam) {
        val nickname = StringUtil.utf8String(emailParam.name)
        val email = StringUtil.utf8String(emailParam.email)

        showName(nickname, email)

        scope.launch {
            // The check is on the raw emailParam.email field, not on the decoded string.
            if(emailParam.email.isEmpty()) {
                // A vid of zero or below skips the lookup, so only the synchronous name remains.
                if (emailParam.vid <= 0) return@launch
                EmailUserDetailCacheRepository.fetchEmailUserDetailByVID(emailParam.vid)?.also {
                    // The combined name is shown again, then replaced by the two-argument setText
                    // with the nickname and the detail's label. The right-hand text is given the
                    // label's colour resource.
                    showName(nickname, email)
                    findViewById<CommonExternalContactDisplayView>(ViewIds.nameTxt).apply {
                        setText(nickname, it.getLabel())
                        setRightTextColor(WwUtil.getColor(it.getLabelRes()))
                    }
                }
            } else {
                // On the email path the name from showName stays, and only the right-hand text
                // colour comes from the fetched detail.
                EmailUserDetailCacheRepository.fetchEmailUserDetailByEmail(emailParam.email.toUtf8StringAlt())?.also {
                    showName(nickname, email)
                    findViewById<CommonExternalContactDisplayView>(ViewIds.nameTxt).apply {
                        setRightTextColor(WwUtil.getColor(it.getLabelRes()))
                    }
                }
            }
        }
    }
}
