/*
 * A horizontal strip of share buttons whose children come from an inflated layout resource. Every
 * constructor calls initView, which sets up the strip and inflates the children into it. Every
 * other method finds those children by id, so none of them works before construction finishes. The
 * left guide wrapper receives the chat-share listener and is also the view that
 * hideLeftGuideButton removes. The share-to-chat label swaps its icon and text by a group flag.
 */
package com.tencent.wework.trtc.views.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.StringRes6

class GuideShareView : LinearLayout {
    constructor(context: Context?) : super(context){
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        initView()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr){
        initView()
    }

    fun hideLeftGuideButton(){
        findViewById<RelativeLayout>(IdRes3.leftGuideBtnWrap).visibility = View.GONE
    }

    fun initView(){
        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = lp
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setPadding(WwUtil.x(1f),WwUtil.x(1f),WwUtil.x(1f),WwUtil.x(1f))
        // Inflating with this as the parent attaches the children directly, which lets the later
        // findViewById calls find them.
        View.inflate(context, LayoutRes5.view_guide_share, this)
    }

    /**
     * true gives the group-chat icon and label, false the single-chat ones. The icon goes in the
     * start slot, so it follows the layout direction.
     */
    fun updateShare2ChatText(canShareToGroup:Boolean){
        if(canShareToGroup){
            findViewById<TextView>(IdRes3.share2chatTxt).setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes5.icon_share_group_chat,0,0,0)
            findViewById<TextView>(IdRes3.share2chatTxt).text = WwUtil.t1(StringRes6.live_share_to_group)
        } else {
            findViewById<TextView>(IdRes3.share2chatTxt).setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes5.icon_share_chat,0,0,0)
            findViewById<TextView>(IdRes3.share2chatTxt).text = WwUtil.t1(StringRes6.live_share_to_chat)
        }
    }

    fun setChatShareClicked(clickListner:View.OnClickListener){
        findViewById<RelativeLayout>(IdRes3.leftGuideBtnWrap).setOnClickListener(clickListner)
    }

    fun setWechatShareClicked(clickListner: View.OnClickListener){
        findViewById<RelativeLayout>(IdRes3.rl_guide_default_share).setOnClickListener(clickListner)
    }

}
