/*
 * Displays a profile card with a name, an email, up to four optional info lines and an avatar,
 * filled by setProfile from a ProfileInfo and an Account. The layout is inflated in init, and
 * child views are looked up once through a small id cache. The edit button forwards clicks to
 * whatever listener is set at click time.
 */
package com.tencent.qqmail.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import com.tencent.qqmail.kotlin.extension.setAvatar
import java.util.HashMap
import unnamed.Account
import unnamed.DisplayUtil2 as DisplayUtil
import unnamed.IdRes
import unnamed.LayoutIds
import unnamed.ContactUtil

class ProfileCardView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
): FrameLayout(context, attributeSet, defStyle) {

    /**
     * Created on first lookup and maps view ids to found children. Ids that are not found are not
     * stored, so they are searched again on each call.
     */
    private var viewCache: HashMap<Int, View>? = null
    var listener: View.OnClickListener? = null

    private fun findChildView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        viewCache!![id]?.let {
            return it
        }
        findViewById<View>(id)?.let {
            viewCache!![id] = it
            return it
        }
        return null
    }

    /**
     * Null or empty text hides the view with GONE, so it takes no space.
     */
    private fun setTextOrHide(tv: TextView, txt: String?) {
        if (txt.isNullOrEmpty()) {
            tv.visibility = View.GONE
        } else {
            tv.visibility = View.VISIBLE
            tv.text = txt
        }
    }

    fun setEditVisible(visible: Boolean) {
        if (visible) {
            val editBtn = findChildView(IdRes.edit) as TextView
            editBtn.visibility = View.VISIBLE
        } else {
            val editBtn = findChildView(IdRes.edit) as TextView
            editBtn.visibility = View.GONE
        }
    }

    fun setEditListener(listener: View.OnClickListener) {
        this.listener = listener
    }

    fun setProfile(profileInfo: ProfileInfo, account: Account) {
        // When the name was never set and is blank, the account's display name is written into
        // profileInfo itself, which changes the caller's object.
        if (!profileInfo.getHadSet() && profileInfo.getName().trim().isEmpty()) {
            profileInfo.setName(ContactUtil.getDisplayName(account))
        }

        val nick = findChildView(IdRes.name) as TextView
        nick.text = profileInfo.getName()
        val email = findChildView(IdRes.email) as TextView
        email.text = profileInfo.getEmail()
        val company = findChildView(IdRes.company) as TextView
        setTextOrHide(company, profileInfo.getInfo1())
        val job = findChildView(IdRes.position) as TextView
        setTextOrHide(job, profileInfo.getInfo2())
        val contact = findChildView(IdRes.extra1) as TextView
        setTextOrHide(contact, profileInfo.getInfo3())
        val contact2 = findChildView(IdRes.extra2) as TextView
        setTextOrHide(contact2, profileInfo.getInfo4())

        // With all four info lines empty, the info block's bottom margin is 0, and otherwise it is
        // 25dp. The cast assumes the block sits in a RelativeLayout.
        val hasInfoField = !(profileInfo.getInfo1().isNullOrEmpty() && profileInfo.getInfo2().isNullOrEmpty() && profileInfo.getInfo3().isNullOrEmpty() && profileInfo.getInfo4().isNullOrEmpty())
        if (!hasInfoField) {
            val profileContainer = findChildView(IdRes.profile_info_layout) as LinearLayout
            (profileContainer.layoutParams as RelativeLayout.LayoutParams).bottomMargin = 0
        } else {
            val profileContainer = findChildView(IdRes.profile_info_layout) as LinearLayout
            (profileContainer.layoutParams as RelativeLayout.LayoutParams).bottomMargin = DisplayUtil.dpToPx(25)
        }

        val avatar = findChildView(IdRes.avatar) as ImageView
        avatar.setAvatar(profileInfo.getName(), account.email!!, 11)
    }

    init {
        View.inflate(context, LayoutIds.profile_card_view, this)

        val editBtn = findChildView(IdRes.edit) as TextView
        // listener is read on each click, so a later setEditListener takes effect, and while it is
        // null clicks do nothing.
        editBtn.setOnClickListener { listener?.onClick(it) }
    }
}
