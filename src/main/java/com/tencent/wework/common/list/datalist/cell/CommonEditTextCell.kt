/*
 * Builds an editable text row: a full-width LinearLayout that wraps one ClearableEditText. The
 * editor's hint, text, colours, padding and focus are set from data.editTextData when the view is
 * created, with defaults where fields are null. On bind, the editor is found again by its tag,
 * prepareBinding runs, and editTextData is passed to observeDataDefault. The creation-time
 * settings are not reapplied on later binds.
 */
package com.tencent.wework.common.list.datalist.cell

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.celldata.EditTextCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ClearableEditText
import com.tencent.wework.common.views.setDividers
import unnamed.ColorIds
import unnamed.ItemViewHolder
import unnamed.observeDataDefault

/**
 * EditText 控件输入框
 *
 */
class CommonEditTextCell @JvmOverloads constructor(
  data: EditTextCellData
) : BaseDataCell<EditTextCellData>(data) {

  override fun createItemView(parent: ViewGroup): View {

    val wrapper = LinearLayout(parent.context)
    wrapper.layoutParams = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    val editText = ClearableEditText(parent.context)
    data.editTextData.apply {
      editText.layoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        this.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
      )

      // onBindViewHolder finds the editor through this tag, so both strings must stay identical.
      editText.tag = "editTextView"
      editText.hint = this.hint
      // The editor's filters are replaced only when filters are given; otherwise it keeps its own.
      if (this.filters != null) {
        editText.filters = this.filters
      }
      this.inputType?.let {
        editText.inputType = it
      }
      // Null booleans here and in the divider and focus checks count as false.
      editText.setHorizontallyScrolling(this.horizontallyScrolling == true)
      editText.setDividers(
        topDivider = this.showTopDivider == true,
        bottomDivider = this.showBottomDivider == true
      )

      try {
        // If the copy throws, for example on null text, the editor starts empty.
        editText.text = SpannableStringBuilder(this.text)
      } catch (throwable: Throwable) {
        editText.text = SpannableStringBuilder()
      }

      editText.setBackgroundColor(this.backgroundColor ?: WwUtil.getColor(ColorIds.cell_background))
      // The setter reads the value as sp, and the default is 17.
      editText.textSize = this.textSizeSp ?: 17f
      editText.setTextColor(this.textColor ?: WwUtil.getColor(ColorIds.primary_text))
      editText.setHintTextColor(this.hintColor ?: WwUtil.getColor(ColorIds.hint_text))
      // Each side falls back on its own, to 16dp horizontally and 13dp vertically, so a padding
      // with only top set still gets 16dp left and right.
      editText.setPadding(
        padding?.left ?: 16.dpToPx(),
        padding?.top ?: 13.dpToPx(),
        padding?.right ?: 16.dpToPx(),
        padding?.bottom ?: 13.dpToPx()
      )

      if (this.focused == true) {
        // Puts the cursor after the given text: text "abc" gives selection 3, and null text gives
        // 0.
        editText.setSelection(this.text?.length ?: 0)
        WwUtil.focusInput(editText)
      }
      this.maxLine?.let {
        editText.maxLines = it
      }

      this.singleLine?.let {
        editText.setSingleLine(it)
      }
    }
    wrapper.addView(editText)

    return wrapper
  }

  override fun onBindViewHolder(viewHolder: ItemViewHolder) {
    // Looks the editor up from the item view of the holder by the tag set in createItemView.
    val editText = findItemView(viewHolder).findViewWithTag<ClearableEditText>("editTextView")
    val editTextData = data.editTextData
    // prepareBinding runs after the lookup and before the data is observed.
    prepareBinding()
    editText.observeDataDefault(editTextData, this)
  }
}
