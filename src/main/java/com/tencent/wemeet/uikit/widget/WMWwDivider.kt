/*
 * Extends WMDivider so that each theme refresh finishes by setting a background colour resolved
 * through WwUtil.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.uikit.R
import com.tencent.wework.common.utils.WwUtil

class WMWwDivider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WMDivider(context, attrs, defStyleAttr, defStyleRes) {
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        // This runs after super, so this colour is the last background set during the theme pass.
        setBackgroundColor(WwUtil.getColor(R.color.day_night_color_base_white_007))
    }
}
