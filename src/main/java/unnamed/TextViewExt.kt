/*
 * TextView extensions. One adds a long-press menu with a single copy action. The other formats
 * emoji expressions into the text of ConfigurableTextView instances and leaves other views' text
 * unchanged.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.CustomListDialog

/**
 * textProvider picks the copied text; when it is null, the view's current text is copied, or an
 * empty string if the view has none.
 */
fun TextView.setCopyEnabled(textProvider: ((TextView) -> String?)?) {
    setOnLongClickListener callback@ {
        val textView: TextView = it as TextView
        val content = mutableListOf<DialogListItem>()
        content.add(
            DialogListItem(WwUtil.getString(R.string.copy), DialogItemType.COPY)
        )
        BaseDialogUtil.showListDialog(
            textView.context,
            null,
            content,
            object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem?) {
                    if (item == null) {
                        return
                    }
                    when (item.typeTag) {
                        DialogItemType.COPY -> {
                            textProvider?.let {
                                WwUtil.copyText(
                                    WwUtil.getString(R.string.copy),
                                    textProvider(textView)
                                )
                            } ?: run {
                                WwUtil.copyText(
                                    WwUtil.getString(R.string.copy), textView.text?.toString().orEmpty()
                                )
                            }
                        }
                    }
                }
            }
        )
        // Returning true consumes the long press.
        return@callback true
    }
}

fun TextView.setEmojiText(value: CharSequence) {
    if (this !is ConfigurableTextView) {
        this.text = value
        return
    }
    try {
        // Spannable input is used directly; any other text is first copied into a
        // SpannableStringBuilder.
        val spannable = if (value is Spannable) value else SpannableStringBuilder(value)
        MessageManager.get().formatExpressionText(spannable, this)
        this.text = spannable
    } catch (e: Exception) {
        this.text = value
    }
}
