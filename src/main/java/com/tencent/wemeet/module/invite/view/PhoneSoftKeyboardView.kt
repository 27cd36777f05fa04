/*
 * Builds a dial pad as a 5-row, 3-column grid: digits 1 to 9 fill rows 0 to 2, the "*", "0" and
 * "#" keys fill row 3, and three image keys fill row 4. Every key uses this view as its click
 * listener, and onClick dispatches on the key's tag: String tags go to onTextKeyClick and KeyCode
 * tags go to onSpKeyClick. The special keys are later found by child position, so the order in
 * which init adds the children matters. setSpChildEnable and setSpDrawableResource depend on that
 * order.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.DisplayUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlin.jvm.JvmOverloads

import unnamed.ColorCompat
import unnamed.InviteColorRes
import unnamed.InviteKeyboardBinding

/**
 * Hosts the dial pad and is itself the shared click listener for every key it creates.
 */
@WemeetModule(name = "invite")
class PhoneSoftKeyboardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : GridLayout(context, attributeSet, defStyle), View.OnClickListener {

    /**
     * Receives key presses, which are routed by onClick according to the pressed child's tag.
     */
    interface OnKeyboardActionListener {
        /**
         * Key-text click callback.
         *
         * @param text 文本键的文本内容.
         */
        fun onTextKeyClick(text: CharSequence)

        /**
         * 底部特殊操作键的点击回调.
         *
         * @param code 该键枚举.
         */
        fun onSpKeyClick(code: KeyCode)

        /**
         * original_index is the child position of the key, which is spChildOffset plus index.
         * action is a var on an enum constant, so one value is shared by every keyboard instance,
         * and setSpDrawableResource overwrites it.
         */
        enum class KeyCode(
            val index: Int, @DrawableRes val res: Int, val original_index: Int, var action: Int
        ) {
            /** 拨号&其他文本按键底部 特殊操作键 */
            SP_LEFT(0, 0, 12, 0),
            SP_MIDDLE(1, 0, 13, 0),
            SP_RIGHT(2, 0, 14, 0)
        }
    }

    /**
     * Text size in px, converted from 8sp in init and changed by setTextSize.
     */
    private var textSize = 0f
    private var iconMaxHeight = 0
    private var keyHeight = 0
    private var iconMargin = 0

    /** text keys.*/
    private val textKeys = arrayListOf("*", "0", "#")

    /** Special keys. */
    private val specialKeys = arrayListOf(
        OnKeyboardActionListener.KeyCode.SP_LEFT,
        OnKeyboardActionListener.KeyCode.SP_MIDDLE,
        OnKeyboardActionListener.KeyCode.SP_RIGHT
    )

    /**
     * Nine digit keys and three text keys are added before the special keys, so special key i is
     * child 12 + i.
     */
    private val spChildOffset = 12
    /**
     * When this is null, key clicks are ignored without logging.
     */
    private var keyboardActionListener: OnKeyboardActionListener? = null

    /**
     * The sizes must be computed before createKeyView runs, because it reads textSize.
     */
    init {
        textSize = DisplayUtil.sp2pxInFloat(context, 8f)
        iconMaxHeight = DimenUtil.dp2px(40f)
        keyHeight = DimenUtil.dp2px(50f)
        iconMargin = DimenUtil.dp2px(6f)

        InviteKeyboardBinding.inflate(
            LayoutInflater.from(context), this
        )

        // Sets the row and column counts before any child is added with explicit specs.
        configureGrid()

        // 1,2,3,4,5,6,7,8,9
        for (index in 1 until 10) {
            // Maps digits to cells, for example 5 becomes 4, which is row 4/3 = 1 and column 4%3 =
            // 1, the centre cell.
            val adjustedIndex = index - 1

            val lp = LayoutParams(
                GridLayout.spec(adjustedIndex / 3, 1f),
                GridLayout.spec(adjustedIndex % 3, 1f)
            )

            // 文本键
            val child = createKeyView().apply {
                // The tag equals the text, so onClick reports the digit string.
                text = "$index"
                tag = "$index"
            }
            // Mutates lp in place; the returned reference is not needed.
            applyKeyLayout(lp, keyHeight)
            addView(child, lp)
        }

        // *,0,#
        for (index in textKeys.indices) {
            val child = createKeyView().apply {
                text = textKeys[index]
                tag = textKeys[index]
            }

            // Row 3, with column 0, 1 or 2 for "*", "0" and "#".
            val lp = GridLayout.LayoutParams(
                GridLayout.spec(3, 1f),
                GridLayout.spec(index, 1f)
            )
            applyKeyLayout(lp, keyHeight)
            addView(child, lp)
        }

        // 特殊键.
        for (index in specialKeys.indices) {
            val child = ImageView(context).apply {
                setImageResource(specialKeys[index].res)
                // The KeyCode tag is what makes onClick call onSpKeyClick for this key.
                tag = specialKeys[index]
                maxHeight = iconMaxHeight
                setOnClickListener(this@PhoneSoftKeyboardView)
            }
            val lp = GridLayout.LayoutParams(
                GridLayout.spec(4, 1f),
                GridLayout.spec(index, 1f)
            )
            lp.setMargins(0, iconMargin, 0, 0)
            // Icon keys use the 40dp icon height rather than keyHeight, plus the top margin set
            // above.
            applyKeyLayout(lp, iconMaxHeight)
            addView(child, lp)
        }
    }

    /**
     * 判断索引index是否在指定的数组区间,若不符合则打印日志.
     *
     * @return 若索引合法返回true,否则返回false.
     */
    private fun isValidSpIndex(index: Int): Boolean {
        // The index must be 0 to 2 and also within specialKeys. Out-of-range values are logged and
        // the caller returns without changing anything.
        val isLegal = index >= 0 && index <= 2 && index < specialKeys.size
        if (!isLegal)
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "illegal index! just choose 0~2.", null,
                "unknown_file", "unknown_method", 0
            )

        return isLegal
    }

    /**
     * 配置GridLayout/ColumnCount等其他属性.
     */
    private fun configureGrid() {
        rowCount = 5

        columnCount = 3

        setBackgroundColor(ColorCompat.getColor(context, InviteColorRes.keyboardBackground))

        // Children are added with explicit row and column specs, so orientation only matters for
        // children added without them.
        orientation = GridLayout.HORIZONTAL
    }

    /**
     * 配置按键的布局参数.
     *
     * @param params layoutParam.
     * @param height 该键的高度.
     * @return layoutParam.
     */
    private fun applyKeyLayout(params: LayoutParams, height: Int): LayoutParams {
        // Width 0 together with FILL_HORIZONTAL and the column weight of 1f lets the three columns
        // share the width evenly.
        return params.apply {
            setGravity(Gravity.FILL_HORIZONTAL)
            this.height = height
            width = 0
        }
    }

    /**
     * 创建拨号盘快捷按键.
     *
     * @return 按键视图.
     */
    private fun createKeyView(): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            setOnClickListener(this@PhoneSoftKeyboardView)
            // Uses COMPLEX_UNIT_PX because textSize has already been converted from sp.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@PhoneSoftKeyboardView.textSize)
            val value = TypedValue()

            // With resolveRefs set to true, value.resourceId is the resolved drawable resource of
            // the theme's ripple background.
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                /* out */ value,
                /* resolveRefs */true
            )

            // 默认自带的按键波纹.
            background = ColorCompat.getDrawable(context, value.resourceId)
        }
    }

    /**
     * The tag is set when each key is created: a String for text keys and a KeyCode for icon keys.
     */
    override fun onClick(v: View) {
        this.keyboardActionListener?.apply {
            val tag = v.tag

            when (tag) {
                is String -> onTextKeyClick(tag)
                is OnKeyboardActionListener.KeyCode -> onSpKeyClick(tag)
                else -> LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unknown view tag type!", null,
                    "unknown_file", "unknown_method", 0
                )
            }
        }
    }

    fun setOnKeyboardActionListener(listener: OnKeyboardActionListener?) {
        keyboardActionListener = listener
    }

    /**
     * Set 底部左右特殊操作栏的可用状态.
     */
    fun setSpChildEnable(index: Int, enable: Boolean) {
        // For example, index 2 disables or enables child 14, the right icon key.
        if (!isValidSpIndex(index)) return

        this.getChildAt(spChildOffset + index).isEnabled = enable
    }

    /**
     * 设置特殊操作键的drawable资源.
     */
    fun setSpDrawableResource(index: Int, @DrawableRes imgRes: Int, action: Int = 0) {
        if (!isValidSpIndex(index)) return

        // Finds the child through original_index instead of spChildOffset and checks its bounds
        // and type before use.
        val keyCode = this.specialKeys[index]
        if (keyCode.original_index >= childCount) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "illegal index! child count is : $childCount", null,
                "unknown_file", "unknown_method", 0
            )
            return
        }

        val imageView = this.getChildAt(keyCode.original_index)
        if (imageView !is ImageView) {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "illegal type! child is not imageview", null,
                "unknown_file", "unknown_method", 0
            )
            return
        }

        imageView.setImageResource(imgRes)
        // Stores the action on the shared enum constant. It is not read anywhere in this class.
        keyCode.action = action
    }

    fun setTextSize(textSizeInSp: Float) {
        // Converted to px at call time and applied to the text keys already built.
        this.textSize = DisplayUtil.sp2pxInFloat(context, textSizeInSp)
        // The loop covers every child, and ImageView keys are skipped by the safe cast because
        // they are not TextViews.
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Touches reach this method only when no child handled them, so key clicks still work.
     * Returning true consumes touches on the grid's gaps and background so parents do not receive
     * them.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // 是否会阻止子view的事件分发?
        return true
    }
}
