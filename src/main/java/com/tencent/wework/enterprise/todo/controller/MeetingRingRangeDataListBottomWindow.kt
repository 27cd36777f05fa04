/*
 * Builds a bottom-sheet list for choosing a meeting ring range, with one row per option plus a
 * spacer and a cancel row. createItems lays out the rows in a fixed order, and each option row is
 * built by imgPhotoTextImgCell, which shows the check mark when selectedIndex equals that row's
 * option value. When USERS is selected, an extra row lists the ring users' names, built by
 * ringUserNames and shortened by getOmittedCountText. Tapping an option passes its value to
 * selectCallback, and the window closes only when the callback returns true.
 */
package com.tencent.wework.enterprise.todo.controller

import android.app.Activity
import android.graphics.Rect
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.list.datalist.data.setCellDivider
import com.tencent.wework.common.list.datalist.data.setCellHeight
import com.tencent.wework.common.list.datalist.data.setCellPadding
import com.tencent.wework.common.list.datalist.window.LocalDataListBottomWindow
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.meeting.api.MeetingConfigDefine
import unnamed.AccountProvider
import unnamed.CellDivider
import unnamed.Colors
import unnamed.CellData as DataListItem
import unnamed.Drawables
import unnamed.ImageCellStyle
import unnamed.RingUser
import unnamed.Strings
import unnamed.TextEllipsizeHelper
import unnamed.TextUtil
import unnamed.TextViewConfig
import unnamed.ViewConfigData
import unnamed.configure
import unnamed.setCellClickListener

class MeetingRingRangeDataListBottomWindow(
    activity: Activity,
    private val selectedIndex: Int,
    private val ringUsers: ArrayList<RingUser>,
    val selectCallback: ((index: Int) -> Boolean)?,
) : LocalDataListBottomWindow(activity) {

    init {
        backgroundColor = getColorRes(Colors.bottom_window_bg)
        // Built but never applied
        Rect(
            36.dpToPx(),
            36.dpToPx(),
            36.dpToPx(),
            36.dpToPx()
        )
    }

    /**
     * The extra names row sits directly under the USERS option. Its immuse argument is true only
     * while USERS is selected, so for any other selection it collapses to a zero-height
     * placeholder. Its right icon is forced visible, and its two icons take the ring-user tints.
     */
    override fun createItems(): List<DataListItem> {
        return arrayListOf(
            imgPhotoTextImgCell(
                WwUtil.getString(Strings.meeting_config_remind_all),
                MeetingConfigDefine.RingRange.ALL_MEMBER.data
            ),
            imgPhotoTextImgCell(
                WwUtil.getString(Strings.meeting_config_remind_user),
                MeetingConfigDefine.RingRange.USERS.data
            ),
            imgPhotoTextImgCell(
                ringUserNames(),
                MeetingConfigDefine.RingRange.EXTRA_RING_USER_RANGE.data,
                selectedIndex == MeetingConfigDefine.RingRange.USERS.data,
                Drawables.ring_user_left_icon,
                Drawables.ring_user_right_icon,
                true,
                getOmittedCountText(),
                Colors.ring_user_left_tint,
                Colors.ring_user_right_tint
            ),
            imgPhotoTextImgCell(
                WwUtil.getString(Strings.meeting_config_remind_hostman),
                MeetingConfigDefine.RingRange.HOSTNAME.data
            ),
            imgPhotoTextImgCell(
                WwUtil.getString(Strings.meeting_config_remind_disable),
                MeetingConfigDefine.RingRange.DISABLE.data
            ),
            ViewCellData(
                viewData = ViewConfigData(
                    width = -1,
                    height = 4.dpToPx(),
                    bgColor = getColorRes(Colors.divider_bg)
                )
            ),
            TextCellData(
                textData = TextViewConfig(
                    text = getStringRes(Strings.cancel),
                    gravity = Gravity.CENTER,
                    textColor = getColorRes(Colors.cancel_text),
                    textSizeSp = 17,
                    width = -1,
                    height = 60.dpToPx(),
                    onClickListener = View.OnClickListener { dismissWindow() }
                )
            )
        )
    }

    /**
     * Returns a suffix for the names row only when there are two or more users. For example, with
     * 3 users it is "..." followed by the ring_user_count string formatted with 3. With 0 or 1
     * user it is null, and the names text is left as is.
     */
    fun getOmittedCountText(): String? = run {
        if (ringUsers.size >= 2) {
            "...${WwUtil.formatString(Strings.ring_user_count, ringUsers.size)}"
        } else null
    }

    /**
     * Joins the names of at most the first nine users (indices 0 through 8) with "、", and returns
     * an empty string when there are no users.
     */
    fun ringUserNames(): CharSequence {
        if (ringUsers.isEmpty()) return ""
        var title = SpannableStringBuilder()
        ringUsers.forEachIndexed { i, ringUser ->
            if (i <= 8) {
                if (i > 0) {
                    title = title.append("、")
                }

                title = title.append(ringUser.name)

                // A user from another corp, one whose corpId differs from the current account's
                // and who has a non-empty corpName, gets the outer-corp prefix plus the corp name.
                // That text is passed with the accumulated title to getColoredSpannable in the
                // outer_name_suffix color, and the result replaces title.
                if (ringUser.user.corpId != AccountProvider.get().corpId && ringUser.corpName.isNotEmpty()) {
                    title = TextUtil.getColoredSpannable(
                        title,
                        TextUtils.concat(
                            WwUtil.getString(Strings.outer_corp_prefix),
                            ringUser.corpName
                        ),
                        WwUtil.getColor(Colors.outer_name_suffix),
                        1.0f
                    )
                }
            }
        }

        return title
    }

    /**
     * Builds one selectable row whose value is index. When immuse is false it returns a
     * zero-height ViewCellData instead, so the row takes no space. The left icon is hidden unless
     * leftResId is positive.
     */
    fun imgPhotoTextImgCell(
        text: CharSequence,
        index: Int,
        immuse: Boolean = true,
        leftResId: Int = 0,
        rightResId: Int = Drawables.selected_mark,
        isShowRightIcon: Boolean = false,
        omit: String? = null,
        subTitleColorId: Int? = null,
        rightSubTitleColorId: Int? = null
    ): DataListItem {
        return if (immuse) {
            // title receives the plain string, while the title view gets the original
            // CharSequence, so any spans from ringUserNames survive only in the view.
            ImgPhotoTextImgCellData(
                title = text.toString(),
                photoImageStyle = ImageCellStyle(
                    drawableId = leftResId,
                    drawableColorId = run {
                        // A null color id gives a null drawableColorId, leaving the left icon
                        // untinted; the same holds for the right icon below.
                        subTitleColorId?.let {
                            getColorRes(it)
                        }
                    },
                    visibility = if (leftResId > 0) View.VISIBLE else View.GONE,
                    margin = Rect(0, 0, 10.dpToPx(), 0),
                    padding = Rect()
                ),
                titleTextViewProvider = TextViewConfig(
                    text = text,
                    margin = Rect(),
                    gravity = Gravity.CENTER
                ).apply {
                    configure {
                        // The ellipsizing runs in a posted block, after layout, so that
                        // measuredWidth holds the view's real width. The text is then cut to one
                        // line that ends with the omit suffix. When omit is null, the full text
                        // stays.
                        post {
                            if (omit == null) return@post
                            this.text = TextEllipsizeHelper.ellipsize(
                                SpannableString(text),
                                paint,
                                measuredWidth,
                                1,
                                omit
                            )
                        }
                    }
                },
                imageCellStyle = ImageCellStyle(
                    drawableId = rightResId,
                    padding = Rect(),
                    drawableColorId = run {
                        rightSubTitleColorId?.let {
                            getColorRes(it)
                        }
                    },
                    visibility = if (selectedIndex == index || isShowRightIcon) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                ),
            ).apply {
                setCellPadding(Rect(20.dpToPx(), 18.dpToPx(), 20.dpToPx(), 18.dpToPx()))
                setCellDivider(CellDivider.create(20, 20))
                setCellClickListener(View.OnClickListener {
                    // A null callback, or one that returns false, leaves the window open after the
                    // tap.
                    if (selectCallback?.invoke(index) == true) {
                        dismissWindow()
                    }
                })
                setCellHeight(80.dpToPx())
            }
        } else {
            ViewCellData(
                viewData = ViewConfigData(
                    height = 0
                )
            )
        }
    }
}
