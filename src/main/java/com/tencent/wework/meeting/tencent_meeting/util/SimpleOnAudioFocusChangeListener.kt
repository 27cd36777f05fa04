/*
 * Names the sources that can ask for audio focus.
 */
package com.tencent.wework.meeting.tencent_meeting.util

class SimpleOnAudioFocusChangeListener {
    enum class RequestSource {
        InCallRing,
        OutCallRing,
        OnEnterRoom,
    }
}
