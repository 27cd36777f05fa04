/*
 * Fills a call info panel with the meeting topic, a host label, the begin time and a count of
 * other members, all read from the voip SDK api. onViewUpdated stores the panel's root view and
 * onVoipEvent reacts to member, timing, start and room events; both end in refresh, which looks up
 * each text view by id and skips any that is missing. The member count text is cached across
 * refreshes and stops changing once the meetingEnded flag check passes. Outside release builds the
 * topic also gets a listener that recolors it on every seventh tap.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.data.VoipEvent

class VoipInfoPresenter(private val api: AbstractVoipSdkApi) : ViewEventListener<View> {
    companion object {
        val colorBlue = Color.parseColor("#3371AE")
        val colorGreen = Color.parseColor("#14CB00")
        /**
         * Kept in the companion, so taps on every topic view of every presenter add to one counter
         * that is never reset.
         */
        var clickCount = 0
    }

    // Tints the topic text on every 7th click
    private class ClickColorListener(val textView: TextView, val presenter: VoipInfoPresenter) : View.OnClickListener {
        override fun onClick(view: View) {
            clickCount += 1
            // Taps 1 to 6 do nothing, tap 7 recolors, then 14, 21 and so on.
            if (clickCount % 7 != 0) {
                return
            }
            // The first color is used only when both debug tint checks on the api return true;
            // otherwise the second.
            if (presenter.api.isDebugTintEnabled() && presenter.api.isDebugTintAvailable()) {
                textView.setTextColor(colorBlue)
            } else {
                textView.setTextColor(colorGreen)
            }
        }
    }

    private var hostView: View? = null
    private var cachedText: String? = null

    /**
     * Walks up from attachedView's parent through each ancestor; the view itself is not compared,
     * so passing the same view twice returns false.
     */
    private fun containsView(rootView: View, attachedView: View): Boolean {
        var rootViewParent = attachedView.parent
        while (rootViewParent != null) {
            if (rootView == rootViewParent) {
                return true
            }
            rootViewParent = rootViewParent.parent
        }
        return false
    }

    /**
     * True only when the host view sits inside the current call fragment's view and that
     * fragment's class is the active call.
     */
    private fun isMeetingFragmentActive(): Boolean {
        if (hostView == null) {
            return false
        }
        // A host context that is not a VoipCallActivity, or a fragment without a view, throws here
        // and is reported as false.
        try {
            val voipCallActivity: VoipCallActivity = hostView!!.context as VoipCallActivity
            val callFragment = voipCallActivity.currentFragment
            val containsView = containsView(callFragment.asFragment().requireView(), hostView!!)
            val isActive = containsView && voipCallActivity.fragmentHolder.isActiveCall(callFragment.javaClass)
            if (isActive) {
                return true
            }
        } catch (err: Throwable) {
            return false
        }
        return false
    }

    /**
     * Same checks as isMeetingFragmentActive, except the fragment only has to be held by the
     * fragment holder rather than be active.
     */
    private fun isMeetingFragmentAttached(): Boolean {
        if (hostView == null) {
            return false
        }
        try {
            val voipCallActivity: VoipCallActivity = hostView!!.context as VoipCallActivity
            val callFragment = voipCallActivity.currentFragment
            val containsView = containsView(callFragment.asFragment().requireView(), hostView!!)
            val isAttached = containsView && voipCallActivity.fragmentHolder.hasFragment(callFragment.javaClass)
            if (isAttached) {
                return true
            }
        } catch (err: Throwable) {
            return false
        }
        return false
    }

    private fun findTextView(id: Int): TextView? {
        val rootView = hostView ?: return null
        return rootView.findViewById<TextView>(id)
    }

    fun refresh() {
        // With no view attached there is nothing to fill, so every section is skipped.
        if (hostView == null) {
            return
        }

        // topic
        run {
            val textView = findTextView(ViewIds17.topicText) ?: return@run
            textView.text = api.meetingTheme
            // The tap listener is attached only outside release builds, with the click sound
            // turned off.
            if (!AppConfig.isReleaseBuild) {
                textView.setSoundEffectsEnabled(false)
                textView.setOnClickListener(ClickColorListener(textView, this))
            }
        }

        val flags = api.callFlags
        val meetingEnded = BitFlags.hasFlag(flags, 61456)

        val AllowAddMember = BitFlags.hasFlag(flags, 4)

        val hostRef: MemberRef? = api.hostRef
        // Kept outside the run block because the member counter below checks whether the host
        // label ended up with text.
        val hostTextView = findTextView(ViewIds17.hostText)
        run {
            val textView = hostTextView ?: return@run

            if (hostRef == null) {
                return@run
            }
            val highlightColor =
                (if (MeetingUtil.isExternalWeixinUser(hostRef)) ColorRes19.externalUserHighlight else ColorRes19.defaultHighlight)
            // In meeting mode the active label is used when the call fragment is active or
            // attached, else the plain label; outside it, a member limit of 0, flag 4 or an active
            // fragment gives the plain label and the restricted label is the remaining case. The
            // corp label and chosen color go along in every case.
            if (AppConfig.isMeetingMode) {
                if (isMeetingFragmentActive() || isMeetingFragmentAttached()) {
                    textView.text = MeetingUtil.highlightLastMatchWithColor(
                        WwUtil.formatString(StringRes2.hostNameActiveLabel, hostRef.fullName),
                        hostRef.corpLabel,
                        highlightColor
                    )
                } else {
                    textView.text = MeetingUtil.highlightLastMatchWithColor(
                        WwUtil.formatString(StringRes2.hostNameLabel, hostRef.fullName),
                        hostRef.corpLabel,
                        highlightColor
                    )
                }
            } else {
                if (api.memberLimit == 0) {
                    textView.text = MeetingUtil.highlightLastMatchWithColor(
                        WwUtil.formatString(StringRes2.hostNameLabel, hostRef.fullName),
                        hostRef.corpLabel,
                        highlightColor
                    )
                } else {
                    if (AllowAddMember || isMeetingFragmentActive()) {
                        textView.text = MeetingUtil.highlightLastMatchWithColor(
                            WwUtil.formatString(StringRes2.hostNameLabel, hostRef.fullName),
                            hostRef.corpLabel,
                            highlightColor
                        )
                    } else {
                        textView.text = MeetingUtil.highlightLastMatchWithColor(
                            WwUtil.formatString(StringRes2.hostNameRestrictedLabel, hostRef.fullName),
                            hostRef.corpLabel,
                            highlightColor
                        )
                    }
                }
            }
        }

        // meeting begin time
        run {
            val durationView = findTextView(ViewIds17.beginTimeText) ?: return@run
            // The line is shown only when a creation time exists and the begin time is positive;
            // otherwise it is hidden.
            if (api.hasCreationTime()) {
                val beginTime = api.meetingBeginTime
                if (beginTime > 0) {
                    // beginTime is multiplied by 1000 before formatting, so 5 becomes 5000.
                    durationView.text = WwUtil.getString(StringRes2.beginTimePrefix) + DateFormatter.formatTime(beginTime * 1000L)
                    durationView.visibility = View.VISIBLE
                } else {
                    durationView.visibility = View.GONE
                }
            } else {
                durationView.visibility = View.GONE
            }
        }

        // member counter
        run {
            val textView = findTextView(ViewIds17.memberCountText) ?: return@run
            // The text is rebuilt unless the meeting has ended and a text is already cached, so
            // after the end the last count keeps showing.
            if (cachedText == null || !meetingEnded) {
                val memberCount: Int
                // Meeting mode and a nonzero member limit both use meetingMemberCount; only a
                // limit of 0 outside meeting mode uses activeMemberCount.
                if (AppConfig.isMeetingMode) {
                    memberCount = api.meetingMemberCount
                } else if (api.memberLimit == 0) {
                    memberCount = api.activeMemberCount
                } else {
                    memberCount = api.meetingMemberCount
                }

                // the count never goes below zero
                var apartUserCount = memberCount - 1
                // For example 5 members give 4, while 0 members give -1, which is raised to 0.
                if (apartUserCount < 0) {
                    apartUserCount = 0
                }

                // Relies on the host section above having run in this same refresh, so the
                // with-host wording matches a visible host name.
                if (hostTextView != null && !hostTextView.text.isNullOrBlank()) {
                    cachedText = WwUtil.formatString(StringRes2.othersCountWithHostLabel, apartUserCount)
                } else {
                    cachedText = WwUtil.formatString(StringRes2.othersCountLabel, apartUserCount)
                }
            }
            textView.text = cachedText
        }
    }

    override fun onVoipEvent(event: VoipEvent) {
        // STATE_ROOM_SET is checked by membership, the other three by equality; every other event
        // is ignored.
        if (VoipEvent.STATE_MEMBER_CHANGE == event
            || VoipEvent.STATE_MEETING_TIME_READY == event
            || VoipEvent.STATE_MEETING_START == event
            || VoipEvent.STATE_ROOM_SET.contains(event)) {
            refresh()
        }
    }

    override fun onViewUpdated(view: View?) {
        // A null view is stored too, which makes later refreshes no-ops until a view arrives.
        hostView = view

        refresh()
    }
}
