/*
 * Builds a notification card by inflating its layout into this RelativeLayout and giving it a card
 * background. Its setters fill, show or hide the card's parts. Title, subtitle, divider, new tag
 * and right action button are all forwarded to the nested MomentsStateItemView. The content text
 * and the bottom action bar are handled here directly. Each setter looks its child up by id on
 * every call, so the setters can run in any order after construction.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import unnamed.DrawableIds
import unnamed.LayoutIds9
import unnamed.StringUtil3
import unnamed.ViewIds9

class MomentsNotificationCardItemView : RelativeLayout {
    var view: View? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    fun initView(context: Context) {
        view = LayoutInflater.from(this.context).inflate(LayoutIds9.moments_notification_card_item, this, true)

        // Since inflate attached the layout to this view and returned it, the background is set on
        // the card itself.
        view?.setBackgroundResource(DrawableIds.notification_card_bg)
    }

    fun setShowDetailIconVisible(visible: Boolean) {
        findViewById<ImageView>(ViewIds9.show_detail_icon).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setBottomActionBarContent(text: CharSequence) {
        with(findViewById<TextView>(ViewIds9.show_detail_tv)) {
            this.text = text
        }

        // Empty text hides the whole bottom action bar, not only its label.
        if (!StringUtil3.isEmpty(text)) {
            findViewById<RelativeLayout>(ViewIds9.bottom_action_wrap).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(ViewIds9.bottom_action_wrap).visibility = View.GONE
        }
    }

    fun setBottomActionWrapClickListener(listener: View.OnClickListener) {
        with(findViewById<RelativeLayout>(ViewIds9.bottom_action_wrap)) {
            setOnClickListener(listener)
        }
    }

    fun setBottomActionWrapVisible(visible: Boolean) {
        // Whichever of this method and setBottomActionBarContent runs last decides the bar's
        // visibility.
        findViewById<RelativeLayout>(ViewIds9.bottom_action_wrap).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setContent(text: CharSequence) {
        findViewById<TextView>(ViewIds9.moments_content).apply {
            this.text = text

            // GONE also removes the content view's space, so an empty message leaves no blank gap
            // in the card.
            if (!StringUtil3.isEmpty(text)) visibility = View.VISIBLE
            else visibility = View.GONE
        }
    }

    fun setFromText(text: CharSequence) {
        findViewById<MomentsStateItemView>(ViewIds9.state_item_view).setTitleText(text)
    }

    fun setRightActionBtnClickListener(listener: View.OnClickListener) {
        findViewById<MomentsStateItemView>(ViewIds9.state_item_view).setRightActionBtnClickListener(listener)
    }

    fun setRightActionBtnText(text: CharSequence) {
        findViewById<MomentsStateItemView>(ViewIds9.state_item_view).setRightActionBtnText(text)
    }

    fun setSubTitle(text: CharSequence) {
        with(findViewById<MomentsStateItemView>(ViewIds9.state_item_view)) {
            setSubTitle(text)
        }
    }

    /**
     * 设置状态显示栏底部的分割线
     */
    fun setTitleDivider(visible: Boolean) {
        with(findViewById<MomentsStateItemView>(ViewIds9.state_item_view)) {
            setBottomDividerVisible(visible)
        }
    }

    fun setTitleNewTag(visible: Boolean) {
        with(findViewById<MomentsStateItemView>(ViewIds9.state_item_view)) {
            // The tag drawable goes in the first slot when visible, and 0 clears it; the other
            // three slots are always passed 0.
            setTitleDrawableIcons(if (visible) DrawableIds.new_tag_icon else 0, 0, 0, 0)
        }
    }
}
