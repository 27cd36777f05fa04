/*
 * Wraps a font-size slider and a follow-system switch from one inflated layout, and reports the
 * chosen font level through a callback. The constructor inflates the layout, finds both child
 * views, and then binds listeners, in that order, because binding needs the views that initViews
 * finds. The shared flag mIsFollowSystem decides whether slider moves are reported. Each tap on
 * the switch flips the flag, pushes it to both child views, rebinds through setFollowSystem, and
 * reports level 0 when turning follow-system on or level 1 when turning it off. applyFontLevel
 * works the other way, moving the slider to match a stored level.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.FontChooserView
import unnamed.ColorRes2
import unnamed.Logger5
import unnamed.ResourceIds6
import unnamed.ViewIds4

class BasicFontSizeChooserView : RelativeLayout {

    private var mFontChooserView: FontChooserView? = null
    private var mFollowSystemItemView: CommonItemView? = null

    /**
     * True while the font size follows the system. It starts false, so a new view reports slider
     * moves until the switch or applyFontLevel(0) turns it on.
     */
    private var mIsFollowSystem = false

    //滑动条的档位
    // index: 0  1  2  3  4  5  6
    private val sliderLevels = intArrayOf(1, 2, 3, 4, 5, 6, 7)


    /**
     * Receives every level this view reports. Until setOnFontSizeSettingChangeCallback is called
     * it is null, and reports are dropped after logging.
     */
    private var mCallback: FontSizeChangeCallback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
        val inflater = LayoutInflater.from(context)
        inflateLayout(inflater)
        initViews()
        bindListeners()
    }

    /**
     * Runs from the constructor and again on every setFollowSystem, so each call replaces the
     * slider listener and the switch handler registered before it.
     */
    fun bindListeners() {
        if (!mIsFollowSystem) {
            // 处理字号调整的回调
            mFontChooserView?.setOnChangeListener(object : FontChooserView.OnChangeListener {
                override fun onChanged(sliderIndex: Int) {
                    val tag = "BasicFontSizeChooserView_Log"
                    Logger5.log(tag, "fontChooserView onchange callback, sliderIndex=$sliderIndex")
                    // Turns the slider position into a level one higher; for example, index 3
                    // gives level 4. An index outside 0..6 would throw here.
                    val fontLevel = sliderLevels[sliderIndex]
                    mCallback?.onFontSizeChanged(fontLevel)
                }
            })
        } else {
            // 跟随系统的情况下，则不处理
            mFontChooserView?.setOnChangeListener {}
        }

        mFollowSystemItemView?.setAccessoryChecked(mIsFollowSystem, View.OnClickListener {
            // When switching off, the flag is cleared before setFollowSystem rebinds, so the
            // reporting slider listener is active again; then level 1 is reported.
            if (mIsFollowSystem) {
                mIsFollowSystem = false
                mFontChooserView?.setFollowSystemState(mIsFollowSystem)
                mFollowSystemItemView?.setChecked(mIsFollowSystem)
                setFollowSystem(false)
                mCallback?.onFontSizeChanged(1)

                val tag = "BasicFontSizeChooserView_Log"
                Logger5.log(tag, "switch icon is clicked, mIsFollowSystem=$mIsFollowSystem")
            } else if (!mIsFollowSystem) {
                mIsFollowSystem = true
                mFontChooserView?.setFollowSystemState(mIsFollowSystem)
                mFollowSystemItemView?.setChecked(mIsFollowSystem)
                setFollowSystem(true)
                mCallback?.onFontSizeChanged(0)

                val tag = "BasicFontSizeChooserView_Log"
                Logger5.log(tag, "switch icon is clicked, mIsFollowSystem=$mIsFollowSystem")
            }
        })
    }

    fun readAttributes(context: Context?, attrs: AttributeSet?) {
    }

    fun inflateLayout(inflater: LayoutInflater?): View {
        val tag = "BasicFontSizeChooserView_Log"
        Logger5.log(tag, "init layout")
        // Attaches the inflated layout to this view as its parent, so initViews can find the
        // children with findViewById. A null inflater throws.
        return inflater!!.inflate(ResourceIds6.font_size_chooser_layout, this)
    }

    /**
     * Also re-run by setFollowSystem, so the slider and the switch are refreshed from
     * mIsFollowSystem each time the flag changes.
     */
    fun initViews() {
        val tag = "BasicFontSizeChooserView_Log"
        Logger5.log(tag, "init view")
        mFontChooserView = findViewById(ViewIds4.font_chooser_view)
        mFontChooserView?.setBackgroundResource(ColorRes2.font_chooser_background)
        mFontChooserView?.setFollowSystemState(mIsFollowSystem)

        mFollowSystemItemView = findViewById(ViewIds4.follow_system_item)
        mFollowSystemItemView?.setRightIconType(2)
        mFollowSystemItemView?.setChecked(mIsFollowSystem)
        mFollowSystemItemView?.setSwitchEnabled(true)
    }

    fun applyFontLevel(fontLevel: Int) {
        // Starts at the top position, which the chain keeps for level 7. Levels 1 to 6 map to
        // index level minus one (for example, level 4 gives index 3), and level 0 or below gives
        // index 0.
        var sliderIndex = 6
        if (fontLevel <= 1) {
            sliderIndex = 0
        } else if (fontLevel <= 2) {
            sliderIndex = 1
        } else if (fontLevel <= 3) {
            sliderIndex = 2
        } else if (fontLevel <= 4) {
            sliderIndex = 3
        } else if (fontLevel <= 5) {
            sliderIndex = 4
        } else if (fontLevel <= 6) {
            sliderIndex = 5
        } else if (fontLevel > 7) {
            sliderIndex = 0
        }
        mFontChooserView!!.setSliderIndex(sliderIndex)
        // Level 0 also turns on follow-system mode after the slider is placed, which rebinds the
        // listeners without calling the callback.
        if (fontLevel == 0) {
            setFollowSystem(true)
        }

        val tag = "BasicFontSizeChooserView_Log"
        Logger5.log(tag, "setSliderIndexByFontLevel, sliderIndex=$sliderIndex, fontLevel=$fontLevel")
    }

    /**
     * Only sets the state and refreshes the views; unlike the switch handler, it reports nothing
     * to the callback.
     */
    fun setFollowSystem(isFollow: Boolean) {
        mIsFollowSystem = isFollow
        initViews()
        bindListeners()
    }

    // 参数为字号档位，跟随系统时为 0
    interface FontSizeChangeCallback {
        fun onFontSizeChanged(fontLevel: Int)
    }

    fun setOnFontSizeSettingChangeCallback(callback: FontSizeChangeCallback) {
        mCallback = callback
    }
}
