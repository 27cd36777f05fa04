/*
 * Stores a title string and sets the TextView's visibility from it. Non-empty text shows the view
 * and applies the text, and empty text hides it with GONE.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.util.TextViewUtil.applyText
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import kotlin.reflect.KProperty

/**
 * 判断text是否为空，来对titleTextview是否显示作赋值
 */
class UiKitTitleTextDelegate(
  private val lazyTitleLayout: () -> TextView
) {

  private var titleText: CharSequence = ""

  operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
    return titleText
  }

  operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
    if (s == titleText) {
      return
    }
    titleText = s
    // On the empty branch the TextView keeps its previous text and only its visibility changes. An
    // initial empty assignment returns early and leaves the view untouched.
    if (!TextUtils.isEmpty(s)) {
      lazyTitleLayout().visibility = View.VISIBLE
      applyText(lazyTitleLayout(), titleText)
    } else {
      lazyTitleLayout().visibility = View.GONE
    }

  }
}
