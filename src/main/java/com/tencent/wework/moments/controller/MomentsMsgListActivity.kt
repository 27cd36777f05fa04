/*
 * Opens a screen that hosts one MomentsMsgListFragment, configured by two intent extras. launch
 * sends no extras, so the screen falls back to 0 unread and enter type 1. launchWithCount writes
 * both values under the keys that initData reads, and initView then passes them to the fragment as
 * startId and page.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.JvmStatic
import unnamed.AnimIds
import unnamed.LayoutIds9
import unnamed.TransitionUtil
import unnamed.ViewIds9

class MomentsMsgListActivity : SuperActivity() {

  private var mUnReadCount: Int = 0
  /**
   * Default enter type, also used as the fallback in initData when the extra is missing.
   */
  private var mEnterType = 1

  companion object {

    @JvmStatic
    fun launch(activity: Activity?) {
      WwUtil.startActivity(activity, Intent(activity, MomentsMsgListActivity::class.java))
      TransitionUtil.overridePendingTransition(activity, AnimIds.activity_open_enter, AnimIds.moments_msg_list_exit)
    }

    /**
     * unReadCount defaults to 0 when a caller leaves it out.
     */
    @JvmStatic
    fun launchWithCount(activity: Activity?, enterType: Int, unReadCount: Int = 0) {
      val intent = Intent(activity, MomentsMsgListActivity::class.java)
      intent.putExtra("unReadCount", unReadCount)
      intent.putExtra("enterType", enterType)
      WwUtil.startActivity(activity, intent)
      TransitionUtil.overridePendingTransition(activity, AnimIds.activity_open_enter, AnimIds.moments_msg_list_exit)
    }
  }

  fun showMsgListFragment() {
    val fm = supportFragmentManager
    val trx = fm.beginTransaction()
    val msgListFragment = MomentsMsgListFragment()
    // The unread count becomes the fragment's startId and the enter type becomes its page.
    msgListFragment.startId = mUnReadCount
    msgListFragment.page = mEnterType
    trx.replace(ViewIds9.content_frag, msgListFragment)
    trx.commit()
  }

  override fun initData(context: Context?, attrs: AttributeSet?) {
    super.initData(context, attrs)
    // These values reach the fragment only if this runs before initView creates it; a missing
    // extra gives 0 unread and keeps the default enter type.
    mUnReadCount = getIntent().getIntExtra("unReadCount", 0)
    mEnterType = getIntent().getIntExtra("enterType", mEnterType)
  }

  override fun initLayout(inflater: LayoutInflater?): View? {
    setContentView(LayoutIds9.activity_moments_msg_list)

    return null
  }

  override fun initView() {
    super.initView()

    showMsgListFragment()
  }
}
