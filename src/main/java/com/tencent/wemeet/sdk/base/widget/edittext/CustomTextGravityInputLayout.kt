/*
 * Wraps an EditText it creates itself in a FrameLayout and switches that EditText's gravity
 * between one value for empty text and another for non-empty text. Every constructor installs the
 * same click handler and then calls initWithAttrs. initWithAttrs reads both gravities from the
 * styled attributes, with START and END as defaults, then builds and centers the EditText and
 * registers this layout as its TextWatcher. From then on onTextChanged keeps the gravity in step
 * with the text, and setTextGravity replaces both values at runtime.
 */
package com.tencent.wemeet.sdk.base.widget.edittext

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import unnamed.CornerButtonStyleable

/**
 * 一个容器，内部的EditText在文字为空与不为空时使用不同的gravity
 */
class CustomTextGravityInputLayout : FrameLayout, TextWatcher {

    /**
     * Gravity used while the EditText is empty; it is also the fallback passed to the attribute
     * lookup.
     */
    private var mTextEmptyGravity = Gravity.START
    private var mTextGravity = Gravity.END

    constructor(context: Context) : super(context) {
        // The lambda reads mEditText only when clicked, by which time initWithAttrs has set it. On
        // API 21+ it re-enables showSoftInputOnFocus, then focuses the field and toggles the
        // keyboard, which can also hide it if it is already shown.
        setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mEditText.showSoftInputOnFocus = true
            }
            mEditText.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        initWithAttrs(null)
    }

    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mEditText.showSoftInputOnFocus = true
            }
            mEditText.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        initWithAttrs(attributes)
    }

    constructor(context: Context, attributes: AttributeSet?, defStyle: Int) : super(
        context,
        attributes,
        defStyle
    ) {
        setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mEditText.showSoftInputOnFocus = true
            }
            mEditText.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        initWithAttrs(attributes)
    }

    private fun initWithAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                CornerButtonStyleable.customTextGravityInputLayout
            )
            mTextEmptyGravity =
                typedArray.getInt(CornerButtonStyleable.customTextGravityInputLayoutEmptyGravity, mTextEmptyGravity)
            mTextGravity = typedArray.getInt(CornerButtonStyleable.customTextGravityInputLayoutTextGravity, mTextGravity)
            typedArray.recycle()
        }

        // The same AttributeSet is passed, so attributes declared on this layout are also read by
        // the inner EditText.
        val editText = EditText(context, attrs)
        mEditText = editText
        editText.setBackgroundColor(Color.TRANSPARENT)
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        // Set once here because onTextChanged only runs on later edits.
        editText.gravity = if (editText.text.isEmpty()) mTextEmptyGravity else mTextGravity
        editText.addTextChangedListener(this@CustomTextGravityInputLayout)
        addView(editText)
        // addView supplied default FrameLayout.LayoutParams, which is why this cast holds.
        val lp: LayoutParams = editText.layoutParams as LayoutParams
        lp.gravity = Gravity.CENTER
    }

    private lateinit var mEditText: EditText
    val editText: EditText
        get() = mEditText
    val text: Editable
        get() = mEditText.text

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Runs on every edit, setText included; for example, deleting the last character leaves s
     * empty and switches to mTextEmptyGravity.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        mEditText.gravity =
            if (s.isNullOrEmpty()) mTextEmptyGravity else mTextGravity
    }

    override fun afterTextChanged(s: Editable?) {

    }

    /**
     * 设置EditText的文字的gravity
     *
     * @param emptyGravity 空的时候的gravity
     * @param gravity      不空的时候的gravity
     */
    fun setTextGravity(emptyGravity: Int, gravity: Int) {
        mTextEmptyGravity = emptyGravity
        mTextGravity = gravity
        mEditText.gravity = if (mEditText.text.isEmpty()) mTextEmptyGravity else mTextGravity
    }

    /**
     * 设置EditText的Text
     *
     * @param text 需要设置的文字
     */
    fun setText(text: Editable) {
        mEditText.setText(text)
    }
}
