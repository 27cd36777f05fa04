/*
 * List adapter whose rows show text cells and put a check icon on the row whose content equals
 * selectedData. Each ViewHolder installs the item view and the subtitle view once. On every bind,
 * setData restyles them from a TextCellData2, choosing the icon or arrow, the title color, the
 * margin, the subtitle and the dividers from the item's content and its position.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView

class SelectableItemAdapter : ItemAdapter2() {
    /**
     * Compared with each row's content at bind time; the matching row gets rightIconDrawable.
     */
    var selectedData: String? = null

    /**
     * Loaded once, when the adapter is constructed.
     */
    var rightIconDrawable: Drawable? = WwUtil.getDrawable(ResourceIds12.selectedIcon)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 =
        ViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds17.selectableItemLayout, parent, false), this)

    inner class ViewHolder(view: View?, adapter: ItemAdapter2?) : BaseViewHolder4(view, adapter) {
        private val tag = "ViewHolder"

        init {
            installView(ViewIds10.commonItemView)
            installView(ViewIds10.subDescText)
        }

        override fun setData(prev: ListItem<*>?, item: ListItem<*>?, next: ListItem<*>?) {
            super.setData(prev, item, next)
            // A null item returns after super.setData. Any other item must be a TextCellData2.
            val data = ((item ?: return) as TextCellData2).data
            val commonItemView = getView(ViewIds10.commonItemView) as CommonItemView
            val tvSubContent = getView(ViewIds10.subDescText) as ConfigurableTextView

            commonItemView.setBlackTitle(data.content)
            // The selected row takes the icon even if it has the arrow title. Only the arrow-title
            // row otherwise shows an arrow, and the other rows hide it.
            if (StringUtils3.isEqual(data.content, selectedData)) {
                commonItemView.setRightIconDrawable(rightIconDrawable)
            } else if(StringUtils3.isEqual(data.content, WwUtil.getString(StringRes9.arrowItemTitle))){
                commonItemView.setRightArrowVisible(true)
            }else{
                commonItemView.setRightArrowVisible(false)
            }
            // 配置右侧的文本
            commonItemView.setRightText(data.rightText)
            // Only the highlight-title row is blue; every other row is reset to the default title
            // color.
            if(StringUtils3.isEqual(data.content, WwUtil.getString(StringRes9.highlightItemTitle))){
                //"#477CB8" 蓝色字体
                commonItemView.setTitleColor(Color.parseColor("#477CB8"))
            }else{
                commonItemView.setTitleColor(WwUtil.getColor(ResourceIds10.titleColor))
            }
            val lp = commonItemView.getLayoutParams()
            // The top margin is applied only inside a RelativeLayout; other layout params keep
            // their margin.
            if (lp is RelativeLayout.LayoutParams) {
                lp.topMargin = data.marginTop
                commonItemView.requestLayout()
                Logger.debug(tag, " commonItemView.layoutParams " + data.marginTop)
            }
            // A null or empty subtitle hides the view with GONE, so it takes no space.
            if (TextUtils.isEmpty(data.subDesc)) {
                tvSubContent.visibility = View.GONE
            } else {
                tvSubContent.text = data.subDesc
                tvSubContent.visibility = View.VISIBLE
            }
            // Dividers follow position. The first row shows a top divider and bottom type 1, the
            // last row hides the top divider and uses type 0, and middle rows hide the top divider
            // and use type 1. A single row has no prev, so it gets the first-row style.
            if (prev == null) {
                commonItemView.setTopDividerVisible(true)
                commonItemView.setBottomDividerType(1)
            } else if (next == null) {
                commonItemView.setTopDividerVisible(false)
                commonItemView.setBottomDividerType(0)
            } else {
                commonItemView.setTopDividerVisible(false)
                commonItemView.setBottomDividerType(1)
            }
            commonItemView.setEnabledStyle(data.itemEnable)
        }
    }
}
