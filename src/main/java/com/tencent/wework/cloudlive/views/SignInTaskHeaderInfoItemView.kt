/*
 * Shows a sign-in task header as a TabLayout whose first two tabs carry the signed and unsigned
 * member counts. The constructors inflate the layout and cache tabLayout before any caller can add
 * listeners through addTabSelectedListener. updateBadges rewrites both tab labels, selects one of
 * them and hides or shows the second tab's view from hideUnreadCnt.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import unnamed.ViewUtil

/**
 * 签到任务头部信息选项卡视图
 */
class SignInTaskHeaderInfoItemView : LinearLayout {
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
     * 选项卡控件
     */
    lateinit var tabLayout: TabLayout

    /**
     * Listeners are added, not replaced, so each call registers one more listener and they all
     * receive later tab changes.
     */
    fun addTabSelectedListener(listener: TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>) {
        tabLayout.addOnTabSelectedListener(listener)
    }

    fun initViews() {
        val view = LayoutInflater.from(context).inflate(
            R.layout.sign_in_task_header_info_item_view, this, true
        )
        tabLayout = view.findViewById(R.id.tabLayout)
    }

    /**
     * 更新签到完成与未签到数据视图
     */
    fun updateBadges(info: GroupliveCgi.GetLivingSignInTaskInfoRsp?, isSignInTab: Boolean) {
        // Null info or signinInfo leaves labels, selection and visibility as they were.
        if (info != null && info.signinInfo != null) {
            //更新已签到个数
            tabLayout.getTabAt(0)?.setText(WwUtil.getFormattedString(R.string.live_signed_member_cnt, info.readCnt))
            //更新未签到个数
            tabLayout.getTabAt(1)?.setText(WwUtil.getFormattedString(R.string.live_none_signed_member_cnt, info.unreadCnt))

            // Selecting here goes through the listeners registered via addTabSelectedListener,
            // like a user tap would. A missing tab is skipped by the safe calls.
            if (isSignInTab) {
                tabLayout.getTabAt(0)?.select()
            } else {
                tabLayout.getTabAt(1)?.select()
            }
            //是否隐藏未签到数据
            if (info.signinInfo.hideUnreadCnt) {
                // Only the second tab's view visibility changes; the selection made above stays,
                // even if it is this hidden tab.
                ViewUtil.setGone(tabLayout.getTabAt(1)?.view)
            } else {
                ViewUtil.setVisible(tabLayout.getTabAt(1)?.view)
            }
        }
    }
}
