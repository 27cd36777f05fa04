/*
 * Opens a screen whose content area holds a single MomentsListFragment. launch starts the activity
 * and sets its opening and exit animations, and initView puts a new fragment into content_frag.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import kotlin.jvm.JvmStatic
import unnamed.AnimIds
import unnamed.LayoutIds9
import unnamed.TransitionUtil
import unnamed.ViewIds9

class MomentsListActivity : SuperActivity() {
  companion object {
    const val TAG = "MomentsListActivity"

    @JvmStatic
    fun launch(activity: Activity?) {
      WwUtil.startActivity(Intent(activity, MomentsListActivity::class.java))
      // Called right after starting the activity so that these animations apply to this launch.
      TransitionUtil.overridePendingTransition(activity, AnimIds.activity_open_enter, AnimIds.moments_list_exit)
    }
  }

  fun showMomentsListFragment() {
    val fm = supportFragmentManager
    val trx = fm.beginTransaction()
    val fragment = MomentsListFragment()
    // replace removes whatever content_frag held, so each call leaves exactly one list fragment
    // there.
    trx.replace(ViewIds9.content_frag, fragment)
    trx.commit()
  }

  override fun initLayout(inflater: LayoutInflater?): View? {
    setContentView(LayoutIds9.activity_moments_list)

    return null
  }

  override fun initView() {
    super.initView()

    showMomentsListFragment()
  }
}
