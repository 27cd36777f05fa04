/*
 * A row view for one calendar share member, showing photo, name, permission label, occurrence text
 * and index text. Every constructor runs initView, which inflates the member layout into this view
 * and then bindViews to capture the child references into lateinit fields. setData fills those
 * fields from a ShareMemberItem, relying on the references that construction has already bound.
 */
package com.tencent.wework.enterprise.todo.calendarbook.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.ResourceIds17
import unnamed.ShareMemberItem
import unnamed.StringRes9
import unnamed.ViewIds10

class CalendarShareMemberView : LinearLayout {
    /**
     * All six references are assigned only in bindViews; reading one before bindViews runs throws
     * an uninitialized-property exception.
     */
    lateinit var photoImg: PhotoImageView
    lateinit var nameTxt: ConfigurableTextView
    lateinit var permissionTxt: ConfigurableTextView
    lateinit var occurenceTxt: ConfigurableTextView
    lateinit var indexTxt: TextView
    lateinit var detailImg: ImageView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    fun bindViews(layout: View) {
        photoImg = layout.findViewById<View>(ViewIds10.photoImg) as PhotoImageView
        val photoImgLayoutParams = photoImg!!.getLayoutParams()
        // The left margin is cleared only when the photo's params are RelativeLayout params; any
        // other params type keeps its margin.
        if (photoImgLayoutParams is RelativeLayout.LayoutParams) {
            photoImgLayoutParams.leftMargin = 0
        }
        // Relayout is requested so the changed margin takes effect.
        photoImg!!.requestLayout()
        nameTxt = layout.findViewById<View>(ViewIds10.nameTxt) as ConfigurableTextView
        occurenceTxt = layout.findViewById<View>(ViewIds10.occurenceTxt) as ConfigurableTextView
        permissionTxt = layout.findViewById<View>(ViewIds10.permissionTxt) as ConfigurableTextView
        indexTxt = layout.findViewById<View>(ViewIds10.indexTxt) as TextView
        detailImg = layout.findViewById<View>(ViewIds10.detailImg) as ImageView
        // Padding is zeroed on all four sides of the detail image.
        detailImg.setPadding(0, 0, 0, 0)
    }

    fun initView() {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        View.inflate(context, ResourceIds17.calendarShareMemberView, this)
        bindViews(this)
    }

    fun setData(data: ShareMemberItem) {
        // Permission values 1, 2 and 3 each select their own string; any other value leaves the
        // permission text as it was before this call.
        when (data.shareInfo().permission) {
            1 -> {
                permissionTxt.text = WwUtil.getString(StringRes9.permissionLevel1)
            }
            2 -> permissionTxt.text = WwUtil.getString(StringRes9.permissionLevel2)
            3 -> {
                permissionTxt.text = WwUtil.getString(StringRes9.permissionLevel3)
            }
        }
        photoImg.setContact(data.contact())
        nameTxt.text = data.name()
        occurenceTxt.text = data.occurrence()
        // Empty occurrence text is hidden with GONE so it takes no space; for example an empty
        // string hides the view while a one-character string shows it.
        occurenceTxt.visibility = if (data.occurrence().length > 0) View.VISIBLE else View.GONE
        indexTxt.text = data.indexText()
        // The index text follows the same rule: a length of zero hides it, and any longer text
        // makes it visible.
        indexTxt.visibility = if (data.indexText().length > 0) View.VISIBLE else View.GONE
    }
}
