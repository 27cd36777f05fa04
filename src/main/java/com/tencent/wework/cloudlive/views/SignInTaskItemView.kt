/*
 * Renders one sign-in task card: a name from the task sequence number, the start time, signed and
 * unsigned counts and, for the latest running task with pending members, a shortened list of
 * unsigned names. bindSignInStat is the only entry point and writes every view from a
 * SignInTaskInfo. The constructors inflate the layout and cache the children first, so the views
 * are ready by the time it runs. When data, its stat or signinInfo is null, nothing is changed.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.DateUtil3
import unnamed.SignInTaskInfo
import unnamed.TextEllipsizeHelper
import unnamed.toUtf8StringAlt

/**
 * 签到任务项目视图
 */
class SignInTaskItemView : LinearLayout {
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * 任务名称视图
     */
    lateinit var signTaskName: ConfigurableTextView

    /**
     * 任务时间视图
     */
    lateinit var signTaskTime: ConfigurableTextView

    /**
     * 已签到人数视图
     */
    lateinit var signedNumTxt: ConfigurableTextView

    /**
     * 未签到人数文本视图
     */
    lateinit var unSignedNumTxt: ConfigurableTextView

    /**
     * 未签到文本标题
     */
    lateinit var unSignedDescTxt: ConfigurableTextView

    /**
     * 未签到布局，作为控制是否显示未签到数据的顶层id
     */
    lateinit var unSignedLayout: LinearLayout

    /**
     * 未签到成员信息展示
     */
    lateinit var unSignedMemberInfoLayout: BaseRelativeLayout

    /**
     * 未签到成员文本视图
     */
    lateinit var unSignedMemberTxt: ConfigurableTextView

    fun initViews() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.sign_in_task_item_view, this, true
        )
        signTaskName = view.findViewById(R.id.signInTaskName)
        signTaskTime = view.findViewById(R.id.signInTaskTime)
        signedNumTxt = view.findViewById(R.id.signedNumTxt)
        val signedDescTxt: ConfigurableTextView = view.findViewById(R.id.signedDescTxt)
        unSignedNumTxt = view.findViewById(R.id.unSignedNumTxt)
        unSignedDescTxt = view.findViewById(R.id.unSignedDescTxt)
        unSignedLayout = view.findViewById(R.id.unSignedLayout)
        unSignedMemberInfoLayout = view.findViewById(R.id.unSignedMemberInfoLayout)
        unSignedMemberTxt = view.findViewById(R.id.unSignedMemberTxt)
    }

    /**
     * 绑定签到任务统计信息
     */
    fun bindSignInStat(data: SignInTaskInfo?) {
        if (data != null && data.signInStat != null) {
            val signInStat = data.signInStat
            if (signInStat != null) {
                // The start time is multiplied by 1000 before formatting, so beginSvrTime is in
                // seconds and the formatter gets milliseconds, e.g. 1,000 becomes 1,000,000.
                if (signInStat.signinInfo != null) {
                    //设置任务名称
                    signTaskName.text = WwUtil.getFormattedString(
                        R.string.live_sign_in_task_name,
                        (data.seq)
                    )

                    //签到任务开始时间
                    signTaskTime.text = WwUtil.getFormattedString(
                        R.string.live_sign_in_task_time,
                        DateUtil3.formatTime(
                            WwUtil.getString(
                                R.string.common_date_minute_format
                            ), data.signInStat!!.signinInfo.beginSvrTime * 1000L
                        )
                    )

                    //签到任务已读人数
                    signedNumTxt.text = data.signInStat!!.readCnt.toString()
                    //签到任务未签到人数
                    unSignedNumTxt.text = data.signInStat!!.unreadCnt.toString()

                    //根据hideUnreadCnt字段判断是否需要隐藏未签到人数UI
                    if (data.signInStat!!.signinInfo.hideUnreadCnt) {
                        // GONE removes the whole unsigned block, counts and member list included,
                        // from the layout.
                        unSignedLayout.visibility = View.GONE
                    } else {
                        unSignedLayout.visibility = View.VISIBLE
                    }

                    //根据是否有未签到人员设置未签到条目文本颜色
                    if (data.signInStat!!.unreadCnt == 0L) {
                        // A zero unread count shows the unsigned number and title in color a11;
                        // any other count uses a2.
                        unSignedNumTxt.setTextColor(WwUtil.getColor(R.color.a11))
                        unSignedDescTxt.setTextColor(WwUtil.getColor(R.color.a11))
                    } else {
                        unSignedNumTxt.setTextColor(WwUtil.getColor(R.color.a2))
                        unSignedDescTxt.setTextColor(WwUtil.getColor(R.color.a2))
                    }

                    //任务进行中且有未签到成员时展示未签到成员信息，否则隐藏该条目
                    if (data.signInStat!!.signinInfo.svrStatus == 1
                        && data.signInStat!!.unreadCnt != 0L
                        && data.signInTaskInfo != null
                        && data.signInListSize == data.seq
                    ) {
                        // The member list is built only when svrStatus is 1, unread count is
                        // non-zero, task detail is present and signInListSize equals seq. With
                        // three tasks, only the card with seq 3 qualifies.
                        val finalTxt = SpannableStringBuilder()
                        //拼接未签到成员名称，交给文本截断工具类使用
                        //为追加分隔符处理
                        for (watcher in data.signInTaskInfo!!.unreadList) {
                            // The separator goes only between names. A missing or empty name
                            // leaves the builder empty, so the next name gets no separator before
                            // it.
                            if (finalTxt.isNotEmpty()) {
                                finalTxt.append(WwUtil.getString(R.string.live_enum_text_separator_unit))
                            }
                            val user = watcher.profile
                            val nickname: String? = if (user != null && user.name != null) {
                                user.name.toUtf8StringAlt()
                            } else {
                                null
                            }
                            // A profile without a name adds nothing rather than the text "null".
                            finalTxt.append(nickname ?: "")
                        }
                        // The vague-count suffix is added after all names, so it is part of the
                        // text the helper shortens.
                        finalTxt.append(WwUtil.getString(R.string.live_sign_in_task_unsigned_member_vague))

                        // The full text is set first, so the view has content to measure and shows
                        // it until the helper's callback replaces it.
                        unSignedMemberTxt.text = finalTxt

                        //按文本控件截断成员名称，并附加未签到人数
                        TextEllipsizeHelper.ellipsize(
                            finalTxt,
                            unSignedMemberTxt,
                            WwUtil.getFormattedString(
                                R.string.live_sign_in_task_unsigned_member_cnt,
                                (data.signInTaskInfo!!.unreadList
                                    .size)
                            ),
                            object : TextEllipsizeHelper.Callback {
                                // The count passed to the helper is the size of unreadList, not
                                // unreadCnt. With unreadCnt 50 and 20 listed watchers, the count
                                // shown is 20.
                                override fun onResult(txt: CharSequence) {
                                    unSignedMemberTxt.text = txt
                                }
                            })

                        // The return skips the GONE below, so the member info stays visible only
                        // on this path.
                        unSignedMemberInfoLayout.visibility = View.VISIBLE
                        return
                    }

                    // Reached whenever any member-list condition fails, so a reused card shows no
                    // member info from an earlier bind.
                    unSignedMemberInfoLayout.visibility = View.GONE
                }
            }
        }
    }
}
