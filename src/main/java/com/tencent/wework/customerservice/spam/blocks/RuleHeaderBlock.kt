/*
 * A header block that inflates a layout with title, subtitle and tag text views and fills them
 * from an Options value when an interaction is attached. Callers set currentOptions before
 * attachInteraction, since that is where the text, tag visibility and title size are applied;
 * later changes to currentOptions only show after another attach. Display-mode changes through
 * setDisplayMode2 record the mode and reapply the title colour, which depends on the title style
 * alone.
 */
package com.tencent.wework.customerservice.spam.blocks

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.blocks.base.BaseBlock
import unnamed.ColorRes
import unnamed.CustomerGroupListCallback
import unnamed.IdRes
import unnamed.ResourceIds

class RuleHeaderBlock : BaseBlock {

    /**
     * Each constructor looks these views up right after inflating; the !! throws if the layout
     * lacks one of the ids.
     */
    protected val titleView: TextView
    protected val subTitleView: TextView
    protected val tagView: TextView

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context)
                .inflate(ResourceIds.rule_header_block, this, true)
        this.titleView = findViewById(IdRes.view_title)!!
        this.subTitleView = findViewById(IdRes.view_sub_title)!!
        this.tagView = findViewById(IdRes.view_title_tag)!!
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context)
                .inflate(ResourceIds.rule_header_block, this, true)
        this.titleView = findViewById(IdRes.view_title)!!
        this.subTitleView = findViewById(IdRes.view_sub_title)!!
        this.tagView = findViewById(IdRes.view_title_tag)!!
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context)
                .inflate(ResourceIds.rule_header_block, this, true)
        this.titleView = findViewById(IdRes.view_title)!!
        this.subTitleView = findViewById(IdRes.view_sub_title)!!
        this.tagView = findViewById(IdRes.view_title_tag)!!
    }

    /**
     * Read only by attachInteraction and updateTitleColor; defaults to empty strings and the SMALL
     * style.
     */
    var currentOptions: Options = Options()

    // Named apart from StateChangeable.setDisplayMode, which goes through setDisplayMode2.
    @set:JvmName("storeDisplayMode")
    var displayMode: StateChangeable.DisplayMode = StateChangeable.DisplayMode.EDIT_MODE

    override fun setDisplayMode2(mode: StateChangeable.DisplayMode) {
        super.setDisplayMode2(mode)
        // The stored mode is not read by updateTitleColor, which picks the colour from titleStyle
        // only.
        this.displayMode = mode
        updateTitleColor()
    }

    override fun attachInteraction(interaction: CustomerGroupListCallback) {
        super.attachInteraction(interaction)

        titleView.text = currentOptions.title!!
        subTitleView.text = currentOptions.subTitle
        tagView.text = currentOptions.tagTitle
        // An empty or null tagTitle, as in the default Options, gives GONE; any text makes the tag
        // visible.
        tagView.visibility = if (TextUtils.isEmpty(currentOptions.tagTitle)) View.GONE else View.VISIBLE
        // 不显示副标题
        subTitleView.visibility = View.GONE


        // Sizes go through TextView.setTextSize(float), so they are in sp: LARGE 18, MEDIUM 14,
        // SMALL 13.
        when (currentOptions.titleStyle) {
            Options.Style.LARGE -> {
                titleView.textSize = 18f
            }
            Options.Style.MEDIUM -> {
                titleView.textSize = 14f
            }
            Options.Style.SMALL -> {
                titleView.textSize = 13f
            }
        }

        // Reapplied here because the style may have changed since the last display-mode call.
        updateTitleColor()

    }

    /**
     * Called from both attachInteraction and setDisplayMode2; LARGE and MEDIUM share one colour
     * resource.
     */
    fun updateTitleColor() {
        // small 样式使用单独的标题颜色
        if (currentOptions.titleStyle == Options.Style.SMALL) {
            titleView.setTextColor(resources.getColor(ColorRes.rule_title_small_color))
        } else {
            titleView.setTextColor(resources.getColor(ColorRes.rule_title_color))
        }
    }

    /**
     * A mutable data class, so equals and copy cover all four fields; a fresh instance uses the
     * SMALL style.
     */
    data class Options(
            var title: String = "",
            var subTitle: String = "",
            var tagTitle: String = "",
            var titleStyle: RuleHeaderBlock.Options.Style = RuleHeaderBlock.Options.Style.SMALL
    ) {

        enum class Style {
            LARGE,
            MEDIUM,
            SMALL
        }
    }
}
