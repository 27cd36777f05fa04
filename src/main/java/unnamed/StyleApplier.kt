/*
 * Applies style attributes to a view through a proxy, which may be the view itself. Each apply
 * overload ends in the ThemeProvider one. That overload runs the parent hook, resolves the
 * subclass's attribute array, and fills styleable fields. It then either reports to the debug
 * listener or processes attributes. Subclasses supply the hooks, and the default hooks do nothing.
 */
package unnamed

import android.util.AttributeSet
import android.view.View
import androidx.annotation.StyleRes
import androidx.annotation.UiThread

/**
 * 样式应用抽象
 */
@UiThread
abstract class StyleApplier<out P, out V : View> private constructor(
    val proxy: P,
    val view: V
) {

    var debugListener: DebugListener? = null

    interface DebugListener {
        fun onStyleApplied(
            view: View,
            style: ThemeProvider,
            attrs: IntArray,
            defaultAttrs: IntArray?,
            typedAttrs: TypedAttrs
        )
    }


    constructor(proxy: ProxyViewHolder<out P, out V>) : this(proxy.proxy, proxy.view)
    constructor(view: V) : this(proxy = view as P, view = view)

    fun apply(attributeSet: AttributeSet?) {
        // A null attribute set applies nothing.
        attributeSet?.let {
            apply(AttributeSetStyle(it))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StyleApplier<*, *>

        // Equality uses class, proxy and view, which matches hashCode below.
        if (proxy != other.proxy) return false
        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int {
        var result = proxy?.hashCode() ?: 0
        result = 31 * result + view.hashCode()
        return result
    }

    fun apply(@StyleRes styleRes: Int) {
        apply(ResourceStyle(styleRes = styleRes))
    }

    open fun apply(style: ThemeProvider) {
        // The parent hook runs before attributes are resolved, and only for supported styles.
        if (style.isSupported()) {
            applyParent(style)
        }

        // Without an attribute array from a subclass, no typed attributes are created or recycled.
        attributes()?.let { attrs ->
            val typedAttrs = style.createPalette(context = view.context, attrs = attrs)

            processStyleableFields(style, typedAttrs)
            // With a listener set, processAttributes is skipped. onStyleApplied returns Unit, so
            // the elvis branch runs only when the listener is null.
            debugListener?.run {
                onStyleApplied(view, style, attrs, attributesWithDefaultValue(), typedAttrs)
            } ?: run {
                processAttributes(style, typedAttrs)
            }

            // Recycled after either path, so no hook may keep typedAttrs after it returns.
            typedAttrs.recycle()
        }
    }

    open fun attributes(): IntArray? = null

    open fun attributesWithDefaultValue(): IntArray? = null

    open fun processStyleableFields(style: ThemeProvider, typedAttrs: TypedAttrs) {}

    open fun processAttributes(style: ThemeProvider, typedAttrs: TypedAttrs) {}

    open fun applyParent(style: ThemeProvider) {}

}
