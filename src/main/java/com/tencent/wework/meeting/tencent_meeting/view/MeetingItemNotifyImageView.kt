/*
 * Compound view with two PhotoImageView slots, iv_1 and iv_2. Both public methods show iv_1 and
 * hide iv_2 before filling it. loadAvatar fetches the user asynchronously and sets iv_1's contact
 * from the user's head URL, or from a photo URL looked up by id when no user comes back.
 * setImageBackground instead clears iv_1's image and shows the given drawable as its background.
 */
package com.tencent.wework.meeting.tencent_meeting.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.ConversationManager2
import unnamed.LayoutRes9
import unnamed.UserManagerProvider
import unnamed.ViewIds13

class MeetingItemNotifyImageView : RelativeLayout {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }


    fun initView() {
        // Both constructors call this, so the child IDs exist before any other method looks them
        // up.
        LayoutInflater.from(context).inflate(LayoutRes9.meeting_item_notify_image_view, this)
    }

    fun loadAvatar(userId: Long) {
        findViewById<PhotoImageView>(ViewIds13.iv_1).visibility = View.VISIBLE
        findViewById<PhotoImageView>(ViewIds13.iv_2).visibility = View.GONE
        // The result code is ignored and only a null user matters; the callback may come later, so
        // overlapping calls can finish in any order.
        UserManagerProvider.getUserManager().getUserByIdWithScene(userId,
            999, 0L, object : IGetUserCallback {
                override fun onResult(result: Int, user: User?) {
                    if (null == user) {
                        findViewById<PhotoImageView>(ViewIds13.iv_1)
                            .setContact(ConversationManager2.getInstance().getUserPhotoUrl(userId))
                    } else {
                        findViewById<PhotoImageView>(ViewIds13.iv_1).setContact(user.headUrl)
                    }
                }
            })
    }

    fun setImageBackground(drawable: Drawable?) {
        findViewById<PhotoImageView>(ViewIds13.iv_1).visibility = View.VISIBLE
        findViewById<PhotoImageView>(ViewIds13.iv_2).visibility = View.GONE
        // Clearing the drawable first keeps an earlier avatar from covering the new background.
        findViewById<PhotoImageView>(ViewIds13.iv_1).setImageDrawable(null)
        findViewById<PhotoImageView>(ViewIds13.iv_1).setBackground(drawable)
    }
}
