/*
 * Binds one calendar search result into a row view. It dims past items, highlights keyword matches
 * in the title, fills a match line whose label depends on the match type, tints a colour dot and
 * chooses which of the start, end and all-day time views show. setDataIntoView is the entry point,
 * and it records the item in boundItem so that a creator name delivered later through
 * NameResultCallback is applied only while the row still shows that item. Every constructor calls
 * initView, which inflates the row layout into this view, and all child lookups then go through
 * findViewCached, which remembers findViewById results by id.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.WwUser
import com.tencent.weworklocal.foundation.model.BaseUser
import unnamed.AccountProvider
import unnamed.CalEventHelper
import unnamed.CalendarSearchItemData
import unnamed.ColorIds
import unnamed.ConversationManager
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.StringIds
import unnamed.StringUtils
import unnamed.StyleIds
import unnamed.ViewIds

class CalendarSearchItemLayout : RelativeLayout {
    /**
     * Created on first lookup; maps a view id to the child found for it. Only non-null results are
     * stored, so an id absent from the layout is searched again on every call.
     */
    private var viewCache: HashMap<Int, View>? = null

    /** The item most recently bound to this row. */
    private var boundItem: CalendarSearchItemData? = null

    /**
     * Class constructor specifying the [Context].
     *
     * @param context The context.
     */
    constructor(context: Context?) : super(context) {
        initView()
    }

    /**
     * Class constructor specifying the [Context] and attributes.
     *
     * @param context The context.
     * @param attrs Attributes from the XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    /**
     * Class constructor specifying the [Context], attributes, and a default style.
     *
     * @param context The context.
     * @param attrs Attributes from the XML.
     * @param defStyle The default style.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        initView()
    }

    /**
     * Class constructor specifying the [Context] and attributes and style resources.
     *
     * @param context The context.
     * @param attrs Attributes from the XML.
     * @param defStyleAttr The default style attribute.
     * @param defStyleRes The default style resource.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    /**
     * Inflates the row layout with this view as its parent, so the children become direct children
     * of this RelativeLayout and findViewById can reach them.
     */
    fun initView() {
        // Full parent width and content height; a parent that later assigns its own layout params
        // replaces these.
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        inflate(context, LayoutIds.calendarSearchItem, this)
        setBackgroundColor(WwUtil.getColor(ColorIds.itemBackground))
    }

    /**
     * Rebinds every child for the given item. A recycled row can carry an earlier item's state, so
     * most views are reset on each call. With a null item the alpha returns to 1, the title and
     * match line are cleared, both time views show empty text, and the colour dot keeps its old
     * tint.
     */
    fun setDataIntoView(searchItemData: CalendarSearchItemData?) {
        boundItem = searchItemData
        // Past items are drawn at 60% opacity. The else branch restores full opacity, which a
        // reused row needs after showing a past item.
        if (searchItemData?.isOutDated == true) {
            findViewCached(ViewIds.infoLayout)?.alpha = 0.6f
            findViewCached(ViewIds.timeLayout)?.alpha = 0.6f
        } else {
            findViewCached(ViewIds.infoLayout)?.alpha = 1f
            findViewCached(ViewIds.timeLayout)?.alpha = 1f
        }

        // These start empty, and each branch below overwrites only the value it uses.
        var sptitle: CharSequence = SpannableString.valueOf("")
        var spdetail: CharSequence? = null
        var spname: CharSequence = ""

        // Shows the match label followed by the matched text, or nothing when the text is blank
        fun useName(name: CharSequence?){
            (findViewCached(ViewIds.matchText) as ConfigurableTextView?)?.let { view ->
                view.text = SpannableString(when (searchItemData?.matchType) {
                    // The label is picked by matchType, and 60 reuses the creator label as 10
                    // does; any other value gives an empty label. The label is kept only when the
                    // name is non-blank; otherwise the whole text becomes empty. For example,
                    // matchType 30 with "Room A" yields the location label followed by "Room A",
                    // while a name of "  " yields "".
                    10 -> {WwUtil.getString(StringIds.matchCreator)}
                    20 -> {WwUtil.getString(StringIds.matchAttendee)}
                    30 -> {WwUtil.getString(StringIds.matchLocation)}
                    40 -> {WwUtil.getString(StringIds.matchDescription)}
                    50 -> {WwUtil.getString(StringIds.matchAttachment)}
                    60 -> {WwUtil.getString(StringIds.matchCreator)}
                    else->""
                }).let { SpannableString ->
                    name?.takeIf { !it.isBlank() }?.let { TextUtils.concat(SpannableString, it) } ?: ""
                }
            }
            // Visibility follows the text just set, so a null or blank name hides the match line.
            if((findViewCached(ViewIds.matchText) as ConfigurableTextView?)?.text?.length!!>0){
                findViewCached(ViewIds.matchText)?.visibility = View.VISIBLE
            }else{
                findViewCached(ViewIds.matchText)?.visibility = View.GONE
            }
        }

        // Applies a name only while this row still shows the item it was requested for.
        fun useNameIfBound(name: CharSequence?) {
            // Identity comparison: boundItem is replaced on every bind, so a name that arrives
            // after the row was rebound to another item is dropped.
            if (boundItem === searchItemData) {
                useName(name)
            }
        }

        // Clears the match line first. For creator matches it then stays hidden until the name
        // callback fills it.
        useName(spname)

        searchItemData?.run {
            // The title is always highlighted with the item's keywords in the search highlight
            // colour, whatever the match type.
            sptitle = StringUtils.highlightAll(WwUtil.getColor(ColorIds.searchHighlight), title, keyWords)
            // Non-system results get a match line that depends on matchType; system results fall
            // to the else branch and show their detail text.
            if(!result.isSystem()){
                when(matchType){
                    60, 10 -> {
                        // The creator name is resolved through CalEventHelper. NameResultCallback
                        // highlights it and hands it to useNameIfBound rather than useName, so the
                        // bound-item check applies.
                        CalEventHelper.resolveCreatorName(0L, result.occurrence()?.event, NameResultCallback(this, ::useNameIfBound))
                    }
                    20 -> {
                        // Each user in the result's search user list becomes a highlighted display
                        // name plus an optional styled suffix. A null entry is replaced by an
                        // empty WwUser.User before the lookup.
                        var dataList = mutableListOf<CharSequence>()
                        result.search?.users?.forEach{
                            val baseUser = ConversationManager.get().getTemp(BaseUser.getTemp().apply {
                                setInfo(it?: WwUser.User())
                            })
                            val corpName = baseUser.subtitle
                            val nickName = baseUser.getFormattedName(true)
                            val uid = baseUser.uid
                            var corpUser: CharSequence? = StringUtils.highlightAll(WwUtil.getColor(ColorIds.searchHighlight), nickName, keyWords)
                            // Weixin xid users get the separator and the WeChat suffix in style
                            // NM2CG1. Users whose corpId differs from the current account's, and
                            // who have a non-empty corp name, get the separator and that corp name
                            // in style NM3CG3. Everyone else shows only the name.
                            if (BaseUser.isWeixinXidUser(uid)) {
                                val conetnt = TextUtils.concat(WwUtil.getString(StringIds.corpSeparator) , WwUtil.getString(StringIds.wechatSuffix))
                                corpUser = TextUtils.concat(corpUser, StringUtils.withTextAppearance(
                                    conetnt,
                                    StyleIds.NM2CG1,
                                ))
                            } else if (AccountProvider.get().corpId != baseUser.corpId && corpName.isNotEmpty()) {
                                val conetnt = TextUtils.concat(WwUtil.getString(StringIds.corpSeparator) , corpName)
                                corpUser = TextUtils.concat(corpUser, StringUtils.withTextAppearance(
                                    conetnt,
                                    StyleIds.NM3CG3,
                                ))
                            }
                            dataList.add(corpUser?: "")
                        }
                        // Joins the names with commas, so "A", "B" becomes "A,B". While the
                        // accumulator is empty the next name replaces it, so ["", "B"] gives "B",
                        // and an empty list gives "", which hides the match line.
                        dataList.fold<CharSequence, CharSequence>("") { v0, user ->
                            if(v0.isNullOrEmpty()){user}else{TextUtils.concat(v0, ",",user)}
                        }.run{
                            spname = this
                            Logger.info(
                                "CalendarSearchItemLayou","setDataIntoView","name: $this",
                            )
                            useName(spname)
                        }
                    }
                    else -> {
                        // All other match types show the item's detail text with its keywords
                        // highlighted.
                        spdetail = StringUtils.highlightAll(WwUtil.getColor(ColorIds.searchHighlight), detail, keyWords)
                        useName(spdetail)
                    }
                }
            }else{
                // For system results, a null or empty detail becomes null, which useName turns
                // into a hidden match line.
                if(detail?.length?:0>0){
                    spdetail = StringUtils.highlightAll(
                        WwUtil.getColor(ColorIds.searchHighlight),
                        detail,
                        keyWords
                    )
                }else{
                    spdetail = null
                }
                useName(spdetail)
            }
        }
        // The title is set after the branches, because the highlight is computed inside
        // searchItemData.run; a null item leaves it empty.
        findViewCached(ViewIds.titleText)?.let { it as ConfigurableTextView }?.run{
            setText(sptitle)
        }

        // The dot is tinted with the item's pointColor. With a null item this step is skipped, so
        // the previous tint remains.
        searchItemData?.let {
            val color = it.pointColor
            findViewCached(ViewIds.colorDot)?.backgroundTintList =
                ColorStateList.valueOf(color)
        }

        // All-day items show only the all-day label, with both time views hidden.
        if(searchItemData?.isAllDay == true){
            findViewCached(ViewIds.startTimeText)?.let { it as ConfigurableTextView }?.run{
                visibility = View.GONE
            }

            findViewCached(ViewIds.endTimeText)?.let { it as ConfigurableTextView }?.run{
                visibility = View.GONE
            }

            findViewCached(ViewIds.allDayText)?.let { it as ConfigurableTextView }?.run{
                visibility = View.VISIBLE
            }
            findViewCached(ViewIds.allDayText)?.let { it as ConfigurableTextView }?.run{
                setText(WwUtil.getString(StringIds.allDay)?:"")
            }
        } else {
            // Timed items show both the start and end views; a null time is shown as empty text.
            findViewCached(ViewIds.startTimeText)?.let { it as ConfigurableTextView }?.run{
                visibility = View.VISIBLE
            }

            findViewCached(ViewIds.endTimeText)?.let { it as ConfigurableTextView }?.run{
                visibility = View.VISIBLE
            }

            findViewCached(ViewIds.allDayText)?.let { it as ConfigurableTextView }?.run{
                visibility = View.GONE
            }
            findViewCached(ViewIds.startTimeText)?.let { it as ConfigurableTextView }?.run{
                setText(searchItemData?.startTime?:"")
            }
            findViewCached(ViewIds.endTimeText)?.let { it as ConfigurableTextView }?.run{
                setText(searchItemData?.endTime?:"")
            }

            // crossDateType adjusts the timed layout. Value 1 shows only the start time in style
            // NM3C1, 2 switches to the all-day label, and 3 shows only the end view. Any other
            // value or null keeps both times as set above.
            searchItemData?.crossDateType?.apply {
                when (toInt()) {
                    1 -> {
                        findViewCached(ViewIds.startTimeText)?.let { it as ConfigurableTextView }
                            ?.run {
                                visibility = View.VISIBLE
                            }

                        findViewCached(ViewIds.endTimeText)?.let { it as ConfigurableTextView }
                            ?.run {
                                visibility = View.GONE
                            }

                        findViewCached(ViewIds.allDayText)?.let { it as ConfigurableTextView }
                            ?.run {
                                visibility = View.GONE
                            }
                        val content = StringUtils.withTextAppearance(searchItemData?.startTime?:"", StyleIds.NM3C1)
                        findViewCached(ViewIds.startTimeText)?.let { it as ConfigurableTextView }
                            ?.run {
                                setText(content?:"")
                            }
                    }
                    2 -> {
                        findViewCached(ViewIds.startTimeText)?.let { it as ConfigurableTextView }
                            ?.run {
                                visibility = View.GONE
                            }

                        findViewCached(ViewIds.endTimeText)?.let { it as ConfigurableTextView }
                            ?.run {
                                visibility = View.GONE
                            }

                        findViewCached(ViewIds.allDayText)?.let { it as ConfigurableTextView }
                            ?.run {
                                visibility = View.VISIBLE
                            }
                        findViewCached(ViewIds.allDayText)?.let { it as ConfigurableTextView }
                            ?.run {
                                setText(WwUtil.getString(StringIds.allDay)?:"")
                            }
                    }
                    3 -> {
                        findViewCached(ViewIds.startTimeText)?.let { it as ConfigurableTextView }
                            ?.run {
                                visibility = View.GONE
                            }

                        findViewCached(ViewIds.endTimeText)?.let { it as ConfigurableTextView }
                            ?.run {
                                visibility = View.VISIBLE
                            }

                        findViewCached(ViewIds.allDayText)?.let { it as ConfigurableTextView }
                            ?.run {
                                visibility = View.GONE
                            }
                        val content = StringUtils.withTextAppearance(searchItemData?.endTime?:"", StyleIds.NM3CG1)

                        // With value 3 the end view reads: the crossDayEnd label in NM3C1, a line
                        // break, then the end time in NM3CG1.
                        val content2 = StringUtils.withTextAppearance(WwUtil.getString(StringIds.crossDayEnd), StyleIds.NM3C1)
                        findViewCached(ViewIds.endTimeText)?.let { it as ConfigurableTextView }
                            ?.run {
                                setText(
                                    TextUtils.concat(content2, StringUtils.lineSeparator(), content)?:""
                                )
                            }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * Finds a child view by id, calling findViewById only when the cache has no entry for it, and
     * returns null when the layout has no such id.
     */
    private fun findViewCached(resId: Int): View?{
        if (viewCache == null) {
            viewCache =  hashMapOf()
        }
        if(viewCache?.get(resId) == null){
            findViewById<View?>(resId)?.let {
                viewCache?.set(resId, it)
            }
        }
        return viewCache?.get(resId)
    }

}
