package unnamed

import android.util.SparseArray
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.tencent.wework.common.utils.WwUtil

/**
 * Lays out video tiles as one horizontally centred column of fixed 64dp squares.
 * generateGridParams places the first tile at the top and each later tile i at a top margin of i ×
 * (itemHeight + itemSpacing). The resulting arrays are cached by count. The last count passed in,
 * whether through generateGridParams or updateItemCount, sets the content height. When sdkApi.type
 * is 5, tiles use the meeting holder factory, with 3 in audio scenes and 1 otherwise. Any other
 * type uses the avatar factory. maxSize is only logged.
 */
class ShareDocVListLayout(private val maxSize: Int,private val sdkApi: AbstractVoipSdkApi,) : BaseGridLayoutManager(){
    private val tag ="ShareDocVListLayoutManager"
    private var itemSpacing = 0
    private var itemCount = 0
    private var itemWidth = WwUtil.dip2px(64F)
    private var itemHeight = WwUtil.dip2px(64F)
    private val paramsCache = SparseArray<Array<RelativeLayout.LayoutParams>>()

    override fun getLayoutType(): Int {
        return 6
    }

    override fun selectHolderFactory(): VideoTileHolder.ViewHolderFactory {
        return if (isShareDocScene()){
            MeetingViewHolderFactory.sharedFactory(if (sdkApi.isAudioScene()) 3 else 1)
        }else{
            AvatarLayoutHolderFactory.sharedFactory()
        }
    }

    override fun generateGridParams(parent: ViewGroup?, count: Int, ids: LongArray?): Array<RelativeLayout.LayoutParams> {
        Logger3.log(tag,"generateGridParams max size ",maxSize, count)
        this.itemCount = count
        // A cache hit returns the stored array itself. The first call for a count returns a
        // separate copy of that array.
        paramsCache[count]?.let { return it }

        val paramsList = mutableListOf<RelativeLayout.LayoutParams>()
        // 第一个视图永远在顶部
        val firstParams = RelativeLayout.LayoutParams(itemWidth, itemHeight).apply {
            addRule(RelativeLayout.CENTER_HORIZONTAL)
        }
        // The first tile is always added, so a count of 0 or 1 yields a one-element array.
        paramsList.add(firstParams)

        // 其他视图基于第一个视图纵向排列
        val lastBottom = itemHeight + itemSpacing
        // For example, with spacing 0 and height h, tile 2 gets topMargin 2h.
        for (i in 1 until count) {
            val params = RelativeLayout.LayoutParams(
                itemWidth,
                itemHeight
            ).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                topMargin = lastBottom * i
            }
            paramsList.add(params)
        }

        paramsCache.put(count, paramsList.toTypedArray())
        return paramsList.toTypedArray()
    }

    override fun computeContentWidth(): Int {
        return itemWidth
    }

    override fun toLayoutPosition(position: Int): Int {
        return position
    }

    override fun getColumnCount(): Int {
        return 6
    }

    override fun computeContentHeight(): Int {
        // For example, with spacing 0, three items give 3 × itemHeight.
        return itemHeight * itemCount + itemSpacing * (itemCount-1)
    }

    override fun updateItemCount(count: Int) {
        this.itemCount = count
    }

    fun isShareDocScene(): Boolean {
        return sdkApi.type == 5
    }
}
