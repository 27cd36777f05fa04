/*
 * Row for one WeChat customer in the migration list: a vertical layout with an optional
 * letter-index header, avatar, name, check icon and status flag. setData rebinds every part on
 * each call and picks the check icon and flag from the status booleans. setChecked,
 * setCheckIconVisible and setForbiddenChecked each change only the check icon, for later selection
 * updates without a full rebind.
 */
package com.tencent.wework.customerservice.customerMigration.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds

/**
 * 客户迁移微信客户条目
 */
class CustomerMigrationWxItemView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        orientation = VERTICAL

        inflate(context, LayoutIds.customerMigrationWxItemView, this)
    }

    /**
     * 设置选择框是否可见
     */
    fun setCheckIconVisible(show: Boolean) {
        // GONE rather than INVISIBLE, so the icon's space collapses when it is hidden.
        findViewById<ImageView>(ViewIds.checkImg).visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Unlike setForbiddenChecked, this picks the selectable checked and unchecked icons.
     */
    fun setChecked(checked: Boolean) {
        if (checked) {
            findViewById<ImageView>(ViewIds.checkImg).setImageDrawable(
                WwUtil.getDrawable(DrawableIds.checkedIcon))
        } else {
            findViewById<ImageView>(ViewIds.checkImg).setImageDrawable(
                WwUtil.getDrawable(DrawableIds.uncheckedIcon))
        }
    }

    /**
     * 设置数据
     * @param checked         勾选状态
     * @param refused         已拒绝
     * @param added           已添加
     */
    fun setData(
        isInTask: Boolean,
        checked: Boolean,
        refused: Boolean,
        added: Boolean,
        headUrl: String,
        name: String,
        letterIndex: String?
    ) {
        // Enabled state and flag visibility are reset first, so a flag left by an earlier bind
        // does not remain when the same row is bound again.
        isEnabled = true

        findViewById<TextView>(ViewIds.flagTxt).visibility = View.GONE

        // Status is checked in the order added, refused, checked. Added or refused rows show a
        // forbidden icon keyed on isInTask rather than checked, plus a coloured flag. For example,
        // with added, refused and checked all true, the row shows the forbidden icon and only the
        // added flag.
        if (added) {
            setForbiddenChecked(isInTask)
            findViewById<TextView>(ViewIds.flagTxt).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(ViewIds.flagTxt)
                .setTextColor(WwUtil.getColor(ColorIds.addedFlagColor))
            findViewById<TextView>(ViewIds.flagTxt).setText(WwUtil.getString(StringIds.addedFlagText))
        } else if (refused) {
            setForbiddenChecked(isInTask)
            findViewById<TextView>(ViewIds.flagTxt).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(ViewIds.flagTxt)
                .setTextColor(WwUtil.getColor(ColorIds.refusedFlagColor))
            findViewById<TextView>(ViewIds.flagTxt).setText(WwUtil.getString(StringIds.refusedFlagText))
        } else if (checked) {
            findViewById<ImageView>(ViewIds.checkImg).setImageDrawable(
                WwUtil.getDrawable(DrawableIds.checkedIcon))
        } else {
            findViewById<ImageView>(ViewIds.checkImg).setImageDrawable(
                WwUtil.getDrawable(DrawableIds.uncheckedIcon))
        }

        // A non-empty letterIndex is shown as the header. The inner run returns the TextView, so
        // the elvis branch that hides the header runs only for null or empty input: "A" is shown,
        // while "" hides it.
        letterIndex?.takeIf { it.isNotEmpty() }?.run {
            findViewById<TextView>(ViewIds.letterIndexTxt).run {
                visibility = View.VISIBLE
                text = letterIndex
                this
            }
        } ?: Runnable {
            findViewById<TextView>(ViewIds.letterIndexTxt).visibility = View.GONE
        }.run()

        // Avatar and name are set whatever the status is.
        findViewById<PhotoImageView>(ViewIds.headImg).setContact(headUrl)
        findViewById<TextView>(ViewIds.nameTxt).setText(name)
    }

    /**
     * 不可选时的选择框状态
     */
    fun setForbiddenChecked(checked: Boolean) {
        // Icons for rows whose selection cannot be changed; the argument picks the checked or
        // unchecked variant.
        if (checked) {
            findViewById<ImageView>(ViewIds.checkImg).setImageDrawable(
                WwUtil.getDrawable(DrawableIds.forbiddenCheckedIcon))
        } else {
            findViewById<ImageView>(ViewIds.checkImg).setImageDrawable(
                WwUtil.getDrawable(DrawableIds.forbiddenUncheckedIcon))
        }
    }
}
