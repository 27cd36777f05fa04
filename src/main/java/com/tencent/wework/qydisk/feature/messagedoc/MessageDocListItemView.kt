/*
 * Renders one row of the message-document conversation list: a title with an optional coloured
 * suffix, a sub-line with a send-state icon, a date, an unread badge and an avatar. The
 * constructor inflates the layout, binds the views, creates the avatar URL list and then sets up
 * the views, in that order. Optional views (extra text, title icon, photo, photo icon) come from
 * view stubs and are inflated only when a getter is called with layoutAsNeeded true. The avatar
 * setters store defaultAvatarRes and photoUrls and then hand both to the photo view together.
 */
package com.tencent.wework.qydisk.feature.messagedoc

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.MultiPhotoImageView2
import com.tencent.wework.common.views.RedPoint
import com.tencent.wework.msg.model.IConversationListItemView
import unnamed.ColorRes21
import unnamed.DrawableIds
import unnamed.LayoutRes3
import unnamed.MessageListPanelKt
import unnamed.PhotoImageHelper
import unnamed.ResourceIds5
import unnamed.ScaledTextHelper
import unnamed.StringRes3
import unnamed.ViewUtil

open class MessageDocListItemView : RelativeLayout, IConversationListItemView, View.OnLayoutChangeListener {
    /**
     * Assigned with a non-null assertion in findViews, so a layout without sub_text_prefix throws
     * during construction.
     */
    protected lateinit var subTitlePrefix: TextView

    /**
     * Holds the last text given to setSubText.
     */
    private var subText: CharSequence? = ""

    private var mainText: CharSequence? = ""

    private var infoTextView: TextView? = null

    private var extraContainer: View? = null

    private var extraStateIcon: ImageView? = null

    private var extraText: TextView? = null

    private var extraState2Icon: ImageView? = null

    private var extraState1Icon: ImageView? = null

    private var titleIcon: TextView? = null

    /**
     * Only states 1 and 3 select an icon in updateLastMessageIcon; any other value clears it.
     */
    private var lastMessageState: Int = 0

    private var extraStateRes: Int = 0
    private var photoImageIcon: ImageView? = null

    private var photoImageView: MultiPhotoImageView2? = null
    /**
     * Created in initPhotoUrls from the constructor; the photo setters clear and refill this one
     * list rather than replacing it.
     */
    private lateinit var photoUrls: MutableList<String>
    private var defaultAvatarRes: Int = 0
    protected var redPoint: RedPoint? = null
    lateinit var mainTextContainer: View
    lateinit var mainTextView: ConfigurableTextView
    lateinit var subTextView: ConfigurableTextView

    constructor(context: Context) : this(context, null)

    /**
     * The order matters: findViews needs the inflated children, and setupViews reads mainTextView
     * and subTextView, which findViews assigns.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(LayoutInflater.from(context))
        findViews()
        initPhotoUrls(context, null)
        setupViews()
    }

    /**
     * The nullable views stay null when the layout lacks their ids; subTitlePrefix is the one that
     * throws instead.
     */
    open fun findViews() {
        mainTextView = findViewById<ConfigurableTextView>(ResourceIds5.main_text)
        mainTextContainer = findViewById<View>(ResourceIds5.main_text_container)

        subTextView = findViewById<ConfigurableTextView>(ResourceIds5.sub_text)
        infoTextView = findViewById<TextView?>(ResourceIds5.date_text)
        redPoint = findViewById<RedPoint?>(ResourceIds5.redpoint)
        extraContainer = findViewById<View?>(ResourceIds5.iconContainer1)
        extraStateIcon = findViewById<ImageView?>(ResourceIds5.icon1)
        extraState2Icon = findViewById<ImageView?>(ResourceIds5.icon2)
        extraState1Icon = findViewById<ImageView?>(ResourceIds5.icon3)
        subTitlePrefix = findViewById<TextView?>(ResourceIds5.sub_text_prefix)!!
    }

    /**
     * Replaces the alpha byte and keeps the RGB bits. Alpha is clamped to 0..255, so 0.35f gives
     * (0.35 * 255).toInt() = 89 = 0x59, and 0xFF123456 becomes 0x59123456; 1.5f gives 255.
     */
    open fun applyAlpha(color: Int, alpha: Float): Int {
        val a = Math.min(255, Math.max(0, (alpha * 255.0f).toInt()))
        val rgb = color and 0x00FFFFFF
        return a shl 24 or rgb
    }

    /**
     * Uses the resources' getColor(int); any exception returns 0xFFFFFF as it is, without going
     * through applyAlpha.
     */
    open fun getColorWithAlpha(context: Context, @ColorRes colorResId: Int, alpha: Float): Int {
        var c: Int
        try {
            c = context.getResources().getColor(colorResId)
        } catch (e1: Exception) {
            return 0xFFFFFF
        }
        return applyAlpha(c, alpha)
    }

    /**
     * With layoutAsNeeded false this never inflates, so it returns null until the view has been
     * requested once with true. On first inflation the width is capped at 106dp and long text is
     * cut at the end.
     */
    fun getExtraText(layoutAsNeeded: Boolean): TextView? {
        if (extraText == null && layoutAsNeeded) {
            extraText = ViewUtil.findOrInflate(
                this, ResourceIds5.icon_ext_txtview,
                ResourceIds5.icon_ext_txtview_viewstub
            ) as TextView?
            extraText!!.setMaxWidth(WwUtil.dip2px(106f))
            extraText!!.setEllipsize(TextUtils.TruncateAt.END)
        }
        return extraText
    }

    /**
     * Same lazy pattern as getExtraText, with the title-icon stub.
     */
    fun getTitleIcon(layoutAsNeeded: Boolean): TextView? {
        if (titleIcon == null && layoutAsNeeded) {
            titleIcon = ViewUtil.findOrInflate(
                this, ResourceIds5.icon_img,
                ResourceIds5.icon_img_viewstub
            ) as TextView?
        }
        return titleIcon
    }

    /**
     * Unlike the other getters, this inflates through an explicit layout for the multi-photo view.
     */
    fun getPhotoImageView(layoutAsNeeded: Boolean): MultiPhotoImageView2? {
        if (photoImageView == null && layoutAsNeeded) {
            photoImageView = ViewUtil.findOrInflateWithLayout(
                this, ResourceIds5.photoimage,
                ResourceIds5.photoimage_viewstub, LayoutRes3.xqappstyle_multi_photo_imageview
            ) as MultiPhotoImageView2?
        }
        return photoImageView
    }

    fun getPhotoIcon(layoutAsNeeded: Boolean): ImageView? {
        if (photoImageIcon == null && layoutAsNeeded) {
            photoImageIcon = ViewUtil.findOrInflate(this, ResourceIds5.icon, ResourceIds5.icon_viewstub) as ImageView?
        }
        return photoImageIcon
    }

    /**
     * The attrs argument is not read; the constructor passes null for both arguments.
     */
    open fun initPhotoUrls(context: Context?, attrs: AttributeSet?) {
        photoUrls = ArrayList<String>()
    }

    /**
     * Inflates into this view itself; the constructor ignores the returned value.
     */
    open fun inflateLayout(inflater: LayoutInflater): View? {
        inflater.inflate(LayoutRes3.layout_message_doc_list_item, this)
        return null
    }

    /**
     * getPhotoImageView(true) forces the photo stub to inflate during setup. Layout-change
     * listeners are added only for text views whose ellipsize is not MIDDLE, and the sub-text
     * colour is set to 35% alpha.
     */
    open fun setupViews() {
        PhotoImageHelper(getPhotoImageView(true))
        if (mainTextView!!.getEllipsize() !== TextUtils.TruncateAt.MIDDLE) {
            mainTextView!!.addOnLayoutChangeListener(this)
        }
        if (subTextView!!.getEllipsize() !== TextUtils.TruncateAt.MIDDLE) {
            subTextView!!.addOnLayoutChangeListener(this)
        }
        subTextView!!.setTextColor(getColorWithAlpha(getContext(), ColorRes21.sub_text_color, 0.35f))
    }

    /**
     * State 1 shows the sent icon and state 3 the sending icon; anything else passes 0, which
     * removes the left drawable.
     */
    open fun updateLastMessageIcon() {
        var resId: Int = 0
        when (lastMessageState) {
            1 -> resId = DrawableIds.icon_msg_sent
            3 -> resId = DrawableIds.icon_msg_sending
        }
        subTextView!!.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
    }

    /**
     * A null argument leaves that icon untouched; a value of 0 or less hides it; a positive id
     * sets the image only when setVisibleOrGone returns true.
     */
    override fun setExtraState2ResId(resId1: Int?, resId2: Int?) {
        if (resId2 != null) {
            if (ViewUtil.setVisibleOrGone(extraState2Icon, resId2 > 0)) {
                extraState2Icon!!.setImageResource(resId2)
            }
        }
        if (resId1 != null) {
            if (ViewUtil.setVisibleOrGone(extraState1Icon, resId1 > 0)) {
                extraState1Icon!!.setImageResource(resId1)
            }
        }
    }

    /**
     * Needs extraStateIcon to exist; a positive id shows it, otherwise it is gone. The send-state
     * icon is refreshed in either case.
     */
    override fun setExtraStateResId(resId: Int) {
        this.extraStateRes = resId
        if (resId > 0) {
            extraStateIcon!!.setVisibility(View.VISIBLE)
            extraStateIcon!!.setImageResource(extraStateRes)
        } else {
            extraStateIcon!!.setVisibility(GONE)
        }
        this.updateLastMessageIcon()
    }

    override fun setInfoText(text: String?) {
        infoTextView!!.setText(text)
    }

    /**
     * Stores the state and redraws the sub-text icon right away.
     */
    override fun setLastMessageState(messageState: Int) {
        this.lastMessageState = messageState
        this.updateLastMessageIcon()
    }

    /**
     * Forwards with notifyType 1 and no style.
     */
    override fun setMainText(text: CharSequence?, maxWidthAndState: Int, titleColorText: CharSequence?, hasBroadcast: Boolean, textColor: Int) {
        this.setMainText(text, maxWidthAndState, titleColorText, 1, hasBroadcast, textColor, null)
    }

    /**
     * For resId <= 0 the title icon is not inflated; if it never was, the visibility calls receive
     * null.
     */
    open fun setMaintTitleAdditionalIcon(resId: Int) {
        val shouldLoadedView = resId > 0
        ViewUtil.setVisibleOrGone(getTitleIcon(shouldLoadedView), shouldLoadedView)
        if (ViewUtil.isVisible(getTitleIcon(shouldLoadedView))) {
            ScaledTextHelper.setDrawableResAndClear(getTitleIcon(shouldLoadedView), resId, 2)
        }
    }

    /**
     * A null list returns before anything changes, so the previous avatar and default stay in
     * place. Otherwise the list contents are replaced and the mask flag is passed on.
     */
    override fun setPhotoImage(
        urls: List<String>?,
        defaultResId: Int,
        mask: Boolean,
        defaultBroadcast: Boolean
    ) {
        if (urls == null) {
            return
        }
        defaultAvatarRes = defaultResId
        photoUrls.clear()
        photoUrls.addAll(urls)
        setPhotoImage(mask)
    }

    /**
     * The inner getPhotoIcon(true) returns the view that the first call has just made visible.
     */
    open fun setPhotoImageIcon(resId: Int) {
        val shouldLoadView = resId > 0
        if (ViewUtil.setVisibleOrGone(getPhotoIcon(shouldLoadView), shouldLoadView)) {
            getPhotoIcon(true)!!.setImageResource(resId)
        }
    }

    /**
     * The four values are in dp (left, top, right, bottom) and are converted to px; calling this
     * inflates the photo view.
     */
    open fun setPhotoImageMargin(`val`: Int, val2: Int, val3: Int, val4: Int) {
        ViewUtil.setMarginLeft(getPhotoImageView(true), WwUtil.dip2px(`val`.toFloat()))
        ViewUtil.setMarginTop(getPhotoImageView(true), WwUtil.dip2px(val2.toFloat()))
        ViewUtil.setMarginRight(getPhotoImageView(true), WwUtil.dip2px(val3.toFloat()))
        ViewUtil.setMarginBottom(getPhotoImageView(true), WwUtil.dip2px(val4.toFloat()))
    }

    /**
     * Writes the dp-to-px sizes straight into the photo view's existing layout params.
     */
    open fun setPhotoImageSize(width: Int, height: Int) {
        (getPhotoImageView(true)!!.layoutParams as ViewGroup.LayoutParams).width =
            WwUtil.dip2px(width.toFloat())
        (getPhotoImageView(true)!!.layoutParams as ViewGroup.LayoutParams).height =
            WwUtil.dip2px(height.toFloat())
    }

    override fun setPhotoImageUseLoadOptimization(flag: Boolean) {
        MessageListPanelKt.setPhotoImageUseLoadOptimization(this, flag)
    }

    /**
     * Same dp margin order as setPhotoImageMargin, applied to the unread badge.
     */
    open fun setRedPointMargin(`val`: Int, val2: Int, val3: Int, val4: Int) {
        ViewUtil.setMarginLeft(redPoint, WwUtil.dip2px(`val`.toFloat()))
        ViewUtil.setMarginTop(redPoint, WwUtil.dip2px(val2.toFloat()))
        ViewUtil.setMarginRight(redPoint, WwUtil.dip2px(val3.toFloat()))
        ViewUtil.setMarginBottom(redPoint, WwUtil.dip2px(val4.toFloat()))
    }

    /**
     * Conversation id, type and remote id are accepted but not stored by this row.
     */
    override fun setConversationId(cid: Long) {
    }

    override fun setConversationType(type: Int) {
    }

    override fun setRemoteId(remoteId: Long) {
    }

    /**
     * Only the stickied flag picks the background; hasDraft is not read.
     */
    override fun setStickied(stickied: Boolean, hasDraft: Boolean) {
        this.setBackgroundResource(if (stickied) DrawableIds.bg_list_item_stickied else DrawableIds.bg_list_item)
    }

    /**
     * MIDDLE-ellipsized text is set plainly; otherwise the current measured width is passed along,
     * and that width is 0 before the first measure pass.
     */
    open override fun setSubText(text: CharSequence?) {
        this.subText = text
        if (subTextView!!.getEllipsize() === TextUtils.TruncateAt.MIDDLE) {
            subTextView!!.setText(subText)
        } else {
            subTextView!!.setText(subText, subTextView!!.getMeasuredWidth())
        }
    }

    /**
     * A single space gives the compound drawable text to sit beside; an empty string is used when
     * there is no icon.
     */
    override fun setSubTitlePrefixIcon(resId: Int) {
        subTitlePrefix.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
        subTitlePrefix.setText(if (resId > 0) " " else "")
    }

    override fun setUnreadNumber(number: Int) {
        redPoint!!.setUnreadNumber(number)
    }

    /**
     * The title gets the container width minus the suffix width and margin. For example, a 600px
     * container with a 150px suffix and a 12px margin gives 438px. Max width is set only when that
     * exceeds MAX_TEXT_WIDTH. Before the container is measured, txtWidth is 0 and titleWidth can
     * be negative.
     */
    open override fun setMainText(
        title: CharSequence?,
        titleIconRes: Int,
        titleColorText: CharSequence?,
        notifyType: Int,
        hasBroadcast: Boolean,
        titleColorTextColor: Int,
        style: IConversationListItemView.MainTextStyle?
    ) {
        this.mainText = title
        // The suffix view is inflated only when there is suffix text; when there is none, it is
        // hidden only if it already exists.
        val hasTitleSubText = !TextUtils.isEmpty(titleColorText)
        if (hasTitleSubText) {
            ViewUtil.setVisible(getExtraText(true))
        } else {
            ViewUtil.setGone(getExtraText(false))
        }
        mainTextView!!.setCompoundDrawablesWithIntrinsicBounds(0, 0, titleIconRes, 0)

        val txtWidth = mainTextContainer!!.getMeasuredWidth()
        var extraWidth = 0
        if (ViewUtil.isVisible(getExtraText(false))) {
            val et = getExtraText(false)!!
            // With hasBroadcast, the broadcast label is put in front of the coloured suffix text.
            et.setText(TextUtils.concat(if (hasBroadcast) WwUtil.getString(StringRes3.broadcast) else "", titleColorText))
            // A positive value is treated as a colour resource id; otherwise the suffix keeps its
            // current colour.
            if (titleColorTextColor > 0) {
                et.setTextColor(WwUtil.getColor(titleColorTextColor))
            }
            // Measures the suffix against the container's measured specs, so its width is known
            // before the title width is worked out.
            measureChild(et, mainTextContainer!!.getMeasuredWidthAndState(), mainTextContainer!!.getMeasuredHeightAndState())
            extraWidth = et.getMeasuredWidth() + ViewUtil.getMargin(et, 0)
        }
        val titleWidth = txtWidth - extraWidth
        mainTextView!!.setText(mainText, titleWidth)
        if (titleWidth > MAX_TEXT_WIDTH) {
            mainTextView!!.setMaxWidth(titleWidth)
        }
    }

    /**
     * A null URL becomes an empty string, so the list always holds exactly one entry. Masking is
     * always off here.
     */
    override fun setPhotoImage(url: String?, defaultResId: Int) {
        var url: String? = url
        if (url == null) {
            url = ""
        }
        defaultAvatarRes = defaultResId
        photoUrls.clear()
        photoUrls.add(url)
        setPhotoImage(false)
    }

    /**
     * Pushes the stored default, URLs and mask to the photo view, inflating it if needed.
     */
    private fun setPhotoImage(mask: Boolean) {
        getPhotoImageView(true)!!.setDefaultAvataRes(defaultAvatarRes)
        getPhotoImageView(true)!!.setUrls(photoUrls)
        getPhotoImageView(true)!!.setTranslucent(mask)
    }

    /**
     * Listener registered in setupViews; its body is empty.
     */
    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    }

    companion object {
        /**
         * Threshold of 20dp in px, computed once when the companion is initialised.
         */
        val MAX_TEXT_WIDTH: Int = WwUtil.dip2px(20f)
    }
}
