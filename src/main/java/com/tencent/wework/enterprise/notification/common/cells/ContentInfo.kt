/*
 * Holds the text and flags that describe one content cell: title, body, collapse and attachment
 * options, a type string and a footer. Equality, hash and string form are built from the six
 * constructor fields only, so the footer never affects them. The body's line count is worked out
 * lazily on first request and then kept.
 */
package com.tencent.wework.enterprise.notification.common.cells

import unnamed.TextSplitter

class ContentInfo : Any {
    var title: String
    var noTitle: Boolean
    var content: String
    var collapse: Boolean
    var appendAttachInfo: Boolean
    var typeStr: String
    /** The line under the attachments of a composited detail (CompositedDetailContentCell). */
    var footer: String = ""

    /**
     * Counts the pieces of content split at each carriage return or line feed. It is computed
     * once, so later assignments to content do not change the result.
     */
    private val contentLines: Int by lazy(fun(): Int {
        return TextSplitter.byPattern("[\r\n]").splitToList(this.content).size
    })

    /**
     * Every parameter has a default, so ContentInfo() gives empty strings and false flags.
     */
    constructor(title: String = "", noTitle: Boolean = false, content: String = "", collapse: Boolean = false, appendAttachInfo: Boolean = false, typeStr: String = "") {
        this.title = title
        this.noTitle = noTitle
        this.content = content
        this.collapse = collapse
        this.appendAttachInfo = appendAttachInfo
        this.typeStr = typeStr
    }

    fun getContentLineCount(): Int {
        return this.contentLines
    }

    override fun equals(other: Any?): Boolean {
        var result: Boolean = (this === other)
        if (!result) {
            if (other is ContentInfo) {
                // Compares the same six fields that hashCode combines, so equal objects get equal
                // hashes.
                result = title == other.title && noTitle == other.noTitle && content == other.content && collapse == other.collapse && appendAttachInfo == other.appendAttachInfo && typeStr == other.typeStr
            } else {
                result = false
            }
        }
        return result
    }

    override fun hashCode(): Int {
        // Folds the fields in the order used by equals, multiplying by 31 at each step and
        // counting each boolean as 1 or 0.
        return (((((((title.hashCode() * 31) + (if (noTitle) 1 else 0)) * 31) + content.hashCode()) * 31) + (if (collapse) 1 else 0)) * 31 + (if (appendAttachInfo) 1 else 0)) * 31 + typeStr.hashCode()
    }

    override fun toString(): String {
        return "ContentInfo(title=$title, noTitle=$noTitle, content=$content, collapse=$collapse, appendAttachInfo=$appendAttachInfo, typeStr=$typeStr)"
    }
}
