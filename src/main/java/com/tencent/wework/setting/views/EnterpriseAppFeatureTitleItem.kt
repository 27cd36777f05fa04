/*
 * Title row of a feature card, with an icon, a title, an optional mini-program badge and an edit
 * control on the right. setIsGrid records the layout mode. setEditMode and setEditClickListener
 * both branch on that mode, so setIsGrid has to be called before them for the right control to
 * change. In grid mode the edit state is shown by swapping the next icon's image. In list mode a
 * text label replaces that icon.
 */
package com.tencent.wework.setting.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.ImageView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.StringRes

class EnterpriseAppFeatureTitleItem : BaseRelativeLayout {

    private var iconUrl: String = ""
    /**
     * Chooses the edit control: the next icon when true, the right_text label when false.
     */
    private var isGrid: Boolean = false

    constructor(context: Context?): super(context)
    constructor(context: Context?, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun createContentView(inflater: LayoutInflater?): View {
        return inflater?.inflate(LayoutIds.feature_title_item, this)!!
    }

    override fun setupViews() {
        super.setupViews()
        // Rounds the icon corners with a 2 dp radius converted to pixels.
        findViewById<PhotoImageView>(IdRes.icon).setRoundedCornerMode(true, WwUtil.dp2px(2F).toFloat())
    }

    fun setIsGrid(isGrid: Boolean) {
        this.isGrid = isGrid
        // The background color is the same in either mode; only the stored flag differs.
        findViewById<View>(IdRes.background_view).setBackgroundColor(WwUtil.getColor(context, ColorRes.title_background))
    }

    fun setData(iconUrl: String, title: String, isSupportSmallImage: Boolean) {
        this.iconUrl = iconUrl
        // The flag picks setContact or setImage to load the icon, both with the same placeholder.
        if (isSupportSmallImage) {
            findViewById<PhotoImageView>(IdRes.icon).setContact(this.iconUrl, DrawableRes.icon_placeholder)
        } else {
            findViewById<PhotoImageView>(IdRes.icon).setImage(this.iconUrl, DrawableRes.icon_placeholder)
        }
        findViewById<ConfigurableTextView>(IdRes.titleTv).text = title
    }

    fun setMiniAppIconVisible(visible: Boolean) {
        findViewById<ImageView>(IdRes.mini_app).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNextIconVisible(visible: Boolean) {
        findViewById<ImageView>(IdRes.next).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setEditMode(isEdit: Boolean, isHide: Boolean) {
        // Grid mode keeps right_text hidden and only changes the next icon's image, never its
        // visibility.
        if (isGrid) {
            findViewById<ConfigurableTextView>(IdRes.right_text).visibility = View.GONE
            if (isEdit) {
                findViewById<ImageView>(IdRes.next).setImageResource(if (isHide) {
                    DrawableRes.icon_hidden
                } else {
                    DrawableRes.icon_shown
                })
            } else {
                findViewById<ImageView>(IdRes.next).setImageResource(DrawableRes.icon_next)
            }
        } else {
            // For example, isEdit true and isHide true makes right_text visible with the
            // hidden_label text and hides the next icon.
            if (isEdit) {
                findViewById<ConfigurableTextView>(IdRes.right_text).visibility = View.VISIBLE
                findViewById<ImageView>(IdRes.next).visibility = View.GONE
                findViewById<ConfigurableTextView>(IdRes.right_text).text = WwUtil.getString(if (isHide) StringRes.hidden_label else StringRes.shown_label)
            } else {
                findViewById<ConfigurableTextView>(IdRes.right_text).visibility = View.GONE
                findViewById<ImageView>(IdRes.next).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Puts the listener on whichever control setEditMode uses in this mode and stores the index in
     * that view's tag. One shared listener can then tell rows apart by reading view.tag.
     */
    fun setEditClickListener(listener: OnClickListener?, index: Int) {
        if (isGrid) {
            findViewById<ImageView>(IdRes.next).setOnClickListener(listener)
            findViewById<ImageView>(IdRes.next).tag = index
        } else {
            findViewById<ConfigurableTextView>(IdRes.right_text).setOnClickListener(listener)
            findViewById<ConfigurableTextView>(IdRes.right_text).tag = index
        }
    }

}
