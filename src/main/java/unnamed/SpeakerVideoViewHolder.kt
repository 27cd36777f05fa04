/*
 * Binds a CustomVideoPageInfo to the row view when that view is an InMeetingVideosSpeakerView.
 * Both onBind variants ignore the position and payloads and take the same path. That path copies
 * the user and stream IDs from their long field keys into "user_id" and "stream_id", then passes
 * the map to the view.
 */
package unnamed

import android.view.View
import com.tencent.wemeet.module.video.view.InMeetingVideosSpeakerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class SpeakerVideoViewHolder constructor(itemView: View):
    BindableViewHolder<CustomVideoPageInfo>(itemView) {

    override fun onBind(position: Int, item: CustomVideoPageInfo) {
        bindSpeakerView(item)
    }

    override fun onBind(position: Int, item: CustomVideoPageInfo, payloads: MutableList<Any>) {
        bindSpeakerView(item)
    }

    fun bindSpeakerView(item: CustomVideoPageInfo) {
        val view = itemView
        // Rows backed by any other view type are left as they are.
        if (view is InMeetingVideosSpeakerView) {
            // Throws NullPointerException when the item has no info map.
            var infoVariantMap = item.info!!
            view.v0(normalizeUserFields(infoVariantMap))
        }
    }

    fun normalizeUserFields(infoVariantMap: Variant.Map): Variant.Map {
        infoVariantMap.set("user_id", infoVariantMap.get("GridVideoUserListFields_kStringUserInfoUserId"))
        infoVariantMap.set("stream_id", infoVariantMap.get("GridVideoUserListFields_kStringUserInfoStreamId"))
        return infoVariantMap
    }
}
