package com.tencent.wework.apm.model

import com.google.gson.Gson

class ReportIssue() {
    var issueType: Int = 0
    var pageName: String = ""
    var stackTrace: String = ""
    var batteryCostInfo: String = ""
    var batteryCostKey: String = ""
    var blockTime: String = ""
    var otherInfo: String = ""

    object IssueType {
        val ISSUE_TYPE_ZERO: Int = 0
        val ISSUE_TYPE_ONE: Int = 1
        val ISSUE_TYPE_TWO: Int = 2

        /**
         * The reporters' names for those numbers (IssueReportListener picks the upload channel by
         * number): a block is the default 0, a memory leak 1, a background battery cost 2.
         */
        val BLOCK = Kind(ISSUE_TYPE_ZERO)
        val MEMORY_LEAK = Kind(ISSUE_TYPE_ONE)
        val BATTERY_COST = Kind(ISSUE_TYPE_TWO)
    }

    /** One issue type's number, read as value or code. */
    class Kind(val value: Int) {
        val code: Int
            get() = value
    }


    /**
     * Gson writes every field, so the string form is the whole issue as JSON.
     */
    override fun toString(): String {
        var gson = Gson()
        return gson.toJson(this)
    }


}
