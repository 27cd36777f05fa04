/*
 * Draws a fixed marker: a FrameLayout with the quote-limited background and a 10 dp square icon
 * centred inside it, built entirely in init.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import unnamed.DrawableRes

class MessageListQuoteLimitedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
{
	init {
		this.setBackgroundResource(DrawableRes.quote_limited_bg)

		val params = LayoutParams(WwUtil.dip2px(10.0f), WwUtil.dip2px(10.0f))
		// 17 is Gravity.CENTER.
		params.gravity = 17

		val imageView = ImageView(context)
		imageView.setImageResource(DrawableRes.quote_limited_icon)

		this.addView(imageView, params)
	}
}
