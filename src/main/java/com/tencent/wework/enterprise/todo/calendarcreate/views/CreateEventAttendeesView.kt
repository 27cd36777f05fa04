/*
 * Renders an attendee or organizer row for event creation in one of two modes: a text item row, or
 * a strip of up to three round photos with a caption and an arrow icon. Each constructor calls
 * initView, which inflates the layout and configures the text row. setImageModeEnabled shows
 * exactly one of the two child layouts, and setData, setMailUserData and setRightText each return
 * without effect when their own layout is hidden, so the mode must be chosen before data is
 * pushed. The photo methods reorder the users, rebuild the strip from scratch and set the caption.
 */
package com.tencent.wework.enterprise.todo.calendarcreate.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.enterprise.view.PhotoFreeBusyView
import com.tencent.weworklocal.foundation.model.User
import android.widget.ImageView
import unnamed.R

/**
 * @Description: 参与人选择或者组织者
 */
class CreateEventAttendeesView : RelativeLayout {

    /**
     * These getters call findViewById on every access instead of caching, so they only resolve
     * after initView has inflated the layout into this view.
     */
    private val text_attendee_layout: CommonItemView get() = findViewById(R.id.text_attendee_layout)
    private val image_attendee_layout: View get() = findViewById(R.id.image_attendee_layout)
    private val titleTxt: TextView get() = findViewById(R.id.titleTxt)
    private val photoLayout: LinearLayout get() = findViewById(R.id.photoLayout)
    private val countTxt: TextView get() = findViewById(R.id.countTxt)
    private val right_arrow: ImageView get() = findViewById(R.id.right_arrow)


    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Passing this as the root attaches the inflated children directly under this
        // RelativeLayout.
        inflate(getContext(), R.layout.item_create_event_attendess, this)
        text_attendee_layout.setArrowVisible(false)
        text_attendee_layout.setContentInfo(WwUtil.t1(R.string.id_select))
        text_attendee_layout.setBottomDividerMargin(WwUtil.x(16F), WwUtil.x(9F))
        text_attendee_layout.setTopDividerVisible(true)
        text_attendee_layout.rightTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    fun setImageModeEnabled(enable: Boolean) {
        if (enable) {
            text_attendee_layout.visibility = View.GONE
            image_attendee_layout.visibility = View.VISIBLE
        } else {
            text_attendee_layout.visibility = View.VISIBLE
            image_attendee_layout.visibility = View.GONE
        }
    }

    fun setTextItemArrowVisible(visible: Boolean){
        text_attendee_layout.setArrowVisible(visible)
    }

    fun getTextItemView(): CommonItemView {
        return text_attendee_layout
    }
    fun getTitleItemView():TextView{
        return titleTxt
    }

    /**
     * Returns untouched when image mode is off or the list is null; count is shown as given in the
     * multi-user caption and is never derived from the list size.
     */
    fun setData(userListIn: List<User>?, count: Int, organizeUser: User?, busyIdSet:Set<Long>?) {
        if (image_attendee_layout.visibility != View.VISIBLE) {
            return
        }

        if (null == userListIn) return

        var photoCount = 0
        var showUserList: MutableList<User> = mutableListOf()
        // Stable partition by busy membership: [A, B, C] with busy set {B} becomes [B, A, C]. The
        // organizer is not moved in this branch.
        if(busyIdSet != null){
            // 1.对列表进行忙闲排序
            showUserList.addAll(userListIn.filter { busyIdSet.contains(it.remoteId) })
            showUserList.addAll(userListIn.filter { !busyIdSet.contains(it.remoteId) })
        }else{
            // 2.兼容忙闲为null
            // 对列表进行组织者排序
            showUserList.addAll(userListIn)
            // 2.1 获取到需要换到第一位的数据
            var changeOrgUser: User? = null
            // Looks for a user whose remoteId equals the organizer's and who is not already first.
            // For example, [A, B, Org] becomes [Org, A, B]; if the organizer already sits at index
            // 0, the order is kept.
            if(null != organizeUser){
                for (temp in showUserList) {
                    if (temp.remoteId == organizeUser.remoteId) {
                        if(showUserList.indexOf(temp) > 0){
                            changeOrgUser = temp
                            break
                        }

                    }
                }
            }
            if (null != changeOrgUser) {
                // remove drops the first element equal to changeOrgUser before it is reinserted at
                // the head.
                showUserList.remove(changeOrgUser)
                showUserList.add(0, changeOrgUser)
            }
        }

        photoLayout.removeAllViews()
        for (user in showUserList) {
            // Stops once photoCount reaches 3, so at most three photos are shown whatever the list
            // length.
            if (photoCount > 2) break
            var create = PhotoFreeBusyView(context)
            create.setContact(user.headUrl)
            // The free/busy state is null for isWeixinXidUser users or when no busy set was given;
            // otherwise it is true or false by remoteId membership.
            create.setFreeBusy(if(user.isWeixinXidUser()) null else busyIdSet?.contains(user.remoteId))
            var layoutParams = LinearLayout.LayoutParams(WwUtil.x(36F), WwUtil.x(36F))
            layoutParams.leftMargin = WwUtil.x(6F)
            create.layoutParams = layoutParams
            photoLayout.addView(create)

            photoCount++
        }
        // The caption is hidden with no photos, shows the single user's displayName for a one-user
        // list, and otherwise formats the supplied count.
        if (photoCount == 0) {
            countTxt.visibility = View.GONE
        } else if (showUserList.size == 1) {
            countTxt.visibility = View.VISIBLE
            countTxt.text = showUserList.get(0).displayName
        } else {
            countTxt.visibility = View.VISIBLE
            countTxt.text = WwUtil.u1(R.string.id_all_attendees, count)
        }

        countTxt.setTextColor(WwUtil.V(R.color.w0))
        // The arrow drawable depends on whether at least one photo was added.
        if (photoLayout.childCount > 0) {
            right_arrow.setImageDrawable(WwUtil.j0(R.drawable.l0_web))
        } else {
            right_arrow.setImageDrawable(WwUtil.j0(R.drawable.c0_web))
        }


    }

    /**
     * 设置构建邮箱共享日程 参与人数据
     */
    fun setMailUserData(userListIn: List<User>?, nameListIn: List<String>?, count: Int, organizeUser: User?, busyIdSet:Set<Long>?){
        // Mail variant: the same ordering for users, but free names can pad the strip, and the
        // arrow is always hidden.
        if (image_attendee_layout.visibility != View.VISIBLE) {
            return
        }
        // Returns only when both lists are null; one null list alone still renders the other.
        if (null == userListIn && null == nameListIn) return

        var photoCount = 0
        var showUserList: MutableList<User> = mutableListOf()

        if(userListIn != null) {
            if(busyIdSet != null){
                // 1.对列表进行忙闲排序
                showUserList.addAll(userListIn.filter { busyIdSet.contains(it.remoteId) })
                showUserList.addAll(userListIn.filter { !busyIdSet.contains(it.remoteId) })
            }else{
                // 2.兼容忙闲为null
                // 对列表进行组织者排序
                showUserList.addAll(userListIn)
                // 2.1 获取到需要换到第一位的数据
                var changeOrgUser: User? = null
                if(null != organizeUser){
                    for (temp in showUserList) {
                        if (temp.remoteId == organizeUser.remoteId) {
                            if(showUserList.indexOf(temp) > 0){
                                changeOrgUser = temp
                                break
                            }

                        }
                    }
                }
                if (null != changeOrgUser) {
                    showUserList.remove(changeOrgUser)
                    showUserList.add(0, changeOrgUser)
                }
            }
        }

        photoLayout.removeAllViews()
        for (user in showUserList) {
            if (photoCount > 2) break
            var create = PhotoFreeBusyView(context)
            create.setContact(user.headUrl)
            create.setFreeBusy(if(user.isWeixinXidUser()) null else busyIdSet?.contains(user.remoteId))
            var layoutParams = LinearLayout.LayoutParams(WwUtil.x(36F), WwUtil.x(36F))
            layoutParams.leftMargin = WwUtil.x(6F)
            create.layoutParams = layoutParams
            photoLayout.addView(create)

            photoCount++
        }
        // 对头像列表进行补足
        if(photoCount < 3 && null != nameListIn && nameListIn.isNotEmpty()){
            for(name in nameListIn){
                if(photoCount > 2) break
                var create = PhotoFreeBusyView(context)
                create.setName(name)
                // Name-only entries carry no free/busy state.
                create.setFreeBusy(null)
                var layoutParams = LinearLayout.LayoutParams(WwUtil.x(36F), WwUtil.x(36F))
                layoutParams.leftMargin = WwUtil.x(6F)
                create.layoutParams = layoutParams
                photoLayout.addView(create)

                photoCount++
            }
        }
        // The branches here test photoCount rather than the user list size, since names can also
        // supply photos.
        if (photoCount == 0) {
            countTxt.visibility = View.GONE
        } else if (photoCount == 1) {
            countTxt.visibility = View.VISIBLE
            // A single photo comes either from a one-user list or from a one-entry name list. In
            // either case its label is used as the caption.
            if(showUserList.size == 1){
                countTxt.text = showUserList.get(0).displayName
            }else if(nameListIn != null && nameListIn.size == 1){
                countTxt.text = nameListIn[0]
            }

        } else {
            countTxt.visibility = View.VISIBLE
            countTxt.text = WwUtil.u1(R.string.id_all_attendees, count)
        }

        // Adds 22dp of right padding and hides the arrow, so this caption ends without an icon.
        countTxt.setPadding(0,0, 22.dpToPx(),0)
        countTxt.setTextColor(WwUtil.V(R.color.t0))
        right_arrow.visibility = View.GONE
    }

    fun setRightText(content:CharSequence){
            // Ignored unless the text row is visible, i.e. image mode is off.
            if(text_attendee_layout.visibility != View.VISIBLE) return

            text_attendee_layout.setRightText(content)

    }


}
