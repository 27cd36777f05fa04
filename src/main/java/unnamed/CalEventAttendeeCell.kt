/*
 * Shows one attendee User in a calendar event list, with avatar, display name plus suffix, a
 * delete button and the main department. The suffix colour depends on whether the user's remoteId
 * is a WeChat xid user. The name is set at once with the value getSuffixOfUser returns, and again
 * whenever its callback delivers a non-null result. The department is resolved asynchronously
 * through GetUserDepartments, which finds the user's main department among the returned list.
 * Delete taps are forwarded to clickListener, which the owner of the cell sets.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.AlphaImageView
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import com.tencent.wework.contact.api.IContact
import unnamed.ColorRes3 as CalendarColors

/**
 * 参会人选择cell
 */
class CalEventAttendeeCell(data: User) : BaseCell<User>(data) {
    private val cellTag = "CalEventCreateAtteendeeCell"
    
    /**
     * When this is null, delete taps do nothing.
     */
    var clickListener: View.OnClickListener? = null

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        val holder = inflateLayout(CalendarLayouts.calEventAttendeeCell, parent)
        return holder
    }

    override fun getDecoration(): ItemDecorationCallback {
        return DividerItemDecoration3.createSpacing()
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {

        // headurl
        val avatar = viewHolder.itemView.findViewById<PhotoImageView>(CalendarViewIds.avatarImg)
        avatar.setContact(data.headUrl)
        if (BaseUser.isWeixinXidUser(data.remoteId)) {
            val nameTv = viewHolder.itemView.findViewById<CommonExternalContactDisplayView>(CalendarViewIds.nameTxt)
            nameTv.setRightTextColor(WwUtil.getColor(CalendarColors.wechatSuffixColor))
        } else {
            val nameTv = viewHolder.itemView.findViewById<CommonExternalContactDisplayView>(CalendarViewIds.nameTxt)
            nameTv.setRightTextColor(WwUtil.getColor(CalendarColors.defaultSuffixColor))
        }
        // name
        val suffix = MeetingManager.get().getSuffixOfUser(data, object : StringCallback { override fun onResult(result: String?) {
            if (result != null) {
                val disName: String = data.displayName
                val tv = viewHolder.itemView.findViewById<CommonExternalContactDisplayView>(CalendarViewIds.nameTxt)
                setNameText(disName, result, tv)
            }
        } })
        // name
        val nameTv = viewHolder.itemView.findViewById<CommonExternalContactDisplayView>(CalendarViewIds.nameTxt)
        // The name text is set after the colour, so each bind shows the suffix colour chosen
        // above.
        setNameText(data.displayName, suffix, nameTv)


        // delete
        val deleteBtn = viewHolder.itemView.findViewById<AlphaImageView>(CalendarViewIds.deleteBtn)
        deleteBtn.setOnClickListener {
            clickListener?.onClick(it)
        }
        
        // department
        DepartmentService.getDepartmentService().GetUserDepartments(data) { code, departments ->
            Logger3.error(cellTag, "GetUserDepartments", code)
            // The main department's partyid is compared with each returned department's remoteId,
            // and the first match gives the display name. A null list or no match leaves the name
            // empty.
            val userInfo = UserInfo.getMainDeptInfo(data)
            var suffix: CharSequence? = null
            var userDepartment: String = ""
            val partyId = userInfo?.partyid
            if (departments != null) {
                for (d in departments) {
                    if (partyId != null && partyId == d.remoteId) {
                        userDepartment = IContact.get().getDepartmentDisplayName(d)
                        break
                    }
                }
            }
            // A null partyId counts as 0, so only positive ids try buildSuffix. A non-empty suffix
            // replaces the matched department name.
            if ((partyId ?: 0L) > 0) {
                val suffixText = buildSuffix(data, partyId!!)
                if (suffixText != null) {
                    if (suffixText.length > 0) {
                        suffix = suffixText
                    }
                    if (suffix != null) {
                        userDepartment = suffix.toString()
                    }
                }
            }
            // An empty result hides the department line instead of leaving a blank row.
            if (!TextUtils.isEmpty(userDepartment)) {
                viewHolder.itemView.findViewById<EmojiconTextView>(CalendarViewIds.departmentTxt).text = userDepartment
                viewHolder.itemView.findViewById<EmojiconTextView>(CalendarViewIds.departmentTxt).visibility = View.VISIBLE
            } else {
                viewHolder.itemView.findViewById<EmojiconTextView>(CalendarViewIds.departmentTxt).visibility = View.GONE
            }
        }
    }
    
    private fun setNameText(disPlayName: String, nameSuffix: String, nameTv: CommonExternalContactDisplayView) {
        nameTv.setText(disPlayName, nameSuffix)
    }
    
    /**
     * Calls getUserInfo2 and returns an empty string whatever deptId is.
     */
    private fun buildSuffix(user: User, deptId: Long): CharSequence {
        UserInfo.getUserInfo2(user, null)
        return ""
    }
}
