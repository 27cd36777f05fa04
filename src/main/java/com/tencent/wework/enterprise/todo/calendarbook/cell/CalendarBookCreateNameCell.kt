/*
 * A list cell on the calendar book create screen that edits the book's title, an optional
 * description and an optional color, storing them in viewModel.calendarBookDetail and setting
 * saveEnabledLiveData to true on edits. Each bind builds a fresh color picker, fills the edit
 * fields from the stored detail and swaps in new text watchers. On every change the watchers check
 * the length of the trimmed text and write it back as UTF-8 bytes. validateInput re-checks the
 * stored values, and a flag set through setFocusPending opens the soft keyboard on the title once,
 * at the next bind.
 */
package com.tencent.wework.enterprise.todo.calendarbook.cell

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wework.common.list.DiffMode
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CalendarBookCreateViewModel
import unnamed.ColorPickerPopupWindow
import unnamed.DecoratedSectionItem
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.TextCellData3
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.ViewIds10
import unnamed.refreshCell
import unnamed.toUtf8BytesAlt

/**
 * hideColorPicker hides the color icon and leaves colorPickerWindow uninitialized, so every use of
 * the picker sits behind that flag; initialColor only seeds the picker until the user picks a
 * color.
 */
class CalendarBookCreateNameCell(
    private val viewModel: CalendarBookCreateViewModel,
    private val hideColorPicker: Boolean = false,
    private var describeVisible: Boolean = true,
    private val initialColor: Int? = null
) : DecoratedSectionItem<Any>(Any()) {
    companion object {
        val TITLE_MAX_LENGTH = 128
        val DESCRIBE_MAX_LENGTH = 512

        /** Shows a dialog and returns true when [s] is longer than [limit]. */
        fun validate(context: Context, s: String, limit: Int): Boolean {
            // Compares Kotlin string length (UTF-16 units), not the byte size that gets stored;
            // with limit 128, a 129-character string shows the dialog and returns true, while
            // exactly 128 passes.
            if (s.length > limit) {
                BaseDialogUtil.showNonCancelableDialog(
                    context,
                    null,
                    WwUtil.getFormattedString(StringRes9.V3, limit),
                    WwUtil.getString(StringRes9.W8), null, null
                )
                return true
            }
            return false
        }
    }


    private lateinit var colorPickerWindow: ColorPickerPopupWindow

    /**
     * Kept on the cell rather than the picker, so a color chosen before a rebind is restored on
     * the newly created picker.
     */
    private var pickedColor: Int? = null


    override fun getDiffMode(): DiffMode = DiffMode.UNIQUE

    override fun createContentView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(
            ResourceIds17.g0,
            parent,
            false
        )
    }
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val itemView = viewHolder.itemView
        if (!hideColorPicker) {
            // The callback updates the icon, remembers the color, writes it into the detail and
            // enables saving.
            colorPickerWindow = ColorPickerPopupWindow(itemView.context as Activity) { color ->
                viewHolder.itemView.findViewById<ImageView>(ViewIds10.d9).setImageDrawable(colorPickerWindow.createSelectedIndicator())
                pickedColor = color
                viewModel.calendarBookDetail.value?.color = color
                viewModel.saveEnabledLiveData.value = true
            }
            // The user's pick wins over initialColor: with initialColor 5 and a later pick of 7,
            // the picker is set to 7.
            val selected = pickedColor ?: initialColor
            if (selected != null) {
                colorPickerWindow.setSelectedColor(selected)
            }
        }
        viewHolder.itemView.run {
            if (!hideColorPicker) {
                // Runs after setSelectedColor, so the detail gets the picked color, initialColor or
                // the picker's own selection even if the user never picks a color.
                viewModel.calendarBookDetail.value?.color = colorPickerWindow.selectedColor
                findViewById<ImageView>(ViewIds10.d9).setImageDrawable(colorPickerWindow.createSelectedIndicator())
                findViewById<ImageView>(ViewIds10.d9).also { colorSelectorImage ->
                    colorSelectorImage.setOnClickListener {
                        colorPickerWindow.show()
                    }
                }
            } else {
                findViewById<ImageView>(ViewIds10.d9).visibility = View.GONE
            }
            if (describeVisible) {
                val describeEdit = findViewById<WwEmojiconEditText>(ViewIds10.W2)
                (describeEdit.getTag(ViewIds10.W2) as? TextWatcher)?.let { describeEdit.removeTextChangedListener(it) }
                viewModel.calendarBookDetail.value?.describe?.let { descriptionByteArray: ByteArray ->
                    descriptionByteArray.toUtf8String()?.takeIf { it.isNotEmpty() }?.let {
                        findViewById<WwEmojiconEditText>(ViewIds10.W2).setText(it)
                    }
                }
                // Attached after setText, so filling the field on bind does not write back or
                // enable saving.
                findViewById<WwEmojiconEditText>(ViewIds10.W2).addTextChangedListener(DescribeWatcher(this, this@CalendarBookCreateNameCell).also { describeEdit.setTag(ViewIds10.W2, it) })
                findViewById<WwEmojiconEditText>(ViewIds10.W2).filters = arrayOf(InputFilter.LengthFilter(DESCRIBE_MAX_LENGTH))
            } else {
                // The view u4 is hidden together with the description field.
                findViewById<View>(ViewIds10.u4).visibility = View.GONE
                findViewById<WwEmojiconEditText>(ViewIds10.W2).visibility = View.GONE
            }
            val titleEdit = findViewById<WwEmojiconEditText>(ViewIds10.z7)
            (titleEdit.getTag(ViewIds10.z7) as? TextWatcher)?.let { titleEdit.removeTextChangedListener(it) }
            viewModel.calendarBookDetail.value?.title?.let { titleByteArray: ByteArray ->
                titleByteArray.toUtf8String()?.takeIf { it.isNotEmpty() }?.let {
                    findViewById<WwEmojiconEditText>(ViewIds10.z7).setText(it)
                }
            }
            findViewById<WwEmojiconEditText>(ViewIds10.z7).addTextChangedListener(TitleWatcher(this, this@CalendarBookCreateNameCell).also { titleEdit.setTag(ViewIds10.z7, it) })
            findViewById<WwEmojiconEditText>(ViewIds10.z7).filters = arrayOf(InputFilter.LengthFilter(TITLE_MAX_LENGTH))
            // Cleared after use so the keyboard opens only on the first bind after
            // setFocusPending(true).
            if (focusPending) {
                WwUtil.showSoftInputFor(findViewById<WwEmojiconEditText>(ViewIds10.z7))
                focusPending = false
            }
        }
    }

    fun validateInput(): Boolean {
        // Checks run in order: title length, then description length, then a blank title, and the
        // first failure returns false. A missing detail or field counts as empty text, so it fails
        // as a blank title.
        val title = viewModel.calendarBookDetail.value?.title?.toUtf8String()?.trim().orEmpty()
        if (validate(WwUtil.APPLICATION_CONTEXT, title, TITLE_MAX_LENGTH)) {
            return false
        }
        val describe = viewModel.calendarBookDetail.value?.describe?.toUtf8String()?.trim().orEmpty()
        if (validate(WwUtil.APPLICATION_CONTEXT, describe, DESCRIBE_MAX_LENGTH)) {
            return false
        }
        if (title.isBlank()) {
            ToastUtil2.show(getStringRes(StringRes9.S7))
            return false
        }
        return true
    }

    /**
     * Only stores the flag; the layout changes at the next bind.
     */
    fun setDescribeVisible(
        describeVisible: Boolean
    ) {
        this.describeVisible = describeVisible
    }

    fun setFocusPending(focusPending: Boolean) {
        this.focusPending = focusPending
    }

    private var focusPending = false

    /**
     * Holds the item view for its context and the cell for the view model and adapter.
     */
    private class TitleWatcher(private val view: View, private val cell: CalendarBookCreateNameCell): TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Text longer than the limit shows the dialog, and then the stored title and the save
            // flag stay as they were.
            if (!validate(view.context, editable.toString().trim(), TITLE_MAX_LENGTH)) {
                cell.viewModel.calendarBookDetail.value?.title = editable.toString().trim().toUtf8BytesAlt()
                // Refresh the last TextCellData3 cell of the adapter.
                cell.adapter?.let {
                    it.cells?.let {
                        // Scans from the end, so only the last TextCellData3 in the adapter is
                        // refreshed.
                        for (c in it.reversed()) {
                            if (c is TextCellData3) {
                                refreshCell(c as BaseCell<*>)
                                break
                            }
                        }
                    }
                }
                cell.viewModel.saveEnabledLiveData.value = true
            }
        }

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

    }

    private class DescribeWatcher(private val view: View, private val cell: CalendarBookCreateNameCell): TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            if (!validate(view.context, editable.toString().trim(), DESCRIBE_MAX_LENGTH)) {
                cell.viewModel.calendarBookDetail.value?.describe = editable.toString().trim().toUtf8BytesAlt()
            }
            // Unlike the title watcher, this runs even when the description is too long, so saving
            // is enabled while the stored description keeps its last valid value.
            cell.viewModel.saveEnabledLiveData.value = true
        }

        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

        }

    }
}
