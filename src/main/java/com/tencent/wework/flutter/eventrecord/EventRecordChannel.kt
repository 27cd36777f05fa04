/*
 * Declares an event-recording class whose only member is a one-value state enum.
 */
package com.tencent.wework.flutter.eventrecord

/**
 * 事件埋点flutter端
 */
class EventRecordChannel {

    enum class StateMode {
        END_RECORD
    }

}
