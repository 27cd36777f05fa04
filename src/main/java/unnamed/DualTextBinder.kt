package unnamed

import android.text.TextUtils
import android.view.View
import com.tencent.wework.common.views.ConfigurableTextView
import java.lang.ref.WeakReference

/**
 * ConfigurableTextView 的一些使用起来比较繁杂和晦涩的方法，这里封装一下方便使用，只提供常用的方法
 *
 * @param textView 需要使用的 ConfigurableTextView
 */
class DualTextBinder(textView: ConfigurableTextView?) {
    /**
     * The view is held weakly so the binder does not keep it alive; each method checks the
     * reference before use.
     */
    private val textViewRef = WeakReference(textView)

    private var measuredWidth = 0

    /**
     * 是否使用分割式双文本布局 （参考 {@link ConfigurableTextView#setText(CharSequence, CharSequence, int)} 方法）
     */
    private var useSplitLayout: Boolean? = null

    /**
     * 在 onMeasure() 中调用该方法
     *
     * @param widthMeasureSpec 传入 onMeasure() 的 widthMeasureSpec
     */
    fun onMeasure(widthMeasureSpec: Int) {
        if (textViewRef.get() == null) {
            return
        }

        measuredWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // This redraws only when an earlier setText stored texts without a width; null means
        // setText was never called.
        if (useSplitLayout == false && !TextUtils.isEmpty(textViewRef.get()!!.mLeftText) && !TextUtils.isEmpty(textViewRef.get()!!.mRightText)) {
            // 因为之前没有渲染过最终的 UI，现在尺寸可以确定了，再手动触发一次重新渲染，确保首次打开时 View 的 UI 显示正常
            setText(textViewRef.get()!!.mLeftText, textViewRef.get()!!.mRightText)
        }
    }

    /**
     * 在 setText() 时调用该方法
     *
     * 如果要正确触发 {@link #useSplitLayout} 的更新，必须使用该方法而非 setText() 方法
     *
     * @param leftText 需要显示在左侧的文本 CharSequence
     * @param rightText 需要显示在右侧的文本 CharSequence
     */
    fun setText(leftText: CharSequence, rightText: CharSequence) {
        // The split layout needs a measured width. Before the first onMeasure this is false, so
        // the texts are only stored and are drawn when onMeasure calls setText again.
        useSplitLayout = measuredWidth > 0
        if (textViewRef.get() == null) {
            return
        }
        if (useSplitLayout as Boolean) {
            textViewRef.get()!!.setText(leftText, rightText, measuredWidth)
        } else {
            textViewRef.get()!!.mLeftText = leftText
            textViewRef.get()!!.mRightText = rightText
        }
    }
}
