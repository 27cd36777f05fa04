/*
 * Builds a vertical form of template fields whose rows report whether they are filled in and what
 * text they add to the combined result. Text and time rows take a field definition and a change
 * callback. They call the callback when their completion may have changed, and getInput returns
 * "label:value". The remark row is always complete and returns its raw text. The outer view scans
 * its children for TemplateEditItem to answer isAllCompleted, and joins the non-empty inputs with
 * newlines. Callers supply the callback; this class only stores status and onStatusChange for that
 * handler to update and fire.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.mail.calendar.view.DatePickerViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.WwCustomer
import java.text.SimpleDateFormat
import java.util.Calendar
import unnamed.ColorRes9
import unnamed.DatePickerHelper
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtil

class CustomerServiceGroupSendTemplateEditView constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Not invoked anywhere in this class; the status-change handler calls it after it changes
     * status.
     */
    var onStatusChange: (() -> Unit)? = null
    /**
     * Last completion result cached by the status-change handler; it starts false even if every
     * field is optional.
     */
    var status = false

    /**
     * Contract for input rows: isCompleted tells whether any required value is present, and
     * getInput returns the row's text, where an empty string means the row is left out.
     */
    interface TemplateEditItem {
        fun isCompleted(): Boolean
        fun getInput(): String
    }

    /**
     * Bold 17sp label. It does not implement TemplateEditItem, so isAllCompleted and getInput skip
     * it.
     */
    class TemplateEditTitle constructor(context: Context, name: String) : ConfigurableTextView(context) {
        init {
            setText(name)
            setTextSize(17F)
            setTextColor(WwUtil.getColor(ColorRes9.primary_text))
            setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * Single-line key/value row. field.require decides both the hint text and whether empty text
     * blocks completion.
     */
    class TemplateEditText(context: Context,
                           var field: WwCustomer.NotiTemplateField,
                           var statusChange: () -> Unit) : LinearLayout(context), TemplateEditItem {

        /**
         * Cached completion state, compared in afterTextChanged so that statusChange fires only
         * when the state flips, not on every keystroke.
         */
        private var completed: Boolean = false

        init {
            orientation = HORIZONTAL
            val view = LayoutInflater.from(context).inflate(ResourceIds13.template_edit_text, this, true)
            val textKey: ConfigurableTextView = view.findViewById(IdRes6.template_edit_text_title)
            // The label is the converted field name plus a colon, and this same label text is the
            // prefix that getInput returns.
            textKey.setText(StringUtil.toUtf8StringAlt(field.fieldName) + ":")
            val textValue: ConfigurableEditText = view.findViewById(IdRes6.template_edit_text_content)
            textValue.setHint(WwUtil.getString(if (field.require) {
                StringRes8.template_field_required_hint
            } else {
                StringRes8.template_field_optional_hint
            }))
            textValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Example: a required row whose text goes from "a" to "" flips from true to
                    // false and fires once, but typing "ab" after "a" fires nothing.
                    if (completed != isCompleted()) {
                        completed = isCompleted()
                        statusChange()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Seeds the cache from the still-empty box (false if required, true otherwise) and
            // notifies once.
            completed = isCompleted()
            statusChange()
        }

        override fun isCompleted(): Boolean {
            if (field.require) {
                val textValue: ConfigurableEditText = findViewById(IdRes6.template_edit_text_content)
                // Any non-empty text counts as complete, including whitespace only.
                return !textValue.text.isNullOrEmpty()
            }
            return true
        }

        override fun getInput(): String {
            val textValue: ConfigurableEditText = findViewById(IdRes6.template_edit_text_content)
            val textVa = textValue.text
            // An empty value gives "", so the outer getInput skips even an optional row.
            if(textVa.isNullOrEmpty()) return ""
            val textKey: ConfigurableTextView = findViewById(IdRes6.template_edit_text_title)
            // Example: label "Name:" and text "Bob" give "Name:Bob".
            return textKey.text.toString() + textVa
        }

        fun setValue(value: String) {
            val textValue: ConfigurableEditText = findViewById(IdRes6.template_edit_text_content)
            // setText already runs the TextWatcher, which may notify; the call below notifies
            // again unconditionally.
            textValue.setText(value)
            statusChange()
        }
    }

    /**
     * Row whose value comes from a date/time picker popup that opens when the row is tapped.
     */
    class TemplateEditTime(context: Context,
                           var field: WwCustomer.NotiTemplateField,
                           var statusChange: () -> Unit) : LinearLayout(context), TemplateEditItem {

        /**
         * Picked time in epoch millis. 0 means nothing has been picked, and then the picker opens
         * at the current time.
         */
        var selectTime:Long = 0
        var dataPicker: DatePickerHelper? = null

        init {
            orientation = HORIZONTAL
            val view = LayoutInflater.from(context).inflate(ResourceIds13.template_edit_time, this, true)
            val textKey: ConfigurableTextView = view.findViewById(IdRes6.template_edit_time_title)
            textKey.setText(StringUtil.toUtf8StringAlt(field.fieldName) + ":")

            setOnClickListener(object: OnClickListener{
                override fun onClick(v: View?) {
                    // Each tap builds a new picker helper and replaces the previous one in
                    // dataPicker, which the callbacks below use.
                    dataPicker = DatePickerHelper(WwUtil.getCurrentActivity(), object : DatePickerViewGroup.OnPickListener{
                        override fun onPickCancle(originalTime: Calendar) {
                        }

                        override fun onSelectDate(year: Int, month: Int, day: Int, pickedDayAndTime: Calendar) {
                            dataPicker?.setPickerMode(1)
                        }

                        override fun onPickConfirm(pickedDayAndTime: Calendar) {
                            // Stores the millis so the next tap reopens at this time. It shows the
                            // time as year/month/day with 24-hour hour:minute in the default time
                            // zone and locale, hides the popup and notifies.
                            selectTime = pickedDayAndTime.timeInMillis
                            val textValue: ConfigurableTextView = findViewById(IdRes6.template_edit_time_content)
                            textValue.setText(SimpleDateFormat("yyyy/MM/dd HH:mm").format(pickedDayAndTime.timeInMillis))
                            textValue.setTextColor(WwUtil.getColor(ColorRes9.primary_text))
                            dataPicker?.hidePopup()
                            statusChange()
                        }

                        override fun onTimeChanged(hourOfDay: Int, minute: Int, pickedDayAndTime: Calendar) {
                        }

                    })
                    dataPicker?.showWithType(2, if (selectTime==0L)  System.currentTimeMillis() else selectTime, 1, false,
                            0, 0, 0, false)
                }

            })
        }

        override fun isCompleted(): Boolean {
            if (field.require) {
                val textValue: ConfigurableTextView = findViewById(IdRes6.template_edit_time_content)
                // Completion depends only on the displayed text, not on selectTime, so text set
                // through setValue also counts.
                return !textValue.text.isEmpty()
            }
            return true
        }

        override fun getInput(): String {
            val textValue: ConfigurableTextView = findViewById(IdRes6.template_edit_time_content)
            val textVa = textValue.text
            if(textVa.isEmpty()) return ""
            val textKey: ConfigurableTextView = findViewById(IdRes6.template_edit_time_title)
            return textKey.text.toString() + textVa
        }

        /**
         * Changes only the displayed text; selectTime keeps its old value, so the next tap opens
         * at the earlier pick or at the current time.
         */
        fun setValue(value: String) {
            val textValue: ConfigurableTextView = findViewById(IdRes6.template_edit_time_content)
            textValue.setText(value)
            statusChange()
        }
    }

    /**
     * Borderless remark box. It never blocks completion, and its raw text is added only when it is
     * non-empty.
     */
    class TemplateEditRemark constructor(context: Context) : ConfigurableEditText(context), TemplateEditItem {

        init {
            setTextSize(17F)
            setTextColor(WwUtil.getColor(ColorRes9.primary_text))
            setHintTextColor(WwUtil.getColor(ColorRes9.hint_text))
            setBackground(null)
            this.hint = WwUtil.getString(StringRes8.template_remark_hint)
        }

        override fun isCompleted(): Boolean {
            return true
        }

        override fun getInput(): String {
            return this.text.toString()
        }

        fun setValue(value: String) {
            // No status callback here, since this row's completion never changes.
            this.setText(value, android.widget.TextView.BufferType.EDITABLE)
        }
    }

    fun isAllCompleted(): Boolean {
        // Only TemplateEditItem children are checked, so a view with no such rows counts as
        // complete.
        for (i in 0 until this.childCount) {
            val item = this.getChildAt(i)
            if (item is TemplateEditItem && !item.isCompleted()) {
                return false
            }
        }
        return true
    }

    fun getInput(): String {
        // Example: rows giving "Name:Bob", "" and "hi" produce "Name:Bob\nhi"; a newline goes only
        // between non-empty parts.
        val builder = StringBuilder()
        for (i in 0 until this.childCount) {
            val item = this.getChildAt(i)
            if (item is TemplateEditItem) {
                val input = item.getInput()
                if(input.isNotEmpty()){
                    if (builder.isNotEmpty() ) {builder.append("\n")}
                    builder.append(input)
                }
            }
        }
        return builder.toString()
    }

    init {
        this.orientation = VERTICAL
        // A 4dp padding and a 120dp minimum height, both converted to pixels by WwUtil.dip2px.
        val padding = WwUtil.dip2px(4F)
        this.setPadding(padding, padding, padding, padding)
        this.minimumHeight = WwUtil.dip2px(120F)
    }
}
