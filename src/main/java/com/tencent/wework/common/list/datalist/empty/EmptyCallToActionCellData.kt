/*
 * Holds what the empty call-to-action cell shows: an AvatarCell for the icon, TextViewConfig
 * values for the message, the button and an optional bottom text, plus the header count passed to
 * FullScreenCellData and an extra height. Constructor defaults supply a default icon and string
 * resource. The companion's factories assemble the usual combinations and, for bottom text, build
 * styled strings with SpannableStringBuilder. SpacerSpan and ListenerClickSpan are span types
 * those factories insert, and LogClickListener backs the sample instance. Every constructed
 * instance also adds a divider decoration to its owner in init.
 */
package com.tencent.wework.common.list.datalist.empty

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.View.OnClickListener
import com.tencent.wework.common.list.datalist.celldata.FullScreenCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDrawableRes
import com.tencent.wework.common.utils.getStringRes
import unnamed.AvatarCell
import unnamed.ColorIds
import unnamed.DividerItemDecoration3
import unnamed.DrawableIds
import unnamed.StringIds
import unnamed.TextViewConfig
import unnamed.ToastUtil

/**
 * 带有 Button 的空列表页面 Cell 数据
 *
 * @param photo 图标
 * @param text 提示文字
 * @param btnText 按钮文字
 * @param bottomText 底部文本
 * @param extraHeight 在空白页高度之上额外增加的高度
 */
class EmptyCallToActionCellData(
        val photo: AvatarCell = AvatarCell(drawable = getDrawableRes(DrawableIds.defaultEmptyIcon)),
        val text: TextViewConfig = TextViewConfig(
                text = getStringRes(StringIds.defaultEmptyText)
        ),
        val btnText: TextViewConfig = TextViewConfig(
                text = getStringRes(StringIds.defaultEmptyText)
        ),
        val bottomText: TextViewConfig? = null,
        headerCount: Int = 0,
        var extraHeight: Int = 0
) : FullScreenCellData("WWKEmptyActionCellData", headerCount) {

    companion object Factory {
        /**
         * Builds the icon, message and button with btnClickListener, leaving bottomText null so no
         * bottom text is configured. iconRes and icon are both passed to AvatarCell unchanged.
         */
        fun create(
                iconRes: Int? = 0,
                icon: Drawable? = null,
                text: CharSequence,
                btnText: CharSequence,
                btnClickListener: OnClickListener,
                headerCount: Int = 0): EmptyCallToActionCellData {
            return EmptyCallToActionCellData(
                    AvatarCell(
                            drawable = icon,
                            resId = iconRes
                    ),
                    TextViewConfig(
                            text = text
                    ),
                    TextViewConfig(
                            text = btnText,
                            onClickListener = btnClickListener
                    ),
                    headerCount = headerCount
            )
        }

        fun createWithBottomText(
                iconRes: Int? = 0,
                icon: Drawable? = null,
                text: CharSequence,
                btnText: CharSequence,
                btnClickListener: OnClickListener,
                bottomText: CharSequence,
                listener: OnClickListener?,
                headerCount: Int = 0): EmptyCallToActionCellData {
            // Both spans cover the whole bottom text: bold weight, and a size of 16 where the true
            // flag makes the unit dp rather than px. Taps on the bottom text reach listener
            // through its TextViewConfig, not through a span.
            val bottomText2 = SpannableStringBuilder(bottomText)
            bottomText2.setSpan(StyleSpan(Typeface.BOLD), 0, bottomText2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            bottomText2.setSpan(AbsoluteSizeSpan(16, true), 0, bottomText2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return EmptyCallToActionCellData(
                    AvatarCell(
                            drawable = icon,
                            resId = iconRes
                    ),
                    TextViewConfig(
                            text = text
                    ),
                    TextViewConfig(
                            text = btnText,
                            onClickListener = btnClickListener
                    ),
                    TextViewConfig(
                            text = bottomText2,
                            onClickListener = listener
                    ),
                    headerCount = headerCount
            )
        }

        /**
         * Joins a coloured bottomText, a 2 dp spacer and a clickable linkText into one spanned
         * string. Unlike createWithBottomText, listener is attached only to the link range through
         * ListenerClickSpan, and the bottom TextViewConfig itself gets no click listener.
         */
        fun createWithSpannedBottomText(
                iconRes: Int? = 0,
                icon: Drawable? = null,
                text: CharSequence,
                btnText: CharSequence,
                btnClickListener: OnClickListener,
                bottomText: CharSequence,
                linkText: CharSequence?,
                listener: OnClickListener?,
                headerCount: Int = 0): EmptyCallToActionCellData {

            val finalBottom: SpannableStringBuilder = SpannableStringBuilder(bottomText)
            // Exclusive-exclusive spans do not grow over text appended at their end, so this
            // colour covers only the original bottomText, not the spacer or link.
            finalBottom.setSpan(ForegroundColorSpan(getColorRes(ColorIds.bottomTextColor)), 0, finalBottom.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val linkText = SpannableStringBuilder(linkText ?: "")
            val listenerClickSpan = ListenerClickSpan(listener)
            val spacer = SpacerSpan()
            // The single space is the placeholder SpacerSpan replaces, so the visible gap is the
            // span's 2 dp width rather than a normal space width.
            val spacerSpanned = SpannableStringBuilder(" ")
            spacerSpanned.setSpan(spacer, 0, spacerSpanned.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            finalBottom.append(spacerSpanned)
            // The click span is set on linkText before appending; SpannableStringBuilder.append
            // keeps the spans of a Spanned argument, so the span moves with the text.
            linkText.setSpan(listenerClickSpan, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            finalBottom.append(linkText)
            // Covers the whole joined string, spacer and link included, with a normal style.
            finalBottom.setSpan(StyleSpan(Typeface.NORMAL), 0, finalBottom.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return EmptyCallToActionCellData(
                    AvatarCell(
                            drawable = icon,
                            resId = iconRes
                    ),
                    TextViewConfig(
                            text = text
                    ),
                    TextViewConfig(
                            text = btnText,
                            onClickListener = btnClickListener
                    ),
                    TextViewConfig(
                            text = finalBottom
                    ),
                    headerCount = headerCount
            )
        }

        /**
         * Sample using the default empty icon, a fixed message and button label, and a button that
         * only shows a debug toast.
         */
        fun createSample(): EmptyCallToActionCellData {
            return create(
                    DrawableIds.defaultEmptyIcon,
                    null,
                    "说明功能的基础作用，传递功能的核心价值。",
                    "按钮",
                    LogClickListener
            )
        }

        class SpacerSpan: ReplacementSpan() {
            override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
                // Width is always 2 dp whatever the replaced text, and the font metrics are left
                // untouched.
                return dpToPx(2);
            }

            /**
             * Draws nothing, so the replaced space appears as a blank gap of the getSize width.
             */
            override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            }

        }

        /**
         * Routes a tap to listener; with a null listener the tap does nothing. Taps only arrive
         * when the TextView uses a movement method such as the LinkMovementMethod set in the cell.
         */
        class ListenerClickSpan(private val listener: OnClickListener?) : ClickableSpan() {
            override fun onClick(widget: View) {
               listener?.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super first applies the paint's default link colour and underline; both are then
                // replaced, giving the ColorIds.linkColor colour with no underline.
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = WwUtil.getColorById(ColorIds.linkColor);
            }
        }

        /**
         * Used by createSample; a press only shows a debug toast reading btnClick.
         */
        object LogClickListener : OnClickListener {
            override fun onClick(v: View?) {
                ToastUtil.debug("btnClick")
            }
        }
    }

    init {
        // Runs on every construction, each factory call included, after the FullScreenCellData
        // constructor has finished.
        this.owner.addItemDecoration(DividerItemDecoration3.createDefault())
    }
}
