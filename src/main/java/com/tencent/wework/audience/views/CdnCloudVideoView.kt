/*
 * Wraps a TXCloudVideoView inflated from a layout so it fills its parent, and returns it through a
 * lookup that remembers views by id.
 */
package com.tencent.wework.audience.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import unnamed.IdRes3
import unnamed.LayoutRes5

class CdnCloudVideoView : FrameLayout {
    /**
     * Created on the first lookup; maps view ids to the views found under this layout.
     */
    private var viewCache: HashMap<Int, View>? = null

    constructor(context: Context) : super(context) {
        this.initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        this.initView()
    }

    /**
     * Runs from every constructor. It sets match-parent size on both axes (-1) and inflates the
     * layout into this view, which the video view lookup depends on.
     */
    fun initView() {
        layoutParams = RelativeLayout.LayoutParams(-1, -1)
        inflate(getContext(), LayoutRes5.cdn_cloud_video_view, this)
    }

    fun getCloudVideoView(): TXCloudVideoView {
        return findCachedView(IdRes3.videoView) as TXCloudVideoView
    }

    /**
     * Returns the cached view for an id, else searches the subtree and stores the result. A search
     * that finds nothing stores null, which reads as a miss, so that search is repeated on the
     * next call.
     */
    fun findCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!!.get(i)
        if (view == null) {
            view = findViewById<View>(i)
            viewCache!!.put(Integer.valueOf(i), view)
        }
        return view
    }
}
