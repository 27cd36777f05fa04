package com.tencent.wework.trtc.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import unnamed.FeatureSwitch2
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.StringRes6

class LiveCommentsView : LinearLayout {
    var viewCache: HashMap<Int, View>? = null

    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    fun initView() {
        inflate(getContext(), LayoutRes5.live_comments_view, this)
    }

    fun setCommentsCount(totalCount: Int, unReadCount: Int) {

        // A zero or negative total, or a disabled switch, hides the whole view with GONE. The
        // unread count is then ignored.
        if (totalCount > 0 && FeatureSwitch2.isEnabled(true)) {
            visibility = View.VISIBLE
            // Any nonzero unread count, negative included, uses the formatted string. For example,
            // 3 unread goes into live_comments_unread.
            if (unReadCount == 0) {
                (findCachedView(IdRes3.comments_text) as TextView)
                        .text = WwUtil.getString(StringRes6.live_comments)
            } else {
                (findCachedView(IdRes3.comments_text) as TextView)
                        .text = WwUtil.formatString(StringRes6.live_comments_unread, unReadCount)
            }
        } else {
            this.visibility = View.GONE
        }
    }

    fun setLeftDrawable(drawable: Drawable?) {
        (findCachedView(IdRes3.comments_text) as TextView)
                .setCompoundDrawablesWithIntrinsicBounds(
                        drawable, null, null, null)
    }

    // Looks up views by id once and caches them
    fun findCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf<Int, View>()
        }
        // Entries live as long as this view. A null result is stored but looked up again on the
        // next call.
        var v = viewCache!![i]
        if (v == null) {
            v = findViewById(i)
            viewCache!![i] = v
        }
        return v
    }
}
