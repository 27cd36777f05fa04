/*
 * Builds a form row from a view binding inside a ConstraintLayout: a title, an editable content
 * field, an optional operation text and top and bottom dividers. Five properties are delegated to
 * styleable bindings, so the XML attributes read by applyStyleableBinding in init fill the title,
 * hint, input type and divider visibility. Later assignments to those properties target the same
 * child views. Most setters change a single child view and return this, so calls can be chained.
 * The edit text's filter array is shared state: addContentFilter appends to it, while setMaxLength
 * swaps out only its LengthFilter entries.
 */
package com.tencent.wemeet.sdk.uikit.input

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.uikit.util.EditTextHintProp
import com.tencent.wemeet.sdk.uikit.util.EditTextInputTypeProp
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingContext
import com.tencent.wemeet.sdk.uikit.util.StyleableBindingInternals
import com.tencent.wemeet.sdk.uikit.util.StyleableType
import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.ViewVisibleProp
import com.tencent.wemeet.sdk.uikit.util.applyStyleableBinding
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmViewFormInputBinding
import com.tencent.wemeet.sdk.view.setMarginBottom
import com.tencent.wemeet.sdk.view.setMarginLeft
import com.tencent.wemeet.sdk.view.setMarginRight
import com.tencent.wemeet.sdk.view.setMarginTop

open class WmFormInputView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), StyleableBindingContext by StyleableBindingContext.create() {

    /**
     * Declared before the delegated properties and the init block, because Kotlin runs
     * initialisers in order and applyStyleableBinding in init reaches child views through this
     * binding.
     */
    private val binding: WmViewFormInputBinding = WmViewFormInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads and writes the text of tvTitle; the setTitle overloads write to the same view
     * directly.
     */
    public var title: CharSequence by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMWmView_wm_title, TextViewTextProp { binding.tvTitle },
        CharSequence::class.java, StyleableType.UNKNOWN
    )

    public var contentHint: CharSequence by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMWmView_wm_content_hint, EditTextHintProp { binding.editContent },
        CharSequence::class.java, StyleableType.UNKNOWN
    )

    /**
     * Targets the same editContent.inputType as setContentInputType, so whichever is set last
     * wins.
     */
    public var inputType: Int by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMWmView_android_inputType, EditTextInputTypeProp { binding.editContent },
        Int::class.javaObjectType, StyleableType.UNKNOWN
    )

    /**
     * Visibility goes to the view found by the id topDivider, while setBottomDividerMargin sets
     * margins on the divider child inside binding.topDivider.
     */
    public var topDividerVisibility: Boolean by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMWmView_wm_top_divider, ViewVisibleProp { findViewById<View>(R.id.topDivider) },
        Boolean::class.javaObjectType, StyleableType.UNKNOWN
    )

    public var bottomDividerVisibility: Boolean by StyleableBindingInternals.bindStyleable(
        this, R.styleable.WMWmView_wm_bottom_divider, ViewVisibleProp { findViewById<View>(R.id.bottomDivider) },
        Boolean::class.javaObjectType, StyleableType.UNKNOWN
    )

    init {
        // Clicks are enabled on the next line so that the selector background can show its pressed
        // state when the row is touched.
        setBackgroundResource(R.drawable.wm_selector_bg)
        // Styleable attributes are applied after the background is set; minHeight is then set
        // after them, so it overrides any minHeight the attributes set.
        isClickable = true

        // 加载声明的 attrs
        applyStyleableBinding(attributeSet, defStyleAttr, R.styleable.WMWmView)

        // 兜底处理默认高度
        minHeight = DimenUtil.dp2px(R.dimen.wm_normal_view_height)
    }

    /**
     * 添加对输入框的过滤器
     *
     * @param filter
     * @return
     */
    public fun addContentFilter(filter: InputFilter): WmFormInputView {
        // Builds a new array with the filter added at the end and assigns it back, keeping every
        // existing filter, including any LengthFilter.
        binding.editContent.filters = binding.editContent.filters + filter
        return this
    }

    /**
     * 添加对内容的变化监听
     *
     * @param watcher
     */
    public fun addContentTextChangedListener(watcher: TextWatcher) {
        // Watchers also fire for changes made in code, such as setContent or clearContent.
        binding.editContent.addTextChangedListener(watcher)
    }


    /**
     * 清除输入内容
     */
    public fun clearContent() {
        // Clears the live Editable in place, so any TextWatchers added through
        // addContentTextChangedListener see the removal.
        binding.editContent.text.clear()
    }

    /**
     * 获取输入内容
     */
    public fun getContent(): Editable = binding.editContent.text

    /**
     * 获取输入框
     */
    public fun getContentEditText(): EditText = binding.editContent

    /**
     * 获取内容可视性
     *
     * @return 内容的 visibility
     */
    public fun getContentVisibility(): Int = binding.editContent.visibility

    /**
     * 判断输入内容是否为空
     */
    public fun isContentEmpty(): Boolean {
        // Only the length is checked, so a content of a single space counts as not empty.
        return binding.editContent.text.isEmpty()
    }

    /**
     * 判断输入框是否获取了焦点
     */
    public fun isContentFocus(): Boolean = binding.editContent.isFocused

    /**
     * 判断输入内容是否为非空
     */
    public fun isContentNotEmpty(): Boolean {
        return binding.editContent.text.isNotEmpty()
    }

    /**
     * 输入框请求获取焦点
     */
    public fun requestContentFocus(): Boolean {
        return binding.editContent.requestFocus()
    }

    /**
     * 将输入区域作为焦点，并将光标放置到输入内容的末尾
     */
    public fun requestEditTextFocus() {
        // The result of requestFocus is ignored here, unlike in requestContentFocus.
        binding.editContent.requestFocus()
        // Puts the cursor after the last character, e.g. content "abc" gives selection 3.
        binding.editContent.setSelection(binding.editContent.length())
    }

    /**
     * 设置下分割线的外边距
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @return
     */
    public fun setBottomDividerMargin(left: Int, top: Int, right: Int, bottom: Int): WmFormInputView {
        // All four values are pixels and go to both dividers, not only the bottom one.
        binding.bottomDivider.divider.setMarginLeft(left)
        binding.bottomDivider.divider.setMarginTop(top)
        binding.bottomDivider.divider.setMarginRight(right)
        binding.bottomDivider.divider.setMarginBottom(bottom)

        // 同时设置两条分割线
        binding.topDivider.divider.setMarginLeft(left)
        binding.topDivider.divider.setMarginTop(top)
        binding.topDivider.divider.setMarginRight(right)
        binding.topDivider.divider.setMarginBottom(bottom)
        return this
    }

    public fun setContent(@StringRes stringId: Int): WmFormInputView {
        // Resolves the resource to a string, then defers to the CharSequence overload.
        return setContent(context.getString(stringId))
    }

    public fun setContent(text: CharSequence): WmFormInputView {
        // Replaces the whole content and triggers any registered TextWatchers.
        binding.editContent.setText(text)
        return this
    }

    /**
     * 对输入框执行自定义操作
     *
     * @param func
     * @return
     */
    public fun setContent(func: ((EditText) -> Unit)? = null): WmFormInputView {
        // A null func does nothing; the view is still returned for chaining.
        func?.invoke(binding.editContent)
        return this
    }

    /**
     * 设置输入框内容的显示位置
     *
     * @param gravity
     * @return
     */
    public fun setContentGravity(gravity: Int): WmFormInputView {
        binding.editContent.gravity = gravity
        return this
    }

    /**
     * 设置输入框内容的 ImeOption
     *
     * @param option
     * @return
     */
    public fun setContentImeOptions(option: Int): WmFormInputView {
        binding.editContent.imeOptions = option
        return this
    }

    /**
     * 设置输入框内容的类型
     *
     * @param inputType
     * @return
     */
    public fun setContentInputType(inputType: Int): WmFormInputView {
        binding.editContent.inputType = inputType
        return this
    }

    /**
     * Returns Unit, so unlike most setters it cannot be chained.
     */
    public fun setContentOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.editContent.setOnEditorActionListener(listener)
    }

    /**
     * 设置输入框的背景图片
     *
     * @param shape
     * @return
     */
    public fun setContentShape(@DrawableRes shape: Int): WmFormInputView {
        binding.editContent.setBackgroundResource(shape)
        return this
    }

    /**
     * 设置内容可视性
     *
     * @param visibility 是否可见
     */
    public fun setContentVisibility(visibility: Int): WmFormInputView {
        binding.editContent.visibility = visibility
        return this
    }

    public fun setHint(hint: String): WmFormInputView {
        // Writes the same hint that the contentHint property targets.
        binding.editContent.hint = hint
        return this
    }

    public fun setHint(@StringRes stringId: Int): WmFormInputView {
        binding.editContent.setHint(stringId)
        return this
    }

    public fun setHintTextColor(@ColorInt color: Int): WmFormInputView {
        binding.editContent.setHintTextColor(color)
        return this
    }

    public fun setLeftMargin(hasLeftMargin: Boolean): WmFormInputView {
        // true uses the wm_default_margin offset for the left side only, and false clears all four
        // sides; both dividers are affected.
        if (hasLeftMargin) {
            val defaultMargin = resources.getDimensionPixelOffset(R.dimen.wm_default_margin)
            setBottomDividerMargin(defaultMargin, 0, 0, 0)
        } else {
            setBottomDividerMargin(0, 0, 0, 0)
        }
        return this
    }

    /**
     * 设置输入内容的最大长度，会替换原有的 LengthFilter
     *
     * @param maxLength
     * @return
     */
    public fun setMaxLength(maxLength: Int): WmFormInputView {
        // A negative length throws IllegalArgumentException; 0 leaves the field accepting no typed
        // characters.
        require(maxLength >= 0)

        val filters = binding.editContent.filters
        // Drops every LengthFilter, so earlier max lengths do not stack. E.g. [AllCaps,
        // LengthFilter(10)] with maxLength 5 becomes [AllCaps, LengthFilter(5)].
        val nonLengthFilters = filters.filter { it !is InputFilter.LengthFilter }.toTypedArray()
        binding.editContent.filters = nonLengthFilters + InputFilter.LengthFilter(maxLength)
        return this
    }

    public fun setOperationEnable(enable: Boolean): WmFormInputView {
        // Disabling leaves the operation view visible; only its enabled state changes.
        binding.tvOperation.setEnabled(enable)
        return this
    }

    public fun setOperationOnClickListener(listener: OnClickListener): WmFormInputView {
        binding.tvOperation.setOnClickListener(listener)
        return this
    }

    public fun setOperationText(text: CharSequence): WmFormInputView {
        binding.tvOperation.setText(text)
        // Setting text always shows the operation view, even if it was hidden before.
        setOperationVisibility(VISIBLE)
        return this
    }

    public fun setOperationText(@StringRes stringId: Int): WmFormInputView {
        // Resolves the resource and sets it, then shows the view like the CharSequence overload.
        binding.tvOperation.setText(context.getString(stringId))
        setOperationVisibility(VISIBLE)
        return this
    }

    public fun setOperationTextColor(@ColorInt color: Int): WmFormInputView {
        binding.tvOperation.setTextColor(color)
        return this
    }

    public fun setOperationVisibility(visibility: Int): WmFormInputView {
        binding.tvOperation.visibility = visibility
        return this
    }

    public fun setSelection(length: Int) {
        // length is a cursor index into the content; an index past the end throws
        // IndexOutOfBoundsException from EditText.
        binding.editContent.setSelection(length)
    }


    public fun setSelection() {
        // Moves the cursor to the end like requestEditTextFocus, but does not request focus.
        binding.editContent.setSelection(binding.editContent.length())
    }

    public fun setTitle(@StringRes stringId: Int): WmFormInputView {
        // Writes tvTitle directly, the same view behind the title property.
        binding.tvTitle.text = context.getString(stringId)
        return this
    }

    public fun setTitle(text: CharSequence): WmFormInputView {
        binding.tvTitle.text = text
        return this
    }

    public fun setTitleColor(@ColorInt color: Int): WmFormInputView {
        binding.tvTitle.setTextColor(color)
        return this
    }

    public fun setTitleVisibility(visibility: Int): WmFormInputView {
        // Hides or shows only the title; the content field and the operation view keep their own
        // visibility.
        binding.tvTitle.visibility = visibility
        return this
    }
}
