/*
 * Shows a text screen hosted in BaseContentActivity and opened through start. Once the view
 * exists, ktInitView wires the top bar's back button and fills in a title and three paragraphs.
 * Each paragraph is formatted with an app name that is picked by WwUtil.isLocalDeploy. The first
 * paragraph embeds a clickable, unstyled-underline link that opens WwUtil.getPersonalInfoUrl in
 * JsWebLauncher under the personal_info_web_title heading.
 */
package com.tencent.wework.setting.controller.personalinfo

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.web.JsWebLauncher
import kotlin.jvm.JvmStatic
import unnamed.ColorRes8
import unnamed.DrawableRes6
import unnamed.IdRes5
import unnamed.LayoutRes6
import unnamed.StringRes7

class LocalPersonalInfoFragment : SuperFragment() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // The empty lambda adds nothing to the intent; the fragment class name is enough for
            // the host activity.
            WwUtil.startActivity(context, BaseContentActivity.obtainIntent(
                context, LocalPersonalInfoFragment::class.java.name) { }
            )
        }
    }
    
    override fun initLayout(inflater: LayoutInflater): View {
        // With a null parent, the layout_ attributes on the root element are not applied against
        // any container.
        return inflater.inflate(LayoutRes6.local_personal_info_fragment_layout, null)
    }

    fun initTopBar() {
        // getView()!! throws if called before the view exists, which is why this runs from
        // ktInitView.
        val topBarView = getView()!!.findViewById<TopBarView>(IdRes5.local_personal_info_top_bar)
        topBarView.setButton(1, DrawableRes6.icon_back, -1)
        // Only button id 1, the one given the back icon above, is handled.
        topBarView.setOnButtonClickedListener { _, buttonId ->
            if (buttonId == 1) {
                onBackClick()
            }
        }
    }

    fun initInfoText() {
        val name = if (WwUtil.isLocalDeploy()) {
            WwUtil.getString(StringRes7.app_name_local)
        } else {
            WwUtil.getString(StringRes7.app_name)
        }
        requireView().findViewById<TextView>(IdRes5.local_personal_info_title).text = WwUtil.getString(StringRes7.local_personal_info_title)
        val sb = SpannableStringBuilder()
        // String.format fills the name into each template's placeholders; Java ignores any extra
        // arguments a template does not use.
        sb.append(String.format(WwUtil.getString(StringRes7.local_personal_info_content1_1), name))
        val span = SpannableString(WwUtil.getString(StringRes7.local_personal_info_content1_2))
        // The span covers the whole link text, from 0 to its length, so any tap on it opens the
        // page.
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                if (widget is TextView) {
                    // A transparent highlight hides the tap background that LinkMovementMethod
                    // would otherwise draw over the link.
                    widget.setHighlightColor(0x00)
                }
                JsWebLauncher.launch(getContext(), WwUtil.getString(StringRes7.personal_info_web_title), WwUtil.getPersonalInfoUrl(), 0);
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The link is drawn in link_color instead of the default link color, with the
                // underline removed.
                ds.color = WwUtil.getColor(ColorRes8.link_color)
                ds.isUnderlineText = false
            }
        }, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(span)
        sb.append(String.format(WwUtil.getString(StringRes7.local_personal_info_content1_3), name, name))
        requireView().findViewById<EmojiconTextView>(IdRes5.local_personal_info_content1)
            .setText(sb)
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        requireView().findViewById<EmojiconTextView>(IdRes5.local_personal_info_content1)
            .movementMethod = LinkMovementMethod.getInstance()

        val sb2 = SpannableStringBuilder()
        sb2.append(String.format(WwUtil.getString(StringRes7.local_personal_info_content2), name, name, name))
        requireView().findViewById<EmojiconTextView>(IdRes5.local_personal_info_content2)
            .text = sb2

        // Paragraphs two and three are plain text with no spans, so they need no movement method.
        val sb4 = SpannableString(String.format(WwUtil.getString(StringRes7.local_personal_info_content3), name, name))
        requireView().findViewById<EmojiconTextView>(IdRes5.local_personal_info_content3)
            .text = sb4
    }

    override fun ktInitView() {
        super.ktInitView()
        initTopBar()
        initInfoText()
    }
}
