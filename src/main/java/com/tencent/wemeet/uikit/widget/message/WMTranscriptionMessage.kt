/*
 * Shows a transcription notice whose text may end in a colored action phrase, with a close button
 * that hides the whole view. The constructors inflate the layout, then read the close-icon flag
 * and text gravity from WMMessage style attributes, then wire the close button and background.
 * Both later steps look up child views, so they must run after inflation. setMessageText builds
 * the spanned text and attaches one throttled click listener to the whole message view.
 */
package com.tencent.wemeet.uikit.widget.message

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.uikit.util.TextViewTextGravityProp
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.uikit.R
import com.tencent.wemeet.uikit.util.TextViewUtil
import com.tencent.wemeet.uikit.util.UiKitOnClickListenerPropDelegate
import com.tencent.wemeet.uikit.util.UiKitViewVisiblePropDelegate
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton
import com.tencent.wework.common.utils.WwUtil
import unnamed.setOnThrottleClickListener

class WMTranscriptionMessage : ConstraintLayout {
	/**
	 * Indicate if an 'X' icon should be shown.
	 * If set to true, then tapping the icon will dismiss the current view.
	 */
	var showCloseIcon by UiKitViewVisiblePropDelegate { findViewById(R.id.closeBtn) }
	var closeBtnClickListener: OnClickListener? by UiKitOnClickListenerPropDelegate { findViewById(R.id.closeBtn) }

	/**
	 * Text alignment of messageText.
	 * Set to Gravity.START | Gravity.TOP by default.
	 */
	private var messageTextGravity by toDelegate(TextViewTextGravityProp { findViewById(R.id.tvMessage) })

	constructor(context: Context) : this(context, null)
	/**
	 * Passes true so the layout is inflated; the four-argument constructor lets a caller skip
	 * that, but children with ids closeBtn and tvMessage must then already be present before
	 * parseStyles runs.
	 */
	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, true)
	constructor(
		context: Context, attrs: AttributeSet?, defStyleAttr: Int,
		infalteSuper: Boolean
	) : super(
		context, attrs, defStyleAttr
	) {
		if (infalteSuper) View.inflate(context, R.layout.wm_uikit_transcription_message, this)
		parseStyles(context, attrs)
		initView()
	}

	private fun buildLinkText(text: CharSequence): CharSequence {
		var linkText: SpannableString = SpannableString(text)
		// The span covers the whole phrase; with INCLUSIVE_EXCLUSIVE, text inserted at its start
		// would take the color and text appended after it would not.
		linkText.setSpan(
			ForegroundColorSpan(
				WwUtil.V(
					R.color.day_night_color_accent_blue
				)
			), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
		)
		return linkText
	}

	private fun initView() {
		// Hides the whole message rather than removing it, so setting visibility back to VISIBLE
		// shows it again.
		findViewById<WMIconImageButton>(R.id.closeBtn).setOnClickListener {
			visibility = View.GONE
		}
		background = WwUtil.j0(R.drawable.wm_ww_transcription_message_bg)
	}

	private fun parseStyles(context: Context, attrs: AttributeSet?) {
		val array = context.obtainStyledAttributes(attrs, R.styleable.WMMessage)
		showCloseIcon = array.getBoolean(R.styleable.WMMessage_message_show_close_icon, false)
		// When the attributes are absent, the close icon stays hidden and the text is aligned
		// START or TOP.
		messageTextGravity = array.getInt(R.styleable.WMMessage_message_text_gravity, Gravity.START or Gravity.TOP)
		// Recycling returns the TypedArray for reuse, so it must not be read after this line.
		array.recycle()
	}

	fun setMessageText(messageText: CharSequence, actionText: CharSequence, clickListener: OnClickListener) {
		val msg = SpannableStringBuilder()
		msg.append(messageText)
		// Example: messageText "Recording on" with actionText "Details" gives "Recording on
		// Details" with only "Details" colored; a blank actionText such as "  " adds neither the
		// space nor the link.
		if (actionText.isNotBlank()) {
			msg.append(" ")
			msg.append(buildLinkText(actionText))
		}
		val tvMessage = findViewById<TextView>(R.id.tvMessage)
		// The listener covers the whole TextView, so a tap on the plain message text fires it too,
		// not only a tap on the action phrase.
		tvMessage.setOnThrottleClickListener(clickListener)
		TextViewUtil.applyText(tvMessage, msg)
	}
}
