/*
 * Renders one participant tile of a group live stream: a rounded frame holding a video surface, a
 * photo, a snapshot image, name and mic labels, and a more button, inflated once in init and
 * reached through a per-id view cache. Assigning mode runs one of the show helpers to set
 * visibilities, then sets the corner radius. setBigMode stores a layout size that showLivingMain
 * and setAudioVisibility read, so calling it before setting mode changes what the mode shows.
 * setProfile requests member info from GroupLiveService, and its callback feeds setMicMember,
 * which fills in the name and photo. Clicks go to an optional VideoLayoutListener along with the
 * current member, userId and mode.
 */
package com.tencent.wework.audience.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.uitest.RoundedFrameLayout
import com.tencent.wework.uitest.RoundedRelativeLayout
import unnamed.AccountProvider
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.LiveAudienceEngine
import unnamed.LiveVideoEngine
import unnamed.Logger
import unnamed.StringRes
import unnamed.toUtf8StringAlt

class CustomizeCloudVideoView : RoundedRelativeLayout {

    private val tag = "CustomizeCloudVideoView"

    private lateinit var view: View
    private var micMember: GroupliveCgi.MICMember? = null
    private var listener: VideoLayoutListener? = null
    /**
     * The setter ignores empty strings, so once a non-empty id is stored it can be replaced but
     * never cleared.
     */
    var userId = ""
      set(value) {
          if (!TextUtils.isEmpty(value)) {
              field = value
          }
      }
    private var audioOpen = false
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Starts at MODE_IDLE, which has no branch below, so assigning it only shows moreImg and sets
     * 5 dp corners.
     */
    var mode = MODE_IDLE
        set(value) {
            Logger.log(tag, "setMode userId:  $userId    mode: $value")
            // moreImg is made visible first; MODE_USER_INFO, showLivingMain and
            // showLivingWithVideo may hide it again, so the branch decides its final state.
            val callBackView = findCachedView(IdRes.moreImg) as ImageView
            callBackView.visibility = View.VISIBLE

            // The field is stored before the branch runs, so helpers that read mode (the log in
            // showLivingWithVideo, the check in setNameAndPhoto) see the new value.
            field = value
            when {
                (value == MODE_LIVE_VIDEO_FULL) -> {
                    showLivingWithVideo(true, true)
                }
                (value == MODE_LIVE_VIDEO_PARTIAL) -> {
                    showLivingWithVideo(false, true)
                }
                (value == MODE_MAIN_VIDEO) -> {
                    showLivingMain(true)
                }
                (value == MODE_MAIN_PHOTO) -> {
                    showLivingMain(false)
                }
                (value == MODE_USER_INFO) -> {
                    val phoneStatusView = findCachedView(IdRes.userInfoLayout) as LinearLayout
                    phoneStatusView.visibility = View.GONE

                    val bottomPanel = findCachedView(IdRes.smallNameMicMoreLayout) as RelativeLayout
                    bottomPanel.visibility = View.GONE

                    val videoImg = findCachedView(IdRes.moreImg) as ImageView
                    videoImg.visibility = View.GONE
                }
                (value == MODE_SMALL_VIDEO) -> {
                    // SMALL_VIDEO passes isAudio false and gets the video link text; SMALL_PHOTO
                    // gets the audio link text.
                    showLinkedState(false)
                }
                (value == MODE_SMALL_PHOTO) -> {
                    showLinkedState(true)
                }
                (value == MODE_LINKED_VIDEO) -> {
                    showLivingWithVideo(true, false)
                }
                (value == MODE_LINKED_PHOTO) -> {
                    showLivingWithVideo(false, false)
                }
            }

            // Square corners only for MODE_MAIN_VIDEO; every other mode, MODE_IDLE included, gets
            // 5 dp corners. setBigMode also calls setAsBigWindow, so whichever runs last decides
            // the corners.
            setAsBigWindow(value == MODE_MAIN_VIDEO)
        }

    /**
     * Starts as LAYOUT_NORMAL, which is neither SMALL nor BIG: showLivingMain then hides name and
     * mic, and setAudioVisibility shows micImg for users in neither roster.
     */
    private var bigMode = LAYOUT_NORMAL;

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Called from every constructor, so each tile is inflated exactly once.
     */
    fun init() {
        // Fills the parent in both directions; switchParent adds the view without params, so these
        // are the ones used.
        layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // Inflating with this as root attaches the layout and returns this root, so lookups
        // through view and through findCachedView search the same tree.
        view = View.inflate(context, LayoutRes.customize_cloud_video_view, this)
        setBackgroundColor(WwUtil.getColor(ColorRes.videoBackground))
        (findCachedView(IdRes.bigMoreImg) as ImageView).setOnClickListener {
            // Passes micMember, which is null until setMicMember runs; with no listener set the
            // click is dropped.
            listener?.onMoreClick(micMember, this)
        }
        setOnClickListener {
            // A click anywhere on the tile reports the member, userId and current mode.
            listener?.onVideoClick(micMember, userId, mode)
        }
    }

    private fun setAsBigWindow(isMain: Boolean) {
        if (isMain) {
            setCorners(0f, 0f, 0f, 0f)
        } else {
            // 5 dp converted by dp2px, applied to all four corners.
            val round = WwUtil.dp2px(5f).toFloat()
            setCorners(round, round, round, round)
        }
    }

    /**
     * true shows the photo layout and, unless mode is LIVE_VIDEO_PARTIAL or LINKED_PHOTO, the
     * video layout; in those two modes the video layout stays as the mode left it. false makes
     * both INVISIBLE, which keeps their space in the layout.
     */
    fun showCloudVideo(isShow: Boolean) {
        if (isShow) {
            Logger.log(tag, "showCloudVideoView mode: ", mode, userId)

            if (MODE_LIVE_VIDEO_PARTIAL != mode && MODE_LINKED_PHOTO != mode) {
                (findCachedView(IdRes.photoLayout) as RoundedFrameLayout).visibility = View.VISIBLE
                (findCachedView(IdRes.videoLayout) as FrameLayout).visibility = View.VISIBLE
            } else {
                (findCachedView(IdRes.photoLayout) as RoundedFrameLayout).visibility = View.VISIBLE
            }
        } else {
            (findCachedView(IdRes.photoLayout) as RoundedFrameLayout).visibility = View.INVISIBLE
            (findCachedView(IdRes.videoLayout) as FrameLayout).visibility = View.INVISIBLE
        }
    }

    /**
     * With no parent the tile is simply added; under another parent it is removed first, because a
     * view can have only one parent; under the same parent nothing happens and index is ignored. A
     * negative index appends at the end.
     */
    fun switchParent(targetViewGroup: ViewGroup, index: Int) {
        val parentViewGroup = parent as ViewGroup?

        if (parentViewGroup == null) {
            Logger.log(tag,
                    "switchParent2ViewGroup $userId to: $targetViewGroup")
            if (index < 0) {
                targetViewGroup.addView(this)
            } else {
                targetViewGroup.addView(this, index)
            }
        } else if (parentViewGroup !== targetViewGroup) {
            Logger.log(tag,
                    "switchParent2ViewGroup $userId to: $targetViewGroup")
            parentViewGroup.removeView(this)
            if (index < 0) {
                targetViewGroup.addView(this)
            } else {
                targetViewGroup.addView(this, index)
            }
        }
    }

    /**
     * Does nothing while audioOpen is false; otherwise sets the mic-on drawable as the background
     * of both micImg and bigMicImg. audioOpen is set by setAudioVisibility and setBigMode.
     */
    fun refreshMicIcon(layoutMode: Int) {
        val open = audioOpen
        if (!open) {
            return
        }

        val smallLayoutIconViewFullScreen = findCachedView(IdRes.micImg) as ImageView
        val micIconId = DrawableRes.micOnIcon

        run {
            val micIconDrawable: Drawable? = WwUtil.getDrawable(micIconId)
            smallLayoutIconViewFullScreen.background = micIconDrawable
        }

        val smallLayoutMicIconView = findCachedView(IdRes.bigMicImg) as ImageView
        val micIconDrawable: Drawable? = WwUtil.getDrawable(micIconId)
        smallLayoutMicIconView.background = micIconDrawable
    }

    /**
     * Looks the surface up through view on each call rather than through the cache.
     */
    fun getCloudVideoView(): TXCloudVideoView {
        return view.findViewById(IdRes.videoView) as TXCloudVideoView
    }

    /**
     * Returns whatever nameTxt shows now: the self label, the main-user label from setBigMode, or
     * a member name.
     */
    fun getDisplayName(): String {
        val nameView = findCachedView(IdRes.nameTxt) as ConfigurableTextView
        val text = nameView.text
        return text.toString()
    }

    /**
     * The flag is only stored for refreshMicIcon; the visibility here depends on the roster check
     * and bigMode. Users found in either engine lose both mic icons; others hide micImg in
     * LAYOUT_BIG and show it otherwise.
     */
    fun setAudioVisibility(isOpen: Boolean) {
        audioOpen = isOpen

        if (isUserInRoster) {
            (findCachedView(IdRes.micImg) as ImageView).visibility = View.GONE
            (findCachedView(IdRes.bigMicImg) as ImageView).visibility = View.GONE
        } else {
            val micIconDrawable: Drawable? = WwUtil.getDrawable(DrawableRes.micStateIcon)
            if (bigMode == LAYOUT_BIG) {
                val smallLayoutIconView = findCachedView(IdRes.micImg) as ImageView
                smallLayoutIconView.visibility = View.GONE
            } else {
                val smallLayoutIconView = findCachedView(IdRes.micImg) as ImageView
                smallLayoutIconView.visibility = View.VISIBLE
            }
        }
    }

    fun setIVideoLayoutListener(listener: VideoLayoutListener) {
        this.listener = listener
    }

    /**
     * The shown name is the self label when the member id equals the current account's vid, else
     * realName when non-empty, else the profile name. The photo is the profile icon URL, or null
     * if profile or iconurl is missing, which leaves the current photo.
     */
    fun setMicMember(micMember: GroupliveCgi.MICMember) {
        this.micMember = micMember

        var name: String? = null
        if (micMember.profile != null && micMember.profile.name != null) {
            name = micMember.profile.name.toUtf8StringAlt()
        }

        var userName: String? = null
        if (micMember.id == AccountProvider.get().currentVid) {
            val myName = WwUtil.getString(StringRes.selfLabel)
            userName = myName
        } else {
            if (micMember.profile.realName.isNotEmpty()) {
                userName = micMember.profile.realName.toUtf8String()
            } else {
                userName = micMember.profile.name.toUtf8String()
            }
        }

        val userPhoto = this.micMember?.profile?.iconurl?.toUtf8StringAlt()
        setNameAndPhoto(userName, userPhoto)
    }

    /**
     * Creates the map on first use, then calls findViewById once per id and returns the stored
     * view on later calls, so ids must belong to the layout inflated in init and those views must
     * not be replaced.
     */
    fun findCachedView(id: Int): View {
        var hashMap = viewCache
        if (hashMap == null) {
            hashMap = HashMap()
            viewCache = hashMap
        }

        return hashMap.getOrPut(id) {
            findViewById(id)
        }
    }

    /**
     * Stores userId through the setter and, only for livingId above zero, asks GroupLiveService
     * for that user's member info. In this body, including the callback, userId refers to the
     * parameter, not the property.
     */
    fun setProfile(userId: String, livingId: Long) {
        this.userId = userId

        Logger.log(tag, "userId $userId livingId $livingId")

        if (livingId <= 0) {
            return
        }

        val req = GroupliveCgi.GetMICMemberInfoReq()
        req.livingId = livingId
        // The id is sent as its UTF-8 bytes in a one-element array.
        req.sdkUserid = arrayOf(userId.toByteArray())

        GroupLiveService.getGroupLiveService()
                .GetMICMemberInfo(req,
                        object : GroupLiveService.IGetMICMemberInfoRspCallback {
                            override fun onResult(i: Int, i1: Int,
                                                  str: String?, getMICMemberInfoRsp: GroupliveCgi.GetMICMemberInfoRsp?) {
                                // A null response or an empty memberList is ignored, so the tile
                                // keeps its current name and photo.
                                val response =
                                        getMICMemberInfoRsp?.takeIf {
                                            !WwUtil.isEmpty(it.memberList)
                                        }
                                response?.let {
                                    Logger.log(tag, "GetMICMemberInfo: $it")

                                    Logger.log(tag, "$userId ~ $mode ~ ${(findCachedView(IdRes.videoLayout) as FrameLayout).visibility}")

                                    it.memberList?.takeIf { members -> members.isNotEmpty() }?.let { members ->
                                        members[0]?.sdkUserid = userId.toByteArray()
                                        setMicMember(members[0])
                                    }
                                }
                            }
                        })
    }

    /**
     * A null bitmap keeps the image already set, but the snapshot is still shown at full opacity.
     */
    fun setSnapView(snap: Bitmap?) {
        if (snap != null) {
            view.findViewById<ImageView>(IdRes.snapImg).setImageBitmap(snap)
        }
        view.findViewById<ImageView>(IdRes.snapImg).visibility = View.VISIBLE
        view.findViewById<ImageView>(IdRes.snapImg).alpha = 1f
    }

    /**
     * Only exactly 0f hides the snapshot; a value such as 0.01 changes only the alpha and leaves
     * it visible. A fade from 1 to 0 therefore ends hidden until setSnapView shows it again.
     */
    fun setSnapViewAlpha(alpha: Float) {
        view.findViewById<ImageView>(IdRes.snapImg).alpha = alpha

        if (alpha == 0f) {
            view.findViewById<ImageView>(IdRes.snapImg).visibility = View.GONE
        }
    }

    /**
     * True when either LiveAudienceEngine or LiveVideoEngine contains userId; setAudioVisibility
     * hides both mic icons in that case.
     */
    val isUserInRoster: Boolean
        get() = LiveAudienceEngine.getInstance().contains(userId) || LiveVideoEngine.getInstance().contains(userId)

    /**
     * Only VISIBLE counts, so the INVISIBLE state set by showCloudVideo(false) or the photo
     * branches returns false.
     */
    fun isVideoLayoutVisible(): Boolean {
        return (view.findViewById(IdRes.videoLayout) as FrameLayout).visibility == View.VISIBLE
    }

    /**
     * Used by SMALL_VIDEO and SMALL_PHOTO: shows name, more button, link text, photo layout and
     * mask, hides micImg, and leaves the video layout untouched.
     */
    fun showLinkedState(isAudio: Boolean) {
        (findCachedView(IdRes.nameTxt) as ConfigurableTextView).visibility = View.VISIBLE

        (findCachedView(IdRes.micImg) as ImageView).visibility = View.GONE
        (findCachedView(IdRes.moreImg) as ImageView).visibility = View.VISIBLE
        (findCachedView(IdRes.linkStateTxt) as ConfigurableTextView).visibility = View.VISIBLE

        (findCachedView(IdRes.photoLayout) as RoundedFrameLayout).visibility = View.VISIBLE
        (findCachedView(IdRes.maskView)).visibility = View.VISIBLE

        if (isAudio){
            (findCachedView(IdRes.linkStateTxt) as ConfigurableTextView).text = WwUtil.getString(StringRes.audioLinkState)
        } else {
            (findCachedView(IdRes.linkStateTxt) as ConfigurableTextView).text = WwUtil.getString(StringRes.videoLinkState)
        }
    }

    /**
     * Name and mic show only in LAYOUT_SMALL. The video branch removes the photo layout with GONE,
     * while the photo branch keeps the video layout's space with INVISIBLE.
     */
    fun showLivingMain(isVideo: Boolean) {
        Logger.log(tag, "livingMainMode: ", isVideo, bigMode)

        if (bigMode == LAYOUT_SMALL) {
            (findCachedView(IdRes.nameTxt) as ConfigurableTextView).visibility = View.VISIBLE
            (findCachedView(IdRes.micImg) as ImageView).visibility = View.VISIBLE
        } else {
            (findCachedView(IdRes.nameTxt) as ConfigurableTextView).visibility = View.GONE
            (findCachedView(IdRes.micImg) as ImageView).visibility = View.GONE
        }

        (findCachedView(IdRes.moreImg) as ImageView).visibility = View.GONE
        (findCachedView(IdRes.linkStateTxt) as ConfigurableTextView).visibility = View.GONE
        (findCachedView(IdRes.maskView)).visibility = View.GONE
        (findCachedView(IdRes.userInfoLayout) as LinearLayout).visibility = View.GONE
        (findCachedView(IdRes.smallNameMicMoreLayout) as RelativeLayout).visibility = View.VISIBLE
        if (isVideo) {
            (findCachedView(IdRes.photoLayout) as RoundedFrameLayout).visibility = View.GONE
            (findCachedView(IdRes.videoLayout) as FrameLayout).visibility = View.VISIBLE
        } else {
            (findCachedView(IdRes.videoLayout) as FrameLayout).visibility = View.INVISIBLE
            (findCachedView(IdRes.photoLayout) as RoundedFrameLayout).visibility = View.VISIBLE
        }
    }

    /**
     * Shared by the live and linked modes; the photo layout is not touched, and userInfoLayout is
     * shown exactly when there is no video.
     */
    fun showLivingWithVideo(isVideo: Boolean, canCallBack: Boolean) {
        (findCachedView(IdRes.nameTxt) as ConfigurableTextView).visibility = View.VISIBLE
        (findCachedView(IdRes.maskView)).visibility = View.GONE
        // moreImg shows when canCallBack is true or when userId contains the string form of the
        // current vid. This is a substring test: if the vid prints as 42, a userId of u_42
        // matches.
        if (userId.contains(AccountProvider.get().currentVid.toString()) || canCallBack) {
            (findCachedView(IdRes.moreImg) as ImageView).visibility = View.VISIBLE
        } else {
            (findCachedView(IdRes.moreImg) as ImageView).visibility = View.GONE
        }

        // Reapplies the mic icon rule for the current roster state and bigMode.
        setAudioVisibility(audioOpen)

        (findCachedView(IdRes.linkStateTxt) as ConfigurableTextView).visibility = View.GONE

        if (isVideo) {
            (findCachedView(IdRes.videoLayout) as FrameLayout).visibility = View.VISIBLE
            (findCachedView(IdRes.userInfoLayout) as LinearLayout).visibility = View.GONE
        } else {
            (findCachedView(IdRes.videoLayout) as FrameLayout).visibility = View.INVISIBLE
            (findCachedView(IdRes.userInfoLayout) as LinearLayout).visibility = View.VISIBLE
        }

        Logger.log(tag,
                "livingWithVideoMode ~ $mode ~ ${(findCachedView(IdRes.videoLayout) as FrameLayout).visibility}")
    }

    /**
     * A null name leaves both name views as they are. In MODE_MAIN_VIDEO the photo is never
     * updated, and a null photo keeps the current one.
     */
    fun setNameAndPhoto(name: String?, userPhoto: String?) {
        if (name != null) {
            (findCachedView(IdRes.nameTxt) as ConfigurableTextView).text = name
            (findCachedView(IdRes.bigNameTxt) as ConfigurableTextView).text = name // 显示联系人名字
        }

        Logger.log(tag, "setProfile userPhoto: $userPhoto")
        Logger.log(tag, "setProfile userId: $userId  mode: $mode")

        if (MODE_MAIN_VIDEO == mode) {
            return
        }

        if (userPhoto != null) {
            (findCachedView(IdRes.photoImg) as PhotoImageView).setContact(userPhoto)
        }
    }

    fun setLivingId(livingId: Long) {

    }

    /**
     * Stores the size read by showLivingMain and setAudioVisibility and gives LAYOUT_BIG square
     * corners. For the own tile, BIG hides name, panel, mic and more and clears audioOpen, so
     * refreshMicIcon does nothing; other sizes show the main-user label, panel and mic and set
     * audioOpen. For other tiles it switches between the small panel and bigNameMicLayout.
     */
    fun setBigMode(isMine: Boolean, layoutMode: Int) {
        bigMode = layoutMode

        setAsBigWindow(layoutMode == LAYOUT_BIG)
        if (isMine) {
            if (layoutMode == LAYOUT_BIG) {
                (findCachedView(IdRes.nameTxt) as ConfigurableTextView).visibility = View.GONE
                (findCachedView(IdRes.smallNameMicMoreLayout) as RelativeLayout).visibility = View.GONE
                (findCachedView(IdRes.micImg) as ImageView).visibility = View.GONE
                (findCachedView(IdRes.moreImg) as ImageView).visibility = View.GONE

                audioOpen = false
            } else {
                (findCachedView(IdRes.nameTxt) as ConfigurableTextView).text = WwUtil.getString(StringRes.mainUserLabel)
                (findCachedView(IdRes.nameTxt) as ConfigurableTextView).visibility = View.VISIBLE
                (findCachedView(IdRes.smallNameMicMoreLayout) as RelativeLayout).visibility = View.VISIBLE
                (findCachedView(IdRes.micImg) as ImageView).visibility = View.VISIBLE
                audioOpen = true
                // moreImg is only turned on here, never off, so a userId that doesn't match the
                // current vid keeps its earlier state.
                if (this.userId.contains(AccountProvider.get().currentVid.toString())) {
                    (findCachedView(IdRes.moreImg) as ImageView).visibility = View.VISIBLE
                }
            }
        } else {
            if (layoutMode == LAYOUT_BIG) {
                (findCachedView(IdRes.smallNameMicMoreLayout) as RelativeLayout).visibility = View.GONE
                (findCachedView(IdRes.moreImg) as ImageView).visibility = View.GONE
                (findCachedView(IdRes.micImg) as ImageView).visibility = View.GONE
                (findCachedView(IdRes.bigNameMicLayout) as LinearLayout).visibility = View.VISIBLE
            } else {
                (findCachedView(IdRes.smallNameMicMoreLayout) as RelativeLayout).visibility = View.VISIBLE
                (findCachedView(IdRes.moreImg) as ImageView).visibility = View.VISIBLE
                (findCachedView(IdRes.micImg) as ImageView).visibility = View.VISIBLE
                (findCachedView(IdRes.bigNameMicLayout) as LinearLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Subclasses must implement onMoreClick; onVideoClick does nothing unless overridden.
     */
    abstract class VideoLayoutListener {

        /**
         * The second argument is the tile that was clicked.
         */
        abstract fun onMoreClick(micMember: GroupliveCgi.MICMember?, TXCloudVideoView: CustomizeCloudVideoView?);
        open fun onVideoClick(micMember: GroupliveCgi.MICMember?, userId: String?, mode: Int) {

        }
    }

    companion object {

        /**
         * LAYOUT_NORMAL is the private starting value of bigMode; callers pass LAYOUT_SMALL or
         * LAYOUT_BIG to setBigMode.
         */
        private val LAYOUT_NORMAL = 0
        val LAYOUT_SMALL = 1
        val LAYOUT_BIG = 2

        /**
         * Values for mode; each value from 1 to 9 selects one branch in its setter.
         */
        val MODE_IDLE = 0
        val MODE_LIVE_VIDEO_FULL = 1
        val MODE_LIVE_VIDEO_PARTIAL = 2
        val MODE_MAIN_VIDEO = 3
        val MODE_MAIN_PHOTO = 4
        val MODE_SMALL_VIDEO = 5
        val MODE_SMALL_PHOTO = 6
        val MODE_LINKED_VIDEO = 7
        val MODE_LINKED_PHOTO = 8
        /**
         * Private, so other code can get it only through getWatcherClickSource; its branch hides
         * the info layout, the bottom panel and the more button.
         */
        private val MODE_USER_INFO = 9

        /** The mode a click on a watcher of the list reports: the watcher's user info. */
        @JvmStatic
        fun getWatcherClickSource(): Int = MODE_USER_INFO
    }
}
