/*
 * Wraps a slider for choosing a reading font size, with a title showing the chosen size as a
 * percentage. The init block inflates the layout into this LinearLayout, finds the slider and
 * attaches its change listener. When the slider moves, the index is mapped to a level from
 * fontSizes, the title is refreshed and the level goes to the registered callback.
 * setSliderIndexByFontLevel works the other way, turning a stored level into a slider position.
 */
package com.tencent.qqmail.activity.readmail.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import unnamed.Logger3
import unnamed.ColorRes18
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.StringResourceIds

class BasicFontSizeChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface OnFontSizeChangeListener {
        fun onFontSizeChanged(v: Int)
    }

    private var viewCache: HashMap<Int, View?>? = null
    private var followSystem: Boolean = false
    var fontChooserView: QMFontChooserView? = null
    val fontSizes = intArrayOf(1, 2, 3, 4, 5, 6, 7)
    private var fontSizeCallback: OnFontSizeChangeListener? = null

    /**
     * Level 0 shares slider index 0 with level 1 and also turns on follow-system mode, which finds
     * the slider again and rebinds its listener.
     */
    fun setSliderIndexByFontLevel(fontLevel: Int) {
        val index = fontLevelToSliderIndex(fontLevel)
        updateTitle(fontLevel)
        fontChooserView!!.setSliderIndex(index)
        if (fontLevel == 0) {
            setFollowSystem(true)
        }
        Logger3.log("BasicFontSizeChooserView_Log", "setSliderIndexByFontLevel, sliderIndex=$index, fontLevel=$fontLevel")
    }

    fun inflateLayout(inflater: LayoutInflater?): View {
        Logger3.log("BasicFontSizeChooserView_Log", "init layout")
        val view = inflater!!.inflate(LayoutIds15.font_size_chooser_layout, this)
        return view
    }

    /**
     * Passes the current followSystem value to the slider's touch setting, so it has to run again
     * whenever that flag changes, as setFollowSystem does.
     */
    fun initViews() {
        Logger3.log("BasicFontSizeChooserView_Log", "init view")
        fontChooserView = findViewById(IdRes12.font_chooser_view)
        fontChooserView?.setBackgroundResource(ColorRes18.font_chooser_background)
        fontChooserView?.setTouchCanUse(followSystem)
    }

    fun initAttributes(context: Context?, attrs: AttributeSet?) {
        // No custom attributes are read
    }

    fun updateTitle(fontLevel: Int) {
        val title = findCachedViewById(IdRes12.title) as ConfigurableTextView
        val titleString = WwUtil.getString(StringResourceIds.font_size_scale)
        // Each level above 1 adds 20% to the base size
        val popupPercent = (1.0f + (fontLevel - 1) * 0.2f) * 100.0f
        title.text = String.format(titleString, popupPercent)
    }

    fun setFollowSystem(followSystem: Boolean) {
        this.followSystem = followSystem
        initViews()
        bindFontChooserListener()
    }

    fun setOnFontSizeSettingChangeCallback(callback: OnFontSizeChangeListener) {
        fontSizeCallback = callback
    }

    fun bindFontChooserListener() {
        fontChooserView?.setOnChangeListener(object : QMFontChooserView.OnChangeListener {
            override fun onChanged(sliderIndex: Int) {
                QMLog.log(2, "BasicFontSizeChooserView_Log", "fontChooserView onchange callback, sliderIndex=$sliderIndex")
                // sliderIndex must lie within 0..6, the bounds of fontSizes.
                val fontLevel = fontSizes[sliderIndex]
                updateTitle(fontLevel)
                fontSizeCallback?.onFontSizeChanged(fontLevel)
            }
        })
    }

    /**
     * Lookups are cached by ID. A null result is stored, but because the check is for null it is
     * looked up again on the next call.
     */
    fun findCachedViewById(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    /**
     * For levels 1 to 7 the index is the level minus one; level 0 and any out-of-range level fall
     * back to index 0.
     */
    fun fontLevelToSliderIndex(fontLevel: Int): Int {
        return when (fontLevel) {
            0, 1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            else -> 0
        }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        initAttributes(context, attrs)
        inflateLayout(LayoutInflater.from(context))
        initViews()
        bindFontChooserListener()
    }
}
