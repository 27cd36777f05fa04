/*
 * Describes one list row as a data object: an optional head image, up to three middle text lines,
 * two right-side text lines, and flags for highlighting, clickability, the divider and the arrow.
 * Every field has a default, so callers pass only the parts they need. When not passed, selectable
 * defaults to whether midText2 is null, and dividerVisible defaults to whether rightText2 is null.
 * The companion builds nine demo rows, and addTag gives a text line coloured tag spans that are
 * laid out later through a posted block. Every instance, including one built by the three-argument
 * constructor, sets the owner's spacing in init.
 */
package com.tencent.wework.common.list.datalist.celldata

import android.graphics.Color
import android.graphics.Rect
import android.text.style.ReplacementSpan
import android.view.View

import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDrawableRes

import kotlin.random.Random

import unnamed.AvatarCell
import unnamed.ColorIds
import unnamed.DividerItemDecoration3
import unnamed.DrawableIds
import unnamed.TextSpanHelper
import unnamed.TextViewConfig
import unnamed.ToastUtil2
import unnamed.configure
import unnamed.setRectDp
import unnamed.setRectDpPx
import unnamed.update

/**
 * 因为应用场景不同未必需要这么多属性, 可以自己在外部进行封装, 产生抽象的数据对象对里面的图文数据进行赋值
 *
 * 如果不想传太多参数 = = 那么就自己在外部直接继承 [BaseCellData] 重写抽象方法也可以 = = .
 */
open class PhotoTextCellData(
    dataId: String,
    //头图
    var image: AvatarCell? = null,
    //中间第一行
    var midText1: TextViewConfig? = null,
    //中间第二行
    var midText2: TextViewConfig? = null,
    //中间第三行
    var midText3: TextViewConfig? = null,
    //右边第一行
    var rightText1: TextViewConfig? = null,
    //右边第二行
    var rightText2: TextViewConfig? = null,
    //是否高亮
    var highlighted: Boolean = false,
    //是否可点击
    var selectable: Boolean = midText2 == null,
    //是否展示分割线
    var dividerVisible: Boolean = rightText2 == null,
    //是否展示箭头
    var arrowVisible: Boolean = false
) : BaseCellData(dataId) {
    /**
     * Holds the demo fixtures and the state they share: clickCount is shared by every demo row,
     * and addTag is reused both when the rows are built and from the AddTag click handler.
     */
    companion object {
        /**
         * demo 组件点击次数, 仅给 demo 使用
         */
        var clickCount = 1

        /**
         * Builds tagCount tag spans and schedules them to be written onto the configured text line
         * together with oriContent. Because the text is rebuilt from oriContent on each call,
         * calling this again replaces the earlier tags rather than adding to them.
         */
        private fun addTag(config: TextViewConfig, oriContent: String, tagCount: Int) {
            // Each call makes a new list, so a later call does not carry over spans or colours
            // from an earlier one.
            val tagList: MutableList<ReplacementSpan> = mutableListOf()
            // A tagCount of 0 gives an empty list. A tagCount of 3 gives spans labelled TAG0, TAG1
            // and TAG2.
            tagList.addAll((0 until tagCount).map {
                // Each span uses size 9f and two opaque colours made with Color.argb.
                // Random.nextInt(255) returns 0 to 254, so each red, green and blue channel falls
                // in that range while alpha stays 0xff.
                TextSpanHelper.createTagSpan(
                    "TAG$it",
                    9f,
                    Color.argb(
                        0xff,
                        Random.nextInt(255),
                        Random.nextInt(255),
                        Random.nextInt(255)
                    ),
                    Rect().apply {
                        // Sets this span's first Rect through setRectDp with 4, 1.5, 4 and 1.5.
                        // The last argument to createTagSpan is 4dp converted by WwUtil.dip2px.
                        setRectDp(4f, 1.5f, 4f, 1.5f)
                    },
                    Rect().apply {
                        // Sets the second Rect through setRectDpPx with only its first side
                        // non-zero.
                        setRectDpPx(4, 0, 0, 0)
                    },
                    Color.argb(
                        0xff,
                        Random.nextInt(255),
                        Random.nextInt(255),
                        Random.nextInt(255)
                    ),
                    WwUtil.dip2px(4f)
                )
            })
            // Attaches the work to the config instead of running it at once, so the tags apply
            // whenever configure's block runs against its receiver.
            config.configure {
                // The text is computed inside post, so it is built when the posted block runs, not
                // while the demo data is being constructed.
                post {
                    // Passes the receiver, the original text, the tag spans and 40dp converted to
                    // pixels to TextSpanHelper.ellipsizeWithSpans. The result is a single
                    // CharSequence that holds both the text and the spans.
                    val sx = TextSpanHelper.ellipsizeWithSpans(this, oriContent, tagList, WwUtil.dip2px(40f))
                    // Writing the text replaces whatever the line showed before. This is why the
                    // tags from an earlier call disappear.
                    text = sx
                }
            }

        }


        /**
         * 示例
         */
        fun demos(): Array<BaseCellData> {
            // Resets the shared counter each time a fresh demo set is built. The first AddTag tap
            // on the new set then makes clickCount 2 and draws two tags, instead of continuing
            // from an older set's count.
            clickCount = 1
            // Returns nine rows with ids "1" to "9". The unpassed flags follow their defaults: row
            // 1 has no midText2, so it is selectable. Rows 5 to 8 have rightText2, so they hide
            // the divider. Row 4 hides the divider explicitly instead.
            return arrayOf(
//                创建一个只带头像和中间第一行文字的Cell数据对象;
                PhotoTextCellData(
                    "1",
                    image = AvatarCell(
                        resId = DrawableIds.defaultAvatar,
                        onClickListener = AvatarClickListener
                    ),
                    midText1 = TextViewConfig(
                        "MidText1",
                        20,
                        onClickListener = TextClickListener
                    )
                ),
                PhotoTextCellData(
                    "2",
                    image = AvatarCell(
                        drawable = getDrawableRes(
                            DrawableIds.defaultAvatar
                        )
                    ),
                    midText1 = TextViewConfig(
                        "MidText1",
                        16
                    ),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    )
                ),
//                创建一个带中间头像,第一行文字,第二行文字,右边第一行文字的Cell数据;
                PhotoTextCellData(
                    "3",
                    image = AvatarCell(resId = DrawableIds.defaultAvatar),
                    midText1 = TextViewConfig(
                        "MidText1",
                        16
                    ),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText1 = TextViewConfig(
                        "RightText1",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    )
                ),
//                创建一个带中间头像,第一行文字,第二行文字,右边第一行文字,不展示分割线的Cell数据;
                PhotoTextCellData(
                    "4",
                    image = AvatarCell(resId = DrawableIds.defaultAvatar),
                    midText1 = TextViewConfig(
                        "MidText1",
                        16
                    ),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText1 = TextViewConfig(
                        "RightText1",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    ),
                    dividerVisible = false
                ),
//                创建一个带中间头像,第一行文字,第二行文字,右边第二行文字的Cell数据;
                PhotoTextCellData(
                    "5",
                    image = AvatarCell(resId = DrawableIds.defaultAvatar),
                    midText1 = TextViewConfig(
                        "MidText1",
                        16
                    ),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText2 = TextViewConfig(
                        "RightText2",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    )
                ),
//                创建一个带中间头像,第一行文字,第二行文字,右边第一,二行文字的Cell数据;
                PhotoTextCellData(
                    "6",
                    image = AvatarCell(resId = DrawableIds.defaultAvatar),
                    midText1 = TextViewConfig(
                        "MidText1",
                        16
                    ),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText1 = TextViewConfig(
                        "RightText1",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    ),
                    rightText2 = TextViewConfig(
                        "RightText2",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    )
                ),
//                创建一个带中间头像,第一行文字,第二行文字,第三行文字,右边第一,二行文字的Cell数据;
                PhotoTextCellData(
                    "7",
                    image = AvatarCell(resId = DrawableIds.defaultAvatar),
                    midText1 = TextViewConfig(
                        "MidText1",
                        16
                    ),
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    midText3 = TextViewConfig(
                        "MidText3",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    ),
                    rightText1 = TextViewConfig(
                        "RightText1",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    ),
                    rightText2 = TextViewConfig(
                        "RightText2",
                        12,
                        textColor = getColorRes(ColorIds.secondaryText)
                    )
                ),
//                创建一个带中间头像,第一行文字,第二行跟文字,第三行文字,右边第一,二行文字的Cell数据;
                PhotoTextCellData(
                    "8",
                    image = AvatarCell(
                        resId = DrawableIds.defaultAvatar
                    ),
                    midText1 = TextViewConfig(
                        "MidText1",
                        16
                    ).run {
                        // Registers the deferred tag work with three tags on this config. run then
                        // returns the same config, so midText1 receives the object that now
                        // carries that work.
                        addTag(this, "MidText1", 3)
                        // Returning this instead of addTag's Unit result keeps midText1 typed as
                        // TextViewConfig.
                        this
                    },
                    midText2 = TextViewConfig(
                        "MidText2",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    ),
                    midText3 = TextViewConfig(
                        "MidText3",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    ),
                    rightText1 = TextViewConfig(
                        "RightText1",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    ),
                    rightText2 = TextViewConfig(
                        "RightText2",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    ),
                    highlighted = true
                ),
//                最不常用情况, 点击 AddTag 后对 text1 设置多个 span 进行测试
                PhotoTextCellData(
                    image = AvatarCell(
                        resId = DrawableIds.defaultAvatar
                    ),
                    dataId = "9",
                    midText1 = TextViewConfig(
                        "MidText1长长长长长长长长长长长长长长长长长长",
                        16
                    ).run {
                        // Row 9 starts with one tag on a long text. Later taps on AddTag rebuild
                        // it with more tags.
                        addTag(
                            this,
                            "MidText1长长长长长长长长长长长长长长长长长长",
                            1
                        )
                        // Hands the same config back, just as row 8 does, so the registered tag
                        // work stays attached to midText1.
                        this
                    },
                    midText2 = TextViewConfig(
                        "MidText2长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长长",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    ),
                    midText3 = TextViewConfig(
                        "MidText3",
                        12,
                        textColor = getColorRes(
                            ColorIds.secondaryText
                        )
                    ),
                    rightText1 = TextViewConfig(
                        "AddTag",
                        12,
                        textColor = getColorRes(ColorIds.tagText),
                        padding = Rect().apply {
                            setRectDpPx(8, 4, 8, 4)
                        }
                    ).apply {
                        // The background is set through apply after construction, because it is
                        // not one of the constructor arguments used here.
                        backgroundDrawable = getDrawableRes(
                            DrawableIds.shape_e1effe_12dp
                        )
                    },
                    highlighted = true
                ).also { data ->
                    data.rightText1?.onClickListener = View.OnClickListener {
                        // clickCount is shared state in the companion, so taps keep counting up
                        // until demos() resets it to 1. The first tap gives 2, the second gives 3,
                        // and so on.
                        clickCount += 1
                        // The addTag call runs inside midText1's update block rather than being
                        // called directly.
                        data.midText1?.update {
                            // midText1 is a mutable nullable property, so it is read again through
                            // let. If it has been set to null, nothing happens.
                            data.midText1?.let {
                                // Uses the current count as the tag number, so the second tap
                                // shows three tags. Each tap builds a new list with fresh random
                                // colours on top of the same original text.
                                addTag(it, "MidText1长长长长长长长长长长长长长长长长长长", clickCount)
                            }
                        }
                    }
                }
            )
        }

        /**
         * A singleton listener, set on row 1's first middle line, that shows a toast each time the
         * text is tapped.
         */
        object TextClickListener : View.OnClickListener {
            /**
             * The View argument is ignored, so the same toast appears for any view this listener
             * is attached to.
             */
            override fun onClick(v: View?) {
                // Shows the text-tap message through ToastUtil2 without checking which row was
                // tapped.
                ToastUtil2.show(" 点击文本")
            }
        }

        /**
         * A singleton listener, set on row 1's head image, that shows a toast each time the image
         * is tapped.
         */
        object AvatarClickListener : View.OnClickListener {
            override fun onClick(v: View?) {
                // Shows the avatar-tap message through ToastUtil2. v is not read.
                ToastUtil2.show("点击头像")
            }
        }
    }

    /** The form with an id, a head image and one line of text (the image and the first middle line). */
    constructor(customData: String, avatarCell: AvatarCell?, titleTextViewConfig: TextViewConfig?) :
        this(customData, image = avatarCell, midText1 = titleTextViewConfig)

    /**
     * Runs after the primary constructor's properties are set, and also for the secondary
     * constructor because that constructor delegates to the primary one. As a result, every row
     * gets the same spacing.
     */
    init {
        // Passes 16dp, converted by dpToPx, to DividerItemDecoration3.createSpacing, and gives the
        // result to owner.setSpacing.
        owner.setSpacing(
            DividerItemDecoration3.createSpacing(
                dpToPx(
                    16
                )
            )
        )
    }
}
