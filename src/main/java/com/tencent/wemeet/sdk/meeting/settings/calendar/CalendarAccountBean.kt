/*
 * Mutable record of one calendar account's id, name, type and checked flag; isCheck starts true,
 * like accounts with no stored flag.
 */
package com.tencent.wemeet.sdk.meeting.settings.calendar

/**
 * 日历账号
 * */
class CalendarAccountBean {
    /**
     * 账号id
     * */
    var accountId = 0

    /**
     * 账号name
     * */
    var accountName = ""

    /**
     * 是否选中
     * */
    var isCheck = true

    /**
     * 账户类型
     * */
    var accountType = ""
    var accountIdStr = ""
}
