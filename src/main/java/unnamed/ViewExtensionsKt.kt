package unnamed

import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.foundation.annotation.Export

@Export(types = ["mail", "local"])
fun String.toast(duration: Int = 0) {
    ToastUtil2.show(this, duration)
}

@Export(types = ["mail", "local"])
fun toast(resId: Int, duration: Int = 0) {
    return ToastUtil2.show(getStringRes(resId), duration)
}

/** A toast of the given text, and of the string resource under the name the js api code calls. */
fun toast(text: CharSequence) {
    ToastUtil2.show(text, 0)
}

fun toastRes(resId: Int) {
    toast(resId)
}

/** The same toast, called on the string resource id itself. */
@JvmName("toastResOf")
fun Int.toastRes() = toastRes(this)

/**
 * Returns this view itself if it matches. Depth 0 still checks direct children, so the default
 * depth of 5 reaches six levels below this view.
 */
@Export(types = ["mail", "local"])
fun <T : View> View.findViewByType(t: Class<T>, depth: Int = 5): T? {
    if (t.isInstance(this)) {
        return this as T
    }
    if (this is ViewGroup) {
        // Direct children are checked first, then each child's subtree down to the given depth
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (t.isInstance(child)) {
                return child as T
            }
        }
        if (depth > 0) {
            for (index in 0 until childCount) {
                val v = getChildAt(index)
                val view = v.findViewByType(t, depth - 1)
                if (view != null) {
                    return view
                }
            }
        }
    }
    return null
}

@Export(types = ["mail", "local"])
inline fun <reified LP : ViewGroup.LayoutParams> View.updateLayoutParam(crossinline action: LP.() -> Unit) {
    // Params of another type throw in non-release builds. In release the call returns silently and
    // action never runs.
    val layoutParams = layoutParams as? LP ?: if (!AppConfig.isRelease()) {
        throw ClassCastException("updateLayoutParam转换失败 $this $layoutParams ")
    } else {
        return
    }
    action(layoutParams)
    // Reassigns the mutated params so the view requests a new layout.
    setLayoutParams(layoutParams)
}

@Export(types = ["mail", "local"])
fun View.visible(isVisible: Boolean) {
    ViewUtil.setVisibleOrGone(this, isVisible)
}

@Export(types = ["mail", "local"])
fun View.visible() {
    ViewUtil.setVisibleOrGone(this, true)
}

@Export(types = ["mail", "local"])
fun View.gone() {
    ViewUtil.setVisibleOrGone(this, false)
}
