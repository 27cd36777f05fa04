/*
 * A list cell that shows a left icon and a search box. Binding ties both views to the cell data
 * through observeData, with the cell as lifecycle owner. It then sets the search hint, hides the
 * clear icon and attaches a listener. When the keyboard's Done action fires, that listener hides
 * the keyboard and drops focus.
 */
package com.tencent.wework.contact.cell

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.tencent.mars.ilink.comm.PlatformComm
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.contact.cellData.ClearableSearchEditTextCellData
import com.tencent.wework.msg.views.CircleClearableEditText
import unnamed.IdRes9
import unnamed.ItemViewHolder2
import unnamed.LayoutRes11
import unnamed.StringRes13
import unnamed.observeData

//左侧图标和输入框
class ClearableSearchEditTextCell(data: ClearableSearchEditTextCellData) :
    BaseDataCell<ClearableSearchEditTextCellData>(data) {

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(LayoutRes11.clearable_search_edit_text_cell, parent)
    }


    override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
        viewHolder.itemView.run {
            //--左侧图片
            findViewById<PhotoImageView>(IdRes9.left_icon).observeData(
                data.leftIcon,
                this@ClearableSearchEditTextCell
            )
            //--输入框
            findViewById<CircleClearableEditText>(IdRes9.edit_text).observeData(
                data.inputText,
                this@ClearableSearchEditTextCell
            )
            // The hint and clear-icon state are set directly on every bind rather than taken from
            // the data.
            findViewById<CircleClearableEditText>(IdRes9.edit_text).hint = getStringRes(StringRes13.search_hint)
            findViewById<CircleClearableEditText>(IdRes9.edit_text).setClearIconVisible(false)

            // editorActionListener is a property initialised when the cell is constructed, so it
            // already exists when binding runs.
            findViewById<CircleClearableEditText>(IdRes9.edit_text)
                .setOnEditorActionListener(editorActionListener)
        }
    }

    val editorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
            // Only IME_ACTION_DONE is consumed by returning true; any other action returns false
            // so the default handling still runs.
            if (action == EditorInfo.IME_ACTION_DONE) {
                view.hideKeyboard()
                // Focus is cleared only if the view still holds it, after the keyboard has been
                // asked to hide.
                if (view.isFocused)
                    view.clearFocus()
                return true
            }
            return false
        }
    }


    private fun View.hideKeyboard() {
        // The service is looked up from PlatformComm.context rather than the view's own context;
        // the is check skips hiding when the result is null or not an InputMethodManager.
        val imm = PlatformComm.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user explicitly forced it open.
            imm.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
