/*
 * Base view for a message-type block: a header with title and switch, plus an optional body with
 * title, list and add row, all inflated into this layout. Each constructor inflates the layout and
 * binds it in edit mode. Subclasses steer the result by overriding createHeaderOptions and
 * createBodyOptions, whose flags pick which body parts appear. bindViews runs header binding, then
 * body binding, then applyCheckedState, and setDisplayMode repeats that pass for a new mode.
 */
package com.tencent.wework.customerservice.spam.blocks.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.annotation.IntDef
import com.tencent.wework.common.views.CommonSwitchView
import com.tencent.wework.customerservice.spam.StateChangeable.DisplayMode
import com.tencent.wework.customerservice.spam.utils.enablePressed
import kotlin.annotation.AnnotationRetention
import unnamed.LayoutIds
import unnamed.Switchable
import unnamed.ViewIds

/**
 * 表示特定消息类型的区块的基类
 *
 */
open class BaseMessageTypeBlock : BaseContentBlock, Switchable {

    /**
     * Lazy so the lookup waits until initView has inflated the layout; a plain initializer would
     * run before the constructor body and find nothing.
     */
    private val switchViewLazy = lazy { findViewById<CommonSwitchView>(ViewIds.block_header_switch) }

    private val switchView by switchViewLazy

    /**
     * Looked up again on each read, not cached.
     */
    val dividerView: View get() = findViewById<View>(ViewIds.view_block_divider)

    /**
     * initView runs inside the base constructor, so subclass overrides of createHeaderOptions and
     * createBodyOptions are called before the subclass's own properties are initialized.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    override fun isContentBlock(): Boolean {
        // Reads only the header switch, not isAlwaysEnabled.
        return switchView.isChecked
    }

    override fun isSwitchChecked(): Boolean {
        return isRuleEnabled()
    }

    /**
     * Whether the rule part of this block is on: always for a block that cannot be switched off,
     * else the header switch, unless a block has its own.
     */
    open fun isRuleEnabled(): Boolean {
        return isAlwaysEnabled() || switchView.isChecked
    }

    /** A block whose rule part is always on; its switch shows checked and cannot be changed. */
    open fun isAlwaysEnabled(): Boolean = false

    @CallSuper
    override fun setDisplayMode(mode: DisplayMode) {
        super.setDisplayMode(mode)
        // Rebinds this view itself, so header, body and checked state are redone for the new mode.
        bindViews(this, mode)
    }

    override fun setSwitchChecked(checked: Boolean) {
        setRuleEnabled(checked)
    }

    open fun setRuleEnabled(enable: Boolean) {
        // Unlike the header click handler, this passes false as the second argument, then applies
        // the same visibility change.
        switchView.setChecked(enable, false)
        applyCheckedState(enable)
    }

    /**
     * 创建body选项，默认为[DefaultBodyOptions]
     */
    open fun createBodyOptions(): BodyOptions = DefaultBodyOptions()

    open fun createHeaderOptions(): HeaderOptions = DefaultHeaderOptions()

    open fun configureBodyStub(root: View) {
        // A body with no flags never inflates the stub, so container_body and the body views stay
        // absent; later code checks the flags before touching them.
        if (createBodyOptions().visibleFlags == 0) {
            return
        }
        val stub = root.findViewById<ViewStub>(ViewIds.block_body_stub)
        stub.layoutResource = LayoutIds.view_message_type_block_body
        stub.visibility = View.VISIBLE
    }

    fun updateHeaderVisibility(view: View) {
        if (!createHeaderOptions().visible()) {
        }
    }

    fun initView() {
        // Inflates with this as parent, so the returned view is this block and its ids can be
        // looked up from either.
        val view = View.inflate(context, LayoutIds.view_message_type_block, this)
        updateHeaderVisibility(view)
        configureBodyStub(view)

        bindViews(view, DisplayMode.EDIT_MODE)
    }

    /**
     * Shows or hides the header container and, when the body has flags, the divider and body
     * container. With checked false, both are hidden; with checked true and flags 0, the header
     * shows and the divider stays hidden.
     */
    open fun applyCheckedState(checked: Boolean) {
        val headerContainer = findViewById<View>(ViewIds.container_header)
        val divider = findViewById<View>(ViewIds.view_block_divider)
        headerContainer.visibility = if (checked) View.VISIBLE else View.GONE
        divider.visibility = if (checked && createBodyOptions().visibleFlags != 0) View.VISIBLE else View.GONE

        if (createBodyOptions().visibleFlags == 0) {
            return
        }
        // Nullable lookup because the body container exists only once the stub has been inflated.
        val contentContainer = findViewById<View?>(ViewIds.container_body)
        contentContainer?.visibility = if (checked) View.VISIBLE else View.GONE
    }

    open fun bindBodyView(root: View, displayMode: DisplayMode) {
        val options = createBodyOptions()
        if (options.visibleFlags == 0) {
            return
        }

        // Shown here and possibly hidden again by applyCheckedState, which bindViews calls
        // afterwards.
        root.findViewById<View>(ViewIds.view_block_divider).visibility = View.VISIBLE

        val titleView = root.findViewById<TextView>(ViewIds.block_body_title)
        // Example: flags FLAG_TITLE or FLAG_LIST (0x3) show the title and list; with neither add
        // bit set, the add row is hidden in every mode.
        titleView.visibility = if ((options.visibleFlags and BodyOptions.FLAG_TITLE) != 0) View.VISIBLE else View.GONE
        titleView.text = options.title()

        val listContainer = root.findViewById<View>(ViewIds.container_list)
        val listView = root.findViewById<View>(ViewIds.container_list_space)

        // 列表间距只在查看模式且有列表时展示
        val showList = (options.visibleFlags and BodyOptions.FLAG_LIST) == BodyOptions.FLAG_LIST
        listContainer.visibility = if (showList) View.VISIBLE else View.GONE
        listView.visibility = if (showList && displayMode == DisplayMode.VIEW_MODE) {
            View.VISIBLE
        } else {
            View.GONE
        }

        val addContainer = root.findViewById<View>(ViewIds.block_add_item)
        if (displayMode == DisplayMode.VIEW_MODE) {
            addContainer.visibility = View.GONE
        } else {
            // Either add bit is enough to show the add row outside view mode.
            addContainer.visibility = if ((options.visibleFlags and (BodyOptions.FLAG_ADD or BodyOptions.FLAG_ADD_ICON)) != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The press state, listener and title are set even when the add row is hidden.
        addContainer.enablePressed()
        addContainer.setOnClickListener(options.addClickAction)
        root.findViewById<TextView>(ViewIds.block_add_title).text = options.addTitle
        root.findViewById<View>(ViewIds.block_body_internal_divider).visibility = View.GONE
    }

    open fun bindHeaderView(root: View, displayMode: DisplayMode) {
        // Looked up on this block rather than on root.
        val headerContainer = findViewById<View>(ViewIds.block_header)
        val headerTitleView = root.findViewById<TextView>(ViewIds.block_header_title)
        val switchView = root.findViewById<CommonSwitchView>(ViewIds.block_header_switch)
        val dividerView = root.findViewById<View>(ViewIds.view_block_divider)

        val headerOptions = createHeaderOptions()
        headerContainer.visibility = if (headerOptions.visible()) View.VISIBLE else View.GONE
        headerTitleView.text = headerOptions.title()
        if (headerOptions.visible()) {
            // Only a visible header gets a listener; the click flips the switch itself and then
            // updates the header and body visibility to match.
            switchView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val newValue = !switchView.isChecked
                    switchView.setChecked(newValue, true)
                    applyCheckedState(newValue)
                }
            })
        }
        switchView.visibility = if (displayMode == DisplayMode.VIEW_MODE) View.GONE else View.VISIBLE
        // The body binding that follows turns the divider back on when the body has flags.
        dividerView.visibility = View.GONE
    }

    fun bindViews(view: View, mode: DisplayMode) {
        bindHeaderView(view, mode)
        bindBodyView(view, mode)

        // A hidden header skips applyCheckedState, so an unchecked switch never hides
        // container_header, where a hidden-header block can put its own view.
        if (createHeaderOptions().visible()) {
            applyCheckedState(switchView.isChecked)
        }
    }

    interface HeaderOptions {
        fun title(): String = ""
        fun visible(): Boolean = true
    }

    private class DefaultHeaderOptions : HeaderOptions

    interface BodyOptions {
        @IntDef(
            FLAG_TITLE,
            FLAG_LIST,
            FLAG_ADD,
            FLAG_ADD_ICON
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class VisibleType

        fun title(): String = ""
        @get:VisibleType
        val visibleFlags: Int get() = FLAG_NONE
        val addTitle: String get() = ""
        val addClickAction: (View) -> Unit get() = {}

        companion object {
            /**
             * Single-bit flags with values 1, 2, 4 and 8, combined with or and tested with and.
             */
            const val FLAG_NONE = 0x0
            const val FLAG_TITLE = 0x1
            const val FLAG_LIST = 0x1 shl 1
            const val FLAG_ADD = 0x1 shl 2
            const val FLAG_ADD_ICON = 0x1 shl 3
        }
    }

    private class DefaultBodyOptions : BodyOptions

    /** Finds where a block with a hidden header adds its own view: the header container. */
    object LayoutFinder {
        fun findContentLayout(root: View): LinearLayout = findHeaderContainer(root)
    }

    companion object {
        val layoutFinder: LayoutFinder
            get() = LayoutFinder

        fun findListContainer(root: View): LinearLayout {
            // Throws IllegalArgumentException when root has no view with this id.
            return root.findViewById<LinearLayout?>(ViewIds.container_list)
                ?: throw IllegalArgumentException("invalid root view, 'container_list' view not found")
        }

        fun findHeaderContainer(root: View): LinearLayout {
            return root.findViewById<LinearLayout?>(ViewIds.container_header)
                ?: throw IllegalArgumentException("invalid root view, 'container_header' view not found")
        }
    }
}
