/*
 * Lets a component expose an optional speaker view that takes a speaker position and
 * InMeetingVideoContainer relay data.
 */
package unnamed

import com.tencent.wemeet.module.video.view.InMeetingVideoContainer

interface InMeetingSpeakerViewProvider {
    interface SpeakerView {
        fun setSpeakerPosition(position: Int)
        fun setRelayData(data: InMeetingVideoContainer.RelayData)
    }
    val inMeetingSpeakerView: SpeakerView?
}
