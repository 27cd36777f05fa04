/*
 * Provides an abstract vertical layout with a top and a bottom title TextView that subclasses
 * supply. The text and visibility properties write through delegates to those two views.
 * Construction runs onInit, then the subclass's initViewBinding, then XML parsing, which sets the
 * delegated properties. For that reason the title views must be usable as soon as initViewBinding
 * returns. A theme refresh ends with the subclass's applyTitleViewStyle.
 */
package com.tencent.wemeet.uikit.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.UiKitTitleTextDelegate
import com.tencent.wemeet.uikit.util.UiKitViewVisiblePropDelegate

abstract class WMTitleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), IThemeView {
    /**
     * 上标题文字
     */
    var topTitleText: CharSequence by UiKitTitleTextDelegate { topTitleView }

    /**
     * 下标题文字
     */
    var bottomTitleText: CharSequence by UiKitTitleTextDelegate { bottomTitleView }

    /**
     * 是否显示上标题
     */
    var showTopTitle: Boolean by UiKitViewVisiblePropDelegate { topTitleView }

    /**
     * 是否显示下标题
     */
    var showBottomTitle: Boolean by UiKitViewVisiblePropDelegate { bottomTitleView }

    /**
     * 上标题
     */
    abstract val topTitleView: TextView

    /**
     * 下标题
     */
    abstract val bottomTitleView: TextView


    override var currentTheme: ThemeData = UiKitManager.currentTheme

    init {
        onInit()
        // This runs before parseTitleLayoutStyles because assigning the delegated properties there
        // reaches topTitleView and bottomTitleView.
        initViewBinding()
        orientation = VERTICAL
        parseTitleLayoutStyles(context, attrs)
    }

    private fun parseTitleLayoutStyles(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.WMTitleLayout)

        // An absent attribute gives null, which is stored as an empty string.
        topTitleText = array.getString(R.styleable.WMTitleLayout_top_title_text) ?: ""
        bottomTitleText = array.getString(R.styleable.WMTitleLayout_bottom_title_text) ?: ""

        // When no explicit flag is set, each title is visible exactly when its text is non-empty.
        showTopTitle = array.getBoolean(
            R.styleable.WMTitleLayout_show_top_title,
            !TextUtils.isEmpty(topTitleText)
        )
        showBottomTitle = array.getBoolean(
            R.styleable.WMTitleLayout_show_bottom_title,
            !TextUtils.isEmpty(bottomTitleText)
        )

        array.recycle()
    }

    /**
     * 初始化ViewBinding
     */
    abstract fun initViewBinding()

    /**
     * 应用标题View样式
     */
    abstract fun applyTitleViewStyle()

    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        applyTitleViewStyle()
    }
}
