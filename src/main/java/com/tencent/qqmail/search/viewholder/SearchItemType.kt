/*
 * Maps the kinds of search result rows to integer codes and to localized text, which the
 * properties read from the application context on each access.
 */
package com.tencent.qqmail.search.viewholder

import com.tencent.wework.common.utils.WwUtil
import unnamed.StringRes8

/**
 * The value codes run from 0 to 12 in declaration order, with no gaps.
 */
public enum class SearchItemType(public val `value`: Int) {
    LABEL(0),
    MORE(1),
    ALL(2),
    MAIL(3),
    CONTACT(4),
    NOTE(5),
    SCHEDULE(6),
    FTN(7),
    DOC(8),
    SEARCH_STATE(9),
    SEARCH_REMOTE(10),
    CONTACT_NORMAL_LABEL(11),
    CONTACT_OTHER_LABEL(12);

    /**
     * Gives text only for the six content kinds MAIL, CONTACT, NOTE, SCHEDULE, FTN and DOC. LABEL,
     * MORE, ALL, SEARCH_STATE, SEARCH_REMOTE and both contact label kinds give an empty string.
     */
    public val itemType: String
        get() = when (this) {
            MAIL -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchMailItem)
            CONTACT -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchContactItem)
            NOTE -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchNoteItem)
            SCHEDULE -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchSchedule)
            FTN -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchFtnItem)
            DOC -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchDocItem)
            else -> ""
        }

    /**
     * Covers the same six content kinds plus CONTACT_NORMAL_LABEL and CONTACT_OTHER_LABEL. Any
     * other kind, such as MORE, gives an empty string.
     */
    public val label: String
        get() = when (this) {
            MAIL -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchMail)
            CONTACT -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchContact)
            NOTE -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchNote)
            SCHEDULE -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchCalendar)
            FTN -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchFtn)
            DOC -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResSearchDoc)
            CONTACT_NORMAL_LABEL -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResNormalContact)
            CONTACT_OTHER_LABEL -> WwUtil.APPLICATION_CONTEXT.getString(StringRes8.stringResLab)
            else -> ""
        }
}
