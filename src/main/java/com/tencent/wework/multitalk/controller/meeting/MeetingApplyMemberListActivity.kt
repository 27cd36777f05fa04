/*
 * Shows a floating, transparent panel that hosts MeetingApplyMemberListFragment and keeps the top
 * bar title in step with the number of members. initView wires the close button and then adds the
 * fragment. The fragment takes this activity as its MemberChangeListener when it attaches, and it
 * reports the size of each loaded member list back through onMemberChange. The title is rebuilt
 * from that count, and the panel closes itself when the count drops to zero. Orientation changes
 * adjust only the horizontal margins of the scroll view, using the landscape dimensions.
 */
package com.tencent.wework.multitalk.controller.meeting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BottomPopScrollView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.uitest.RoundedLinearLayout
import unnamed.DimenRes14
import unnamed.LayoutIds2
import unnamed.Logger2
import unnamed.StringRes2
import unnamed.ViewIds17
import unnamed.ViewUtil

/***
 * 会议申请成员列表页面
 */
@SwipeBackAttribute(1)
class MeetingApplyMemberListActivity : CommonFloatActivity(),MeetingApplyMemberListFragment.MemberChangeListener {

    companion object {
        const val TAG = "MeetingApplyMemberListActivity"

        @JvmStatic
        fun newIntent(context: Context?): Intent {
            return Intent(context, MeetingApplyMemberListActivity::class.java)
        }
    }

    override fun getDecorationLayoutId(): Int {
        return LayoutIds2.applyMemberListActivity
    }

    override fun initView() {
        super.initView()
        // The close image ends the activity, as a touch outside the panel also does.
        findViewById<ImageView>(ViewIds17.closeImage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        addListFragment()
    }

    override fun onMemberChange(total: Int) {
        Logger2.log(TAG,"onMemberChange",total)
        val countText = findViewById<ConfigurableTextView>(ViewIds17.topBarTxt)
        // The count is formatted into the title string resource, so a total of 3 fills that
        // string's placeholder with 3.
        countText.text = WwUtil.getString(StringRes2.applyMemberListTitle, total)
        // A count of zero or less closes the panel after the title is set. An empty member list
        // therefore never stays on screen.
        if (total<=0)finish()
    }

    override fun isEnableAdjustNavigationBar(): Boolean {
        return false
    }

    override fun onScrollViewOrientationChanged(scrollView: BottomPopScrollView?, isPortrait: Boolean) {
        if (isPortrait) {
            // Portrait sets the left and right margins to 0. Both branches pass -1 for top and
            // bottom.
            ViewUtil.setMargins(scrollView, 0, -1, 0, -1)
        } else {
            ViewUtil.setMargins(scrollView, WwUtil.getDimensionPixelSize(DimenRes14.landscapeMarginLeft), -1, WwUtil.getDimensionPixelSize(
                DimenRes14.landscapeMarginRight), -1)
        }
    }

    override fun isTransparentStyle(): Boolean {
        return true
    }

    override fun isTouchOutsideToFinish(): Boolean {
        return true
    }

    override fun setLayoutCorners(layout: RoundedLinearLayout?) {
        layout?.setCorners(WwUtil.dip2pxFloat(20f),
            WwUtil.dip2pxFloat(20f), 0f, 0f)
    }

    /**
     * Uses replace rather than add, so calling this again swaps the container's fragment for a new
     * one instead of stacking a second list.
     */
    fun addListFragment() {
        val fragment = MeetingApplyMemberListFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction
                .replace(ViewIds17.fragmentContainer, fragment)
        transaction.commit()
    }
}
