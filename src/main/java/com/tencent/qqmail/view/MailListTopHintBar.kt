/*
 * Shows an optional hint row above the mail list. The layout is inflated once in init but attached
 * only in bindHint. bindHint first removes all children, so a null hint leaves the bar empty. A
 * non-null hint re-adds the same content view and fills its icon, text, colour, background, arrow
 * and two click listeners from the HintItem.
 */
package com.tencent.qqmail.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.qqmail.kotlin.extension.load
import unnamed.DisplayUtil2
import unnamed.HintItem
import unnamed.LayoutIds
import unnamed.ViewIds

class MailListTopHintBar(context: Context) : LinearLayout(context) {
    var contentView: LinearLayout

    init {
        // Inflated with no parent, so nothing shows until bindHint adds it.
        this.contentView = View.inflate(context, LayoutIds.mail_list_top_hint_bar, null) as LinearLayout
    }

    fun bindHint(hint: HintItem?) {
        removeAllViews()

        if (hint != null) {
            addView(contentView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            val mIcon = contentView.findViewById<ImageView>(ViewIds.hint_icon)
            val mText = contentView.findViewById<TextView>(ViewIds.hint_content)
            val mButton = contentView.findViewById<ImageView>(ViewIds.hint_arrow)
            val mIconShadowView = contentView.findViewById<View>(ViewIds.hint_icon_shadow)

            // An iconRes of -1 means no resource. The icon is hidden only when there is also no
            // URL.
            if (hint.iconRes == -1 && TextUtils.isEmpty(hint.iconUrl)) {
                mIcon.visibility = GONE
            } else if (hint.iconRes != -1) {
                mIcon.visibility = VISIBLE
                mIcon.setImageResource(hint.iconRes)
            }
            mText.text = hint.content
            mText.setTextColor(hint.textColor)
            // The background goes on the bar itself, not on the inflated content view.
            DisplayUtil2.applyBackground(this, hint.background)
            if (hint.arrowRes == -1) {
                mButton.visibility = GONE
            } else {
                mButton.visibility = VISIBLE
                mButton.setImageResource(hint.arrowRes)
            }
            contentView.setOnClickListener(hint.clickListener)
            mIconShadowView.setOnClickListener(hint.secondaryClickListener)
            // Runs after the resource branch, so a non-empty URL is loaded into the icon at 20 by
            // 20 dp and replaces any resource image set above.
            if (!TextUtils.isEmpty(hint.iconUrl)) {
                mIcon.visibility = VISIBLE
                mIcon.load(hint.iconUrl!!, DisplayUtil2.dpToPx(20), DisplayUtil2.dpToPx(20))
            }
        }
    }
}
