/*
 * Shows a bottom popup for editing one calendar share entry: the sharer's avatar, name and
 * department, a choice among manage, edit and view permissions, a view-only toggle, and a delete
 * action. The caller sets shareInfo before the window prepares its content. prepareContentView
 * then looks up the user for shareInfo.vid and, on success, bindUserItem fills the rows. Each
 * permission tap writes the new code into shareInfo and reports that same object through
 * changeCallback, while delete dismisses the window and passes it to deleteCallback. Department
 * names fetched asynchronously are cached per user, so a rebind shows the last known name at once.
 */
package unnamed

import android.app.Activity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.popup.CommonBottomPopupWindow
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.uitest.RoundedLinearLayout
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.User

/**
 * deleteVisible is read only in createContentView; when false, the delete text is made invisible,
 * keeping its layout space, and disabled.
 */
class CalendarShareEditWindow(activity: Activity, val deleteCallback: (CalendarCgi.ShareInfo) -> Unit, val changeCallback: (CalendarCgi.ShareInfo) -> Unit, private val deleteVisible: Boolean) : CommonBottomPopupWindow(activity) {
    /**
     * Maps a user's remoteId to the department name last returned by GetUserDepartments; nothing
     * in this class removes entries.
     */
    private val departmentNames = LinkedHashMap<Long, String>()
    /**
     * Must be assigned before prepareContentView runs, since that reads shareInfo.vid; permission
     * taps mutate this same instance, and both callbacks receive it.
     */
    lateinit var shareInfo: CalendarCgi.ShareInfo
    /**
     * Toggled by tapping the label in the view-only hint and reset to false in show and
     * prepareContentView; it changes only what bindOnlyViewItem displays, never
     * shareInfo.permission.
     */
    var onlyViewSelected = false

    /**
     * Rebuilds the view-only hint as the hint string followed by a clickable checked or unchecked
     * label, showing the check image only when selected. Tapping the label flips onlyViewSelected
     * and calls this method again, so the setText below has to replace the old text before the new
     * label is appended; otherwise each tap would add another label.
     */
    private fun bindOnlyViewItem(contentView: View) {
        val contentsb = SpannableStringBuilder()
        if (!onlyViewSelected) {
            contentView.findViewById<ImageView>(ViewIds.onlyViewImg).visibility = View.GONE
            contentsb.append(getStringRes(StringIds.onlyViewUnchecked))
        } else {
            contentView.findViewById<ImageView>(ViewIds.onlyViewImg).visibility = View.VISIBLE
            contentsb.append(getStringRes(StringIds.onlyViewChecked))
        }
        // The span covers the whole label, from 0 to its length, so a tap anywhere on it toggles
        // the state.
        setClickSpan(object : View.OnClickListener {
            override fun onClick(widget: View) {
                onlyViewSelected = !onlyViewSelected
                bindOnlyViewItem(contentView)
            }
        }, getColorRes(ColorIds.linkColor), contentsb, 0, contentsb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        contentView.findViewById<ConfigurableTextView>(ViewIds.onlyViewTxt).setText(getStringRes(StringIds.onlyViewHint))
        // A movement method is set on the text view so taps reach the click span instead of only
        // drawing it as a link.
        contentView.findViewById<ConfigurableTextView>(ViewIds.onlyViewTxt).movementMethod = SpanClickMovementMethod()
        contentView.findViewById<ConfigurableTextView>(ViewIds.onlyViewTxt).append(contentsb)
    }

    /**
     * Fills the user header and the permission rows for user and wires their click handlers; each
     * tap on one of the three permission rows calls it again to move the check mark.
     */
    private fun bindUserItem(contentView: View, user: User) {
        contentView.findViewById<PhotoImageView>(ViewIds.avatarImg).setContact(user.headUrl)
        contentView.findViewById<ConfigurableTextView>(ViewIds.nameTxt).text = user.displayName
        // Shows the cached department name at once, or empty text until the lookup below answers.
        contentView.findViewById<ConfigurableTextView>(ViewIds.descTxt).text = departmentNames[user.remoteId] ?: ""
        // The lookup result replaces the text and the cache only when the error code is 0 and the
        // list is non-empty; the last department in the list is the one shown.
        DepartmentService.getDepartmentService().GetUserDepartments(user) { err, departs ->
            Logger.log("CalendarBookSharerEditWindow", "GetUserDepartments err:$err departs:$departs")
            if (err == 0 && departs != null && !departs.isEmpty()) {
                val departName: String = UserInfo.getDepartmentDisplayName(departs.last())
                Logger.log("CalendarBookSharerEditWindow", "GetUserDepartments departName:$departName")
                contentView.findViewById<ConfigurableTextView>(ViewIds.descTxt).text = departName
                departmentNames[user.remoteId] = departName
            }
        }

        contentView.findViewById<CommonItemView>(ViewIds.manageItem).setBackgroundResource(DrawableIds.itemBackground)
        contentView.findViewById<CommonItemView>(ViewIds.editItem).setBackgroundResource(DrawableIds.itemBackground)
        contentView.findViewById<CommonItemView>(ViewIds.viewItem).setBackgroundResource(DrawableIds.itemBackground)
        contentView.findViewById<CommonItemView>(ViewIds.manageItem).setContentSubInfoTextColor(WwUtil.getColor(ColorIds.subInfoTextColor))
        contentView.findViewById<CommonItemView>(ViewIds.editItem).setContentSubInfoTextColor(WwUtil.getColor(ColorIds.subInfoTextColor))
        contentView.findViewById<CommonItemView>(ViewIds.manageItem).setContentSubInfoTextSize(WwUtil.sp2px(13f))
        contentView.findViewById<CommonItemView>(ViewIds.editItem).setContentSubInfoTextSize(WwUtil.sp2px(13f))
        val mangeTv = contentView.findViewById<CommonItemView>(ViewIds.manageItem).contentSubInfoTv
        ViewUtil.setMarginTop(mangeTv, 0)
        val editTv = contentView.findViewById<CommonItemView>(ViewIds.editItem).contentSubInfoTv
        ViewUtil.setMarginTop(editTv, 0)
        // The manage and edit sub-info texts become multi-line, up to 10 lines, at 13sp with no
        // top margin.
        mangeTv.isSingleLine = false
        editTv.isSingleLine = false
        mangeTv.maxLines = 10
        editTv.maxLines = 10
        contentView.findViewById<CommonItemView>(ViewIds.manageItem).setContentInfoMarignRightIcon()
        contentView.findViewById<CommonItemView>(ViewIds.editItem).setContentInfoMarignRightIcon()

        // permission: 1 view, 2 edit, 3 view only, 4 manage
        if (shareInfo.permission == 2) {
            contentView.findViewById<CommonItemView>(ViewIds.manageItem).setRightIconDrawable(null)
            contentView.findViewById<CommonItemView>(ViewIds.editItem).setRightIconDrawable(WwUtil.getDrawable(DrawableIds.checkedIcon))
            contentView.findViewById<CommonItemView>(ViewIds.viewItem).setRightIconDrawable(null)
            contentView.findViewById<RoundedLinearLayout>(ViewIds.onlyViewLayout).visibility = View.GONE
            contentView.findViewById<ImageView>(ViewIds.onlyViewImg).visibility = View.GONE
            contentView.findViewById<ConfigurableTextView>(ViewIds.onlyViewTxt).visibility = View.GONE
        } else if (shareInfo.permission == 4) {
            contentView.findViewById<CommonItemView>(ViewIds.manageItem).setRightIconDrawable(WwUtil.getDrawable(DrawableIds.checkedIcon))
            contentView.findViewById<CommonItemView>(ViewIds.editItem).setRightIconDrawable(null)
            contentView.findViewById<CommonItemView>(ViewIds.viewItem).setRightIconDrawable(null)
            contentView.findViewById<RoundedLinearLayout>(ViewIds.onlyViewLayout).visibility = View.GONE
            contentView.findViewById<ImageView>(ViewIds.onlyViewImg).visibility = View.GONE
            contentView.findViewById<ConfigurableTextView>(ViewIds.onlyViewTxt).visibility = View.GONE
        } else if (shareInfo.permission == 1 || shareInfo.permission == 3) {
            contentView.findViewById<CommonItemView>(ViewIds.manageItem).setRightIconDrawable(null)
            contentView.findViewById<CommonItemView>(ViewIds.editItem).setRightIconDrawable(null)
            contentView.findViewById<CommonItemView>(ViewIds.viewItem).setRightIconDrawable(WwUtil.getDrawable(DrawableIds.checkedIcon))
            // The check image is left to bindOnlyViewItem, which sets its visibility from
            // onlyViewSelected.
            contentView.findViewById<RoundedLinearLayout>(ViewIds.onlyViewLayout).visibility = View.VISIBLE
            contentView.findViewById<ConfigurableTextView>(ViewIds.onlyViewTxt).visibility = View.VISIBLE
            bindOnlyViewItem(contentView)
        }

        // One listener serves all three rows and tells them apart by identity against the found
        // views. Tapping view always sets 1, so an earlier view-only 3 becomes 1. The rows are
        // then rebound and changeCallback fires even when the tapped row was already selected.
        val itemClickListener = View.OnClickListener { v ->
            if (v === contentView.findViewById<CommonItemView>(ViewIds.manageItem)) {
                shareInfo.permission = 4
            } else if (v === contentView.findViewById<CommonItemView>(ViewIds.editItem)) {
                shareInfo.permission = 2
            } else if (v === contentView.findViewById<CommonItemView>(ViewIds.viewItem)) {
                shareInfo.permission = 1
            }
            bindUserItem(contentView, user)
            changeCallback(shareInfo)
        }

        contentView.findViewById<CommonItemView>(ViewIds.manageItem).setOnClickListener(itemClickListener)
        contentView.findViewById<CommonItemView>(ViewIds.editItem).setOnClickListener(itemClickListener)
        contentView.findViewById<CommonItemView>(ViewIds.viewItem).setOnClickListener(itemClickListener)

        // The accessory starts checked only when permission is 3. Each tap flips the check, sets 3
        // when checked or 1 when not, and reports through changeCallback without rebinding the
        // rows.
        contentView.findViewById<CommonItemView>(ViewIds.onlyViewItem).setAccessoryChecked(3 == shareInfo.permission, View.OnClickListener { v ->
            contentView.findViewById<CommonItemView>(ViewIds.onlyViewItem).isChecked = !contentView.findViewById<CommonItemView>(ViewIds.onlyViewItem).isChecked
            if (contentView.findViewById<CommonItemView>(ViewIds.onlyViewItem).isChecked) {
                shareInfo.permission = 3
            } else {
                shareInfo.permission = 1
            }
            changeCallback(shareInfo)
        })

        // Dismissal starts before deleteCallback runs, and the callback receives shareInfo with
        // any permission change made in this window.
        contentView.findViewById<ConfigurableTextView>(ViewIds.deleteTxt).setOnClickListener {
            startDismissAnimation()
            deleteCallback(shareInfo)
        }
    }

    override fun createContentView(): View {
        val contentView = LayoutInflater.from(getActivity()).inflate(LayoutIds.shareEditWindow, null)
        // Hidden as INVISIBLE rather than GONE, so the layout keeps its space, and disabled so it
        // takes no clicks.
        if (!deleteVisible) {
            contentView.findViewById<ConfigurableTextView>(ViewIds.deleteTxt).visibility = View.INVISIBLE
            contentView.findViewById<ConfigurableTextView>(ViewIds.deleteTxt).isEnabled = false
        }
        return contentView
    }

    override fun show() {
        // Reset before showing so a reopened window starts with the view-only label unchecked; the
        // soft keyboard is hidden first.
        onlyViewSelected = false
        WwUtil.hideSoftInput(getActivity())
        super.show()
    }

    override fun prepareContentView(contentView: View) {
        onlyViewSelected = false
        contentView.findViewById<ImageView>(ViewIds.closeImg).setOnClickListener {
            startDismissAnimation()
        }
        Logger.log("CalendarBookSharerEditWindow", "showEditWindow vid:${shareInfo.vid}")
        val userManager = UserManagerProvider.getUserManager()
        // The lookup is made with the fixed arguments 4 and 0L. Only a zero result code together
        // with a non-null user binds the rows; otherwise the user fields stay unfilled.
        userManager.getUserByIdWithScene(shareInfo.vid, 4, 0L) { i2, user ->
            Logger.log("CalendarBookSharerEditWindow", "showEditWindow getUserByIdWithScene,err:$i2,user:$user")
            if (i2 == 0 && user != null) {
                bindUserItem(contentView, user)
            }
        }
    }

}

/** Makes start..end of text a link in color that calls listener when tapped, set with the given span flags. */
private fun setClickSpan(listener: View.OnClickListener, color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
    val span = WwLinkify.StyleableURLSpan(null, listener)
    span.linkColor = color
    text.setSpan(span, start, end, flags)
}
