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
    }


    /**
     * Gson writes every field, so the string form is the whole issue as JSON.
     */
    override fun toString(): String {
        var gson = Gson()
        return gson.toJson(this)
    }


}
