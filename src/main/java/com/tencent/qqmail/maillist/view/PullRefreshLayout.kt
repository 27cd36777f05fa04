/*
 * Provides a pull-to-refresh container whose refresh header is a small, tinted, indeterminate
 * progress bar.
 */
package com.tencent.qqmail.maillist.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.tencent.mailplugin.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorIds
import unnamed.ResourceIds

class PullRefreshLayout(context: Context?) : QMUIPullRefreshLayout(context) {
  init {
    // The target refresh offset is 104dp converted to pixels.
    setTargetRefreshOffset(WwUtil.dp2px(context, 104))
  }

  /**
   * Factory hook the base layout calls to obtain its header view.
   */
  override fun d(): View {
    return PullRefreshView(context, this)
  }

  @SuppressLint("ViewConstructor")
  class PullRefreshView(context: Context?, val layout: PullRefreshLayout) : LinearLayout(
      context), QMUIPullRefreshLayout.a {
    init {

      // 弹簧圈
      val picker = ProgressBar(context)
      val pickerParams = LayoutParams(WwUtil.dpToPx(34f), WwUtil.dpToPx(17f))
      val progressDrawable = WwUtil.getDrawable(ResourceIds.refreshProgress)
      progressDrawable.setTint(WwUtil.getColor(ColorIds.refreshProgressTint))
      picker.indeterminateDrawable = progressDrawable
      picker.layoutParams = pickerParams
      addView(picker)
    }

    /**
     * The pull-progress, refresh and stop callbacks are left empty; only the progress bar's own
     * indeterminate animation shows.
     */
    override fun a(offset: Int, total: Int, overPull: Int) {}
    override fun b() {}
    override fun stop() {}
  }
}
