/*
 * Collects optional settings for a contact profile card view, along with the general size,
 * spacing, visibility and click settings it hands to ViewConfigData. Every field starts null and
 * can be filled through the constructor, direct field access or the Java-style setters. When
 * onTargetChanged runs, the base settings are applied first, then each non-null field is pushed to
 * the target view in a fixed order, ending with the name icon update and the listeners. A field
 * left null keeps whatever the view already shows.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import com.tencent.wework.contact.views.ContactProfileCardView
import com.tencent.wework.foundation.model.pb.Common

/**
 * [ContactProfileCardView] 配置项
 *
 *@param photoImage 头像
 *@param star 是否显示星标
 *@param photoImageState 头像状态
 *@param gender 用户性别
 *@param allTextOnLongClickListener 所有文字的长按监听
 *@param clickListener 点击监听
 *@param name 用户名字
 *@param isOtherCrossDeploy 是否为其他跨部署用户
 *@param unitArrowVisibility 企业是否显示箭头
 *@param favorite 是否已关注
 *@param nickName 用户的昵称
 *@param unitName 用户企业
 *@param govUnitInfo 未使用
 *@param unitNameSize 用户企业文字大小，与 unitNameStyleColor 同时设置时生效
 *@param leftDrawable 用户企业左侧图标
 *@param rightDrawable 用户企业右侧图标
 *@param departure 用户是否已离职
 *@param job 职位
 *@param externalName 外部名字
 *@param externalNameTag 外部名字的标签
 *@param alias 别名
 *@param additionalMsg 附加信息
 *@param footText 底部文字
 *@param waterMask 水印文字
 *@param calendarView 是否显示日历View
 *@param titlePhotoMargin 标题头像的间距
 */
class ContactProfileCardParams(
    var photoImage: String? = null,
    var star: Boolean? = null,
    @JvmField var photoImageState: Int? = null,
    @JvmField var gender: Boolean? = null,
    @JvmField var allTextOnLongClickListener: View.OnLongClickListener? = null,
    @Suppress("UNUSED_PARAMETER") longClickListener: View.OnLongClickListener? = null,
    @JvmField var clickListener: ContactProfileCardView.ProfileClickListener? = null,
    var name: String? = null,
    var isOtherCrossDeploy: Boolean? = null,
    @JvmField var unitArrowVisibility: Boolean? = null,
    @JvmField var favorite: Boolean? = null,
    @JvmField var nickName: String? = null,
    @JvmField var unitName: String? = null,
    @Suppress("UNUSED_PARAMETER") govUnitInfo: Common.GovUnitInfo? = null,
    @JvmField var unitNameSize: Float? = null,
    @JvmField var unitNameStyleColor: Int? = null,
    var leftDrawable: Int? = null,
    var rightDrawable: Int? = null,
    @JvmField var departure: Boolean? = null,
    @JvmField var job: String? = null,
    @JvmField var externalName: String? = null,
    @JvmField var externalNameTag: String? = null,
    @JvmField var alias: String? = null,
    @JvmField var additionalMsg: String? = null,
    @JvmField var footText: String? = null,
    var waterMask: Array<Array<CharSequence?>>? = null,
    @JvmField var calendarView: Boolean? = null,
    var titlePhotoMargin: Int? = null,
    minWidth: Int? = null,
    minHeight: Int? = null,
    padding: Rect? = null,
    margin: Rect? = null,
    width: Int? = null,
    height: Int? = null,
    visibility: Int? = null,
    onClickListener: View.OnClickListener? = null
) : ViewConfigData<ContactProfileCardView>(
    minWidth = minWidth,
    minHeight = minHeight,
    padding = padding,
    margin = margin,
    width = width,
    height = height,
    visible = visibility,
    onClickListener = onClickListener
) {
    fun setGovUnitInfo(@Suppress("UNUSED_PARAMETER") info: Common.GovUnitInfo?) {}

    // The Java-style setters its builders call (the properties above are fields, so these stand beside them).
    fun setPhotoImageState(value: Int?) { photoImageState = value }
    // Each setter only stores the value; the view changes when onTargetChanged next runs for a
    // target.
    fun setGender(value: Boolean?) { gender = value }
    fun setAllTextOnLongClickListener(value: View.OnLongClickListener?) { allTextOnLongClickListener = value }
    fun setClickListener(value: ContactProfileCardView.ProfileClickListener?) { clickListener = value }
    fun setUnitArrowVisibility(value: Boolean?) { unitArrowVisibility = value }
    fun setFavorite(value: Boolean?) { favorite = value }
    fun setNickName(value: String?) { nickName = value }
    fun setUnitName(value: String?) { unitName = value }
    fun setUnitNameSize(value: Float?) { unitNameSize = value }
    fun setUnitNameStyleColor(value: Int?) { unitNameStyleColor = value }
    fun setDeparture(value: Boolean?) { departure = value }
    fun setJob(value: String?) { job = value }
    fun setExternalName(value: String?) { externalName = value }
    fun setExternalNameTag(value: String?) { externalNameTag = value }
    fun setAlias(value: String?) { alias = value }
    fun setAdditionalMsg(value: String?) { additionalMsg = value }
    fun setFootText(value: String?) { footText = value }
    fun setCalendarView(value: Boolean?) { calendarView = value }
    // The drawable setters are named after the view methods, not the fields: setUnitLeftDrawable
    // fills leftDrawable and setUnitRightDrawable fills rightDrawable.
    fun setUnitLeftDrawable(value: Int?) { leftDrawable = value }
    fun setUnitRightDrawable(value: Int?) { rightDrawable = value }
    fun setIsOtherCrossDeploy(value: Boolean?) { isOtherCrossDeploy = value }
    
    override fun onTargetChanged(target: ContactProfileCardView) {
        // Base settings go first, so the card-specific calls below run on a view whose size,
        // padding, margin, visibility and click listener are already set.
        super.onTargetChanged(target)
        target.apply {
            // Focusability in touch mode is set before requestFocus, since a view that is not
            // focusable in touch mode will not take focus while the device is in touch mode.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // The ?.also pattern calls a setter only for non-null values, so null means leave
            // unchanged rather than clear; star = false is applied, star = null is skipped.
            photoImage?.also(::setPhotoImage)
            star?.also(::setStar)
            photoImageState?.also(::setPhotoImageState)
            gender?.also(::setGender)
            isOtherCrossDeploy?.also(::setIsOtherCrossDeploy)
            unitArrowVisibility?.also(::setUnitArrowVisibility)
            favorite?.also(::setFavorite)
            // Qualified with this@ because inside apply a bare name resolves to the target's own
            // name property.
            this@ContactProfileCardParams.name?.also { name = it }
            nickName?.also(::setNickName)
            unitName?.also(::setUnitName)
            // Style is applied only when both size and color are set; unitNameSize = 14f with
            // unitNameStyleColor = null changes nothing.
            unitNameSize?.also { size ->
                unitNameStyleColor?.also { color ->
                    setUnitNameStyle(size, color)
                }
            }
            leftDrawable?.also(::setUnitLeftDrawable)
            rightDrawable?.also(::setUnitRightDrawable)
            departure?.also(::setDeparture)
            job?.also(::setJob)
            // The tag is only applied together with externalName and may be passed as null; a tag
            // without a name is dropped.
            externalName?.also { setExternalName(it, externalNameTag) }
            alias?.also(::setAlias)
            additionalMsg?.also(::setAdditionalMsg)
            footText?.also(::setFootText)
            waterMask?.also(::setWaterMask)
            calendarView?.also(::setCalendarView)
            // Runs after every earlier setter in this block, including the name, unit and drawable
            // ones, and only when a name was given.
            this@ContactProfileCardParams.name?.also { updateNameWithIcons() }
            titlePhotoMargin?.also(::setTitlePhotoMargin)
            // Listeners are attached last, after all content is set.
            allTextOnLongClickListener?.also(::setAllTextOnLongClickListener)
            clickListener?.also(::setClickListener)
        }
    }
}
