/*
 * Binds a `Variant` item to an `InMeetingVideosSpeakerView`. The item's "big_view" map, when
 * present, goes to `updateBigView`; when it is absent, the view stays as it was.
 */
package unnamed

import android.view.View
import com.tencent.wemeet.module.video.view.InMeetingVideosSpeakerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

internal class SpeakerViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {

  override fun onBind(pos: Int, item: Variant) {
    (itemView as InMeetingVideosSpeakerView).let {
      item.asMap().getMap("big_view")?.run(it::updateBigView)
    }
  }
}
