/*
 * TPFEvent class name, alone and in a one-element array, with numeric type and code values.
 */
package unnamed

/**
 * TPFEvent 中常量
 */

object TPFEventConstants {
    val className = "com.tencent.wework.meeting.tencent_meeting.repo.TPFEvent"
    val typeOne = 1
    val typeTwo = 2
    val typeThree = 3

    val codeOne = 1
    val codeTwo = 2
    val classNames = arrayOf(className)
}
