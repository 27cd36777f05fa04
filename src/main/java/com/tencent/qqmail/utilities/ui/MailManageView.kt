/*
 * A vertical LinearLayout with a QMSearchBar on top and, when enabled, a tag bar inflated from
 * mail_manage_bottom whose btn_group holds one CheckedTextView per entry in tagList, separated by
 * thin dividers. The tags form a single-select toggle group that reports the chosen tag, or null,
 * to clickTagListener and recolours itself through refreshTagColors. searchBarOffset holds the tag
 * bar height: initView seeds it from a dimension, and renderTags replaces it with the measured
 * height after layout. applyPullProgress uses that height and the search bar's own height to scale
 * this view for a pull gesture, collapsing the search bar first and then sliding the tag bar out
 * of view.
 */
package com.tencent.qqmail.utilities.ui

import android.content.Context
import android.text.SpannableString
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import com.tencent.qqmail.model.qmdomain.SystemTag
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import unnamed.ColorRes18
import unnamed.DimenRes4
import unnamed.DisplayUtil2
import unnamed.IdResources
import unnamed.LayoutIds15
import unnamed.StringRes8
import unnamed.SystemTagCallback

/**
 * 带有搜索框和系统标签栏的视图
 *
 * 通信: [QMSearchBar]、[SystemTagCallback]
 */
class MailManageView : LinearLayout {
    /**
     * Always overwritten by the constructor before initView runs, and the constructor's default is
     * false.
     */
    private var isSysTagEnable = true

    /**
     * Assigned in addSearchBar during construction, before any public member can be reached.
     */
    lateinit var searchBar: QMSearchBar
        private set

    // 标签栏展示的系统标签
    private val tagList: ArrayList<SystemTag> by lazy { arrayListOf(SystemTag.ICS) }

    // 点击 Tag 的回调
    var clickTagListener: SystemTagCallback? = null
    /**
     * Tag bar height in pixels; stays 0 when tags are disabled, so the search bar takes the whole
     * pull.
     */
    private var searchBarOffset = 0

    /**
     * Height of the fully pulled view: search bar plus tag bar.
     */
    val originHeight: Int
        get() = searchBar.originHeight + searchBarOffset

    /**
     * Rebuilds btn_group from scratch on every call, so it needs mail_manage_bottom to have been
     * inflated, which initView does only when tags are enabled.
     */
    fun renderTags(callback: Runnable? = null) {
        findViewById<LinearLayout>(IdResources.btn_group).removeAllViews()
        for (i in 0 until tagList.size) {
            val tag = tagList[i]
            // A 1px by 12dp divider goes before every tag but the first, so n tags produce n-1
            // dividers.
            if (i != 0) {
                val test = View(context)
                test.setBackgroundColor(ColorRes18.tag_divider)
                val params: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(1, DisplayUtil2.dpToPx(12))
                params.gravity = Gravity.CENTER_VERTICAL
                test.layoutParams = params
                findViewById<LinearLayout>(IdResources.btn_group).addView(test)
            }
            val tagView = CheckedTextView(context)
            // Equal weight 1 makes all tags share the bar's width evenly.
            tagView.layoutParams =
                LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DisplayUtil2.dpToPx(44), 1.0f)
            tagView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            tagView.gravity = Gravity.CENTER
            tagView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                tagView.context.resources.getDimension(DimenRes4.tag_text_size)
            )
            tagView.setTextColor(tagView.context.resources.getColor(ColorRes18.tag_text_normal))
            tagView.setPadding(
                DisplayUtil2.dpToPx(6),
                DisplayUtil2.dpToPx(4),
                DisplayUtil2.dpToPx(6),
                DisplayUtil2.dpToPx(4)
            )
            tagView.text = SpannableString("# " + getTagLabel(tag))
            tagView.setOnClickListener(TagClickListener(tag, this@MailManageView))
            findViewById<LinearLayout>(IdResources.btn_group).addView(tagView)
        }
        // Runs after the bar has been laid out, so the measured height replaces the dimension
        // estimate before callback runs and callback sees the final originHeight.
        findViewById<LinearLayout>(IdResources.btn_group).post {
            searchBarOffset =
                findViewById<LinearLayout>(IdResources.btn_group).height
            callback?.run()
        }
        findViewById<LinearLayout>(IdResources.btn_group).visibility = View.VISIBLE
    }

    private fun getTagLabel(tag: SystemTag): String {
        // The ICS tag is matched by tagId and shown with a localized schedule-filter string; other
        // tags show their own name.
        return if (tag.tagId == SystemTag.ICS.tagId) {
            WwUtil.getString(StringRes8.sys_tag_schedule_filter)
        } else {
            tag.getName()
        }
    }

    private fun initView(context: Context) {
        orientation = VERTICAL
        // 首先加入搜索框
        addSearchBar(context)
        // 而后生成 CheckedTextView 展示 Tag 数据
        if (isSysTagEnable) {
            // 标签栏的高度
            searchBarOffset = context.resources.getDimensionPixelSize(DimenRes4.tag_bar_height)
            // Inflating with this as root appends the tag bar below the search bar; the layout
            // must contain btn_group, which every other method looks up.
            LayoutInflater.from(context).inflate(LayoutIds15.mail_manage_bottom, this)
            renderTags()
        }
    }

    private fun addSearchBar(context: Context) {
        searchBar = QMSearchBar(context)
        addView(searchBar)
    }

    // 标签点击：切换选中状态并回调
    class TagClickListener(
        private val tag: SystemTag,
        private val mailMainManageView: MailManageView
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The listener is attached only to the CheckedTextViews built in renderTags, so the
            // cast holds.
            val checkedTextView = v as CheckedTextView
            // Tapping an unchecked tag clears all the others, reports the tag and then checks it;
            // tapping the checked tag reports null and unchecks it, so at most one tag is ever
            // checked.
            if (!v.isChecked) {
                mailMainManageView.uncheckAllTags()
                mailMainManageView.clickTagListener?.onSystemTag(tag)
                checkedTextView.isChecked = true
                mailMainManageView.refreshTagColors()
            } else {
                mailMainManageView.clickTagListener?.onSystemTag(null)
                checkedTextView.isChecked = false
                mailMainManageView.refreshTagColors()
            }
        }
    }

    // 取消所有标签的选中状态
    fun uncheckAllTags() {
        // Dividers are plain Views and fall through the type check.
        val tagContainer = findViewById<LinearLayout>(IdResources.btn_group)
        for (i in 0 until tagContainer.childCount) {
            val view: View = findViewById<LinearLayout>(IdResources.btn_group).getChildAt(i)
            if (view is CheckedTextView) {
                view.setChecked(false)
            }
        }
    }

    // 拉特定高度，更改透明度，移动位置
    fun applyPullProgress(position: Float) {
        var position = position
        // Clamped only from above; values below 0 pass through unchanged.
        position = position.coerceAtMost(1f)
        alpha = position

        // 总高度 = searchBar 高度 + 标签栏高度
        val offsetHeight = originHeight * position

        // 偏移点
        if (offsetHeight >= searchBarOffset) {
            searchBar.updateHeight((offsetHeight - searchBarOffset).toInt())
            findViewById<LinearLayout>(IdResources.btn_group)?.apply {
                val params = layoutParams as LayoutParams
                params.topMargin = 0
                layoutParams = params
            }
        } else {
            searchBar.updateHeight((0))
            findViewById<LinearLayout>(IdResources.btn_group)?.apply {
                val params = layoutParams as LayoutParams
                params.topMargin = (offsetHeight - searchBarOffset).toInt()
                layoutParams = params
            }
        }

        // 整体高度变化
        layoutParams.also {
            // toInt truncates, so 28.8 becomes a height of 28.
            it.height = offsetHeight.toInt()
            layoutParams = it
        }

        QMLog.log(Log.DEBUG, "MailManageView", "pull position $position")
        invalidate()
    }

    /**
     * Recolours each tag by its checked state; the listener calls it after every toggle.
     */
    fun refreshTagColors() {
        val tagContainer = findViewById<LinearLayout>(IdResources.btn_group)
        for (i in 0 until tagContainer.childCount) {
            val childAt = findViewById<LinearLayout>(IdResources.btn_group).getChildAt(i)
            if (childAt is CheckedTextView) {
                if (childAt.isChecked) {
                    // 选中状态的字体颜色
                    childAt.setTextColor(childAt.context.resources.getColor(ColorRes18.tag_text_checked))
                    // Only checked tags get their text reset to a plain String copy, which drops
                    // any spans.
                    childAt.text = (childAt as CheckedTextView).text.toString()
                } else {
                    // 未选中状态的字体颜色
                    childAt.setTextColor(childAt.context.resources.getColor(ColorRes18.tag_text_normal))
                }
            }
        }
    }

    /**
     * The only constructor; tags are shown only when isSysTagEnable is passed as true.
     */
    constructor(context: Context, isSysTagEnable: Boolean = false) : super(context) {
        this.isSysTagEnable = isSysTagEnable
        initView(context)
    }
}
