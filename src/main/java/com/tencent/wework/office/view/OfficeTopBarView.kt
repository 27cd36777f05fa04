/*
 * Builds a top bar whose left and right buttons are created on demand from TopBarButtonConfig
 * entries and afterwards looked up by string id. setButton is the entry point: it creates the
 * button if the id is new, then applies icon or text, padding, click handling, visibility, enabled
 * state and badge. Three maps share the id key and are kept in step: every button view, the
 * wrapper layout of each right button, and badges inflated lazily inside those wrappers.
 * clearAllButtons empties both containers and all three maps together, so later calls rebuild from
 * scratch.
 */
package com.tencent.wework.office.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.office.editor.topbar.TopBarButtonPosition
import com.tencent.wework.office.editor.topbar.TopBarButtonState
import com.tencent.wework.wedoc.R
import unnamed.TopBarButtonConfig
import unnamed.ViewUtil

class OfficeTopBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    interface ButtonClickListener {
        fun onButtonClick(view: View, id: String)
    }

    private val buttonViews = mutableMapOf<String, ConfigurableTextView>()
    private val badgeViews = mutableMapOf<String, ConfigurableTextView>()
    private val rightButtonLayouts = mutableMapOf<String, RelativeLayout>()
    private var clickListener: ButtonClickListener? = null
    /**
     * Target button width in pixels, used to centre an icon horizontally.
     */
    private val buttonSize = WwUtil.dpToPx(48f)
    /**
     * Lazy, so the lookup happens after init has inflated the layout; a plain initializer would
     * run before the containers exist.
     */
    private val leftButtonContainer: ViewGroup by lazy { findViewById(R.id.top_bar_left_buttons) }
    private val rightButtonContainer: ViewGroup by lazy { findViewById(R.id.top_bar_right_buttons) }
    /**
     * Only right buttons can have a badge, since only they have a wrapper layout. The badge is
     * inflated on first request and cached, and null comes back when the found view is not a
     * ConfigurableTextView.
     */
    fun getBadgeView(id: String): ConfigurableTextView? {
        if (!rightButtonLayouts.containsKey(id)) {
            return null
        }

        if (badgeViews.containsKey(id)) {
            return badgeViews[id]
        } else {
            val viewStub = rightButtonLayouts[id]
            ViewUtil.findOrInflate(
                viewStub, R.id.vs_top_bar_right_button_badge, R.id.top_bar_right_button_badge
            ).let { view ->
                if (view is ConfigurableTextView) {
                    badgeViews[id] = view
                    return view
                }
            }
            return null
        }
    }

    /**
     * An index of -1 appends; any other value inserts at that position. A left button is itself
     * the text view, while a right button is a wrapper layout holding the text view and a badge
     * stub.
     */
    fun addButtonView(id: String, isLeft: Boolean, index: Int) {
        if (isLeft) {
            val button = LayoutInflater.from(context).inflate(
                R.layout.tencent_office_topbar_left_button, this, false
            )
            leftButtonContainer.let {
                if (index == -1) {
                    it.addView(button)
                } else {
                    it.addView(button, index)
                }
            }
            buttonViews[id] = button as ConfigurableTextView
        } else {
            val buttonLayout = LayoutInflater.from(context)
                .inflate(R.layout.tencent_office_topbar_right_button, this, false) as RelativeLayout
            rightButtonLayouts[id] = buttonLayout
            rightButtonContainer.let {
                if (index == -1) {
                    it.addView(buttonLayout)
                } else {
                    it.addView(buttonLayout, index)
                }
            }
            val button = buttonLayout.findViewById<ConfigurableTextView>(R.id.top_bar_right_button)
            buttonViews[id] = button
        }
    }

    fun hasButton(id: String): Boolean {
        return buttonViews.containsKey(id)
    }

    init {
        // Inflated without attaching and then added, so the layout root becomes a child of this
        // view.
        LayoutInflater.from(context).inflate(R.layout.tencent_office_topbar, this, false).let {
            addView(it)
        }
    }

    fun clearAllButtons() {
        leftButtonContainer.removeAllViews()
        rightButtonContainer.removeAllViews()
        buttonViews.clear()
        rightButtonLayouts.clear()
        badgeViews.clear()
    }

    fun setBadgeVisible(id: String, visible: Boolean) {
        ViewUtil.setVisibleOrGone(badgeViews[id], visible)
    }

    /**
     * Updates only buttons already created, never adds one.
     */
    fun setButtonIfExists(config: TopBarButtonConfig, index: Int = -1) {
        if (hasButton(config.id)) {
            setButton(config, index)
        }
    }

    fun setButton(config: TopBarButtonConfig, index: Int = -1) {
        // Show and Disable both keep the button visible; only Disable turns enabled off.
        val visible = config.state == TopBarButtonState.Show || config.state == TopBarButtonState.Disable
        val enable = config.state != TopBarButtonState.Disable
        val enableWhenDisabled = config.canClickWhenDisabled

        if (!buttonViews.containsKey(config.id)) {
            // index matters only here, on creation; an existing button keeps its position.
            addButtonView(config.id, config.position == TopBarButtonPosition.Left, index)
        }

        buttonViews[config.id]?.let { buttonView ->
            if (config.icon > 0) {
                WwUtil.getDrawable(config.icon)?.let {
                    buttonView.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
                    // With buttonSize 144px and a 72px-wide icon, 36px goes on each side.
                    val padding = (buttonSize - it.intrinsicWidth) / 2
                    buttonView.setPadding(padding, 0, padding, 0)
                }
                buttonView.text = ""
            } else if (!config.text.isNullOrEmpty()) {
                buttonView.text = config.text
                buttonView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                if (config.position == TopBarButtonPosition.Left) {
                    val padding = WwUtil.dpToPx(10f)
                    buttonView.setPadding(padding, 0, padding, 0)
                } else {
                    buttonView.setPadding(0, 0, 0, 0)
                }
            }
            // The listener field is read at click time, so a listener set after setButton still
            // receives clicks.
            buttonView.setOnClickListener { clickListener?.onButtonClick(it, config.id) }
            ViewUtil.setVisibleOrGone(buttonView, visible)
            // A disabled button that may still be clicked stays enabled but is drawn at half
            // opacity; any other disabled button is disabled at full opacity.
            if (!enable && enableWhenDisabled) {
                buttonView.isEnabled = true
                ViewUtil.setAlphaCompat(buttonView, 0.5f)
            } else {
                ViewUtil.setAlphaCompat(buttonView, 1f)
                buttonView.isEnabled = enable
            }
        }
        // Set badge of right button
        if (!config.badge.isNullOrEmpty() && visible) {
            getBadgeView(config.id)?.text = config.badge
            setBadgeVisible(config.id, true)
        } else {
            setBadgeVisible(config.id, false)
        }
    }

    fun setButtonClickListener(listener: ButtonClickListener) {
        clickListener = listener
    }

}
