/*
 * Builds a two-field password entry view that inflates its own layout at construction and gives
 * both fields one shared watcher, the same input filters and an eye toggle each. After every edit
 * the watcher tells validPasswordCallback whether both fields are non-empty, and the caller reads
 * the entered text through password.
 */
package com.tencent.qqmail.secondpwd.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.PasswordEyeToggle
import unnamed.SimpleTextWatcher

class ConfirmPswView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var firstPswEditText: EditText
    private lateinit var secondPswEditText: EditText
    private lateinit var firstEye: ImageButton
    private lateinit var secondEye: ImageButton

    var validPasswordCallback: OnPasswordValidListener? = null

    fun initViews(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        val rootView = layoutInflater.inflate(LayoutIds.confirm_psw_view, this)

        val inFirstView: TextView = rootView.findViewById(IdRes.first_label)
        val inSecondView: TextView = rootView.findViewById(IdRes.second_label)
        firstPswEditText = rootView.findViewById(IdRes.first_password_et)
        secondPswEditText = rootView.findViewById(IdRes.second_password_et)

        // Reports whether both password fields hold some text
        val textWatcher = object : SimpleTextWatcher() {
            // Runs for edits in either field and rereads both fields, so the reported state always
            // covers the pair; for example "abc" and "" gives false.
            override fun afterTextChanged(s: Editable?) {
                val firstPswStr = firstPswEditText.editableText.toString()
                val secondPswStr = secondPswEditText.editableText.toString()
                // Local copy of the mutable property so the null check and the call see the same
                // listener.
                val validPasswordCallback = validPasswordCallback
                validPasswordCallback?.onValidityChanged(!TextUtils.isEmpty(firstPswStr) && !TextUtils.isEmpty(secondPswStr))
            }
        }
        secondPswEditText = rootView.findViewById(IdRes.second_password_et)

        firstPswEditText.addTextChangedListener(textWatcher)
        secondPswEditText.addTextChangedListener(textWatcher)
        firstEye = rootView.findViewById(IdRes.first_password_eye)
        secondEye = rootView.findViewById(IdRes.second_password_eye)

        // Android applies the filters in array order, so the secondary filter receives the primary
        // filter's output.
        firstPswEditText.filters = arrayOf<InputFilter>(PrimaryPasswordFilter, SecondaryPasswordFilter)
        secondPswEditText.filters = arrayOf<InputFilter>(PrimaryPasswordFilter, SecondaryPasswordFilter)

        PasswordEyeToggle.bind(firstPswEditText, firstEye)
        PasswordEyeToggle.bind(secondPswEditText, secondEye)
    }

    /**
     * Reads only the second field.
     */
    val password: String
        get() = secondPswEditText.editableText.toString()

    interface OnPasswordValidListener {
        fun onValidityChanged(valid: Boolean)
    }

    /**
     * Runs during construction, so every lateinit field is set before any other member can be
     * used.
     */
    init {
        initViews(context)
    }
}
