/*
 * Shows a list of group members, each row with an avatar, a name and an optional extra line of
 * text. updateData replaces the whole list and notifies observers, and getCount, getItem and
 * bindView read that list by position. Both the avatar and the whole row forward clicks to the
 * member's onClick callback.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView

class GroupMemberAdapter(context: Context) : SubItemClickAdapter(context) {
    private var members: List<GroupMemberShowData> = ArrayList()
    private val TAG = "GroupMemberAdapter"

    override fun getCount(): Int {
        return members.size
    }

    override fun getItem(position: Int): Any {
        return members[position]
    }

    /**
     * The position doubles as the id, so ids are not stable across updateData calls.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun newView(position: Int, parent: ViewGroup?, viewType: Int): View? {
        // Inflated with a null parent, so a new row view is created each time this is called.
        return View.inflate(context, ResourceIds6.groupMemberItem, null)
    }

    override fun bindView(view: View?, position: Int, viewType: Int) {
        // A non-member item or a missing view skips binding and only logs a warning.
        val item = getItem(position) as? GroupMemberShowData
        if (view != null && item != null) {
            val userAvatar = view.findViewById<PhotoImageView>(ViewIds4.memberAvatar)
            val userNickName = view.findViewById<ConfigurableTextView>(ViewIds4.memberName)
            val extInfo = view.findViewById<ConfigurableTextView>(ViewIds4.memberExtName)

            // The image status is reset before every bind, whichever avatar source follows.
            userAvatar.setImageStatus(-1)
            // Avatar source order: a non-empty URL, else a resource id above zero, else the
            // default avatar; only the URL case turns on the clicked mask.
            if (item.avatarUrl.isNotEmpty()) {
                userAvatar.setDefaultClickedMask(true)
                userAvatar.setContact(item.avatarUrl, DrawableRes2.defaultAvatar)
            } else if (item.resId > 0) {
                userAvatar.setDefaultClickedMask(false)
                userAvatar.setImageDrawable(WwUtil.getDrawable(item.resId))
            } else {
                userAvatar.setDefaultClickedMask(false)
                userAvatar.setImageResource(DrawableRes2.defaultAvatar)
            }
            userAvatar.setOnClickListener(AvatarClickListener(item))
            view.setOnClickListener(MemberRowClickListener(item))
            userNickName.text = item.name
            // Without needExt the extra line is made invisible, keeping its space; with needExt
            // and empty text it is gone.
            if (item.needExt) {
                val extName = item.extName.context
                val extNameNum = item.extName.colorResId
                if (extName.isEmpty()) {
                    ViewUtil.gone(extInfo)
                } else {
                    ViewUtil.visible(extInfo)
                }
                // A colorResId of zero or less leaves the current text colour unchanged.
                if (extNameNum > 0) {
                    extInfo.setTextColor(WwUtil.getColor(extNameNum))
                }
                // The prefix is prepended unless the text already starts with it or
                // isBlankSequence accepts it; for example "abc" becomes prefix + "abc", while
                // empty text stays empty.
                extInfo.text = if (TextUtils.indexOf(
                        extName,
                        WwUtil.getString(ResourceIds11.extNamePrefix)
                    ) == 0 || StringUtils3.isBlankSequence(extName)
                ) extName
                else WwUtil.getString(ResourceIds11.extNamePrefix) + extName
            } else {
                ViewUtil.invisible(extInfo)
            }
        } else {
            Log.w(
                TAG,
                "bindView position = $position" + ", convertView is null = " + (view == null) + ", data is null = " + (item == null)
            )
        }
    }

    /**
     * The passed list is stored as given, not copied, and the whole list is redrawn.
     */
    fun updateData(members: List<GroupMemberShowData>) {
        this.members = members
        notifyDataSetChanged()
    }
}
