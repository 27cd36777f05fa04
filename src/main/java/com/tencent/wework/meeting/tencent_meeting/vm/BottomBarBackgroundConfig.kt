/*
 * Applies the bottomBarBackground color from ColorRes14, resolved through WwUtil on each call, as
 * the background of the configured view.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorRes14
import unnamed.ViewConfigData

object BottomBarBackgroundConfig : (ViewConfigData<View>) -> Unit {
  override fun invoke(config: ViewConfigData<View>) {
    config.setBackgroundColor(WwUtil.getColor(ColorRes14.bottomBarBackground))
  }
}
