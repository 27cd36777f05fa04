/*
 * A table row with a title, an optional left icon, an info button and a description that starts as
 * one line and can be opened in steps of three lines. A global-layout listener, registered in
 * onAttach and removed in onDetach, records the row's width; onDescTextUpdated compares the
 * measured text against that width and picks an ExpandState. setExpandState drops repeats and
 * hands the new state to updateExpandedState, which shows or hides the description, the link views
 * and the bottom bar. The expand links raise the line limit first and, after a post, read the
 * laid-out ellipsis to decide whether more text remains.
 */
package com.tencent.wemeet.uikit.widget.table

import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.TextView
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.databinding.WmUikitExpandableTableItemBinding
import com.tencent.wemeet.uikit.loader.SizeLoader
import com.tencent.wemeet.uikit.loader.table.TableLoader
import com.tencent.wemeet.uikit.theme.ThemeData
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitExpandTableItemDescDelegate
import com.tencent.wemeet.uikit.util.UiKitOnClickListenerPropDelegate
import com.tencent.wemeet.uikit.util.UiKitParentImageResPropDelegate
import com.tencent.wemeet.uikit.util.UiKitTextPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewListVisiblePropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewStateDelegate
import com.tencent.wemeet.uikit.util.UiKitViewVisiblePropDelegate
import com.tencent.wemeet.uikit.widget.IStatefulViewGroup
import com.tencent.wemeet.uikit.widget.WMTitleLayout
import com.tencent.wemeet.uikit.widget.WMViewState

/**
 * UiKit WMExpandTableItem
 * */
class WMExpandTableItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WMTitleLayout(context, attrs, defStyleAttr, defStyleRes), ITableItem, IStatefulViewGroup {
    /**
     * Read throughout init, so initViewBinding must have filled it before this class's init block
     * runs.
     */
    private lateinit var binding: WmUikitExpandableTableItemBinding

    var expandTableItemClickListener: OnClickListener? = null
    override var viewState: WMViewState by UiKitViewStateDelegate { this }
    override var tableTitleText: CharSequence by UiKitTextPropDelegate(
        lazyTextView = { binding.tvContentTitle }
    )
    /**
     * Captured once when the view is constructed.
     */
    override var currentTheme: ThemeData = UiKitManager.currentTheme
    /**
     * Toggles the icon and its spacer together so no gap is left when the icon is hidden.
     */
    var showLeftIcon: Boolean by UiKitViewListVisiblePropDelegate(
        lazyViewList = { listOf(binding.leftImageIcon, binding.leftIconSpace) }
    )
    var leftIconRes: String by UiKitParentImageResPropDelegate(
        lazyView = { binding.leftImageIcon },
    )
    var leftIconClickListener: OnClickListener? by UiKitOnClickListenerPropDelegate(
        lazyView = { binding.leftImageIcon }
    )
    var showInfoButton: Boolean by UiKitViewListVisiblePropDelegate(
        lazyViewList = { listOf(binding.infoButton, binding.rightIconSpace) }
    )
    var expandText: CharSequence by UiKitTextPropDelegate(
        lazyTextView = { binding.tvExpand }
    )
    var expandMoreText: CharSequence by UiKitTextPropDelegate(
        lazyTextView = { binding.tvExpandMore }
    )
    var collapseText: CharSequence by UiKitTextPropDelegate(
        lazyTextView = { binding.tvCollapse }
    )
    var descText: CharSequence by UiKitExpandTableItemDescDelegate { this }
    /**
     * Gives code in the same module the description TextView; it is assigned once in init.
     */
    internal var expandDesc: TextView

    private var expandTextVisible: Boolean by UiKitViewVisiblePropDelegate(lazyView = { binding.tvExpand })
    private var descLayoutVisible: Boolean by UiKitViewVisiblePropDelegate(lazyView = { binding.textLayout })
    private var bottomLayoutVisible: Boolean by UiKitViewVisiblePropDelegate(lazyView = { binding.bottomLayout })
    private var verticalDividerVisible: Boolean by UiKitViewVisiblePropDelegate(lazyView = { binding.verticalDivider })
    private var expandMoreVisible: Boolean by UiKitViewVisiblePropDelegate(lazyView = { binding.tvExpandMore })

    /**
     * Starts as UN_ADDED, and setExpandState ignores repeats, so updateExpandedState does not run
     * for this starting value until the state changes.
     */
    private var expandState: ExpandState = ExpandState.UN_ADDED

    /**
     * Line limit last applied to the description; each expand click adds EXPAND_STEP, so 1 becomes
     * 4, then 7.
     */
    private var currentMaxLine = 1
    /**
     * Subtracted from the layout width before the text is checked for fit on one line.
     */
    private var textAreaHorizontalPadding = SizeLoader.loadDp(32f)
    /**
     * Stays 0 until the first layout pass that reports a positive width, so the fit check does not
     * run against a zero width.
     */
    private var currentTextLayoutWidth = 0

    private companion object {
        /**
         * Number of lines added to the description limit on each expand click.
         */
        @Deprecated("Change implementation, stop re-use")
        private const val EXPAND_STEP = 3
    }

    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

    init {
        expandDesc = binding.tvExpandDesc
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            var calWidth = binding.expandLayout.width

            // Skipping zero widths and unchanged widths keeps the text from being measured again
            // on every layout pass.
            if (currentTextLayoutWidth != calWidth && calWidth > 0) {
                currentTextLayoutWidth = calWidth
                onDescTextUpdated()
            }
        }

        // Styles are parsed first so the theme is applied to views that already hold their text.
        parseStyles(context, attrs)
        applyCurrentTheme()

        binding.expandLayout.setOnClickListener {
            // Clicks on a disabled row never reach the listener.
            if (!isEnabled) {
                return@setOnClickListener
            }
            expandTableItemClickListener?.onClick(it)
        }

        // From the one-line view, the limit goes from 1 to 4 and this link is hidden. The post
        // lets the TextView lay out with the new limit before its ellipsis is read.
        binding.tvExpand.setOnClickListener {
            updateDescTextMaxLine(currentMaxLine + EXPAND_STEP)
            expandTextVisible = false
            post { checkIfMaxLineEnough() }
        }
        // Adds three more lines each time; the post-layout check hides this link once the full
        // text fits.
        binding.tvExpandMore.setOnClickListener {
            updateDescTextMaxLine(currentMaxLine + EXPAND_STEP)
            post { checkIfMaxLineEnough() }
        }
        // SINGLE_LINE_STATE puts the limit back to 1, hides the bottom bar and shows the expand
        // link again.
        binding.tvCollapse.setOnClickListener {
            setExpandState(ExpandState.SINGLE_LINE_STATE)
        }
    }

    private fun checkIfMaxLineEnough() {
        val layout = binding.tvExpandDesc.layout
        // The post waits one round only; if the layout is still null then, the Internal check does
        // nothing and the state is left as it was.
        if (layout == null) {
            // 如果父容器还没有 layout 的话就 post 一下等一会
            binding.tvExpandDesc.post {
                checkIfMaxLineEnoughInternal(binding.tvExpandDesc.layout)
            }
        } else {
            checkIfMaxLineEnoughInternal(layout)
        }
    }

    private fun checkIfMaxLineEnoughInternal(layout: Layout?) {
        layout?.let {
            val lineCount = it.lineCount
            // An ellipsis on the last visible line means text is still cut off, so the expand-more
            // link and its divider stay visible.
            if (lineCount > 0 && it.getEllipsisCount(lineCount - 1) > 0) {
                setExpandState(ExpandState.MULTI_LINE_STATE)
            } else {
                // 当前文字长度已经小于最大行数，就进入展开了所有文字的状态
                setExpandState(ExpandState.MULTI_LINE_EXPANDED_STATE)
            }
        }
    }

    override val topTitleView: TextView
        get() = binding.tvTitle

    override val bottomTitleView: TextView
        get() = binding.tvHintText

    private fun parseStyles(context: Context, attrs: AttributeSet?) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.WMExpandTableItem)
        // Attributes that are not set become empty strings instead of nulls.
        tableTitleText =
            array.getString(R.styleable.WMExpandTableItem_expand_table_title_text) ?: ""
        leftIconRes =
            array.getString(R.styleable.WMExpandTableItem_expand_table_left_icon_res_id) ?: ""
        // leftIconRes is read before this line because the default is true only when a non-empty
        // icon resource was given.
        showLeftIcon =
            array.getBoolean(
                R.styleable.WMExpandTableItem_expand_table_show_left_icon,
                !TextUtils.isEmpty(this.leftIconRes)
            )
        showInfoButton =
            array.getBoolean(R.styleable.WMExpandTableItem_expand_table_show_info_button, false)
        expandText =
            array.getString(R.styleable.WMExpandTableItem_expand_table_expand_text) ?: ""
        expandMoreText =
            array.getString(R.styleable.WMExpandTableItem_expand_table_expand_more_text) ?: ""
        collapseText =
            array.getString(R.styleable.WMExpandTableItem_expand_table_collapse_text) ?: ""
        // Falls back to STATE_NORMAL when the attribute is missing.
        viewState = WMViewState.fromInt(
            array.getInt(
                R.styleable.WMExpandTableItem_expand_table_state,
                WMViewState.STATE_NORMAL.ordinal
            )
        )
        array.recycle()
    }

    private fun setExpandState(expandState: ExpandState) {
        // Re-entering the current state does nothing, so its visibilities and line limit are not
        // applied again.
        if (this.expandState == expandState) {
            return
        }
        this.expandState = expandState
        updateExpandedState()
    }

    private fun updateDescTextMaxLine(maxLine: Int) {
        // Any limit of zero or less throws.
        if (maxLine <= 0) {
            throw IllegalArgumentException("un support maxLine:$maxLine")
        }
        // setMaxLines comes after setSingleLine so that the requested limit is the one that stays.
        binding.tvExpandDesc.setSingleLine(maxLine == 1)
        binding.tvExpandDesc.setMaxLines(maxLine)
        currentMaxLine = maxLine
    }

    private fun updateExpandedState() {
        // The one-line states always put the limit back to 1. The multi-line states leave it at
        // the value the expand clicks set.
        when (expandState) {
            // Hides the whole description area; the link views keep their last visibility.
            ExpandState.UN_ADDED -> {
                descLayoutVisible = false
                bottomLayoutVisible = false
                updateDescTextMaxLine(1)
            }

            ExpandState.SINGLE_LINE_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = false
                expandTextVisible = true
                updateDescTextMaxLine(1)
            }

            ExpandState.SINGLE_LINE_EXPANDED_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = false
                expandTextVisible = false
                updateDescTextMaxLine(1)
            }

            // Text is still cut off: shows the bottom bar with the expand-more link and divider,
            // and hides the first expand link.
            ExpandState.MULTI_LINE_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = true
                verticalDividerVisible = true
                expandTextVisible = false
                expandMoreVisible = true
            }

            // All text is shown, so only the collapse link is left in the bottom bar.
            ExpandState.MULTI_LINE_EXPANDED_STATE -> {
                descLayoutVisible = true
                bottomLayoutVisible = true
                verticalDividerVisible = false
                expandTextVisible = false
                expandMoreVisible = false
            }
        }
    }

    /**
     * The three link views share linkTextColor. The divider is a TextView whose text is colored
     * with the pressed background color.
     */
    override fun applyCurrentTheme() {
        super.applyCurrentTheme()
        val loader = TableLoader.loadTableUiData()
        binding.layoutTable.setBackgroundColor(loader.bgColorNormal)
        TextViewUtil.applyTextViewStyle(
            textView = binding.tvContentTitle,
            textSizeSp = loader.textSize,
            textColor = loader.textColorNormal,
            textColorStateList = null,
            textStyle = loader.textStyle,
            lineSpacingMulti = loader.textLineSpacingMulti,
        )
        TextViewUtil.applyTextViewStyle(
            textView = binding.tvExpandDesc,
            textSizeSp = loader.textSize,
            textColor = loader.messageTextColor,
            textColorStateList = null,
            textStyle = loader.textStyle,
            lineSpacingMulti = loader.textLineSpacingMulti,
        )
        TextViewUtil.applyTextViewStyle(
            textView = binding.tvExpand,
            textSizeSp = loader.textSize,
            textColor = loader.linkTextColor,
            textColorStateList = null,
            textStyle = loader.textStyle,
            lineSpacingMulti = loader.textLineSpacingMulti,
        )
        TextViewUtil.applyTextViewStyle(
            textView = binding.tvExpandMore,
            textSizeSp = loader.textSize,
            textColor = loader.linkTextColor,
            textColorStateList = null,
            textStyle = loader.textStyle,
            lineSpacingMulti = loader.textLineSpacingMulti,
        )
        TextViewUtil.applyTextViewStyle(
            textView = binding.tvCollapse,
            textSizeSp = loader.textSize,
            textColor = loader.linkTextColor,
            textColorStateList = null,
            textStyle = loader.textStyle,
            lineSpacingMulti = loader.textLineSpacingMulti,
        )
        TextViewUtil.applyTextViewStyle(
            textView = binding.verticalDivider,
            textSizeSp = loader.textSize,
            textColor = loader.bgColorPress,
            textColorStateList = null,
            textStyle = loader.textStyle,
            lineSpacingMulti = loader.textLineSpacingMulti,
        )
    }

    /**
     * Styles the top title and the hint text below it from the same table UI data.
     */
    override fun applyTitleViewStyle() {
        val loader = TableLoader.loadTableUiData()
        TextViewUtil.applyTextViewStyle(
            textView = binding.tvTitle,
            textSizeSp = loader.titleTextSize,
            textColor = loader.textColorNormal,
            textColorStateList = null,
            textStyle = loader.titleTextStyle,
        )
        TextViewUtil.applyTextViewStyle(
            textView = binding.tvHintText,
            textSizeSp = loader.messageTextSize,
            textColor = loader.messageTextColor,
        )
    }

    override fun initViewBinding() {
        // Inflates with this view as the parent, so the layout's views are added to this row.
        binding = WmUikitExpandableTableItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Must be matched by the removal in onDetach so only one listener is registered while the row
     * is attached.
     */
    override fun onAttach() {
        super.onAttach()
        // 动态监听父的宽度，以获取 text 布局的宽度
        binding.expandLayout.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    /**
     * 当 TextView 的渲染文字更新，就应该重新计算当前状态
     */
    internal fun onDescTextUpdated() {
        // Empty text hides the description. A disabled row keeps its current state. Example: if
        // the width is 400 and the padding works out to 96, the limit is 304. A 250-wide text
        // gives SINGLE_LINE_EXPANDED_STATE; a 500-wide text moves UN_ADDED to SINGLE_LINE_STATE.
        val d = descText
        if (TextUtils.isEmpty(d)) {
            setExpandState(ExpandState.UN_ADDED)
            return
        }
        if (!this.isEnabled) {
            return
        }
        val contentLength = TextViewUtil.measureTextLength(binding.tvExpandDesc, d)
        if (contentLength <= currentTextLayoutWidth - textAreaHorizontalPadding) {
            setExpandState(ExpandState.SINGLE_LINE_EXPANDED_STATE)
        } else {
            when (expandState) {
                ExpandState.UN_ADDED, ExpandState.SINGLE_LINE_EXPANDED_STATE -> {
                    setExpandState(ExpandState.SINGLE_LINE_STATE)
                }

                // When the description is already open across several lines, a new width only
                // checks again whether the current limit still shows all the text; it does not
                // collapse it.
                ExpandState.MULTI_LINE_STATE, ExpandState.MULTI_LINE_EXPANDED_STATE -> {
                    checkIfMaxLineEnough()
                }

                else -> {}
            }
        }
    }

    /**
     * Removes the listener before the superclass detach runs.
     */
    override fun onDetach() {
        binding.expandLayout.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        super.onDetach()
    }

    /**
     * STATE_NORMAL enables the row. STATE_DISABLED is allowed only while expandState is still
     * UN_ADDED, which is the value held until description text has been handled; otherwise it
     * throws. STATE_LOADING always throws.
     */
    override fun onStateChanged(state: WMViewState) {
        super.onStateChanged(state)
        isEnabled = when (state) {
            WMViewState.STATE_NORMAL -> true
            WMViewState.STATE_DISABLED -> {
                if (expandState == ExpandState.UN_ADDED) {
                    false
                } else {
                    throw IllegalStateException("could not change to $state when desc text:$descText is not empty")
                }
            }

            WMViewState.STATE_LOADING -> {
                throw IllegalArgumentException("SettingItem does not support loading state")
            }
        }
    }
}
