/*
 * Renders a contact's profile card from an inflated layout and routes taps on its parts to one
 * optional ProfileClickListener. Callers push data in through setters, and each setter writes text
 * and visibility straight onto views found by id. The name row is the exception: setGender,
 * setFavorite, setStar and setDeparture only fill a four-slot icon list, and nothing appears until
 * updateNameWithIcons rebuilds the name text from the name property and those slots. setFootText
 * and setCalendarView both finish by calling setFooterContainer, which derives the footer
 * container's visibility and the card's bottom padding from the two footer parts.
 */
package com.tencent.wework.contact.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.controller.CommonShowHeadActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseFrameLayout
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.WaterMaskRelativeLayout

import unnamed.DimenRes
import unnamed.DocIconSpan
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.CrossDeployState
import unnamed.StringUtils
import unnamed.updateLayoutParam

/**
 * @describe 个人资料卡片
 **/
class ContactProfileCardView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : BaseFrameLayout(context, attrs) {
    //部门信息的显示模式（0：隐藏部门，1：显示部门）
    private var unitMode = 0
    /**
     * Kept so the full-size photo screen opened from the avatar receives the latest URL; the click
     * handler reads this field when tapped, not when the handler was created.
     */
    private var photoUrl: String = ""

    // 名字，调用updateNameWithIcons后才会显示
    var name: String = ""
    /**
     * Fixed slots by index: 0 gender, 1 favorite, 2 star, 3 departure. A null slot means no icon.
     * Index order is the order icons follow the name.
     */
    private val iconSpans = ArrayList<ImageSpan?>(4)
    /**
     * Fourteen dp converted to pixels; used only as every side of the watermark Rect.
     */
    private val iconSize = WwUtil.dip2px(14f)
    private val maleIcon =
        DocIconSpan(WwUtil.appContext, DrawableRes.profile_icon_male)
    private val femaleIcon =
        DocIconSpan(WwUtil.appContext, DrawableRes.profile_icon_female)
    private val favoriteIcon =
        DocIconSpan(WwUtil.appContext, DrawableRes.profile_icon_favorite)
    private val starIcon =
        DocIconSpan(WwUtil.appContext, DrawableRes.profile_icon_star)
    private val departureIcon =
        DocIconSpan(WwUtil.appContext, DrawableRes.profile_icon_departure)
    /**
     * Read only inside setUnitName, so setIsOtherCrossDeploy must be called before setUnitName to
     * affect the unit text.
     */
    private var otherCrossDeploy = false
    /**
     * Null until setClickListener is called; every forwarding handler uses a safe call, so taps
     * before then do nothing.
     */
    private var clickListener: ProfileClickListener? = null

    /**
     * Slot 0 starts with the male icon and setGender only ever writes a non-null icon, so the
     * gender slot is never empty and at least one icon is always counted.
     */
    init {
        // 0：性别，1：关注，2：星标，3：离职
        iconSpans.add(0, maleIcon)
        iconSpans.add(1, null)
        iconSpans.add(2, null)
        iconSpans.add(3, null)
    }

    fun setClickListener(listener: ProfileClickListener) {
        clickListener = listener
    }

    interface ProfileClickListener {
        /**
         * @param v 点击的视图
         * @describe 部门点击回调
         **/
        fun onUnitClick(v: View)

        /**
         * @param v 点击的视图
         * @describe 名字点击回调
         **/
        fun onNameClick(v: View)

        /**
         * @param v 点击的视图
         * @describe 自定义名点击回调
         **/
        fun onAliasClick(v: View)

        /**
         * @param v 点击的视图
         * @describe 昵称点击回调
         **/
        fun onNicknameClick(v: View)

        /**
         * @param v 点击的视图
         * @describe 职务点击回调
         **/
        fun onJobClick(v: View)

        /**
         * @param v 点击的视图
         * @describe 头像点击回调
         **/
        fun onPhotoClick(v: View)

        /**
         * @param v 点击的视图
         * @describe 日历入口点击回调
         **/
        fun onCalendarClick(v: View)
    }

    /**
     * @return 有ImageSpan的数量
     * @describe 获取当前非空ImageSpan的数量
     **/
    private val visibleIconCount: Int
        get() {
            // Counts the non-null slots among the four, e.g. gender plus star gives 2, which sizes
            // the placeholder run appended after the name.
            var count = 0
            for (i in 0..3) {
                if (iconSpans[i] != null) count++
            }
            return count
        }

    /**
     * @describe 设置各个View的点击事件
     **/
    override fun bindView() {
        // Each handler looks its view up again instead of using the clicked view, so the callback
        // gets the view named here.
        findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // The unit callback is given the enclosing unit LinearLayout, not the text view
                // that was tapped.
                clickListener?.onUnitClick(findViewById<LinearLayout>(IdRes.contact_profile_unit))
            }
        })
        // This forwarding listener is replaced whenever setPhotoImage runs with clickable set,
        // because a view holds only one click listener.
        findViewById<PhotoImageView>(IdRes.contact_profile_photo)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    clickListener?.onPhotoClick(findViewById<PhotoImageView>(IdRes.contact_profile_photo))
                }
            })
        findViewById<EmojiconTextView>(IdRes.contact_profile_name).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                clickListener?.onNameClick(findViewById<EmojiconTextView>(IdRes.contact_profile_name))
            }
        })
        findViewById<EmojiconTextView>(IdRes.contact_profile_alias).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                clickListener?.onAliasClick(findViewById<EmojiconTextView>(IdRes.contact_profile_alias))
            }
        })
        findViewById<EmojiconTextView>(IdRes.contact_profile_nickname).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                clickListener?.onNicknameClick(findViewById<EmojiconTextView>(IdRes.contact_profile_nickname))
            }
        })
        findViewById<EmojiconTextView>(IdRes.contact_profile_job).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                clickListener?.onJobClick(findViewById<EmojiconTextView>(IdRes.contact_profile_job))
            }
        })
        findViewById<RelativeLayout>(IdRes.calendar_entry).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                clickListener?.onCalendarClick(findViewById<RelativeLayout>(IdRes.calendar_entry))
            }
        })
    }

    /**
     * 布局初始化
     */
    override fun initLayout(inflater: LayoutInflater): View {
        // Attaching to this view (true) means the returned view is this layout, and later
        // findViewById calls search the inflated children.
        return inflater.inflate(
            LayoutRes.contact_profile_card_view,
            this,
            true
        )
    }

    /**
     * @describe 设置外部名字
     **/
    @SuppressLint("SetTextI18n")
    @JvmOverloads
    fun setExternalName(name: String, prefix: String? = null) {
        // A null prefix becomes empty, so the text is just the name.
        findViewById<EmojiconTextView>(IdRes.contact_profile_external_name).text = (prefix ?: "") + name
        // Visibility depends only on the name; with an empty name the line is hidden even if a
        // prefix was given.
        findViewById<EmojiconTextView>(IdRes.contact_profile_external_name).visibility =
            toVisibility(name.isEmpty())
    }

    /**
     * @describe 设置自定义名字
     **/
    fun setAlias(alias: String) {
        findViewById<EmojiconTextView>(IdRes.contact_profile_alias).text = alias
        findViewById<EmojiconTextView>(IdRes.contact_profile_alias).visibility =
            toVisibility(alias.isEmpty())
    }

    /**
     * @describe 自定义文字
     **/
    fun setAdditionalMsg(str: String) {
        findViewById<EmojiconTextView>(IdRes.contact_profile_additional).text = str
        findViewById<EmojiconTextView>(IdRes.contact_profile_additional).visibility =
            toVisibility(str.isEmpty())
    }

    /**
     * @describe 设置底部文字
     **/
    fun setFootText(str: String) {
        findViewById<EmojiconTextView>(IdRes.contact_profile_apply_content).text = str
        // Hides the foot row when the text is empty, then the footer container is recomputed from
        // the new state.
        findViewById<LinearLayout>(IdRes.foot_view).visibility = toVisibility(str.isEmpty())
        setFooterContainer()
    }

    /**
     * @describe 根据底部文字和日历入口的显示情况设置底部容器
     **/
    fun setFooterContainer() {
        // The container is hidden only when both the foot row and the calendar entry are GONE;
        // INVISIBLE on either still counts as showing.
        if (findViewById<LinearLayout>(IdRes.foot_view).visibility == View.GONE
            && findViewById<RelativeLayout>(IdRes.calendar_entry).visibility == View.GONE
        ) {
            findViewById<LinearLayout>(IdRes.footer_container).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(IdRes.footer_container).visibility = View.VISIBLE
        }
        // With no visible footer the card gets a 34 dp bottom padding; with a footer the padding
        // is 0, so the footer sits at the card's bottom edge. Left, top and right padding are
        // kept.
        if (findViewById<LinearLayout>(IdRes.footer_container).visibility != View.VISIBLE
        ) {
            findViewById<WaterMaskRelativeLayout>(IdRes.contact_profile_container).setPadding(
                findViewById<WaterMaskRelativeLayout>(IdRes.contact_profile_container).paddingLeft,
                findViewById<WaterMaskRelativeLayout>(IdRes.contact_profile_container).paddingTop,
                findViewById<WaterMaskRelativeLayout>(IdRes.contact_profile_container).paddingRight,
                WwUtil.dip2px(34f)
            )
        } else {
            findViewById<WaterMaskRelativeLayout>(IdRes.contact_profile_container).setPadding(
                findViewById<WaterMaskRelativeLayout>(IdRes.contact_profile_container).paddingLeft,
                findViewById<WaterMaskRelativeLayout>(IdRes.contact_profile_container).paddingTop,
                findViewById<WaterMaskRelativeLayout>(IdRes.contact_profile_container).paddingRight,
                WwUtil.dip2px(0f)
            )
        }
    }

    /**
     * @describe 职务
     **/
    fun setJob(job: String) {
        findViewById<EmojiconTextView>(IdRes.contact_profile_job).text = job
        findViewById<EmojiconTextView>(IdRes.contact_profile_job).visibility =
            toVisibility(job.isEmpty())
    }

    /**
     * @describe 昵称
     **/
    fun setNickName(nickname: String) {
        findViewById<EmojiconTextView>(IdRes.contact_profile_nickname).text = nickname
        findViewById<EmojiconTextView>(IdRes.contact_profile_nickname).visibility =
            toVisibility(nickname.isEmpty())
    }

    /**
     * @describe 设置头像
     **/
    fun setPhotoImage(url: String) {
        // Uses the default contact photo as placeholder and makes the avatar open the full-size
        // view.
        setPhotoImage(url, DrawableRes.default_contact_photo, true)
    }

    /**
     * @describe 设置部门信息
     **/
    fun setUnitName(unit: String?) {
        // Null or empty hides the unit row and returns early, leaving any earlier unit text on the
        // hidden view.
        if (unit == null || unit.isEmpty()) {
            setUnitMode(0)
            return
        }
        setUnitMode(1)
        // The cross-deploy tag, sized from a dimension resource, is appended after the unit name
        // as a span so both share one text view.
        if (otherCrossDeploy) {
            val spannableString = SpannableStringBuilder(unit)
            spannableString.append(CrossDeployState.createTag(WwUtil.getDimensionPixelSize(DimenRes.cross_deploy_tag_size)))
            findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).text = spannableString
        } else {
            findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).text = unit
        }
    }

    /**
     * @param resId 图标资源
     * @describe 设置部门信息前的图标
     **/
    fun setUnitLeftDrawable(resId: Int) {
        // compoundDrawables is ordered left, top, right, bottom; index 2 keeps the current right
        // icon.
        val drawables = findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).compoundDrawables
        // Top and bottom drawables are set to null here, so any set elsewhere are cleared.
        findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).setCompoundDrawablesWithIntrinsicBounds(
            WwUtil.getDrawable(resId), null, drawables[2], null
        )
    }

    /**
     * @param resId 图标资源
     * @describe 设置部门信息后的图标
     **/
    fun setUnitRightDrawable(resId: Int) {
        val drawables = findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).compoundDrawables
        // Keeps the current left icon (index 0) and replaces only the right one; top and bottom
        // are cleared.
        findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).setCompoundDrawablesWithIntrinsicBounds(
            drawables[0], null, WwUtil.getDrawable(resId), null
        )
    }

    /**
     * @describe 设置部门信息点击图标的显示与隐藏
     **/
    fun setUnitArrowVisibility(isShow: Boolean) {
        findViewById<ImageView>(IdRes.contact_profile_unit_arrow).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * @param mode 显示的模式，0为不显示部门，1为显示部门
     * @describe 设置部门信息显示与隐藏的模式
     **/
    fun setUnitMode(mode: Int) {
        // unitMode starts at 0, so a first call with 0 returns here and leaves the unit row as the
        // layout inflated it. Values other than 0 and 1 are stored but change no view.
        if (mode == unitMode) return
        unitMode = mode
        when (mode) {
            0 -> hideUnit()
            1 -> showUnit()
        }
    }

    /**
     * @describe 隐藏部门信息
     **/
    fun hideUnit() {
        // Besides hiding the row, moves the info block from below the photo to vertically centred;
        // -1 is RelativeLayout.TRUE for a verb rule.
        findViewById<LinearLayout>(IdRes.contact_profile_unit).visibility = View.GONE
        (findViewById<LinearLayout>(IdRes.contact_profile_info).layoutParams as RelativeLayout.LayoutParams).removeRule(
            RelativeLayout.BELOW
        )
        (findViewById<LinearLayout>(IdRes.contact_profile_info).layoutParams as RelativeLayout.LayoutParams)
            .addRule(RelativeLayout.CENTER_VERTICAL, -1)
    }

    /**
     * @describe 显示部门信息
     **/
    fun showUnit() {
        // Reverses hideUnit: drops vertical centring and anchors the info block below the photo.
        findViewById<LinearLayout>(IdRes.contact_profile_unit).visibility = View.VISIBLE
        (findViewById<LinearLayout>(IdRes.contact_profile_info).layoutParams as RelativeLayout.LayoutParams).removeRule(
            RelativeLayout.CENTER_VERTICAL
        )
        (findViewById<LinearLayout>(IdRes.contact_profile_info).layoutParams as RelativeLayout.LayoutParams)
            .addRule(RelativeLayout.BELOW, IdRes.contact_profile_photo)
    }

    /**
     * @describe 设置个人基本信息各个View的长按事件
     **/
    fun setAllTextOnLongClickListener(listener: OnLongClickListener) {
        findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).setOnLongClickListener(listener)
        findViewById<EmojiconTextView>(IdRes.contact_profile_name).setOnLongClickListener(listener)
        findViewById<EmojiconTextView>(IdRes.contact_profile_alias).setOnLongClickListener(listener)
        findViewById<EmojiconTextView>(IdRes.contact_profile_nickname).setOnLongClickListener(listener)
        findViewById<EmojiconTextView>(IdRes.contact_profile_job).setOnLongClickListener(listener)
    }

    /**
     * @describe 设置头像，可点击时点击查看大图
     **/
    fun setPhotoImage(url: String, defaultResId: Int, clickable: Boolean) {
        Logger.log(4, "ContactProfileCardView", "setPhotoImage, url = $url")
        // Stored before the listener is set so the handler, which reads the field at tap time,
        // opens the current URL.
        photoUrl = url
        findViewById<PhotoImageView>(IdRes.contact_profile_photo)
            .setContact(url, defaultResId)
        if (clickable) {
            // Replaces the bindView listener, so onPhotoClick is not delivered while this one is
            // set. With clickable false the existing listener stays as it was.
            findViewById<PhotoImageView>(IdRes.contact_profile_photo)
                .setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        // Opens the full-size head screen with the popup animation flag and the
                        // stored photo URL as extras.
                        val intent = Intent(context, CommonShowHeadActivity::class.java)
                        intent.putExtra("popupAnimation", true)
                        intent.putExtra(
                            "extra_key_head_url",
                            photoUrl
                        )
                        context.startActivity(intent)
                    }
                })
        }
    }

    /**
     * @describe 设置头像状态
     **/
    fun setPhotoImageState(state: Int) {
        findViewById<PhotoImageView>(IdRes.contact_profile_photo).setImageStatus(state)
    }

    /**
     * @describe Icon标识初始化
     **/
    fun updateNameWithIcons() {
        // The name property must be set before this call, and icon setters have no visible effect
        // until it runs again.
        val nameLength = name.length
        val iconNum = visibleIconCount
        // The spans below assume the appended run holds one character per non-null slot, each
        // replaced by one icon.
        val text = SpannableStringBuilder(name + StringUtils.carriageReturns(iconNum))
        var currPos = nameLength
        // Walks slots in index order and assigns the next placeholder to each non-null one.
        // Example: name "Ann" with gender and star gives a length of 5; gender covers [3,4) and
        // star [4,5), while the null favorite slot takes no position.
        for (j in 0..3) {
            if (iconSpans[j] != null) {
                text.setSpan(iconSpans[j], currPos, currPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                currPos++
            }
        }
        // Replaces the whole name text, so text set on this view by other means is overwritten.
        findViewById<EmojiconTextView>(IdRes.contact_profile_name).text = text
    }

    /**
     * @param seq 添加水印
     **/
    fun setWaterMask(seq: Array<Array<CharSequence?>>) {
        // Passes a Rect whose four fields all equal iconSize, in pixels.
        val location = Rect(iconSize, iconSize, iconSize, iconSize)
        findViewById<WaterMaskRelativeLayout>(IdRes.contact_profile_container).setTextWaterMaskSeq(
            seq,
            location
        )
    }

    /**
     * @param isFavorite 是否加入关注标识
     **/
    fun setFavorite(isFavorite: Boolean) {
        // Only updates the slot; call updateNameWithIcons to redraw the name.
        iconSpans[1] = if (isFavorite) favoriteIcon else null
    }

    /**
     * @param isFemale 性别, true为女性，false为男性
     **/
    fun setGender(isFemale: Boolean) {
        // Slot 0 always holds one of the two gender icons, never null.
        iconSpans[0] = if (isFemale) femaleIcon else maleIcon
    }

    /**
     * @param isStar 设置是否为星标标识
     **/
    fun setStar(isStar: Boolean) {
        iconSpans[2] = if (isStar) starIcon else null
    }

    /**
     * 设置是否显示日历入口
     */
    fun setCalendarView(visible: Boolean) {
        if (visible) {
            findViewById<View>(IdRes.calendar_divider).visibility = View.VISIBLE
            findViewById<RelativeLayout>(IdRes.calendar_entry).visibility =
                View.VISIBLE
        } else {
            findViewById<View>(IdRes.calendar_divider).visibility = View.GONE
            findViewById<RelativeLayout>(IdRes.calendar_entry).visibility =
                View.GONE
        }
        setFooterContainer()
    }

    /**
     * @param isDepart 是否已离职
     **/
    fun setDeparture(isDepart: Boolean) {
        // Besides the icon slot, fades the avatar to 60% opacity while departed and restores full
        // opacity otherwise; the icon still needs updateNameWithIcons to appear.
        if (isDepart) {
            iconSpans[3] = departureIcon
            findViewById<PhotoImageView>(IdRes.contact_profile_photo).alpha = 0.6f
        } else {
            iconSpans[3] = null
            findViewById<PhotoImageView>(IdRes.contact_profile_photo).alpha = 1.0f
        }
    }

    /**
     * @param testSize 字体大小
     * @param testColor 字体颜色
     * @describe 设置单位信息的样式
     **/
    fun setUnitNameStyle(testSize: Float, testColor: Int) {
        findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).textSize = testSize
        findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).setTextColor(testColor)
    }

    /**
     * @param isOtherCrossDeploy 设置是否为跨部署
     **/
    fun setIsOtherCrossDeploy(isOtherCrossDeploy: Boolean) {
        // Does not rewrite existing unit text; the next setUnitName applies it.
        otherCrossDeploy = isOtherCrossDeploy
    }

    /**
     * @param top 信息区域的上边距(dp)
     * @describe 设置头像和名字之间的margin
     **/
    fun setTitlePhotoMargin(top: Int) {
        findViewById<LinearLayout>(IdRes.contact_profile_info).updateLayoutParam<ViewGroup.MarginLayoutParams> {
            // The argument is in dp and converted to pixels; only the top margin of the info block
            // changes.
            topMargin = WwUtil.dip2px(top.toFloat())
        }
    }

    /**
     * 打印字符串
     */
    override fun toString(): String {
        // Builds a one-line summary of the shown texts and the stored URL. Any Throwable while
        // reading the views is logged and yields an empty string instead of propagating.
        return try {
            ("[unit: " + findViewById<EmojiconTextView>(IdRes.contact_profile_unit_text).text + ", "
                    + "title: " + findViewById<EmojiconTextView>(IdRes.contact_profile_name).text + ", "
                    + "alias: " + findViewById<EmojiconTextView>(IdRes.contact_profile_alias).text + ", "
                    + "nickname: " + findViewById<EmojiconTextView>(IdRes.contact_profile_nickname).text + ", "
                    + "image url: " + photoUrl + ", "
                    + "job: " + findViewById<EmojiconTextView>(IdRes.contact_profile_job).text + "]")
        } catch (e: Throwable) {
            Logger.log(4, "ContactProfileCardView", "toString failed")
            ""
        }
    }

    /**
     * True means hide: callers pass isEmpty(), so empty text gives GONE and any other text gives
     * VISIBLE.
     */
    fun toVisibility(value: Boolean) = if (value) View.GONE else View.VISIBLE
}
