package com.tencent.wework.common.list.datalist.empty

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.views.EmptyScrollView
import unnamed.toCell

/**
 * 页面空状态样式
 * CTA:CallToAction,呼吁用户采取行动
 */
enum class EmptyViewStyle(index: Int) {

    /**
     * 基本样式1:图片+标题
     */
    EmptyViewStyleBasic1(0),

    /**
     * 基本样式2:图片+标题+按钮
     */
    EmptyViewStyleBasic2(1),

    /**
     * 基本样式3:仅标题
     */
    EmptyViewStyleBasic3(2),

    /**
     * 呼吁用户采取行动样式1:图片+标题+CTA按钮
     */
    EmptyViewStyleCTA1(20),

    /**
     * 呼吁用户采取行动样式2:图片+标题+CTA按钮+CTA底部文案
     */
    EmptyViewStyleCTA2(21),

    /**
     * 呼吁用户采取行动样式3:图片+标题+CTA按钮+CTA底部文案+CTA底部按钮
     */
    EmptyViewStyleCTA3(22);

    /**
     * The factory methods below only build cell data; nothing appears on screen until that data is
     * passed to addToView.
     */
    companion object {

        /**
         * 添加空cellData到container容器内
         * @param cellData 某种空样式cellData
         * @param container 添加容器view,建议使用FrameLayout或CoordinatorLayout
         */
        @JvmStatic
        fun addToView(cellData: BaseCellData, container: ViewGroup) {
            val context = container.context
            val customScrollView = EmptyScrollView(context)
            // fillViewport makes the single child at least as tall as the visible area, even when
            // its own content is shorter.
            customScrollView.isFillViewport = true
            customScrollView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // toCell can return null. In that case, or when the holder has no itemView, nothing is
            // added to container and the call returns without any sign.
            val emptyCell = cellData.toCell()
            val viewHolder = emptyCell?.createViewHolder(customScrollView)
            if(emptyCell != null && viewHolder?.itemView != null){
                // The item view is placed in the scroll view, and the scroll view in container,
                // before binding. Each call adds a new scroll view, so calling it twice leaves two
                // empty views stacked in container.
                customScrollView.addView(viewHolder.itemView)
                container.addView(customScrollView)
                emptyCell.bindViewHolder(viewHolder)
                customScrollView.cell = emptyCell
            }
        }

        /**
         * 创建基本样式1的空布局cellData
         * @param iconResId 图标资源id
         * @param iconDrawable 图标资源
         * @param text 标题字符串
         * @param gravity 排版方式
         */
        @JvmStatic
        fun styleBasic1(iconResId: Int?, iconDrawable: Drawable?, text: CharSequence, gravity: Int): EmptyBasicCellData {
            // iconResId and iconDrawable are both nullable and are passed on unchanged;
            // EmptyBasicCellData decides how they are combined.
            return EmptyBasicCellData.createWithIcon(iconResId, iconDrawable, text, gravity)
        }

        /**
         * 创建基本样式2的空布局cellData
         * @param iconResId 图标资源id
         * @param iconDrawable 图标资源
         * @param text 标题字符串
         * @param btnText 按钮操作显示文案
         * @param btnClickListener 按钮点击监听
         * @param gravity 排版方式
         */
        @JvmStatic
        fun styleBasic2(iconResId: Int?, iconDrawable: Drawable?, text: CharSequence, btnText: CharSequence, btnClickListener: View.OnClickListener, gravity: Int): EmptyBasicCellData {
            return EmptyBasicCellData.createWithIconAndButton(iconResId, iconDrawable, text, btnText, btnClickListener, gravity)
        }

        /**
         * 创建基本样式3的空布局cellData
         * @param text 显示文案
         * @param gravity 排版方式
         */
        @JvmStatic
        fun styleBasic3(text: CharSequence, gravity: Int): EmptyBasicCellData {
            return EmptyBasicCellData.createWithText(text, gravity)
        }

        /**
         * 创建呼吁用户采取行动样式1的空布局cellData
         * @param iconResId 图标资源id
         * @param iconDrawable 图标资源
         * @param text 标题字符串
         * @param btnText 按钮操作显示文案
         * @param btnClickListener 按钮点击监听
         * @param extraHeight 额外增加的View高度
         */
        @JvmStatic
        fun styleCTA1(iconResId: Int?, iconDrawable: Drawable?, text: CharSequence, btnText: CharSequence, btnClickListener: View.OnClickListener, extraHeight: Int): EmptyCallToActionCellData {
            // CTA styles take extraHeight instead of a gravity; the value is set unchanged on the
            // cell data that the factory builds.
            return EmptyCallToActionCellData.Factory.create(iconResId, iconDrawable, text, btnText, btnClickListener)
                    .also { it.extraHeight = extraHeight }
        }

        /**
         * 创建呼吁用户采取行动样式2的空布局cellData
         * @param iconResId 图标资源id
         * @param iconDrawable 图标资源
         * @param text 标题字符串
         * @param btnText 按钮操作显示文案
         * @param btnClickListener 按钮点击监听
         * @param bottomText 底部文案描述
         * @param bottomBtnClickListener 底部操作监听
         * @param extraHeight 额外增加的View高度
         */
        @JvmStatic
        fun styleCTA2(iconResId: Int?, iconDrawable: Drawable?, text: CharSequence,
                    btnText: CharSequence, btnClickListener: View.OnClickListener,
                    bottomText: CharSequence, bottomBtnClickListener: View.OnClickListener?, extraHeight: Int): EmptyCallToActionCellData {
            // bottomBtnClickListener may be null and is forwarded as is.
            return EmptyCallToActionCellData.Factory.createWithBottomText(iconResId, iconDrawable, text, btnText, btnClickListener,
                    bottomText, bottomBtnClickListener).also { it.extraHeight = extraHeight }
        }

        /**
         * 创建呼吁用户采取行动样式3的空布局cellData
         * @param iconResId 图标资源id
         * @param iconDrawable 图标资源
         * @param text 标题字符串
         * @param btnText 按钮操作显示文案
         * @param btnClickListener 按钮点击监听
         * @param bottomText 底部文案描述
         * @param bottomBtnStr 底部操作文案
         * @param bottomBtnClickListener 底部操作监听
         * @param extraHeight 额外增加的View高度
         */
        @JvmStatic
        fun styleCTA3(iconResId: Int?, iconDrawable: Drawable?, text: CharSequence, btnText: CharSequence,
                      btnClickListener: View.OnClickListener, bottomText: CharSequence, bottomBtnStr: CharSequence?,
                      bottomBtnClickListener: View.OnClickListener?, extraHeight: Int): EmptyCallToActionCellData {
            // Only this style takes bottomBtnStr; both it and its listener may be null.
            return EmptyCallToActionCellData.Factory.createWithSpannedBottomText(iconResId, iconDrawable, text, btnText, btnClickListener,
                    bottomText, bottomBtnStr, bottomBtnClickListener).also { it.extraHeight = extraHeight }
        }
    }
}
