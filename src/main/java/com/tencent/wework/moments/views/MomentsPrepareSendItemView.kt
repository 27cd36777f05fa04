/*
 * Builds a card for a moment still waiting to be sent, inflated into this RelativeLayout with its
 * own background. Its title row is delegated to the nested MomentsStateItemView, and a shared
 * content view is filled from a timeline item. It also has an optional bottom action bar. Setters
 * look up children by id on each call and can run in any order after the constructor.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import unnamed.DrawableIds
import unnamed.LayoutIds9
import unnamed.StringUtil3
import unnamed.ViewIds9

class MomentsPrepareSendItemView : RelativeLayout {
    var view: View? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    fun initView(context: Context) {
        view = LayoutInflater.from(this.context).inflate(LayoutIds9.moments_prepare_send_item, this, true)
        view?.setBackgroundResource(DrawableIds.prepare_send_item_bg)
    }

    fun setBottomActionBarContent(text: CharSequence) {
        with(findViewById<TextView>(ViewIds9.show_detail_tv)) {
            this.text = text
        }

        // The bar stays visible only for text that StringUtil3.isEmpty reports as non-empty; empty
        // text removes the bar from the layout.
        if (!StringUtil3.isEmpty(text)) {
            findViewById<RelativeLayout>(ViewIds9.bottom_action_wrap).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(ViewIds9.bottom_action_wrap).visibility = View.GONE
        }
    }

    fun setFromText(text: CharSequence) {
        findViewById<MomentsStateItemView>(ViewIds9.state_item_view).setTitleText(text)
    }

    fun setMomentsContentData(snsInfo: Wxtimeline.SnsInfo) {
        // This view does no parsing of SnsInfo; the item is passed unchanged to the common content
        // view.
        findViewById<MomentsListCommonContentView>(ViewIds9.common_content_view).setContentData(snsInfo)
    }

    fun setRightActionBtnClickListener(listener: View.OnClickListener) {
        findViewById<MomentsStateItemView>(ViewIds9.state_item_view).setRightActionBtnClickListener(listener)
    }

    /**
     * 设置状态显示栏右侧操作按钮的模式
     */
    fun setRightActionBtnMode(mode: Int) {
        with(findViewById<MomentsStateItemView>(ViewIds9.state_item_view)) {
            setRightActionBtnMode(mode)
        }
    }

    fun setRightActionBtnText(text: CharSequence) {
        findViewById<MomentsStateItemView>(ViewIds9.state_item_view).setRightActionBtnText(text)
    }

    fun setSubTitle(text: CharSequence) {
        with(findViewById<MomentsStateItemView>(ViewIds9.state_item_view)) {
            setSubTitle(text)
        }
    }

    fun setTitleNewTag(visible: Boolean) {
        with(findViewById<MomentsStateItemView>(ViewIds9.state_item_view)) {
            // Passing 0 for the first slot clears a previously shown tag.
            setTitleDrawableIcons(if (visible) DrawableIds.new_tag_icon else 0, 0, 0, 0)
        }
    }
}
