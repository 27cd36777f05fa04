package unnamed

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.datalist.data.ObservableData

/**
 * 用于动态改变 View 相关属性的显示，这些可能需要承可观察状态，每当状态变化时都需要自动更新相关属性。
 */
open class ViewConfigData<TARGET : View>(
        open var width: Int? = null,
        open var height: Int? = null,
        open var padding: Rect? = null,
        open var margin: Rect? = null,
        open var bgColor: Int? = null,
        open var minWidth: Int? = null,
        open var minHeight: Int? = null,
        open var onClickListener: View.OnClickListener? = null,
        open var backgroundDrawable: Drawable? = null,
        open var visible: Int? = null,
        open var animator: ObjectAnimator? = null,
        open var enable: Boolean? = null,
        open var config: ((TARGET) -> Unit)? = null
) : ObservableData<TARGET>() {

    var viewFactory: ((Context) -> TARGET)? = null
    var targetClass: Class<*>? = null

    /**
     * The colour of a divider under the view's cell, null for none. Nothing here draws it: the one
     * cell that sets it (ViewCellData's demo) shows no divider.
     */
    var dividerColor: Int? = null

    /** The same padding on all four sides, with a divider colour, as ViewCellData's demo builds it. */
    constructor(bgColor: Int?, paddingAround: Int, dividerColor: Int?) :
            this(padding = Rect(paddingAround, paddingAround, paddingAround, paddingAround), bgColor = bgColor) {
        this.dividerColor = dividerColor
    }

    /** Runs block on each view the data is bound to now (none before the cell is shown). */
    fun withView(block: TARGET.() -> Unit) {
        targets.forEach { it.block() }
    }

    // The setter forms the pages call on a cell's view config, over the properties above.
    fun setVisibility(visibility: Int) {
        visible = visibility
    }

    fun setBackgroundColor(color: Int) {
        bgColor = color
    }

    @JvmName("setPaddingRect")
    fun setPadding(padding: Rect) {
        this.padding = padding
    }

    @JvmName("setHeightPx")
    fun setHeight(height: Int) {
        this.height = height
    }

    @JvmName("setClickListener")
    fun setOnClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }

    /** The click listener set by the cell builders that call this form (same as setOnClickListener). */
    fun setOnClickListener2(listener: View.OnClickListener) = setOnClickListener(listener)

    /**
     * 如果有需要替换 View，则调用此方法。
     */
    open fun replaceView(target: TARGET): TARGET {
        // Nothing to replace when no factory is set or the view already has the target class.
        if (viewFactory == null || targetClass == target.javaClass) {
            return target
        }

        val parent = target.parent

        // A RecyclerView manages its own children, so the view is never swapped here and the old
        // one is kept.
        if (parent is RecyclerView) {
            Logger.error("ViewData", "doReplaceView error! parent is RecyclerView")
            return target
        }

        viewFactory?.let { factory ->
            factory(target.context)?.let { newView ->
                if (target.javaClass != newView.javaClass && parent is ViewGroup) {
                    // 进行了替换 View 操作
                    val index = parent.indexOfChild(target)
                    // The new view keeps the old id and layout params. It is inserted at the old
                    // index before the old view is removed, so sibling order is kept.
                    newView.id = target.id
                    parent.addView(newView, index, target.layoutParams)
                    parent.removeView(target)
                    // From now on, updates go only to the new view.
                    targets.clear()
                    targets.add(newView)
                    return newView as TARGET
                }
            }
        }

        return target
    }

    override fun onTargetChanged(target: TARGET) {
        bgColor?.let {
            target.setBackgroundColor(it)
        }

        backgroundDrawable?.let {
            target.background = it
        }

        padding?.let {
            target.setPadding(it.left, it.top, it.right, it.bottom)
        }

        // Layout params change only when width, height or margin is set. Params that are not
        // MarginLayoutParams are replaced, starting from MATCH_PARENT x WRAP_CONTENT.
        if (width != null || height != null || margin != null) {
            val mLayoutParams = (target.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            width?.let {
                mLayoutParams.width = it
            }
            height?.let {
                mLayoutParams.height = it
            }
            margin?.let {
                mLayoutParams.leftMargin = it.left
                mLayoutParams.rightMargin = it.right
                // Start and end take the left and right values, so the margins also apply under
                // relative rules.
                mLayoutParams.marginStart = it.left
                mLayoutParams.topMargin = it.top
                mLayoutParams.marginEnd = it.right
                mLayoutParams.bottomMargin = it.bottom
            }
            target.layoutParams = mLayoutParams
        }

        minWidth?.let {
            target.minimumWidth = it
        }
        minHeight?.let {
            target.minimumHeight = it
        }
        // With no listener set here, an existing listener is kept. Only a view with no listener is
        // made non-clickable.
        onClickListener?.apply {
            target.setOnClickListener(this)
        } ?: run {
            if (!target.hasOnClickListeners()) {
                target.isClickable = false
            }
        }

        visible?.let {
            target.visibility = it
        }

        animator?.setTarget(target)
        enable?.let {
            target.isEnabled = it
        }

        // This runs last, so it can override any property set above.
        config?.invoke(target)
    }

}
