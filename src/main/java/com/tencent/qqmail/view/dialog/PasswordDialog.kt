/*
 * Shows a password-entry dialog with a password field, an error line, a forgot button, a confirm
 * button and a show/hide toggle icon, all found by id inside mainView. mainView is only inflated
 * in onCreate, which runs when the dialog is first shown. Every accessor therefore needs onCreate
 * to have run first. Callers hook the two buttons, read the field through getPassword, and show or
 * clear error text. A transformation method has to be stored before onCreate, since onCreate is
 * the only place that applies it.
 */
package com.tencent.qqmail.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.TransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.WwDialog
import unnamed.DisplayUtil2 as DisplayUtil
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds

class PasswordDialog(context: Context?) : WwDialog(context) {
    /**
     * Set once in onCreate; any access before then throws UninitializedPropertyAccessException,
     * because the property is lateinit.
     */
    private lateinit var mainView: View
    /**
     * Only held here until onCreate copies it onto the password field; null means the field keeps
     * its default transformation.
     */
    private var transformationMethod: TransformationMethod? = null

    /**
     * Returns the live field rather than its text, so callers read and edit the current input
     * directly.
     */
    fun getPassword(): EditText {
        return mainView.findViewById<ConfigurableEditText>(ViewIds.password)
    }

    fun hideErrorTips() {
        mainView.findViewById<ConfigurableTextView>(ViewIds.errorTips).visibility = View.GONE
    }

    /**
     * The lambda forwards to a nullable listener, so passing null still leaves the button
     * clickable and makes a click do nothing.
     */
    fun setForgetClickListener(listener: View.OnClickListener?) {
        mainView.findViewById<ConfigurableTextView>(ViewIds.forgetButton).setOnClickListener { view -> listener?.onClick(view) }
    }

    /**
     * The text is set before the line is made visible, so the old message never shows.
     */
    fun showErrorTips(tips: String) {
        mainView.findViewById<ConfigurableTextView>(ViewIds.errorTips).text = tips
        mainView.findViewById<ConfigurableTextView>(ViewIds.errorTips).visibility = View.VISIBLE
    }

    /**
     * Passing true installs two listeners: one shows the toggle icon only while the password field
     * has focus, and one flips visibility on tap.
     */
    fun enableVisibilityToggle(enabled: Boolean) {
        if (enabled) {
            // Hides the icon when focus leaves the field and shows it again when focus returns.
            mainView.findViewById<ConfigurableEditText>(ViewIds.password).onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    mainView.findViewById<ImageView>(ViewIds.passwordToggle).visibility = View.GONE
                } else {
                    mainView.findViewById<ImageView>(ViewIds.passwordToggle).visibility = View.VISIBLE
                }
            }
            // Flips only between the two input types named below; any other type set on the field
            // is left alone, though the caret still moves.
            mainView.findViewById<ImageView>(ViewIds.passwordToggle).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // 129: hidden text password, 144: visible password
                    if (mainView.findViewById<ConfigurableEditText>(ViewIds.password).inputType == 129) {
                        mainView.findViewById<ConfigurableEditText>(ViewIds.password).inputType = 144
                        mainView.findViewById<ImageView>(ViewIds.passwordToggle).setImageResource(DrawableIds.passwordVisibleIcon)
                        // The content description is updated together with the icon so
                        // accessibility services announce the current state.
                        mainView.findViewById<ImageView>(ViewIds.passwordToggle).contentDescription = context.getString(StringIds.passwordVisibleDescription)
                    } else if (mainView.findViewById<ConfigurableEditText>(ViewIds.password).inputType == 144) {
                        mainView.findViewById<ConfigurableEditText>(ViewIds.password).inputType = 129
                        mainView.findViewById<ImageView>(ViewIds.passwordToggle).setImageResource(DrawableIds.passwordHiddenIcon)
                        mainView.findViewById<ImageView>(ViewIds.passwordToggle).contentDescription = context.getString(StringIds.passwordHiddenDescription)
                    }
                    // Moves the caret to the end after the input type change, using 0 when the
                    // text is null; for "abc" the selection becomes 3.
                    mainView.findViewById<ConfigurableEditText>(ViewIds.password).setSelection(mainView.findViewById<ConfigurableEditText>(ViewIds.password).text?.length ?: 0)
                }
            })
        } else {
            // Only the focus listener is removed here.
            mainView.findViewById<ConfigurableEditText>(ViewIds.password).onFocusChangeListener = null
        }
    }

    /**
     * Takes effect only if called before onCreate, which is the only place that reads the stored
     * method.
     */
    fun setTransformationMethod(method: TransformationMethod?) {
        transformationMethod = method
    }

    fun setOnConfirmClickListener(listener: View.OnClickListener?) {
        mainView.findViewById<ConfigurableTextView>(ViewIds.confirmButton).setOnClickListener { view -> listener?.onClick(view) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A touch outside the dialog or the back key both cancel it.
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // Inflated with a null parent, so the layout's root size attributes are replaced by the
        // LayoutParams passed to setContentView.
        mainView = LayoutInflater.from(context).inflate(LayoutIds.passwordDialog, null)
        // The width is the screen width minus 66dp. For example, a 1080 px screen at density 3
        // gives 1080 - 198 = 882 px, while the height wraps the content.
        setContentView(mainView, ViewGroup.LayoutParams(WwUtil.getScreenWidth() - WwUtil.dipToPx(66f), ViewGroup.LayoutParams.WRAP_CONTENT))

        // Resource id 0 removes the field's background drawable, and the padding below leaves only
        // a 5dp bottom gap.
        mainView.findViewById<ConfigurableEditText>(ViewIds.password).setBackgroundResource(0)
        mainView.findViewById<ConfigurableEditText>(ViewIds.password).setPadding(0, 0, 0, DisplayUtil.dpToPx(5))
        // The field starts in the hidden-password type, which the toggle expects as its first
        // state.
        mainView.findViewById<ConfigurableEditText>(ViewIds.password).inputType = 129
        // Applied after the input type is set, so the stored method takes the place of the one
        // that setting the input type installs.
        if (transformationMethod != null) {
            mainView.findViewById<ConfigurableEditText>(ViewIds.password).transformationMethod = transformationMethod
        }
    }
}
