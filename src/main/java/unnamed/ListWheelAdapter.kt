/*
 * Serves a fixed list of strings to a wheel widget by index; getItem throws for an out-of-range
 * index, and indexOf returns -1 when the string is absent.
 */
package unnamed

import com.tencent.wemeet.sdk.base.widget.wheel.adapter.WheelAdapter

class ListWheelAdapter(datas: List<String>) : WheelAdapter<String> {
    private val items: List<String> = datas

    override fun getItem(index: Int): String {
        return items[index]
    }

    override fun indexOf(o: String): Int {
        return items.indexOf(o)
    }

    override fun getItemsCount(): Int {
        return items.size
    }

}
