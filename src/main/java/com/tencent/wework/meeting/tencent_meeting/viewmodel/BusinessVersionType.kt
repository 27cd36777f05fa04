/*
 * Declares three version kinds as plain enum constants with no extra data.
 */
package com.tencent.wework.meeting.tencent_meeting.viewmodel

enum class BusinessVersionType {
    Basic,
    Professional,
    FreeTrial
}
