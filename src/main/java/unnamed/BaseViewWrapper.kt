/*
 * Wraps a single view that is either handed over directly or looked up in a root view when
 * bindView runs. The constructor used picks the mode. bindView then resolves the view for that
 * mode and afterwards calls onLayoutReady, so subclass code there sees the view already set.
 */
package unnamed

import android.view.View

abstract class BaseViewWrapper : ViewBlock {
    var mode : Int = MODE_ID
    var view : View? = null
    protected var viewId : Int = -1
    var marginLeft : Int = 0
    var marginTop : Int = 0
    var marginRight : Int= 0

    constructor(view: View){
        this.view = view
        mode = MODE_INSTANCE
    }

    constructor(viewId : Int){
        this.viewId = viewId
        mode = MODE_ID
    }

    /**
     * Leaves mode at MODE_ID and viewId at -1, so bindView looks up id -1.
     */
    protected constructor() : super()


    override fun bindView(rootView: View) {
        super.bindView(rootView)
        // In MODE_INSTANCE no branch runs, so the view given to the constructor is kept.
        when(mode){
            MODE_ID ->{
                view = rootView.findViewById<View?>(viewId)
            }
            MODE_LAYOUT ->{
                ViewUtil.hasView(rootView,marginLeft,marginTop,marginRight)
                view = rootView.findViewById<View?>(marginTop)
            }
        }
        onLayoutReady()
    }

    open fun onLayoutReady() {
        // nothing to do
    }

    /**
     * 子类可重写，默认返回 true
     */
    open fun canShow() : Boolean{
        return true
    }

    open fun setVisible(visible : Boolean){
        ViewUtil.setVisibleOrGone(view,visible)
    }

    companion object {
        const val MODE_ID = 0
        const val MODE_INSTANCE = 1
        const val MODE_LAYOUT = 2
    }
}
