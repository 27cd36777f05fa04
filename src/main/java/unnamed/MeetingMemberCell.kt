/*
 * Renders one meeting member row: avatar, name, title, company label, tag, divider, mic and camera
 * icons, and an invite or state button. onBindViewHolder fills the fixed parts and then calls
 * updateVisibilities, which picks the action views from showControls and data.joined and ends in
 * updateStateLabel, which reads the member's call state from voipController. Tapping invite for a
 * member who is not a Weixin user asks voipController to invite them and, on success, adds an
 * entry to the shared timestamps map, so the button turns into a status label. areContentsTheSame
 * takes over the old cell's values and refreshes the view only when a tracked field differs. Head
 * and title promises that are not yet resolved refresh the whole cell through updateData once they
 * complete.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.multitalk.controller.meeting.MeetingMemberCtrlActivity
import com.tencent.wework.multitalk.controller.meeting.cells.MeetingCell
import java.util.LinkedHashMap
import org.jdeferred.DoneCallback
import org.jdeferred.Promise

internal open class MeetingMemberCell(
    member: MeetingMemberData,
    var showControls: Boolean,
    val timestamps: LinkedHashMap<Long, Long>? = null,
    private val showMic: Boolean = false,
    var cameraEnabled: Boolean = false,
    var showDivider: Boolean = true
) : MeetingCell<MeetingMemberData>(member) {

    companion object {
        /**
         * Horizontal padding of 12 dp, converted to pixels once and applied to both sides of the
         * state button only while it acts as an enabled invite button.
         */
        private val padding = WwUtil.dip2px(12f)

        @JvmStatic
        fun setStateText(stateView: TextView, vid: Long, state: Int, enabled: Boolean): Boolean {
            // The flags are tested in this order and the first match wins, so a state that passes
            // both isFlagSet(2048) and isFlagSet(256) shows the wait-confirm text.
            val stateText = when {
                state.isFlagSet(2048) -> {
                    WwUtil.getString(StringRes2.stateWaitConfirm)
                }
                state.isFlagSet(256) -> {
                    WwUtil.getString(StringRes2.stateCalling)
                }
                state.isFlagSet(4096) -> {
                    WwUtil.getString(StringRes2.stateWaiting)
                }
                state.isFlagSet(9216) -> {
                    WwUtil.getString(StringRes2.stateNoAnswer)
                }
                state.isFlagSet(512) -> {
                    WwUtil.getString(StringRes2.stateHangUp)
                }
                else -> {
                    null
                }
            }
            // The chosen text is written only if the state also passes isFlagSet(65280), and
            // either enabled is true or the current MeetingSession already has this member.
            if (stateText != null && state.isFlagSet(65280)) {
                if (enabled || MeetingSession.getInstance().hasMember(vid)) {
                    stateView.text = stateText
                    return true
                }
            }
            // A false result leaves the view's text as it was, so the caller has to supply its own
            // fallback text.
            return false
        }
    }

    /**
     * Resolves a color-state-list resource; used for the state button's text color.
     */
    fun getStateColor(stateColor: Int): ColorStateList = WwUtil.getColorStateList(stateColor)

    fun getColor(color: Int): Int = WwUtil.getColor(color)

    /**
     * For another MeetingMemberCell, this compares the listed fields, copies the old cell's
     * showControls, cameraEnabled, showDivider and data into this cell, and calls updateData only
     * if a field differed. It returns true in every such case, so any visible change comes from
     * updateData rather than from a rebind by the list.
     */
    override fun areContentsTheSame(oldItem: BaseCell<*>?): Boolean {
        return if (oldItem is MeetingMemberCell) {
            val changed = (showControls != oldItem.showControls)
                    || (data.status != oldItem.data.status)
                    || (data.state != oldItem.data.state)
                    || (data.joined != oldItem.data.joined)
                    || (data.role != oldItem.data.role)
                    || (showDivider != oldItem.showDivider)
                    || (data.cameraOn != oldItem.data.cameraOn)
                    || (data.micOn != oldItem.data.micOn)
            // The copy comes after the comparison, because the comparison needs this cell's own
            // values before they are overwritten.
            showControls = oldItem.showControls
            cameraEnabled = oldItem.cameraEnabled
            showDivider = oldItem.showDivider
            data = oldItem.data
            if (changed) {
                updateData(data)
            }
            true
        } else {
            // Any other cell type falls back to the base comparison.
            super.areContentsTheSame(oldItem)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutIds2.meetingMemberItem, parent)
    }

    private fun bindInviteClick(holder: ViewCacheHolder) {
        val tvState = holder.itemView.findViewById<ConfigurableTextView>(ViewIds17.stateButton)
        tvState?.setOnClickListener {
            // Weixin users get only toasts: a warning if the contact has not been added, or a
            // confirmation after a successful inviteWeixinMember. No timeout entry is recorded for
            // them.
            if (data.info.vid.isWeixinUserVid()) {
                if (!data.info.vid.isContactAdded()) {
                    ToastUtil2.show(WwUtil.getString(StringRes2.contactNotAdded), 3000)
                } else {
                    if (voipController.inviteWeixinMember(data.info.vid)) {
                        ToastUtil2.show(WwUtil.getString(StringRes2.inviteSent), 3000)
                    }
                }
            } else {
                // For other members, a successful invite records the timeout and redraws the label
                // at once, so the button becomes a pending label without waiting for a rebind.
                if (voipController.inviteMember(data.info.vid)) {
                    // Keeps the invite state shown for 45 seconds
                    timestamps?.addTimeout(data.info.vid, 45_000)
                    updateStateLabel()
                }
            }
        }
    }

    private fun updateMicCameraIcons(holder: ViewCacheHolder) {
        val micIcon = holder.itemView.findViewById<ImageView>(ViewIds17.micIcon)
        val cameraIcon = holder.itemView.findViewById<ImageView>(ViewIds17.cameraIcon)

        // In video mode with cameraEnabled, the mic icon shows only if micOn and the camera icon
        // only if cameraOn; for example, micOn false and cameraOn true shows only the camera. In
        // video mode without cameraEnabled both icons are hidden. Outside video mode the mic
        // follows showMic and the camera is hidden.
        if (voipController.isVideoMode()) {
            if (cameraEnabled) {
                if (data.micOn && data.cameraOn) {
                    micIcon.visibility = View.VISIBLE
                    cameraIcon.visibility = View.VISIBLE
                } else if (data.micOn && !data.cameraOn) {
                    micIcon.visibility = View.VISIBLE
                    cameraIcon.visibility = View.GONE
                } else if (!data.micOn) {
                    micIcon.visibility = View.GONE
                    cameraIcon.visibility = if (data.cameraOn) View.VISIBLE else View.GONE
                }
            } else {
                micIcon.visibility = View.GONE
                cameraIcon.visibility = View.GONE
            }
        } else {
            if (showMic) {
                micIcon.visibility = View.VISIBLE
                cameraIcon.visibility = View.GONE
            } else {
                micIcon.visibility = View.GONE
                cameraIcon.visibility = View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: ViewCacheHolder) {
        // updateVisibilities runs last because updateStateLabel, which it calls, only writes the
        // label when the state button is visible, and that visibility is set in
        // updateVisibilities.
        bindHeadAndTitle(holder)
        holder.itemView.findViewById<ConfigurableTextView>(ViewIds17.tagText)?.text =
            if (data.tagged) {
                WwUtil.getString(StringRes2.memberTag)
            } else {
                ""
            }
        holder.itemView.findViewById<View>(ViewIds17.divider)?.visibility = if (showDivider) View.VISIBLE else View.GONE

        bindInviteClick(holder)
        updateMicCameraIcons(holder)
        // The row click opens member controls only for a joined member while controls are shown.
        // Otherwise the listener is cleared so that one from an earlier bind does not stay on the
        // row.
        if (showControls && data.joined) {
            holder.itemView.setOnClickListener {
                MeetingMemberCtrlActivity.launch(it.context, this.data.info.vid)
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }
        updateVisibilities()
    }

    /**
     * Open so that subclasses can change how the head and title are filled.
     */
    open fun bindHeadAndTitle(holder: ViewCacheHolder) {
        data.headUrl.resolve {
            // A null URL is passed as an empty string together with the default avatar resource.
            holder.itemView.findViewById<PhotoImageView>(ViewIds17.avatar)?.setContact(it ?: "", ResourceIds30.defaultAvatar)
            // When the row itself opens member controls, the avatar has no click of its own. In
            // every other case, tapping the avatar opens the member's profile.
            if (showControls && data.joined) {
                holder.itemView.findViewById<PhotoImageView>(ViewIds17.avatar)?.setOnClickListener(null)
            } else {
                holder.itemView.findViewById<PhotoImageView>(ViewIds17.avatar)?.setOnClickListener {
                    MeetingUtil.openProfileForUser(it.context, this.data)
                }
            }
        }
        // The title goes to NameCallback if the promise is already resolved, otherwise to
        // headCallback, which refreshes the cell later.
        data.title.resolve(NameCallback(holder))
        holder.itemView.findViewById<ConfigurableTextView>(ViewIds17.nameText)?.text = data.displayName
        holder.itemView.findViewById<ConfigurableTextView>(ViewIds17.corpText)?.let { tvCorpLabel ->
            if (data.isExternalWeixinUser()) {
                tvCorpLabel.text = data.corpLabel
                tvCorpLabel.visibility = View.VISIBLE
                tvCorpLabel.setTextColor(WwUtil.getColor(ColorRes19.externalCorpColor))
            } else {
                if (AccountManager.getCorpId() == data.info.corpid) {
                    tvCorpLabel.text = ""
                    tvCorpLabel.visibility = View.GONE
                } else {
                    tvCorpLabel.text = data.corpLabel
                    tvCorpLabel.visibility = View.VISIBLE
                    tvCorpLabel.setTextColor(WwUtil.getColor(ColorRes19.corpColor))
                }
            }
        }
    }

    fun updateVisibilities() {
        // Does nothing while no view holder is attached. The four cases are: controls shown and
        // joined shows the control icon, plus the mark icon if the member is marked; controls
        // shown and not joined shows the state button; no controls and joined hides the whole
        // action layout; no controls and not joined shows the layout with only the state button.
        viewHolder?.let {
            if (showControls) {
                it.itemView.findViewById<LinearLayout>(ViewIds17.actionLayout)?.visibility = View.VISIBLE
                if (data.joined) {
                    it.itemView.findViewById<ImageView>(ViewIds17.controlIcon)?.visibility = View.VISIBLE
                    it.itemView.findViewById<ConfigurableTextView>(ViewIds17.stateButton)?.visibility = View.GONE

                    if (meetingController.isMemberMarked(data.info.vid)) {
                        it.itemView.findViewById<ImageView>(ViewIds17.markIcon)?.visibility = View.VISIBLE
                    } else {
                        it.itemView.findViewById<ImageView>(ViewIds17.markIcon)?.visibility = View.GONE
                    }
                } else {
                    it.itemView.findViewById<ImageView>(ViewIds17.controlIcon)?.visibility = View.GONE
                    it.itemView.findViewById<ConfigurableTextView>(ViewIds17.stateButton)?.visibility = View.VISIBLE

                    it.itemView.findViewById<ImageView>(ViewIds17.markIcon)?.visibility = View.GONE
                }
            } else {
                it.itemView.findViewById<ImageView>(ViewIds17.markIcon)?.visibility = View.GONE
                if (data.joined) {
                    // Only the container is hidden here; the visibility of its child views is left
                    // as the last case set it.
                    it.itemView.findViewById<LinearLayout>(ViewIds17.actionLayout)?.visibility = View.GONE
                } else {
                    it.itemView.findViewById<LinearLayout>(ViewIds17.actionLayout)?.visibility = View.VISIBLE
                    it.itemView.findViewById<ImageView>(ViewIds17.controlIcon)?.visibility = View.GONE
                    it.itemView.findViewById<ConfigurableTextView>(ViewIds17.stateButton)?.visibility = View.VISIBLE
                }
            }
            // The divider is set again here, so calls from outside onBindViewHolder also apply the
            // current showDivider.
            it.itemView.findViewById<View>(ViewIds17.divider)?.visibility = if (!showDivider) {
                View.GONE
            } else {
                View.VISIBLE
            }
            updateStateLabel()
        }
    }

    /**
     * Ignores the delivered value and rebinds the whole cell, which reads the now-resolved
     * promises again.
     */
    private val headCallback = object : DoneCallback<String> {
        override fun onDone(url: String?) {
            updateData(data)
        }
    }

    // A promise that is not resolved yet refreshes the whole cell once it completes
    fun Promise<String, Void, Void>.resolve(doneCallback: DoneCallback<String>) {
        // On an already resolved promise, jdeferred runs the given callback right away, so the
        // view is filled during this bind.
        if (isResolved) {
            done(doneCallback)
        } else {
            done(headCallback)
        }
    }

    /**
     * Holds the holder it was created for and writes the title there. A null or empty value hides
     * the title view instead of showing blank text.
     */
    internal class NameCallback(private val viewHolder: ViewCacheHolder) : DoneCallback<String> {
        override fun onDone(value: String?) {
            if (value.isNullOrEmpty()) {
                viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds17.titleText)?.visibility = View.GONE
            } else {
                viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds17.titleText)?.visibility = View.VISIBLE
                viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds17.titleText)?.text = value?.toString() ?: ""
            }
        }
    }

    fun updateStateLabel() {
        // Acts only when the state button is visible. A member with a timeout entry gets a flat,
        // disabled status label; any other member gets the enabled invite button.
        viewHolder?.let { viewHolder ->
            viewHolder.itemView?.findViewById<ConfigurableTextView>(ViewIds17.stateButton)?.let { stateView ->
                if (stateView.visibility == View.VISIBLE) {
                    val vid = data.info.vid
                    val state = voipController.getMemberState(vid)
                    // A null timestamps map counts as having no entry, so the invite button is
                    // shown.
                    if (timestamps?.containsTimeout(vid) == true) {
                        // enabled is passed as true, so the state text can appear even before the
                        // session lists the member. When no text applies, the generic waiting text
                        // is shown instead.
                        val stateSet = setStateText(stateView, vid, state, true)
                        if (stateSet) {
                            // Once a real state text is shown, the entry is handed to
                            // replaceShortTimeout.
                            timestamps?.replaceShortTimeout(vid)
                        } else {
                            stateView.text = WwUtil.getString(StringRes2.inviteWaiting)
                        }
                        // A transparent background and zero padding make the button read as plain
                        // text. Disabling it keeps taps from sending another invite while one is
                        // pending.
                        stateView.setBackgroundColor(0x00000000)
                        stateView.setPadding(0, 0, 0, 0)
                        stateView.isEnabled = false
                        stateView.setTextColor(getStateColor(ResourceIds30.inviteTextColor))
                    } else {
                        stateView.text = WwUtil.getString(StringRes2.invite)
                        stateView.setBackgroundResource(ResourceIds30.inviteButtonBackground)
                        stateView.setPadding(padding, 0, padding, 0)
                        stateView.isEnabled = true
                        // The disabled color is used only for an external Weixin user whose
                        // contact has not been added, which matches the case where bindInviteClick
                        // just shows a warning.
                        if (!data.isExternalWeixinUser() || vid.isContactAdded()) {
                            stateView.setTextColor(getStateColor(ResourceIds30.inviteTextColor))
                        } else {
                            stateView.setTextColor(getColor(ColorRes19.disabledInviteColor))
                        }
                    }
                }
            }
        }
    }
}
