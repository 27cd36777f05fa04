/*
 * Opens a floating screen that hosts a notification list fragment under a title bar showing a
 * count. start() puts the count into the "to_be_send_count" intent extra, initData reads it into
 * mCount, and initView then uses mCount for the title, so initData must run before initView.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableIds
import unnamed.ItemHolder
import unnamed.LayoutIds9
import unnamed.StringIds6
import unnamed.ViewIds9

class MomentsEnterpriseNotificationListActivity : CommonFloatActivity() {
    /**
     * Holds the count from the launch intent and is 0 until initData runs.
     */
    private var mCount = 0

    companion object {
        const val TAG = "MomentsEnterpriseNotificationListActivity"

        @JvmStatic
        fun start(context: Context?, count: Int) {
            // The extra key here must match the one read in initData.
            Intent(context, MomentsEnterpriseNotificationListActivity::class.java).also {
                    intent -> intent.putExtra("to_be_send_count", count)
            }.also {
                WwUtil.startActivity(context,  it)
            }
        }
    }

    override fun getDecorationLayoutId(): Int = LayoutIds9.notification_list_layout

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A missing extra gives 0, which then appears in the title.
        mCount = intent.getIntExtra("to_be_send_count", 0)
    }

    override fun initView() {
        super.initView()

        showListFragment()
        showTitleBar(mCount)
    }

    fun showListFragment() {
        supportFragmentManager.beginTransaction().apply {
            // Using replace instead of add keeps a single list fragment in the container when this
            // is called again.
            replace(ViewIds9.fragment_container, MomentsEnterpriseNotificationListFragment())
            commit()
        }
    }

    fun showTitleBar(count : Int) {
        val mTitle = WwUtil.getString(StringIds6.notification_title, count)
        // The back icon closes the screen by calling finish.
        setTopBarStyle(2, mTitle, DrawableIds.top_bar_back, View.OnClickListener { finish() })
    }

    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }

    override fun isOverScrollEnabled() = false
}
