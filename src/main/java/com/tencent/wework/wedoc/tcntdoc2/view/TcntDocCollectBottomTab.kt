/*
 * A main bottom tab that, after the base binding, gives its main_content label a selector color
 * state list so the text color follows the tab's state.
 */
package com.tencent.wework.wedoc.tcntdoc2.view

import android.content.Context
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.MainBottomTabView
import com.tencent.wework.wedoc.R

class TcntDocCollectBottomTab(context: Context) : MainBottomTabView(context) {

  override fun bindView() {
    super.bindView()
    (findViewById(R.id.main_content) as TextView)
      .setTextColor(WwUtil.getColorStateList(R.color.doc_smart_collect_tab_text_color_selector))
  }
}
